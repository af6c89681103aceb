/*
 * Base for each screen: GameStateManager forwards update, draw and key codes to whichever state is
 * on top of its stack.
 */
package GameState;

import java.awt.Graphics2D;

public abstract class GameState {
    
    protected GameStateManager gsm;
    
    public GameState(GameStateManager gsm){
        
        this.gsm = gsm;
        
    }
    
    public abstract void init();
    protected abstract void update();
    protected abstract void draw(Graphics2D g);
    protected abstract void keyPressed(int k);
    protected abstract void keyReleased(int k);
    
}
