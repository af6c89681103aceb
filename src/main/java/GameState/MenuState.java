/*
 * Shows the title menu with four entries drawn over a Background, which is chosen once from
 * Settings.backgroundSelection when the state is built. update advances the background; draw
 * paints the title and the entries, with the selected entry in black and the others in red.
 * keyPressed moves the selection with wrap-around and acts on Enter: it pushes a Level1State onto
 * the manager's stack, opens the Help or Settings window while disabling the game window, or ends
 * the program.
 */
package GameState;

import GameState.w1.Level1State;

import TileMap.Background;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import main.Game;
import main.menuOptions.Help;
import main.menuOptions.Settings;

public class MenuState extends GameState {
    
    private Font SPB;
    private Background bg;
    
    private int currentSelection = 0;
    
    private String[] options = {"Inizio", "Comandi", "Impostazioni", "Esci"};
    
    private Color titleColor;
    private Font titleFont;
    
    private Font font;
 
    public MenuState(GameStateManager gsm){
        
        super(gsm);
        
        // The choice is read only here, so changing the setting later affects only MenuState
        // objects built after the change: 0 gives the sea image, 1 the planet image, and any other
        // value the error image.
        if(Settings.backgroundSelection == 0) {
            bg = new Background("/Backgrounds/sea.png");
        
        }
        else if (Settings.backgroundSelection == 1) {
            bg = new Background("/Backgrounds/planet.png");
        }
        else {
            bg = new Background("/Backgrounds/error.jpg");
        }
        
        titleColor = new Color(100,0, 100);
        titleFont = new Font("Calibri", Font.PLAIN, 48);
        
        font = new Font("Calibri", Font.BOLD, 28);
        
    }
    
    public void init(){
        
    }

    protected void update(){
        bg.update();
        
    }
    protected void draw(Graphics2D g){
        bg.draw(g);
        
        //Titolo
        g.setColor(titleColor);
        g.setFont(titleFont);
        g.drawString("Super Ludo Bros", 85, 64);
        
        //voci menù
        g.setFont(font);
        for(int i = 0; i < options.length; i++){
            
            if(i == currentSelection){
                
                g.setColor(Color.BLACK);
                
            }
            else{
           
                g.setColor(Color.RED);
            }
            // Entries sit 30 pixels apart from y=128, so Inizio is at 128, Comandi at 158,
            // Impostazioni at 188 and Esci at 218.
            g.drawString(options[i], 87, 128 + i * 30);
        }
    }
  
    protected void keyPressed(int k){
        
        if(k == KeyEvent.VK_DOWN){
            
            currentSelection++;
            // Down past the last entry wraps to entry 0, and Up from entry 0 wraps to entry 3.
            if(currentSelection >= options.length){
                currentSelection = 0;
            }
            
        }
        else if(k == KeyEvent.VK_UP){
            
            currentSelection--;
            if(currentSelection < 0){
                currentSelection = options.length-1;
            }
            
        }
        if(k == KeyEvent.VK_ENTER){
            
            // Enter is checked after the arrow keys, so it acts on the selection as it stands
            // after this key press.
            if(currentSelection == 0){
                //inizia
                gsm.states.push(new Level1State(gsm));
                
            }
            else if(currentSelection == 1){
                //aiuto
                Help.main(null);
                // Disabling the game window keeps its key input from moving this menu while the
                // help window is open; the help panel's Escape handler enables it again.
                Game.window.setEnabled(false);
                
            }
            else if(currentSelection == 2){
                //impostazioni
                Settings.main(null);
                Game.window.setEnabled(false);
                
            }
            else if(currentSelection == 3){
                //esci
                System.exit(0);
            }
            
        }
        
    }
    
    protected void keyReleased(int k){  
        
    }
    
}
