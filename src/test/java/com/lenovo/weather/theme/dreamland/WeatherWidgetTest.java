/*
 * Drives WeatherWidget end to end under Robolectric with native graphics. Each test fills the
 * parent app's provider with a city, a current temperature and forecast rows. It then builds the
 * widget, either through updateAll applied to a FrameLayout or through the shadow
 * AppWidgetManager. Finally it reads texts, drawable resources and curve image paths back from the
 * inflated views. Curve images are PNG files in the app's files directory, so tests also watch
 * that directory to check reuse, expiry and failed writes.
 */
package com.lenovo.weather.theme.dreamland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.weather.provider.WeatherProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherWidgetTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Aligns Robolectric's clock with System.currentTimeMillis, which the expiry test uses to
        // age its files.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** The parent app's part: the provider with a default city and its current temperature. */
    private void addCity(String name, int temperature) {
        // Must run before insert, addDay or update, which all go through the resolver to this
        // authority. The city row gets _id 1, which the tap test expects as cityDbId.
        Robolectric.setupContentProvider(WeatherProvider.class, WeatherWidget.AUTHORITY);
        insert(WeatherWidget.CONTENT_URI_ADDED_CITY, "cityServerId", "101", "cityName", name, "type", 1);
        insert(WeatherWidget.CONTENT_URI_CURRENT_CONDITIONS, "cityServerId", "101", "temperature", temperature);
    }

    private void addDay(long epochDate, int max, int min, int idDay, int idNight) {
        insert(WeatherWidget.CONTENT_URI_FORCAST, "cityServerId", "101", "epochDate", epochDate,
                "maxTemperature", max, "minTemperature", min, "weatherDay", "Sunny",
                "weatherNight", "Clear night", "weatherIdDay", idDay, "weatherIdNight", idNight);
    }

    private void addFiveDays() {
        for (int day = 1; day <= 5; day++) {
            // Days 1 to 5, with highs 21 to 25, lows 9 down to 5 and weather id 1 throughout;
            // epochDate is just the day number.
            addDay(day, 20 + day, 10 - day, 1, 1);
        }
    }

    private void insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // Stores every value as a string, and SQLite's INTEGER column affinity turns numeric
            // text such as "21" back into integers for getInt. pairs must hold an even count.
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        app.getContentResolver().insert(uri, values);
    }

    private void update(Uri uri, String column, Object value) {
        ContentValues values = new ContentValues();
        values.put(column, String.valueOf(value));
        // A null selection updates every row, so all forecast rows get the new value.
        app.getContentResolver().update(uri, values, null, null);
    }

    private View build() throws InterruptedException {
        Thread.sleep(2); // files drawn by another build get another time stamp
        // apply inflates the returned RemoteViews into real views under a FrameLayout parent, so
        // they can be found by id.
        return WeatherWidget.updateAll(app, app, null).apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int resource(View root, int id) {
        // Reads ImageView's private mResource, the id given to setImageResource, because ImageView
        // has no getter for it; mUri likewise holds a curve image's file URI.
        return ReflectionHelpers.getField(root.findViewById(id), "mResource");
    }

    private static String image(View root, int id) {
        return ReflectionHelpers.getField(root.findViewById(id), "mUri").toString();
    }

    /** Lays the widget out as the home screen does, at the 294 x 146 dp that its provider declares. */
    private void assertInsideCell(View root, int... ids) {
        root.measure(View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(app, 294), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(app, 146), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (int id : ids) {
            View view = root.findViewById(id);
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) root).offsetDescendantRectToMyCoords(view, rect);
            // Fails if a view has no area or spills past the root, so texts clipped at this cell
            // size are caught.
            assertTrue(!rect.isEmpty() && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect));
        }
    }

    private void setUnit(int unitType) {
        // commit writes synchronously, so the next build sees the new unit.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("PREF_TEMPERATURE_TYPE", unitType).commit();
    }

    @Test
    public void withoutCityShowsUnsetTextsAndClock() throws Exception {
        // Read before build. The ones-minute image is lenweather_widget_num_0 offset by minute %
        // 10, so the digit resources run consecutively: minute 47 gives num_0 + 7.
        Calendar now = Calendar.getInstance();
        View root = build();
        assertEquals("City not set", text(root, R.id.widgetCityNameText));
        assertEquals("Unknown weather", text(root, R.id.widgetWeatherText));
        assertEquals("--°", text(root, R.id.tempNow));
        assertEquals(R.drawable.lenweather_widget_num_0 + now.get(Calendar.MINUTE) % 10,
                resource(root, R.id.widgetMinute02Image));
        assertInsideCell(root, R.id.widgetCityNameText);
    }

    @Test
    public void homeScreenWidgetShowsDefaultCityWeather() {
        addCity("Beijing", 21);
        addFiveDays();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs onUpdate for a new widget id, and getViewFor returns the views as
        // applied.
        View root = home.getViewFor(home.createWidget(WeatherWidget.class, R.layout.widget_init));

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals("Beijing", text(root, R.id.widgetCityNameText));
        assertEquals("21°C", text(root, R.id.tempNow));
        // Hours 7 to 17 show the day text and the rest the night text; every day has id 1, so only
        // the text differs.
        assertEquals(hour > 6 && hour < 18 ? "Sunny" : "Clear night", text(root, R.id.widgetWeatherText));
        assertEquals("Today", text(root, R.id.week01));
        for (int id : new int[] {R.id.tempMax01, R.id.tempMin05, R.id.line01, R.id.line06}) {
            assertTrue(new File(image(root, id)).exists());
        }
        assertInsideCell(root, R.id.week05, R.id.tempMin05);
    }

    @Test
    public void themeChangeRefreshesWidgetsAndEmptyValueDoesNot() {
        addCity("Beijing", 21);
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int id = home.createWidget(WeatherWidget.class, R.layout.widget_init);

        update(WeatherWidget.CONTENT_URI_ADDED_CITY, "cityName", "Shanghai");
        ThemeManage.onLauncherChange(app, "launcher");
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher change posts a widget refresh to the main looper, and idle runs it, so the
        // renamed city appears.
        assertEquals("Shanghai", text(home.getViewFor(id), R.id.widgetCityNameText));

        update(WeatherWidget.CONTENT_URI_ADDED_CITY, "cityName", "Tianjin");
        // Empty names for either change leave the widgets untouched, so Tianjin appears only after
        // the non-empty zip theme id below.
        ThemeManage.onLauncherChange(app, "");
        ThemeManage.onZipThemeChange(app, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shanghai", text(home.getViewFor(id), R.id.widgetCityNameText));

        ThemeManage.onZipThemeChange(app, "300");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tianjin", text(home.getViewFor(id), R.id.widgetCityNameText));
    }

    @Test
    public void fahrenheitIsTruncatedAndUnknownUnitIsCelsius() throws Exception {
        addCity("Beijing", 21);
        setUnit(WeatherConfig.TEMPERATURE_TYPE_FAHRENHEIT);
        // The expected values match integer arithmetic: 21 * 9 / 5 = 37, plus 32 gives 69; for -7,
        // -63 / 5 truncates toward zero to -12, giving 20 rather than 19.
        assertEquals("69°F", text(build(), R.id.tempNow));
        update(WeatherWidget.CONTENT_URI_CURRENT_CONDITIONS, "temperature", -7);
        assertEquals("20°F", text(build(), R.id.tempNow));
        // An unknown unit type such as 5 falls back to Celsius.
        setUnit(5);
        assertEquals("-7°C", text(build(), R.id.tempNow));
    }

    @Test
    public void curveImagesAreReusedUntilDataUnitOrFileChanges() throws Exception {
        addCity("Beijing", 21);
        addFiveDays();
        File dir = app.getFilesDir();
        String first = image(build(), R.id.tempMax01);
        // This listing is the baseline: a rebuild with unchanged data must keep the same path and
        // write no new files.
        List<String> files = Arrays.asList(dir.list());
        assertEquals(first, image(build(), R.id.tempMax01));
        assertEquals(new HashSet<>(files), new HashSet<>(Arrays.asList(dir.list())));

        // Two leftover curve files aged 91 s and 60 s: after a redraw the first is gone and the
        // second stays, so the cleanup age limit lies between 60 and 91 seconds.
        File expired = new File(dir, "dreamland_" + (System.currentTimeMillis() - 91000) + "_line_0_.png");
        File recent = new File(dir, "dreamland_" + (System.currentTimeMillis() - 60000) + "_line_0_.png");
        assertTrue(expired.createNewFile() && recent.createNewFile());
        update(WeatherWidget.CONTENT_URI_FORCAST, "maxTemperature", 30);
        String changed = image(build(), R.id.tempMax01);
        assertNotEquals(first, changed);
        assertTrue(new File(changed).exists());
        assertFalse(expired.exists());
        assertTrue(recent.exists());

        // Deleting one cached file, line06, makes the whole set redraw, so even tempMax01 gets a
        // new path.
        assertTrue(new File(image(build(), R.id.line06)).delete());
        String redrawn = image(build(), R.id.tempMax01);
        assertNotEquals(changed, redrawn);

        // A unit change also invalidates the cached images.
        setUnit(WeatherConfig.TEMPERATURE_TYPE_FAHRENHEIT);
        assertNotEquals(redrawn, image(build(), R.id.tempMax01));

        // Writes that fail leave the slots empty, and the next update draws them again.
        for (File file : dir.listFiles()) {
            assertTrue(file.delete());
        }
        // Replacing the files directory with a plain file makes every PNG write fail.
        assertTrue(dir.delete() && dir.createNewFile());
        View failed = build();
        assertNull(ReflectionHelpers.getField(failed.findViewById(R.id.tempMax01), "mUri"));
        assertNull(ReflectionHelpers.getField(failed.findViewById(R.id.line06), "mUri"));
        assertTrue(dir.delete() && dir.mkdir());
        assertTrue(new File(image(build(), R.id.tempMax01)).exists());
    }

    @Test
    public void forecastDaysCountOnceUpToFiveAndStripsTakeWorseWeather() throws Exception {
        addCity("Beijing", 21);
        addDay(1, 25, 10, 8, 8);
        addDay(1, 20, 5, 32, 32);  // the same day again: not a day of its own
        addDay(2, 20, 5, 1, 18);   // sunny by day, rain by night
        addDay(3, 20, 5, 8, 8);
        addDay(4, 20, 5, 8, 8);
        addDay(5, 20, 5, 31, 31);
        addDay(6, 26, 5, 30, 30);  // a sixth day: its high must not lift the curve
        View root = build();
        // The first row for day 1 wins, so id 8 gives the overcast strip, not the duplicate's 32.
        // Day 2's mixed 1 and 18 give the rain strip, and day 5's 31 gives the cold strip.
        assertEquals(R.drawable.left_bg_overcast, resource(root, R.id.weather_bg_day1));
        assertEquals(R.drawable.mid_bg_rain, resource(root, R.id.weather_bg_day2));
        // The curve spans 30dp from the highest high, 25 on day 1, to the lowest low, 5. If day
        // 6's 26 counted, day 1's point would drop and its image would be taller than 25dp.
        assertEquals(R.drawable.right_bg_cold, resource(root, R.id.weather_bg_day5));
        // Day 1 has the highest high, so its point sits at the top: 15dp margin + 10dp.
        assertEquals(DensityUtil.dip2px(app, 25),
                ((ImageView) root.findViewById(R.id.tempMax01)).getDrawable().getIntrinsicHeight());
        // The lowest low lies the whole 30dp range below it, with 22dp more for the low point.
        assertEquals(DensityUtil.dip2px(app, 15 + 30 + 22),
                ((ImageView) root.findViewById(R.id.tempMin02)).getDrawable().getIntrinsicHeight());
    }

    @Test
    public void tapsOpenWelcomeScreenAndSendClockAndCalendarBroadcasts() throws Exception {
        addCity("Beijing", 21);
        View root = build();
        // performClick on an applied RemoteViews view fires its PendingIntent: the widget tap
        // starts the welcome activity with the city row's _id 1 and server id 101.
        root.findViewById(R.id.widget).performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("com.lenovo.weather.activity.WelcomeActivity", launch.getComponent().getClassName());
        assertEquals(1, launch.getIntExtra("cityDbId", 0));
        assertEquals("101", launch.getStringExtra("cityServerId"));

        root.findViewById(R.id.widgetTimeLayout).performClick();
        root.findViewById(R.id.widgetWeekText).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The two taps send two broadcasts in order, so the last two sent intents are checked from
        // the end and any earlier broadcasts are left out.
        assertEquals("com.lenovo.weather.action.launchDeskclock", sent.get(sent.size() - 2).getAction());
        assertEquals("com.lenovo.acwea.launchCalendar.action", sent.get(sent.size() - 1).getAction());
    }
}
