package config;

/**
 * These are mutable statics shared by the whole program. Byte fields hold only -128 to 127, so
 * larger settings need a short, as slopeLength and slopeOffset use.
 */
public class GameConfig {
   public static boolean soundEnabled = true;
   /**
    * GameCanvas.paint fills this area white while sprites are not ready, so it should cover the
    * canvas.
    */
   public static short screenWidth = 128;
   public static short screenHeight = 128;
   public static byte jumpPower = 75;
   public static byte hillSize = 33;
   public static short slopeLength = 110;
   public static byte windSpeed = 27;
   public static byte landingZone = 15;
   public static byte judgeWeightA = 9;
   public static byte judgeWeightE = 9;
   public static byte skierWeightG = 4;
   public static byte skierWeightH = 18;
   public static byte gustLimitK = 9;
   public static byte gustLimitL = 19;
   public static byte paddingM = 41;
   public static byte paddingN = 9;
   public static byte paddingO = 9;
   public static byte paddingP = 12;
   public static byte paddingQ = 5;
   public static byte paddingR = 9;
   public static byte paddingT = 50;
   public static byte paddingU = 77;
   public static byte paddingV = 9;
   public static byte paddingW = 9;
   public static byte paddingX = 18;
   public static byte paddingY = 36;
   public static short slopeOffset = 110;
   public static byte paddingZ = 39;
   public static byte paddingC = 8;
   public static byte paddingB = 5;
   public static byte paddingD = 10;
   public static byte paddingF = 9;
   public static byte paddingJ = 9;
   public static int noneOffset = -16;
}
