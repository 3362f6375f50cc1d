/*
 * Runs one jump attempt as a per-frame state machine over static fields. startLevel resets those
 * fields and creates the jumper sprite, and updateFrame is then called once per frame: waiting,
 * power charge, crouch, diagonal flight, a timed drop, a landing slide and a closing phase.
 * Positions and velocities are 16.16 fixed point; advancePosition applies velocity to the sprite
 * and the camera together, while setTarget and stepCycle pick animation frames. Input arrives
 * through flagJump, nudgeUp, nudgeDown and the clearFlag methods, Renderer reads the same fields
 * to draw its gauges, and recordScore writes the result into the GameState tables.
 */
package app.game;

import app.camera.Camera;
import app.font.FontMetricsTable;
import app.render.Renderer;
import app.state.GameState;
import game.ScreenManager;
import layout.Layout;
import resources.Resources;
import scene.SceneDrawer;
import sprite.SpriteTable;

public class GameLogic {
  public static byte FRAME_HEIGHT;
  public static byte SPRITE_FIRST;
  public static byte SCROLL_START;
  public static byte SCROLL_LIMIT;
  public static byte PAIR_COUNT;
  public static byte STATE_IDLE;
  public static byte STATE_PULL;
  public static byte STATE_HOLD;
  public static byte STATE_FLIGHT;
  public static byte STATE_DROP;
  public static byte STATE_LAND;
  public static byte STATE_CRASH;
  public static byte STATE_DONE;
  public static byte KEY_LEFT;
  public static byte KEY_RIGHT;
  public static int ACCEL_BASE;
  public static int MAX_VEL_BASE;
  public static int MAX_VEL_HARD_BASE;
  public static int GRAVITY_BASE;
  public static int TERM_VEL_BASE;
  public static int GROUND_Y_BASE;
  public static int DRAG_BASE;
  public static int DRAG_HARD_BASE;
  public static short DROP_OFFSET_X;
  public static short DROP_OFFSET_Y;
  public static short POWER_MAX;
  public static short WINDOW_SCALE;
  public static byte CYCLE_FORWARD;
  public static byte CYCLE_BACKWARD;
  public static byte CYCLE_PINGPONG;
  public static byte DIR_NONE;
  public static byte DIR_ONE;
  public static byte DIR_ZERO;
  public static byte DIR_THREE;
  public static byte DIR_FOUR;
  public static byte MODE_EIGHT;
  public static byte MODE_NINE;
  public static byte MODE_FOURTEEN;
  public static byte MODE_FIFTEEN;
  public static byte MODE_NINETEEN;
  public static byte MODE_TWENTY;
  public static byte MODE_TWENTY_THREE;
  public static byte MODE_TWENTY_FOUR;
  public static byte MODE_TWENTY_EIGHT;
  public static byte MODE_TWENTY_NINE;
  public static byte MODE_THIRTY_TWO;
  public static byte MODE_THIRTY_THREE;
  public static byte MODE_THIRTY_SEVEN;
  public static byte MODE_THIRTY_EIGHT;
  public static byte IDLE_FRAME_BASE;
  public static byte CROUCH_FRAME_BASE;
  public static byte DROP_FRAME_BASE;
  public static byte LAND_FRAME_BASE;
  public static byte FINISH_FRAME_BASE;
  public static byte SPARE_FRAME_BASE;

  public static int sceneSprite;
  /**
   * Current branch of updateFrame: one of the STATE_ values, or KEY_RIGHT while waiting for
   * Renderer's countdown, or KEY_LEFT when leaving the level.
   */
  public static int phase;
  public static int phaseTimer;
  public static int jumpHeight;
  public static int slideDistance;
  public static int targetDistance;
  public static int speedStep;
  /**
   * Input latch: flagJump sets it to 1 only while it is not -1, so the code sets -1 to ignore
   * presses and 0 to arm it for the next timed press.
   */
  public static int landedFlag;
  public static int hitCount;
  public static int stepDelta;
  public static int hardMode;
  public static int bonusFlag;
  public static int perfectFlag;
  public static int baseOffset;
  public static int lineIndex;
  public static int posX;
  public static int posY;
  public static int velX;
  public static int velY;
  public static int accel;
  public static int maxVel;
  public static int maxVelHard;
  public static int gravity;
  public static int termVel;
  public static int groundY;
  public static int drag;
  public static int dragHard;
  public static int startDelay;
  public static int endDelay;
  public static int minSlide;
  public static int maxSlide;
  public static int slideStep;
  public static int pivotDist;
  public static int bounceFlag;
  /**
   * Current animation frame; targetPos is the remaining delay in 16.16 frames before stepCycle
   * moves it, and cycleFlag is the ping-pong direction.
   */
  public static int stepIndex;
  public static int targetPos;
  public static int cycleFlag;
  public static int stage;
  public static int idleFrameTime;
  public static int crouchFrameTime;
  public static int dropFrameTime;
  public static int landFrameTime;
  public static int finishFrameTime;
  public static int idleTicks;
  public static int idleLimit;
  /**
   * 0 when no prompt is active, else 1 or 2 picked at random by tickCooldown; while nonzero it
   * slows the jumper by dragHard until the matching clearFlag method clears it.
   */
  public static int tapState;
  public static int stageCount;
  public static int scrollDone;

