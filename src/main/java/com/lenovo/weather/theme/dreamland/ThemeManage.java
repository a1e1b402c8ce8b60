/*
 * Resolves drawables, strings, colors, layouts, view ids and widget RemoteViews by resource name
 * from a theme package. It falls back to the widget's own package when the theme package can't be
 * opened or lacks the name. Every lookup first calls getThemePackageName, which tries the package
 * from getThemeValue, then DEFAULT_THEME_VALUE, then the app package, accepting the first that
 * defines layout weather_widget_provider. Theme choices live in the default SharedPreferences: the
 * static onLauncherChange and onZipThemeChange store a value and, only if it was stored, broadcast
 * ACTION_WEATER_THEME_CHANGED to WeatherWidget. getZipThemeIdValue returns the stored zip theme
 * id, seeding it from a theme-center XML config file when none is stored.
 */
package com.lenovo.weather.theme.dreamland;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeManage {
    /**
     * 当前系统默认动画主题名.
     */
    public static final String ANIM_THEME_VALUE = "com.lenovo.lewea";
    /**
     * 读取预装主题配置失败时使用的默认 zip 主题 id
     */
    public static final String ZIP_THEME_PULSE_ID_VALUE = "243";
    /**
     * action when themeCenter alter theme.
     */
    public static final String ACTION_WEATER_THEME_CHANGED = "com.lenovo.weather.appwidget.action.THEME_CHANGED";
    public static final String LAUNCHER_THEME_CHANGE_ACTION = "action.letheme.appling";
    public static final String THEME2_LEWIDGET_DO_ACTION = "action_themecenter_themechange_lewidget";

    /**
     * Keys in the default SharedPreferences: PREF_THEME_VALUE is written by onLauncherChange, and
     * PREF_ZIP_THEME_ID_VALUE by onZipThemeChange and by the first getZipThemeIdValue call that
     * finds no stored id.
     */
    private static final String PREF_THEME_VALUE = "PREF_THEME_VALUE";
    private static final String PREF_ZIP_THEME_ID_VALUE = "PREF_ZIP_THEME_ID_VALUE";

    /**
     * The context is the only instance state, and every lookup resolves the theme package again,
     * so a theme change takes effect on the next call without rebuilding this object.
     */
    private Context mAppContext;

    private static final String DEFAULT_THEME_VALUE = "com.lenovo.lenovoweathertheme";

    public ThemeManage(Context appContext) {

        this.mAppContext = appContext;
    }

    /**
     * Looks the name up in the resolved theme package and, when the id there is 0, again in the
     * app package, so the result is 0 only when neither package defines the drawable.
     */
    public int getDrawableIdByName(String drawableName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            // If the package can't be opened, the catch replaces the context and the package name
            // together, so the following getIdentifier call searches the same package that the
            // context belongs to.
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        int drawableId;
        drawableId = mThemeContext.getResources().getIdentifier(drawableName, "drawable",
                curThemeValue);
        if (drawableId == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
            drawableId = mThemeContext.getResources().getIdentifier(drawableName, "drawable",
                    curThemeValue);
        }
        return drawableId;
    }

    /**
     * Unlike the other lookups, a name missing from the theme package is not retried in the app
     * package; the result is then the empty string.
     */
    public String getStringByName(String stringName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        String value = "";
        int id = mThemeContext.getResources().getIdentifier(stringName, "string", curThemeValue);
        if (id != 0) {
            value = mThemeContext.getString(id);
        }
        return value;
    }

    /**
     * The id is sought in the theme package and then in the app package; 0 is returned when
     * neither defines the name or when getColor throws.
     */
    public int getColorByName(String colorName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        Resources resources = mThemeContext.getResources();
        int colorId = resources.getIdentifier(colorName, "color", curThemeValue);
        if (colorId == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
            // resources must be switched along with the context, because an id only has meaning in
            // the Resources of the package that produced it.
            resources = mThemeContext.getResources();
            colorId = resources.getIdentifier(colorName, "color", curThemeValue);
        }
        int defaultColor = 0;
        if (colorId != 0) {
            try {
                defaultColor = resources.getColor(colorId);
            } catch (Exception ex) {
                defaultColor = 0;
            }
        }
        return defaultColor;
    }

    /**
     * Same two-step search as getDrawableIdByName, over layout resources; returns 0 when neither
     * package has the layout.
     */
    public int getLayoutIdByName(String layoutName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        int layoutId = 0;
        layoutId = mThemeContext.getResources().getIdentifier(layoutName, "layout", curThemeValue);
        if (layoutId == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
            layoutId = mThemeContext.getResources()
                    .getIdentifier(layoutName, "layout", curThemeValue);
        }
        return layoutId;
    }

    /**
     * Same two-step search, over view ids, so an id from the theme layout is found before the
     * app's own id of the same name.
     */
    public int getIdByName(String idName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        int id = 0;
        id = mThemeContext.getResources().getIdentifier(idName, "id", curThemeValue);
        if (id == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
            id = mThemeContext.getResources().getIdentifier(idName, "id", curThemeValue);
        }
        return id;
    }

    /**
     * Returns false on every call, whatever theme is resolved.
     */
    public boolean isSupportAnim() {
        return false;
    }

    public RemoteViews creatCurThemeWidgetRemoteViews(String layoutName) {
        String curThemeValue = getThemePackageName();
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        int layoutId = 0;
        layoutId = mThemeContext.getResources().getIdentifier(layoutName, "layout", curThemeValue);
        if (layoutId == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
            layoutId = mThemeContext.getResources()
                    .getIdentifier(layoutName, "layout", curThemeValue);
        }
        // curThemeValue has been updated by the same fallbacks as layoutId, so the RemoteViews
        // gets the package whose Resources produced that id; pairing the id with another package
        // would point the host at a different layout.
        return new RemoteViews(curThemeValue, layoutId);
    }

    /**
     * For example, if the preferred package is installed but lacks weather_widget_provider and
     * DEFAULT_THEME_VALUE isn't installed, the first check switches to DEFAULT_THEME_VALUE, the
     * second createPackageContext throws, and the app package name is returned.
     */
    public String getThemePackageName() {
        String curThemeValue = getThemeValue();
        final String LAYOUT_NAME = "weather_widget_provider";
        int layoutId = 0;
        try {
            Context mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
            layoutId = mThemeContext.getResources().getIdentifier(LAYOUT_NAME, "layout",
                    curThemeValue);
            if (layoutId == 0) {
                curThemeValue = DEFAULT_THEME_VALUE;
            }
        } catch (Exception e) {
            curThemeValue = DEFAULT_THEME_VALUE;// 找不到取默认主题
        }
        Context mThemeContext;
        try {
            mThemeContext = mAppContext.createPackageContext(curThemeValue,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        // Checked again because DEFAULT_THEME_VALUE may be installed without the layout; in that
        // case the app package is returned as well.
        layoutId = mThemeContext.getResources().getIdentifier(LAYOUT_NAME, "layout", curThemeValue);
        if (layoutId == 0) {
            mThemeContext = mAppContext;
            curThemeValue = mAppContext.getPackageName();
        }
        return curThemeValue;
    }

    /**
     * commit writes synchronously, so the value is stored before the caller sends its broadcast;
     * an empty or null value is rejected with false and nothing is written.
     */
    private static boolean setThemeValue(Context myContext, String themeValue) {
        if (TextUtils.isEmpty(themeValue)) {
            return false;
        } else {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(myContext);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_THEME_VALUE, themeValue);
            editor.commit();
            return true;
        }
    }

    /*
     * 更换主题时这里的主题id
     */
    private static boolean setZipThemeIdValue(Context myContext, String themeIdValue) {
        if (TextUtils.isEmpty(themeIdValue)) {
            return false;
        } else {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(myContext);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_ZIP_THEME_ID_VALUE, themeIdValue);
            editor.commit();
            return true;
        }
    }

    /**
     * "-1" means no id is stored yet; the id then comes from initConfigDefaultTheme, which always
     * returns a non-empty value, and is saved, so the config file is read only until a value is
     * stored.
     */
    public String getZipThemeIdValue() {
        String curThemeIdValue = PreferenceManager.getDefaultSharedPreferences(mAppContext)
                .getString(PREF_ZIP_THEME_ID_VALUE, "-1");
        if (curThemeIdValue.equals("-1")) {
            curThemeIdValue = initConfigDefaultTheme();

            setZipThemeIdValue(mAppContext, curThemeIdValue);
        }
        return curThemeIdValue;
    }

    /*
     * 更换主题时这里的标识
     */
    public static void onLauncherChange(Context myContext, String launcherValue) {
        // Broadcasts only after a non-empty value was stored; the intent names WeatherWidget by
        // class, so it is delivered to that receiver alone.
        if (setThemeValue(myContext, launcherValue)) {
            Intent intent = new Intent(myContext, WeatherWidget.class);
            intent.setAction(ACTION_WEATER_THEME_CHANGED);
            myContext.sendBroadcast(intent);
        }
    }

    /*
     * 更换主题时这里的标识
     */
    public static void onZipThemeChange(Context myContext, String zipThemeIdValue) {
        // Same flow as onLauncherChange, but stores the zip theme id instead of the theme value.
        if (setZipThemeIdValue(myContext, zipThemeIdValue)) {
            Intent intent = new Intent(myContext, WeatherWidget.class);
            intent.setAction(ACTION_WEATER_THEME_CHANGED);
            myContext.sendBroadcast(intent);
        }
    }

    /*
     * 不会使用独立的主题，始终和当前zip主题走
     */
    public String getThemeValue() {
        // Every path through this method returns ANIM_THEME_VALUE, so getThemePackageName always
        // starts its search from that package.
        if (!hasProperThemeCenter(mAppContext)) {
            String curThemeValue = PreferenceManager.getDefaultSharedPreferences(mAppContext)
                    .getString(PREF_THEME_VALUE, "null");
            if ("null".equals(curThemeValue)
                    && TextUtils.isEmpty(Settings.System.getString(mAppContext.getContentResolver(),
                            "lenovo_launcher_theme"))) {
            }
        }
        /*
         * 不会使用独立的主题，始终和当前zip主题走
         */
        return ThemeManage.ANIM_THEME_VALUE;
    }

    /*
     * 返回应用的 Context
     */
    public Context getThemeContext() {
        // Returns the application context passed to the constructor, not a theme package context,
        // so resources read through it come from this app.
        return mAppContext;
    }

    public static boolean hasProperThemeCenter(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    "com.lenovo.themecenter", 0);
            // True only when the package is installed and its versionName starts with a character
            // at or above '2': "2.0.1" gives true and "1.8" false; a missing package or a null or
            // empty versionName throws into the catch and gives false.
            if (packageInfo.versionName.charAt(0) >= '2') {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The preload file is preferred; the system file is used only when the preload file doesn't
     * exist.
     */
    private static final String PRELOAD_THEMECENTER_CONFIGFILE_PATH = "/data/system";
    private static final String PRELOAD_THEMECENTER_CONFIGFILE_DEF_NAME = "themepreload.dat";
    private static final String THEMECENTER_CONFIGFILE_PATH = "/system/etc";
    private static final String THEMECENTER_CONFIGFILE_DEF_NAME = "theme.dat";

    /**
     * Returns the second attribute of the first category tag whose first attribute equals
     * "launcher" and whose second attribute isn't empty; attributes are taken by position, not by
     * name. If no such tag exists or reading fails, including a missing file,
     * ZIP_THEME_PULSE_ID_VALUE is returned.
     */
    private static String initConfigDefaultTheme() {
        XmlPullParser parser;
        File f;
        String file = PRELOAD_THEMECENTER_CONFIGFILE_PATH
                + File.separator
                + PRELOAD_THEMECENTER_CONFIGFILE_DEF_NAME;
        f = new File(file);
        if (!f.exists()) {
            file = THEMECENTER_CONFIGFILE_PATH + File.separator + THEMECENTER_CONFIGFILE_DEF_NAME;
        }
        parser = Xml.newPullParser();
        try (FileInputStream in = new FileInputStream(file)) {
            parser.setInput(in, "utf-8");
            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                String attri;
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        if ("category".equals(parser.getName())) {
                            // On a category tag without attributes this index throws; the last
                            // catch handles it, the parse stops and the default id is returned.
                            String type = parser.getAttributeValue(0);
                            if (type != null && "launcher".equals(type)) {
                                attri = parser.getAttributeValue(1);
                                if (!TextUtils.isEmpty(attri)) {
                                    // Returning from inside the try-with-resources block still
                                    // closes the input stream.
                                    return attri;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ZIP_THEME_PULSE_ID_VALUE;
    }
}
