/*
 * Maps numeric weather-condition ids to drawable resources for the theme: one icon, left, middle
 * and right background panels, and a widget background, each picked by its own switch with a
 * fallback when the id has no case. A severity table ranks ids so that getWorstWeatherId can
 * choose which of several ids to display. Only the icon lookup depends on the device clock, and it
 * swaps day and night artwork for clear and partly cloudy ids. Three extra ids for heat, cold and
 * wind are plain constants that appear in the table and in every switch.
 */
package com.lenovo.weather.theme.dreamland;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WeatherIconUtil {

    /**
     * Severity rank for each id; a larger value means worse weather, as compared by
     * getWorstWeatherId. Ids 9, 10, 27, 28 and anything outside 0 to 72 have no entry. An
     * anonymous HashMap subclass fills the table in its instance initializer. The constants
     * tmp_high, tmp_low and winds can be used here because they are compile-time constants, so
     * their values 30, 31 and 32 are fixed even though they are declared further down.
     */
    public static final Map<Integer, Integer> weatherLevel = new HashMap<Integer, Integer>() {
        {
            put(0, 0);
            put(1, 1);
            put(2, 1);
            put(3, 2);
            put(4, 5);
            put(5, 6);
            put(6, 6);
            put(7, 7);
            put(8, 8);
            put(11, 13);
            put(12, 22);
            put(13, 22);
            put(14, 22);
            put(15, 24);
            put(16, 24);
            put(17, 24);
            put(18, 20);
            put(19, 37);
            put(20, 37);
            put(21, 37);
            put(22, 35);
            put(23, 35);
            put(24, 27);
            put(25, 25);
            put(26, 26);
            put(29, 32);
            // tmp_high is 30, so heat ranks 4; tmp_low (31) ranks 9 and winds (32) ranks 10.
            put(tmp_high, 4);
            put(tmp_low, 9);
            put(winds, 10);
            put(33, 1);
            put(34, 1);
            put(35, 5);
            put(36, 5);
            put(37, 6);
            put(38, 6);
            put(39, 22);
            put(40, 22);
            put(41, 24);
            put(42, 24);
            put(43, 37);
            put(44, 35);
            put(45, 18);
            put(46, 20);
            put(47, 23);
            put(48, 29);
            put(49, 30);
            put(50, 31);
            put(51, 19);
            put(52, 21);
            put(53, 28);
            put(54, 33);
            put(55, 35);
            put(56, 38);
            put(57, 34);
            put(58, 36);
            put(59, 39);
            put(60, 40);
            put(61, 13);
            put(62, 14);
            put(63, 14);
            put(64, 26);
            put(65, 26);
            put(66, 27);
            put(67, 16);
            put(68, 11);
            put(69, 12);
            put(70, 17);
            put(71, 3);
            put(72, 3);    
        }
    };
    
    private WeatherIconUtil() {

    }

    /**
     * Only clear and partly cloudy ids get a day or night variant; every other matched id gets one
     * icon regardless of the hour.
     */
    public static int getWeatherIconRes(final Context context, final int weatherId) {
        // This is the fallback for ids with no case, namely 0, 9, 10, 27, 28 and anything outside
        // 0 to 72, and it gives the daytime sunny icon even at night.
        int resId = R.drawable.dreamland_icon_sunny_d;
        switch (weatherId) {
        // sunny
        case 1:
        case 2:
        case 33:
        case 34:
            // isDayTime reads the clock at call time, so the same id can give a different icon on
            // either side of the hour boundaries.
            resId = isDayTime() ? R.drawable.dreamland_icon_sunny_d
                    : R.drawable.dreamland_icon_sunny_n;
            break;
        // cloudy
        case 3:
        case 4:
        case 35:
        case 36:
            resId = isDayTime() ? R.drawable.dreamland_icon_cloudy_sunny
                    : R.drawable.dreamland_icon_cloudy_sunny_n;
            break;
        case 5:
        case 6:
        case 7:
        case 37:
        case 38:
            resId = R.drawable.dreamland_icon_mostcloudy;
            break;
        // overcast
        case 8:
            resId = R.drawable.dreamland_icon_overcast;
            break;
        // fog
        case 11:
        case 61:
        case 62:
        case 63:
            resId = R.drawable.dreamland_icon_fog;
            break;
        // shower
        case 12:
        case 13:
        case 14:
        case 39:
        case 40:
            resId = R.drawable.dreamland_icon_shower;
            break;
        // thunder shower
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            resId = R.drawable.dreamland_icon_thunder_rain;
            break;
        // rain
        case 18:
        case 51:
        // 45 and 46 join 18 and 51 on the rain icon, while the nearby ids 47 to 50 and 52 to 55 go
        // to the storm icon below.
        case 45:
        case 46:
            resId = R.drawable.dreamland_icon_rain;
            break;
        // snow
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 43:
        case 44:
            resId = R.drawable.dreamland_icon_snow;
            break;
        // sleet
        case 24:
            // Sleet id 24 alone uses the ice icon, while the hail ids use the icerain icon.
            resId = R.drawable.dreamland_icon_ice;
            break;
        // hail
        case 25:
        case 26:
        case 64:
        case 65:
        case 66:
            resId = R.drawable.dreamland_icon_icerain;
            break;
        // rain and snow
        case 29:
            resId = R.drawable.dreamland_icon_rainsnow;
            break;
        // hot
        case tmp_high:
            resId = R.drawable.dreamland_icon_hot;
            break;
        // cold
        case tmp_low:
            resId = R.drawable.dreamland_icon_cold;
            break;
        case winds:
            resId = R.drawable.dreamland_icon_windy;
            break;
        // storm
        case 47:
        case 48:
        case 49:
        case 50:
        case 52:
        case 53:
        case 54:
        case 55:
        case 57:
            resId = R.drawable.dreamland_icon_storm;
            break;
        // blizzard
        case 56:
        case 58:
        case 59:
        case 60:
            resId = R.drawable.dreamland_icon_blizzard;
            break;
        // dust
        case 67:
        case 68:
        case 69:
        case 70:
        case 71:
        case 72:
            resId = R.drawable.dreamland_icon_dust;
            break;
        default:
            break;
        }
        return resId;
    }

    /**
     * Left panel of the day background. Unmatched ids, including 0, 9, 10, 27 and 28, get the
     * cloudy panel. 35 and 36 get the sunny panel here, although the icon switch groups them with
     * partly cloudy. Several separate case groups lead to the same rain or snow panel.
     */
    public static int getDayBgLeftRes(final Context context, final int weatherId) {
        int resId = R.drawable.left_bg_cloudy;
        switch (weatherId) {
        case 1:
        case 2:
        case 33:
        case 34:
        case 35:
        case 36:
            resId = R.drawable.left_bg_sunny;
            break;
        case 8:
            resId = R.drawable.left_bg_overcast;
            break;
        case 5:
        case 37:
        case 6:
        case 38:
        case 7:
        case 3:
        case 4:
            resId = R.drawable.left_bg_cloudy;
            break;
        case 11:
        case 61:
        case 62:
        case 63:
        case 64:
        case 70:
        case 71:
        case 72:
            resId = R.drawable.left_bg_fog;
            break;
        case 12:
        case 13:
        case 14:
            resId = R.drawable.left_bg_rain;
            break;
        case 39:
        case 40:
        case 65:
            resId = R.drawable.left_bg_rain;
            break;
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            resId = R.drawable.left_bg_rain;
            break;
        case 18:
        case 45:
        case 46:
        case 48:
        case 49:
        case 51:
        case 52:
        case 53:
            resId = R.drawable.left_bg_rain;
            break;
        case 47:
        case 50:
            resId = R.drawable.left_bg_rain;
            break;
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
            resId = R.drawable.left_bg_snow;
            break;
        case 43:
        case 44:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
            resId = R.drawable.left_bg_snow;
            break;
        case 29:
            resId = R.drawable.left_bg_snow;
            break;
        case 24:
        case 25:
        case 26:
        case 66:
            resId = R.drawable.left_bg_ice;
            break;
        case tmp_high:
            resId = R.drawable.left_bg_hot;
            break;
        case tmp_low:
            resId = R.drawable.left_bg_cold;
            break;
        case winds:
            resId = R.drawable.left_bg_wind;
            break;
        case 67:
        case 68:
        case 69:
            resId = R.drawable.left_bg_sandstorm;
            break;
        default:
            break;
        }
        return resId;
    }

    /**
     * Middle panel, with case groups and a cloudy fallback identical to getDayBgLeftRes and only
     * mid_ drawables in their place, so the left and middle panels for one id come from the same
     * weather group.
     */
    public static int getDayBgMidRes(final Context context, final int weatherId) {
        int resId = R.drawable.mid_bg_cloudy;
        switch (weatherId) {
        case 1:
        case 2:
        case 33:
        case 34:
        case 35:
        case 36:
            resId = R.drawable.mid_bg_sunny;
            break;
        case 8:
            resId = R.drawable.mid_bg_overcast;
            break;
        case 5:
        case 37:
        case 6:
        case 38:
        case 7:
        case 3:
        case 4:
            resId = R.drawable.mid_bg_cloudy;
            break;
        case 11:
        case 61:
        case 62:
        case 63:
        case 64:
        case 70:
        case 71:
        case 72:
            resId = R.drawable.mid_bg_fog;
            break;
        case 12:
        case 13:
        case 14:
            resId = R.drawable.mid_bg_rain;
            break;
        case 39:
        case 40:
        case 65:
            resId = R.drawable.mid_bg_rain;
            break;
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            resId = R.drawable.mid_bg_rain;
            break;
        case 18:
        case 45:
        case 46:
        case 48:
        case 49:
        case 51:
        case 52:
        case 53:
            resId = R.drawable.mid_bg_rain;
            break;
        case 47:
        case 50:
            resId = R.drawable.mid_bg_rain;
            break;
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
            resId = R.drawable.mid_bg_snow;
            break;
        case 43:
        case 44:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
            resId = R.drawable.mid_bg_snow;
            break;
        case 29:
            resId = R.drawable.mid_bg_snow;
            break;
        case 24:
        case 25:
        case 26:
        case 66:
            resId = R.drawable.mid_bg_ice;
            break;
        case tmp_high:
            resId = R.drawable.mid_bg_hot;
            break;
        case tmp_low:
            resId = R.drawable.mid_bg_cold;
            break;
        case winds:
            resId = R.drawable.mid_bg_wind;
            break;
        case 67:
        case 68:
        case 69:
            resId = R.drawable.mid_bg_sandstorm;
            break;
        default:
            break;
        }
        return resId;
    }

    /**
     * Right panel, with the same grouping and cloudy fallback as the left and middle panels, so
     * calling all three with one id yields a matching set.
     */
    public static int getDayBgRightRes(final Context context, final int weatherId) {
        int resId = R.drawable.right_bg_cloudy;
        switch (weatherId) {
        case 1:
        case 2:
        case 33:
        case 34:
        case 35:
        case 36:
            resId = R.drawable.right_bg_sunny;
            break;
        case 8:
            resId = R.drawable.right_bg_overcast;
            break;
        case 5:
        case 37:
        case 6:
        case 38:
        case 7:
        case 3:
        case 4:
            resId = R.drawable.right_bg_cloudy;
            break;
        case 11:
        case 61:
        case 62:
        case 63:
        case 64:
        case 70:
        case 71:
        case 72:
            resId = R.drawable.right_bg_fog;
            break;
        case 12:
        case 13:
        case 14:
            resId = R.drawable.right_bg_rain;
            break;
        case 39:
        case 40:
        case 65:
            resId = R.drawable.right_bg_rain;
            break;
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            resId = R.drawable.right_bg_rain;
            break;
        case 18:
        case 45:
        case 46:
        case 48:
        case 49:
        case 51:
        case 52:
        case 53:
            resId = R.drawable.right_bg_rain;
            break;
        case 47:
        case 50:
            resId = R.drawable.right_bg_rain;
            break;
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
            resId = R.drawable.right_bg_snow;
            break;
        case 43:
        case 44:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
            resId = R.drawable.right_bg_snow;
            break;
        case 29:
            resId = R.drawable.right_bg_snow;
            break;
        case 24:
        case 25:
        case 26:
        case 66:
            resId = R.drawable.right_bg_ice;
            break;
        case tmp_high:
            resId = R.drawable.right_bg_hot;
            break;
        case tmp_low:
            resId = R.drawable.right_bg_cold;
            break;
        case winds:
            resId = R.drawable.right_bg_wind;
            break;
        case 67:
        case 68:
        case 69:
            resId = R.drawable.right_bg_sandstorm;
            break;
        default:
            break;
        }
        return resId;
    }

    /**
     * Extra weather ids for hot, cold and windy conditions, which fill the numeric gap between 29
     * and 33 and serve both as map keys and as case labels above.
     */
    public static final int tmp_high = 30;
    public static final int tmp_low = 31;
    public static final int winds = 32;

    /**
     * Widget background. Clear ids 1, 2 and 33 to 36 have no case and reach the sunny background
     * through the initial value, as do unknown ids such as 0, 9, 10, 27 and 28.
     */
    public static int getWidgetBgRes(final Context context, final int weatherId) {
        int resId = R.drawable.widget_bg_sunny;
        switch (weatherId) {
        // cloudy
        case 3:
        case 4:
        case 5:
        case 6:
        case 37:
        case 7:
        case 38:
            resId = R.drawable.widget_bg_cloudy;
            break;
        // overcast
        case 8:
            resId = R.drawable.widget_bg_overcast;
            break;
        // fog
        case 11:
        case 61:
        case 62:
        case 63:
        case 64:
        case 70:
        case 71:
        case 72:
            resId = R.drawable.widget_bg_fog;
            break;
        // shower
        case 12:
        case 13:
        case 14:
        case 39:
        case 40:
        case 65:
            resId = R.drawable.widget_bg_rain;
            break;
        // thunder shower
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            resId = R.drawable.widget_bg_rain;
            break;
        // rain
        case 18:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
            resId = R.drawable.widget_bg_rain;
            break;
        // snow
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 43:
        case 44:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 29:
            resId = R.drawable.widget_bg_snow;
            break;
        // sleet
        case 24:
        case 25:
        case 26:
        case 66:
            resId = R.drawable.widget_bg_ice;
            break;
        // hot
        case tmp_high:
            resId = R.drawable.widget_bg_hot;
            break;
        // cold
        case tmp_low:
            resId = R.drawable.widget_bg_cold;
            break;
        case winds:
            resId = R.drawable.widget_bg_wind;
            break;
        // dust
        case 67:
        case 68:
        case 69:
            resId = R.drawable.widget_bg_sandstorm;
            break;

        default:
            break;
        }
        return resId;
    }

    /**
     * Returns the id with the highest weatherLevel rank. At least one id must be passed, since an
     * empty call reads wids[0] and throws ArrayIndexOutOfBoundsException. Every id must be a key
     * of weatherLevel, or unboxing the null lookup throws NullPointerException.
     */
    public static int getWorstWeatherId(int... wids) {
        // index holds the position of the worst id seen so far, starting at the first argument.
        int index = 0;
        for (int i = 0; i < wids.length; i++) {
            // The rank of the current worst id is looked up again on each pass rather than kept.
            // The strict comparison keeps the earliest id on a tie. For example, (1, 18, 8) has
            // ranks 1, 20 and 8: index moves to 1 at i = 1 and stays there, so 18 is returned.
            int maxLevel = weatherLevel.get(wids[index]);
            int level = weatherLevel.get(wids[i]);
            if (maxLevel < level) {
                index = i;
            }
        }
        return wids[index];
    }
    
    /**
     * True for ids in 12 to 18, 25 to 26, 29, 39 to 42, 45 to 54 and 64 to 65, with inclusive
     * bounds. The ranges test the id directly rather than going through any drawable, so storm ids
     * such as 47 to 50 and hail ids 25, 26, 64 and 65 count alongside the shower and rain ids.
     */
    public static boolean isInRainsIcon(int wid) {
        return (wid >= 12 && wid <= 18) || (wid >= 25 && wid <= 26) || wid == 29
                || (wid >= 39 && wid <= 42) || (wid >= 45 && wid <= 54)
                || (wid >= 64 && wid <= 65);
    }
    
    /**
     * Day means hours 7 through 17 in the device's default time zone, while 00:00 to 06:59 and
     * 18:00 onward count as night. For example, 17:59 gives hour 17 and is day, while 18:00 gives
     * 18 and is night.
     */
    private static boolean isDayTime() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) < 18 && c.get(Calendar.HOUR_OF_DAY) > 6;
    }

}
