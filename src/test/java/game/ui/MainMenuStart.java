package game.ui;

import org.junit.After;
import org.junit.Before;

import TelvoVio.Phone;

/** Each test starts a new MIDlet on its main menu and quits it afterwards. */
abstract class MainMenuStart {
    protected Phone phone;

    @Before
    public void mainMenu() throws Exception {
        phone = Phone.start().toMainMenu();
    }

    @After
    public void quit() throws Exception {
        phone.stop();
    }

    protected int screen() throws Exception {
        return phone.getInt("GameScreens", "currentState");
    }
}
