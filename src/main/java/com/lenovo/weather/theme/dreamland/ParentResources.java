package com.lenovo.weather.theme.dreamland;

import android.content.Context;

/**
 * Looks up strings by name in the resources of the given (parent) context's own package.
 */
public class ParentResources {

    private Context mContext;

    private ParentResources(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new instance on every call, so nothing is cached between lookups.
     */
    public static ParentResources getInstance(Context context) {
        return new ParentResources(context);
    }

    /**
     * A missing name yields an empty string, as in ThemeManage.getStringByName.
     */
    public String getString(String name) {
        // getIdentifier searches only the context's own package and returns 0 when the name is
        // absent.
        int id = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
        return id == 0 ? "" : mContext.getString(id);
    }
}
