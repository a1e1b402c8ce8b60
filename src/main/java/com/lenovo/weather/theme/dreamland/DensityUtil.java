package com.lenovo.weather.theme.dreamland;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {

    }

    /**
     * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 25 dp at density 1.5 is 37.5 and becomes
        // 38.
        return (int) (dpValue * scale + 0.5f);
    }
}
