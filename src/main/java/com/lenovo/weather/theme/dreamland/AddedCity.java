/*
 * Copies the _id, cityServerId and cityName columns of the row the cursor currently points at into
 * fields with no setters, read back through the getters; the caller must position the cursor on a
 * row first.
 */
package com.lenovo.weather.theme.dreamland;

import android.database.Cursor;

/**
 * One row of the parent weather app's addedCity table.
 */
public class AddedCity {

    private int mId;
    private String mCityServerId;
    private String mCityName;

    public AddedCity(Cursor cursor) {
        mId = cursor.getInt(cursor.getColumnIndex("_id"));
        mCityServerId = cursor.getString(cursor.getColumnIndex("cityServerId"));
        mCityName = cursor.getString(cursor.getColumnIndex("cityName"));
    }

    public int getmId() {
        return mId;
    }

    public String getmCityServerId() {
        return mCityServerId;
    }

    public String getmCityName() {
        return mCityName;
    }
}
