/*
 * Drives the running MIDlet from its main menu with phone key presses. It checks GameScreens,
 * TextBuffer and SaveData fields read back through the phone, plus the record store written on
 * exit. Entries are opened by pressing DOWN from entry 0 and then FIRE.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import TelvoVio.Phone;

/** The main menu and the screens that lead straight back to it, driven with the phone's keys. */
public class MainMenuTest extends MainMenuStart {
    /**
     * Assumes the cursor is on entry 0; DOWN entry times then FIRE opens that entry.
     */
    private void open(int entry) throws Exception {
        phone.press(Phone.DOWN, entry);
        phone.press(Phone.FIRE);
    }

    @Test
    public void cursorWrapsIconFollowsAndContinueNeedsARunningGame() throws Exception {
        // UP from entry 0 wraps to entry 8, so the menu has nine entries, and DOWN wraps back to
        // 0.
        phone.press(Phone.UP);
        assertEquals(8, phone.getInt("GameScreens", "choice"));
        phone.press(Phone.DOWN);
        assertEquals(0, phone.getInt("GameScreens", "choice"));
        phone.press(Phone.DOWN, 2);
        assertEquals("the icon shows the entry", 2, phone.sprite(phone.getInt("GameScreens", "cursorEntry"), "frame"));
        // Entry 2 needs a game in progress; with none, FIRE leaves the main menu showing.
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
        assertEquals(1, phone.getInt("SaveData", "state"));
    }

    @Test
    public void highScoresShowTenRowsThenBack() throws Exception {
        open(4);
        assertEquals(GameScreensIds.SCORES, screen());
        int first = phone.getInt("GameScreens", "firstEntryIndex");
        // Rows are sprites counted from firstEntryIndex, and nameBuffers[10] holds the top score's
        // digits.
        assertEquals("rank 1", 88, phone.sprite(first, "resourceId"));
        assertEquals("600", new String((char[]) ((char[][]) phone.get("GameScreens", "nameBuffers"))[10], 0, 3));
        // Rows start at y 41 and are 8 apart, so the tenth row lands at 113.
        assertEquals("the last row fits above BACK", 41 + 9 * 8, phone.sprite(first + 9, "offsetY"));
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
    }

    @Test
    public void settingsApplySoundAtOnceAndToggleVibration() throws Exception {
        open(5);
        assertEquals(GameScreensIds.SETTINGS, screen());
        // pairCounts holds sound at index 0 and vibration at index 1; on screen, resource 13 reads
        // OFF and 14 reads ON.
        byte[] options = (byte[]) phone.get("TextBuffer", "pairCounts");
        int first = phone.getInt("GameScreens", "firstEntryIndex");
        // FIRE on the first entry switches sound off at once; each FIRE on the second entry flips
        // vibration.
        phone.press(Phone.FIRE);
        assertEquals(0, options[0]);
        assertEquals("OFF", 13, phone.sprite(first, "resourceId"));
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals(0, options[1]);
        assertEquals(13, phone.sprite(first + 1, "resourceId"));
        phone.press(Phone.FIRE);
        assertEquals(1, options[1]);
        assertEquals("ON", 14, phone.sprite(first + 1, "resourceId"));
        // The third entry leads back to the main menu.
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
        // A trip to the scores and back with sound off must leave options[0] at 0.
        open(4);
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
        assertEquals("no title sound is asked for with sound off", 0, options[0]);
    }

    @Test
    public void helpScrollsThroughTheInstructionsWithHints() throws Exception {
        open(6);
        assertEquals(GameScreensIds.HELP, screen());
        int below = phone.getInt("GameScreens", "keyEntry");
        int above = phone.getInt("GameScreens", "scrollEntry");
        assertTrue(below >= 0 && above >= 0);
        assertEquals("CONTROLS:", 110, phone.sprite(phone.getInt("GameScreens", "firstEntryIndex"), "resourceId"));
        // DOWN scrolls the help text directly, two steps to offset 2, where both hints have flag
        // bit 64 clear. Three UPs stop at offset 0 rather than wrapping, and the upper hint gets
        // bit 64 back.
        phone.press(Phone.DOWN, 2);
        assertEquals(2, phone.getInt("GameScreens", "scrollOffset"));
        assertEquals(0, phone.sprite(above, "flags") & 64);
        assertEquals(0, phone.sprite(below, "flags") & 64);
        phone.press(Phone.UP, 3);
        assertEquals(0, phone.getInt("GameScreens", "scrollOffset"));
        assertEquals(64, phone.sprite(above, "flags") & 64);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
    }

    @Test
    public void creditsShowNineLinesThenBack() throws Exception {
        open(7);
        assertEquals(GameScreensIds.CREDITS, screen());
        int first = phone.getInt("GameScreens", "firstEntryIndex");
        // The nine credit lines are resources 101 to 109, and none has bit 64 set.
        for (int i = 0; i < 9; i++) {
            assertEquals(101 + i, phone.sprite(first + i, "resourceId"));
            assertEquals(0, phone.sprite(first + i, "flags") & 64);
        }
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
    }

    @Test
    public void exitSavesBothRecordsAndTheyLoadBack() throws Exception {
        // Opening with true creates the store if needed; leaving one record in it checks that the
        // save still ends with two.
        RecordStore store = RecordStore.openRecordStore("Ski04_4", true);
        store.addRecord(new byte[2], 0, 2);
        store.closeRecordStore();
        ((byte[]) phone.get("TextBuffer", "pairCounts"))[1] = 0;
        // UP wraps to the last entry, which exits and saves.
        phone.press(Phone.UP);
        phone.press(Phone.FIRE);
        assertEquals(Boolean.TRUE, phone.get("GameScreens", "finished"));
        store = RecordStore.openRecordStore("Ski04_4", false);
        assertEquals("a store left with one record by a broken save holds the two", 2, store.getNumRecords());
        assertEquals("vibration off", 0, store.getRecord(1)[1]);
        store.closeRecordStore();
        ((byte[]) phone.get("TextBuffer", "pairCounts"))[1] = 1;
        ((int[]) phone.get("TextBuffer", "lineLengths"))[0] = 5;
        // Vibration and the top score are changed in memory first, so the load must overwrite both
        // from the store.
        phone.call("SaveData", "loadFromStore");
        assertEquals(0, ((byte[]) phone.get("TextBuffer", "pairCounts"))[1]);
        assertEquals(600, ((int[]) phone.get("TextBuffer", "lineLengths"))[0]);
        assertEquals("a saved game can be continued", 1, phone.getInt("TextBuffer", "gameInProgress"));
    }
}
