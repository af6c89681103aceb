package TileMap;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import main.GamePanel;

public class Background {
    
    private BufferedImage image;
    
    /**
     * Scrolls from 0 towards -GamePanel.WIDTH, then wraps back to 0.
     */
    private double x;
    private double moveSpeed = 0.5;
    
    public Background(String s){
        
        try{
            image = ImageIO.read(getClass().getResourceAsStream(s));
        }
        catch(Exception e){
            e.printStackTrace();
        }
        
    }
    
    public void update(){
        
        // The fraction builds up in the double. The cast in draw moves the picture one pixel every
        // two frames.
        x -= moveSpeed;
        // Adding WIDTH instead of setting 0 keeps any fraction, so the scroll speed stays even
        // across the wrap.
        if(x <= -GamePanel.WIDTH){
            x += GamePanel.WIDTH;
        }
        
    }
    
    /**
     * Two copies side by side, each the size of the window, so the window is always covered.
     */
    public void draw(Graphics2D g){
        
        g.drawImage(image, (int) x, 0, GamePanel.WIDTH, GamePanel.HEIGHT, null);
        g.drawImage(image, (int) x + GamePanel.WIDTH, 0, GamePanel.WIDTH, GamePanel.HEIGHT, null);
        
    }
    
}
