/*
 * Checks ThemeManage under Robolectric with no theme package installed. Drawable, color, layout,
 * id and string lookups by name then resolve against this app's own resources, and widget
 * RemoteViews are built from this package. A theme center counts as proper only from a 2.x version
 * on. The zip theme id falls back to a default that is also written to default shared preferences.
 */
package com.lenovo.weather.theme.dreamland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lookupsFallBackToThisAppsPackage() {
        ThemeManage themeManage = new ThemeManage(app);
        assertEquals(app.getPackageName(), themeManage.getThemePackageName());
        assertEquals(R.drawable.shixing, themeManage.getDrawableIdByName("shixing"));
        // line_color resolves to opaque white, compared as a signed ARGB int.
        assertEquals(0xFFFFFFFF, themeManage.getColorByName("line_color"));
        assertEquals(R.layout.widget_init, themeManage.getLayoutIdByName("widget_init"));
        assertEquals(R.id.tempNow, themeManage.getIdByName("tempNow"));
        assertEquals("City not set", themeManage.getStringByName("city_unset"));
        // A string name with no resource gives an empty string rather than an exception.
        assertEquals("", themeManage.getStringByName("no_such_string"));
        RemoteViews views = themeManage.creatCurThemeWidgetRemoteViews("weather_widget_provider");
        assertEquals(app.getPackageName(), views.getPackage());
        assertEquals(R.layout.weather_widget_provider, views.getLayoutId());
    }

    /**
     * Registers a package that has only a name and a versionName through Robolectric's shadow
     * package manager, which is enough for hasProperThemeCenter to find it.
     */
    private void installThemeCenter(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.lenovo.themecenter";
        info.versionName = versionName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void themeCenterVersionGoesByFirstCharacter() {
        // No package gives false; a versionName starting with 1 fails and one starting with 2
        // passes.
        assertFalse(ThemeManage.hasProperThemeCenter(app));
        installThemeCenter("1.9");
        assertFalse(ThemeManage.hasProperThemeCenter(app));
        installThemeCenter("2.1");
        assertTrue(ThemeManage.hasProperThemeCenter(app));
    }

    @Test
    public void zipThemeIdDefaultsWithoutConfigFileAndIsStored() {
        // With no theme config file, the first read returns the pulse default and stores it under
        // PREF_ZIP_THEME_ID_VALUE; onZipThemeChange then overwrites that value, and a fresh
        // ThemeManage reads it back.
        assertEquals(ThemeManage.ZIP_THEME_PULSE_ID_VALUE, new ThemeManage(app).getZipThemeIdValue());
        assertEquals(ThemeManage.ZIP_THEME_PULSE_ID_VALUE, PreferenceManager
                .getDefaultSharedPreferences(app).getString("PREF_ZIP_THEME_ID_VALUE", null));
        ThemeManage.onZipThemeChange(app, "300");
        assertEquals("300", new ThemeManage(app).getZipThemeIdValue());
    }
}