  static {
    FRAME_HEIGHT = 40;
    SPRITE_FIRST = 34;
    SCROLL_START = 37;
    SCROLL_LIMIT = 17;
    PAIR_COUNT = 2;

    // Values for phase; KEY_LEFT and KEY_RIGHT below also serve as phase values.
    STATE_IDLE = 0;
    STATE_PULL = 1;
    STATE_HOLD = 2;
    STATE_FLIGHT = 3;
    STATE_DROP = 4;
    STATE_LAND = 5;
    STATE_CRASH = 6;
    STATE_DONE = 7;
    KEY_LEFT = 8;
    KEY_RIGHT = 9;

    // Physics bases in 16.16 fixed point for a scale of 50, converted by setSpeedScale; e.g.
    // MAX_VEL_BASE 180224 is 2.75 pixels per frame.
    ACCEL_BASE = 896;
    MAX_VEL_BASE = 180224;
    MAX_VEL_HARD_BASE = 196608;
    GRAVITY_BASE = 2304;
    TERM_VEL_BASE = 262144;
    GROUND_Y_BASE = 229376;
    DRAG_BASE = 1024;
    DRAG_HARD_BASE = 64;

    DROP_OFFSET_X = 48;
    DROP_OFFSET_Y = 30;
    POWER_MAX = 92;
    WINDOW_SCALE = 64;

    CYCLE_FORWARD = 0;
    CYCLE_BACKWARD = 1;
    CYCLE_PINGPONG = 2;
    DIR_NONE = 0;
    DIR_ONE = 1;
    DIR_ZERO = 0;
    DIR_THREE = 3;
    DIR_FOUR = 4;
    MODE_EIGHT = 8;
    MODE_NINE = 9;
    MODE_FOURTEEN = 14;
    MODE_FIFTEEN = 15;
    MODE_NINETEEN = 19;
    MODE_TWENTY = 20;
    MODE_TWENTY_THREE = 23;
    MODE_TWENTY_FOUR = 24;
    MODE_TWENTY_EIGHT = 28;
    MODE_TWENTY_NINE = 29;
    MODE_THIRTY_TWO = 32;
    MODE_THIRTY_THREE = 33;
    MODE_THIRTY_SEVEN = 37;
    MODE_THIRTY_EIGHT = 38;

    IDLE_FRAME_BASE = 8;
    CROUCH_FRAME_BASE = 5;
    DROP_FRAME_BASE = 2;
    LAND_FRAME_BASE = 6;
    FINISH_FRAME_BASE = 4;
    SPARE_FRAME_BASE = 4;
  }

  public static final void init() {
  }

  /**
   * Zeroes the score tables for 4 worlds, SceneDrawer.frameCount levels and PAIR_COUNT attempts,
   * and rewinds the world and attempt indices to 0.
   */
  public static final void clearTables() {
    GameState.attemptIndex = 0;
    GameState.worldIndex = 0;

    int level;
    int world;
    int attempt;
    lineIndex = 0;
    for (world = 0; world < 4; ++world) {
      for (level = 0; level < SceneDrawer.frameCount; ++level) {
        for (attempt = 0; attempt < PAIR_COUNT; ++attempt) {
          GameState.heights[world][level][attempt] = 0;
          GameState.percents[world][level][attempt] = 0;
          GameState.bonuses[world][level][attempt] = 0;
        }

        GameState.totals[world][level] = 0;
        GameState.runningTotals[world][level] = 0;
        GameState.roundCounts[world][level] = 0;
      }
    }
  }

