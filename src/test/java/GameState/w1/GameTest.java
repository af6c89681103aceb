/*
 * Runs the game without GamePanel's thread. Menu and level keys go to GameStateManager.keyPressed,
 * frame keys go straight to a panel's KeyListener, and each frame of play is a direct update call.
 * Game.window, Settings.backgroundSelection, the frames and ChangeCommands.keys are static and
 * outlive a test, so setUp renews the first two and the rebinding test puts its key back. The exit
 * test replays Esci in a child JVM, so System.exit ends only that process.
 */
package GameState.w1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Test;

import GameState.GameState;
import GameState.GameStateManager;
import GameState.MenuState;
import main.Game;
import main.GamePanel;
import main.menuOptions.Help;
import main.menuOptions.Settings;
import main.menuOptions.settingsOptions.ChangeCommands;

/**
 * Each test plays one menu entry or the level, driven as GamePanel and the frames' own key
 * listeners drive the game.
 */
public class GameTest {

    private GameStateManager gsm;

    @Before
    public void setUp() {
        Game.window = new JFrame();
        Settings.backgroundSelection = 0;
        gsm = new GameStateManager();
    }

    /** Presses keys on the panel that the frame's main added last. */
    private static Component press(JFrame frame, int... keys) {
        // The last child of the content pane is the panel added by the frame's main;
        // ChangeCommands.main clears the pane first, so there it is the only one.
        Component panel = frame.getContentPane().getComponent(frame.getContentPane().getComponentCount() - 1);
        for (int k : keys) {
            ((KeyListener) panel).keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, k, KeyEvent.CHAR_UNDEFINED));
        }
        return panel;
    }

    private void keys(int... keys) {
        for (int k : keys) {
            gsm.keyPressed(k);
        }
    }

    private void updates(int n) {
        for (int i = 0; i < n; i++) {
            gsm.update();
        }
    }

    @Test
    public void menuWrapsAndInizioStartsLevel1() {
        keys(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertTrue(gsm.states.peek() instanceof Level1State);
    }

    @Test
    public void level1MovesJumpsOnceRestartsAndGoesBackToMenu() {
        GameState menu = gsm.states.peek();
        keys(KeyEvent.VK_ENTER);
        Level1State level = (Level1State) gsm.states.peek();
        // Level1State.init puts the player at x 30 and y 440 - 30 = 410, feet on the ground; ten
        // frames at 3 px then take x to 60.
        double x0 = level.x, y0 = level.y;

        gsm.keyPressed(ChangeCommands.keys[1]);
        updates(10);
        gsm.keyReleased(ChangeCommands.keys[1]);
        assertTrue(level.x > x0);

        // A second Salto in the air lifts the player no higher than one jump, and it lands again.
        keys(ChangeCommands.keys[2]);
        // Five frames into the first jump the player is in the air, so standing() is false and
        // this second Salto changes nothing.
        updates(5);
        keys(ChangeCommands.keys[2]);
        double top = level.y;
        for (int i = 0; i < 60; i++) {
            gsm.update();
            top = Math.min(top, level.y);
        }
        // Gravity adds 0.5 a frame, so the rise is 10.5 + 10 + ... + 0.5 = 115.5 px, peaking at
        // 294.5; a jump restarted in the air would pass 120.
        assertTrue(top < y0 && y0 - top < 120);
        // Landing snaps y to the block top minus height, so y is exactly 410 again after 43
        // frames, inside the 5 + 60 run.
        assertEquals(y0, level.y, 0);

        // Walking right into the gap starts the level again.
        gsm.keyPressed(ChangeCommands.keys[1]);
        double before = level.x;
        // Loops while x still grows: x passes the ground's edge at 300 after 80 frames, about 17
        // falling frames later y exceeds 480, init puts x back to 30 and the loop stops.
        for (int i = 0; i < 200 && level.x >= before; i++) {
            before = level.x;
            gsm.update();
        }
        assertTrue(level.x < before);

        keys(ChangeCommands.keys[3]);
        assertTrue(gsm.states.peek() instanceof MenuState);
        assertNotSame(menu, gsm.states.peek());
        assertEquals(1, gsm.states.size());
    }

    @Test
    public void comandiShowsEveryLineAndEscapeGivesTheWindowBack() {
        keys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertTrue(Help.frame.isVisible());
        assertFalse(Game.window.isEnabled());
        int inside = Help.frame.getHeight() - Help.frame.getInsets().top - Help.frame.getInsets().bottom;
        // The frame's inner height must fit every command line at the 30 px spacing ChangeCommands
        // uses.
        assertTrue(inside >= 30 * ChangeCommands.commandsOptions.length);
        press(Help.frame, KeyEvent.VK_ESCAPE);
        assertFalse(Help.frame.isVisible());
        assertTrue(Game.window.isEnabled());
    }

    @Test
    public void impostazioniTogglesTheBackgroundOfTheNextMenu() {
        keys(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertTrue(Settings.settingsFrame.isVisible());
        Component panel = press(Settings.settingsFrame);
        BufferedImage image = new BufferedImage(1024, 512, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        panel.setSize(1024, 512);
        panel.paint(g);
        press(Settings.settingsFrame, KeyEvent.VK_ENTER);
        panel.paint(g);

        // Painted over the old picture, only Planet is green, over its own word.
        g.setFont(new Font("Calibri", Font.PLAIN, 24));
        // Where Planet begins: a 10 px margin plus the width of the text before it in the same
        // font.
        int planetX = 10 + g.getFontMetrics().stringWidth("Background:    Sea  -  ");
        int left = 1024;
        for (int x = 0; x < 1024; x++) {
            for (int y = 0; y < 40; y++) {
                if (image.getRGB(x, y) == 0xFF00FF00) {
                    left = Math.min(left, x);
                }
            }
        }
        assertTrue(left >= planetX && left < planetX + 5);

        press(Settings.settingsFrame, KeyEvent.VK_ESCAPE);
        assertTrue(Game.window.isEnabled());
        gsm.states.push(new MenuState(gsm));
        BufferedImage screen = new BufferedImage(GamePanel.WIDTH, GamePanel.HEIGHT, BufferedImage.TYPE_INT_RGB);
        gsm.draw(screen.createGraphics());
        assertEquals(0xFFC8783C, screen.getRGB(630, 470));
    }

    @Test
    public void comandiInImpostazioniRebindsTheLevelsKey() {
        Settings.main(null);
        press(Settings.settingsFrame, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertTrue(ChangeCommands.commandsFrame.isVisible());
        press(ChangeCommands.commandsFrame, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_SPACE);
        assertEquals("Salto: Space", ChangeCommands.commandsOptions[2]);

        keys(KeyEvent.VK_ENTER);
        Level1State level = (Level1State) gsm.states.peek();
        double y0 = level.y;
        // Up no longer jumps: gravity takes y to 410.5, the landing check snaps it back to 410, so
        // y stays exactly y0.
        keys(KeyEvent.VK_UP);
        updates(2);
        assertEquals(y0, level.y, 0);
        // Space now jumps: two frames take y to 410 - 10.5 - 10 = 389.5.
        keys(KeyEvent.VK_SPACE);
        updates(2);
        assertTrue(level.y < y0);

        // Waiting takes Up as the new key rather than moving the selection, so Enter then Up
        // restores Salto's default for later tests.
        press(ChangeCommands.commandsFrame, KeyEvent.VK_ENTER, KeyEvent.VK_UP, KeyEvent.VK_ESCAPE);
        assertEquals("Salto: Up", ChangeCommands.commandsOptions[2]);
        assertFalse(ChangeCommands.commandsFrame.isVisible());
        assertTrue(Game.window.isEnabled());
    }

    @Test
    public void esciEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), GameTest.class.getName())
                .inheritIO().start();
        // main ends in System.exit(3), so status 0 means Enter on Esci stopped the JVM first.
        assertEquals(0, p.waitFor());
    }

    /** Esci as a player reaches it: Up from Inizio wraps to the last entry. */
    public static void main(String[] args) {
        GameStateManager gsm = new GameStateManager();
        gsm.keyPressed(KeyEvent.VK_UP);
        gsm.keyPressed(KeyEvent.VK_ENTER);
        System.exit(3);
    }
}
