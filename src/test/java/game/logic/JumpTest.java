/*
 * Plays one well-timed practice jump in the running MIDlet at its normal frame rate. A watcher
 * thread logs every change of GameLogic.phase while the round runs. The test then checks the order
 * of phases, the time taken, the perfect and takeoff bonuses, the points for the distance and the
 * distance on the result screen.
 */
package game.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import TelvoVio.Phone;

/** A whole jump in the running MIDlet, from the start of the round to its result screen. */
public class JumpTest {

    @Test
    public void aWellTimedJumpRunsEveryPhaseAndIsScored() throws Exception {
        Phone phone = Phone.start().toMainMenu();
        // Three Downs and Fire open the one-hill practice list, and the next two Fires pick the
        // first hill and start its round.
        phone.press(Phone.DOWN, 3);
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
        phone.press(Phone.FIRE);
        phone.await("SaveData", "state", 3);
        List<Integer> phases = new ArrayList<Integer>();
        long start = System.currentTimeMillis();
        // The watcher polls every 2 ms while SaveData.state is 3 and keeps a phase only when it
        // differs from the last one kept, so the list is the order of phases without repeats.
        Thread watcher = new Thread(() -> {
            try {
                while (phone.getInt("SaveData", "state") == 3) {
                    int phase = phone.getInt("GameLogic", "phase");
                    if (phases.isEmpty() || phases.get(phases.size() - 1) != phase) {
                        phases.add(phase);
                    }
                    Thread.sleep(2);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        watcher.start();
        // jump plays the keys on this thread and returns after the result screen; join then waits
        // for the watcher, which stops once the state leaves 3.
        phone.jump(true);
        watcher.join();
        long seconds = (System.currentTimeMillis() - start) / 1000;
        assertEquals("start, fall, jump, inrun, slide, flight, clean landing, done",
                Arrays.asList(9, 1, 2, 3, 4, 5, 6, 8), phases);
        // The frames are not shortened with fast(), so the whole round must take at least 12 s.
        assertTrue("the jump runs at its 16 frames a second, not faster: " + seconds + " s", seconds >= 12);
        assertEquals(1, phone.getInt("GameLogic", "perfectFlag"));
        assertEquals(1, phone.getInt("GameLogic", "bonusFlag"));
        int distance = ((short[][][]) phone.get("TextBuffer", "shortPages"))[0][0][0];
        int points = ((int[][][]) phone.get("TextBuffer", "intPagesA"))[0][0][0];
        assertTrue(distance >= 40);
        // Points follow the same rule as GameLogicTest: distance * 50 / 105, truncated.
        assertEquals(distance * 50 / 105, points);
        char[] shown = ((char[][]) phone.get("GameScreens", "nameBuffers"))[0];
        // Only the distance's digits plus the letter M are compared, since the buffer may hold
        // more after them.
        assertEquals("the result screen shows the distance", distance + "M", new String(shown, 0, String.valueOf(distance).length() + 1));
        phone.stop();
    }
}
