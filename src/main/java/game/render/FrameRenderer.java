/*
 * Draws the per-frame HUD from GameLogic's state and starts each attempt's fall. init must run
 * first: it adds the HUD sprites, caches their indices in layerIds, sizes the progress track and
 * copies GameLogic.phaseLen into the start countdown. paintFrame counts that delay down and sets
 * GameLogic.phase to stateFalling at zero, paints the speed bar into an image's pixels, and places
 * one shared timing marker according to the phase. It also blinks the combo hint and moves the
 * progress marker.
 */
package game.render;

import app.sprite.SpriteManager;
import app.text.TextBuffer;
import config.GameConfig;
import game.logic.GameLogic;
import game.stage.StageSequencer;
import game.ui.GameScreens;
import layout.SpriteLayout;
import resource.ResourceUtils;

public class FrameRenderer {
   /**
    * Marker offsets run 0 to fullRange and fold at midThreshold, rising to 40 and coming back: 60
    * becomes 20.
    */
   public static byte fullRange = 80;
   public static byte midThreshold = 40;
   /**
    * Sprite indices looked up once in init so paintFrame can address HUD parts directly.
    */
   public static int[] layerIds = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
   public static int blinkPhase;
   /**
    * GameLogic sets this to 18 on each window hit; init clears it.
    */
   public static int frameCounter;
   public static int totalSpan;
   public static int delayCount;

