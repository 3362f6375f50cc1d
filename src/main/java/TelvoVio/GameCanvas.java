package TelvoVio;

import app.resources.ResourceEntry;
import app.sprite.SpriteManager;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import config.GameConfig;
import game.logic.GameLogic;
import game.ui.GameScreens;
import input.KeyMapper;
import storage.SaveData;

import javax.microedition.lcdui.Graphics;

class GameCanvas extends FullCanvas implements Runnable {

    long fps;
    long frameBudgetMs = 1000 / 16; // the fastest rate the speed scale stands for
    long[] frameTimes = {0, 0, 0};
    long averageMs;
    int lastFps;
    boolean quitting = false;
    private final Game game;

    public GameCanvas(Game _game) {

        this.game = _game;
    }

    protected final void paint(Graphics _g) {

        if (quitting) {
            return;
        }

        if (game.loading) {

            // Fixed-point percentage: with 40 sprites and stage 10, 655360 / 26214 gives 25.
            int percent = (game.stage << 16)
                    / ((ResourceEntry.RESOURCES.length << 16) / 100);

            _g.setColor(0xFF, 0xFF, 0xFF);
            _g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            _g.setColor(0x000000);
            _g.drawString("Loading: " + percent + "%", 54, GameConfig.screenHeight >> 1,
                    Graphics.TOP | Graphics.LEFT);

            return;
        }

        DirectGraphics dg = DirectUtils.getDirectGraphics(_g);

        // The game's screen is the phone's 128 x 128, whatever the emulator's is.
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        // Mode 1 leaves out highlighted texts, so they blink about four times a second.
        SpriteManager.paint(dg, _g, (int) (System.currentTimeMillis() >> 7) & 1);
    }

    // mask bits: 1 left, 2 right, 4 up, 8 down, 16 fire, 32 cancel.
    public final void keyPressed(int _ky) {

        int s = KeyMapper.toGameActionMask(this, _ky);

        // Key codes -6 and -5 always act as fire, whatever game action the device reports.
        if (_ky == -6 || _ky == -5) {
            s = 16;
        }
        
        // Cancel is requested on every screen, before any screen-specific handling.
        if (s == 32 || _ky == -7) {
            
            GameScreens.requestBack();
        }

        if (SaveData.state == SaveData.STEP_OPEN
                || SaveData.state == SaveData.STEP_WAIT
                || SaveData.state == SaveData.STEP_RESET) {

            if (s == 16) {
                GameScreens.requestConfirm();
            }
            if (s == 4) {
                GameScreens.requestCursorUp();
            }
            if (s == 8) {
                GameScreens.requestCursorDown();
            }
            if (s == 1) {
                GameScreens.requestPrevious();
            }
            if (s == 2) {
                GameScreens.requestNext();
            }
        }

        if (SaveData.state == SaveData.STEP_JUMP) {

            if (s == 16) {
                GameLogic.onTap();
            }

            if (s == 4) {
                GameLogic.onUpPress();
            }
            if (s == 8) {
                GameLogic.onDownPress();
            }
            if (s == 1) {
                GameLogic.clearLeft();
            }
            if (s == 2) {
                GameLogic.clearRight();
            }
            
            // During play a cancel also opens the in-game menu, after requestBack above.
            if (s == 32 || _ky == -7){
                GameScreens.openGameMenu();
            }
        }
    }

    public final void run() {

        for (;;) {

            if (game.loading) {

                // The final call returns false without loading anything, so the repaint before
                // loading ends shows 100%.
                boolean moreToLoad = game.loadNextSprite();
                repaint();
                serviceRepaints();
                game.loading = moreToLoad;
                continue;
            }

            long frameTimeStart = System.currentTimeMillis();
            SaveData.advanceState();

            repaint();
            serviceRepaints();
            
            // simple moving average of the last three frame times.

            frameTimes[2] = frameTimes[1];
            frameTimes[1] = frameTimes[0];
            // The loop waits out the rest of frameBudgetMs, so the measured rate is the real one.
            long spent = System.currentTimeMillis() - frameTimeStart;
            if (spent < frameBudgetMs) {
                try {
                    Thread.sleep(frameBudgetMs - spent);
                } catch (InterruptedException e) {
                }
            }
            frameTimes[0] = System.currentTimeMillis() - frameTimeStart;

            averageMs = (frameTimes[0]
                    + frameTimes[1]
                    + frameTimes[2]) / 3;

            // Prevents division by zero when frames take under 1 ms. Times of 40, 50 and 60 ms
            // average 50, which gives fps 20.
            if (averageMs < 1) {
                averageMs = 1;
            }

            fps = 1000 / averageMs;

            // lastFps stores the unclamped rate, so the speed scale is only passed on when the
            // measured rate changes.
            if (fps != lastFps) {

                lastFps = (int) fps;

                // clamp the rate to 5..16 before passing it on as the speed scale.

                if (fps < 5L) {
                    fps = 5L;
                } else if (fps >= 16L) {

                    fps = 16L;
                }
                
                // A measured 20 is passed as 16, and a measured 3 is passed as 5.
                GameLogic.setScale((int)fps); 
                // The next level starts with this scale too.
                SaveData.speedScale = (int) fps;
            }

            if (GameScreens.finished) {
                // Set before quitting so paint stops drawing from then on.
                this.quitting = true;
                game.quit();
                // The MIDlet is destroyed once; its loop ends here.
                return;
            }
        }
    }
}
