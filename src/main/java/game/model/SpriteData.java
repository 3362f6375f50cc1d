package game.model;

/**
 * Per-sprite record whose fields are read and written directly. The integer part of baseX serves as
 * a base screen x.
 */
public class SpriteData {
   public int baseY;
   public int baseX;
   public byte kind;
   public short flags;
   public short width;
   public short height;
   public short offsetX;
   public short offsetY;
   public short speedX;
   public short speedY;
   public short startX;
   public short startY;
   public short endX;
   public short resourceId;
   public short extentX;
   public short extentY;
   public short frame;

   public SpriteData() {
   }
}
