/*
 * Stand-in for the Nokia UI API's Sound: ringtone playback on the phone's speaker. The emulator
 * has no such player, so playing and stopping are only reported on the console.
 */
package com.nokia.mid.sound;

public class Sound {
    private final int length;

    public Sound(byte[] data, int type) {
        length = data.length;
    }

    public void play(int loop) {
        System.out.println("Sound: play " + length + " bytes, loop " + loop);
    }

    public void stop() {
    }
}