  /**
   * Must run before the first updateFrame of an attempt: it creates the jumper sprite and resets
   * the per-attempt fields.
   */
  public static final void startLevel() {
    sceneSprite = SpriteTable.addSprite(SpriteTable.baseFlags, SpriteTable.FLAG_TRANSFORM, SCROLL_START, SCROLL_LIMIT, FRAME_HEIGHT, SPRITE_FIRST, 1, 1, 0, 0, 30);
    // Starts in the waiting phase; Renderer.renderFrame switches phase to STATE_PULL when its own
    // countdown ends.
    phase = KEY_RIGHT;
    jumpHeight = 0;
    slideDistance = 0;
    targetDistance = 0;
    landedFlag = 0;
    hitCount = 0;
    stepDelta = 0;
    hardMode = 0;
    bonusFlag = 0;
    perfectFlag = 0;
    // Level-dependent pixel offset used for the landing gap; a level value of 1 gives 96, a value
    // of 2 gives 176.
    baseOffset = 80 * (FontMetricsTable.levels[GameState.levelIndex] - 1) + 96;
    posX = SCROLL_START << 16;
    posY = SCROLL_LIMIT << 16;
    SpriteTable.moveTo(sceneSprite, posX, posY);
    velX = 0;
    velY = 0;
    // Must come before phaseTimer is set, because startDelay is computed here; it also restores
    // gravity after a drop phase may have tripled it.
    setSpeedScale(Camera.scale);
    // Frame 0 with no delay, so the first stepCycle call already moves the idle animation.
    setTarget(DIR_ZERO, 0);
    phaseTimer = startDelay;
    lineIndex = 0;
    Camera.cameraX = 0;
    Camera.cameraY = Layout.cameraStartY << 16;
    idleLimit = 0;
    tapState = 0;
    stageCount = 0;
    scrollDone = 0;
  }

  // Scales the 16.16 fixed-point physics values to the given frame rate.
  public static final void setSpeedScale(int scale) {
    // ratio is 50/scale in 8.8 fixed point and ratioSquared its square as a whole number: scale 50
    // gives 256 and 1, scale 25 gives 512 and 4. Accelerations scale with the square, speeds with
    // 50/scale and frame delays with scale/50.
    int ratio = 3276800 / scale >> 8;
    int ratioSquared = ratio * ratio >> 16;
    accel = ACCEL_BASE * ratioSquared;
    maxVel = MAX_VEL_BASE * 50 / scale;
    maxVelHard = MAX_VEL_HARD_BASE * 50 / scale;
    gravity = GRAVITY_BASE * ratioSquared;
    termVel = TERM_VEL_BASE * 50 / scale;
    groundY = GROUND_Y_BASE * 50 / scale;
    drag = DRAG_BASE * ratioSquared;
    dragHard = DRAG_HARD_BASE * ratioSquared;
    startDelay = 100 * scale / 50;
    endDelay = 150 * scale / 50;
    // Per-frame step for counters that should advance 1.0 per frame at scale 50: 65536 at 50,
    // 131072 at 25.
    speedStep = 3276800 / scale;
    idleFrameTime = (IDLE_FRAME_BASE << 16) * scale / 50;
    crouchFrameTime = (CROUCH_FRAME_BASE << 16) * scale / 50;
    dropFrameTime = (DROP_FRAME_BASE << 16) * scale / 50;
    landFrameTime = (LAND_FRAME_BASE << 16) * scale / 50;
    finishFrameTime = (FINISH_FRAME_BASE << 16) * scale / 50;
  }

