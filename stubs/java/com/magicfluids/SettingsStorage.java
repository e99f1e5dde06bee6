// Stand-in for the native fluid library's settings storage: the session's values in SharedPreferences.
package com.magicfluids;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStorage {
    public static void loadSessionSettings(Context context, Settings settings, String name) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        settings.FluidType = prefs.getInt("FluidType", settings.FluidType);
        settings.Color = prefs.getInt("Color", settings.Color);
    }

    public static void saveSessionSettings(Context context, Settings settings, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putInt("FluidType", settings.FluidType)
                .putInt("Color", settings.Color)
                .apply();
    }
}
