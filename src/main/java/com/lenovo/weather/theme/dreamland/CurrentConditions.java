package com.lenovo.weather.theme.dreamland;

import android.database.Cursor;

/**
 * One row of the parent weather app's currentConditions table. Temperatures are in Celsius.
 */
public class CurrentConditions {

    private int mTemperature;

    /**
     * The cursor must be on a row that has a temperature column.
     */
    public CurrentConditions(Cursor cursor) {
        mTemperature = cursor.getInt(cursor.getColumnIndex("temperature"));
    }

    public int getmTemperature() {
        return mTemperature;
    }
}
