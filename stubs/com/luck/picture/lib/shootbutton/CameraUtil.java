// Replacement for the camera size helper of the app's PictureSelector fork (missing from the served release).
package com.luck.picture.lib.shootbutton;

import android.util.Size;

public class CameraUtil {
    /**
     * Of the sizes with both sides at most maxSize, the one whose aspect ratio is nearest the view's
     * (long side over short side), the larger on a tie; the first choice if none fits.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, int maxSize) {
        double target = (double) Math.max(width, height) / Math.max(1, Math.min(width, height));
        Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Size s : choices) {
            if (s.getWidth() > maxSize || s.getHeight() > maxSize) {
                continue;
            }
            double ratio = (double) Math.max(s.getWidth(), s.getHeight()) / Math.max(1, Math.min(s.getWidth(), s.getHeight()));
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 1e-6
                    || (Math.abs(diff - bestDiff) <= 1e-6 && (long) s.getWidth() * s.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = s;
                bestDiff = diff;
            }
        }
        return best != null ? best : choices[0];
    }
}
