/*
 * Tests GameScreens' list helpers directly on SpriteManager's text sprites, without the emulator.
 * Setup spawns five rows and two hint sprites and points GameScreens at them. Each helper call
 * reads the key left in pendingKey, and the checks cover the returned row, scrollOffset, row
 * positions and which sprites carry FLAG_HIDDEN.
 */
package game.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import app.sprite.SpriteManager;
import storage.SaveData;

/** The list rules the screens rest on, on text sprites without the emulator. */
public class GameScreensTest {

    @Before
    public void listOfFiveEntriesWithScrollHints() {
        SpriteManager.init();
        int flags = SpriteManager.FLAG_TEXT | SpriteManager.FLAG_FIXED_POS;
        for (int i = 0; i < 5; i++) {
            // Rows sit 18 pixels apart from y 46, the same pitch the navigation calls pass, so
            // scrolling one row moves row 1 from 64 to 46.
            SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, flags, 16, 46 + 18 * i, 0, 0, 0, 0, 0, 0, 0);
        }
        // keyEntry sits below the rows at y 110 and scrollEntry above them at y 40. The scroll
        // test shows keyEntry visible while rows remain below, and scrollEntry visible once the
        // window has scrolled.
        GameScreens.keyEntry = SpriteManager.spawn(SpriteManager.SPRITE_TYPE_16, flags, 121, 110, 0, 0, 0, 0, 0, 0, 0);
        GameScreens.scrollEntry = SpriteManager.spawn(SpriteManager.SPRITE_TYPE_17, flags, 121, 40, 0, 0, 0, 0, 0, 0, 0);
        // With firstEntryIndex 0, row i is sprite i, which hidden(i) relies on.
        GameScreens.firstEntryIndex = 0;
        GameScreens.setState(GameScreens.STATE_PLAY);
    }

    private static boolean hidden(int sprite) {
        return (SpriteManager.sprites[sprite].flags & SpriteManager.FLAG_HIDDEN) != 0;
    }

    private static int down(int visible) {
        GameScreens.pendingKey = SaveData.KEY_CURSOR_DOWN;
        return GameScreens.navigateDown(5, visible, 18);
    }

    /**
     * Both directions go through navigateDown; only the pending key decides which way the cursor
     * moves.
     */
    private static int up(int visible) {
        GameScreens.pendingKey = SaveData.KEY_CURSOR_UP;
        return GameScreens.navigateDown(5, visible, 18);
    }

    @Test
    public void cursorScrollsAtTheBottomRowAndWrapsAtBothEnds() {
        // Up from row 0 wraps to row 4. With four of five rows visible, the window scrolls by 5 -
        // 4 = 1 to show it.
        assertEquals(4, up(4));
        assertEquals("the backward wrap scrolls to the end", 1, GameScreens.scrollOffset);
        assertEquals(0, down(4));
        assertEquals("the forward wrap scrolls back", 0, GameScreens.scrollOffset);
        assertEquals(64, SpriteManager.sprites[1].offsetY);
        for (int i = 1; i <= 3; i++) {
            assertEquals(i, down(4));
        }
        assertEquals(0, GameScreens.scrollOffset);
        assertEquals(true, hidden(4));
        assertEquals(false, hidden(GameScreens.keyEntry));
        assertEquals(true, hidden(GameScreens.scrollEntry));
        // Row 4 is past the four-row window at offset 0, so moving to it scrolls by one, hides row
        // 0 and swaps which hint shows.
        assertEquals(4, down(4));
        assertEquals(1, GameScreens.scrollOffset);
        assertEquals("row 0 leaves the window", true, hidden(0));
        assertEquals(false, hidden(4));
        assertEquals("every row moves up one pitch", 46, SpriteManager.sprites[1].offsetY);
        assertEquals(true, hidden(GameScreens.keyEntry));
        assertEquals(false, hidden(GameScreens.scrollEntry));
        assertEquals(0, down(4));
        assertEquals(false, hidden(0));
        assertEquals(true, hidden(4));
    }

    @Test
    public void aListThatFitsNeitherScrollsNorHides() {
        // With all five rows visible, the cursor walks 1 to 4, wraps to 0 and nothing scrolls.
        for (int i = 1; i <= 4; i++) {
            assertEquals(i, down(5));
        }
        assertEquals(0, down(5));
        assertEquals(0, GameScreens.scrollOffset);
        assertEquals(false, hidden(4));
    }

    @Test
    public void navigateUpScrollsWithinTheListWithoutWrapping() {
        GameScreens.pendingKey = SaveData.KEY_CURSOR_UP;
        // navigateUp does not wrap: up at row 0 stays at 0.
        assertEquals(0, GameScreens.navigateUp(5, 3, 9));
        // Four downs would pass the end, but with 3 of 5 rows visible the offset stops at 5 - 3 =
        // 2, showing rows 2 to 4.
        for (int i = 0; i < 4; i++) {
            GameScreens.pendingKey = SaveData.KEY_CURSOR_DOWN;
            GameScreens.navigateUp(5, 3, 9);
        }
        assertEquals("stops at the last window", 2, GameScreens.cursorRow);
        assertEquals(2, GameScreens.scrollOffset);
        assertEquals(true, hidden(1));
        assertEquals(false, hidden(4));
        GameScreens.pendingKey = SaveData.KEY_CURSOR_UP;
        assertEquals(1, GameScreens.navigateUp(5, 3, 9));
        assertEquals(false, hidden(1));
        assertEquals(true, hidden(4));
    }

    @Test
    public void wrapSelectionStepsBothWaysAndLeavesOtherKeys() {
        // From 0, KEY_PREVIOUS wraps to 10 of 11 and KEY_NEXT wraps back to 0. KEY_CONFIRM leaves
        // the value and stays pending for the caller.
        GameScreens.pendingKey = SaveData.KEY_PREVIOUS;
        assertEquals(10, GameScreens.wrapSelection(11));
        GameScreens.pendingKey = SaveData.KEY_NEXT;
        assertEquals(0, GameScreens.wrapSelection(11));
        GameScreens.pendingKey = SaveData.KEY_CONFIRM;
        assertEquals(0, GameScreens.wrapSelection(11));
        assertEquals(SaveData.KEY_CONFIRM, GameScreens.pendingKey);
    }

    @Test
    public void sortEntriesOrdersScoresDownwardAndKeepsTheirRows() {
        // The two 150s keep their order (rows 1 then 3), and each levelOrder entry follows its
        // score, so 128 moves with 90.
        GameScreens.levelScores = new int[] {90, 150, 120, 150, 0};
        GameScreens.levelOrder = new int[] {128, 1, 2, 3, 4};
        GameScreens.sortEntries(5);
        assertArrayEquals(new int[] {150, 150, 120, 90, 0}, GameScreens.levelScores);
        assertArrayEquals(new int[] {1, 3, 2, 128, 4}, GameScreens.levelOrder);
    }
}
