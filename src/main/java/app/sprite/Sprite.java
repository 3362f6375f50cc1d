/*
 * Plain data holder for one sprite: position, size, tile, frame, colour key, shadow offsets and
 * flag fields, all public, with no behaviour.
 */
package app.sprite;

public class Sprite {
  public short posX;
  public short posY;
  public int stride;
  public int baseTile;
  public short width;
  public short flagsA;
  public short height;
  public short scale;
  public short flagsB;
  public short flagsC;
  public short frameCount;
  public short frameStep;
  public short offsetX;
  public short colorKey;
  public short shadowX;
  public short shadowY;
  public short offsetY;
}
