// Replacement for the device check of the app's PictureSelector fork (missing from the served release).
package com.luck.picture.lib.samsung;

import android.os.Build;

public class DeviceUtils {
    /** True on a Samsung device, whose recorder output the app re-muxes. */
    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