  public static final void updateFrame() {
    tickCooldown();
    // Keeps the hard-mode speed cap in force even if setSpeedScale recomputes maxVel.
    if (hardMode == 1) maxVel = maxVelHard;

    if (phase == KEY_RIGHT) stepCycle(DIR_ZERO, DIR_THREE, idleFrameTime, CYCLE_PINGPONG, DIR_ONE);
    else if (phase == STATE_PULL) {
      stepCycle(DIR_ZERO, DIR_THREE, idleFrameTime, CYCLE_PINGPONG, DIR_ONE);
      // Power grows by speedStep each frame until it reaches POWER_MAX (92) or flagJump sets
      // landedFlag to 1.
      jumpHeight += speedStep;
      if (jumpHeight >= POWER_MAX << 16 || landedFlag == 1) {
        // The window is 69 to 77 inclusive (POWER_MAX/4*3 with integer division); stopping at e.g.
        // 72 raises the speed cap to maxVelHard for the rest of the attempt.
        if (jumpHeight >> 16 >= POWER_MAX / 4 * 3 && jumpHeight >> 16 <= POWER_MAX / 4 * 3 + 8) {
          maxVel = maxVelHard;
          hardMode = 1;
          Renderer.frameIndex = 18;
        }

        // Disarms input so flagJump is ignored until the drop phase arms it again.
        landedFlag = -1;
        setTarget(DIR_FOUR, crouchFrameTime);
        phase = STATE_HOLD;
      }
    } else if (phase == STATE_HOLD) {
      stepCycle(DIR_FOUR, MODE_EIGHT, crouchFrameTime, CYCLE_FORWARD, DIR_NONE);
      // The crouch animation clamps at frame MODE_EIGHT, so flight starts on the frame that
      // reaches it.
      if (stepIndex == MODE_EIGHT) phase = STATE_FLIGHT;
    } else if (phase == STATE_FLIGHT) {
      // The tap penalty is applied after the cap, so an active prompt lowers even a capped speed.
      velX += accel;
      if (velX >= maxVel) velX = maxVel;

      if (tapState != 0) velX -= dragHard;

      // Equal x and y speed moves the jumper along a 45 degree line.
      velY = velX;
      advancePosition();
      // Flight ends at a level-dependent point; a level value of 1 gives limitX 208 and limitY 190
      // pixels.
      int limitX = (FontMetricsTable.levels[GameState.levelIndex] + 2) * 80 - 32;
      int limitY = (FontMetricsTable.levels[GameState.levelIndex] + 2) * 80 - 50;
      if (posX >> 16 >= limitX || posY >> 16 >= limitY) {
        // hitCount is the number of frames at the current velX that take x to limitX + 48;
        // stepDelta is the y step reaching limitY + 30 in those same frames, so both arrive
        // together.
        hitCount = ((limitX + DROP_OFFSET_X << 16) - posX) / velX;
        // Clamped to 1 when the target is already passed, which also keeps the next division from
        // dividing by zero.
        if (hitCount <= 0) hitCount = 1;

        stepDelta = ((limitY + DROP_OFFSET_Y << 16) - posY) / hitCount;
        setTarget(MODE_NINE, dropFrameTime);
        phase = STATE_DROP;
      }
    } else if (phase == STATE_DROP) {
      int slopeEnd = (FontMetricsTable.levels[GameState.levelIndex] + 4) * 80;
      if (hitCount != 0) {
        velY = stepDelta;
        --hitCount;
        if (hitCount == 0) {
          // frames until the slope end decide the timing window of the slide gauge
          int framesToEnd = ((slopeEnd << 16) - posX) / velX;
          // slideStep makes slideDistance reach SPAN (80) exactly at the slope end; the scoring
          // window is two steps wide, starting one step before three quarters of the way. With 40
          // frames: slideStep 2.0, minSlide 58.0, maxSlide 62.0.
          slideStep = (Renderer.SPAN << 16) / framesToEnd;
          minSlide = slideStep * ((framesToEnd << 14) * 3 >> 16) - slideStep;
          maxSlide = minSlide + slideStep * 2;
          // Arms input: a flagJump press now sets landedFlag to 1 and stops the gauge from
          // filling.
          landedFlag = 0;
          bounceFlag = 0;
        }
      } else {
        velY = 0;
      }

      advancePosition();
      int groundLimit = (FontMetricsTable.levels[GameState.levelIndex] + 2) * 80 - 20;
      if (posY >> 16 >= groundLimit) {
        posY = groundLimit << 16;
      }

      if (landedFlag == 0) {
        slideDistance += slideStep;
      }

      stepCycle(MODE_NINE, MODE_FOURTEEN, dropFrameTime, CYCLE_FORWARD, DIR_NONE);
      slopeEnd = (FontMetricsTable.levels[GameState.levelIndex] + 4) * 80;
      // A gauge value inside the window earns bonusFlag; never pressing triples gravity and sets
      // bounceFlag, which adds drag while landing. Gravity stays tripled until setSpeedScale runs
      // again.
      if (posX >> 16 >= slopeEnd) {
        if (slideDistance >= minSlide && slideDistance <= maxSlide) {
          bonusFlag = 1;
          Renderer.frameIndex = 18;
        }

        if (landedFlag == 0) {
          gravity *= 3;
          bounceFlag = 1;
        }

        // Disarms input until the landing gap arms it again.
        landedFlag = -1;
        stage = 0;
        setTarget(MODE_FIFTEEN, landFrameTime);
        phase = STATE_LAND;
      }
    } else if (phase == STATE_LAND) {
      int speedChange = 0;
      // Speed is cut to 95% of groundY, then gravity, bounce drag and tap drag apply, with velY
      // capped at termVel.
      int speedCap = groundY * 95 / 100;
      if (velX > speedCap) {
        velX = speedCap;
      }

      velY += gravity;
      if (bounceFlag != 0) {
        velX -= drag;
      }

      if (velY >= termVel) {
        velY = termVel;
      }

      if (tapState != 0) {
        velX -= dragHard;
      }

      advancePosition();
      // Stage 0 plays frames 15 to 19, stage 1 holds a frame chosen with nudgeUp and nudgeDown,
      // stage 2 plays frames 24 to 28.
      if (stage == 0) {
        stepCycle(MODE_FIFTEEN, MODE_NINETEEN, landFrameTime, CYCLE_FORWARD, DIR_NONE);
        if (stepIndex == MODE_NINETEEN) {
          stage = 1;
          setTarget(MODE_TWENTY + 1, 0);
        }
      }

      if (stage == 1) {
        // In stage 1 the held frame sets the speed change: frame 20 brakes by drag/4, 21 keeps
        // speed, 22 and 23 add drag/12, with velX capped at groundY.
        if (stepIndex == MODE_TWENTY) {
          speedChange = -(drag / 4);
        }

        if (stepIndex >= MODE_TWENTY + 2) {
          speedChange = drag / 12;
        }

        velX += speedChange;
        if (velX >= groundY) {
          velX = groundY;
        }
      }

      if (stage == 2) {
        stepCycle(MODE_TWENTY_FOUR, MODE_TWENTY_EIGHT, landFrameTime, CYCLE_FORWARD, DIR_NONE);
      }

      // gapX and gapY are pixel distances past level-dependent marks; the attempt ends once gapX -
      // gapY is 0 or less.
      int gapX = (posX >> 16) - (360 + baseOffset + 106);
      int gapY = (posY >> 16) - (FontMetricsTable.landingMarks[0].baseline + baseOffset);
      if (scrollDone == 0) {
        // Frozen once scrollDone is set; 96 minus gapX scaled by 64/940, so gapX 470 gives 64, and
        // it drops below 96 only from gapX 15 on.
        stageCount = 96 - gapX * WINDOW_SCALE / 940;
      }

      if (stageCount < 96 && gapX - gapY <= stageCount) {
        if (gapX < 160) {
          // Until gapX reaches 160, targetDistance stays one above stageCount, which Renderer
          // treats as out of range and hides the needle.
          targetDistance = stageCount + 1;
        } else {
          scrollDone = 1;
          if (stage != 2 && gapX - gapY <= stageCount / 2) {
            setTarget(MODE_TWENTY_FOUR, landFrameTime);
            stage = 2;
          }

          // On the first frame past 160 the pivot is a quarter of the gap, e.g. 20 for a gap of
          // 80; input is then armed and targetDistance follows the gap until flagJump freezes it.
          if (landedFlag == -1) {
            pivotDist = (gapX - gapY) / 4;
            landedFlag = 0;
          }

          if (landedFlag == 0) {
            targetDistance = gapX - gapY;
            if (targetDistance < 0) {
              targetDistance = 0;
            }
          }
        }
      }

      if (gapX - gapY <= 0) {
        phaseTimer = endDelay;
        // Entering STATE_CRASH needs gapX over 160, a press, and the frozen targetDistance within
        // 7 of pivotDist; within 2 also sets perfectFlag. With pivotDist 20: 13 to 27, and 18 to
        // 22 for perfect.
        if (gapX > 160 && landedFlag == 1 && targetDistance > pivotDist - 8 && targetDistance < pivotDist + 8) {
          if (targetDistance > pivotDist - 3 && targetDistance < pivotDist + 3) {
            perfectFlag = 1;
            Renderer.frameIndex = 18;
          }

          // perfectFlag is set before this call so recordScore can count it toward the bonus.
          recordScore();
          setTarget(MODE_TWENTY_NINE, finishFrameTime);
          phase = STATE_CRASH;
        } else {
          recordScore();
          setTarget(MODE_THIRTY_THREE, finishFrameTime);
          phase = STATE_DONE;
        }

        // Clears any prompt; tickCooldown only raises new ones from STATE_HOLD to STATE_LAND, so
        // it stays clear from here on.
        tapState = 0;
      }
    } else if (phase == STATE_CRASH) {
      velY = velX;
      advancePosition();
      // advancePosition already moved the camera by velX, so taking back half leaves it trailing
      // the jumper at half speed.
      Camera.cameraX -= velX / 2;
      Camera.cameraY -= velX / 2;
      stepCycle(MODE_TWENTY_NINE, MODE_THIRTY_TWO, finishFrameTime, CYCLE_FORWARD, DIR_NONE);
      --phaseTimer;
      if (phaseTimer <= 0) {
        phase = KEY_LEFT;
      }
    } else if (phase == STATE_DONE) {
      // Decelerates by drag to a stop and holds there until phaseTimer runs out.
      velX -= drag;
      if (velX <= 0) {
        velX = 0;
      }

      velY = velX;
      advancePosition();
      stepCycle(MODE_THIRTY_THREE, MODE_THIRTY_SEVEN, finishFrameTime, CYCLE_FORWARD, DIR_NONE);
      --phaseTimer;
      if (phaseTimer <= 0) {
        phase = KEY_LEFT;
      }
    } else if (phase == KEY_LEFT) {
      // Leaves the level: switches the screen to its help state and restores the default camera
      // mode.
      SceneDrawer.update();
      ScreenManager.setLevel(ScreenManager.STATE_HELP);
      Camera.cameraMode = Camera.defaultMode;
    }
  }