   public static final void init() {
      SpriteLayout layout = new SpriteLayout();
      ResourceUtils.copyChars(GameScreens.nameBuffers[0], TextBuffer.pages[TextBuffer.currentPlayer]);
      layout.addHudItems();
      layerIds[0] = SpriteManager.findSpriteById(SpriteManager.HUD_FRAME);
      layerIds[1] = SpriteManager.findSpriteById(SpriteManager.HUD_TRACK);
      layerIds[2] = SpriteManager.findSpriteById(SpriteManager.HUD_BLINK);
      layerIds[3] = SpriteManager.findSpriteById(SpriteManager.HUD_PROGRESS);
      layerIds[4] = SpriteManager.findSpriteById(SpriteManager.HUD_POWER_LINE);
      layerIds[5] = SpriteManager.findSpriteById(SpriteManager.HUD_POWER_MARKER);
      layerIds[6] = SpriteManager.findSpriteById(SpriteManager.SPRITE_TYPE_10);
      // Pixel length the progress marker maps onto the track width; it grows with the stage's
      // counts.
      totalSpan = StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] * 40 + StageSequencer.STAGE_ITEM_COUNTS[TextBuffer.currentStage] * 48 + 256;
      blinkPhase = 0;
      // Countdown in frames before the fall; it uses the phaseLen that setScale last computed.
      delayCount = GameLogic.phaseLen;
      frameCounter = 0;
   }

   public static final void paintFrame() {
      // While counting, GameLogic stays in stateOver; the frame that reaches 0 starts the fall.
      if (delayCount > 0) {
         --delayCount;
         if (delayCount == 0) {
            GameLogic.phase = GameLogic.stateFalling;
         }
      } else {
         SpriteManager.hide(layerIds[6]);
         SpriteManager.hide(layerIds[6] + 1);
      }

      SpriteManager.hide(layerIds[6] + 2);
      // Fill length is velX as a fraction of bounceLimit: velX at half of bounceLimit fills half
      // of powerBarWidth.
      int pixelsToFill = GameLogic.velX * GameConfig.powerBarWidth / GameLogic.bounceLimit;
      // Starts two image rows down, plus the bar's x offset.
      int startPixel = GameConfig.imageStride * 2 + GameConfig.powerBarOffset;
      short[] pixelArray = SpriteManager.spriteImages[SpriteManager.IMG_OVL_SPEED].pixels;
      int fillColor;
      if (GameLogic.perfectFlag == 0) {
         fillColor = -2849;
      } else {
         fillColor = -769;
      }

      // speed bar drawn straight into the HUD image, three rows high
      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < pixelsToFill; ++col) {
            pixelArray[startPixel + col] = (short)fillColor;
         }

         for(int col = pixelsToFill; col < GameConfig.powerBarWidth; ++col) {
            pixelArray[startPixel + col] = -4090;
         }

         startPixel += GameConfig.imageStride;
      }

      int lineIdx = layerIds[4];
      int markerIdx = layerIds[5];
      // The marker tracks fallPos until the gauge ends or a tap closes the window: fallPos 69 px
      // gives 69 * 80 / 92 = 60 steps, folded to 20.
      if (GameLogic.phase == GameLogic.stateFalling || GameLogic.phase == GameLogic.stateLanding) {
         if (GameLogic.fallPos < GameLogic.goalHeight << 16 && GameLogic.bounceFlag != -1) {
            SpriteManager.show(lineIdx);
            SpriteManager.show(markerIdx);
            int steps = (GameLogic.fallPos >> 16) * fullRange / GameLogic.goalHeight;
            if (steps >= midThreshold) {
               steps = fullRange - steps;
            }

            // The integer part of the marker's baseX field is its base x. The fold keeps the offset
            // within 0..midThreshold.
            SpriteManager.setScreenPosition(markerIdx, (SpriteManager.sprites[markerIdx].baseX >> 16) + steps, -1);
         } else {
            SpriteManager.hide(lineIdx);
            SpriteManager.hide(markerIdx);
         }
      }

      if (GameLogic.phase == GameLogic.stateSlide || GameLogic.phase == GameLogic.stateStop) {
         // slidePos is already scaled to 0..80 px by dropFactor.
         if (GameLogic.slidePos > 0) {
            SpriteManager.show(lineIdx);
            SpriteManager.show(markerIdx);
            int steps = GameLogic.slidePos >> 16;
            if (steps >= midThreshold) {
               steps = fullRange - steps;
            }

            SpriteManager.setScreenPosition(markerIdx, (SpriteManager.sprites[markerIdx].baseX >> 16) + steps, -1);
         } else {
            SpriteManager.hide(lineIdx);
            SpriteManager.hide(markerIdx);
         }
      }

      // In stateStop this block runs after the slide block and overrides it: gapPos 1 gives 80
      // steps, folded to 0, and with slideLimit 40 and gapPos 10 steps is 31 * 80 / 40 = 62,
      // folded to 18.
      if (GameLogic.phase == GameLogic.stateStop) {
         if (GameLogic.gapPos > 0 && GameLogic.gapPos <= GameLogic.slideLimit) {
            SpriteManager.show(lineIdx);
            SpriteManager.show(markerIdx);
            int steps = (GameLogic.slideLimit - (GameLogic.gapPos - 1)) * fullRange / GameLogic.slideLimit;
            if (steps >= midThreshold) {
               steps = fullRange - steps;
            }

            SpriteManager.setScreenPosition(markerIdx, (SpriteManager.sprites[markerIdx].baseX >> 16) + steps, -1);
         } else {
            SpriteManager.hide(lineIdx);
            SpriteManager.hide(markerIdx);
         }
      }

      // Final override: outside phases 1 to 5, and in stateBounce, the gauge is hidden whatever
      // the blocks above did.
      if (GameLogic.phase < GameLogic.stateFalling || GameLogic.phase > GameLogic.stateStop || GameLogic.phase == GameLogic.stateBounce) {
         SpriteManager.hide(lineIdx);
         SpriteManager.hide(markerIdx);
      }

      // Alternates each frame between blank frame 0 and the frame for comboCount, so an active
      // combo flashes.
      blinkPhase ^= 1;
      int effectIdx = layerIds[2];
      if (blinkPhase < 1) {
         SpriteManager.sprites[effectIdx].endX = 0;
         SpriteManager.sprites[effectIdx].frame = 0;
      } else {
         SpriteManager.sprites[effectIdx].endX = (short)(GameLogic.comboCount * GameConfig.hintFrameWidth);
         SpriteManager.sprites[effectIdx].frame = (short)GameLogic.comboCount;
      }

      // The marker moves along the track width minus 4 in proportion to x travelled past
      // topMargin, stopping at the track end.
      int trackW = SpriteManager.sprites[layerIds[1]].width - 4;
      int marker = (GameLogic.posX >> 16) - GameLogic.topMargin;
      marker = marker * trackW / totalSpan;
      if (marker > trackW) {
         marker = trackW;
      }

      int progressIdx = layerIds[3];
      SpriteManager.setScreenPosition(progressIdx, (SpriteManager.sprites[progressIdx].baseX >> 16) + marker, -1);
   }
}
