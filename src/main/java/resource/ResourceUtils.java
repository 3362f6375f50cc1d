/*
 * Loads resource bytes, decodes them into images, and handles strings kept in char arrays that end
 * at the first zero char. A single Random seeded at class load serves every caller.
 */
package resource;

import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

public abstract class ResourceUtils {
   static Random random;

   // Reads a whole resource, growing the buffer by one byte whenever it fills up.
   public static final byte[] readBytes(String path) {
      byte[] buffer;
      try {
         InputStream stream = Runtime.getRuntime().getClass().getResourceAsStream(path);
         if (stream == null) {
            return null;
         }
         // The one spare byte means a complete read never fills the buffer. If available() is
         // accurate, a 10-byte resource comes back as an 11-byte array whose last byte is zero.
         buffer = new byte[stream.available() + 1];
         int offset = 0;

         int read;
         while((read = stream.read(buffer, offset, buffer.length - offset)) != -1) {
            offset += read;
            // Growing by one byte as soon as the buffer is full means that when the loop ends, at
            // least one trailing zero slot always remains past the data. Each growth copies the
            // whole buffer.
            if (offset == buffer.length) {
               byte[] previous = buffer;
               buffer = new byte[offset + 1];
               System.arraycopy(previous, 0, buffer, 0, offset);
            }
         }

         stream.close();
      } catch (IOException e) {
         buffer = null;
      }

      return buffer;
   }

   public static final Image loadImage(String path) {
      byte[] data = readBytes(path);
      return data != null ? DirectUtils.createImage(data, 0, data.length) : null;
   }

   public static final int charArrayLength(char[] chars) {
      int length;
      // Stops at the first zero char, or at the array's length when there is no zero.
      for(length = 0; length < chars.length && chars[length] != 0; ++length) {
      }

      return length;
   }

   public static final void copyString(char[] dest, String text) {
      // For "42" this writes '4', '2' and 0, so dest must hold at least text.length() + 1 chars or
      // an ArrayIndexOutOfBoundsException is thrown.
      char[] terminated = new char[text.length() + 1];
      int i = 0;

      for(int length = text.length(); i < length; ++i) {
         terminated[i] = text.charAt(i);
      }

      terminated[terminated.length - 1] = 0;

      for(i = 0; i < terminated.length; ++i) {
         dest[i] = terminated[i];
      }

   }

   public static final void copyChars(char[] dest, char[] source) {
      int i = 0;

      for(int length = source.length; i < length; ++i) {
         dest[i] = source[i];
         // The terminator itself is copied before the loop stops.
         if (dest[i] == 0) {
            break;
         }
      }

   }

   public static final void appendString(char[] dest, String text) {
      // Appending starts at the current terminator. For example, dest holding "ab" plus a zero and
      // text "cd" ends as "abcd" plus a zero.
      int destIndex = charArrayLength(dest);
      int textIndex = 0;

      for(int length = text.length(); textIndex < length; ++destIndex) {
         dest[destIndex] = text.charAt(textIndex);
         // A zero char inside text ends the append early.
         if (dest[destIndex] == 0) {
            break;
         }

         ++textIndex;
      }

      dest[destIndex] = 0;
   }

   // The last argument is not used.
   public static final void intToChars(int value, char[] dest, int offset) {
      // The digits always start at index 0 of dest, so -7 writes '-', '7' and 0.
      copyString(dest, String.valueOf(value));
   }

   public static final int nextRandom() {
      return random.nextInt();
   }

   static {
      // Seeded from the clock when the class loads, so nextRandom can return any int, negatives
      // included.
      random = new Random(System.currentTimeMillis());
   }
}
