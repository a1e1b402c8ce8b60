package com.lenovo.weather.theme.dreamland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.weather.provider.WeatherProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric plays the device and the home screen, and this class the parent weather
 * app. It registers the stand-in provider with one default city, its current conditions and five
 * days of forecasts, adds the widget (so that WeatherWidget.onUpdate runs), prints what each view
 * shows and writes the widget as drawn to target/widget.png. Run: mvn -B test -Dtest=WidgetExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetExample {

    /**
     * One row per forecast day, today first. Columns follow the comment below; the temperatures
     * and ids are parsed to ints before they are stored.
     */
    private static final String[][] DAYS = {
        // maxTemperature, minTemperature, weatherDay, weatherNight, weatherIdDay, weatherIdNight
        {"24", "13", "Partly sunny", "Partly cloudy", "3", "35"},
        {"22", "12", "Showers", "Rain", "12", "18"},
        {"18", "9", "Cloudy", "Cloudy", "7", "7"},
        {"20", "8", "Sunny", "Clear", "1", "33"},
        {"26", "15", "Hot", "Clear", "30", "33"},
    };

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the emulated clock to the host's wall time, so the widget's clock and the forecast
        // dates below agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The provider must be registered before the inserts, because they resolve through
        // WeatherWidget.AUTHORITY.
        Robolectric.setupContentProvider(WeatherProvider.class, WeatherWidget.AUTHORITY);

        ContentValues city = new ContentValues();
        city.put("cityServerId", "101010100");
        city.put("cityName", "Beijing");
        city.put("type", 1);
        app.getContentResolver().insert(WeatherWidget.CONTENT_URI_ADDED_CITY, city);
        ContentValues current = new ContentValues();
        current.put("cityServerId", "101010100");
        current.put("temperature", 21);
        app.getContentResolver().insert(WeatherWidget.CONTENT_URI_CURRENT_CONDITIONS, current);
        // Seconds in a day, since epochDate is written in seconds: row 2 gets now/1000 + 172800.
        long day = 86400L;
        for (int i = 0; i < DAYS.length; i++) {
            ContentValues forcast = new ContentValues();
            forcast.put("cityServerId", "101010100");
            forcast.put("epochDate", System.currentTimeMillis() / 1000 + i * day);
            forcast.put("maxTemperature", Integer.parseInt(DAYS[i][0]));
            forcast.put("minTemperature", Integer.parseInt(DAYS[i][1]));
            forcast.put("weatherDay", DAYS[i][2]);
            forcast.put("weatherNight", DAYS[i][3]);
            forcast.put("weatherIdDay", Integer.parseInt(DAYS[i][4]));
            forcast.put("weatherIdNight", Integer.parseInt(DAYS[i][5]));
            app.getContentResolver().insert(WeatherWidget.CONTENT_URI_FORCAST, forcast);
        }

        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs WeatherWidget.onUpdate and returns the widget id, and getViewFor gives
        // the views it produced.
        View widget = home.getViewFor(home.createWidget(WeatherWidget.class, R.layout.widget_init));
        print(widget);

        // The home screen lays the widget out at the 294 x 146 dp that xml/weather_widget_info gives.
        widget.measure(View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(app, 294), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(app, 146), View.MeasureSpec.EXACTLY));
        // Without measure and layout the view has zero width and height.
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        // FileOutputStream throws FileNotFoundException when target/ does not exist under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/widget.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            WeatherWidget.loadBitmapFromView(widget).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("widget drawn to target/widget.png");
    }

    /** Prints each view with an id: its text, its drawable's resource name or its image file. */
    private static void print(View view) {
        // Views without an id print nothing, but their children are still visited below.
        if (view.getId() != View.NO_ID) {
            String shows = "";
            if (view instanceof TextView) {
                shows = ((TextView) view).getText().toString();
            } else if (view instanceof ImageView) {
                // An image set by URI reports the URI, and otherwise the resource; 0 means neither
                // was set.
                Object uri = ReflectionHelpers.getField(view, "mUri");
                int resource = ReflectionHelpers.getField(view, "mResource");
                shows = uri != null ? uri.toString()
                        : resource != 0 ? view.getResources().getResourceEntryName(resource) : "";
            }
            // getResourceEntryName throws Resources.NotFoundException for an id that is not a
            // resource.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + shows);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
