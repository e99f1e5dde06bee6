// Stand-in for the native fluid library's renderer: clears the GL surface with the colour of the current
// fluid settings instead of simulating a fluid.
package com.magicfluids;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLES20Renderer implements GLSurfaceView.Renderer {
    private final NativeInterface nativeInterface;
    private final Settings settings;
    private int width;
    private int height;

    public GLES20Renderer(Context context, NativeInterface nativeInterface, OrientationSensor sensor, Settings settings) {
        this.nativeInterface = nativeInterface;
        this.settings = settings;
    }

    public void setInitialScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        setInitialScreenSize(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        int color = nativeInterface != null ? nativeInterface.settings.DrawColor : settings.DrawColor;
        GLES20.glClearColor(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
