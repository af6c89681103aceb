package main;

import javax.swing.JFrame;

public class Game {
    
    /**
     * Static so that MenuState, Help and Settings can disable it while their frames are open.
     */
    public static JFrame window;
    
    public static void main(String[] args) {
        
        window = new JFrame("Super Ludo Bros");
        window.setContentPane(new GamePanel());
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setResizable(false);
        // Sizes the frame to the panel's preferred 640 by 480 plus the frame's borders.
        window.pack();
        window.setVisible(true);
        
    }
    
}
