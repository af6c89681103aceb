package GameState;

import java.awt.Graphics2D;
import java.util.Stack;

public class GameStateManager {
    
    /**
     * The state on top is the one that plays; MenuState is at the bottom and is never popped.
     */
    public Stack<GameState> states;
    
    public GameStateManager(){
        
        states = new Stack<GameState>();
        // The stack starts with the menu, so peek has a state from the first frame.
        states.push(new MenuState(this));
        
    }
    
    /**
     * Only the top state is updated, drawn and given keys. States below it are paused.
     */
    public void update(){
        states.peek().update();
    }
    
    public void draw(Graphics2D g){
        states.peek().draw(g);
    }
    
    public void keyPressed(int k){
        states.peek().keyPressed(k);
    }
    
    public void keyReleased(int k){
        states.peek().keyReleased(k);
    }
    
}