  /**
   * Jumps straight to a frame and resets the ping-pong direction; delay is the 16.16 frame count
   * before stepCycle may move it, and 0 lets the next call move it at once.
   */
  public static final void setTarget(int frame, int delay) {
    GameLogic.stepIndex = frame;
    GameLogic.targetPos = delay;
    cycleFlag = 0;
    updateSprite();
  }

  public static final void updateSprite() {
    // Selects the frame by shifting the source offset by SPRITE_FIRST (34) units per frame index.
    SpriteTable.sprites[sceneSprite].offsetX = (short)(stepIndex * SPRITE_FIRST);
  }

  // Advances the animation between first and last frame once the frame delay has run out.
  public static final void stepCycle(int first, int last, int delay, int direction, int mode) {
    // targetPos drops by 1.0 per call and the delay is added back rather than reset, so fractional
    // delays average out. With delay 8.0 the frame moves on the ninth call after setTarget, then
    // on every eighth.
    targetPos -= 65536;
    if (targetPos < 0) {
      if (direction == CYCLE_FORWARD) {
        GameLogic.stepIndex++;
        if (GameLogic.stepIndex > last) {
          // Mode DIR_NONE holds the end frame; any other mode wraps around.
          if (mode == DIR_NONE) {
            GameLogic.stepIndex = last;
          } else {
            GameLogic.stepIndex = first;
          }
        }
      }

      if (direction == CYCLE_BACKWARD) {
        GameLogic.stepIndex--;
        if (GameLogic.stepIndex < first) {
          if (mode == DIR_NONE)
            GameLogic.stepIndex = first;
          else
            GameLogic.stepIndex = last;
        }
      }

      if (direction == CYCLE_PINGPONG) {
        // Turns at both ends: from frame 0 over the idle range 0 to 3 it shows 0,1,2,3,2,1,0,1.
        if (cycleFlag == 0) {
          GameLogic.stepIndex++;
          if (GameLogic.stepIndex == last) {
            cycleFlag = 1;
          }
        } else {
          GameLogic.stepIndex--;
          if (GameLogic.stepIndex == first) {
            cycleFlag = 0;
          }
        }
      }

      targetPos += delay;
      updateSprite();
    }
  }

