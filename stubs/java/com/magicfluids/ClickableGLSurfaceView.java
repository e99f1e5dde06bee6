// Stand-in for the native fluid library's touchable GL view: a GLSurfaceView that reports clicks.
package com.magicfluids;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickableGLSurfaceView extends GLSurfaceView {
    public ClickableGLSurfaceView(Context context) {
        super(context);
    }

    public ClickableGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
