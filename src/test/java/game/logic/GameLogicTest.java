/*
 * Drives GameLogic's static state one update at a time, without the emulator, to check each rule
 * of a jump: the power meter, takeoff and landing timing, flight posture, wind prompts, scoring
 * and scaling. The setup resets the sprite pool, the player, stage and round, the flags, and the
 * scale to 16, so each test starts from the same hill. Each helper sets the fields a phase reads,
 * calls update once and reports what changed. Positions and speeds are 16.16 fixed point, hence
 * the shifts by 16.
 */
package game.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import app.sprite.SpriteManager;
import app.text.TextBuffer;

/** The rules of one jump, run on GameLogic's state without the emulator. */
public class GameLogicTest {

    @Before
    public void hillZeroAtSixteenFrames() {
        SpriteManager.init();
        GameLogic.spriteId = 0;
        TextBuffer.currentStage = 0;
        TextBuffer.currentRound = 0;
        TextBuffer.currentPlayer = 0;
        GameLogic.frameLimit = 0;
        GameLogic.comboCount = 0;
        GameLogic.perfectFlag = 0;
        GameLogic.bonusFlag = 0;
        GameLogic.missFlag = 0;
        GameLogic.stepBonus = 0;
        // The scale is set before resetLevel, so the level starts from the speeds and counts of
        // scale 16.
        GameLogic.setScale(16);
        GameLogic.resetLevel();
    }

    /**
     * Puts the jumper in the falling phase with the meter at fallPos and bounceFlag set as the
     * Fire tap. One update must then reach the landing phase, and the result says whether the stop
     * earned perfectFlag.
     */
    private static boolean meterStoppedAt(int fallPos) {
        // perfectFlag is cleared and the scale reapplied, so an earlier call's flag and raised cap
        // do not carry into this one.
        hillAgain();
        GameLogic.phase = GameLogic.stateFalling;
        GameLogic.fallPos = fallPos << 16;
        GameLogic.bounceFlag = 1;
        GameLogic.update();
        assertEquals(GameLogic.stateLanding, GameLogic.phase);
        return GameLogic.perfectFlag == 1;
    }

    private static void hillAgain() {
        GameLogic.perfectFlag = 0;
        GameLogic.setScale(16);
    }

    @Test
    public void powerMeterHasAPerfectWindowThatRaisesTheSpeedCap() {
        // A stop at 70 is inside the perfect window, which also lifts maxVel to maxVelAlt; stops
        // at 60 and 76 miss it on either side.
        assertTrue("stopped at 70 + 3", meterStoppedAt(70));
        assertEquals(GameLogic.maxVelAlt, GameLogic.maxVel);
        assertFalse("stopped at 60 + 3", meterStoppedAt(60));
        assertFalse("stopped at 76 + 3", meterStoppedAt(76));
        // After a miss, maxVel stays at the normal cap that hillAgain's setScale restored, below
        // maxVelAlt.
        assertTrue(GameLogic.maxVel < GameLogic.maxVelAlt);
    }

    /**
     * Sets a slide with the takeoff window from 58 to 62, places the jumper at slidePos with or
     * without a tap, and checks that one update takes off into flight (stateStop).
     */
    private static void atTakeoff(int slidePos, int tap) {
        GameLogic.phase = GameLogic.stateSlide;
        GameLogic.hitCount = 0;
        GameLogic.posX = 360 << 16;
        GameLogic.posY = 100 << 16;
        GameLogic.velX = 4 << 16;
        GameLogic.minGap = 58 << 16;
        GameLogic.maxGap = 62 << 16;
        GameLogic.slidePos = slidePos << 16;
        GameLogic.bounceFlag = tap;
        GameLogic.bonusFlag = 0;
        GameLogic.stepBonus = 0;
        GameLogic.update();
        assertEquals("flight", GameLogic.stateStop, GameLogic.phase);
    }

    @Test
    public void takeoffWindowEarnsTheBonusAndNoTapMakesTheFlightHeavier() {
        int accel = GameLogic.accel;
        // Position 60 lies inside the 58 to 62 window, so with a tap the bonus is earned and accel
        // is unchanged.
        atTakeoff(60, 1);
        assertEquals(1, GameLogic.bonusFlag);
        assertEquals(accel, GameLogic.accel);
        // Position 50 is before the window, so neither bonusFlag nor stepBonus is set.
        atTakeoff(50, 1);
        assertEquals(0, GameLogic.bonusFlag);
        assertEquals(0, GameLogic.stepBonus);
        // With no tap, accel triples, which makes the flight heavier, and stepBonus becomes 1.
        atTakeoff(60, 0);
        assertEquals("the slide position only counts with a tap", 1, GameLogic.bonusFlag);
        assertEquals(accel * 3, GameLogic.accel);
        assertEquals(1, GameLogic.stepBonus);
    }