  /**
   * The camera moves by the same velocity, so the jumper keeps its screen position unless a phase
   * shifts the camera separately.
   */
  public static final void advancePosition() {
    posX += velX;
    posY += velY;
    SpriteTable.moveTo(sceneSprite, posX, posY);
    Camera.cameraX += velX;
    Camera.cameraY += velY;
  }

  /**
   * Raises random tap prompts: once idleTicks is at least 10, a timer of (133 - idleTicks) frames
   * at scale 50 runs, e.g. 100 frames for 33. When it ends during STATE_HOLD to STATE_LAND,
   * tapState becomes 1 or 2, and no new timer starts until a clearFlag method clears it.
   */
  public static final void tickCooldown() {
    if (idleTicks < 10) return;
    if (idleLimit == 0) {
      if (tapState == 0) {
        // Subtraction binds before the shift, so this is (133 - idleTicks) in 16.16.
        idleLimit = 133 - idleTicks << 16;
      }
    } else {
      idleLimit -= speedStep;
      if (idleLimit < 0) {
        idleLimit = 0;
      }

      if (idleLimit == 0 && phase >= STATE_HOLD && phase <= STATE_LAND) {
        tapState = (Resources.nextRandom() & 1) + 1;
      }
    }
  }

  /**
   * Ignored while waiting; otherwise records a press unless input is disarmed with -1.
   */
  public static final void flagJump() {
    if (phase == KEY_RIGHT) return;
    if (landedFlag != -1) {
      landedFlag = 1;
    }
  }

