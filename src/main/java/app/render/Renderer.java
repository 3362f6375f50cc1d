/*
 * Draws the jump HUD each frame from GameLogic's fields. initScene loads the world image, adds the
 * HUD sprites and caches seven of their ids; renderFrame then counts down the start delay, redraws
 * a speed bar in the tile map, places a folded gauge needle for the current phase, blinks the tap
 * indicator and moves a progress marker. When the countdown reaches zero, renderFrame ends
 * GameLogic's waiting phase by setting it to STATE_PULL.
 */
package app.render;

import app.font.FontMetricsTable;
import app.game.GameLogic;
import app.state.GameState;
import game.ScreenManager;
import layout.Layout;
import resources.Resources;
import sprite.SpriteTable;

public class Renderer {
  public static byte SPRITE_COUNT;
  public static byte HALF_SPAN;
  public static byte SPAN;

  /**
   * HUD sprite ids by hudSprites index: 2 tap indicator, 3 progress marker, 4 gauge, 5 needle, and
   * 6 a group hidden once the countdown ends.
   */
  public static int[] spriteIds;
  public static int baseX;
  public static int flip;
  public static int frameDelay;
  public static int frameIndex;

  static {
    SPRITE_COUNT = 7;
    HALF_SPAN = 40;
    SPAN = 80;

    spriteIds = new int[] { 0, 0, 0, 0, 0, 0, 0};
  }

  public Renderer() {
  }
  
  public static final void initScene() {
    Resources.loadImage(ScreenManager.charBuffer[0], GameState.imageIds[GameState.worldIndex]);

    SpriteTable.addSpriteList(FontMetricsTable.hudSprites, 0, 0);

    for (int i = 0; i < SPRITE_COUNT; i++) spriteIds[i] = SpriteTable.findSpriteById(FontMetricsTable.hudSprites[i].posX);

    // Track length in pixels, used to scale the progress marker.
    baseX = FontMetricsTable.levels[GameState.levelIndex] * 80 + FontMetricsTable.counts[GameState.levelIndex] * 96 + 256;
    flip = 0;
    // Copies startDelay, so the countdown matches whatever setSpeedScale last computed.
    frameDelay = GameLogic.startDelay;
    frameIndex = 0;
  }

  public static final void renderFrame() {
    if (frameDelay > 0) {
      --frameDelay;
      if (frameDelay == 0) GameLogic.phase = GameLogic.STATE_PULL;
    } else {
      SpriteTable.hide(spriteIds[6]);
      SpriteTable.hide(spriteIds[6] + 1);
    }

    SpriteTable.hide(spriteIds[6] + 2);

    // speed bar: three tile rows filled in proportion to the current velocity
    int filled = GameLogic.velX * Layout.barLength / GameLogic.groundY;
    // filled is velX as a share of groundY, e.g. half of groundY fills half of barLength; hard
    // mode changes the filled tile.
    int tileIndex = Layout.rowStride * 2 + Layout.barOffset;
    short[] tiles = SpriteTable.renderers[SpriteTable.renderSlot].tiles;
    int tile;
    if (GameLogic.hardMode == 0) tile = 1247;
    else tile = 3327;

    for (int row = 0; row < 3; ++row) {
      int col;
      for (col = 0; col < filled; ++col) {
        tiles[tileIndex + col] = (short)tile;
      }

      for (col = filled; col < Layout.barLength; ++col) {
        tiles[tileIndex + col] = 6;
      }

      tileIndex += Layout.rowStride;
    }

    int gauge = spriteIds[4];
    int needle = spriteIds[5];
    int offset;
    if (GameLogic.phase == GameLogic.STATE_PULL || GameLogic.phase == GameLogic.STATE_HOLD) {
      if (GameLogic.jumpHeight < GameLogic.POWER_MAX << 16 && GameLogic.landedFlag != -1) {
        SpriteTable.show(gauge);
        SpriteTable.show(needle);
        // Power 0 to 92 maps to 0 to 80 and folds above HALF_SPAN, so the needle rises to 40 and
        // comes back; power 69 gives 60, shown at 20.
        offset = (GameLogic.jumpHeight >> 16) * SPAN / GameLogic.POWER_MAX;
        if (offset >= HALF_SPAN) offset = SPAN - offset;

        SpriteTable.setSourceOffset(needle, FontMetricsTable.hudSprites[5].stride + offset, -1);
      } else {
        SpriteTable.hide(gauge);
        SpriteTable.hide(needle);
      }
    }

    if (GameLogic.phase == GameLogic.STATE_DROP || GameLogic.phase == GameLogic.STATE_LAND) {
      if (GameLogic.slideDistance > 0) {
        SpriteTable.show(gauge);
        SpriteTable.show(needle);
        offset = GameLogic.slideDistance >> 16;
        if (offset >= HALF_SPAN) offset = SPAN - offset;

        SpriteTable.setSourceOffset(needle, FontMetricsTable.hudSprites[5].stride + offset, -1);
      } else {
        SpriteTable.hide(gauge);
        SpriteTable.hide(needle);
      }
    }

    if (GameLogic.phase == GameLogic.STATE_LAND) {
      if (GameLogic.targetDistance > 0 && GameLogic.targetDistance <= GameLogic.stageCount) {
        SpriteTable.show(gauge);
        SpriteTable.show(needle);
        // Smaller targetDistance pushes the raw offset toward SPAN before folding; targetDistance
        // 0 or above stageCount hides the needle.
        offset = (GameLogic.stageCount - (GameLogic.targetDistance - 1)) * SPAN / GameLogic.stageCount;
        if (offset >= HALF_SPAN) offset = SPAN - offset;

        SpriteTable.setSourceOffset(needle, FontMetricsTable.hudSprites[5].stride + offset, -1);
      } else {
        SpriteTable.hide(gauge);
        SpriteTable.hide(needle);
      }
    }

    // Waiting, flight and the phases after landing never show the gauge.
    if (GameLogic.phase < GameLogic.STATE_PULL || GameLogic.phase > GameLogic.STATE_LAND || GameLogic.phase == GameLogic.STATE_FLIGHT) {
      SpriteTable.hide(gauge);
      SpriteTable.hide(needle);
    }

    // blink the indicator every other frame
    flip ^= 1;
    int indicator = spriteIds[2];
    // With tapState 0 both frames use offset 0, so the indicator only blinks while a prompt is
    // active.
    if (flip < 1) {
      SpriteTable.sprites[indicator].offsetX = 0;
      SpriteTable.sprites[indicator].offsetY = 0;
    } else {
      SpriteTable.sprites[indicator].offsetX = (short)(GameLogic.tapState * Layout.frameWidth);
      SpriteTable.sprites[indicator].offsetY = (short)GameLogic.tapState;
    }

    // progress marker along the track
    int trackWidth = FontMetricsTable.hudSprites[1].width - 4;
    // Distance from the start x (SCROLL_START) scaled to trackWidth over baseX, clamped at the end
    // of the track.
    offset = ((GameLogic.posX >> 16) - GameLogic.SCROLL_START) * trackWidth / baseX;
    if (offset > trackWidth) offset = trackWidth;

    SpriteTable.setSourceOffset(spriteIds[3], FontMetricsTable.hudSprites[3].stride + offset, -1);
  }
}
