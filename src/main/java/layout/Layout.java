/*
 * Holds screen size and layout metrics as public static fields with no methods, so any code can
 * read them, or overwrite them while running.
 */
package layout;

public class Layout {
    // screen size and layout metrics.

    public static short screenWidth = 176;
    /**
     * Values above 127, such as 176 and 208, are kept in short because a byte holds only -128 to
     * 127.
     */
    public static short screenHeight = 208;
    public static byte titleHeight = 0x10; // 16
    public static byte titleTop = 0x0;
    public static byte panelWidth = 120;
    public static byte panelTop = 34;
    /**
     * This is short for the same reason: 156 would not fit in a byte. panelTop 34 and panelBottom
     * 156 are 122 pixels apart.
     */
    public static short panelBottom = 156;
    public static byte rowHeight = 30;
    public static byte iconWidth = 21;
    public static byte iconGap = 9;
    public static byte lineHeight = 12;
    public static byte textMargin = 5;
    public static byte barHeight = 24;
    public static byte barTop = 11;
    public static byte barLeft = 19;
    public static byte barWidth = 60;
    public static byte markerHeight = 12;
    public static byte markerWidth = 9;
    public static byte meterHeight = 24;
    public static byte meterMargin = 5;
    public static byte meterStep = 12;
    public static byte scoreLeft = 83;
    public static byte scoreRight = 119;
    public static byte digitWidth = 9;
    public static byte digitHeight = 12;
    public static byte digitGap = 24;
    public static byte tableTop = 48;
    /**
     * tableTop 48 and tableBottom 148 are 100 pixels apart, which is eight full rows of
     * tableRowHeight 12 with 4 pixels to spare.
     */
    public static short tableBottom = 148;
    public static byte tableColumn = 60;
    public static byte tableRowHeight = 12;
    public static byte tableMargin = 7;
    public static byte cursorWidth = 10;
    public static byte cursorHeight = 11;
    public static byte cursorGap = 12;
    public static int scrollStart = -32;
}