  /**
   * Only in landing stage 1, moving the held frame up to at most MODE_TWENTY_THREE; nudgeDown
   * mirrors it down to MODE_TWENTY.
   */
  public static final void nudgeUp() {
    if (phase != STATE_LAND) return;

    if (stage == 1 && stepIndex < MODE_TWENTY_THREE) {
      setTarget(stepIndex + 1, 0);
    }
  }

  public static final void nudgeDown() {
    if (phase != STATE_LAND) return;

    if (stage == 1 && stepIndex > MODE_TWENTY) {
      setTarget(stepIndex - 1, 0);
    }
  }

  /**
   * Each clearFlag method clears only its own prompt, so the wrong one leaves tapState set.
   */
  public static final void clearFlagOne() {
    if (tapState == 1) tapState = 0;
  }

  public static final void clearFlagTwo() {
    if (tapState == 2) tapState = 0;
  }

  public static final void recordScore() {

    // Subtraction binds before the shift, giving the distance past the level mask in 8.8; scaling
    // by widths/940 and shifting again yields whole units, stored raw in heights.
    int offset = posX - FontMetricsTable.masks[GameState.levelIndex] >> 8;
    int distance = FontMetricsTable.widths[GameState.levelIndex] * offset / 940 >> 8;

    GameState.heights[GameState.worldIndex][GameState.levelIndex][GameState.attemptIndex] = (short)distance;

    // Distances under 40 earn no percent, though the raw value is already stored.
    if (distance < 40) {
      distance = 0;
    }

    // Distance as a share of the level width times 50; distance 120 on width 200 gives 30.
    int percent = distance * 50 / FontMetricsTable.widths[GameState.levelIndex];
    GameState.percents[GameState.worldIndex][GameState.levelIndex][GameState.attemptIndex] = percent;
    int bonus;
    // Hard mode, slide bonus and perfect landing together give a fixed 80.
    if (hardMode != 0 && bonusFlag != 0 && perfectFlag != 0) {
      bonus = 80;
    } else {
      // average of three randomly jittered rolls
      int sum = 0;
      for (int roll = 0; roll < 3; ++roll) {
        // Jitter is -7 to 8, with negatives moved up to 0 to 6; without perfectFlag it is always
        // 8, so the result is percent + 8 before the division by 3 below, e.g. percent 30 gives
        // 38, then 12.
        int jitter = (Resources.nextRandom() & 15) - 7;
        if (perfectFlag == 0) {
          jitter = 8;
        }

        if (jitter < 0) {
          jitter += 7;
        }

        sum += percent + jitter;
      }

      bonus = sum / 3;
    }

    if (perfectFlag == 0 && bonus != 0) {
      bonus /= 3;
    }

    // A zero percent always zeroes the bonus.
    if (percent == 0) {
      bonus = percent;
    }

    GameState.bonuses[GameState.worldIndex][GameState.levelIndex][GameState.attemptIndex] = bonus;
    // Attempt 0 starts both totals; later attempts add to runningTotals only.
    if (GameState.attemptIndex == 0) {
      GameState.totals[GameState.worldIndex][GameState.levelIndex] = percent + bonus;
      GameState.runningTotals[GameState.worldIndex][GameState.levelIndex] = percent + bonus;
    } else {
      GameState.runningTotals[GameState.worldIndex][GameState.levelIndex] += percent + bonus;
    }

  }
}
