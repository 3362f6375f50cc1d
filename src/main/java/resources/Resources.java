/*
 * Static helpers that read a resource into a byte array of known length and build an image from
 * it. Other helpers handle NUL-terminated text in char buffers, and one gives random numbers from
 * a clock-seeded source.
 */
package resources;

import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

public abstract class Resources {

    /**
     * Seeded from the clock, so nextRandom gives a different sequence on each run.
     */
    static Random random = new Random(System.currentTimeMillis());

    /**
     * Returns an array of exactly _len bytes, or null when the resource is missing or reading
     * throws IOException. If the stream ends early, the unread tail stays zero.
     */
    public static final byte[] readBytes(String _name, int _len) {

        byte[] a = null;

        try {
            InputStream u_strm = Runtime.getRuntime().getClass().getResourceAsStream(_name);
            if (u_strm == null) {
                return null;
            }
            a = new byte[_len];
            // One read call may return fewer than _len bytes, so it is repeated until _len bytes
            // are in or the stream ends.
            int n = 0;
            int r;
            while (n < _len && (r = u_strm.read(a, n, _len - n)) != -1) {
                n += r;
            }
            u_strm.close();
        } catch (IOException ioe) {
            a = null;
        }

        return a;
    }

    // Loads an image from a resource of the given byte length; null if it can't be read.
    public static final Image loadImage(String _name, int _len) {

        byte[] a = readBytes(_name, _len);

        Image img = null;

        if (a != null) {
            img = DirectUtils.createImage(a, 0, a.length);
        }

        return img;
    }

    /**
     * Counts chars up to the first NUL, or the whole array if there is none; {'a','b',0,'x'} gives
     * 2.
     */
    public static final int charLength(char[] a) {

        int s = 0;
        
        while (s < a.length && a[s] != '\000') {
            s++;
        }

        return s;
    }

    /**
     * Writes s followed by a NUL from index 0, so a needs at least s.length() + 1 slots; "42"
     * writes '4', '2', 0.
     */
    public static final void copyString(char[] a, String s) {

        char[] b = new char[s.length() + 1];
        
        for (int i = 0; i < s.length(); i ++) {
            
            b[i] = s.charAt(i);
        }
        
        b[b.length -1] = 0;

        for (int i = 0; i < b.length; i++) {

            a[i] = b[i];
        }

        b = null;
    }

    /**
     * Copies b into a up to and including the first NUL, or all of b if it has none.
     */
    public static final void copyChars(char[] a, char[] b) {

        for (int i = 0; i < b.length; i++) {

            a[i] = b[i];

            if (a[i] == 0) {
                break;
            }
        }
    }

    /**
     * Writing starts at a's current NUL, and a NUL inside s stops the copy early. The final NUL
     * keeps a terminated either way.
     */
    public static final void appendString(char[] a, String s) {

        int p = charLength(a);

        for (int i = 0; i < s.length(); i++) {

            a[p] = s.charAt(i);

            if (a[p] == 0) {
                break;
            }

            p++;
        }

        a[p] = 0;
    }

    /**
     * Replaces a's text with the decimal form of _i, starting at index 0; -7 gives '-', '7', 0.
     */
    public static final void writeInt(int _i, char[] a, int b) {

        String number = String.valueOf(_i);

        copyString(a, number);
    }

    public static final int nextRandom() {

        return random.nextInt();
    }
}
