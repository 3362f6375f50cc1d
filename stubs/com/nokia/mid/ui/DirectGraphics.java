/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves. Written from this
 * game's callers for MicroEmulator: it converts the 16-bit 444 and 4444 pixel formats to and from
 * the ARGB of the MIDP image and graphics it wraps.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectGraphics {
    public static final int TYPE_USHORT_444_RGB = 444;
    public static final int TYPE_USHORT_4444_ARGB = 4444;

    private final Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    /**
     * Reads pixels of the mutable image that this graphics draws into. MicroEmulator's graphics
     * names its image through getImage(), a class that the MIDlet's class loader cannot cast to.
     */
    public void getPixels(short[] pixels, int offset, int scanlength, int x, int y, int width, int height, int format) {
        int[] argb = new int[width * height];
        try {
            ((Image) g.getClass().getMethod("getImage").invoke(g)).getRGB(argb, 0, width, x, y, width, height);
        } catch (Exception e) {
            throw new IllegalArgumentException("not the graphics of an image: " + e);
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int pixel = ((c >> 12) & 0xF00) | ((c >> 8) & 0xF0) | ((c >> 4) & 0xF);
                if (format == TYPE_USHORT_4444_ARGB) {
                    pixel |= (c >>> 16) & 0xF000;
                }
                pixels[offset + row * scanlength + col] = (short) pixel;
            }
        }
    }

    /**
     * Draws 444 (opaque) or 4444 pixels; with transparency, the alpha nibble is kept. Like the
     * phone, it draws only the part inside the clip, which MIDP's drawRGB leaves to the caller.
     */
    public void drawPixels(short[] pixels, boolean transparency, int offset, int scanlength, int x, int y, int width, int height, int manipulation, int format) {
        int left = Math.max(x, g.getClipX());
        int top = Math.max(y, g.getClipY());
        int right = Math.min(x + width, g.getClipX() + g.getClipWidth());
        int bottom = Math.min(y + height, g.getClipY() + g.getClipHeight());
        if (left >= right || top >= bottom) {
            return;
        }
        int w = right - left;
        int[] argb = new int[w * (bottom - top)];
        for (int row = top; row < bottom; row++) {
            for (int col = left; col < right; col++) {
                int p = pixels[offset + (row - y) * scanlength + (col - x)];
                int alpha = format == TYPE_USHORT_4444_ARGB && transparency ? (p >> 12) & 0xF : 0xF;
                argb[(row - top) * w + (col - left)] = expand(alpha) << 24 | expand(p >> 8) << 16 | expand(p >> 4) << 8 | expand(p);
            }
        }
        g.drawRGB(argb, 0, w, left, top, w, bottom - top, transparency);
    }

    private static int expand(int nibble) {
        return (nibble & 0xF) * 0x11;
    }
}