    /**
     * Sets up the frame before touchdown: landing lock on, target gap 10, and the tap placed at
     * gapPos. It returns what the update printed, since a vibration shows up as console output.
     */
    private static String touchDown(int tap, int gapPos, byte vibration) {
        GameLogic.phase = GameLogic.stateStop;
        GameLogic.baseY = 128;
        GameLogic.posX = 461 << 16;
        GameLogic.posY = 387 << 16;
        GameLogic.velX = 0;
        GameLogic.velY = 0;
        GameLogic.accel = 0;
        GameLogic.lockFlag = 1;
        GameLogic.slideLimit = 40;
        GameLogic.dropPhase = 1;
        GameLogic.hitGap = 10;
        GameLogic.gapPos = gapPos;
        GameLogic.bounceFlag = tap;
        GameLogic.missFlag = 0;
        TextBuffer.pairCounts[1] = vibration;
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped only around the update and restored in finally, so a failing
        // update cannot leave later output captured.
        System.setOut(new PrintStream(out));
        try {
            GameLogic.update();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void landingWindowLandsCleanlyElseCrashesWithVibrationWhenOn() {
        // A tap at gap 11 is 1 from the target of 10, so the jumper lands cleanly (stateShake)
        // with missFlag set and no vibration.
        assertFalse(touchDown(1, 11, (byte) 1).contains("vibra"));
        assertEquals(GameLogic.stateShake, GameLogic.phase);
        assertEquals("within 2 of the target", 1, GameLogic.missFlag);
        // A tap at 15 is 5 from the target, still a clean landing, but too far for missFlag.
        touchDown(1, 15, (byte) 1);
        assertEquals("within 7: clean, no third flag", GameLogic.stateShake, GameLogic.phase);
        assertEquals(0, GameLogic.missFlag);
        // A tap at 18 is 8 from the target, which crashes and vibrates because pairCounts[1] is
        // on.
        assertTrue(touchDown(1, 18, (byte) 1).contains("vibra"));
        assertEquals(GameLogic.stateCrash, GameLogic.phase);
        // Without a tap, even a jumper right on the target crashes.
        assertTrue(touchDown(0, 10, (byte) 1).contains("vibra"));
        assertEquals("no tap", GameLogic.stateCrash, GameLogic.phase);
        // With the vibration setting at 0, a crash prints nothing about vibration.
        assertFalse(touchDown(0, 10, (byte) 0).contains("vibra"));
        assertEquals(GameLogic.stateCrash, GameLogic.phase);
    }

    /**
     * Runs one unlocked flight frame from a fixed place and speed, so velX after it depends only
     * on the current pose.
     */
    private static int speedAfterOneFrameInPose() {
        GameLogic.phase = GameLogic.stateStop;
        GameLogic.baseY = 128;
        GameLogic.posX = 300 << 16;
        GameLogic.posY = 100 << 16;
        GameLogic.velX = 200000;
        GameLogic.velY = 0;
        GameLogic.dropPhase = 1;
        GameLogic.lockFlag = 0;
        GameLogic.update();
        return GameLogic.velX;
    }

    @Test
    public void flightPostureDownBrakesAndUpReturnsToNeutral() {
        // animDrop + 1 serves as the neutral pose that the braking pose is compared with.
        GameLogic.setAnim(GameLogic.animDrop + 1, 0);
        int neutral = speedAfterOneFrameInPose();
        GameLogic.onDownPress();
        assertEquals(GameLogic.animDrop, GameLogic.animIndex);
        int braked = speedAfterOneFrameInPose();
        // The braking pose takes a quarter of decel off the speed in one frame.
        assertEquals(neutral - GameLogic.decel / 4, braked);
        GameLogic.onDownPress();
        assertEquals("no pose below the braking one", GameLogic.animDrop, GameLogic.animIndex);
        GameLogic.onUpPress();
        GameLogic.onUpPress();
        // Two Up presses climb from the braking pose to animMax, whose speed matches the neutral
        // pose's.
        assertEquals(GameLogic.animMax, GameLogic.animIndex);
        assertEquals(neutral, speedAfterOneFrameInPose());
    }

    /**
     * Runs one slope frame without a prompt and one with prompt 2, from the same place and speed,
     * to measure what the prompt costs.
     */
    @Test
    public void windPromptBrakesUntilTheMatchingKeyClearsIt() {
        GameLogic.phase = GameLogic.stateBounce;
        GameLogic.posX = 20 << 16;
        GameLogic.posY = 8 << 16;
        GameLogic.velX = 0;
        GameLogic.update();
        int calm = GameLogic.velX;
        GameLogic.velX = 0;
        GameLogic.comboCount = 2;
        GameLogic.update();
        // An open prompt takes friction off the speed in that frame.
        assertEquals(calm - GameLogic.friction, GameLogic.velX);
        // Only the matching key clears a prompt: Left leaves prompt 2, Right clears it. Phone.jump
        // maps prompt 1 to Left and any other prompt to Right the same way.
        GameLogic.clearLeft();
        assertEquals(2, GameLogic.comboCount);
        GameLogic.clearRight();
        assertEquals(0, GameLogic.comboCount);
    }

    @Test
    public void windPromptsComeOnlyWithWindAndOnlyOnTheSlope() {
        GameLogic.phase = GameLogic.stateBounce;
        // A nonzero frameLimit stands for wind; with 130, the first updatePause arms the timer at
        // 3.
        GameLogic.frameLimit = 130;
        GameLogic.pauseTimer = 0;
        GameLogic.updatePause();
        assertEquals(3 << 16, GameLogic.pauseTimer);
        for (int i = 0; i < 3; i++) {
            GameLogic.updatePause();
        }
        // Three more calls raise a prompt, which is either 1 or 2.
        assertTrue(GameLogic.comboCount == 1 || GameLogic.comboCount == 2);
        GameLogic.comboCount = 0;
        GameLogic.frameLimit = 0;
        GameLogic.pauseTimer = 0;
        GameLogic.updatePause();
        // With frameLimit 0 the timer is never armed, so no prompt can come.
        assertEquals(0, GameLogic.pauseTimer);
    }

    /**
     * posX is set past 376 by the given pixels, and recordHit scores it for player 0 on stage 0 in
     * the given round.
     */
    private static void recordAt(int pixelsPastTheTable, int round) {
        TextBuffer.currentRound = (short) round;
        GameLogic.posX = (376 + pixelsPastTheTable) << 16;
        GameLogic.recordHit();
    }

    @Test
    public void recordHitScoresDistancePointsAndTotals() {
        GameLogic.missFlag = 1;
        GameLogic.bonusFlag = 1;
        GameLogic.perfectFlag = 1;
        // 269 pixels past give a distance of 60 and points of 60 * 50 / 105 = 28. The judges give
        // 80 with all three flags, so the round scores 108.
        recordAt(269, 0);
        assertEquals(60, TextBuffer.shortPages[0][0][0]);
        assertEquals(60 * 50 / 105, TextBuffer.intPagesA[0][0][0]);
        assertEquals("three flags fix the judges at 80", 80, TextBuffer.intPagesB[0][0][0]);
        assertEquals(28 + 80, TextBuffer.pageCountsA[0][0]);
        assertEquals(28 + 80, TextBuffer.stageScores[0][0]);
        GameLogic.missFlag = 0;
        // Round 1 without missFlag gets judges (28 + 8) / 3 = 12. The stage total grows to 108 +
        // 28 + 12 = 148, while pageCountsA keeps round 0's 108.
        recordAt(269, 1);
        assertEquals("without the third flag, a third of points + 8", (28 + 8) / 3, TextBuffer.intPagesB[0][0][1]);
        assertEquals("the first round stays in A", 108, TextBuffer.pageCountsA[0][0]);
        assertEquals(108 + 28 + 12, TextBuffer.stageScores[0][0]);
        // Round 0 again, at 170 pixels, gives 37. The stage total is replaced by this round's
        // score of 0 rather than added to.
        recordAt(170, 0);
        assertEquals("the short distance is stored", 37, TextBuffer.shortPages[0][0][0]);
        assertEquals("under 40 scores nothing", 0, TextBuffer.intPagesA[0][0][0]);
        assertEquals(0, TextBuffer.intPagesB[0][0][0]);
        assertEquals(0, TextBuffer.stageScores[0][0]);
    }

    @Test
    public void setScaleScalesSpeedsWithFrameTimeAndCountsWithFrameRate() {
        // At scale 16, phaseLen is 2 * 16 = 32, and maxVel and fallStep are their base values
        // times 50 / 16 and divided by 16. gravity is 448 times the truncated square of 50 / 16,
        // that is 448 * 9.
        GameLogic.setScale(16);
        assertEquals(32, GameLogic.phaseLen);
        assertEquals(90112 * 50 / 16, GameLogic.maxVel);
        assertEquals(3276800 / 16, GameLogic.fallStep);
        assertEquals("(50/16)^2 = 9.8, truncated", 448 * 9, GameLogic.gravity);
        // Halving the scale to 8 halves phaseLen to 16, doubles maxVel, and makes gravity 448 *
        // 39.
        GameLogic.setScale(8);
        assertEquals(16, GameLogic.phaseLen);
        assertEquals(90112 * 50 / 8, GameLogic.maxVel);
        assertEquals("(50/8)^2 = 39.1, truncated", 448 * 39, GameLogic.gravity);
    }
}
