/*
 * Holds shared game state as public static fields only, with no methods, so any class may read or
 * write them. There are ten 16-character lines with their lengths, five-entry stage arrays, scalar
 * mode, player, stage and round values, and several tables sized 4 by 5, some holding two values
 * per cell.
 */
package app.text;

public class TextBuffer {
    public static char[][] lines = new char[10][16];
    public static int[] lineLengths = new int[10];
    public static byte[] pairCounts = new byte[2];
    public static short[] stageLocked = new short[5];
    public static short[] stageSelected = new short[5];
    public static short gameMode;
    public static short playerCount;
    public static short currentStage;
    public static short gameInProgress;
    public static short currentRound;
    public static short currentPlayer;
    public static char[][] pages = new char[4][16];
    public static short[][][] shortPages = new short[4][5][2];
    public static int[][][] intPagesA = new int[4][5][2];
    public static int[][][] intPagesB = new int[4][5][2];
    public static int[][] pageCountsA = new int[4][5];
    public static int[][] stageScores = new int[4][5];
    public static int[][] pageCountsC = new int[4][5];
}
