// Stand-in for the bar visualizer view of com.chibde's audio-visualizer library (not served by any registry):
// the layout inflates it; nothing in the app calls its members.
package com.chibde.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
