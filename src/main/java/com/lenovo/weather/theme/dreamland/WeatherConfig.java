/*
 * Reads the temperature unit stored in the default shared preferences and uses it both to convert
 * Celsius readings for display and to pick the matching unit label, so the number and its sign
 * come from the same stored setting.
 */
package com.lenovo.weather.theme.dreamland;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class WeatherConfig {
    
    private static final String PREF_TEMPERATURE_TYPE = "PREF_TEMPERATURE_TYPE";
    
    public static final int TEMPERATURE_TYPE_FAHRENHEIT = 0;
    public static final int TEMPERATURE_TYPE_CEISIUS = 1;

    private WeatherConfig() {

    }
    
    public static int getTemperatureUnitType(Context context) {
        // The preference is read on every call, so a changed unit applies to the next conversion.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                context);
        // The unit is stored as an int, and Celsius is assumed when nothing has been saved yet.
        return preferences.getInt(PREF_TEMPERATURE_TYPE, TEMPERATURE_TYPE_CEISIUS);
    }
    
    public static String getTemperatureValue(Context context, int ceisiusValue) {
        int unitType = getTemperatureUnitType(context);
        int value = ceisiusValue;
        switch (unitType) {
        case TEMPERATURE_TYPE_FAHRENHEIT:
            // Integer arithmetic truncates toward zero rather than rounding: 21 gives 189 / 5 =
            // 37, plus 32 is 69, and -7 gives -63 / 5 = -12, plus 32 is 20.
            value = ceisiusValue * 9 / 5 + 32;
            break;
        case TEMPERATURE_TYPE_CEISIUS:  
        // A stored value other than 0 or 1 falls through to here and is shown unconverted.
        default:
            value = ceisiusValue;
            break;
        }
        return String.valueOf(value);
    }
    
    public static String getTemperatureUnitString(Context context) {
        int unitType = getTemperatureUnitType(context);
        String value;
        switch (unitType) {
        case TEMPERATURE_TYPE_FAHRENHEIT:
            value = ParentResources.getInstance(context).getString("fahrenheitSign");
            break;
        case TEMPERATURE_TYPE_CEISIUS:  
        default:
            value = ParentResources.getInstance(context).getString("celsiur");
            break;
        }
        return value;
    }
}
