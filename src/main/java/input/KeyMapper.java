/*
 * Turns a key code into a single action bit for the canvas's key handling. The platform's game
 * action is tried first, and the number-pad keys are a fallback used only when the key carries no
 * game action at all. Each call returns at most one bit, and a key matching neither table, such as
 * one mapped to GAME_C or GAME_D, returns 0.
 */
package input;

import javax.microedition.lcdui.Canvas;

public class KeyMapper {

    // mask bits: 1 left, 2 right, 4 up, 8 down, 16 fire, 32 game B / key 9.
    public static final int toGameActionMask(Canvas _c, int _ky) {

        int s = 0;

        // FIRE and GAME_A fall through to the same case, so both give the fire bit 16.
        switch (_c.getGameAction(_ky)) {
            case Canvas.UP:
                s = 4;
                break;
            case Canvas.DOWN:
                s = 8;
                break;
            case Canvas.LEFT:
                s = 1;
                break;
            case Canvas.RIGHT:
                s = 2;
                break;
            case Canvas.FIRE:
            case Canvas.GAME_A:
                s = 16;
                break;
            case Canvas.GAME_B:
                s = 32;
                break;
            // Here 2, 8, 4 and 6 form a cross around 5 with the same directions as the outer
            // switch, so a keypad without game actions still steers.
            case 0:
                /* no game action: map the number keys directly. */
                switch (_ky) {
                    case Canvas.KEY_NUM2:
                        s = 4;
                        break;
                    case Canvas.KEY_NUM8:
                        s = 8;
                        break;
                    case Canvas.KEY_NUM4:
                        s = 1;
                        break;
                    case Canvas.KEY_NUM6:
                        s = 2;
                        break;
                    case Canvas.KEY_NUM5:
                        s = 16;
                        break;
                    case Canvas.KEY_NUM9:
                        s = 32;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return s;
    }
}
