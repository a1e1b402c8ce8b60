/*
 * Copies one forecast row from the cursor's current position: the date, the day's high and low,
 * the day and night weather texts and the day and night weather ids. Columns are looked up by name
 * on every construction, so the cursor must carry all seven of them.
 */
package com.lenovo.weather.theme.dreamland;

import android.database.Cursor;

/**
 * One day of the parent weather app's forcast table. Temperatures are in Celsius.
 */
public class Forcast {

    private long mEpochDate;
    private int mMaxTemperature;
    private int mMinTemperature;
    private String mWeatherDay;
    private String mWeatherNight;
    private int mWeatherIdDay;
    private int mWeatherIdNight;

    /**
     * Reads only the current row and keeps no reference to the cursor; the caller moves the cursor
     * and builds one instance per row.
     */
    public Forcast(Cursor cursor) {
        mEpochDate = cursor.getLong(cursor.getColumnIndex("epochDate"));
        mMaxTemperature = cursor.getInt(cursor.getColumnIndex("maxTemperature"));
        mMinTemperature = cursor.getInt(cursor.getColumnIndex("minTemperature"));
        mWeatherDay = cursor.getString(cursor.getColumnIndex("weatherDay"));
        mWeatherNight = cursor.getString(cursor.getColumnIndex("weatherNight"));
        mWeatherIdDay = cursor.getInt(cursor.getColumnIndex("weatherIdDay"));
        mWeatherIdNight = cursor.getInt(cursor.getColumnIndex("weatherIdNight"));
    }

    public long getmEpochDate() {
        return mEpochDate;
    }

    public int getmMaxTemperature() {
        return mMaxTemperature;
    }

    public int getmMinTemperature() {
        return mMinTemperature;
    }

    public String getmWeatherDay() {
        return mWeatherDay;
    }

    public String getmWeatherNight() {
        return mWeatherNight;
    }

    public int getmWeatherIdDay() {
        return mWeatherIdDay;
    }

    public int getmWeatherIdNight() {
        return mWeatherIdNight;
    }
}
