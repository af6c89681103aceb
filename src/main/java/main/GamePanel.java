/*
 * Gives the game a 640 by 480 drawing surface and runs its frame loop on a thread of its own. Once
 * the panel is in a window, addNotify starts the thread. run then builds the off-screen image, its
 * Graphics2D and the GameStateManager, and on each pass updates the top state, draws it into the
 * image and copies the image to the panel. Key codes from Swing's events go to the manager.
 */
package main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import GameState.GameStateManager;

public class GamePanel extends JPanel implements KeyListener, Runnable {
    
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    
    private Thread thread;
    private boolean running;
    private int FPS = 60;
    /**
     * Integer division: 1000 / 60 is 16 ms per frame, so the loop aims at about 62 frames a second
     * rather than 60.
     */
    private long targetTime = 1000 / FPS;
    
    /**
     * Each frame is drawn here first, then copied to the screen in one go.
     */
    private BufferedImage image;
    private Graphics2D g;
    
    private GameStateManager gsm;
    
    public GamePanel(){
        
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        setFocusable(true);
        requestFocus();
        
    }
    
    public void addNotify(){
        
        super.addNotify();
        if(thread == null){
            thread = new Thread(this);
            thread.start();
        }
        
    }
    
    private void init(){
        
        image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        g = (Graphics2D) image.getGraphics();
        running = true;
        gsm = new GameStateManager();
        // Keys are listened to only once gsm exists.
        addKeyListener(this);
        
    }
    
    public void run() {
        
        init();
        while(running){
            
            long start = System.nanoTime();
            
            gsm.update();
            gsm.draw(g);
            drawToScreen();
            
            // Elapsed nanoseconds become whole milliseconds taken from the frame budget: 12 ms of
            // work leaves 16 - 12 = 4, which the floor below raises to 5, so the loop always
            // sleeps at least 5 ms.
            long wait = targetTime - (System.nanoTime() - start) / 1000000;
            if(wait < 5){
                wait = 5;
            }
            try{
                Thread.sleep(wait);
            }
            catch(InterruptedException e){
                e.printStackTrace();
            }
        }
        
    }
    
    private void drawToScreen(){
        
        Graphics g2 = getGraphics();
        g2.drawImage(image, 0, 0, null);
        g2.dispose();
        
    }
    
    public void keyTyped(KeyEvent e) {
        
    }
    
    public void keyPressed(KeyEvent e) {
        gsm.keyPressed(e.getKeyCode());
    }
    
    public void keyReleased(KeyEvent e) {
        gsm.keyReleased(e.getKeyCode());
    }
    
}
