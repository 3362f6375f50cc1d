package storage;

import app.sprite.SpriteManager;
import app.text.TextBuffer;
import game.constants.GameConstants;
import game.logic.GameLogic;
import game.render.FrameRenderer;
import game.stage.StageSequencer;
import game.ui.GameScreens;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import resource.ResourceUtils;

public class SaveData {
    public static short savedStageLocked[] = new short[5];
    public static short savedStageSelected[] = new short[5];
    public static short savedGameMode;
    public static short savedPlayerCount;
    public static short savedCurrentStage;
    public static short savedCurrentRound;
    public static short savedCurrentPlayer;
    public static short slotShorts[][][] = new short[4][5][2];
    public static int slotInts[][][] = new int[4][5][2];
    public static int slotFlags[][][] = new int[4][5][2];
    public static int rowCounts[][] = new int[4][5];
    public static int rowScores[][] = new int[4][5];
    public static int rowTimes[][] = new int[4][5];
    public static short startSpeedScale = 20;
    public static byte MODE_PRACTICE = 0;
    public static byte MODE_SINGLE = 1;
    public static byte MODE_MULTI = 2;
    public static int stateSize = 2176;
    public static int blockSize = 2048;
    public static byte rowLength = (byte) 8;
    public static byte columnLength = (byte) 8;
    public static byte STEP_NONE = 0;
    public static byte STEP_OPEN = 1;
    public static byte STEP_READ = 2;
    public static byte STEP_JUMP = 3;
    public static byte STEP_OPEN_GAME_MENU = 4;
    public static byte STEP_WAIT = 5;
    public static byte STEP_RESET = 6;
    public static byte STEP_NEXT_STAGE = 7;
    public static byte KEY_NONE = 0;
    public static byte KEY_CONFIRM = 1;
    public static byte KEY_BACK = 2;
    public static byte KEY_LEFT = 3;
    public static byte KEY_CURSOR_UP = 4;
    public static byte KEY_CURSOR_DOWN = 5;
    public static byte KEY_PREVIOUS = 6;
    public static byte KEY_NEXT = 7;
    public static int state;
    public static int counter;
    public static int speedScale;
    public static int scrollX;
    public static int scrollY;
    private static RecordStore recordStore = null;

