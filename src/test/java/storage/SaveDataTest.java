/*
 * Checks SaveData's high-score table in TextBuffer, where lineLengths holds the scores from best
 * down and lines holds NUL-terminated names. The table is reset to its defaults before each test.
 */
package storage;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import app.text.TextBuffer;
import resource.ResourceUtils;

public class SaveDataTest {

    @Before
    public void defaultTable() {
        SaveData.resetSaveData();
    }

    /**
     * A name ends at the first NUL, as found by charArrayLength.
     */
    private static String name(int row) {
        return new String(TextBuffer.lines[row], 0, ResourceUtils.charArrayLength(TextBuffer.lines[row]));
    }

    @Test
    public void defaultHighScoresRunFrom600Down() {
        assertEquals(600, TextBuffer.lineLengths[0]);
        assertEquals(87, TextBuffer.lineLengths[9]);
        assertEquals("P. WALTER", name(0));
        assertEquals("U. SEIDEL", name(9));
    }

    @Test
    public void insertHighScoreShiftsLowerRowsAndDropsTheLast() {
        // 300 beats 258 at row 6, so it lands there. Old rows 6 to 8 move down one and the old
        // last row falls off, leaving 144 at row 9.
        SaveData.insertHighScore(300, "ME\0".toCharArray());
        assertEquals(258, TextBuffer.lineLengths[7]);
        assertEquals(300, TextBuffer.lineLengths[6]);
        assertEquals("ME", name(6));
        assertEquals("F. ROTH", name(7));
        assertEquals(144, TextBuffer.lineLengths[9]);
        SaveData.insertHighScore(600, "TOP\0".toCharArray());
        assertEquals("an equal score goes above", "TOP", name(0));
        assertEquals("P. WALTER", name(1));
        // 50 is below the last score, which is 201 by then, so nothing changes; 250 beats it and
        // replaces row 9.
        SaveData.insertHighScore(50, "LOW\0".toCharArray());
        assertEquals("below the table: nothing", 201, TextBuffer.lineLengths[9]);
        SaveData.insertHighScore(250, "LAST\0".toCharArray());
        assertEquals("the last row is replaced", 250, TextBuffer.lineLengths[9]);
        assertEquals("LAST", name(9));
    }
}
