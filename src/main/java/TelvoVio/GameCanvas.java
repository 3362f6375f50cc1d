package TelvoVio;

import camera.Camera;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import app.game.GameLogic;
import game.GameState;
import input.KeyMapper;
import layout.Layout;
import sprites.SpriteInfo;

import javax.microedition.lcdui.Graphics;

class GameCanvas extends FullCanvas implements Runnable {

    long fps;
    long frameBudgetMs = 20; // 1000 / 50;
    long[] frameTimes = {0, 0, 0};
    long averageMs;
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
                    / ((SpriteInfo.SPRITES.length << 16) / 100);

            _g.setColor(0xFF, 0xFF, 0xFF);
            _g.fillRect(0, 0, Layout.screenWidth, Layout.screenHeight);
            _g.setColor(0x000000);
            _g.drawString("Loading: " + percent + "%", 54, Layout.screenHeight >> 1,
                    Graphics.TOP | Graphics.LEFT);

            return;
        }

        DirectGraphics dg = DirectUtils.getDirectGraphics(_g);

        // screenBuffer is 444 RGB with scan length screenWidth, so it must hold screenWidth *
        // screenHeight shorts.
        dg.drawPixels(
                Camera.screenBuffer,
                false,
                0,
                Layout.screenWidth,
                0,
                0,
                Layout.screenWidth,
                Layout.screenHeight,
                0,
                DirectGraphics.TYPE_USHORT_444_RGB);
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
            
            GameState.requestCancel();
        }

        if (Camera.screen == Camera.SCREEN_MENU
                || Camera.screen == Camera.SCREEN_OPTIONS
                || Camera.screen == Camera.SCREEN_HELP) {

            if (s == 16) {
                GameState.requestConfirm();
            }
            if (s == 4) {
                GameState.requestPrevious();
            }
            if (s == 8) {
                GameState.requestNext();
            }
            if (s == 1) {
                GameState.requestLeft();
            }
            if (s == 2) {
                GameState.requestRight();
            }
        }

        if (Camera.screen == Camera.SCREEN_PLAY) {

            if (s == 16) {
                GameLogic.flagJump();
            }

            if (s == 4) {
                GameLogic.nudgeUp();
            }
            if (s == 8) {
                GameLogic.nudgeDown();
            }
            if (s == 1) {
                GameLogic.clearFlagOne();
            }
            if (s == 2) {
                GameLogic.clearFlagTwo();
            }
            
            // During play a cancel also commits the chosen name, after requestCancel above.
            if (s == 32 || _ky == -7){
                GameState.commitChosenName();
            }
        }
    }

    public final void run() {

        for (;;) {

            if (game.loading) {

                // The final call returns false without loading anything, so the repaint before
                // loading ends shows 100%.
                boolean load_complete = game.loadNextSprite();
                repaint();
                serviceRepaints();
                game.loading = load_complete;
                continue;
            }

            long frameTimeStart = System.currentTimeMillis();
            Camera.update();

            repaint();
            serviceRepaints();
            
            // simple moving average of the last three frame times.

            frameTimes[2] = frameTimes[1];
            frameTimes[1] = frameTimes[0];
            // Only update and paint time is measured, and the loop never sleeps.
            frameTimes[0] = (int) (System.currentTimeMillis() - frameTimeStart);

            averageMs = ((long) frameTimes[0]
                    + (long) frameTimes[1]
                    + (long) frameTimes[2]) / 3;

            // Prevents division by zero when frames take under 1 ms. Times of 40, 50 and 60 ms
            // average 50, which gives fps 20.
            if (averageMs < 1) {
                averageMs = 1;
            }

            fps = (long) 1000 / averageMs;

            // lastFps stores the unclamped rate, so the speed scale is only passed on when the
            // measured rate changes.
            if (fps != Camera.lastFps) {

                Camera.lastFps = (int) fps;

                // clamp the rate to 5..16 before passing it on as the speed scale.

                if (fps < 5L) {
                    fps = 5L;
                } else if (fps >= 16L) {

                    fps = 16L;
                }
                
                // A measured 20 is passed as 16, and a measured 3 is passed as 5.
                GameLogic.setSpeedScale((int)fps); 
            }

            if (GameState.exitRequested) {
                // Set before quitting so paint stops drawing from then on.
                this.quitting = true;
                game.quit();
            }
        }
    }
}
