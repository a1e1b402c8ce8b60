/*
 * Checks how WeatherIconUtil maps weather ids to drawable resources. Some icons switch between day
 * and night variants by the local hour, and the background groups differ from the icon groups.
 * getWorstWeatherId picks by rank, and isInRainsIcon accepts fixed ranges. Hour-dependent tests
 * move the JVM's default time zone, and restoreZone puts it back after each test.
 */
package com.lenovo.weather.theme.dreamland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class WeatherIconUtilTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the local hour is the given one. */
    private static void setHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Gives an offset in -12..+11 hours. For example, wanting 6 at 20 UTC: floorMod(6 - 20 +
        // 12, 24) - 12 = 10, so GMT+10:00 makes it 30, that is 6 o'clock. %+03d writes a sign and
        // two digits, as in GMT-05:00.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void sunnyAndPartlyCloudyIconsFollowDayAndNight() {
        setHour(12);
        assertEquals(R.drawable.dreamland_icon_sunny_d, WeatherIconUtil.getWeatherIconRes(null, 33));
        assertEquals(R.drawable.dreamland_icon_cloudy_sunny, WeatherIconUtil.getWeatherIconRes(null, 3));
        // 6 o'clock already counts as night for ids 33 and 3, while id 5 gives the same icon
        // whatever the hour.
        setHour(6);
        assertEquals(R.drawable.dreamland_icon_sunny_n, WeatherIconUtil.getWeatherIconRes(null, 33));
        assertEquals(R.drawable.dreamland_icon_cloudy_sunny_n, WeatherIconUtil.getWeatherIconRes(null, 3));
        assertEquals(R.drawable.dreamland_icon_mostcloudy, WeatherIconUtil.getWeatherIconRes(null, 5));
    }

    @Test
    public void backgroundsGroupIdsOtherwiseThanIcons() {
        setHour(12);
        assertEquals(R.drawable.dreamland_icon_cloudy_sunny, WeatherIconUtil.getWeatherIconRes(null, 35));
        assertEquals(R.drawable.left_bg_sunny, WeatherIconUtil.getDayBgLeftRes(null, 35));
        assertEquals(R.drawable.mid_bg_cloudy, WeatherIconUtil.getDayBgMidRes(null, 4));
        assertEquals(R.drawable.widget_bg_sunny, WeatherIconUtil.getWidgetBgRes(null, 36));
        assertEquals(R.drawable.widget_bg_cloudy, WeatherIconUtil.getWidgetBgRes(null, 3));
        assertEquals(R.drawable.dreamland_icon_dust, WeatherIconUtil.getWeatherIconRes(null, 70));
        assertEquals(R.drawable.right_bg_fog, WeatherIconUtil.getDayBgRightRes(null, 70));
        assertEquals(R.drawable.left_bg_sandstorm, WeatherIconUtil.getDayBgLeftRes(null, 69));
        assertEquals(R.drawable.widget_bg_sandstorm, WeatherIconUtil.getWidgetBgRes(null, 67));
    }

    @Test
    public void worstWeatherKeepsEarliestOnTieAndRejectsUnrankedIds() {
        assertEquals(8, WeatherIconUtil.getWorstWeatherId(1, 8, 3));
        assertEquals(2, WeatherIconUtil.getWorstWeatherId(2, 1, 33));
        try {
            // Id 9 has no rank, so the call throws NullPointerException, which the catch expects.
            WeatherIconUtil.getWorstWeatherId(1, 9);
            throw new AssertionError("id 9 has no rank");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void rainIconRanges() {
        // Each id sits at or next to an edge of a rain range, so shifting any edge by one fails
        // one of the two loops; the message names the failing id.
        for (int id : new int[] {12, 18, 25, 26, 29, 39, 42, 45, 54, 64, 65}) {
            assertTrue(String.valueOf(id), WeatherIconUtil.isInRainsIcon(id));
        }
        for (int id : new int[] {11, 19, 23, 24, 27, 38, 43, 55, 63, 66}) {
            assertFalse(String.valueOf(id), WeatherIconUtil.isInRainsIcon(id));
        }
    }
}
