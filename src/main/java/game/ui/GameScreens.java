package game.ui;

import app.resources.ResourceEntry;
import app.sprite.SpriteManager;
import app.text.TextBuffer;
import audio.SoundManager;
import config.GameConfig;
import game.constants.GameConstants;
import game.logic.GameLogic;
import game.stage.StageSequencer;
import layout.SpriteLayout;
import resource.ResourceUtils;
import storage.SaveData;

/**
 * State machine for the menus and the screens around a game. Each runState call advances the
 * current screen by one step: stateStep 0 builds the screen's sprites, later steps read
 * pendingKey, and setState starts another screen from step 0.
 */
public class GameScreens {

    /* screen-state ids */

    /** no screen */
    public static byte STATE_NONE = 0;
    /** splash image, leaves after three seconds */
    public static byte STATE_INTRO = 1;
    /** title image, leaves on any key */
    public static byte STATE_TITLE = 2;
    /** main menu */
    public static byte STATE_MAIN_MENU = 3;
    /** player name entry on a character grid */
    public static byte STATE_LEVEL_SELECT = 4;
    /** number of players selection */
    public static byte STATE_OPTIONS = 5;
    /** selection of a single stage */
    public static byte STATE_PLAY = 6;
    /** selection of several stages */
    public static byte STATE_PAUSE = 7;
    /** stage briefing */
    public static byte STATE_RESULTS = 8;
    /** high score table */
    public static byte STATE_SCORE = 9;
    /** setting toggles */
    public static byte STATE_SETTINGS = 10;
    /** help text list */
    public static byte STATE_CREDITS = 11;
    /** scrolling list of nine info lines */
    public static byte STATE_NAME_ENTRY = 12;
    /** result of a round */
    public static byte STATE_HIGH_SCORES = 13;
    /** in-game menu */
    public static byte STATE_LOAD = 14;
    /** ranking of a stage */
    public static byte STATE_SAVE = 15;
    /** qualification outcome */
    public static byte STATE_CONFIRM = 16;
    /** final standings */
    public static byte STATE_EXIT = 17;
    /** yes/no question before a running game is replaced */
    public static byte STATE_QUIT = 18;

    /** set when the player chooses to exit */
    public static boolean finished = false;

    /** time the splash image appeared, in milliseconds */
    public static long startTime;
    /**
     * One of the STATE_ ids. runState does nothing for values without a branch, such as
     * STATE_NONE.
     */
    public static int currentState;
    public static int previousState;
    /**
     * Step within the current screen. setState resets it to 0, so the next call builds the screen
     * again.
     */
    public static int stateStep;
    /**
     * The single queued key, with 0 meaning none. A request method overwrites a key not yet used,
     * and handlers clear a key once they act on it.
     */
    public static int pendingKey;
    public static int pressCount;
    /**
     * Index of the first visible row of a scrolling list.
     */
    public static int scrollOffset;
    public static int selectedIndex;
    /**
     * Cursor row for navigateDown, or scroll position for navigateUp.
     */
    public static int cursorRow;
    public static int selectedColumn;
    public static int selectedRow;
    /**
     * Write position in nameBuffers[0]. It is held at 9 at most, so at most ten characters are
     * typed.
     */
    public static int typedLength;
    /**
     * Player whose name is being entered, counted from 0. setState leaves it unchanged.
     */
    public static int slot;
    public static int choice;

    /** sprite index of the first menu entry in the current screen */
    public static int firstEntryIndex;

    /** index of the cursor highlight sprite */
    public static int cursorEntry;

    /** index of the "more entries below" hint sprite */
    public static int keyEntry;

    /** index of the "more entries above" hint sprite */
    public static int scrollEntry;

    /** index of the screen's marker sprites (stage markers, input cursor) */
    public static int nameEntry;

    /** index of the first sprite freed when an overlay screen closes */
    public static int listEntry;
    public static int[] levelScores = {0, 0, 0, 0, 0};
    /**
     * For each row of the ranked table, the nameBuffers index holding that row's name.
     */
    public static int[] levelOrder = {0, 0, 0, 0, 0};

    /** worst place per stage that still qualifies */
    public static int[] levelRanks = {2, 2, 1, 1, 0};
    /**
     * Mode to start once runReplaceQuestion is answered yes: SaveData.MODE_SINGLE or MODE_MULTI.
     */
    public static int pendingState;

    /** text buffers for sprites showing names and numbers — 20 buffers, 18 chars each */
    public static char nameBuffers[][] = new char[20][18];

    /* forget the previous state */
    public static final void clearPendingInput() {
        previousState = 0;
    }

    /* save current state to previous, switch to new state */
    public static final void setState(int newState) {
        // Only the screen variables are reset. slot, pendingState and the sprite indexes carry
        // over into the next screen.
        previousState = currentState;
        currentState = newState;

        /* reset step counter and input for new state */
        stateStep = 0;
        pendingKey = 0;
        pressCount = 0;
        scrollOffset = 0;
        cursorRow = 0;

        /* reset selection indices and choice */
        selectedIndex = 0;
        selectedColumn = 0;
        selectedRow = 0;
        typedLength = 0;
        choice = 0;
    }

    /* dispatch current state to the corresponding handler */
    public static final void runState() {
        // STATE_PLAY and STATE_PAUSE share runStageSelect; currentState chooses between one
        // stage and several. The literals 39 and 38 must match those tested in runTimedState.
        if (currentState == STATE_INTRO) {
            runTimedState(39, 6, 12);
        } else if (currentState == STATE_TITLE) {
            runTimedState(38, 0, 0);
        } else if (currentState == STATE_MAIN_MENU) {
            runMainMenu();
        } else if (currentState == STATE_LEVEL_SELECT) {
            runNameEntry();
        } else if (currentState == STATE_OPTIONS) {
            runPlayerCount();
        } else if (currentState == STATE_PLAY) {
            runStageSelect();
        } else if (currentState == STATE_PAUSE) {
            runStageSelect();
        } else if (currentState == STATE_RESULTS) {
            runBriefing();
        } else if (currentState == STATE_SCORE) {
            runHighScores();
        } else if (currentState == STATE_SETTINGS) {
            runSettings();
        } else if (currentState == STATE_CREDITS) {
            runHelp();
        } else if (currentState == STATE_NAME_ENTRY) {
            runCredits();
        } else if (currentState == STATE_HIGH_SCORES) {
            runRoundResult();
        } else if (currentState == STATE_LOAD) {
            runGameMenu();
        } else if (currentState == STATE_SAVE) {
            runRanking();
        } else if (currentState == STATE_CONFIRM) {
            runQualification();
        } else if (currentState == STATE_EXIT) {
            runStandings();
        } else if (currentState == STATE_QUIT) {
            runReplaceQuestion();
        }
    }

