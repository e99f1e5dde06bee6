// Stand-in for the native fluid library's orientation input: the device's rotation, read when asked.
package com.magicfluids;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

public class OrientationSensor {
    private final Context context;

    public OrientationSensor(Context context, Application application) {
        this.context = context;
    }

    public int getRotation() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }
}
