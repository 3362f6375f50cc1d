/*
 * Starts the game in the emulator and checks its start-up. It checks that loading ends with every
 * image and the font present, and that Fire leaves the title for the main menu. It also checks
 * that a pause and resume keeps the number of frame-loop threads, and that the exit flag ends one
 * of them.
 */
package TelvoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void loadsThenSplashThenTitleThenMainMenu() throws Exception {
        Phone phone = Phone.start();
        phone.await("GameScreens", "currentState", 2);
        assertEquals("loading has ended", Boolean.FALSE, Phone.field(phone.midlet.getClass(), "loading").get(phone.midlet));
        assertEquals("every image was loaded", 47, Phone.field(phone.midlet.getClass(), "stage").get(phone.midlet));
        assertNotNull("the font is loaded", ((Object[]) phone.get("SpriteManager", "spriteImages"))[37]);
        phone.press(Phone.FIRE);
        phone.await("GameScreens", "currentState", 3);
        assertEquals("the screens run from the main menu", 1, phone.getInt("SaveData", "state"));
        // The count covers every thread in the JVM, so each check below compares with it rather
        // than with a fixed number.
        int loops = Phone.loops();
        MIDletBridge.getMIDletAccess(phone.midlet).pauseApp();
        MIDletBridge.getMIDletAccess(phone.midlet).startApp();
        Thread.sleep(100);
        // A resume that started another GameCanvas.run thread would raise the count.
        assertEquals("a resume starts no second frame loop", loops, Phone.loops());
        phone.stop();
        assertEquals("the frame loop ends with the MIDlet", loops - 1, Phone.loops());
    }
}
