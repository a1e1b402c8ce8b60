/*
 * Builds the home-screen widget's RemoteViews: a clock made of digit images, the date, weekday
 * labels, and, for the city stored with type 1 in the weather content provider, the current
 * temperature, today's condition, five day backgrounds and a chart of daily highs and lows.
 * onUpdate and the theme-change broadcast both go through updateAll, which fills a fresh layout
 * through updateTime and updateWeather and wraps it in the init layout. Chart pieces are drawn as
 * small PNG files in the files directory and shown by Uri. The temperatures, unit and paths last
 * used are kept in default SharedPreferences so unchanged data reuses old files, and a redraw
 * prunes files stamped over 90000 ms earlier.
 */
package com.lenovo.weather.theme.dreamland;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * The provider keeps nothing between calls: lasting state lives only in SharedPreferences and the
 * image files, and all helper methods are static, so updateAll can be called from outside the
 * provider with just a pair of contexts.
 */
public class WeatherWidget extends AppWidgetProvider {
    
    /**
     * Tag for the Log.d calls in updateWeather and saveBitmapToPic.
     */
    public static final String LOG_TAG = "DreamLand";    
    /**
     * Content provider authority from which the three query URIs below are built.
     */
    public static final String AUTHORITY = "com.lenovo.weather.provider";
    
    /**
     * Every generated image name starts with this prefix, then the draw timestamp and an
     * underscore; the expiry filter depends on exactly that layout to find the timestamp.
     */
    private static final String BITMAP_FILE_START = "dreamland_";
    private static final String BITMAP_FILE_SUFFIX = ".png";
    /**
     * Type tags placed after the timestamp; they keep point and line file names apart when both
     * are drawn for the same idx in one pass.
     */
    private static final String BITMAP_FILE_TYPE_POINT ="point_";
    private static final String BITMAP_FILE_TYPE_LINE ="line_";
    
    /**
     * Index where the timestamp begins in a generated file name, used by the expiry filter.
     */
    private static final int BITMAP_FILE_START_LEN = BITMAP_FILE_START.length();
    
    /**
     * Key prefixes; the slot index and, for points, the high/low flag are appended, so slot 0's
     * stored high becomes "PREF_LAST_TEMP_0true".
     */
    private static final String PREF_LAST_TEMP = "PREF_LAST_TEMP_";
    private static final String PREF_LAST_TEMP_POIN_PATH = "PREF_LAST_TEMP_POIN_PATH_";
    private static final String PREF_LAST_TEMP_LINE_PATH = "PREF_LAST_TEMP_LINE_PATH_";
    /**
     * A single full key, unlike the prefixes above: only one unit type is stored.
     */
    private static final String PREF_LAST_TEMP_UNIT_TYPE = "PREF_LAST_TEMP_UNIT_TYPE_DREAMLAND";
    
    ImageView mQunxian;
    int mHeight = 65;
    
    static final int[] mMaxTopPadding =  {11, 25, 14,  1, 15};
    static final int[] mMinTopPadding =  {40, 48, 46, 24, 45};
        
    //content_uri
    public static final Uri CONTENT_URI_ADDED_CITY  =  Uri.parse("content://"
            + AUTHORITY + "/addedCity");
    /**
     * Forecast rows, selected by cityServerId and read in epochDate order by getForcasts.
     */
    public static final Uri CONTENT_URI_FORCAST = Uri.parse("content://"
            + AUTHORITY + "/forcast");
    /**
     * Current-condition rows, of which getCurrentConditions reads only the first match.
     */
    public static final Uri CONTENT_URI_CURRENT_CONDITIONS = Uri.parse("content://"
            + AUTHORITY + "/currentConditions");
    
