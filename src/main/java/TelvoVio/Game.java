package TelvoVio;

import camera.Camera;
import com.nokia.mid.ui.DeviceControl;
import engine.Engine;
import sprite.SpriteTable;
import sprite2.SpriteStrip;
import sprites.SpriteInfo;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {

    protected GameCanvas canvas;
    public boolean loading = true;
    public int stage = 0;

    public Game() {
        
        int len_spt = SpriteTable.renderers.length;
        
        // Sets the backlight to level 100.
        DeviceControl.setLights(0, 100);
        this.canvas = new GameCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
        Camera.screen = Camera.SCREEN_START;
        Engine.init();
    }
    
    /**
     * Loads one sprite per call so the loading screen can repaint between loads. Returns false
     * without loading anything once every entry is done.
     */
    public final boolean loadNextSprite(){
        
        if (stage >= SpriteInfo.SPRITES.length){
            return false;
        }
        
        // frame count of the multi-frame strips; all others have one frame.
        int len = 1;
        
        // Each code here is a multi-frame strip, and the image height is divided evenly among that
        // many frames.
        switch(SpriteInfo.SPRITES[stage].code){
        	case 30: len = 38; break;
        	case 37: len = 64; break;
                case 45: len = 9; break;
                case 34: len = 3; break;
        }
        
        // Every sprite is decoded without alpha, so only zero-valued pixels can show through
        // drawTransparent.
        SpriteTable.renderers[SpriteInfo.SPRITES[stage].code] =
        		new SpriteStrip(SpriteInfo.SPRITES[stage].fileName,
        				SpriteInfo.SPRITES[stage].size,
        				false,
        				len);
        
        stage++;
        
        return true;
    }

    protected final void startApp() {

        new Thread(canvas).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {

        canvas = null;
    }

    public final void quit() {

        Engine.shutdown();

        this.destroyApp(false);
        this.notifyDestroyed();
    }
}
