/*
 * Turns a standard seek bar upright. The superclass always gets width and height swapped, when
 * measured and when resized, and draws on a canvas rotated to match; touches are mapped to
 * progress here. A wrapper listener installed at construction forwards every callback to the
 * caller's listener and reports fromUser as true while a drag is in progress.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar drawn bottom to top: the bottom is 0 and the top is max. Progress set while the
 * finger is down is reported to the listener as coming from the user.
 */
class VerticalSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var touching = false
    private var listener: OnSeekBarChangeListener? = null

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(seekBar, progress, fromUser || touching)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    /**
     * Stores the caller's listener, leaving the wrapper from init in place.
     */
    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
    }

    fun isTouching(): Boolean = touching

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // For specs 48 wide and 300 tall, the superclass measures as if 300 wide and 48 tall; the
        // result is then swapped back.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree turn and the shift by the height, the superclass's x = 0 lies on
        // the bottom edge and its x grows upward.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    /** The thumb is placed for the swapped size, so it is laid out again after every change. */
    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // onSizeChanged swaps these again, so the superclass gets the same rotated size as during
        // layout.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                progressFromTouch(event)
            }
            MotionEvent.ACTION_MOVE -> if (touching) progressFromTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touching) {
                progressFromTouch(event)
                touching = false
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    private fun progressFromTouch(event: MotionEvent) {
        // Once rotated, left and right padding lie along the bar, with left at the bottom; the
        // floor of 1 prevents dividing by zero.
        val track = (height - paddingLeft - paddingRight).coerceAtLeast(1)
        val fraction = ((height - paddingLeft - event.y) / track).coerceIn(0f, 1f)
        // Height 300, padding 10 on each side, touch at y = 150: track 280, fraction (300 - 10 -
        // 150) / 280 = 0.5, so progress is 50 of max 100.
        progress = (fraction * max).toInt()
    }
}