    public static final void backupState() {
        for (int i = 0; i < 5; i++) {
            SaveData.savedStageLocked[i] = TextBuffer.stageLocked[i];
            SaveData.savedStageSelected[i] = TextBuffer.stageSelected[i];
        }
        SaveData.savedGameMode = TextBuffer.gameMode;
        SaveData.savedPlayerCount = TextBuffer.playerCount;
        SaveData.savedCurrentStage = TextBuffer.currentStage;
        SaveData.savedCurrentRound = TextBuffer.currentRound;
        SaveData.savedCurrentPlayer = TextBuffer.currentPlayer;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
                for (int j2 = 0; j2 < 2; j2++) {
                    SaveData.slotShorts[i][j][j2] = TextBuffer.shortPages[i][j][j2];
                    SaveData.slotInts[i][j][j2] = TextBuffer.intPagesA[i][j][j2];
                    SaveData.slotFlags[i][j][j2] = TextBuffer.intPagesB[i][j][j2];
                }
                SaveData.rowCounts[i][j] = TextBuffer.pageCountsA[i][j];
                SaveData.rowScores[i][j] = TextBuffer.stageScores[i][j];
                SaveData.rowTimes[i][j] = TextBuffer.pageCountsC[i][j];
            }
        }
    }

    public static final void restoreState() {
        for (int i = 0; i < 5; i++) {
            TextBuffer.stageLocked[i] = SaveData.savedStageLocked[i];
            TextBuffer.stageSelected[i] = SaveData.savedStageSelected[i];
        }
        TextBuffer.gameMode = SaveData.savedGameMode;
        TextBuffer.playerCount = SaveData.savedPlayerCount;
        TextBuffer.currentStage = SaveData.savedCurrentStage;
        TextBuffer.currentRound = SaveData.savedCurrentRound;
        TextBuffer.currentPlayer = SaveData.savedCurrentPlayer;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
                for (int j2 = 0; j2 < 2; j2++) {
                    TextBuffer.shortPages[i][j][j2] = SaveData.slotShorts[i][j][j2];
                    TextBuffer.intPagesA[i][j][j2] = SaveData.slotInts[i][j][j2];
                    TextBuffer.intPagesB[i][j][j2] = SaveData.slotFlags[i][j][j2];
                }
                TextBuffer.pageCountsA[i][j] = SaveData.rowCounts[i][j];
                TextBuffer.stageScores[i][j] = SaveData.rowScores[i][j];
                TextBuffer.pageCountsC[i][j] = SaveData.rowTimes[i][j];
            }
        }
    }

    public static final void advanceState() {
        if (SaveData.state == SaveData.STEP_NONE) {
            startNewGame();
            GameScreens.setState(GameScreens.STATE_INTRO);
            SaveData.state = SaveData.STEP_OPEN;
        } else if (SaveData.state == SaveData.STEP_OPEN) GameScreens.runState();
        else if (SaveData.state == SaveData.STEP_READ) {
            prepareLevel();
            SaveData.state = SaveData.STEP_JUMP;
        } else if (SaveData.state == SaveData.STEP_JUMP) updateFrame();
        else if (SaveData.state == SaveData.STEP_OPEN_GAME_MENU) {
            GameScreens.setState(GameScreens.STATE_LOAD);
            SaveData.state = SaveData.STEP_WAIT;
        } else if (SaveData.state == SaveData.STEP_WAIT) GameScreens.runState();
        else if (SaveData.state == SaveData.STEP_RESET) GameScreens.runState();
        else if (SaveData.state == SaveData.STEP_NEXT_STAGE) {
            StageSequencer.refreshScene();
            StageSequencer.advanceStage();
            SaveData.state = SaveData.STEP_READ;
        }
    }

    public static final void updateFrame() {
        GameLogic.update();
        if (SaveData.state != SaveData.STEP_JUMP) {
            return;
        }
        StageSequencer.drawIndicators();
        FrameRenderer.paintFrame();
    }

    public static final void startNewGame() {
        resetSaveData();
        SaveData.counter = 0;
        SaveData.speedScale = SaveData.startSpeedScale;
        SpriteManager.init();
        GameScreens.clearPendingInput();
        GameLogic.reset();
    }

    public static final void prepareLevel() {
        GameLogic.resetLevel();
        refreshScreens();
    }

    public static final void refreshScreens() {
        StageSequencer.reset();
        StageSequencer.buildStage();
        GameLogic.startLevel();
        FrameRenderer.init();
    }

    public static final void resetSaveData() {
        // default high score table
        for (int i = 0; i < 10; i++) {
            ResourceUtils.copyString(TextBuffer.lines[i], GameConstants.LABEL_TEXTS[GameConstants.DEFAULT_HIGHSCORE_NAME + i]);
            TextBuffer.lineLengths[i] = 600 - (i * 57);
        }
        TextBuffer.pairCounts[0] = 1;
        TextBuffer.pairCounts[1] = 1;
        TextBuffer.stageLocked[0] = 0;
        TextBuffer.stageLocked[1] = 1;
        TextBuffer.stageLocked[2] = 1;
        TextBuffer.stageLocked[3] = 1;
        TextBuffer.stageLocked[4] = 1;
        for (int i = 0; i < StageSequencer.STAGE_COUNT; i++) {
            TextBuffer.stageSelected[i] = 0;
        }
        TextBuffer.gameMode = 0;
        TextBuffer.playerCount = 1;
        TextBuffer.currentStage = 0;
        TextBuffer.gameInProgress = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 16; j++) {
                TextBuffer.pages[i][j] = '\u0000';
            }
        }
        GameLogic.resetLevel();
    }

    public static final void insertHighScore(int score, char[] name) {
        int rank = 0;
        while (rank < 10 && score < TextBuffer.lineLengths[rank]) {
            rank++;
        }
        if (rank == 10) {
            return;
        }
        int target = 9;
        int source = target - 1;
        // shift lower entries down to make room
        if (rank < 9) {
            while (target != rank) {
                TextBuffer.lineLengths[target] = TextBuffer.lineLengths[source];
                for (int k = 0; k < 11; k++) {
                    TextBuffer.lines[target][k] = TextBuffer.lines[source][k];
                }
                target--;
                source--;
            }
        }
        for (int k = 0; k < 16; k++) {
            TextBuffer.lines[target][k] = '\u0000';
        }
        for (int k = 0; k < 10 && (TextBuffer.lines[target][k] = name[k]) != '\u0000'; k++) {
        }
        TextBuffer.lineLengths[target] = score;
    }

    // Opens the store on first use; true when both records already exist.
    private static boolean openStore() throws RecordStoreException {
        if (recordStore == null) recordStore = RecordStore.openRecordStore("Ski04_4", true);
        boolean ok = recordStore.getNumRecords() == 2;
        return ok;
    }

    private static void closeStore() throws RecordStoreException {
        if (recordStore != null) {
            recordStore.closeRecordStore();
            recordStore = null;
        }
    }

    private static final int readChars(byte[] data, int offset, char[] text) {
        int offset2 = offset;
        for (int i = 0; i < text.length; i++) text[i] = (char) data[offset2++];

        return offset2;
    }

    private static final int readInt(byte[] data, int offset) {
        int offset2 = offset;
        int value = (data[offset2] & 0xFF) | ((data[offset2 + 1] & 0xFF) << 8) | ((data[offset2 + 2] & 0xFF) << 16) | ((data[offset2 + 3] & 0xFF) << 24);
        return value;
    }

    private static final short readShort(byte[] data, int offset) {
        int offset2 = offset;
        short value = (short) ((data[offset2] & 0xFF) | ((data[offset2 + 1] & 0xFF) << 8));
        return value;
    }

    public static final void loadFromStore() {
        int offset = 0;
        byte[] buffer = null;
        try {
            if (openStore()) {
                buffer = recordStore.getRecord(1);
                TextBuffer.pairCounts[0] = buffer[0];
                TextBuffer.pairCounts[1] = buffer[1];

                buffer = null;
                buffer = recordStore.getRecord(2);

                for (int i = 0; i < 10; i++) {
                    offset = readChars(buffer, offset, TextBuffer.lines[i]);
                    TextBuffer.lineLengths[i] = readInt(buffer, offset);
                    offset += 4;
                }
                for (int i = 0; i < 5; i++) {
                    TextBuffer.stageLocked[i] = readShort(buffer, offset);
                    offset += 2;
                    TextBuffer.stageSelected[i] = readShort(buffer, offset);
                    offset += 2;
                }
                TextBuffer.gameMode = readShort(buffer, offset);
                offset += 2;
                TextBuffer.playerCount = readShort(buffer, offset);
                offset += 2;
                TextBuffer.currentStage = readShort(buffer, offset);
                offset += 2;
                TextBuffer.gameInProgress = readShort(buffer, offset);
                offset += 2;
                TextBuffer.currentRound = readShort(buffer, offset);
                offset += 2;
                TextBuffer.currentPlayer = readShort(buffer, offset);
                offset += 2;

                for (int i = 0; i < 4; i++) {
                    offset = readChars(buffer, offset, TextBuffer.pages[i]);
                }
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 5; j++) {
                        TextBuffer.shortPages[i][j][0] = readShort(buffer, offset);
                        offset += 2;
                        TextBuffer.shortPages[i][j][1] = readShort(buffer, offset);
                        offset += 2;
                        TextBuffer.intPagesA[i][j][0] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.intPagesA[i][j][1] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.intPagesB[i][j][0] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.intPagesB[i][j][1] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.pageCountsA[i][j] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.stageScores[i][j] = readInt(buffer, offset);
                        offset += 4;
                        TextBuffer.pageCountsC[i][j] = readInt(buffer, offset);
                        offset += 4;
                    }
                }
            }
            closeStore();
        } catch (RecordStoreException ex) {
        }

        buffer = null;
    }

    private static final int writeChars(byte[] data, int offset, char[] text) {
        int offset2 = offset;
        for (int i = 0; i < text.length; i++) data[offset2++] = (byte) text[i];

        return offset2;
    }

    private static final int writeShort(byte[] data, int offset, short value) {
        int offset2 = offset;
        data[offset2 + 1] = (byte) ((value >> 8) & 0xFF);
        data[offset2 + 0] = (byte) (value & 0xFF);
        offset2 += 2;

        return offset2;
    }

    private static final int writeInt(byte[] data, int offset, int value) {
        int offset2 = offset;

        data[offset2 + 3] = (byte) ((value >> 24) & 0xFF);
        data[offset2 + 2] = (byte) ((value >> 16) & 0xFF);
        data[offset2 + 1] = (byte) ((value >> 8) & 0xFF);
        data[offset2 + 0] = (byte) (value & 0xFF);
        offset2 += 4;

        return offset2;
    }

    public static final void saveToStore(boolean optionsOnly) {
        int offset = 0;
        byte[] buffer = new byte[1000];
        try {
            TextBuffer.gameInProgress = 1;
            for (int i = 0; i < 10; i++) {
                offset = writeChars(buffer, offset, TextBuffer.lines[i]);
                offset = writeInt(buffer, offset, TextBuffer.lineLengths[i]);
            }
            for (int i = 0; i < 5; i++) {
                offset = writeShort(buffer, offset, TextBuffer.stageLocked[i]);
                offset = writeShort(buffer, offset, TextBuffer.stageSelected[i]);
            }

            offset = writeShort(buffer, offset, TextBuffer.gameMode);
            offset = writeShort(buffer, offset, TextBuffer.playerCount);
            offset = writeShort(buffer, offset, TextBuffer.currentStage);
            offset = writeShort(buffer, offset, TextBuffer.gameInProgress);
            offset = writeShort(buffer, offset, TextBuffer.currentRound);
            offset = writeShort(buffer, offset, TextBuffer.currentPlayer);

            for (int i = 0; i < 4; i++) {
                offset = writeChars(buffer, offset, TextBuffer.pages[i]);
            }
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 5; j++) {
                    offset = writeShort(buffer, offset, TextBuffer.shortPages[i][j][0]);
                    offset = writeShort(buffer, offset, TextBuffer.shortPages[i][j][1]);
                    offset = writeInt(buffer, offset, TextBuffer.intPagesA[i][j][0]);
                    offset = writeInt(buffer, offset, TextBuffer.intPagesA[i][j][1]);
                    offset = writeInt(buffer, offset, TextBuffer.intPagesB[i][j][0]);
                    offset = writeInt(buffer, offset, TextBuffer.intPagesB[i][j][1]);
                    offset = writeInt(buffer, offset, TextBuffer.pageCountsA[i][j]);
                    offset = writeInt(buffer, offset, TextBuffer.stageScores[i][j]);
                    offset = writeInt(buffer, offset, TextBuffer.pageCountsC[i][j]);
                }
            }
            // record 1 holds the two option flags, record 2 the rest
            if (openStore()) {
                recordStore.setRecord(1, TextBuffer.pairCounts, 0, 2);
                if (!optionsOnly) {
                    recordStore.setRecord(2, buffer, 0, buffer.length);
                }
            } else {
                // A store left with other than two records, as by a broken save, is made anew,
                // so the records are 1 and 2 again.
                closeStore();
                RecordStore.deleteRecordStore("Ski04_4");
                openStore();
                recordStore.addRecord(TextBuffer.pairCounts, 0, 2);
                recordStore.addRecord(buffer, 0, buffer.length);
            }
            closeStore();
            closeStore();
        } catch (RecordStoreException ex) {
        }
        buffer = null;
    }
}
