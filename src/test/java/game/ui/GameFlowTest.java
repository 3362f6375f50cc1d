/*
 * Plays the game's menus and rounds through the emulated keypad and checks the screen and stored
 * state each step leaves; phone and screen() come from MainMenuStart. Each press waits after its
 * key, so the reads that follow see its effect. fast() shortens frames where a jump needs no
 * timing, and jump(true) or jump(false) plays a round well or without keys. Arrays read through
 * phone.get are the running game's own, so writing into them, as locks()[4] = 0 does, changes the
 * game.
 */
package game.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import TelvoVio.Phone;

/** The games started from the main menu, played with the phone's keys. */
public class GameFlowTest extends MainMenuStart {
    /**
     * Reads a row of a char grid up to its first 0 or its end, so a full row without a terminator
     * still reads whole.
     */
    private String buffer(String cls, String name, int row) throws Exception {
        char[] text = ((char[][]) phone.get(cls, name))[row];
        int length = 0;
        while (length < text.length && text[length] != 0) {
            length++;
        }
        return new String(text, 0, length);
    }

    /**
     * A value of 0 marks a hill as open; writing into the returned array unlocks a hill in the
     * running game.
     */
    private short[] locks() throws Exception {
        return (short[]) phone.get("TextBuffer", "stageLocked");
    }

