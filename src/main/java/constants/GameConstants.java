/*
 * Holds game-wide values as public static fields: numbered byte and short codes, each equal to the
 * number in its own name, and one array of upper-case display strings. None of the fields is
 * final, so any class can reassign a code or replace a label at run time, and every reader then
 * sees the new value. The codes are split by type: values up to 110 fit in a byte, whose range is
 * -128 to 127, while 165 and above need a short.
 */
package constants;

public class GameConstants{
    /**
     * Byte codes run from 0 to 40 without gaps, then jump to 45, 50, 55, 56 to 78, 88 and 98 to
     * 110. Numbers in between have no field, so a reference such as code41 does not compile.
     */
    public static byte code0 = 0;
    public static byte code1 = 1;
    public static byte code2 = 2;
    public static byte code3 = 3;
    public static byte code4 = 4;
    public static byte code5 = 5;
    public static byte code6 = 6;
    public static byte code7 = 7;
    public static byte code8 = 8;
    public static byte code9 = 9;
    public static byte code10 = 10;
    public static byte code11 = 11;
    public static byte code12 = 12;
    public static byte code13 = 13;
    public static byte code14 = 14;
    public static byte code15 = 15;
    public static byte code16 = 16;
    public static byte code17 = 17;
    public static byte code18 = 18;
    public static byte code19 = 19;
    public static byte code20 = 20;
    public static byte code21 = 21;
    public static byte code22 = 22;
    public static byte code23 = 23;
    public static byte code24 = 24;
    public static byte code25 = 25;
    public static byte code26 = 26;
    public static byte code27 = 27;
    public static byte code28 = 28;
    public static byte code29 = 29;
    public static byte code30 = 30;
    public static byte code31 = 31;
    public static byte code32 = 32;
    public static byte code33 = 33;
    public static byte code34 = 34;
    public static byte code35 = 35;
    public static byte code36 = 36;
    public static byte code37 = 37;
    public static byte code38 = 38;
    public static byte code39 = 39;
    public static byte code40 = 40;
    public static byte code45 = 45;
    public static byte code50 = 50;
    public static byte code55 = 55;
    public static byte code56 = 56;
    public static byte code57 = 57;
    public static byte code58 = 58;
    public static byte code59 = 59;
    public static byte code60 = 60;
    public static byte code61 = 61;
    public static byte code62 = 62;
    public static byte code63 = 63;
    public static byte code64 = 64;
    public static byte code65 = 65;
    public static byte code66 = 66;
    public static byte code67 = 67;
    public static byte code68 = 68;
    public static byte code69 = 69;
    public static byte code70 = 70;
    public static byte code71 = 71;
    public static byte code72 = 72;
    public static byte code73 = 73;
    public static byte code74 = 74;
    public static byte code75 = 75;
    public static byte code76 = 76;
    public static byte code77 = 77;
    public static byte code78 = 78;
    public static byte code88 = 88;
    public static byte code98 = 98;
    public static byte code99 = 99;
    public static byte code100 = 100;
    public static byte code101 = 101;
    public static byte code102 = 102;
    public static byte code103 = 103;
    public static byte code104 = 104;
    public static byte code105 = 105;
    public static byte code106 = 106;
    public static byte code107 = 107;
    public static byte code108 = 108;
    public static byte code109 = 109;
    public static byte code110 = 110;

    /**
     * Short codes 165 to 188 are contiguous and typed short because 165 already exceeds the byte
     * maximum of 127. Storing 165 in a byte would need a cast and would wrap it to -91 (165 -
     * 256).
     */
    public static short code165=165;
    public static short code166=166;
    public static short code167=167;
    public static short code168=168;
    public static short code169=169;
    public static short code170=170;
    public static short code171=171;
    public static short code172=172;
    public static short code173=173;
    public static short code174=174;
    public static short code175=175;
    public static short code176=176;
    public static short code177=177;
    public static short code178=178;
    public static short code179=179;
    public static short code180=180;
    public static short code181=181;
    public static short code182=182;
    public static short code183=183;
    public static short code184=184;
    public static short code185=185;
    public static short code186=186;
    public static short code187=187;
    public static short code188=188;

    /**
     * A second contiguous short group, 1000 to 1005, is also far outside the byte range.
     */
    public static short code1000 = 1000;
    public static short code1001 = 1001;
    public static short code1002 = 1002;
    public static short code1003 = 1003;
    public static short code1004 = 1004;
    public static short code1005 = 1005;

