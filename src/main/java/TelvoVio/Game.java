package TelvoVio;

import app.resources.ResourceEntry;
import audio.SoundManager;
import com.nokia.mid.ui.DeviceControl;
import storage.SaveData;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {

    protected GameCanvas canvas;
    private Thread loop;
    public boolean loading = true;
    public int stage = 0;

    public Game() {
        
        // Sets the backlight to level 100.
        DeviceControl.setLights(0, 100);
        this.canvas = new GameCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
        SaveData.state = SaveData.STEP_NONE;
        SoundManager.loadSounds();
    }
    
    /**
     * Loads one sprite per call so the loading screen can repaint between loads. Returns false
     * without loading anything once every entry is done.
     */
    public final boolean loadNextSprite(){
        
        if (stage >= ResourceEntry.RESOURCES.length){
            return false;
        }
        
        // The entry's type is its frame count, and the image height is divided evenly among
        // that many frames.
        ResourceEntry.acquire(ResourceEntry.RESOURCES[stage].resourceId);
        
        stage++;
        
        return true;
    }

    protected final void startApp() {

        // The loop runs on through a pause, so a resume starts no second one.
        if (loop == null) {
            loop = new Thread(canvas);
            loop.start();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {

        canvas = null;
    }

    public final void quit() {

        SoundManager.stopSounds();

        this.destroyApp(false);
        this.notifyDestroyed();
    }
}