  //A filename filter defines which files to filter out.
    private static FilenameFilter mExpireImageFilenameFilter = new FilenameFilter() {
        //@param dir  the directory in which the file was found. 
        //@param filename the name of the file.
        @Override
        public boolean accept(File dir, String filename) {
            // Time is read once per file checked, so files stamped close to the cutoff may fall on
            // either side of it within one listing.
            long curTime = System.currentTimeMillis();
            // Only names with the image prefix can match, so other files in the directory are
            // never selected for deletion.
            if (filename.startsWith(BITMAP_FILE_START)) {
                // The timestamp runs from just after the prefix to the next underscore;
                // "dreamland_500000_line_2_.png" yields "500000".
                int end = filename.indexOf("_", BITMAP_FILE_START_LEN);
                // A prefixed name with no later underscore has no timestamp and is kept.
                if (-1 == end) return false;
                
                long time = Long.parseLong(filename.substring(BITMAP_FILE_START_LEN, end));
                // A file matches when its stamp is more than 90000 ms before now: with curTime
                // 600000 the example above matches because 600000 > 590000, while a file stamped
                // 550000 would not.
                if (curTime > 90000L + time){
                    return true;
                }
            }
            return false;
        }
    };
    
    
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }
    
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // One RemoteViews is built and pushed to every id passed in, so all instances show the
        // same city and chart; the provider's own context serves as both the context and the
        // parent context.
        appWidgetManager.updateAppWidget(appWidgetIds, updateAll(context, context, null));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so the framework's own update, delete and enable broadcasts
        // still reach the matching callbacks.
        super.onReceive(context, intent);
        // ThemeManage sends this after a theme change: all widgets are built again.
        if (ThemeManage.ACTION_WEATER_THEME_CHANGED.equals(intent.getAction())) {
            // The theme broadcast carries no widget ids, so they are looked up for this provider's
            // component before calling onUpdate.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager,
                    appWidgetManager.getAppWidgetIds(new ComponentName(context, WeatherWidget.class)));
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
    
    /**
     * 生成整个小部件视图（时间和天气）
     * @param context 
     * @param parentContext
     * @param object
     */
    public static RemoteViews updateAll(Context context, Context parentContext, String object) {
        // context supplies the package name and layouts; the third argument is not read. The inner
        // layout is built from scratch on each call rather than patched, so every view field must
        // be set again by updateTime and updateWeather.
        Time time = new Time();
        time.setToNow();
        RemoteViews initView = new RemoteViews(context.getPackageName(), R.layout.widget_init);
        // 整分钟时使用无动画布局
        int layoutId = R.layout.weather_widget_provider;
        if (time.second == 0) {
            layoutId = R.layout.weather_widget_provider_no_anim;
        }
        // The chosen layout is filled first and only then attached, so the host receives it
        // complete in one RemoteViews.
        RemoteViews updateView = new RemoteViews(context.getPackageName(), layoutId);
        // 时间
        updateTime(context, parentContext, updateView);
        updateWeather(context, parentContext, updateView);
        // Clearing the container before addView keeps exactly one child in the init layout;
        // without it each update would stack another copy.
        initView.removeAllViews(R.id.widgetInitLayout);
        initView.addView(R.id.widgetInitLayout, updateView);
        return initView;
    }

    /**
     * 更新时间、日期和星期显示
     * @param context
     */
    private static void updateTime(Context context, Context parentCtx, RemoteViews updateView) {
        // Fills the digit clock, the date, today's weekday name and the five chart column labels.
        // Time.weekDay counts Sunday as 0, which matches getDayofWeek's table, so widgetWeekText
        // gets today's name.
        Time time = new Time();
        time.setToNow();
        
        int mWeek = time.weekDay; 
        
        Calendar calendar = Calendar.getInstance();
        int h;
        // In 12-hour mode Calendar.HOUR gives 0-11 and 0 is shown as 12, so half past midnight
        // reads 12:30; in 24-hour mode HOUR_OF_DAY gives 0-23.
        if (!DateFormat.is24HourFormat(context)) {
            h = calendar.get(Calendar.HOUR);
            if (0 == h) {
                h = 12;
            }
        } else {
            h = calendar.get(Calendar.HOUR_OF_DAY);
        }
        
        // Each field is split into tens and units digit images, always two: 14:07 gives 1, 4 and
        // 0, 7, and nine o'clock gives 0, 9, so a leading zero image is shown.
        int h1 = h / 10;
        int h2 = h % 10;
        
        int m1 = time.minute / 10;
        int m2 = time.minute % 10;
        
        java.text.DateFormat df = DateFormat.getDateFormat(context);
        String dt = df.format(new Date());
        // Dashes in the locale's short date become slashes, so a dash-separated format is shown
        // with slashes instead.
        dt = dt.replaceAll("-", "/");
      
        updateView.setTextViewText(R.id.widgetDateText, dt);
        updateView.setTextViewText(R.id.widgetWeekText, getDayofWeek(parentCtx, mWeek));
        
        updateView.setImageViewResource(R.id.widgetHour01Image, getNumResId(h1));
        updateView.setImageViewResource(R.id.widgetHour02Image, getNumResId(h2));
        updateView.setImageViewResource(R.id.widgetMinute01Image, getNumResId(m1));
        updateView.setImageViewResource(R.id.widgetMinute02Image, getNumResId(m2));
        // Screen readers get hour and minute as plain numbers separated by a space, not the digit
        // images.
        updateView.setContentDescription(R.id.widgetTimeLayout, h + " " + time.minute);
        
        //星期名称显示
        updateView.setTextViewText(R.id.week01, ParentResources.getInstance(parentCtx).getString("today"));
        // Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, one above the index
        // getDayofWeek expects, so passing it unchanged names the next day: on a Wednesday it is
        // 4, which maps to "thursday", and on a Saturday 7 falls to the default "sunday". week01
        // is today and week02 to week05 are the next four days.
        updateView.setTextViewText(R.id.week02, getDayofWeek(parentCtx, calendar.get(Calendar.DAY_OF_WEEK)));
        // Each add moves one day forward and wraps after Saturday, giving the labels for the
        // third, fourth and fifth columns.
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        updateView.setTextViewText(R.id.week03, getDayofWeek(parentCtx, calendar.get(Calendar.DAY_OF_WEEK)));
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        updateView.setTextViewText(R.id.week04, getDayofWeek(parentCtx, calendar.get(Calendar.DAY_OF_WEEK)));
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        updateView.setTextViewText(R.id.week05, getDayofWeek(parentCtx, calendar.get(Calendar.DAY_OF_WEEK)));
    }
    
    
    
    /**
     * 数据准备
     * @param context
     */
    private static void updateWeather(Context context, Context parentContext, RemoteViews updateView) {
        // curTime is taken once so every image drawn in this pass shares one stamp; the later
        // expiry sweep therefore spares all of them and removes only earlier passes' files.
        long curTime = System.currentTimeMillis();
        
        AddedCity addedCity = getDefCity(context);
        ThemeManage themeManage = new ThemeManage(context);
        
        // Bounds start outside any real temperature so the first forecast sets both. If the city
        // has no forecasts they stay at -200 and 200, the range is negative, Math.max turns it
        // into 1, and no points are drawn anyway.
        int mMaxTemp = -200;
        int mMinTemp = 200;
        String maxTempStr1 = "";
        String minTempStr1 = "";
        boolean isNeedGenImage = false;
        
        ArrayList<Forcast> forcastList = new ArrayList<Forcast>();
        if (addedCity != null) {
            // getForcasts returns rows in ascending epochDate order, so keeping the first row for
            // each epochDate and stopping at five leaves the earliest five distinct days in order.
            ArrayList<Forcast> forcastListTemp = getForcasts(context, addedCity.getmCityServerId());
            // 去掉重复数据
            HashSet<Long> set = new HashSet<Long>();
            int i;
            for (i = 0; i < forcastListTemp.size(); i++) {
                Forcast forcast = forcastListTemp.get(i);
                Long key = forcast.getmEpochDate();
                if (!set.contains(key)) {
                    set.add(key);
                    forcastList.add(forcast);
                    if (forcastList.size() >= 5) {
                        break;
                    }
                }
            }
            updateView.setTextViewText(R.id.widgetCityNameText, addedCity.getmCityName());
            // Without a current-conditions row tempNow shows "--°"; with one it shows the value in
            // the configured unit followed by the unit string.
            CurrentConditions currCond = getCurrentConditions(context, addedCity.getmCityServerId());
            if (currCond != null) {         
                updateView.setTextViewText(R.id.tempNow, WeatherConfig.getTemperatureValue(parentContext, 
                		currCond.getmTemperature()) + WeatherConfig.getTemperatureUnitString(parentContext));
            } else {
                updateView.setTextViewText(R.id.tempNow, "--"+ "°");
            }
            
            // The bounds span every kept day, so the chart is scaled to the warmest high and
            // coldest low across all of them, not per day.
            for(i = 0; i < forcastList.size(); i++) {
                Forcast forcast = forcastList.get(i);
                if (mMaxTemp < forcast.getmMaxTemperature()) {
                    mMaxTemp = forcast.getmMaxTemperature();
                }
                if (mMinTemp > forcast.getmMinTemperature()) {
                    mMinTemp = forcast.getmMinTemperature();
                }

                // 填充今日天气数据: 天气,温度,背景图
                if (0 == i) {
                    String status = getStatus(context, forcast);
                    int weatherId = getWeatherId(context, forcast);
                    updateView.setTextViewText(R.id.widgetWeatherText, status);
                    updateView.setImageViewResource(R.id.weather_img, WeatherIconUtil.getWeatherIconRes(context, weatherId));
                    updateView.setImageViewResource(R.id.weather_bg_day1, WeatherIconUtil.getDayBgLeftRes(context, weatherId));
                    updateView.setImageViewResource(R.id.widget_bg, WeatherIconUtil.getWidgetBgRes(context, weatherId));
                    // Chart labels carry only a degree sign; the unit string is added to tempNow
                    // alone.
                    maxTempStr1 = WeatherConfig.getTemperatureValue(parentContext, forcast.getmMaxTemperature()) + "°";
                    minTempStr1 = WeatherConfig.getTemperatureValue(parentContext, forcast.getmMinTemperature()) + "°";
                } else if (1 == i){
                    // Days 1 to 4 take the worse of their day and night ids for the background;
                    // days 1-3 use the middle background and day 4 the right-edge one.
                    int weatherId = WeatherIconUtil.getWorstWeatherId(forcast.getmWeatherIdDay(), forcast.getmWeatherIdNight());
                    updateView.setImageViewResource(R.id.weather_bg_day2, WeatherIconUtil.getDayBgMidRes(context, weatherId));
                } else if (2 == i){
                    int weatherId = WeatherIconUtil.getWorstWeatherId(forcast.getmWeatherIdDay(), forcast.getmWeatherIdNight());
                    updateView.setImageViewResource(R.id.weather_bg_day3, WeatherIconUtil.getDayBgMidRes(context, weatherId));
                } else if (3 == i){
                    int weatherId = WeatherIconUtil.getWorstWeatherId(forcast.getmWeatherIdDay(), forcast.getmWeatherIdNight());
                    updateView.setImageViewResource(R.id.weather_bg_day4, WeatherIconUtil.getDayBgMidRes(context, weatherId));
                } else if (4 == i) {
                    int weatherId = WeatherIconUtil.getWorstWeatherId(forcast.getmWeatherIdDay(), forcast.getmWeatherIdNight());
                    updateView.setImageViewResource(R.id.weather_bg_day5, WeatherIconUtil.getDayBgRightRes(context, weatherId));
                }
            }
        } else {
            // With no city the name and condition come from the theme's strings; the fixed bounds
            // below only feed the ratio, since no chart is drawn without a city.
            updateView.setTextViewText(R.id.widgetCityNameText, themeManage.getStringByName("city_unset"));
            updateView.setTextViewText(R.id.widgetWeatherText, themeManage.getStringByName("wea_unknow"));
            updateView.setTextViewText(R.id.tempNow, "--"+ "°");
            
            // 若没有获取到定位城市，则默认缺省气温固定高低值
            mMaxTemp = 20;
            mMinTemp = 10;
        }
        
        //温度单位发生改变则必须更新图片
        int lastTempUnitType = getLastTemperatureUnitType(parentContext);
        // A stored unit that differs from the current one saves the new unit and forces a redraw.
        // With nothing stored the Celsius constant is assumed, so a first run in Celsius is not
        // forced by this check alone.
        if (lastTempUnitType != WeatherConfig.getTemperatureUnitType(parentContext)) {
            saveLastTemperatureUnitType(parentContext);
            isNeedGenImage = true;
        }
        
        // 每摄氏度对应的像素数，温度区间占30dp
        // A range of 0 (every high equals every low) counts as 1 degree, so all points sit at the
        // top instead of at NaN heights.
        double ratio = (double) DensityUtil.dip2px(context, 30) / Math.max(1, mMaxTemp - mMinTemp);
        //星丽唯温度区间占45dp
        if ("1.3".equals(context.getResources().getString(R.string.num_beishu))) {
            // Same scaling over 45 dp when num_beishu reads "1.3". With highs up to 30 and lows
            // down to 20, the default case gives dip2px(30)/10 pixels per degree.
            ratio = (double) DensityUtil.dip2px(context, 45) / Math.max(1, mMaxTemp - mMinTemp);
        }
        if (addedCity != null) {
            Log.d(LOG_TAG, "forcastSize" + String.valueOf(forcastList.size()));
            double[] maxHeightData = new double[5];
            double[] minHeightData = new double[5];
            for(int i = 0; i < forcastList.size(); i++) {
                // 计算温度点的高度
                Forcast forcastInfo = forcastList.get(i);
                int forcastMax = forcastInfo.getmMaxTemperature();
                int forcastMin = forcastInfo.getmMinTemperature();
                // Each day's high and low are compared with the values saved for that slot;
                // getLastTemp returns 65535 when nothing is stored, so a first run redraws. A
                // changed slot is saved at once, before its images exist.
                if (forcastMax != getLastTemp(parentContext, i, true) || forcastMin != getLastTemp(parentContext, i, false)) {
                    isNeedGenImage = true;
                    saveLastTemp(parentContext, i, true, forcastMax);
                    saveLastTemp(parentContext, i, false, forcastMin);
                }
                
                // 顶部留15dp
                maxHeightData[i] = (mMaxTemp - forcastMax) * ratio + DensityUtil.dip2px(context, 15);
                // Heights are pixel offsets from the image top: the warmest high sits at the 15 dp
                // margin and colder values lower. With bounds 30 and 20, dip2px(30) at 30 px and
                // dip2px(15) at 15 px, ratio is 3, a high of 26 gives (30-26)*3+15 = 27 and a low
                // of 20 gives 10*3+15 = 45.
                minHeightData[i] = (mMaxTemp - forcastMin) * ratio + DensityUtil.dip2px(context, 15);
            }
            
            
            // With no temperature or unit change a redraw is still forced if any stored point or
            // line path for a kept day no longer names an existing file.
            if(!isNeedGenImage) {
                int j;
                for(j = 0; j < forcastList.size(); j++) {
                    String maxPath = getLastTempImagePath(parentContext, j, true);
                    String minPath = getLastTempImagePath(parentContext, j, false);
                    String linePath = getLastLineImagePath(parentContext, j);
                    
                    if(!fileIsExists(maxPath) || !fileIsExists(minPath) || !fileIsExists(linePath)) {
                        isNeedGenImage = true;
                    }
                }
                
                // After the loop j equals the number of kept days, so with five days this checks
                // the line-5 image drawn at the right edge.
                String linePath = getLastLineImagePath(parentContext, j);
                if (!fileIsExists(linePath)) {
                    isNeedGenImage = true;
                }
            }
            
            if(true == isNeedGenImage) { 
                for(int i = 0; i < forcastList.size(); i++) {
                    switch (i) {
                    // Only day 0 passes lightType 0, so it alone gets the solid dot and a
                    // temperature label; later days pass an empty label and get the hollow dot.
                    case 0:
                        updateView.setImageViewUri(R.id.tempMax01, 
                                drawPointImg(context, 
                                             parentContext,
                                             0, 
                                             0, 
                                             (int)maxHeightData[i], 
                                             true, 
                                             maxTempStr1,
                                             curTime
                                             ));
                        updateView.setImageViewUri(R.id.tempMin01, 
                                drawPointImg(context, 
                                             parentContext,
                                             0, 
                                             0, 
                                             (int)minHeightData[i],
                                             false, 
                                             minTempStr1,
                                             curTime
                                             ));
                        
                       //画线01
                        updateView.setImageViewUri(R.id.line01, 
                                                   drawLine(context, 
                                                            parentContext,
                                                            0, 
                                                            DensityUtil.dip2px(context, 22), 
                                                            DensityUtil.dip2px(context, 44), 
                                                            (float)maxHeightData[0], 
                                                            (float)minHeightData[0],
                                                            curTime
                                                            ));
                        break;
                    case 1:
                        //画线02
                        updateView.setImageViewUri(R.id.line02, 
                                   drawLine(context, 
                                            parentContext,
                                            1, 
                                            (float)maxHeightData[0], 
                                            (float)minHeightData[0],
                                            (float)maxHeightData[1], 
                                            (float)minHeightData[1],
                                            curTime
                                            ));
                        updateView.setImageViewUri(R.id.tempMax02, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             1, 
                                             (int)maxHeightData[i],  
                                             true, 
                                             "",
                                             curTime
                                             ));
                        updateView.setImageViewUri(R.id.tempMin02, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             1, 
                                             (int)minHeightData[i],
                                             false, 
                                             "",
                                             curTime
                                             ));
                        break;
                    case 2:
                        //画线03
                        updateView.setImageViewUri(R.id.line03, 
                                   drawLine(context, 
                                            parentContext,
                                            2, 
                                            (float)maxHeightData[1], 
                                            (float)minHeightData[1], 
                                            (float)maxHeightData[2], 
                                            (float)minHeightData[2],
                                            curTime
                                            ));
                        updateView.setImageViewUri(R.id.tempMax03, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             2, 
                                             (int)maxHeightData[i],
                                             true, 
                                             "",
                                             curTime
                                             ));
                        updateView.setImageViewUri(R.id.tempMin03, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             2, 
                                             (int)minHeightData[i],
                                             false, 
                                             "",
                                             curTime
                                             ));
                        break;
                    case 3:
                        //画线04
                        updateView.setImageViewUri(R.id.line04, 
                                   drawLine(context, 
                                            parentContext,
                                            3, 
                                            (float)maxHeightData[2], 
                                            (float)minHeightData[2], 
                                            (float)maxHeightData[3], 
                                            (float)minHeightData[3],
                                            curTime
                                            ));
                        updateView.setImageViewUri(R.id.tempMax04, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             3, 
                                             (int)maxHeightData[i],
                                             true, 
                                             "",
                                             curTime
                                             ));
                        updateView.setImageViewUri(R.id.tempMin04, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             3, 
                                             (int)minHeightData[i],
                                             false, 
                                             "",
                                             curTime
                                             ));
                        break;
                    case 4:
                        //画线05
                        updateView.setImageViewUri(R.id.line05, 
                                drawLine(context, 
                                         parentContext,
                                         4, 
                                         (float)maxHeightData[3], 
                                         (float)minHeightData[3], 
                                         (float)maxHeightData[4], 
                                         (float)minHeightData[4],
                                         curTime
                                         ));
                        //画线右侧06
                        updateView.setImageViewUri(R.id.line06, 
                                                   drawLine(context, 
                                                            parentContext,
                                                            5, 
                                                            (float)maxHeightData[4], 
                                                            (float)minHeightData[4], 
                                                            DensityUtil.dip2px(context, 22), 
                                                            DensityUtil.dip2px(context, 44),
                                                            curTime
                                                            ));
                        updateView.setImageViewUri(R.id.tempMax05, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             4, 
                                             (int)maxHeightData[i],
                                             true, 
                                             "",
                                             curTime
                                             ));
                        updateView.setImageViewUri(R.id.tempMin05, 
                                drawPointImg(context, 
                                             parentContext,
                                             1, 
                                             4, 
                                             (int)minHeightData[i],
                                             false, 
                                             "",
                                             curTime
                                             ));
                        break;
                    }
                }
            } else {
                // Reuse pass: the five point slots and six lines are set from stored paths
                // whatever the number of kept days, skipping only keys never written, which read
                // back as "null".
                if(forcastList.size() != 0) { 
                    String path = getLastTempImagePath(parentContext, 0, true);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMax01, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 0, false);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMin01, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 0);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line01, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 1, true);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMax02, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 1, false);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMin02, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 1);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line02, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 2, true);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMax03, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 2, false);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMin03, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 2);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line03, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 3, true);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMax04, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 3, false);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMin04, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 3);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line04, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 4, true);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMax05, Uri.parse(path));
                    }
                    
                    path = getLastTempImagePath(parentContext, 4, false);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.tempMin05, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 4);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line05, Uri.parse(path));
                    }
                    
                    path = getLastLineImagePath(parentContext, 5);
                    if (!"null".equals(path)) {
                        updateView.setImageViewUri(R.id.line06, Uri.parse(path));
                    }
                }
            }
        }

        // 打开天气主界面
        Intent launchIntent = new Intent();
        // Tapping the widget opens an activity in another package; the city's database id and
        // server id are added as extras only when a city exists.
        launchIntent.setComponent(new ComponentName("com.lenovo.lewea",
        "com.lenovo.weather.activity.WelcomeActivity"));
        if(addedCity != null) {
            launchIntent.putExtra("cityDbId", addedCity.getmId());                      
            launchIntent.putExtra("cityServerId", addedCity.getmCityServerId());        
        }
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        // All three PendingIntents use request code 0 and FLAG_UPDATE_CURRENT. The clock and
        // calendar intents differ by action, so they stay separate, and the launch intent's extras
        // are replaced with the current city on each update.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(parentContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateView.setOnClickPendingIntent(R.id.widget, launchPendingIntent);
        
        // 启动时钟
        Intent clockIntent = new Intent();
        // Clock and calendar taps are sent as broadcasts with custom actions rather than starting
        // an activity here.
        clockIntent.setAction("com.lenovo.weather.action.launchDeskclock");
        PendingIntent clockIntentPendingIntent = PendingIntent.getBroadcast(parentContext, 0, clockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateView.setOnClickPendingIntent(R.id.widgetTimeLayout, clockIntentPendingIntent);

        
        //启动日历
        Intent calendarIntent = new Intent();
        calendarIntent.setAction("com.lenovo.acwea.launchCalendar.action");
        PendingIntent calendarIntentPendingIntent = PendingIntent.getBroadcast(parentContext, 0, calendarIntent, PendingIntent.FLAG_UPDATE_CURRENT);   
        // Date and weekday text share one PendingIntent, so both open the same calendar action.
        updateView.setOnClickPendingIntent(R.id.widgetDateText, calendarIntentPendingIntent);   
        updateView.setOnClickPendingIntent(R.id.widgetWeekText, calendarIntentPendingIntent);   
        
        // Old images are pruned only after a redraw, so a reuse pass never deletes the files it
        // has just pointed the views at.
        if (isNeedGenImage) {
            deleteExpireImageFile(parentContext);
        }
    }
    

    /**
     * Deletes each file in the files directory accepted by the expiry filter. listFiles returns
     * null when the directory can't be listed, and then nothing happens; the result of each delete
     * is not checked.
     */
    private static void deleteExpireImageFile(Context parentContext) {
        File[] files = parentContext.getFilesDir().listFiles(mExpireImageFilenameFilter);
        if(files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                file.delete();
            }
        }
    }

    /**
     * Stores the unit type read afresh from WeatherConfig rather than a passed value; commit
     * writes synchronously before returning.
     */
    private static void saveLastTemperatureUnitType(Context parentContext) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentContext);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREF_LAST_TEMP_UNIT_TYPE, WeatherConfig.getTemperatureUnitType(parentContext));
        editor.commit();   
    }

    /**
     * Read by updateWeather and compared with WeatherConfig's current unit to decide whether every
     * image must be redrawn.
     */
    private static int getLastTemperatureUnitType(Context parentContext) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentContext);
        //第二个参数是当前值不存在的时候指定的默认值。
        return settings.getInt(PREF_LAST_TEMP_UNIT_TYPE, WeatherConfig.TEMPERATURE_TYPE_CEISIUS);
    }

    /**
     * One int per slot and side, e.g. slot 2's low under "PREF_LAST_TEMP_2false"; slots 0 to 4 are
     * written by updateWeather.
     */
    private static void saveLastTemp(Context parentCtx, int idx, boolean isMax, int temperature) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREF_LAST_TEMP + idx + isMax, temperature);
        editor.commit();   
    }
    
    /**
     * Returns 65535 when the key is absent, a value that a stored forecast temperature is compared
     * against to detect a first run.
     */
    private static int getLastTemp(Context parentCtx, int idx, boolean isMax) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);  
        return settings.getInt(PREF_LAST_TEMP + idx + isMax, 65535);
    }
    
    /**
     * Same key scheme as the temperatures with the point-path prefix; path may be null when the
     * image failed to save.
     */
    private static void saveLastTempImagePath(Context parentCtx, int idx, boolean isMax, String path) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_LAST_TEMP_POIN_PATH + idx + isMax, path);
        editor.commit();
    }
    
    /**
     * Returns the literal string "null" when the key is absent; callers compare against that text
     * rather than a null reference.
     */
    private static String getLastTempImagePath(Context parentCtx, int idx, boolean isHighPath) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);
        return settings.getString(PREF_LAST_TEMP_POIN_PATH + idx + isHighPath, "null");
    }
    
    /**
     * True only for a non-null path naming an existing file or directory; any exception thrown
     * while checking also yields false.
     */
    public static boolean fileIsExists(String strFile)
    {
        try
        {
            if (null == strFile) return false;
            
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }
            
        }
        catch (Exception e)
        {
            return false;
        }
      
        return true;
    }
    
    /**
     * Line paths are keyed by idx alone, 0 to 5, since each line image holds both the high and low
     * segments.
     */
    private static void saveLastLineImagePath(Context parentCtx, int idx, String path) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);  
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_LAST_TEMP_LINE_PATH + idx, path);
        editor.commit();
    }
    
    /**
     * Like the point getter, returns the text "null" when idx has never been stored.
     */
    private static String getLastLineImagePath(Context parentCtx, int idx) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(parentCtx);
        return settings.getString(PREF_LAST_TEMP_LINE_PATH + idx, "null");
    }
    
  //在Bitmap画点，并写出路径
    private static Uri drawPointImg(Context context, 
    		                        Context parentContext,
                                    int lightType, 
                                    int idx, 
                                    int topPadding, 
                                    boolean isMaxTemp, 
                                    String tempValue,
                                    long curTime) {
    	
    	//星丽唯图片单独处理
    	boolean isStella = false;
    	// Draws one temperature dot into a transparent bitmap whose height reaches the dot from
    	// the top, saves it as PNG and records its path under idx and side. isStella is set when
    	// num_beishu reads "1.3" and enlarges sizes and shifts offsets throughout.
    	if ("1.3".equals(context.getResources().getString(R.string.num_beishu))) {
    		isStella = true;
        }
    	
        int resourceId = R.drawable.kongxin; //画点。
        // 图片高度
        int tempMaxHeight = topPadding + DensityUtil.dip2px(context, 10);
        if(isStella){
        	tempMaxHeight = tempMaxHeight + DensityUtil.dip2px(context, 2);
        }
        if (!isMaxTemp) {
            if(isStella){
            	tempMaxHeight += DensityUtil.dip2px(context, 16);
            } else {
            	tempMaxHeight += DensityUtil.dip2px(context, 12);
            }
        }
        //0,实心；1，空心
        if(0 == lightType) {
            resourceId = R.drawable.shixing;
        }
        
        //加载点的图片
        Bitmap imgTemp = BitmapFactory.decodeResource(context.getResources(), resourceId);
        // 点的纵坐标
        int pointTop = tempMaxHeight - DensityUtil.dip2px(context, 15);
        if(isStella){
        	pointTop = pointTop + DensityUtil.dip2px(context, 2);
        }
        if (!isMaxTemp) {
            pointTop -= DensityUtil.dip2px(context, 10);
            if(isStella){
            	pointTop = pointTop - DensityUtil.dip2px(context, 3);
            }
        }
        
        // Hollow dots get 15 dp width and solid ones 19 dp, room for the label beside them; the
        // "1.3" variant widens these to 20 and 25 dp.
        int width = DensityUtil.dip2px(context, 15);
        if(isStella){
        	width = DensityUtil.dip2px(context, 20);
        }
        if(0 == lightType) {
            width = DensityUtil.dip2px(context, 19);
            if(isStella){
            	width = DensityUtil.dip2px(context, 25);
            }
        }
        
        Bitmap bitmap = Bitmap.createBitmap(width, tempMaxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap); //新建一个画布
        
        //在pointTop处画点
        if(0 == lightType) {
            // The solid dot is drawn 2 dp in from the left edge; the hollow one at the edge.
            canvas.drawBitmap(imgTemp, DensityUtil.dip2px(context, 2), pointTop, null);
        } else {
            canvas.drawBitmap(imgTemp, 0, pointTop, null);
        }
        
        //实心点旁边绘制文本
        if(0 == lightType) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(DensityUtil.dip2px(context, 8));
            if(isStella){
            	textPaint.setTextSize(DensityUtil.dip2px(context, 12));
            }
            textPaint.setColor(0xffffffff);
            
            // drawText places its baseline at y: a high label sits 17 dp above the bitmap bottom,
            // above the dot, while a low label sits near the bottom, below it. A 37 px high image
            // puts the baseline at 20, just above the dot at 22.
            if (isMaxTemp) {
            	pointTop = tempMaxHeight - DensityUtil.dip2px(context, 17);
            	if(isStella){
                    canvas.drawText(tempValue, 0, DensityUtil.dip2px(context, 2) + pointTop, textPaint);
                }
            	else{
            		canvas.drawText(tempValue, 0, pointTop, textPaint);
            	}
            } else {
            	pointTop = tempMaxHeight - DensityUtil.dip2px(context, 3);
            	if(isStella){
            		canvas.drawText(tempValue, 0, pointTop, textPaint);
            	}
            	else{
                    canvas.drawText(tempValue, 0, pointTop + DensityUtil.dip2px(context, 2), textPaint);
            	}
            }
        }     
        
        // The file name holds curTime first, so the expiry filter can read it, then the type, idx
        // and high/low flag. Path is null if the write failed, and then so is the Uri, so the slot
        // gets no drawn image; the stored null reads back as "null", so the next update redraws.
        String path = saveBitmapToPic(parentContext, BITMAP_FILE_START + curTime + "_" + BITMAP_FILE_TYPE_POINT + idx + "_" + isMaxTemp + "_" + BITMAP_FILE_SUFFIX, bitmap);
        // The bitmap is recycled once written; the views are given the file's Uri, not this
        // bitmap.
        bitmap.recycle();
        // The path is saved even when null so the slot no longer points at an earlier file.
        saveLastTempImagePath(parentContext, idx, isMaxTemp, path);
        
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Writes the bitmap as PNG into the app's files directory and returns its absolute path, or
     * null when the bitmap is null or any step throws. The file mode lets other apps read it. PNG
     * is lossless, so the quality argument of 100 has no effect on the output.
     */
    private static String saveBitmapToPic(Context parentContext, String fileName, Bitmap b) {
        String path = null;
        if(b != null) {
            // Any earlier file with the same name is deleted first, so the write starts from an
            // empty file.
            parentContext.deleteFile(fileName);
            FileOutputStream fos;
            try {
                //以文件流的方式创建文件
                fos = parentContext.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
                if (fos != null) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    Log.d(LOG_TAG, fileName);
                    // The path is only built after the stream closes without error, so a returned
                    // path names a finished file.
                    path = parentContext.getFilesDir() + "/" + fileName;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return path;
    }

    //画线
    private static Uri drawLine(Context ctx,
                                Context parentCtx,
                                int idx,
                                float preMaxHeight, 
                                float preMinHeight,
                                float maxHeight, 
                                float minHeight,
                                long curTime) {
    	//星丽唯图片单独处理
    	boolean isStella = false;
    	// Draws the high and low segments between two neighbouring chart points into a transparent
    	// bitmap 65 dp tall, saves it as PNG and records its path under idx. Heights arrive in the
    	// same pixel offsets used for the point images; isStella is chosen as in drawPointImg.
    	if ("1.3".equals(ctx.getResources().getString(R.string.num_beishu))) {
    		isStella = true;
        }
    	
        int width = DensityUtil.dip2px(ctx, 58);
        if(isStella){
        	width = DensityUtil.dip2px(ctx, 75);
        }
        // Edge segments idx 0 and 5 are narrower: 32 dp, or 42 dp in the "1.3" variant, against 58
        // and 75 for inner ones.
        if(0 == idx || 5 == idx) {
            width = DensityUtil.dip2px(ctx, 32);
            if(isStella){
            	width = DensityUtil.dip2px(ctx, 42);
            }
        }
        
        //1、新建画笔
        Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        
        blackPaint.setColor(ctx.getResources().getColor(R.color.line_color));
        blackPaint.setStrokeWidth(DensityUtil.dip2px(ctx, 2));
         
        Bitmap bitmap = Bitmap.createBitmap(width, DensityUtil.dip2px(ctx, 65), Bitmap.Config.ARGB_8888);
       
        //2、新建一个画布
        Canvas canvas = new Canvas(bitmap);
        
        //3、画线
        float left = 0;
        float right = 0;
        double preMaxTop =  0;
        double maxTop =  0;
        double preMinTop =  0;
        double minTop =  0;
        
        // With the ajustY terms below, high endpoints land 1 dp below their height (minus 9 dp,
        // plus 10 dp) and low endpoints 2.5 dp below (minus 7.5 dp, plus 10 dp); at one px per dp
        // a high height of 27 is drawn at y 28.
        preMaxTop = preMaxHeight - 0.6 *  DensityUtil.dip2px(ctx, 15);
        maxTop = maxHeight - 0.6 *  DensityUtil.dip2px(ctx, 15);
        preMinTop = preMinHeight - 0.5 *  DensityUtil.dip2px(ctx, 15);
        minTop = minHeight - 0.5 * DensityUtil.dip2px(ctx, 15);
        
        
        // Both segments start at left plus 1 dp plus ajustX_1 and end at right minus ajustX_2, so
        // each line stays inset from the bitmap edges.
        left = DensityUtil.dip2px(ctx, 1);
        right = width - DensityUtil.dip2px(ctx, 1);
        
        // 各线段端点的偏移量
        float ajustX_1 = 0;
        float ajustX_2 = DensityUtil.dip2px(ctx, 2);
        float ajustY_1 = DensityUtil.dip2px(ctx, 10);
        float ajustY_2 = DensityUtil.dip2px(ctx, 10);
        
        // ajustX_1 moves the start rightward and ajustX_2 pulls the end leftward; each idx and
        // variant sets its own pair, e.g. idx 2 in the default variant runs from 2 dp plus
        // dip2px(0.4f) to width minus 1 dp minus dip2px(2.7f).
        if (0 == idx) {
            if(isStella){
                ajustX_2 = DensityUtil.dip2px(ctx, 2);
                ajustX_1 = DensityUtil.dip2px(ctx, 2);
            }
            else{
                ajustX_2 = 0;
                ajustX_1 = DensityUtil.dip2px(ctx, 1);
            }
        } 
        
        if(1 == idx) {
            if(isStella){
                ajustX_2 = DensityUtil.dip2px(ctx, 0.5f);
            }
            else{
                ajustX_2 = DensityUtil.dip2px(ctx, 1.8f);
            }
        } 
    
        if(2 == idx ||3 == idx) {
            if(isStella){
                ajustX_1 = DensityUtil.dip2px(ctx, -0.8f);
                ajustX_2 = DensityUtil.dip2px(ctx, 1.8f);
            }
            else{
                ajustX_1 = DensityUtil.dip2px(ctx, 0.4f);
                ajustX_2 = DensityUtil.dip2px(ctx, 2.7f);
            }
        } 
        if(4 == idx) {
            if(isStella){
                ajustX_1 = DensityUtil.dip2px(ctx, -2.3f);
                ajustX_2 = DensityUtil.dip2px(ctx, 0.7f);
            }
            else{
                ajustX_1 = DensityUtil.dip2px(ctx, -0.6f);
                ajustX_2 = DensityUtil.dip2px(ctx, 2.2f);
            }
        }
        if(5 == idx) {
            if(isStella){
                ajustX_1 = DensityUtil.dip2px(ctx, 2.2f);
                ajustX_2 = DensityUtil.dip2px(ctx, 4f);
            }
            else{
                ajustX_1 = DensityUtil.dip2px(ctx, 2.2f);
            }
        }
        
        // 画最高温折线
        canvas.drawLine(left + DensityUtil.dip2px(ctx, 1) + ajustX_1, 
                (float)(preMaxTop + ajustY_1), 
                right - ajustX_2,
                (float)(maxTop + ajustY_2), blackPaint);
        
        // 画最低温折线
        canvas.drawLine(left + DensityUtil.dip2px(ctx, 1) + ajustX_1,
                (float)(preMinTop + ajustY_1), 
                right - ajustX_2, 
                (float)(minTop + ajustY_2), blackPaint);

        // The name carries no high/low flag, as one file holds both segments for this idx and
        // stamp.
        String path = saveBitmapToPic(parentCtx, BITMAP_FILE_START + curTime + "_" + BITMAP_FILE_TYPE_LINE + idx + "_" + BITMAP_FILE_SUFFIX, bitmap);
        bitmap.recycle();
        saveLastLineImagePath(parentCtx, idx, path);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Renders a view into a new ARGB bitmap of its current size; translating by the negative
     * scroll offsets draws the scrolled-to content at the origin. The view must already be laid
     * out with nonzero width and height, which Bitmap.createBitmap requires; a null view gives
     * null.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }
    
    //获取表定位城市
    public static AddedCity getDefCity(Context context) {
    	// Returns the first added-city row with type=1, or null when the cursor is null or empty;
    	// the finally block closes the cursor even on the early return.
    	ContentResolver contentResolver = context.getContentResolver();
        AddedCity addedCity = null;
        Cursor cur = contentResolver.query(CONTENT_URI_ADDED_CITY, null, "type=1", null, null);
        try {
            if (cur != null && cur.moveToFirst()) {
                return new AddedCity(cur);
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return addedCity;
    }
    
    //获取预报
    public static ArrayList<Forcast> getForcasts(Context ctx,String cityServerId) {
        // Returns all forecast rows for the city in ascending epochDate order, possibly with
        // repeated dates; the list is empty, never null, when nothing matches or no cursor comes
        // back.
        ArrayList<Forcast> forcastList = new ArrayList<Forcast>();
        ContentResolver contentResolver = ctx.getContentResolver();
        String[] selectionArgs = new String[] {cityServerId};
        Cursor cursor = contentResolver.query(CONTENT_URI_FORCAST,
                null, "cityServerId=?", selectionArgs, "epochDate ASC");
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        forcastList.add(new Forcast(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return forcastList;
    }
    
    /**
     * Builds a CurrentConditions from the first matching row, or returns null when the cursor is
     * null or empty; the cursor is closed in every case.
     */
    public static CurrentConditions getCurrentConditions(Context ctx,String cityServerId) {
        CurrentConditions currCond = null;
        ContentResolver contentResolver = ctx.getContentResolver();
        String[] selectionArgs = new String[] {cityServerId};
        Cursor cursor = contentResolver.query(CONTENT_URI_CURRENT_CONDITIONS,
                null, "cityServerId=?", selectionArgs, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    currCond = new CurrentConditions(cursor);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return currCond;
    }
    
    private static String getStatus(Context context, Forcast forcast) {
        // Chooses the day or night text by isDayTime; the context argument is not read.
        return isDayTime() ? forcast.getmWeatherDay() : forcast.getmWeatherNight();
    }

    private static int getWeatherId(Context context, Forcast forcast) {
        // Same day/night choice as getStatus, applied to the weather id that selects icons and
        // backgrounds.
        return isDayTime() ? forcast.getmWeatherIdDay() : forcast.getmWeatherIdNight();
    }
    
    // 7:00-18:00(不含)
    private static boolean isDayTime() {
        // Both checks read from one Calendar instance, so they see the same moment even across an
        // hour boundary.
        Calendar calendar = Calendar.getInstance();
        return  calendar.get(Calendar.HOUR_OF_DAY) < 18 && calendar.get(Calendar.HOUR_OF_DAY) > 6;
    }
    
    // 0为周日，1~6为周一至周六
    private static String getDayofWeek(Context parentCtx, int week){
    	// Indexes 0 to 6 map Sunday to Saturday; any other value, including Calendar's 7 for
    	// Saturday, falls to "sunday", which updateTime relies on for the day after Saturday.
    	String currentday;
        switch (week) {
        case 0:
            currentday = ParentResources.getInstance(parentCtx).getString("sunday");
            break;
        case 1:
        	currentday = ParentResources.getInstance(parentCtx).getString("monday");
            break;
        case 2:
        	currentday = ParentResources.getInstance(parentCtx).getString("tuesday");
            break;
        case 3:
        	currentday = ParentResources.getInstance(parentCtx).getString("wednesday");
            break;
        case 4:
        	currentday = ParentResources.getInstance(parentCtx).getString("thursday");
            break;
        case 5:
        	currentday = ParentResources.getInstance(parentCtx).getString("friday");
            break;
        case 6:
            currentday = ParentResources.getInstance(parentCtx).getString("saturday");
            break;
        default:
        	currentday = ParentResources.getInstance(parentCtx).getString("sunday"); 
        }
        return currentday;
    }
    
    private static int getNumResId(int num) {
    	// Maps a digit 0 to 9 to its image; any other value keeps the 0 image as its default.
    	int resId = R.drawable.lenweather_widget_num_0;
    	switch(num) {
    	case 0:
    		resId = R.drawable.lenweather_widget_num_0;
    		break;
    	case 1:
    		resId = R.drawable.lenweather_widget_num_1;
    		break;
    	case 2:
    		resId = R.drawable.lenweather_widget_num_2;
    		break;
    	case 3:
    		resId = R.drawable.lenweather_widget_num_3;
    		break;
    	case 4:
    		resId = R.drawable.lenweather_widget_num_4;
    		break;
    	case 5:
    		resId = R.drawable.lenweather_widget_num_5;
    		break;
    	case 6:
    		resId = R.drawable.lenweather_widget_num_6;
    		break;
    	case 7:
    		resId = R.drawable.lenweather_widget_num_7;
    		break;
    	case 8:
    		resId = R.drawable.lenweather_widget_num_8;
    		break;
    	case 9:
    		resId = R.drawable.lenweather_widget_num_9;
    		break;
    	}
    	return resId;
    }
}
