/*
 * Draws a ring seek bar: a faint full track, an accent arc that sweeps progress / max of the
 * circle clockwise from the top, and a thumb at the arc's end. Touch events turn the finger's
 * angle around the centre into progress through progressAt. updateProgress clamps that value to
 * 0..max, and it redraws and notifies the listener only when the value changes. A gesture is
 * tracked only if it starts on the ring. Start and stop callbacks bracket each tracked gesture,
 * and requestDisallowInterceptTouchEvent keeps scrolling parents from taking it meanwhile.
 */
package siva.nimmala.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring-shaped seek bar. The progress arc starts at the top and runs clockwise; touching or
 * dragging along the ring moves the thumb and reports the new progress.
 */
public class CircularSeekBar extends View {

    /**
     * fromUser is true only for changes made by touch; the setters pass false.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar bar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar bar);

        void onStopTrackingTouch(CircularSeekBar bar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Both sizes are in pixels, scaled from dp by the display density.
     */
    private final float strokeWidth;
    private final float thumbRadius;

    /**
     * Always positive, since setMax ignores other values.
     */
    private float max = 100f;
    private float progress = 0f;
    /**
     * True from an accepted ACTION_DOWN until the following UP or CANCEL.
     */
    private boolean tracking = false;
    private OnSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        thumbRadius = 8 * density;
        int accent = accentColor(context);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        // The accent colour at alpha 64 of 255, so the track shows faintly under the arc.
        trackPaint.setColor(Color.argb(64, Color.red(accent), Color.green(accent), Color.blue(accent)));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accent);

        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(accent);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** A non-positive max is ignored; the progress is clamped to the new max. */
    public void setMax(float max) {
        if (max <= 0f) return;
        this.max = max;
        // Example: progress 80 with a new max of 50 drops progress to 50 and tells the listener;
        // otherwise only a redraw is needed, because the arc's share changed.
        if (progress > max) {
            updateProgress(max, false);
        } else {
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Setting from code never reports fromUser, and values outside 0..max are clamped.
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(max, value));
        // An unchanged value neither redraws nor notifies, so repeated MOVE events at the same
        // spot stay quiet.
        if (clamped == progress) return;
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    private float radius() {
        float available = Math.min(
                getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The thumb radius is kept clear so the thumb fits inside the view; very small views give
        // 0.
        return Math.max(0f, available / 2f - thumbRadius);
    }

    private float centreX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        float cx = centreX();
        float cy = centreY();
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, trackPaint);
        // Example: progress 25 of max 100 sweeps 90 degrees, from -90 (the top) to 0 (three
        // o'clock).
        float sweep = 360f * progress / max;
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        // The thumb sits at the arc's end angle, measured the same way as the arc's start.
        double angle = Math.toRadians(sweep - 90f);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float dx = event.getX() - centreX();
        float dy = event.getY() - centreY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Only touches on the ring (within a thumb's reach of it) start tracking.
                double distance = Math.hypot(dx, dy);
                // Example: with density 2 the ring accepts touches within 40 px either side of it
                // (2 * 16 + 8).
                float reach = thumbRadius * 2 + strokeWidth;
                // Returning false leaves touches off the ring to other views.
                if (Math.abs(distance - radius()) > reach) return false;
                tracking = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // The thumb jumps to the touched point at once.
                updateProgress(progressAt(dx, dy), true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) return false;
                float value = progressAt(dx, dy);
                // Crossing the top does not jump between the ends: the thumb stops at 0 or max.
                if (Math.abs(value - progress) > max / 2f) {
                    // Example: max 100, progress 95 and a finger past the top reading 3: the gap
                    // of 92 is over 50, so progress is pinned at 100.
                    value = progress > max / 2f ? max : 0f;
                }
                updateProgress(value, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!tracking) return false;
                tracking = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            }
            default:
                // Other actions, such as extra pointers, get View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /** Clockwise angle from the top, as a share of max. */
    private float progressAt(float dx, float dy) {
        // atan2(dx, -dy) measures clockwise from straight up: up gives 0 degrees, right 90, down
        // 180, and left -90, which becomes 270.
        double degrees = Math.toDegrees(Math.atan2(dx, -dy));
        if (degrees < 0) degrees += 360;
        // Example: 90 degrees with max 200 gives 50.
        return (float) (degrees / 360f * max);
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        // The theme's colorAccent is used only when it resolves to a plain colour value; otherwise
        // the fixed colour below is returned.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(0xFF, 0x70, 0x43);
    }
}
