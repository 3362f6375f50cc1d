package TelvoVio;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator as its headless launcher does, with an in-memory record
 * store, and drives it from outside: the phone's keys and the program's state.
 * The game's classes live in the emulator's MIDlet class loader, so they are read by name.
 */
public class Phone {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, CANCEL = -7;

    final MIDlet midlet;
    final Canvas canvas;

    private Phone(MIDlet midlet) throws Exception {
        this.midlet = midlet;
        this.canvas = (Canvas) field(midlet.getClass(), "canvas").get(midlet);
    }

    /** Starts a new MIDlet and waits until it shows the main menu. */
    public static Phone start() throws Exception {
        MIDlet previous = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", "memory", "TelvoVio.Game"});
        long end = System.currentTimeMillis() + 20000;
        MIDlet m;
        while ((m = MIDletBridge.getCurrentMIDlet()) == previous || m == null || !m.getClass().getName().equals("TelvoVio.Game")
                || MIDletBridge.getMIDletContext(m) == null) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the MIDlet did not start");
            }
            Thread.sleep(20);
        }
        return new Phone(m);
    }

    /** Leaves the title for the main menu. */
    public Phone toMainMenu() throws Exception {
        await("GameScreens", "currentState", 2);
        Thread.sleep(300);
        press(FIRE);
        await("GameScreens", "currentState", 3);
        return this;
    }

    public Class<?> type(String name) throws Exception {
        String[] packages = {"game.ui.", "storage.", "app.text.", "game.logic.", "app.sprite.", "game.render.", "game.stage.", ""};
        for (String p : packages) {
            try {
                return Class.forName(p + name, true, midlet.getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public Object get(String cls, String name) throws Exception {
        return field(type(cls), name).get(null);
    }

    public int getInt(String cls, String name) throws Exception {
        return ((Number) get(cls, name)).intValue();
    }

    /** A field of sprite slot index, by SpriteData's name for it. */
    public int sprite(int index, String name) throws Exception {
        Object s = ((Object[]) get("SpriteManager", "sprites"))[index];
        return ((Number) s.getClass().getField(name).get(s)).intValue();
    }

    public void set(String cls, String name, Object value) throws Exception {
        field(type(cls), name).set(null, value);
    }

    public Object call(String cls, String name, Object... args) throws Exception {
        for (Method m : type(cls).getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Presses a key, as the emulator's keypad does. */
    public void tap(int keyCode) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
    }

    /** Presses a key, then gives the game a few frames to act on it. */
    public void press(int keyCode) throws Exception {
        tap(keyCode);
        Thread.sleep(250);
    }

    public void press(int keyCode, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            press(keyCode);
        }
    }

    /** Waits until a static number of the program has the value. */
    public void await(String cls, String name, int value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (getInt(cls, name) != value) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(cls + "." + name + " is " + getInt(cls, name) + ", not " + value);
            }
            Thread.sleep(20);
        }
    }

    /** Shortens the frames to 5 ms, for jumps whose keys need no timing. */
    public Phone fast() throws Exception {
        field(canvas.getClass(), "frameBudgetMs").setLong(canvas, 5);
        return this;
    }

    /**
     * Plays the jump now running until the round's result screen. With good timing, Fire stops
     * the power meter in its perfect window, takes off and lands in the window, and every wind
     * prompt is cleared; without, no key is pressed.
     */
    public void jump(boolean good) throws Exception {
        await("SaveData", "state", 3);
        boolean meter = false, takeoff = false, landing = false;
        long end = System.currentTimeMillis() + 90000;
        while (getInt("SaveData", "state") == 3 && System.currentTimeMillis() < end) {
            int phase = getInt("GameLogic", "phase");
            if (good) {
                int wind = getInt("GameLogic", "comboCount");
                if (wind != 0) {
                    tap(wind == 1 ? LEFT : RIGHT);
                }
                if (phase == 1 && !meter && getInt("GameLogic", "fallPos") >> 16 >= 71) {
                    tap(FIRE);
                    meter = true;
                }
                if (phase == 4 && !takeoff && getInt("GameLogic", "bounceFlag") == 0 && getInt("GameLogic", "hitCount") == 0
                        && getInt("GameLogic", "slidePos") >= getInt("GameLogic", "minGap") + getInt("GameLogic", "dropFactor") / 2) {
                    tap(FIRE);
                    takeoff = true;
                }
                if (phase == 5 && !landing && getInt("GameLogic", "lockFlag") == 1 && getInt("GameLogic", "bounceFlag") == 0
                        && getInt("GameLogic", "gapPos") <= getInt("GameLogic", "hitGap") + 1) {
                    tap(FIRE);
                    landing = true;
                }
            }
            Thread.sleep(2);
        }
        await("GameScreens", "currentState", 13);
        Thread.sleep(200);
    }

    /** How many threads run a game's frame loop. */
    public static int loops() {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("TelvoVio.GameCanvas") && frame.getMethodName().equals("run")) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Ends the MIDlet's loop as the exit entry does. */
    public void stop() throws Exception {
        set("GameScreens", "finished", true);
        Thread.sleep(300);
    }
}
