package main.menuOptions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import main.Game;
import main.menuOptions.settingsOptions.ChangeCommands;

public class Help extends JPanel implements KeyListener {
    
    
    /**
     * A single frame is shared by every call to main; opening help again replaces its panel with a
     * new one.
     */
    public static JFrame frame = new JFrame("Super Ludo Bros - Aiuto");
    private static int HEIGHT = 0;
    
    public Help(){
        
        addKeyListener(this);
        setFocusable(true);
        
    }

    public static void main(String[] args) {
        
       for(int i = 0; i < ChangeCommands.commandsOptions.length; i++){
           // Only the last pass counts, since HEIGHT is overwritten each time. With n entries the
           // result is 30*n+60: n lines 30 pixels apart from y=25, with room for a title bar.
           HEIGHT = 30 * ( i + 1 ) + 60;
        }
       System.out.println(HEIGHT);
        
       // If commandsOptions has no entry, HEIGHT stays 0 and the frame has zero height.
       frame.setSize(512, HEIGHT);
       frame.setDefaultCloseOperation(frame.DO_NOTHING_ON_CLOSE);
       frame.setResizable(false);
       frame.getContentPane().removeAll();
       frame.getContentPane().add(new Help());
       frame.setVisible(true);
       
    }
    
    public void paint(Graphics g){
 
        super.paint(g);
        g.setColor(Color.BLACK);
        g.setFont(new Font("Consolas", Font.PLAIN, 24));
        for(int i = 0; i < ChangeCommands.commandsOptions.length; i++){
            // Lines are 30 pixels apart starting at y=25, matching the row spacing used in
            // Settings.
            g.drawString(ChangeCommands.commandsOptions[i], 15, 25 + i * 30);
        }


    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
       
        // Escape hides this frame and gives focus back to the main window, undoing the
        // setEnabled(false) done by MenuState.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            frame.setVisible(false);
            Game.window.setEnabled(true);
            Game.window.setVisible(true);
        }
        
    }

    @Override
    public void keyReleased(KeyEvent e) {
        
    }
    
}
