/*
 * Loads three sounds from embedded byte arrays into a shared static array and plays them by index.
 * Playback is gated by the soundEnabled flag and by the saved sound option in
 * TextBuffer.pairCounts[0]. loadSounds must run before stopSounds or playSound, because both use
 * array entries that stay null until loaded.
 */
package audio;

import app.text.TextBuffer;
import com.nokia.mid.sound.Sound;

public class SoundManager {
    /**
     * When false, loading, stopping and playing all do nothing, so the still-null entries of
     * sounds are never touched.
     */
    static boolean soundEnabled = true;
    public static int SOUND_FIRST = 0;
    public static int SOUND_SECOND = 1;
    public static int SOUND_THIRD = 2;
    /**
     * SOUND_COUNT is read once, when sounds is created at class load; each of the three indexes
     * above must stay below it.
     */
    public static int SOUND_COUNT = 3;

    static byte[] firstSoundData = new byte[]{2, 74, 58, 113, -51, -83, -91, -39, -107, -55, -79, -67, -55, -107, -72, -64, 4, 2, -127, 20,
            -53, 8, 53, 10, -59, 97, 96, -44, 43, -102, -123, -109, 80, -76, 94, 21, -115, 66, -63, -88, 26, -123, 98,
            -80, -80, 106, 21, -51, 66, -55, -88, 90, 47, 10, -58, -95, 96, -44, 12, 66, -79, 56, 88, 49, 10, -26, 33,
            100, -60, 45, 23, -123, 99, 16, -80, 98, 6, 33, 88, -100, 44, 24, -123, 115, 16, -78, 98, 22, -117, -62,
            -79, -120, 88, 53, 0, 0};

    static byte[] secondSoundData = new byte[]{2, 74, 58, 121, -51, -83, -91, -99, -107, -35, -67, -71, -71, -107, -71, -75, -67, -72, 12, 0,
            27, 28, -53, 104, 38, -125, 12, 56, -92, -111, 66, 14, 49, 36, -64, 1, 7, -78, 98, -121, 40, -94, 116, 33,
            2, 20, 0, 5, -92, -75, 13, 81, 68, 104, 66, -119, 49, 67, -108, 81, 58, 0, 0};

    static byte[] thirdSoundData = new byte[]{2, 74, 58, 121, -51, -83, -91, -39, -107, -55, -79, -67, -55, -107, -71, -75, -67, -72, 16, 2,
            37, 20, -53, 8, 53, 10, -59, 97, 96, -44, 43, -102, -123, -109, 80, 33, 10, -58, -95, 96, -44, 0, 3, 70, 33,
            88, -100, 44, 24, -123, 115, 16, -78, 98, 4, 33, 88, -60, 44, 24, -127, -120, 86, 39, 11, 6, 33, 92, -60,
            44, -104, -127, 8, 86, 49, 0, 8, 117, -125, 80, 53, 10, -59, 97, 96, -44, 43, -102, -123, -109, 80, 33, 10,
            -58, -96, 0, 30, -80, 106, 6, 33, 88, -100, 44, 24, -123, 115, 16, -78, 98, 4, 33, 88, -60, 44, 24, -127,
            -120, 86, 39, 11, 6, 33, 92, -60, 44, -104, -127, 8, 86, 49, 11, 4, -32, 0, 0};

    /**
     * Every slot holds null until loadSounds fills it.
     */
    static Sound[] sounds = new Sound[SoundManager.SOUND_COUNT];


    public static final void loadSounds() {
        if (soundEnabled) {
            SoundManager.sounds[SoundManager.SOUND_FIRST] = new Sound(SoundManager.firstSoundData, 1);
            SoundManager.sounds[SoundManager.SOUND_SECOND] = new Sound(SoundManager.secondSoundData, 1);
            SoundManager.sounds[SoundManager.SOUND_THIRD] = new Sound(SoundManager.thirdSoundData, 1);
        }
    }

    public static final void stopSounds() {
        if (soundEnabled) {
            SoundManager.sounds[SoundManager.SOUND_FIRST].stop();
            SoundManager.sounds[SoundManager.SOUND_SECOND].stop();
            SoundManager.sounds[SoundManager.SOUND_THIRD].stop();

        }
    }

    /**
     * i must be SOUND_FIRST, SOUND_SECOND or SOUND_THIRD; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void playSound(int i) {

        // pairCounts[0] is the sound option saved in the record store
        if (soundEnabled) if (TextBuffer.pairCounts[0] == 1) {
            // Stopping all three first means a new sound cuts off whichever one was playing.
            stopSounds();

            // the first sound loops, the others play once
            SoundManager.sounds[i].play((i == SoundManager.SOUND_FIRST) ? 0 : 1);

        }
    }

    public static final void silenceSounds() {
        stopSounds();
    }

    /**
     * Can only turn sound off: with the option at 0 every sound stops, and any other value changes
     * nothing and starts no sound.
     */
    public static final void syncSound() {
        if (TextBuffer.pairCounts[0] == 0) {
            silenceSounds();
        }
    }
}
