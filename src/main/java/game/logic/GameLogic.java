/*
 * Runs the per-frame state machine for one attempt: a sprite waits, falls through a timing gauge,
 * accelerates diagonally, follows a computed descent, flies under added downward speed and player
 * control, then lands or crashes, and the result is scored into TextBuffer. startLevel must run
 * first; it spawns the sprite and calls setScale, which turns the 50 fps base constants into
 * per-frame 16.16 values. update is called once per frame and changes position, velocity,
 * animation and phase, while the input handlers only set flags or frames that update reads.
 * FrameRenderer reads phase, bounceFlag, slidePos, gapPos and comboCount, and it starts the fall
 * by setting phase.
 */
package game.logic;

import app.sprite.SpriteManager;
import app.text.TextBuffer;
import com.nokia.mid.ui.DeviceControl;
import config.GameConfig;
import game.render.FrameRenderer;
import game.stage.StageSequencer;
import game.ui.GameScreens;
import resource.ResourceUtils;
import storage.SaveData;

public class GameLogic {
   /**
    * Per-stage scale in recordHit: 470 px of travel past the stage's pixelSteps origin scores a
    * distance equal to this entry, which is also the divisor for points.
    */
   static short[] hillSizes = new short[]{105, 115, 120, 120, 185};
   /**
    * Per-stage 16.16 x origin that recordHit subtracts from posX before measuring distance.
    */
   static int[] pixelSteps = new int[]{24641536, 24641536, 27262976, 27262976, 32505856};
   public static byte leftMargin = 20;
   public static byte rightMargin = 17;
   public static byte topMargin = 18;
   public static byte spriteSize = 8;
   public static byte stepSize = 2;
   /**
    * Codes held in phase: startLevel sets stateOver, FrameRenderer moves it to stateFalling, and
    * update then advances 1, 2, 3, 4, 5, then 6 or 7, then 8.
    */
   public static byte stateIdle = 0;
   public static byte stateFalling = 1;
   public static byte stateLanding = 2;
   public static byte stateBounce = 3;
   public static byte stateSlide = 4;
   public static byte stateStop = 5;
   public static byte stateShake = 6;
   public static byte stateCrash = 7;
   public static byte stateDone = 8;
   public static byte stateOver = 9;
   /**
    * Base 16.16 rates for 50 fps; setScale scales the accelerations by the square of the
    * frame-time ratio and the speed caps linearly.
    */
   public static int stepFrac = 448;
   public static int fallSpeedA = 90112;
   public static int fallSpeedB = 98304;
   public static int accelBase = 1152;
   public static int landSpeedA = 131072;
   public static int landSpeedB = 114688;
   public static int bounceStep = 512;
   public static int shakeStep = 32;
   /**
    * Pixel offsets past the ramp end that the counted descent in stateSlide aims for.
    */
   public static short crashX = 24;
   public static short crashY = 15;
   public static short goalHeight = 92;
   public static short goalWidth = 32;
   /**
    * Step direction for stepAnim: none counts up, up counts down, down ping-pongs between first
    * and last.
    */
   public static byte dirNone = 0;
   public static byte dirUp = 1;
   public static byte dirDown = 2;
   /**
    * End behaviour for stepAnim: once holds at the boundary frame, loop wraps to the other end.
    */
   public static byte modeOnce = 0;
   public static byte modeLoop = 1;
   public static byte animIdle = 0;
   public static byte animRun = 1;
   public static byte animJump = 2;
   public static byte animFall = 4;
   public static byte animHit = 5;
   public static byte animSlide = 7;
   public static byte animCrash = 8;
   public static byte animBurst = 9;
   public static byte animDrop = 10;
   public static byte animMax = 11;
   public static byte animSpin = 12;
   public static byte animLand = 14;
   public static byte animFlash = 15;
   public static byte animFade = 16;
   public static byte animTilt = 17;
   public static byte animSettle = 18;
   public static byte animRest = 19;
   /**
    * Animation delays in 50 fps frames; setScale turns each into a 16.16 delay with the same
    * duration at other rates.
    */
   public static byte tickShort = 8;
   public static byte tickMid = 5;
   public static byte tickLong = 2;
   public static byte tickExtra = 6;
   public static byte tickBase = 4;
   public static byte tickAlt = 4;
   public static int spriteId;
   public static int phase;
   public static int remaining;
   public static int fallPos;
   public static int slidePos;
   public static int gapPos;
   public static int fallStep;
   /**
    * -1 means taps are ignored, 0 means a tap is awaited, and 1 records that onTap fired; the
    * phases in update reset it to open or close the window.
    */
   public static int bounceFlag;
   public static int hitCount;
   public static int hitStep;
   /**
    * Set by the fall window, the slide window and the tight landing window; recordHit gives a flat
    * 80 style points only when all three are set.
    */
   public static int perfectFlag;
   public static int bonusFlag;
   public static int missFlag;
   public static int baseY;
   public static int shakeTimer;
   public static int posX;
   public static int posY;
   public static int velX;
   public static int velY;
   public static int gravity;
   public static int maxVel;
   public static int maxVelAlt;
   public static int accel;
   public static int landLimit;
   public static int bounceLimit;
   public static int decel;
   public static int friction;
   public static int dropFactor;
   public static int phaseLen;
   public static int phaseLenAlt;
   public static int hitGap;
   public static int stepBonus;
   /**
    * animTimer is a 16.16 countdown of stepAnim calls left before animIndex advances.
    */
   public static int animIndex;
   public static int animTimer;
   public static int reverseFlag;
   public static int dropPhase;
   public static int missPosX;
   public static int missPosY;
   public static int stripY;
   public static int stripX;
   public static int minGap;
   public static int fadeY;
   public static int frameLimit;
   public static int pauseTimer;
   /**
    * 0, or 1 or 2 once updatePause fires; while nonzero, friction slows velX and FrameRenderer
    * blinks the matching hint frame.
    */
   public static int comboCount;
   public static int slideLimit;
   public static int lockFlag;
   public static int maxGap;