    /**
     * An array is read by index, and several texts repeat (CONTINUE, QUIT GAME and HIGH SCORES
     * each appear twice), so inserting or deleting a string shifts every later index. Country data
     * sits in blocks of five in one fixed order: names at 25 to 29, venues at 30 to 34, the M and
     * PTS values at 40 to 44, 45 to 49 and 50 to 54, weather words at 55 to 59 and place strings
     * at 60 to 64. So base plus k refers to the same country k in each block.
     */
    public static String[] labels = new String[]{
    "MAIN MENU",
    "SINGLE PLAYER",
    "MULTI PLAYER",
    "CONTINUE",
    "PRACTICE",
    "HIGH SCORES",
    "OPTIONS",
    "INSTRUCTIONS",
    "CREDITS",
    "QUIT GAME",
    "CONTINUE",
    "BACK",
    "UNKNOWN",
    "OFF",
    "ON",
    "ENTER YOUR NAME",
    "ABCDEFGHIJK",
    "LMNOPQRSTUV",
    "WXYZ0123456",
    "789\u00c4\u00d6\u00dc !.<@",
    "__________",
    "P1:",
    "NUMBER OF PLAYERS",
    "234",
    "CHOOSE COUNTRY",
    "ITALY",
    "NORWAY",
    "JAPAN",
    "USA",
    "GERMANY",
    "PREDAZZO - ITALY",
    "OSLO - NORWAY",
    "SAPPORO - JAPAN",
    "SALT LAKE CITY - USA",
    "OBERSTDORF - GERMANY",
    "HEIGHT",
    "LENGTH",
    "RECORD",
    "WEATHER",
    "REQUIRED",
    "075M",
    "080M",
    "101M",
    "092M",
    "113M",
    "294M",
    "280M",
    "314M",
    "309M",
    "368M",
    "172PTS",
    "180PTS",
    "198PTS",
    "211PTS",
    "224PTS",
    "SUNNY",
    "BRIGHT",
    "CLOUDY",
    "WINDY",
    "HAZY",
    "3RD",
    "3RD",
    "2ND",
    "2ND",
    "1ST",
    "RESULT 1ST JUMP",
    "RESULT 2ND JUMP",
    "DISTANCE",
    "DISTANCE PTS.",
    "JURY PTS.",
    "JUMP 1",
    "JUMP 2",
    "TOTAL",
    "PAUSE",
    "CONTINUE GAME",
    "SAVE GAME",
    "QUIT GAME",
    "HIGH SCORES",
    "P. LINDEN",
    "T. MARSH",
    "E. KANE",
    "D. BRANT",
    "L. STORM",
    "N. HALE",
    "G. FINCH",
    "C. DORN",
    "F. WILDE",
    "B. VALE",
    " 1",
    " 2",
    " 3",
    " 4",
    " 5",
    " 6",
    " 7",
    " 8",
    " 9",
    "10",
    "SOUND",
    "VIBRATION",
    "LIGHT",
    " ",
    " ",
    "(C) EXAMPLE PUBLISHER",
    "2003",
    "(WWW.PUBLISHER.EXAMPLE)",
    "DEVELOPED BY",
    "EXAMPLE STUDIO",
    "(WWW.STUDIO.EXAMPLE)",
    "VERSION 1.00",
    "CONTROLS:",
    " ",
    "2: LEAN FORWARDS",
    "4: ADJUST LEFT SKI",
    "5: ACTION KEY",
    "6: ADJUST RIGHT SKI",
    "8: LEAN BACKWARDS",
    " ",
    "THE JOYSTICK CAN BE",
    "USED ALTERNATIVELY ",
    " ",
    "INSTRUCTIONS:",
    "1. YOU NEED THE RIGHT",
    "TIMING AT THE START",
    "TO REACH MAXIMUM",
    "SPEED.",
    "PRESS THE ACTION KEY",
    "(5), WHEN THE POINTER",
    "REACHES THE MID OF",
    "THE BAR.",
    " ",
    "2. ADJUST THE SKIS",
    "WHILE SPEEDING DOWN,",
    "WHEN THE WIND SETS",
    "THEM OFF THE TRACK.",
    "THE FLASHING SKIS",
    "IN THE LOWER LEFT",
    "REPRESENT THE LEFT",
    "(4) AND THE RIGHT (6)",
    "SKI.",
    " ",
    "3. PRESS THE ACTION",
    "KEY TO DO A PERFECT",
    "JUMP (SEE 1.)",
    " ",
    "4. MOVE YOUR BODY",
    "INTO CORRECT FLIGHT",
    "POSITION (2/8) TO",
    "MAKE MAXIMUM JUMPS.",
    "AGAIN, YOU MAY HAVE",
    "TO ADJUST THE SKIS.",
    "PRESS THE ACTION KEY",
    "AT THE RIGHT MOMENT",
    "FOR A PERFECT",
    "LANDING (SEE 1.)",
    " ",
    "MULTIPLAYER:",
    "PRESS LEFT/RIGHT TO",
    "SELECT/DESELECT A",
    "TRACK.",
    " ",
    " ",
    " ",
    " ",
    " ",
    " ",
    "JUMP RESULT",
    "TRY AGAIN?",
    "YES",
    "NO",
    "INTERIM RESULT",
    "QUALIFICATION",
    "GREAT,",
    "YOU QUALIFIED!",
    "YOU DID NOT",
    "QUALIFY!",
    "GAME OVER",
    "VICTORY",
    "BAD LUCK! YOU DIDN'T",
    "WIN A MEDAL. PERHAPS",
    "YOU HAVE BETTER",
    "LUCK NEXT TIME.",
    "GET READY",
    " ",
    "MISSED!",
    "ATTENTION",
    "SAVED GAME WILL",
    "BE OVERWRITTEN!",
    " ",
    "XX"
    };

}
