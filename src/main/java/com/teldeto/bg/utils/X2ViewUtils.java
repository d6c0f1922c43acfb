package com.teldeto.bg.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures. One instance, made on the first getInstance.
 */
public class X2ViewUtils {
    private static X2ViewUtils instance;
    private Context context;

    private X2ViewUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static X2ViewUtils getInstance(Context context) {
        if (instance == null) {
            instance = new X2ViewUtils(context);
        }
        return instance;
    }

    /**
     * The display's size in pixels.
     */
    public Point getScreenSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Height over width, e.g. 800 over 480 gives 1.67.
     */
    public float getScreenRatio() {
        Point size = getScreenSize();
        return (float) size.y / size.x;
    }
}
