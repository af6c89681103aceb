package GameState.w1;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import GameState.GameState;
import GameState.GameStateManager;
import GameState.MenuState;

import main.GamePanel;
import main.menuOptions.settingsOptions.ChangeCommands;

public class Level1State extends GameState {
    
    /**
     * The ground, with a gap between 300 and 380, then two raised platforms. The player lands on
     * the top of each one.
     */
    private Rectangle[] blocks = {
        new Rectangle(0, 440, 300, 40),
        new Rectangle(380, 440, 260, 40),
        new Rectangle(140, 360, 120, 16),
        new Rectangle(330, 290, 120, 16)
    };
    
    //Giocatore: x and y are its top left corner
    double x;
    double y;
    private double dy;
    private int width = 20;
    private int height = 30;
    private boolean left;
    private boolean right;
    
    private double moveSpeed = 3;
    /**
     * With gravity applied before the move, the first step is -10.5. The rise is 10.5 + 10 + ... +
     * 0.5 = 115.5 px before dy reaches 0.
     */
    private double jumpStart = -11;
    private double gravity = 0.5;
    
    private Color skyColor = new Color(150, 200, 255);
    private Color blockColor = new Color(90, 60, 30);
    private Color playerColor = Color.RED;
    
    public Level1State(GameStateManager gsm){
        
        super(gsm);
        init();
        
    }
    
    public void init(){
        
        x = 30;
        // The player starts standing on the first block: its top 440 minus height 30 gives y =
        // 410.
        y = blocks[0].y - height;
        dy = 0;
        
    }
    
    /**
     * True while the player's feet rest on the top of a block.
     */
    private boolean standing(){
        
        for(int i = 0; i < blocks.length; i++){
            // Exact equality holds because landing sets y to a block top minus height, with no
            // fraction left over.
            if(x + width > blocks[i].x && x < blocks[i].x + blocks[i].width && y + height == blocks[i].y){
                return true;
            }
        }
        return false;
        
    }
    
    protected void update(){
        
        if(left){
            x -= moveSpeed;
        }
        if(right){
            x += moveSpeed;
        }
        // Keeps x in 0..620, which is WIDTH 640 minus the player's width 20.
        x = Math.max(0, Math.min(x, GamePanel.WIDTH - width));
        
        // Gravity applies every frame, even while standing. The landing check below puts the feet
        // back on the top each time, so y stays exact.
        dy += gravity;
        double nextY = y + dy;
        // Falling onto a block: the feet were above its top and would pass below it.
        for(int i = 0; i < blocks.length; i++){
            // This only applies when moving down with the feet starting at or above the top. A
            // jump from below passes up through a platform.
            if(dy > 0 && x + width > blocks[i].x && x < blocks[i].x + blocks[i].width
                    && y + height <= blocks[i].y && nextY + height >= blocks[i].y){
                nextY = blocks[i].y - height;
                dy = 0;
            }
        }
        y = nextY;
        
        // Fallen through the gap and out of the window: the level starts again.
        if(y > GamePanel.HEIGHT){
            // This resets position and dy but not left or right, so a held key keeps moving the
            // player after the restart.
            init();
        }
        
    }
    
    protected void draw(Graphics2D g){
        
        g.setColor(skyColor);
        g.fillRect(0, 0, GamePanel.WIDTH, GamePanel.HEIGHT);
        
        g.setColor(blockColor);
        for(int i = 0; i < blocks.length; i++){
            g.fill(blocks[i]);
        }
        
        g.setColor(playerColor);
        g.fillRect((int) x, (int) y, width, height);
        
    }
    
    /**
     * The keys are read from ChangeCommands each time, so a key changed in Impostazioni > Comandi
     * counts at once.
     */
    protected void keyPressed(int k){
        
        if(k == ChangeCommands.keys[0]){
            //sinistra
            left = true;
        }
        else if(k == ChangeCommands.keys[1]){
            //destra
            right = true;
        }
        else if(k == ChangeCommands.keys[2]){
            //salto
            if(standing()){
                // The jump is gated by standing(), so a press in the air does nothing.
                dy = jumpStart;
            }
        }
        else if(k == ChangeCommands.keys[3]){
            //menu: a new MenuState replaces the one below, then this level leaves the top, so
            // the stack is never empty and holds only the menu again.
            gsm.states.set(0, new MenuState(gsm));
            gsm.states.pop();
        }
        
    }
    
    protected void keyReleased(int k){
        
        if(k == ChangeCommands.keys[0]){
            left = false;
        }
        else if(k == ChangeCommands.keys[1]){
            right = false;
        }
        
    }
    
}
