/*
 * Builds the scene layout for the current stage and moves three indicator sprites according to the
 * game's velocity. advanceStage steps TextBuffer.currentStage forward. buildStage reads that value
 * to choose a bar, item counts and coordinates for a new SpriteLayout, then stores the index of a
 * found sprite in stage. drawIndicators moves the three sprites starting at that index, so
 * buildStage must run before it.
 */
package game.stage;

import app.sprite.SpriteManager;
import app.text.TextBuffer;
import game.logic.GameLogic;
import layout.SpriteLayout;

public class StageSequencer {
    /**
     * Both tables are indexed by TextBuffer.currentStage, so each needs STAGE_COUNT (5) entries.
     */
    public static short[] STAGE_JUMPER_COUNTS = new short[]{5, 5, 6, 6, 8};
    public static short[] STAGE_ITEM_COUNTS = new short[]{9, 9, 9, 9, 9};
    public static int stage;
    /**
     * This is the wrap limit for advanceStage; both count tables need at least this many entries,
     * or the indexing in buildStage throws.
     */
    public static byte STAGE_COUNT = 5;

    public static final void reset() {
    }

    /**
     * Cycles currentStage through 0-4: from 4 it steps to 5 and wraps to 0.
     */
    public static final void advanceStage() {
        TextBuffer.currentStage++;
        if (TextBuffer.currentStage >= STAGE_COUNT) {
            TextBuffer.currentStage = 0;
        }
    }

    public static final void refreshScene() {
        SpriteManager.clearAll();
    }

    public static final void buildStage() {
        SpriteLayout s = new SpriteLayout();

        if (TextBuffer.currentStage == 0) {
            s.addTopBar();
        } else if (TextBuffer.currentStage == 1) {
            s.addMiddleBar();
        } else if (TextBuffer.currentStage == 2) {
            s.addBottomBar();
        } else if (TextBuffer.currentStage == 3) {
            s.addSideBar();
        } else if (TextBuffer.currentStage == 4) {
            s.addStatusBar();
        }
        s.addMainPanel();

        for (int i = 0; i < STAGE_JUMPER_COUNTS[TextBuffer.currentStage]; ++i) {
            s.addHeaderItems(i * 40, i * 40);
        }
        s.addDivider();
        for (int i = 0; i < STAGE_JUMPER_COUNTS[TextBuffer.currentStage]; ++i) {
            s.addFooterItems(i * 40, i * 40);
        }
        // Example for stage 4 (8 jumpers, 9 items): iconY starts at 280 and button rows run from
        // 280 to 664 in steps of 48. iconY then becomes 280 + 432 = 712 for the sliders, and
        // addIconItem gets 712 - 432 = 280, the same value that addMenuItems received.
        int iconY = 40 * (STAGE_JUMPER_COUNTS[TextBuffer.currentStage] - 1);
        for (int i = 0; i < STAGE_ITEM_COUNTS[TextBuffer.currentStage]; ++i) {
            s.addButtonRow(iconY + i * 48, iconY + i * 48);
        }
        s.addMenuItems(iconY, iconY);
        iconY += 48 * STAGE_ITEM_COUNTS[TextBuffer.currentStage];
        s.addSliderItems(iconY, iconY);
        s.addIconItem(iconY - 48 * STAGE_ITEM_COUNTS[TextBuffer.currentStage], iconY - 48 * STAGE_ITEM_COUNTS[TextBuffer.currentStage]);
        stage = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_02);
    }

    public static final void drawIndicators() {
        for (int i = 0; i < 3; ++i) {
            // x moves by velX>>1 plus velX>>2, about three quarters of velX, and y by velY minus
            // velY>>5. For example velX 8 and velY 64 give dx 6 and dy 62; the shifts round
            // negative values down, so -3>>1 is -2.
            SpriteManager.moveBy(StageSequencer.stage + i, (GameLogic.velX >> 1) + (GameLogic.velX >> 2), GameLogic.velY - (GameLogic.velY >> 5));
            if (GameLogic.phase == GameLogic.stateShake) {
                // In the shake phase both axes are pulled back by velX/2, which truncates toward
                // zero, so velX 8 and velY 64 give a net dx of 2 and dy of 58.
                SpriteManager.moveBy(StageSequencer.stage + i, -(GameLogic.velX / 2), -(GameLogic.velX / 2));
            }
        }
    }
}