   public static final void reset() {
   }

   /**
    * Starts a new session at player 0 and round 0, then zeroes every stored score.
    */
   public static final void resetLevel() {
      TextBuffer.currentRound = 0;
      TextBuffer.currentPlayer = 0;
      shakeTimer = 0;

      // Clears every score slot: 4 pages, STAGE_COUNT stages, and stepSize attempt slots indexed
      // by currentRound.
      for(int i = 0; i < 4; ++i) {
         for(int j = 0; j < StageSequencer.STAGE_COUNT; ++j) {
            for(int x = 0; x < stepSize; ++x) {
               TextBuffer.shortPages[i][j][x] = 0;
               TextBuffer.intPagesA[i][j][x] = 0;
               TextBuffer.intPagesB[i][j][x] = 0;
            }

            TextBuffer.pageCountsA[i][j] = 0;
            TextBuffer.stageScores[i][j] = 0;
            TextBuffer.pageCountsC[i][j] = 0;
         }
      }

   }

   public static final void startLevel() {
      // Every later position and frame update goes through the returned index.
      spriteId = SpriteManager.spawn(SpriteManager.SPRITE_TYPE_01, SpriteManager.FLAG_FLIPPED, (short)topMargin, spriteSize, (short)leftMargin, (short)rightMargin, (short)1, (short)1, 0, 0, 30);
      // update only loops the idle animation in this phase until FrameRenderer's countdown sets
      // stateFalling.
      phase = stateOver;
      fallPos = 0;
      slidePos = 0;
      gapPos = 0;
      bounceFlag = 0;
      hitCount = 0;
      hitStep = 0;
      perfectFlag = 0;
      bonusFlag = 0;
      missFlag = 0;
      // Offset for the landing tests in stateStop; it grows by 40 px per unit of the stage's
      // STAGE_JUMPER_COUNTS entry.
      baseY = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] - 1) * 40 + 48;
      posX = topMargin << 16;
      posY = spriteSize << 16;
      SpriteManager.setPosition(spriteId, posX, posY);
      velX = 0;
      velY = 0;
      // Must come before the line that reads phaseLen, which is computed here.
      setScale(SaveData.speedScale);
      setAnim(animIdle, 0);
      remaining = phaseLen;
      shakeTimer = 0;
      SaveData.scrollX = 0;
      // Scroll is kept in 16.16 like the position, since moveSprite adds the same velocities to
      // both.
      SaveData.scrollY = GameConfig.scrollStartY << 16;
      pauseTimer = 0;
      comboCount = 0;
      slideLimit = 0;
      lockFlag = 0;
   }

   // derives the per-frame physics values (16.16 fixed point) from the frame rate
   public static final void setScale(int fps) {
      // At 50 fps, scale is 65536 >> 4 = 4096 and scaleSq is 4096 * 4096 >> 24 = 1, so every rate
      // keeps its base value; at 25 fps scaleSq is 4, so gravity becomes 1792 and maxVel doubles
      // to 180224.
      int scale = 3276800 / fps >> 4;
      int scaleSq = scale * scale >> 24;
      gravity = stepFrac * scaleSq;
      maxVel = fallSpeedA * 50 / fps;
      maxVelAlt = fallSpeedB * 50 / fps;
      accel = accelBase * scaleSq;
      landLimit = landSpeedA * 50 / fps;
      bounceLimit = landSpeedB * 50 / fps;
      decel = bounceStep * scaleSq;
      friction = shakeStep * scaleSq;
      // Frame counts with a fixed duration: 100 and 150 at 50 fps, 50 and 75 at 25 fps.
      phaseLen = 100 * fps / 50;
      phaseLenAlt = 150 * fps / 50;
      // One 16.16 pixel per frame at 50 fps and 2.0 at 25 fps, so fallPos and pauseTimer advance
      // at the same rate per second.
      fallStep = 3276800 / fps;
      missPosX = (tickShort << 16) * fps / 50;
      missPosY = (tickMid << 16) * fps / 50;
      stripY = (tickLong << 16) * fps / 50;
      stripX = (tickExtra << 16) * fps / 50;
      fadeY = (tickBase << 16) * fps / 50;
   }

   public static final void update() {
      int speedAdjust = 0;
      // Runs before the phase step so a combo that fires this frame already applies friction
      // below.
      updatePause();
      // Once the fall window is hit, the higher speed cap is reasserted every frame.
      if (perfectFlag == 1) {
         maxVel = maxVelAlt;
      }

      if (phase == stateOver) {
         stepAnim(animIdle, animRun, missPosX, dirDown, modeLoop);
      } else if (phase == stateFalling) {
         stepAnim(animIdle, animRun, missPosX, dirDown, modeLoop);
         fallPos += fallStep;
         // The fall ends when the gauge reaches goalHeight or onTap has set bounceFlag to 1.
         if (fallPos >= goalHeight << 16 || bounceFlag == 1) {
            // The window is pixels 69 to 77 of the 92-pixel gauge (92 / 4 * 3 = 69).
            if (fallPos >> 16 >= goalHeight / 4 * 3 && fallPos >> 16 <= goalHeight / 4 * 3 + 8) {
               maxVel = maxVelAlt;
               perfectFlag = 1;
               FrameRenderer.frameCounter = 18;
            }

            // Closes the tap window so further taps change nothing until stateSlide reopens it.
            bounceFlag = -1;
            setAnim(animJump, missPosY);
            phase = stateLanding;
         }
      } else if (phase == stateLanding) {
         stepAnim(animJump, animFall, missPosY, dirNone, modeOnce);
         if (animIndex == animFall) {
            phase = stateBounce;
         }
      } else if (phase == stateBounce) {
         // Gains gravity per frame up to maxVel; equal x and y speeds move the sprite along a 45
         // degree line.
         velX += gravity;
         if (velX >= maxVel) {
            velX = maxVel;
         }

         if (comboCount != 0) {
            velX -= friction;
         }

         velY = velX;
         moveSprite();
         int rampEndX = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] + 2) * 40 - 16;
         int rampEndY = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] + 2) * 40 - 25;
         if (posX >> 16 >= rampEndX || posY >> 16 >= rampEndY) {
            // Frames needed to cover the remaining x to rampEndX + crashX at the current speed,
            // forced to at least 1 because the next line divides by it.
            hitCount = ((rampEndX + crashX << 16) - posX) / velX;
            if (hitCount <= 0) {
               hitCount = 1;
            }

            // Per-frame y step that reaches rampEndY + crashY in the same frames, so both
            // coordinates arrive together.
            hitStep = ((rampEndY + crashY << 16) - posY) / hitCount;
            setAnim(animHit, stripY);
            phase = stateSlide;
         }
      } else if (phase == stateSlide) {
         int targetX = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] + 4) * 40;
         // During the counted descent y moves by hitStep; afterwards the sprite runs level at
         // velX.
         if (hitCount != 0) {
            velY = hitStep;
            --hitCount;
            if (hitCount == 0) {
               // On the last descent frame, framesLeft is the frame count to targetX, and
               // dropFactor makes slidePos climb by fullRange (80) pixels over those frames.
               int framesLeft = ((targetX << 16) - posX) / velX;
               dropFactor = (FrameRenderer.fullRange << 16) / framesLeft;
               // (framesLeft << 14) * 3 >> 16 is framesLeft * 3 / 4, and the window spans one step
               // below that mark to one step above: with framesLeft 40, dropFactor is 2.0, the
               // mark is 60.0 and the window is 58.0 to 62.0.
               minGap = dropFactor * ((framesLeft << 14) * 3 >> 16) - dropFactor;
               maxGap = minGap + dropFactor * 2;
               bounceFlag = 0;
               stepBonus = 0;
            }
         } else {
            velY = 0;
         }

         moveSprite();
         int floorY = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] + 2) * 40 - 10;
         // Keeps y from passing floorY during or after the descent.
         if (posY >> 16 >= floorY) {
            posY = floorY << 16;
         }

         // slidePos fills the gauge until a tap freezes it at the tapped value.
         if (bounceFlag == 0) {
            slidePos += dropFactor;
         }

         stepAnim(animHit, animSlide, stripY, dirNone, modeOnce);
         int takeoffX = (StageSequencer.STAGE_JUMPER_COUNTS[TextBuffer.currentStage] + 4) * 40;
         if (posX >> 16 >= takeoffX) {
            // A tap that froze slidePos inside the window earns bonusFlag.
            if (slidePos >= minGap && slidePos <= maxGap) {
               bonusFlag = 1;
               FrameRenderer.frameCounter = 18;
            }

            // With no tap, accel is tripled and stepBonus makes stateStop subtract decel from velX
            // every frame.
            if (bounceFlag == 0) {
               accel *= 3;
               stepBonus = 1;
            }

            // Closes taps again; stateStop reopens them when it sets hitGap.
            bounceFlag = -1;
            dropPhase = 0;
            setAnim(animCrash, stripX);
            phase = stateStop;
         }
      } else if (phase == stateStop) {
         // Caps velX at 95% of bounceLimit each frame before the other adjustments.
         int speedCap = bounceLimit * 95 / 100;
         if (velX > speedCap) {
            velX = speedCap;
         }

         velY += accel;
         if (stepBonus != 0) {
            velX -= decel;
         }

         if (velY >= landLimit) {
            velY = landLimit;
         }

         if (comboCount != 0) {
            velX -= friction;
         }

         moveSprite();
         // dropPhase 0 plays the crash-to-burst animation, 1 lets onUpPress and onDownPress choose
         // frame animDrop or animMax, and 2 plays the spin-to-land animation.
         if (dropPhase == 0) {
            stepAnim(animCrash, animBurst, stripX, dirNone, modeOnce);
            if (animIndex == animBurst) {
               dropPhase = 1;
               setAnim(animDrop + 1, 0);
            }
         }

         if (dropPhase == 1) {
            // Holding frame animDrop slows velX by a quarter of decel per frame, with the result
            // capped at bounceLimit.
            if (animIndex == animDrop) {
               speedAdjust = -(decel / 4);
            }

            if (animIndex >= animDrop + 2) {
               speedAdjust = decel / 12;
            }

            velX += speedAdjust;
            if (velX >= bounceLimit) {
               velX = bounceLimit;
            }
         }

         if (dropPhase == 2) {
            stepAnim(animSpin, animLand, stripX, dirNone, modeOnce);
         }

         int screenX = posX >> 16;
         int screenY = posY >> 16;
         // Offsets from points shifted by baseY; contact is taken once distX - distY drops to 0 or
         // below.
         int distX = screenX - (180 + baseY + 53);
         int distY = screenY - (159 + baseY);
         if (lockFlag == 0) {
            // Recomputed until locked: 48 minus 32 for every 470 px of distX, so distX 235 gives
            // 32 and the window narrows as distX grows.
            slideLimit = 48 - distX * goalWidth / 470;
         }

         if (slideLimit < 48 && distX - distY <= slideLimit) {
            // Close landings set gapPos just above slideLimit, which FrameRenderer treats as out
            // of range and hides the marker.
            if (distX < 80) {
               gapPos = slideLimit + 1;
            } else {
               lockFlag = 1;
               if (dropPhase != 2 && distX - distY <= slideLimit / 2) {
                  setAnim(animSpin, stripX);
                  dropPhase = 2;
               }

               // On first entry hitGap is a quarter of the current gap and taps open: entering at
               // gap 20 gives hitGap 5.
               if (bounceFlag == -1) {
                  hitGap = (distX - distY) / 4;
                  bounceFlag = 0;
               }

               // gapPos follows the gap, clamped at 0, until a tap sets bounceFlag to 1 and
               // freezes it.
               if (bounceFlag == 0) {
                  gapPos = distX - distY;
                  if (gapPos < 0) {
                     gapPos = 0;
                  }
               }
            }
         }

         // At contact both outcomes store the score and run phaseLenAlt frames before stateDone.
         if (distX - distY <= 0) {
            remaining = phaseLenAlt;
            // A good landing needs distX over 80, a tap and gapPos within 7 of hitGap, and within
            // 2 also sets missFlag: with hitGap 5, gapPos 0 to 12 qualifies and 3 to 7 sets
            // missFlag.
            if (distX > 80 && bounceFlag == 1 && gapPos > hitGap - 8 && gapPos < hitGap + 8) {
               if (gapPos > hitGap - 3 && gapPos < hitGap + 3) {
                  missFlag = 1;
                  FrameRenderer.frameCounter = 18;
               }

               recordHit();
               setAnim(animFlash, fadeY);
               phase = stateShake;
            } else {
               recordHit();
               setAnim(animTilt, fadeY);
               // Vibration runs only when pairCounts[1] is 1, and any exception from it is
               // discarded so the crash still proceeds.
               if (TextBuffer.pairCounts[1] == 1) {
                  try {
                     DeviceControl.startVibra(50, 250L);
                  } catch (Exception e) {
                  }
               }

               phase = stateCrash;
            }

            comboCount = 0;
         }
      } else if (phase == stateShake) {
         velY = velX;
         moveSprite();
         // moveSprite already added velX, so these lines leave half the movement in the scroll.
         SaveData.scrollX -= velX / 2;
         SaveData.scrollY -= velX / 2;
         stepAnim(animFlash, animFade, fadeY, dirNone, modeOnce);
         --remaining;
         if (remaining <= 0) {
            phase = stateDone;
         }
      } else if (phase == stateCrash) {
         // Slows by decel each frame down to 0 while moving diagonally.
         velX -= decel;
         if (velX <= 0) {
            velX = 0;
         }

         velY = velX;
         moveSprite();
         stepAnim(animTilt, animSettle, fadeY, dirNone, modeOnce);
         --remaining;
         if (remaining <= 0) {
            phase = stateDone;
         }
      } else if (phase == stateDone) {
         StageSequencer.refreshScene();
         GameScreens.setState(GameScreens.STATE_HIGH_SCORES);
         SaveData.state = SaveData.STEP_RESET;
      }

   }

   /**
    * Sets a frame and a fresh delay, resets the ping-pong direction to forward, then shows the
    * frame.
    */
   public static final void setAnim(int frame, int delay) {
      animIndex = frame;
      animTimer = delay;
      reverseFlag = 0;
      applyAnim();
   }

   public static final void applyAnim() {
      // The horizontal offset is animIndex * rightMargin, so frame 5 gives 85.
      SpriteManager.sprites[spriteId].endX = (short)(animIndex * rightMargin);
      SpriteManager.sprites[spriteId].frame = (short)animIndex;
   }

   public static final void stepAnim(int first, int last, int delay, int direction, int mode) {
      // Each call uses one 16.16 frame: after setAnim with delay 8.0 the frame changes on the
      // ninth call and then every eighth, and after delay 0 on the very next call.
      animTimer -= 65536;
      if (animTimer < 0) {
         if (direction == dirNone) {
            ++animIndex;
            if (animIndex > last) {
               if (mode == modeOnce) {
                  animIndex = last;
               } else {
                  animIndex = first;
               }
            }
         }

         if (direction == dirUp) {
            --animIndex;
            if (animIndex < first) {
               if (mode == modeOnce) {
                  animIndex = first;
               } else {
                  animIndex = last;
               }
            }
         }

         // Ping-pong uses equality tests and ignores mode, so animIndex must start between first
         // and last.
         if (direction == dirDown) {
            if (reverseFlag == 0) {
               ++animIndex;
               if (animIndex == last) {
                  reverseFlag = 1;
               }
            } else {
               --animIndex;
               if (animIndex == first) {
                  reverseFlag = 0;
               }
            }
         }

         animTimer += delay;
         applyAnim();
      }

   }

   /**
    * Velocities are 16.16 pixels per frame.
    */
   public static final void moveSprite() {
      posX += velX;
      posY += velY;
      SpriteManager.setPosition(spriteId, posX, posY);
      // scrollX and scrollY accumulate the same per-frame deltas as the position.
      SaveData.scrollX += velX;
      SaveData.scrollY += velY;
   }

   public static final void updatePause() {
      // Combos are disabled while frameLimit is below 10.
      if (frameLimit < 10) {
         return;
      }

      if (pauseTimer == 0) {
         if (comboCount == 0) {
            // Loads (133 - frameLimit) units of 1/50 s: frameLimit 33 gives 100 units, two seconds
            // at any rate since fallStep scales with fps.
            pauseTimer = 133 - frameLimit << 16;
         }
      } else {
         pauseTimer -= fallStep;
         if (pauseTimer < 0) {
            pauseTimer = 0;
         }

         // On expiry in phases 2 to 5 comboCount becomes 1 or 2; the timer then waits at 0 and
         // reloads only after the combo is cleared.
         if (pauseTimer == 0 && phase >= stateLanding && phase <= stateStop) {
            comboCount = (ResourceUtils.nextRandom() & 1) + 1;
         }
      }

   }

   public static final void onTap() {
      // Taps are ignored during the start countdown, and bounceFlag -1 keeps them ignored later.
      if (phase == stateOver) {
         return;
      }

      if (bounceFlag != -1) {
         bounceFlag = 1;
      }

   }

   public static final void onUpPress() {
      if (phase != stateStop) {
         return;
      }

      // Steps the frame between animDrop and animMax only while dropPhase is 1.
      if (dropPhase == 1 && animIndex < animMax) {
         setAnim(animIndex + 1, 0);
      }

   }

   public static final void onDownPress() {
      if (phase != stateStop) {
         return;
      }

      if (dropPhase == 1 && animIndex > animDrop) {
         setAnim(animIndex - 1, 0);
      }

   }

   public static final void clearLeft() {
      // Clears only combo value 1; clearRight clears only value 2.
      if (comboCount == 1) {
         comboCount = 0;
      }

   }

   public static final void clearRight() {
      if (comboCount == 2) {
         comboCount = 0;
      }

   }

   public static final void recordHit() {
      // Subtraction binds before the shift, giving 24.8 fixed point; 470 px past the origin yields
      // a distance equal to the stage's hillSizes entry.
      int travelled = posX - pixelSteps[TextBuffer.currentStage] >> 8;
      int distance = hillSizes[TextBuffer.currentStage] * travelled / 470 >> 8;
      // The raw distance is stored before the cut below, so a short attempt keeps its distance but
      // scores no points.
      TextBuffer.shortPages[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound] = (short)distance;
      if (distance < 40) {
         distance = 0;
      }

      // A distance equal to the hill size gives 50 points.
      int points = distance * 50 / hillSizes[TextBuffer.currentStage];
      TextBuffer.intPagesA[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound] = points;
      int stylePoints;
      if (missFlag != 0 && bonusFlag != 0 && perfectFlag != 0) {
         stylePoints = 80;
      } else {
         stylePoints = 0;

         // average of three randomised judge marks
         for(int judge = 0; judge < 3; ++judge) {
            int offset = ResourceUtils.nextRandom();
            // Offsets run -7 to 8 and negatives are raised by 7, leaving 0 to 8; without missFlag
            // each offset is 8.
            offset = (offset & 15) - 7;
            if (missFlag == 0) {
               offset = 8;
            }

            if (offset < 0) {
               offset += 7;
            }

            stylePoints += points + offset;
         }

         stylePoints /= 3;
      }

      // Without missFlag the average drops to a third: 50 points give (58 + 58 + 58) / 3 = 58,
      // then 19.
      if (missFlag == 0 && stylePoints != 0) {
         stylePoints /= 3;
      }

      // No points means no style points.
      if (points == 0) {
         stylePoints = points;
      }

      TextBuffer.intPagesB[TextBuffer.currentPlayer][TextBuffer.currentStage][TextBuffer.currentRound] = stylePoints;
      // The first attempt sets both totals; later ones add only to stageScores, so pageCountsA has the
      // first attempt's total.
      if (TextBuffer.currentRound == 0) {
         TextBuffer.pageCountsA[TextBuffer.currentPlayer][TextBuffer.currentStage] = points + stylePoints;
         TextBuffer.stageScores[TextBuffer.currentPlayer][TextBuffer.currentStage] = points + stylePoints;
      } else {
         TextBuffer.stageScores[TextBuffer.currentPlayer][TextBuffer.currentStage] += points + stylePoints;
      }

   }
}
