/*
 * Holds program-wide settings as public static fields: one sound flag and a set of numeric values
 * that any class can read or overwrite at run time. Nothing here checks or derives them, so a
 * change made by one caller is seen by every later reader.
 */
package config;

/**
 * These are mutable statics shared by the whole program. Byte fields hold only -128 to 127, so
 * larger settings need a short, as imageStride and scoreRightX use.
 */
public class GameConfig {
   /**
    * The only boolean setting; it starts enabled.
    */
   public static boolean soundEnabled = true;
   public static short screenWidth = 128;
   public static short screenHeight = 128;
   public static byte powerBarWidth = 75;
   public static byte powerBarOffset = 33;
   public static short imageStride = 110;
   public static byte hintFrameWidth = 27;
   public static byte iconFrameHeight = 15;
   public static byte mainMenuVisible = 9;
   public static byte mainMenuSpacing = 9;
   public static byte stageListVisible = 4;
   public static byte stageListSpacing = 18;
   public static byte gridCellWidth = 9;
   public static byte standingsSpacing = 19;
   public static byte highScoreTop = 41;
   public static byte gridCellHeight = 9;
   public static byte helpSpacing = 9;
   public static byte helpTextX = 12;
   public static byte resultVisible = 5;
   public static byte helpVisible = 9;
   public static byte rankingTop = 50;
   public static byte standingsTop = 77;
   public static byte infoVisible = 9;
   public static byte infoSpacing = 9;
   public static byte rankColumnX = 18;
   public static byte nameColumnX = 36;
   public static short scoreRightX = 110;
   public static byte helpTop = 39;
   public static byte highScoreSpacing = 8;
   public static byte charWidth = 5;
   public static byte highScoreVisible = 10;
   public static byte resultSpacing = 9;
   public static byte standingsVisible = 9;
   /**
    * The only int field and the only negative default, so it can be set outside the byte and short
    * ranges the other fields use.
    */
   public static int scrollStartY = -16;
}