    /** From row 0, column 0 of the name grid to the done cell (row 3, column 10). */
    private void done() throws Exception {
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.LEFT);
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
    }

    /**
     * A hill starts on its briefing screen; Fire leaves it for the two rounds.
     */
    private void playHill(boolean good) throws Exception {
        assertEquals(GameScreensIds.BRIEFING, screen());
        phone.press(Phone.FIRE);
        playRounds(good);
    }

    private void playRounds(boolean good) throws Exception {
        // Each round ends on the round result screen, and Fire moves on from it.
        for (int round = 0; round < 2; round++) {
            phone.jump(good);
            assertEquals(GameScreensIds.ROUND_RESULT, screen());
            phone.press(Phone.FIRE);
        }
    }

    @Test
    public void singlePlayerNameBriefingRoundsRankingAndQualification() throws Exception {
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.NAME_ENTRY, screen());
        // nameEntry holds the index of the cursor's sprite slot, read through sprite() below.
        int cursor = phone.getInt("GameScreens", "nameEntry");
        // Ten Fires enter ten letters, filling the name.
        phone.press(Phone.FIRE, 10);
        assertEquals("AAAAAAAAAA", buffer("GameScreens", "nameBuffers", 0));
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.LEFT, 2);
        // Columns and rows are 9 pixels apart, so column 9, row 3 sits at 14 + 81 = 95 and 66 + 27
        // = 93.
        assertEquals("the cursor sits on the delete cell", 14 + 9 * 9, phone.sprite(cursor, "offsetX"));
        assertEquals(66 + 3 * 9, phone.sprite(cursor, "offsetY"));
        phone.press(Phone.FIRE);
        assertEquals("at full length the last letter goes", "AAAAAAAAA_", buffer("GameScreens", "nameBuffers", 0));
        phone.press(Phone.FIRE);
        assertEquals("AAAAAAAA__", buffer("GameScreens", "nameBuffers", 0));
        // Right moves to the done cell in column 10, and two Fires confirm the name.
        phone.press(Phone.RIGHT);
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
        // The name is stored without the underscores that mark empty places.
        assertEquals("AAAAAAAA", buffer("TextBuffer", "pages", 0));
        assertEquals(GameScreensIds.BRIEFING, screen());
        int first = phone.getInt("GameScreens", "firstEntryIndex");
        assertEquals("075M", 40, phone.sprite(first, "resourceId"));
        // The weather icon is the fourth sprite of the briefing, and its resource id minus 55
        // gives a weather from 0 to 4.
        int weather = phone.sprite(first + 3, "resourceId") - 55;
        assertTrue(weather >= 0 && weather <= 4);
        assertEquals("wind comes with the weather", weather == 0, phone.getInt("GameLogic", "frameLimit") == 0);
        playHill(true);
        assertEquals(GameScreensIds.RANKING, screen());
        // Five rows, for the player and four opponents, of three sprites each make 15 sprites of
        // kind 13.
        assertEquals("rank, name and score of the player and four opponents", 15, count(13));
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.QUALIFICATION, screen());
        // shakeTimer reads 1 here for a player who qualified and 0 for one who did not, as the
        // next test shows.
        assertEquals(1, phone.getInt("GameLogic", "shakeTimer"));
        assertEquals("the next hill opens", 0, locks()[1]);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.BRIEFING, screen());
        assertEquals(1, phone.getInt("TextBuffer", "currentStage"));
    }

    /**
     * Counts the sprites of a kind over the first 250 pool slots.
     */
    private int count(int kind) throws Exception {
        int n = 0;
        for (int i = 0; i < 250; i++) {
            if (phone.sprite(i, "kind") == kind) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void notQualifiedEndsTheGame() throws Exception {
        // Round timing does not matter here, because jump(false) presses no keys.
        phone.fast();
        phone.press(Phone.FIRE);
        phone.press(Phone.CANCEL);
        assertEquals("Cancel leaves the name entry", GameScreensIds.MAIN_MENU, screen());
        phone.press(Phone.FIRE);
        done();
        assertEquals("an empty name takes the default", "UNKNOWN", buffer("TextBuffer", "pages", 0));
        // Rounds played with no keys score too little to qualify.
        playHill(false);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.QUALIFICATION, screen());
        assertEquals(0, phone.getInt("GameLogic", "shakeTimer"));
        // Bit 64 clear in a sprite's flags means it is shown.
        assertEquals("GAME OVER shows", 0, phone.sprite(phone.getInt("GameScreens", "firstEntryIndex") + 2, "flags") & 64);
        assertEquals("hill 1 stays locked", 1, locks()[1]);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
    }

    @Test
    public void lastHillEndsInStandingsWithMedalAndHighScore() throws Exception {
        phone.press(Phone.FIRE);
        // The stage is set while the name entry is open, so the game started by done() begins on
        // hill 4, which is unlocked first.
        phone.set("TextBuffer", "currentStage", (short) 4);
        locks()[4] = 0;
        done();
        phone.press(Phone.FIRE);
        phone.await("SaveData", "state", 3);
        ((int[][]) phone.get("TextBuffer", "pageCountsC"))[0][0] = 5000;
        playRounds(true);
        assertEquals(GameScreensIds.STANDINGS, screen());
        int place = phone.getInt("GameLogic", "shakeTimer");
        assertTrue("an opponent's earlier hill puts him first", place > 0 && place < 3);
        // Medal sprites follow cursorEntry, one per place, and the medal's frame equals the place.
        int medal = phone.getInt("GameScreens", "cursorEntry") + place;
        assertEquals("the medal shows", 0, phone.sprite(medal, "flags") & 64);
        assertEquals(place, phone.sprite(medal, "frame"));
        int total = ((int[][]) phone.get("TextBuffer", "stageScores"))[0][4];
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.SCORES, screen());
        int[] scores = (int[]) phone.get("TextBuffer", "lineLengths");
        int row = 0;
        // The table is kept from high to low, so the first score not above the total is where the
        // player's entry sits.
        while (scores[row] > total) {
            row++;
        }
        assertEquals("the player's total, not the winner's", total, scores[row]);
        assertEquals("UNKNOWN", buffer("TextBuffer", "lines", row));
    }

    @Test
    public void multiPlayerPlaysEverySelectedHillForEachPlayer() throws Exception {
        phone.fast();
        locks()[2] = 0;
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.PLAYER_COUNT, screen());
        phone.press(Phone.LEFT);
        // Left from the default column reaches column 2, the four-player choice; Right returns one
        // column, which gives two players.
        assertEquals("four players", 2, phone.getInt("GameScreens", "selectedColumn"));
        phone.press(Phone.RIGHT);
        phone.press(Phone.FIRE);
        assertEquals(2, phone.getInt("TextBuffer", "playerCount"));
        // Row 1 of nameBuffers shows which player is naming, P1 and then P2.
        assertEquals("P1:", buffer("GameScreens", "nameBuffers", 1));
        phone.press(Phone.FIRE);
        done();
        assertEquals("P2:", buffer("GameScreens", "nameBuffers", 1));
        done();
        assertEquals(GameScreensIds.SEVERAL_HILLS, screen());
        phone.press(Phone.FIRE);
        // With no hill selected, Fire leaves the screen as it is.
        assertEquals("no hill selected: nothing starts", GameScreensIds.SEVERAL_HILLS, screen());
        phone.press(Phone.RIGHT);
        phone.press(Phone.DOWN);
        phone.press(Phone.RIGHT);
        phone.press(Phone.DOWN);
        phone.press(Phone.LEFT);
        // After the moves, hills 0 and 2 are selected; hill 1, still locked, is not selected even
        // though the cursor passed over it.
        assertArrayEquals("a locked hill is not selected", new short[] {1, 0, 1, 0, 0}, (short[]) phone.get("TextBuffer", "stageSelected"));
        phone.press(Phone.FIRE);
        // The selected hills run in order, each player plays both rounds in turn, and each round's
        // result screen needs one Fire.
        for (int hill : new int[] {0, 2}) {
            assertEquals(hill, phone.getInt("TextBuffer", "currentStage"));
            assertEquals(GameScreensIds.BRIEFING, screen());
            phone.press(Phone.FIRE);
            for (int player = 0; player < 2; player++) {
                for (int round = 0; round < 2; round++) {
                    assertEquals(player, phone.getInt("TextBuffer", "currentPlayer"));
                    assertEquals(round, phone.getInt("TextBuffer", "currentRound"));
                    phone.jump(false);
                    phone.press(Phone.FIRE);
                }
            }
            // The ranking comes between the selected hills, and the final standings come after the
            // last one.
            if (hill == 0) {
                assertEquals("hill 1 is skipped after the ranking", GameScreensIds.RANKING, screen());
                phone.press(Phone.FIRE);
            }
        }
        assertEquals(GameScreensIds.STANDINGS, screen());
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
    }

    @Test
    public void practiceStartsOnlyOpenHillsAndAsksToTryAgain() throws Exception {
        phone.fast();
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.ONE_HILL, screen());
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals("hill 1 is locked", GameScreensIds.ONE_HILL, screen());
        // Three more Downs bring the cursor to the last hill and scroll the list by one row.
        phone.press(Phone.DOWN, 3);
        assertEquals("the list scrolled", 1, phone.getInt("GameScreens", "scrollOffset"));
        // One more Down wraps the choice back to the first hill, which is open.
        phone.press(Phone.DOWN);
        assertEquals(0, phone.getInt("GameScreens", "choice"));
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
        phone.jump(false);
        // After a practice jump, resource 166 on the cursor entry asks whether to jump again.
        assertEquals("JUMP RESULT", 166, phone.sprite(phone.getInt("GameScreens", "cursorEntry"), "resourceId"));
        phone.press(Phone.FIRE);
        phone.jump(false);
        // Right moves to the answer that ends practice, which returns to the main menu.
        phone.press(Phone.RIGHT);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
        assertEquals(1, phone.getInt("SaveData", "state"));
    }

    @Test
    public void inGameMenuResumesSavesOpensSettingsAndHelpAndLeaves() throws Exception {
        phone.fast();
        phone.press(Phone.FIRE);
        done();
        phone.press(Phone.FIRE);
        phone.await("SaveData", "state", 3);
        phone.press(Phone.CANCEL);
        assertEquals(GameScreensIds.IN_GAME_MENU, screen());
        // Position when the in-game menu opens, to show the jump stays paused while the settings
        // and help screens are visited.
        int frozen = phone.getInt("GameLogic", "posX");
        phone.press(Phone.DOWN, 2);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.SETTINGS, screen());
        phone.press(Phone.DOWN, 2);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.IN_GAME_MENU, screen());
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.HELP, screen());
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.IN_GAME_MENU, screen());
        assertEquals(frozen, phone.getInt("GameLogic", "posX"));
        phone.press(Phone.FIRE);
        // The first entry resumes the round.
        assertEquals("resumed", 3, phone.getInt("SaveData", "state"));
        phone.press(Phone.CANCEL);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        // The second entry saves the game and marks it as in progress.
        assertEquals("saved", 1, phone.getInt("TextBuffer", "gameInProgress"));
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.MAIN_MENU, screen());
        phone.press(Phone.FIRE);
        // With a saved game, starting a new one first asks whether to replace it.
        assertEquals(GameScreensIds.REPLACE_QUESTION, screen());
        phone.press(Phone.FIRE);
        // Fire on the default answer is no: the menu returns and the saved game stays.
        assertEquals("no keeps the game", GameScreensIds.MAIN_MENU, screen());
        assertEquals(1, phone.getInt("TextBuffer", "gameInProgress"));
        phone.press(Phone.DOWN, 2);
        phone.press(Phone.FIRE);
        // Continue, two rows down, resumes the saved round.
        assertEquals("continue goes on with the saved game", 3, phone.getInt("SaveData", "state"));
        phone.press(Phone.CANCEL);
        phone.press(Phone.DOWN, 4);
        phone.press(Phone.FIRE);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals(GameScreensIds.REPLACE_QUESTION, screen());
        // Left moves to yes, which drops the saved game and goes on to choose the players.
        phone.press(Phone.LEFT);
        phone.press(Phone.FIRE);
        assertEquals("yes asks for the players", GameScreensIds.PLAYER_COUNT, screen());
        assertEquals(0, phone.getInt("TextBuffer", "gameInProgress"));
    }
}
