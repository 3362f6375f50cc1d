/*
 * Loads an image resource as a vertical strip of equally tall frames and reads its pixels once
 * into a short array, in 12-bit RGB or 16-bit 4444 ARGB. It then blits a chosen frame into a
 * caller's short pixel buffer. The constructor runs decode, which sets width, frameHeight and the
 * per-frame start offsets that both draw methods index by frame number. Neither draw method clips,
 * so the caller must place the frame wholly inside the buffer.
 */
package sprite;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import resources.Resources;

public class SpriteStrip {

    /**
     * Whole pixel rows per frame, set in decode.
     */
    public short frameHeight;
    public short width;
    public short[] pixels;
    private int pixelFormat;
    private int[] rowOffsets;
    private boolean hasAlpha;

    /**
     * The byte length given is the exact count that readBytes fetches before the image is built.
     */
    public SpriteStrip(
            String sz_np,
            int n_sz,
            boolean b_a,
            int n_fr) {

        // the image is a vertical strip of equally tall frames.
        Image img = Resources.loadImage(sz_np, n_sz);

        // decode to 12-bit colour (with 4-bit alpha if asked) and divide the height into frames.
        decode(img, b_a, n_fr);

        img = null;
    }

    /**
     * nfr must be above zero, or the integer division below throws ArithmeticException. With _wa
     * set, each short carries 4-bit alpha and a zero short is fully transparent. Without it, a
     * zero short is plain black, which drawTransparent also skips.
     */
    public final void decode(Image _img, boolean _wa, int nfr) {
        // decode the image pixels into local members.

        Graphics g = _img.getGraphics();
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);

        width = (short) _img.getWidth();
        short h = (short) _img.getHeight();
        hasAlpha = _wa;

        pixels = new short[width * h];

        pixelFormat = _wa ? DirectGraphics.TYPE_USHORT_4444_ARGB : DirectGraphics.TYPE_USHORT_444_RGB;

        // The scan length equals width, so rows lie back to back in pixels and each frame's rows
        // follow one another with no gap.
        dg.getPixels(pixels, 0, width, 0, 0, width, h, pixelFormat);

        // the strip is split into equal frames stacked vertically.

        frameHeight = (short) (h / nfr);
        rowOffsets = new int[nfr];

        for (int i = 0; i < nfr; i++) {

            // Frame i starts i * frameHeight * width shorts in; with width 20 and frameHeight 10,
            // frame 3 starts at 600.
            rowOffsets[i] = i * frameHeight * width;
        }
    }

    /**
     * Overwrites every destination pixel the frame covers, zeros included. The start index is
     * row-major: with a_width 128, destX 10 and destY 5, p_dest begins at 650.
     */
    public final void drawOpaque(
            short[] array,
            int a_width,
            int destX,
            int destY,
            int n_frame) {
        // an opaque strip is copied row by row, unrolled.

        int p_src = rowOffsets[n_frame];
        int p_dest = destY * a_width + destX;
        int y;

        for (y = 0; y < frameHeight; y++) {

            int x_left;

            // Each row is copied in blocks of 8, then 4, then single pixels; a width of 13 takes
            // one block of each size.
            for (x_left = width; x_left >= 8; x_left -= 8) {

                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
            }

            for (; x_left >= 4; x_left -= 4) {

                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
                array[p_dest++] = pixels[p_src++];
            }

            for (; x_left > 0; x_left--) {

                array[p_dest++] = pixels[p_src++];
            }

            // p_src needs no skip because source rows are contiguous. Only the destination jumps
            // over the buffer's extra width.
            p_dest += (a_width - width); // skip to next row.
        }
    }

    /**
     * Walks the frame the same way as drawOpaque, but a zero source pixel leaves the destination
     * pixel unchanged. Both indexes still advance for every pixel, so later pixels stay aligned.
     */
    public final void drawTransparent(
            short[] array,
            int a_width,
            int destX,
            int destY,
            int n_frame) {
        // zero pixels are treated as transparent and skipped.

        int p_src = rowOffsets[n_frame];
        int p_dest = destY * a_width + destX;
        int y;

        for (y = 0; y < frameHeight; y++) {

            int x_left;

            for (x_left = width; x_left >= 8; x_left -= 8) {

                short s;

                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
            }

            for (; x_left >= 4; x_left -= 4) {

                short s;

                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
            }

            for (; x_left > 0; x_left--) {

                short s;

                if ((s = pixels[p_src++]) != 0) {
                    array[p_dest] = s;
                }
                p_dest++;
            }

            p_dest += (a_width - width); // skip to next row.
        }
    }
}