    /* wrap selection index around menu bounds */
    public static final int wrapSelection(int maxItems) {
        // KEY_NEXT steps forward and KEY_PREVIOUS back, both wrapping; any other key stays in
        // pendingKey. With 11 items, forward from 10 gives 0 and back from 0 gives 10.
        if (pendingKey == SaveData.KEY_NEXT) {
            selectedIndex++;
            if (selectedIndex >= maxItems) {
                selectedIndex = 0;
            }
            pendingKey = 0;
        } else if (pendingKey == SaveData.KEY_PREVIOUS) {
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = maxItems - 1;
            }
            pendingKey = 0;
        }
        return selectedIndex;
    }

    /* main menu */
    public static final void runMainMenu() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) { 
            sl.addTextLabels();
            sl.addDialogItems(); 
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_15);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);

            stateStep = 1;
        }
        // Not an else, so step 0 falls straight into step 1 in the same call. The old entry loses
        // its highlight before navigateDown changes choice.
        if (stateStep == 1) {

            /* remove highlight from old entry */
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0;

            /* wrap selection with scroll (9 entries) */
            choice = navigateDown(9, GameConfig.mainMenuVisible, GameConfig.mainMenuSpacing);

            /* highlight the selected entry */
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0xF00;

            /* move the cursor sprite to the selected item */
            highlightItem(choice);
            if (pendingKey == SaveData.KEY_CONFIRM) {

                /* continuing needs a running game */
                if (choice == 2 && TextBuffer.gameInProgress == 0) {
                    return;
                }
                stateStep = 2;
            }
            return;
        }

        /* handle confirmed menu selection */
        if (stateStep == 2) {

            /* stop sounds before state transition */
            SoundManager.silenceSounds();
            SpriteManager.clearAll();

            /* single-player game, asks first if a game is running */
            if (choice == 0) {
                if (TextBuffer.gameInProgress == 0) {
                    // A gameMode of SaveData.MODE_SINGLE marks a single-player game,
                    // SaveData.MODE_MULTI a multi-player game and SaveData.MODE_PRACTICE free stage
                    // selection. Later screens branch on these values.
                    TextBuffer.gameMode = (short) SaveData.MODE_SINGLE;
                    TextBuffer.playerCount = 1;
                    TextBuffer.currentStage = 0;
                    slot = 0;
                    setState(STATE_LEVEL_SELECT);
                } else {
                    // With a game running, the mode waits in pendingState as runReplaceQuestion asks
                    // first.
                    pendingState = SaveData.MODE_SINGLE;
                    setState(STATE_QUIT);
                }
            }

            /* multi-player game, asks first if a game is running */
            if (choice == 1) {
                if (TextBuffer.gameInProgress == 0) {
                    TextBuffer.gameMode = (short) SaveData.MODE_MULTI;
                    TextBuffer.currentStage = 0;
                    slot = 0;
                    setState(STATE_OPTIONS);
                } else {
                    pendingState = SaveData.MODE_MULTI;
                    setState(STATE_QUIT);
                }
            }

            /* continue the running game */
            if (choice == 2) {
                SaveData.backupState();
                SaveData.refreshScreens();
                // Continuing does not call setState; the game goes on through SaveData.state.
                SaveData.state = SaveData.STEP_JUMP;
            }

            /* free stage selection */
            if (choice == 3) {
                SaveData.backupState();
                TextBuffer.gameMode = (short) SaveData.MODE_PRACTICE;
                setState(STATE_PLAY);
            }

            /* high scores */
            if (choice == 4) {
                setState(STATE_SCORE);
            }

            /* settings */
            if (choice == 5) {
                setState(STATE_SETTINGS);
            }

            /* help */
            if (choice == 6) {
                setState(STATE_CREDITS);
            }

            /* info list */
            if (choice == 7) {
                setState(STATE_NAME_ENTRY);
            }

            /* exit game */
            if (choice == 8) {
                SaveData.saveToStore(false);
                finished = true;
            }
        }
        sl = null;
    }

    /* player name entry on a character grid */
    public static final void runNameEntry() {
        SpriteLayout sl = new SpriteLayout();
        char[] gridChars = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '\u00c4', '\u00d6',
                '\u00dc', ' ', '!', '.', '<', '@', '\0', '\0'};
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addNameEntryItems();
            nameEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_18);
            ResourceUtils.copyString(nameBuffers[0], GameConstants.LABEL_TEXTS[GameConstants.NAME_BLANK]);
            // Index 1 of this label then receives the player number: slot + 49 is the character
            // '1' for slot 0 and '4' for slot 3.
            ResourceUtils.copyString(nameBuffers[1], GameConstants.LABEL_TEXTS[GameConstants.PLAYER_1_LABEL]);

            /* player number after the label */
            nameBuffers[1][1] = (char) (slot + 49);

            /* first player: clear all stored names */
            if (slot == 0) {
                int i;
                for (i = 0; i < 4; i++) {
                    int j;
                    for (j = 0; j < 16; j++) {
                        TextBuffer.pages[i][j] = '\0';
                    }
                }
            }
            stateStep = 1;
        } else if (stateStep == 1) {

            /* 11 columns, 4 rows */
            selectedColumn = wrapSelection(11);
            // Columns move with KEY_NEXT and KEY_PREVIOUS through wrapSelection, and rows with
            // KEY_CURSOR_DOWN and KEY_CURSOR_UP through navigateDown. With all four rows visible,
            // navigateDown only wraps the row. The cell index is row * 11 + column: 0 to 41 are
            // characters, 42 deletes and 43 finishes, so the two '\0' cells of gridChars are never
            // reached.
            selectedRow = navigateDown(4, 4, 12);
            SpriteManager.setScreenPosition(nameEntry, (SpriteManager.sprites[nameEntry].baseX >> 16) + selectedColumn * GameConfig.gridCellWidth, (SpriteManager.sprites[nameEntry].baseY >> 16) + selectedRow * GameConfig.gridCellHeight);
            if (pendingKey == SaveData.KEY_CONFIRM) {
                int index = selectedRow * 11 + selectedColumn;
                char ch = gridChars[index];
                if (index < 42) {

                    /* append the character; once full the last one is replaced */
                    nameBuffers[0][typedLength] = ch;
                    typedLength++;
                    if (typedLength >= 9) {
                        typedLength = 9;
                    }
                } else if (index == 42) {

                    /* delete the last character */
                    if (typedLength == 9) {
                        // At length 9, index 9 decides what is deleted. After nine characters
                        // ("ABCDEFGHI_") index 9 still holds '_', so the cursor steps back and
                        // index 8 is blanked. After ten ("ABCDEFGHIJ") only index 9 is blanked and
                        // typedLength stays 9.
                        if (nameBuffers[0][typedLength] == '_') {
                            typedLength--;
                        }
                        nameBuffers[0][typedLength] = '_';
                    } else {
                        if (typedLength > 0) {
                            typedLength--;
                        }
                        nameBuffers[0][typedLength] = '_';
                    }
                } else if (index == 43) {

                    /* done: store the typed name, or the default one if empty */
                    int i;
                    for (i = 0; i < 10; i++) {
                        char c = nameBuffers[0][i];
                        if (c == '_') {
                            break;
                        }
                        TextBuffer.pages[slot][i] = c;
                    }
                    if (i == 0) {
                        ResourceUtils.copyString(TextBuffer.pages[slot], GameConstants.LABEL_TEXTS[GameConstants.UNKNOWN]);
                    } else {
                        TextBuffer.pages[slot][i] = '\0';
                    }
                    int doneEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_19);
                    SpriteManager.sprites[doneEntry].speedX = 0xF00;
                    SpriteManager.hide(nameEntry);
                    stateStep = 2;
                }
                pendingKey = 0;
            }
        } else if (stateStep == 2) {
            if (pendingKey == SaveData.KEY_CONFIRM) {
                pendingKey = 0;
                stateStep = 3;
            }
        } else if (stateStep == 3) {

            /* next player's name, then stage selection */
            SpriteManager.clearAll();
            slot++;
            // slot survives setState, so entering this state again asks for the next player's
            // name. Step 0 clears the stored names only when slot is 0.
            if (slot < TextBuffer.playerCount) {
                setState(STATE_LEVEL_SELECT);
            } else if (TextBuffer.gameMode == SaveData.MODE_SINGLE) {
                setState(STATE_RESULTS);
            } else {
                setState(STATE_PAUSE);
            }
        } else if (stateStep == 4) {

            /* back */
            slot = 0;
            SpriteManager.clearAll();
            if (TextBuffer.gameMode == SaveData.MODE_SINGLE) {
                setState(STATE_MAIN_MENU);
            } else {
                setState(STATE_OPTIONS);
            }
        }
        // Back is checked after the step has run, so it takes effect on the next call. Step 4
        // resets slot, so name entry starts again from the first player and clears all names.
        if ((stateStep == 1 || stateStep == 2) && pendingKey == SaveData.KEY_BACK) {
            stateStep = 4;
        }
        sl = null;
    }

    /* number of players selection (2 to 4) */
    public static final void runPlayerCount() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addPlayerCountItems();
            nameEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_18);
            stateStep = 1;
        } else if (stateStep == 1) {
            // Three columns 16 pixels apart map to two to four players; column 2 gives 4.
            selectedColumn = wrapSelection(3);
            SpriteManager.setScreenPosition(nameEntry, (SpriteManager.sprites[nameEntry].baseX >> 16) + selectedColumn * 16, -1);
            if (pendingKey == SaveData.KEY_CONFIRM) {
                TextBuffer.playerCount = (short) (selectedColumn + 2);
                stateStep = 2;
            }
            if (pendingKey == SaveData.KEY_BACK) {
                stateStep = 3;
            }
        } else if (stateStep == 2) {
            SpriteManager.clearAll();
            setState(STATE_LEVEL_SELECT);
        } else if (stateStep == 3) {
            SpriteManager.clearAll();
            setState(STATE_MAIN_MENU);
        }
        sl = null;
    }

    /* stage selection: one stage (STATE_PLAY) or several (STATE_PAUSE) */
    public static final void runStageSelect() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) { 
            // Acquired on entry; step 3 releases it.
            ResourceEntry.acquire(SpriteManager.SPRITE_TYPE_ALT_50);
            sl.addTextLabels();
            sl.addListItems();

            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);
            
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_20);
            nameEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_21);

            /* marker image per stage: open or locked */
            int i;
            for (i = 0; i < StageSequencer.STAGE_COUNT; i++) {
                if (TextBuffer.stageLocked[i] == 0) {
                    // Open stages get the ALT_49 image and locked ones ALT_50. Step 1 hides ALT_49
                    // markers unless they serve as selection marks.
                    SpriteManager.sprites[nameEntry + i].resourceId = (short) SpriteManager.SPRITE_TYPE_ALT_49;
                } else {
                    SpriteManager.sprites[nameEntry + i].resourceId = (short) SpriteManager.SPRITE_TYPE_ALT_50;
                }
            }

            /* several stages: start with none selected */
            if (currentState == STATE_PAUSE) {
                int j;
                for (j = 0; j < StageSequencer.STAGE_COUNT; j++) {
                    TextBuffer.stageSelected[j] = 0;
                }
            } else {

                /* one stage: hide the entry after the last stage */
                int index;
                // i still equals StageSequencer.STAGE_COUNT from the marker loop above, so the
                // entry hidden here is the one right after the last stage. Moving that loop or
                // reusing i in between changes which entry is hidden.
                index = firstEntryIndex + i;
                SpriteManager.sprites[index].flags |= SpriteManager.FLAG_HIDDEN;
            }
            stateStep = 1;
        }
        if (stateStep == 1) {

            /* remove highlight from old item */
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0;

            /* wrap selection through the stage list */
            choice = navigateDown(StageSequencer.STAGE_COUNT, GameConfig.stageListVisible, GameConfig.stageListSpacing);

            /* highlight the selected item */
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0xF00;
            int i;
            for (i = 0; i < StageSequencer.STAGE_COUNT; i++) {
                // A row at or below the window's end is forced hidden. A row inside the window
                // copies its entry's hidden flag, which shiftItemsDown sets for rows scrolled off
                // the top.
                int hidden;

                /* hide if below visible window */
                if (i < GameConfig.stageListVisible + scrollOffset) {
                    hidden = SpriteManager.sprites[firstEntryIndex + i].flags & SpriteManager.FLAG_HIDDEN;
                } else {
                    hidden = SpriteManager.FLAG_HIDDEN;
                }

                /* scroll the per-stage sprites with the list */
                SpriteManager.sprites[cursorEntry + i].offsetY = (short) ((SpriteManager.sprites[cursorEntry + i].baseY >> 16) - scrollOffset * GameConfig.stageListSpacing);
                // y is computed from baseY on every call rather than shifted, so these sprites
                // stay level with their entries after any number of scroll steps. The sprite is
                // shown, then hidden again through its flags when its entry row is hidden.
                SpriteManager.show(cursorEntry + i);
                SpriteManager.sprites[cursorEntry + i].flags |= hidden;

                /* stage markers */
                SpriteManager.sprites[nameEntry + i].offsetY = (short) ((SpriteManager.sprites[nameEntry + i].baseY >> 16) - scrollOffset * GameConfig.stageListSpacing);
                if (SpriteManager.sprites[nameEntry + i].resourceId == SpriteManager.SPRITE_TYPE_ALT_49) {
                    SpriteManager.hide(nameEntry + i);

                    /* locked stage marker follows the entry's visibility */
                } else {
                    SpriteManager.show(nameEntry + i);
                    SpriteManager.sprites[nameEntry + i].flags |= hidden;
                }
                // In multi-stage selection, an open stage's marker doubles as the selection mark:
                // shown when the stage is selected, hidden otherwise.
                if ((currentState == STATE_PAUSE) && (TextBuffer.stageLocked[i] == 0) && (hidden != SpriteManager.FLAG_HIDDEN)) {
                    if (TextBuffer.stageSelected[i] == 0) {

                        /* hide if not selected */
                        SpriteManager.hide(nameEntry + i);
                    } else {

                        /* show selection marker */
                        SpriteManager.show(nameEntry + i);
                    }
                }
            }
            if (currentState == STATE_PAUSE) {

                /* toggle the selection of an open stage */
                if ((pendingKey == SaveData.KEY_PREVIOUS) || (pendingKey == SaveData.KEY_NEXT)) {
                    // Either horizontal key toggles the stage. The XOR flips stageSelected between
                    // 0 and 1, and locked stages cannot be selected.
                    if (TextBuffer.stageLocked[choice] == 0) {
                        TextBuffer.stageSelected[choice] ^= 1;
                    }

                    /* confirm: start with the first selected stage */
                } else if (pendingKey == SaveData.KEY_CONFIRM) {
                    // With no stage selected, confirm does nothing. The first selected stage
                    // becomes currentStage; later ones are found from stageSelected after each
                    // ranking.
                    for (i = 0; i < 5; i++) {
                        if (TextBuffer.stageSelected[i] != 0) {
                            TextBuffer.currentStage = (short) i;
                            stateStep = 2;
                            break;
                        }
                    }
                }

                /* one stage: start the selected stage if open */
            } else if (currentState == STATE_PLAY) {
                if (pendingKey == SaveData.KEY_CONFIRM) {
                    if (TextBuffer.stageLocked[choice] == 0) {
                        TextBuffer.currentStage = (short) choice;
                        stateStep = 2;
                    }
                }
            }

            /* back */
            if (pendingKey == SaveData.KEY_BACK) {
                stateStep = 3;
            }
            // Every key is used up here, whether it had an effect or not.
            pendingKey = 0;

            /* to the stage briefing */
        } else if (stateStep == 2) {
            SpriteManager.clearAll();
            setState(STATE_RESULTS);

            /* back to the main menu or to name entry */
        } else if (stateStep == 3) { 
            SoundManager.silenceSounds();
            SpriteManager.clearAll();

            /* release resource */
            ResourceEntry.release(SpriteManager.SPRITE_TYPE_ALT_50);
            if (currentState == STATE_PLAY) {
                setState(STATE_MAIN_MENU);
            } else {
                slot = 0;
                setState(STATE_LEVEL_SELECT);
            }
        }
        sl = null;
    }

    /* stage briefing */
    public static final void runBriefing() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addGridItems();

            /* show the sprites of the current stage */
            cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_20);
            if (cursorEntry != -1) {
                SpriteManager.show(cursorEntry + TextBuffer.currentStage);
            }
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_10);
            SpriteManager.show(firstEntryIndex + TextBuffer.currentStage);
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);

            /* texts of the current stage */
            SpriteManager.sprites[firstEntryIndex].resourceId = (short) (GameConstants.SIZE_075M + TextBuffer.currentStage);
            SpriteManager.sprites[firstEntryIndex + 1].resourceId = (short) (GameConstants.SIZE_294M + TextBuffer.currentStage);
            SpriteManager.sprites[firstEntryIndex + 2].resourceId = (short) (GameConstants.SCORE_172PTS + TextBuffer.currentStage);

            /* random condition 0..4 */
            int x = ResourceUtils.nextRandom() & 7;
            // nextRandom() & 7 gives 0 to 7, and 5, 6 and 7 fold onto 1, 2 and 3. Values 1 to 3
            // therefore come up with chance 2/8 each, and 0 and 4 with 1/8 each. A draw of 6
            // becomes 2.
            if (x > 4) {
                x -= 4;
            }
            SpriteManager.sprites[firstEntryIndex + 3].resourceId = (short) (GameConstants.WEATHER_SUNNY + x);
            SpriteManager.sprites[firstEntryIndex + 4].resourceId = (short) (GameConstants.RANK_3RD + TextBuffer.currentStage);

            /* frame limit grows with the condition, plus a random part */
            if (x == 0) {
                GameLogic.frameLimit = 0;
            } else {
                // Condition 0 gives a limit of 0. Otherwise the limit is 5 + 7x plus 0 to 31: x =
                // 1 gives 12 to 43, and x = 4 gives 33 to 64.
                GameLogic.frameLimit = (5 + x * 7) + (ResourceUtils.nextRandom() & 0x1F);
            }
            stateStep = 1;
            SoundManager.playSound(SoundManager.SOUND_THIRD);
            // Returning here means input is read only from the next call.
            return;
        }

        /* wait for confirm */
        if (stateStep == 1) {
            if (pendingKey == SaveData.KEY_CONFIRM) {
                if (TextBuffer.stageLocked[choice] == 0) {
                    stateStep = 2;
                }
            }
        } else if (stateStep == 2) {
            SoundManager.silenceSounds();
            SpriteManager.clearAll();

            /* new stage: start with the first player's first round */
            if (SaveData.state == SaveData.STEP_RESET) {
                TextBuffer.currentPlayer = 0;
                TextBuffer.currentRound = 0;
                SaveData.refreshScreens();
                SaveData.state = SaveData.STEP_JUMP;
            } else { 
                SaveData.state = SaveData.STEP_READ;
            }
        }
        sl = null;
    }

    /* high scores screen */
    public static final void runHighScores() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addScoreItems();

            /* rank numbers */
            int i;
            for (i = 0; i < 10; i++) {
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.rankColumnX, GameConfig.highScoreTop + i * GameConfig.highScoreSpacing, GameConfig.charWidth, 0, 0, 0, 0, 0, GameConstants.PLAYER_NUM_1 + i);
            }

            /* names */
            for (i = 0; i < 10; i++) {
                ResourceUtils.copyChars(nameBuffers[i], TextBuffer.lines[i]);
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.nameColumnX, GameConfig.highScoreTop + i * GameConfig.highScoreSpacing, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000 + i);
            }

            /* scores, right-aligned */
            for (i = 0; i < 10; i++) {
                // Row i's score goes into nameBuffers[10 + i] and is spawned with COMMAND_1000 +
                // 10 + i. Names pair buffer i with COMMAND_1000 + i, so both offsets must stay in
                // step.
                ResourceUtils.intToChars(TextBuffer.lineLengths[i], nameBuffers[10 + i], 10);
                // Right-aligns each score on scoreRightX. With scoreRightX 120 and charWidth 6, a
                // four-digit score starts at x = 96.
                int x = GameConfig.scoreRightX - ResourceUtils.charArrayLength(nameBuffers[10 + i]) * GameConfig.charWidth;
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, x, GameConfig.highScoreTop + i * GameConfig.highScoreSpacing, GameConfig.charWidth, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000 + i + 10);
            }
            // The indexes in step 1 assume this order: the ten rank numbers are the first
            // SPRITE_TYPE_13 sprites, then the ten names, then the ten scores. Step 1 reaches them
            // at firstEntryIndex + i, + 10 + i and + 20 + i.
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);

            /* cursor sprite on entry 4 */
            highlightItem(4);
            stateStep = 1;
        }
        if (stateStep == 1) {

            /* scroll through 10 entries */
            choice = navigateUp(10, GameConfig.highScoreVisible, GameConfig.highScoreSpacing);

            /* copy visibility of the first column to the other two */
            int i;
            for (i = 0; i < 10; i++) {
                SpriteManager.sprites[firstEntryIndex + i + 10].flags = SpriteManager.sprites[firstEntryIndex + i].flags;
                SpriteManager.sprites[firstEntryIndex + i + 20].flags = SpriteManager.sprites[firstEntryIndex + i].flags;

                /* mirror screen positions across columns */
                SpriteManager.sprites[firstEntryIndex + i + 10].offsetY = SpriteManager.sprites[firstEntryIndex + i].offsetY;
                SpriteManager.sprites[firstEntryIndex + i + 20].offsetY = SpriteManager.sprites[firstEntryIndex + i].offsetY;
            }
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }

            /* return to the main menu */
        } else if (stateStep == 2) {
            SpriteManager.clearAll();
            setState(STATE_MAIN_MENU);
        }
        sl = null;
    }

    /* setting toggles, from the main menu or the in-game menu */
    public static final void runSettings() {
        SpriteLayout sl = new SpriteLayout();
        /* background depends on where the screen was opened from */
        if (stateStep == 0) { 
            // SaveData.state STEP_OPEN means the screen was opened from the main menu and
            // STEP_WAIT from the in-game menu. Both the background and the exit in step 2 follow
            // this, and with any other value step 2 changes nothing.
            if (SaveData.state == SaveData.STEP_OPEN) {
                sl.addTextLabels();
            } else { 
                sl.addHighlight();
            }
            sl.addInfoItems();
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);

            /* cursor sprite on entry 5 */
            highlightItem(5);
            stateStep = 1;

            /* input: two toggles and back */
        } else if (stateStep == 1) {

            /* remove highlight from both toggles */
            SpriteManager.sprites[firstEntryIndex].speedX = 0;
            SpriteManager.sprites[firstEntryIndex + 1].speedX = 0;

            /* the back entry loses its highlight, a toggle keeps a dimmer one */
            if (choice == 2) {
                SpriteManager.sprites[firstEntryIndex + choice].speedX = 0;
            } else {
                SpriteManager.sprites[firstEntryIndex + choice].speedX = 2303;
            }

            /* change entry */
            choice = navigateDown(4, 4, 8);
            // navigateDown runs over four rows, but the screen has three entries. A forward step
            // from back lands on row 3, which still shows as back, and the next forward step wraps
            // to the first toggle.
            if (choice > 2) {
                choice = 2;
            }

            /* highlight the selected entry */
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0xF00;

            /* toggle options */
            if (pendingKey == SaveData.KEY_CONFIRM) {

                /* first toggle, applied to the sound output */
                if (choice == 0) {
                    // The XOR flips the value between 0 and 1, and syncSound applies the first
                    // toggle at once.
                    TextBuffer.pairCounts[0] ^= 1;
                    SoundManager.syncSound();
                }

                /* second toggle */
                if (choice == 1) {
                    TextBuffer.pairCounts[1] ^= 1;
                }

                /* back */
                if (choice == 2) {
                    stateStep = 2;
                }
                pendingKey = 0;
            }

            /* update on/off display for settings */
            SpriteManager.sprites[firstEntryIndex].resourceId = (short) (GameConstants.LABEL_OFF + TextBuffer.pairCounts[0]);
            // Value 0 shows the OFF text and value 1 the text id right after it.
            SpriteManager.sprites[firstEntryIndex + 1].resourceId = (short) (GameConstants.LABEL_OFF + TextBuffer.pairCounts[1]);

        } else if (stateStep == 2) {

            /* opened from the main menu */
            if (SaveData.state == SaveData.STEP_OPEN) {
                SpriteManager.clearAll();
                setState(STATE_MAIN_MENU);
            }

            /* opened from the in-game menu */
            if (SaveData.state == SaveData.STEP_WAIT) {
                selectCurrentItem();
                setState(STATE_LOAD);
            }
        }
        sl = null;
    }

    /* help text list */
    public static final void runHelp() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            if (SaveData.state == SaveData.STEP_OPEN) {
                sl.addTextLabels();
            } else {
                sl.addHighlight();
            }
            sl.addInstructionItems();
            int i;
            // The help lines run from CONTROLS_HEADER to EVENT_CODE_165 inclusive. navigateUp in
            // step 1 must get the same count, the difference plus one.
            for (i = 0; i <= GameConstants.EVENT_CODE_165 - GameConstants.CONTROLS_HEADER; i++) {
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.helpTextX, GameConfig.helpTop + i * GameConfig.helpSpacing, 0, 0, 0, 0, 0, 0, GameConstants.CONTROLS_HEADER + i);
            }
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);
            highlightItem(6);
            stateStep = 1;
        }
        if (stateStep == 1) {

            /* scroll through the help lines */
            choice = navigateUp(GameConstants.EVENT_CODE_165 - GameConstants.CONTROLS_HEADER + 1, GameConfig.helpVisible, GameConfig.helpSpacing);
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {

            /* opened from the main menu */
            if (SaveData.state == SaveData.STEP_OPEN) {
                SpriteManager.clearAll();
                setState(STATE_MAIN_MENU);
            }

            /* opened from the in-game menu */
            if (SaveData.state == SaveData.STEP_WAIT) {
                selectCurrentItem();
                setState(STATE_LOAD);
            }
        }
        sl = null;
    }

    /* scrolling list of nine info lines */
    public static final void runCredits() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addHelpItems();

            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);
            highlightItem(7);
            stateStep = 1;
        }
        if (stateStep == 1) {

            /* scroll through 9 entries */
            choice = navigateUp(9, GameConfig.infoVisible, GameConfig.infoSpacing);
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }

            /* return to the main menu */
        } else if (stateStep == 2) {
            SpriteManager.clearAll();
            setState(STATE_MAIN_MENU);
        }
        sl = null;
    }

    /* result of a round */
    public static final void runRoundResult() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addResultItems();
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_10);

            /* second round: also show the stage subtotal */
            if (TextBuffer.currentRound == 1) {
                SpriteManager.sprites[cursorEntry].resourceId = (short) GameConstants.RESULT_2ND_JUMP;
                // Only round 1 fills buffer 3 with the subtotal. In round 0, step 1 hides rows 3
                // and 8.
                ResourceUtils.intToChars(TextBuffer.pageCountsA[TextBuffer.currentPlayer][TextBuffer.currentStage], nameBuffers[3], 10);
            }
            // In free stage selection, entry 13 is hidden, the name buffer is emptied, and entries
            // 11 and 12 hold the two choices read in step 2.
            if (TextBuffer.gameMode == SaveData.MODE_PRACTICE) {
                SpriteManager.sprites[cursorEntry].resourceId = GameConstants.EVENT_CODE_166;
                SpriteManager.hide(firstEntryIndex + 13);
                nameBuffers[5][0] = '\0';

                /* move the rows up on short screens */
                if (GameConfig.screenHeight < 80) {
                    // On screens under 80 pixels high, label rows 0 to 2 and their values 5 to 7
                    // move up 8 pixels.
                    int i;
                    for (i = 0; i < 3; i++) {
                        SpriteManager.sprites[firstEntryIndex + i].offsetY -= 8;
                        SpriteManager.sprites[firstEntryIndex + i + 5].offsetY -= 8;
                    }
                }
            } else {
                SpriteManager.hide(firstEntryIndex + 10);
                SpriteManager.hide(firstEntryIndex + 11);
                SpriteManager.hide(firstEntryIndex + 12);
                ResourceUtils.copyChars(nameBuffers[5], TextBuffer.pages[TextBuffer.currentPlayer]);
            }
            ResourceUtils.intToChars(TextBuffer.shortPages[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound], nameBuffers[0], 10);
            ResourceUtils.appendString(nameBuffers[0], "M");
            ResourceUtils.intToChars(TextBuffer.intPagesA[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound], nameBuffers[1], 10);
            ResourceUtils.intToChars(TextBuffer.intPagesB[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound], nameBuffers[2], 10);
            ResourceUtils.intToChars(TextBuffer.stageScores[TextBuffer.currentPlayer][TextBuffer.currentStage], nameBuffers[4], 10);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);
            stateStep = 1;
        }
        if (stateStep == 1) {
            if (TextBuffer.gameMode == SaveData.MODE_PRACTICE) {

                /* choice between the two entries 11 and 12 */
                choice = wrapSelection(2);
                // choice 0 goes on through SaveData.STEP_READ; choice 1 saves and returns to the
                // main menu.
                SpriteManager.setRepeatX(firstEntryIndex + 11, 0);
                SpriteManager.setRepeatX(firstEntryIndex + 12, 0);
                SpriteManager.setRepeatX(firstEntryIndex + 11 + choice, 0xF00);
                SpriteManager.hide(firstEntryIndex + 4);
                SpriteManager.hide(firstEntryIndex + 9);
            } else {
                choice = navigateUp(5, GameConfig.resultVisible, GameConfig.resultSpacing);
            }

            /* copy the label column to the value column */
            int i;
            // Only the label column scrolls; the values five entries later copy its flags and y on
            // every call.
            for (i = 0; i < 5; i++) {
                SpriteManager.sprites[firstEntryIndex + i + 5].flags = SpriteManager.sprites[firstEntryIndex + i].flags;
                SpriteManager.sprites[firstEntryIndex + i + 5].offsetY = SpriteManager.sprites[firstEntryIndex + i].offsetY;
            }
            if (TextBuffer.currentRound == 0) {
                SpriteManager.hide(firstEntryIndex + 3);
                SpriteManager.hide(firstEntryIndex + 8);
            }
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {
            SpriteManager.clearAll();
            if (TextBuffer.gameMode == SaveData.MODE_PRACTICE) {
                if (choice == 0) {
                    SaveData.state = SaveData.STEP_READ;
                } else {
                    SaveData.restoreState();
                    setState(STATE_MAIN_MENU);
                    SaveData.state = SaveData.STEP_OPEN;
                }

                /* second round of the same player */
            } else if (TextBuffer.currentRound == 0) {
                // Each player plays two rounds: round 0 leads to round 1 of the same player, and
                // round 1 to the next player's round 0.
                TextBuffer.currentRound++;
                SaveData.refreshScreens();
                SaveData.state = SaveData.STEP_JUMP;
            } else {

                /* next player, or the stage ranking */
                TextBuffer.currentPlayer++;
                if (TextBuffer.currentPlayer < TextBuffer.playerCount) {
                    TextBuffer.currentRound = 0;
                    SaveData.refreshScreens();
                    SaveData.state = SaveData.STEP_JUMP;
                } else if (TextBuffer.gameMode != SaveData.MODE_SINGLE) {
                    int i;
                    // Skips forward over stages that are not selected. With currentStage 1 and
                    // stageSelected {0, 1, 0, 1, 0}, the loop stops at i = 2 because stage 3
                    // follows, so the ranking comes next. From stage 3 it runs on to i = 4, and
                    // the final standings follow directly, with no ranking for that last stage.
                    for (i = TextBuffer.currentStage; i < 4 && TextBuffer.stageSelected[i + 1] == 0; i++) {}
                    if (i < 4) {
                        setState(STATE_SAVE);
                    } else {
                        setState(STATE_EXIT);
                    }
                } else if (TextBuffer.currentStage < 4) {
                    setState(STATE_SAVE);
                } else {
                    setState(STATE_EXIT);
                }
            }
        }
        sl = null;
    }

    /* in-game menu (5 entries) */
    public static final void runGameMenu() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            // The game's sprites are hidden before the overlay is added, so only the menu shows.
            // Resume shows them again.
            setItemsVisible(false);
            sl.addHighlight();
            sl.addLevelItems();
            listEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_12);
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            stateStep = 1;
        } else if (stateStep == 1) {
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0;

            /* wrap selection with scroll (5 entries, 5 visible) */
            choice = navigateDown(5, 5, 12);
            SpriteManager.sprites[firstEntryIndex + choice].speedX = 0xF00;
            if (pendingKey == SaveData.KEY_CONFIRM) {

                /* entry 1 acts in place, except in free stage selection */
                if (choice == 1) {
                    // Entry 1 stores the game without leaving the menu; in free stage selection it
                    // does nothing. KEY_CONFIRM is cleared below so it does not repeat.
                    if (TextBuffer.gameMode != SaveData.MODE_PRACTICE) {
                        SaveData.backupState();
                        SaveData.saveToStore(false);
                    }
                } else {
                    stateStep = 2;
                }
                pendingKey = 0;
            }
        } else if (stateStep == 2) {
            // The overlay is freed on every exit. Settings and help then build on top of the
            // hidden game sprites and return here through their own selectCurrentItem call.
            selectCurrentItem();

            /* resume */
            if (choice == 0) {
                setItemsVisible(true);
                SaveData.state = SaveData.STEP_JUMP;
            }

            /* settings */
            if (choice == 2) {
                setState(STATE_SETTINGS);
            }

            /* help */
            if (choice == 3) {
                setState(STATE_CREDITS);
            }

            /* main menu */
            if (choice == 4) {
                SpriteManager.clearAll();
                // Free stage selection and a running game are saved before going to the main menu.
                if ((TextBuffer.gameMode == SaveData.MODE_PRACTICE) || (TextBuffer.gameInProgress != 0)) {
                    SaveData.restoreState();
                }

                setState(STATE_MAIN_MENU);
                SaveData.state = SaveData.STEP_OPEN;
            }
        }
        sl = null;
    }

    /* ranking of a stage */
    public static final void runRanking() {
        SpriteLayout sl = new SpriteLayout();
        int i;

        /* opponents' base score per stage */
        short[] expectedScore = {172, 180, 198, 211, 224};
        if (stateStep == 0) { 
            sl.addTextLabels();
            sl.addMessageItems();

            short numScores;
            if (TextBuffer.gameMode == SaveData.MODE_SINGLE) {
                levelScores[0] = TextBuffer.stageScores[0][TextBuffer.currentStage];
                // 128 lies outside the opponent indices 1 to 4. sortEntries moves levelOrder along
                // with levelScores, so afterwards the player's row can still be found by this
                // value.
                levelOrder[0] = 128;
                ResourceUtils.copyChars(nameBuffers[0], TextBuffer.pages[0]);
                numScores = 5;

                /* random opponent scores */
                for (i = 1; i < numScores; i++) {
                    // Each opponent scores the stage base minus 0 to 127: 45 to 172 on stage 0,
                    // and 97 to 224 on stage 4. opponentScores keeps the value for the final
                    // standings.
                    levelScores[i] = expectedScore[TextBuffer.currentStage] - (ResourceUtils.nextRandom() & 127);
                    TextBuffer.pageCountsC[i - 1][TextBuffer.currentStage] = levelScores[i];
                    levelOrder[i] = i;
                    ResourceUtils.copyChars(nameBuffers[i], TextBuffer.lines[i]);
                }
                sortEntries(numScores);

                /* whether the player's place qualifies */
                for (i = 0; i < numScores; i++) {
                    if (levelOrder[i] == 128) {
                        // Set back to 0 so the name sprite spawned for this row points at
                        // nameBuffers[0], which holds the player's name.
                        levelOrder[i] = 0;
                        // levelRanks holds the worst qualifying place, counted from 0. With {2, 2,
                        // 1, 1, 0}, stages 0 and 1 take the top three, stages 2 and 3 the top two,
                        // and stage 4 only first place. On stage 2 a player sorted to index 1
                        // qualifies and one at index 2 does not.
                        if (i > levelRanks[TextBuffer.currentStage]) {
                            GameLogic.shakeTimer = 0;
                            break;
                        }
                        GameLogic.shakeTimer = 1;
                        break;
                    }
                }

                /* multi-player: scores of all players */
            } else {
                numScores = TextBuffer.playerCount;
                for (i = 0; i < numScores; i++) {
                    levelScores[i] = TextBuffer.stageScores[i][TextBuffer.currentStage];
                    levelOrder[i] = i;
                    ResourceUtils.copyChars(nameBuffers[i], TextBuffer.pages[i]);
                }
                sortEntries(numScores);
            }
            int j;
            // Names use nameBuffers 0 to 4 and scores are written to 5 to 9, so at most five rows
            // fit. levelOrder picks the name for each sorted row.
            for (j = 0; j < numScores; j++) {

                /* rank number */
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.rankColumnX, GameConfig.rankingTop + j * GameConfig.resultSpacing, GameConfig.charWidth, 0, 0, 0, 0, 0, GameConstants.PLAYER_NUM_1 + j);

                /* name in sorted order */
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.nameColumnX, GameConfig.rankingTop + j * GameConfig.resultSpacing, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000 + levelOrder[j]);

                /* score, right-aligned */
                ResourceUtils.intToChars(levelScores[j], nameBuffers[5 + j], 10);
                int x = GameConfig.scoreRightX - ResourceUtils.charArrayLength(nameBuffers[5 + j]) * GameConfig.charWidth;
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, x, GameConfig.rankingTop + j * GameConfig.resultSpacing, GameConfig.charWidth, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000 + 5 + j);
            }
            stateStep = 1;
        } else if (stateStep == 1) {
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {
            SpriteManager.clearAll();

            /* multi-player: next selected stage, or the final standings */
            if (TextBuffer.gameMode != SaveData.MODE_SINGLE) {
                // Looks for the next selected stage after the current one. With none, i ends at 4
                // or above and the final standings follow.
                for (i = TextBuffer.currentStage; i < 4; i++) {
                    if (TextBuffer.stageSelected[i + 1] != 0) {
                        TextBuffer.currentStage = (short) (i + 1);
                        setState(STATE_RESULTS);
                        break;
                    }
                }
                if (i >= 4) {
                    setState(STATE_EXIT);
                }
            } else {
                setState(STATE_CONFIRM);
            }
        }
        sl = null;
    }

    /* qualification outcome after a single-player stage */
    public static final void runQualification() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addPromptItems();
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);

            /* not qualified */
            if (GameLogic.shakeTimer == 0) {
                // runRanking left shakeTimer at 0 for a place that does not qualify. Two texts
                // are replaced and entry 2 is shown.
                SpriteManager.sprites[firstEntryIndex].resourceId = GameConstants.EVENT_CODE_174;
                SpriteManager.sprites[firstEntryIndex + 1].resourceId = GameConstants.EVENT_CODE_175;
                SpriteManager.show(firstEntryIndex + 2);

                /* qualified: open the next stage */
            } else {
                TextBuffer.currentStage++;
                // currentStage is at most 3 here, because runRoundResult sends a single player to
                // the ranking only while it is below 4. The stage opened here is therefore at most
                // stage 4.
                TextBuffer.stageLocked[TextBuffer.currentStage] = 0;
            }
            stateStep = 1;
        } else if (stateStep == 1) {
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {
            SpriteManager.clearAll();

            /* game over: back to the main menu */
            if (GameLogic.shakeTimer == 0) {
                SaveData.restoreState();

                setState(STATE_MAIN_MENU);
                SaveData.state = SaveData.STEP_OPEN;

            /* on to the next stage briefing */
            } else {
                setState(STATE_RESULTS);
            }
        }
        sl = null;
    }

    /* final standings */
    public static final void runStandings() {
        int[] totals = {0,0,0,0,0};
        SpriteLayout sl = new SpriteLayout();
        int i;

        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addPageItems();

            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_22);
            keyEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_16);
            scrollEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_17);

            /* sum the scores of all stages */
            for(i=0; i<5; i++)
                totals[i] = 0;
            short numScores;
            if (TextBuffer.gameMode == SaveData.MODE_SINGLE) {

                /* the player and the four opponents */
                for (i = 0; i < 5; i++) {
                    totals[0] += TextBuffer.stageScores[0][i];
                    int j;

                    for (j = 0; j < 4; j++) {
                        totals[1 + j] += TextBuffer.pageCountsC[j][i];
                    }
                }
                levelScores[0] = totals[0];
                // Same 128 marker as in runRanking, used to find the player after sorting.
                levelOrder[0] = 128;
                ResourceUtils.copyChars(nameBuffers[0], TextBuffer.pages[0]);
                numScores = 5;
                for (i = 1; i < numScores; i++) {
                    levelScores[i] = totals[i];
                    levelOrder[i] = i;
                    ResourceUtils.copyChars(nameBuffers[i], TextBuffer.lines[i]);
                }

                /* sort results table by score (descending) */
                sortEntries(numScores);

                /* record the player's place */
                for (i = 0; i < numScores; i++) {
                    // shakeTimer receives the player's 0-based place in the totals, which steps 1
                    // and 2 read.
                    if (levelOrder[i] == 128) {
                        levelOrder[i] = 0;
                        GameLogic.shakeTimer = i;
                        break;
                    }
                }
                // Finishing a single-player run opens stage 4.
                TextBuffer.stageLocked[4] = 0;
            } else {

                /* total score of each player */
                numScores = TextBuffer.playerCount;

                for (i = 0; i < 5; i++) {
                    int j;
                    for (j = 0; j < numScores; j++) {
                        totals[j] += TextBuffer.stageScores[j][i];
                    }
                }
                for (i = 0; i < numScores; i++) {
                    levelScores[i] = totals[i];
                    levelOrder[i] = i;
                    ResourceUtils.copyChars(nameBuffers[i], TextBuffer.pages[i]);
                }
                sortEntries(numScores);
            }

            /* rank numbers */
            for (i = 0; i < numScores; i++) {
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.rankColumnX, GameConfig.standingsTop + i * GameConfig.resultSpacing, GameConfig.charWidth, 0, 0xF00, 0, 0, 0, GameConstants.PLAYER_NUM_1 + i);
            }

            /* names */
            for (i = 0; i < numScores; i++) {
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, GameConfig.nameColumnX, GameConfig.standingsTop + i * GameConfig.resultSpacing, 0, 0, 0, 0, 0, 0, GameConstants.COMMAND_1000 + levelOrder[i]);
            }

            /* scores, right-aligned */
            for (i = 0; i < numScores; i++) {
                ResourceUtils.intToChars(levelScores[i], nameBuffers[5 + i], 10);
                int x = GameConfig.scoreRightX - ResourceUtils.charArrayLength(nameBuffers[5 + i]) * GameConfig.charWidth;
                SpriteManager.spawn(SpriteManager.SPRITE_TYPE_13, SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_TEXT, x, GameConfig.standingsTop + i * GameConfig.resultSpacing, GameConfig.charWidth, 0, 2303, 0, 0, 0, GameConstants.COMMAND_1000 + 5 + i);
            }

            /* multi-player on short screens: move the rows up and hide the scroll hints */
            if (TextBuffer.gameMode == SaveData.MODE_MULTI) {
                // Only the rank column moves; step 1 copies its y to the names and scores.
                if (GameConfig.screenHeight < 100) {
                    for (i = 0; i < numScores; i++) {
                        SpriteManager.sprites[firstEntryIndex + i + 4].offsetY -= 30;
                    }
                    SpriteManager.hide(keyEntry);
                    SpriteManager.hide(scrollEntry);
                }
            }
            stateStep = 1;
            SoundManager.playSound(SoundManager.SOUND_SECOND);
        }
        if (stateStep == 1) {
            short numScores;
            if (TextBuffer.gameMode != SaveData.MODE_SINGLE) {
                for (i = 0; i < 4; i++) {
                    SpriteManager.hide(firstEntryIndex + i);
                }
                numScores = TextBuffer.playerCount;
            } else {

                /* scroll, and mark the player's place if in the top three */
                choice = navigateUp(9, GameConfig.standingsVisible, GameConfig.standingsSpacing);
                // navigateUp above scrolls nine rows: the four leading sprites plus the five rank
                // numbers. A place of 0 to 2 hides the leading sprites and shows the marker at
                // cursorEntry + place, so second place shows cursorEntry + 1.
                if (GameLogic.shakeTimer < 3) {
                    for (i = 0; i < 4; i++) {
                        SpriteManager.hide(firstEntryIndex + i);
                    }
                    SpriteManager.show(cursorEntry + GameLogic.shakeTimer);
                }
                numScores = 5;
            }

            /* copy visibility of the rank column to the name and score columns */
            for (i = 0; i < numScores; i++) {
                // These offsets assume four SPRITE_TYPE_13 sprites ahead of the rank numbers, then
                // numScores ranks, numScores names and numScores scores. With 5 rows, ranks sit at
                // offsets 4 to 8, names at 9 to 13 and scores at 14 to 18. Only the ranks scroll;
                // the other two columns copy their flags and y here on every call.
                SpriteManager.sprites[firstEntryIndex + i + 4 + numScores].flags = SpriteManager.sprites[firstEntryIndex + i + 4].flags;
                SpriteManager.sprites[firstEntryIndex + i + 4 + numScores * 2].flags = SpriteManager.sprites[firstEntryIndex + i + 4].flags;

                /* mirror vertical position */
                SpriteManager.sprites[firstEntryIndex + i + 4 + numScores].offsetY = SpriteManager.sprites[firstEntryIndex + i + 4].offsetY;
                SpriteManager.sprites[firstEntryIndex + i + 4 + numScores * 2].offsetY = SpriteManager.sprites[firstEntryIndex + i + 4].offsetY;
            }
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {
            SoundManager.silenceSounds();
            SpriteManager.clearAll();
            if (TextBuffer.gameMode == SaveData.MODE_SINGLE) {

                /* single player: enter the total into the high score table */
                SaveData.insertHighScore(levelScores[GameLogic.shakeTimer], TextBuffer.pages[0]);
                if (TextBuffer.gameInProgress != 0) {
                    SaveData.restoreState();
                }
                setState(STATE_SCORE);
            } else {
                if (TextBuffer.gameInProgress != 0) {
                    SaveData.restoreState();
                }

                setState(STATE_MAIN_MENU);
            }

            // Both ways out set STEP_OPEN, which settings and help test to know they were opened
            // from the main menu.
            SaveData.state = SaveData.STEP_OPEN;
        }
        sl = null;
    }

    /* yes/no question before a running game is replaced */
    public static final void runReplaceQuestion() {
        SpriteLayout sl = new SpriteLayout();
        if (stateStep == 0) {
            sl.addTextLabels();
            sl.addQuestionItems();
            firstEntryIndex = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_13);
            // Set after setState has zeroed selectedIndex, so the question opens on entry 1, which
            // step 2 treats as no.
            selectedIndex = 1;
            stateStep = 1;
        } else if (stateStep == 1) {

            /* select item between two items */
            choice = wrapSelection(2);

            /* unhighlight both entries */
            SpriteManager.setRepeatX(firstEntryIndex, 0);
            SpriteManager.setRepeatX(firstEntryIndex + 1, 0);

            /* highlight the chosen entry */
            SpriteManager.setRepeatX(firstEntryIndex + choice, 0xF00);
            if (pendingKey == SaveData.KEY_CONFIRM) {
                stateStep = 2;
            }
        } else if (stateStep == 2) {
            SpriteManager.clearAll();

            /* no: back to the main menu */
            if (choice == 1) {
                setState(STATE_MAIN_MENU);
                SaveData.state = SaveData.STEP_OPEN;

            /* yes: start the new game */
            } else {
                // Yes: the running game is dropped, and the new one is set up as runMainMenu does
                // for choices 0 and 1.
                TextBuffer.gameInProgress = 0;
                TextBuffer.currentStage = 0;
                TextBuffer.gameMode = (short) pendingState;
                slot = 0;
                if (pendingState == SaveData.MODE_SINGLE) {
                    TextBuffer.playerCount = 1;
                    setState(STATE_LEVEL_SELECT);
                } else {
                    setState(STATE_OPTIONS);
                }
            }
        }
    }

    /* full-screen image: splash (39) leaves after three seconds, title (38) on any key */
    public static final void runTimedState(int stateType, int line1, int line2) {
        if (stateStep == 0) {
            // Rounds an odd width up to the next even number: 175 becomes 176, and 176 stays.
            int rightWall = GameConfig.screenWidth + (GameConfig.screenWidth & 0x1);
            SpriteManager.spawn(
                SpriteManager.SPRITE_TYPE_11,
                SpriteManager.FLAG_FLIPPED | SpriteManager.FLAG_FILL | SpriteManager.FLAG_FIXED_POS,
                line1, line2,
                rightWall, GameConfig.screenHeight,
                1, 1, 0, 0, stateType);
            stateStep = 1;

            /* sound for the title image */
            if (stateType == 38) {
                SoundManager.playSound(SoundManager.SOUND_FIRST);
            }

            /* record start time for timed state transition */
            startTime = System.currentTimeMillis();

        /* splash: leave after three seconds */
        } else if (stateStep == 1) {
            if (stateType == 39) {
                if (System.currentTimeMillis() - startTime >= 3000L) {
                    // Stored data is loaded here, before the title appears.
                    SaveData.loadFromStore();
                    stateStep = 2;
                }
            /* title: leave on any key */
            } else {
                // Any nonzero key leaves the title.
                if (pendingKey != 0) {
                    SoundManager.silenceSounds();
                    stateStep = 2;
                }
            }

        /* go to the next screen */
        } else if (stateStep == 2) {
            pendingKey = 0;
            SpriteManager.clearAll();
            if (stateType == 39) {
                setState(STATE_TITLE);
            } else {
                setState(STATE_MAIN_MENU);
            }
        }
    }

    /* free the overlay sprites, from the first SPRITE_TYPE_12 sprite on */
    public static final void selectCurrentItem() {
        // A SPRITE_TYPE_12 sprite must exist, since the -1 of a failed search would index
        // sprites[-1] and throw. Freeing stops at the first sprite whose id is 0.
        listEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_12);
        int end = listEntry;
        // Sprites spawned after this call start at the first freed slot.
        SpriteManager.nextSlot = end;
        int i = end;

        /* free all sprites belonging to the list */
        while (SpriteManager.sprites[i].kind != 0) {
            SpriteManager.freeSprite(i);
            i++;
        }
    }

    /* queue the key that steps a wrapping selection forward */
    public static final void requestNext() {
        // KEY_NEXT and KEY_PREVIOUS drive wrapSelection, KEY_CURSOR_DOWN and KEY_CURSOR_UP drive
        // navigateDown and navigateUp, KEY_CONFIRM confirms and KEY_BACK backs out.
        pendingKey = SaveData.KEY_NEXT;
    }

    /* queue the confirm key */
    public static final void requestConfirm() {
        pendingKey = SaveData.KEY_CONFIRM;
    }

    /* queue the back key */
    public static final void requestBack() {
        pendingKey = SaveData.KEY_BACK;
    }

    /* queue the key that moves a list cursor back by one entry */
    public static final void requestCursorUp() {
        pendingKey = SaveData.KEY_CURSOR_UP;
    }

    /* queue the key that moves a list cursor forward by one entry */
    public static final void requestCursorDown() {
        pendingKey = SaveData.KEY_CURSOR_DOWN;
    }

    /* queue the key that steps a wrapping selection back */
    public static final void requestPrevious() {
        pendingKey = SaveData.KEY_PREVIOUS;
    }

    /* switch the game state to STEP_OPEN_GAME_MENU, which opens the in-game menu */
    public static final void openGameMenu() {
        SaveData.state = SaveData.STEP_OPEN_GAME_MENU;
    }

    /* cursor movement through a list; wraps at both ends and scrolls to keep the cursor visible */
    public static final int navigateDown(int totalItems, int visibleItems, int scrollSpeed) {

        /* forward, wrapping to the first entry */
        if (pendingKey == SaveData.KEY_CURSOR_DOWN) {
            scrollDown(totalItems, visibleItems, scrollSpeed);
            pendingKey = 0;
            // Stepping forward past the last row runs scrollUp until the cursor is back on row 0,
            // shifting the list back on the way. With 9 entries and 5 visible, a forward press on
            // row 8 lands on row 9, and nine scrollUp calls return to row 0 with scrollOffset 0.
            if (cursorRow >= totalItems) {
                do {
                    scrollUp(totalItems, visibleItems, scrollSpeed);
                } while (cursorRow != 0);
            }
        /* back, wrapping to the last entry */
        } else if (pendingKey == SaveData.KEY_CURSOR_UP) {
            scrollUp(totalItems, visibleItems, scrollSpeed);
            pendingKey = 0;
            // The backward wrap runs scrollDown until the last row. totalItems must be at least 1:
            // with 0 the loop starts on row 0 and never reaches row -1.
            if (cursorRow < 0) {
                do {
                    scrollDown(totalItems, visibleItems, scrollSpeed);
                } while (cursorRow != totalItems - 1);
            }
        }
        hideOffscreenItems(totalItems, visibleItems);
        if (visibleItems < totalItems) {
            updateScrollHints(totalItems, visibleItems);
        }
        return cursorRow;
    }

    /* cursor one entry forward, scrolling once it reaches the bottom row */
    public static final void scrollDown(int totalItems, int visibleItems, int scrollSpeed) {
        // pressCount is the cursor's place in the visible window, held between 0 and visibleItems.
        // The list shifts only when pressCount reaches visibleItems and rows remain below.
        if (pressCount < visibleItems) {
            pressCount++;
        }
        if (pressCount == visibleItems && cursorRow < totalItems - 1 && scrollOffset < totalItems - visibleItems) {
            shiftItemsDown(totalItems, visibleItems, scrollSpeed);
        }
        cursorRow++;
    }

    /* cursor one entry back, scrolling once it reaches the top row */
    public static final void scrollUp(int totalItems, int visibleItems, int scrollSpeed) {
        // Mirror of scrollDown: the list shifts back only when pressCount reaches 0 and rows
        // remain above the window.
        if (pressCount > 0) {
            pressCount--;
        }
        if (pressCount == 0 && cursorRow > 0 && scrollOffset > 0) {
            shiftItemsUp(totalItems, visibleItems, scrollSpeed);
        }
        cursorRow--;
    }

    /* scroll a list one row per key, without wrapping */
    public static final int navigateUp(int totalItems, int visibleItems, int scrollSpeed) {
        if (pendingKey == SaveData.KEY_CURSOR_DOWN) {
            if (cursorRow < totalItems - visibleItems) {
                shiftItemsDown(totalItems, visibleItems, scrollSpeed);
            }
            cursorRow++;
            // In navigateUp, cursorRow is the scroll position and stays between 0 and totalItems -
            // visibleItems. Ten entries with 6 visible give 0 to 4. If visibleItems exceeded
            // totalItems, this bound would be negative.
            if (cursorRow > totalItems - visibleItems) {
                cursorRow = totalItems - visibleItems;
            }
            pendingKey = 0;
        } else if (pendingKey == SaveData.KEY_CURSOR_UP) {
            if (cursorRow > 0) {
                shiftItemsUp(totalItems, visibleItems, scrollSpeed);
            }
            cursorRow--;
            if (cursorRow < 0) {
                cursorRow = 0;
            }
            pendingKey = 0;
        }
        hideOffscreenItems(totalItems, visibleItems);
        if (visibleItems < totalItems) {
            updateScrollHints(totalItems, visibleItems);
        }
        return cursorRow;
    }

    /**
     * Scrolls the list by one row. Every entry moves up by scrollSpeed pixels, and only rows
     * scrollOffset + 1 to scrollOffset + visibleItems stay shown, which is the window after the
     * shift. With 5 visible and scrollOffset 0, rows 1 to 5 are shown and row 0 is hidden.
     */
    public static final void shiftItemsDown(int totalItems, int visibleItems, int scrollSpeed) {
        for (int i = 0; i < totalItems; i++) {
            if (i >= scrollOffset + 1 && i <= scrollOffset + visibleItems) {
                SpriteManager.show(firstEntryIndex + i);
            } else {
                SpriteManager.hide(firstEntryIndex + i);
            }
            SpriteManager.sprites[firstEntryIndex + i].offsetY -= scrollSpeed;
        }
        scrollOffset++;
    }

    public static final void shiftItemsUp(int totalItems, int visibleItems, int scrollSpeed) {
        for (int i = 0; i < totalItems; i++) {
            // This shows rows scrollOffset - 1 through scrollOffset + visibleItems, two more than
            // the new window holds. The caller's hideOffscreenItems then hides the rows below the
            // window. Going from scrollOffset 2 to 1 with 5 visible shows rows 1 to 7, and rows 6
            // and 7 are hidden again afterwards.
            if (i >= scrollOffset - 1 && i <= scrollOffset + visibleItems) {
                SpriteManager.show(firstEntryIndex + i);
            } else {
                SpriteManager.hide(firstEntryIndex + i);
            }
            SpriteManager.sprites[firstEntryIndex + i].offsetY += scrollSpeed;
        }
        scrollOffset--;
    }

    /**
     * Hides only rows below the window; shiftItemsDown hides the rows above.
     */
    public static final void hideOffscreenItems(int totalItems, int visibleItems) {
        for (int i = 0; i < totalItems; i++) {
            if (i >= visibleItems + scrollOffset) {
                SpriteManager.hide(firstEntryIndex + i);
            }
        }
    }

    /**
     * scrollEntry, for rows above, shows once scrollOffset is above 0. keyEntry, for rows below,
     * shows until scrollOffset reaches totalItems - visibleItems. Callers skip this when the whole
     * list fits.
     */
    public static final void updateScrollHints(int totalItems, int visibleItems) {
        if (scrollOffset != 0) {
            SpriteManager.show(scrollEntry);
            if (scrollOffset < totalItems - visibleItems) {
                SpriteManager.show(keyEntry);
            } else {
                SpriteManager.hide(keyEntry);
            }
        } else {
            SpriteManager.hide(scrollEntry);
            SpriteManager.show(keyEntry);
        }
    }

    /* move the cursor sprite to the given entry */
    public static final void highlightItem(int itemIndex) {
        // Callers pass the main-menu entry of their screen (4 scores, 5 settings, 6 help, 7 info
        // list), so the cursor frame keeps marking that entry.
        cursorEntry = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_15);
        if (cursorEntry != -1) {

            /* frame offset and frame of the entry */
            SpriteManager.sprites[cursorEntry].endX = (short) (itemIndex * GameConfig.iconFrameHeight);
            SpriteManager.sprites[cursorEntry].frame = (short) itemIndex;
        }
    }

    /* toggle visibility of all sprites from the first one on */
    public static final void setItemsVisible(boolean visible) {
        // Walks from sprite 0 to the first sprite with id 0; sprites after that gap are not
        // touched.
        int index = 0;

        /* iterate all sprites */
        while (SpriteManager.sprites[index].kind != 0) {
            if (visible) {
                SpriteManager.show(index);
            } else {
                SpriteManager.hide(index);
            }
            index++;
        }
    }

    /* sort score entries in descending order */
    public static final void sortEntries(int count) {
        int i;
        // count must not exceed 5, the length of levelScores and levelOrder. The order indices
        // move with their scores, so each name stays with its score. The result is descending:
        // {90, 150, 120} becomes {150, 120, 90}.
        for (i = 1; i < count; i++) {
            int j;
            for (j = 0; j < i; j++) {

                /* descending order — swap if smaller */
                if (levelScores[j] < levelScores[i]) {

                    /* swap scores */
                    int temp = levelScores[j];
                    levelScores[j] = levelScores[i];
                    levelScores[i] = temp;

                    /* swap corresponding order indices */
                    temp = levelOrder[j];
                    levelOrder[j] = levelOrder[i];
                    levelOrder[i] = temp;
                }
            }
        }
    }

}
