/*
 * Shows the four commands with their keys in a frame of its own and lets the player rebind them
 * from the keyboard. The bindings live in static arrays that the level and the help screen read.
 * keys and commandsOptions share the index of commands, and setKey writes both together so a label
 * matches its key. Up and Down move a red highlight, Enter arms waiting, and Escape hides the
 * frame and gives control back to Game.window.
 */
package main.menuOptions.settingsOptions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import main.Game;

public class ChangeCommands extends JPanel implements KeyListener {
    
    public static JFrame commandsFrame = new JFrame("Super Ludo Bros - Comandi");
    
    private static int WIDTH = 512;
    private static int HEIGHT = 200;
    
    private static String[] commands = {"Sinistra", "Destra", "Salto", "Menu"};
    /**
     * The key bound to each command, in the order of commands; Level1State reads them when a key
     * comes.
     */
    public static int[] keys = {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_ESCAPE};
    /**
     * A line for each command, "name: key", listed by Help; setKey keeps it matching keys.
     */
    public static String[] commandsOptions = new String[commands.length];
    
    static {
        // Static initialisers run in text order, so keys and commandsOptions already exist here;
        // this fills each label from its default key.
        for(int i = 0; i < commands.length; i++){
            setKey(i, keys[i]);
        }
    }
    
    private static int currentSelection;
    /**
     * True after Enter on a line, until the next key is pressed and bound to that line.
     */
    private static boolean waiting;
    
    //Colori e Font
    private Color fontColor = new Color(0, 0, 0);
    private Font font = new Font("Calibri", Font.PLAIN, 24);
    
    public ChangeCommands(){
        
        addKeyListener(this);
        setFocusable(true);
        
    }
    
    public static void main(String[] args) {
        
        commandsFrame.setSize(WIDTH, HEIGHT);
        // The close button does nothing, so Escape, which also re-enables Game.window, is the way
        // out of this frame.
        commandsFrame.setDefaultCloseOperation(commandsFrame.DO_NOTHING_ON_CLOSE);
        commandsFrame.setResizable(false);
        commandsFrame.getContentPane().removeAll();
        commandsFrame.getContentPane().add(new ChangeCommands());
        commandsFrame.setVisible(true);
        // Selection and waiting are static, so they are reset every time the frame is opened.
        currentSelection = 0;
        waiting = false;
        
    }
    
    private static void setKey(int i, int k){
        
        keys[i] = k;
        commandsOptions[i] = commands[i] + ": " + KeyEvent.getKeyText(k);
        
    }
    
    public void paint(Graphics g){
        
        super.paint(g);
        g.setFont(font);
        for(int i = 0; i < commandsOptions.length; i++){
            
            if(i == currentSelection){
                
                g.setColor(Color.RED);
            }
            else{
                
                g.setColor(fontColor);
            }
            // Baselines start at 25 and step 30 px, so the Menu line, index 3, is drawn at 115.
            g.drawString(commandsOptions[i], 10, 25 + i * 30);
        }
        
    }
    
    public void keyTyped(KeyEvent e) {
        
    }
    
    public void keyPressed(KeyEvent e) {
        
        // Checked before the arrows, Enter and Escape, so whatever key comes next, even one of
        // those, becomes the selected line's binding instead of acting.
        if(waiting){
            
            setKey(currentSelection, e.getKeyCode());
            waiting = false;
        }
        else if(e.getKeyCode() == KeyEvent.VK_UP){
            
            currentSelection--;
            // Wraps: Up on the first line moves to the last, index 3.
            if(currentSelection < 0){
                currentSelection = commandsOptions.length-1;
            }
            
        }
        else if(e.getKeyCode() == KeyEvent.VK_DOWN){
            
            currentSelection++;
            if(currentSelection >= commandsOptions.length){
                currentSelection = 0;
            }
            
        }
        else if(e.getKeyCode() == KeyEvent.VK_ENTER){
            
            waiting = true;
        }
        else if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            
            commandsFrame.setVisible(false);
            Game.window.setEnabled(true);
            Game.window.setVisible(true);
        }
        // Repaints after every key, so a new label or highlight shows at once.
        repaint();
        
    }
    
    public void keyReleased(KeyEvent e) {
        
    }
    
}
