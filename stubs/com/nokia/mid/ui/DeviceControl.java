/*
 * Stand-in for the Nokia UI API's DeviceControl: the phone's lights and vibrator. The emulator has
 * neither, so each call is only reported on the console.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int num, int level) {
        System.out.println("DeviceControl: lights " + num + " at " + level);
    }

    public static void startVibra(int freq, long duration) {
        System.out.println("DeviceControl: vibra " + freq + " for " + duration + " ms");
    }
}
