package com.lenovo.weather.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the parent weather app's content provider at WeatherWidget.AUTHORITY, which can't
 * be had here: SQLite tables addedCity, forcast and currentConditions with the columns that the
 * widget reads. The URI's last path segment names the table. Hosts register it with
 * Robolectric.setupContentProvider and put data in with insert (and change it with update).
 */
public class WeatherProvider extends ContentProvider {

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE addedCity (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " cityServerId TEXT, cityName TEXT, type INTEGER)");
                db.execSQL("CREATE TABLE forcast (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " cityServerId TEXT, epochDate INTEGER, maxTemperature INTEGER,"
                        + " minTemperature INTEGER, weatherDay TEXT, weatherNight TEXT,"
                        + " weatherIdDay INTEGER, weatherIdNight INTEGER)");
                db.execSQL("CREATE TABLE currentConditions (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " cityServerId TEXT, temperature INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection,
                selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
