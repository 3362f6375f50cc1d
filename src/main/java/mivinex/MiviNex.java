/*
 * Turns an image resource into a short pixel array that holds several frames stacked vertically,
 * and draws one frame at a time through the device's DirectGraphics. The path constructor loads
 * the image through ResourceUtils.loadImage and passes it to setImage. setImage must run before
 * draw, because draw reads the pixel array, width and frame height that setImage fills in.
 */
package mivinex;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Image;

import resource.ResourceUtils;

public class MiviNex {
   public short[] pixels = null;
   public short width;
   public short frameHeight;
   public short scale;
   private int pixelFormat;
   private boolean mirrored;

   /**
    * Leaves pixels null, so setImage has to be called before draw.
    */
   public MiviNex() {
   }

   public MiviNex(String path, boolean mirrored, int scale) {
      // A missing resource gives a null image, and setImage then fails with a NullPointerException
      // when it reads from that image.
      Image image = ResourceUtils.loadImage(path);
      this.setImage(image, mirrored, scale);
   }

   // Copies the image pixels (ARGB 4444 when the flag is set, RGB 444 otherwise) and splits the height into equal frames.
   public final void setImage(Image image, boolean mirrored, int scale) {
      DirectGraphics directGraphics = DirectUtils.getDirectGraphics(image.getGraphics());
      this.width = (short)image.getWidth();
      short height = (short)image.getHeight();
      this.mirrored = mirrored;
      this.scale = (short)scale;
      this.pixels = new short[this.width * height];
      this.pixelFormat = mirrored ? DirectGraphics.TYPE_USHORT_4444_ARGB : DirectGraphics.TYPE_USHORT_444_RGB;
      directGraphics.getPixels(this.pixels, 0, this.width, 0, 0, this.width, height, this.pixelFormat);
      // Integer division, for example height 45 and scale 3 give frames of 15 rows. Rows left over
      // from an uneven split are never drawn, and a scale of 0 throws ArithmeticException.
      this.frameHeight = (short)(height / scale);
   }

   public final void draw(DirectGraphics graphics, int x, int y, int frame) {
      // Turns the frame index into an offset into the array, for example frame 2 with frameHeight
      // 15 and width 20 starts at 600.
      frame *= this.frameHeight * this.width;
      // The mirrored flag is passed as drawPixels' transparency argument, which matches the 4444
      // ARGB format chosen when it is set.
      graphics.drawPixels(this.pixels, this.mirrored, frame, this.width, x, y, this.width, this.frameHeight, 0, this.pixelFormat);
   }
}
