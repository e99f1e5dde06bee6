// Stand-in for the base view of com.chibde's audio-visualizer library (not served by any registry):
// captures an audio session's waveform with android.media.audiofx.Visualizer and redraws with each frame.
package com.chibde;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {
    protected byte[] bytes;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;

    public BaseVisualizer(Context context) {
        this(context, null);
    }

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Starts capturing the waveform of the given audio session. */
    public void setPlayer(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        int[] range = null;
        try {
            range = Visualizer.getCaptureSizeRange();
        } catch (RuntimeException ignored) {
        }
        visualizer.setCaptureSize(range != null && range.length == 2 ? Math.max(range[0], Math.min(512, range[1])) : 512);
        int rate = 0;
        try {
            rate = Visualizer.getMaxCaptureRate();
        } catch (RuntimeException ignored) {
        }
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform == null ? null : waveform.clone();
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, rate > 0 ? rate / 2 : 10000, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            try {
                visualizer.setEnabled(false);
            } catch (IllegalStateException ignored) {
            }
            visualizer.release();
            visualizer = null;
        }
    }

    /** Sample i of the frame as -1 to 1 (the bytes are unsigned, 128 is silence). */
    protected static float sample(byte[] frame, int i) {
        return ((frame[i] & 0xff) - 128) / 128f;
    }
}
