package game.model;

/**
 * Per-sprite record whose fields are read and written directly. The integer part of time serves as
 * a base screen x.
 */
public class SpriteData {
   public int count;
   public int time;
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
   public short endY;
   public short minX;
   public short minY;
   public short maxX;

   public SpriteData() {
   }
}
