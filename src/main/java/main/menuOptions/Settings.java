/*
 * Runs a separate settings window whose static backgroundSelection is read by MenuState when it
 * builds its background. main sizes the shared frame, puts a fresh panel in it and resets the row
 * cursor; keyPressed moves between the two rows, toggles the background on row 0 with Left, Right
 * or Enter, and from row 1 hides this window and opens ChangeCommands. Escape hides the frame and
 * enables the main game window again. paint draws the rows, with the cursor row in red, then
 * redraws the chosen background name in green at its place in row 0.
 */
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

public class Settings extends JPanel implements KeyListener, Runnable {
    
    public static JFrame settingsFrame = new JFrame("Super Ludo Bros - Settings");
    
    private static int WIDTH = 1024;
    private static int HEIGHT = 512;
    
    private Thread thread;
    private boolean running;
    
    /**
     * For MenuState, 0 means sea and 1 means planet, and any other value gives the error image.
     * Being static, it outlasts each panel and frame.
     */
    public static int backgroundSelection;
    private String[] backgroundOptions = {"Sea", "Planet"};
    /**
     * This is static, so it is shared by every Settings panel; main resets it to 0 each time the
     * window opens.
     */
    private static int currentSelection;
    
    /**
     * Row 0 is built from backgroundOptions, so paint can find each name in it with indexOf to
     * place the green highlight.
     */
    private String[] settingsOptions = {"Background:    " + backgroundOptions[0] + "  -  " + backgroundOptions[1], "Comandi"};
    
    //Colori e Font
    private Color fontColor = new Color(0, 0, 0);
    private Font font = new Font("Calibri", Font.PLAIN, 24);
    
    private void init(){
        
        running = true;
        
    }
    
    public Settings(){
        
        addKeyListener(this);
        setFocusable(true);
        // This calls JPanel's addNotify and creates a thread object that runs this panel's run
        // method.
        addNotifify();
        
        
    }
    
    public void addNotifify(){
        
        super.addNotify();
        if(thread == null){
            thread = new Thread(this);
            
        }
        
    }

    /**
     * After init sets running, the loop keeps requesting repaints for as long as running stays
     * true.
     */
    public void run() {
        
        init();
        while(running){
            
            
            repaint();
        }


    }
    
    
    public static void main(String[] args) {

        settingsFrame.setSize(WIDTH, HEIGHT);
        settingsFrame.setDefaultCloseOperation(settingsFrame.DO_NOTHING_ON_CLOSE);
        settingsFrame.setResizable(false);
        settingsFrame.getContentPane().removeAll();
        settingsFrame.getContentPane().add(new Settings());
        settingsFrame.setVisible(true);
        currentSelection = 0;

        
    }
    
    public void paint(Graphics g){
        
        super.paint(g);
        //Opzioni
        g.setColor(fontColor);
        g.setFont(font);
        for(int i = 0; i < settingsOptions.length; i++){
            
            if(i == currentSelection){
                
                g.setColor(Color.RED);
            }
            else{
                
                g.setColor(fontColor);
            }
            // The x coordinate works out to 10 and the y coordinate to 25 + 30*i, so Background is
            // drawn at y=25 and Comandi at y=55.
            g.drawString(settingsOptions[i], WIDTH-WIDTH+10, HEIGHT-HEIGHT+25 + i * 30);
        }
        
        //Background Selection
        if(backgroundSelection == 0){
            g.setColor(Color.GREEN);
            // Drawn in green over the Background row. The x offset is the width, in the font in
            // use, of the row's text before "Sea".
            g.drawString(backgroundOptions[backgroundSelection], WIDTH-WIDTH+10 + g.getFontMetrics().stringWidth(settingsOptions[0].substring(0, settingsOptions[0].indexOf(backgroundOptions[backgroundSelection]))), HEIGHT-HEIGHT + 25);
            
            
        }
        else if(backgroundSelection == 1){
            g.setColor(Color.GREEN);
            // When backgroundSelection is 1 the offset is measured the same way, up to "Planet".
            g.drawString(backgroundOptions[backgroundSelection], WIDTH-WIDTH+10 + g.getFontMetrics().stringWidth(settingsOptions[0].substring(0, settingsOptions[0].indexOf(backgroundOptions[backgroundSelection]))), HEIGHT-HEIGHT + 25);
        }
        
        // Asking for a repaint inside paint schedules the next paint, so the panel keeps redrawing
        // and the highlights follow key presses.
        repaint();
        
    
    }


    public void keyTyped(KeyEvent e) {
        
    }

    public void keyPressed(KeyEvent e) {
        
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            
            settingsFrame.setVisible(false);
        }
        
        // Up and Down wrap over the two rows: Up from row 0 goes to row 1, and Down from row 1
        // goes to row 0.
        if(e.getKeyCode() == KeyEvent.VK_UP){
            
            currentSelection--;
            if(currentSelection < 0){
                currentSelection = settingsOptions.length-1;
            }
            
        }
        if(e.getKeyCode() == KeyEvent.VK_DOWN){
            
            currentSelection++;
            if(currentSelection >= settingsOptions.length){
                currentSelection = 0;
            }
            
        }
        
        // Left and Right act only on the Background row, and both go through selectBackground.
        if(e.getKeyCode() == KeyEvent.VK_LEFT){
            if(currentSelection == 0){
                selectBackground(1);
            }
            
        }
        if(e.getKeyCode() == KeyEvent.VK_RIGHT){
            if(currentSelection == 0){
                selectBackground(2);
                
            }
            
        }
        
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            
            if(currentSelection == 0){
                
                selectBackground(0);
                
            }
            else if(currentSelection == 1){
                // The settings window is hidden before ChangeCommands.main is called.
                settingsFrame.setVisible(false);
                ChangeCommands.main(null);
                
            }
            
        }
        
        // Escape also puts the cursor back on row 0 and enables the game window, which MenuState
        // disabled when it opened settings.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            currentSelection = 0;
            settingsFrame.setVisible(false);
            Game.window.setEnabled(true);
            Game.window.setVisible(true);
        }
    }

    public void keyReleased(KeyEvent e) {
        
    }
    
    /**
     * When the cursor is on row 0, this flips 0 to 1 and 1 to 0 and sets any other value to 2. For
     * example, with backgroundSelection 1, Left, Right and Enter each set it to 0.
     */
    public void selectBackground(int w){
        if(currentSelection == 0){
                
                if(backgroundSelection == 0){
                    backgroundSelection = 1;
                
                }
                else if(backgroundSelection == 1){
                    backgroundSelection = 0;
                    
                }
                else {
                    backgroundSelection = 2;
                }
            }
    }
    
}
