/*
 * Wraps androidx SpringAnimation to animate either a single float or a pair of coordinates,
 * reporting progress to a SpringEventListener. animateSlide springs whichever coordinate travels
 * further and maps the other onto it by linear fraction, reporting both through onUpdate.
 * animateValue reports a single value through onChange. Both call onStart before starting and
 * onEnd when the animation ends or is cancelled, and both return the running animation so the
 * caller can cancel it.
 */
package unnamed

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object SpringAnimator {

    fun animateSlide(
        from1: Float, from2: Float, to1: Float, to2: Float, event: SpringEventListener,
        stiffness: Float = 1500f, dampingRatio: Float = 0.5f
    ): SpringAnimation {
        val start1 = from1
        val end1 = to1
        val start2 = from2
        val end2 = to2
        val range1 = end1 - start1
        val range2 = end2 - start2
        val anim = SpringAnimation(FloatValueHolder())
        val spring = SpringForce().apply {
            this.stiffness = stiffness
            this.dampingRatio = dampingRatio
        }
        // Drive the animation along the axis with the larger travel and derive the other one from it
        if (Math.abs(range2) > Math.abs(range1)) {
            anim.setStartValue(from2)
            spring.finalPosition = to2
            anim.addUpdateListener { animation, value, velocity ->
                onUpdateReversed(end2, range2, event, start1, range1, animation, value, velocity)
            }
        } else {
            anim.setStartValue(from1)
            spring.finalPosition = to1
            anim.addUpdateListener { animation, value, velocity ->
                onUpdateForward(start1, range1, event, start2, range2, animation, value, velocity)
            }
        }
        // The spring, with its final position set, has to be attached before start, which
        // SpringAnimation requires.
        anim.spring = spring
        anim.addEndListener { animation, canceled, value, velocity ->
            onSlideEnd(event, animation, canceled, value, velocity)
        }
        // onStart runs before start so that it comes before the first update callback.
        event.onStart()
        anim.start()
        return anim
    }

    fun onUpdateReversed(
        end2: Float, range2: Float, event: SpringEventListener, start1: Float, range1: Float,
        animation: DynamicAnimation<*>, value: Float, velocity: Float
    ) {
        // Example: the second coordinate goes from 0 to 300 and the first from 0 to 100, so a
        // value of 150 gives frac 0.5 and a first coordinate of 50. Because the mapping is linear,
        // spring overshoot past 300 pushes the first coordinate past 100 as well.
        val frac = 1 - (end2 - value) / range2
        event.onUpdate(start1 + range1 * frac, value)
    }

    fun onUpdateForward(
        start1: Float, range1: Float, event: SpringEventListener, start2: Float, range2: Float,
        animation: DynamicAnimation<*>, value: Float, velocity: Float
    ) {
        val frac = (value - start1) / range1
        event.onUpdate(value, start2 + frac * range2)
    }

    fun onSlideEnd(
        event: SpringEventListener, animation: DynamicAnimation<*>,
        canceled: Boolean, value: Float, velocity: Float
    ) {
        // canceled is ignored, so listeners get onEnd both when the spring settles and when it is
        // cancelled.
        event.onEnd()
    }

    fun animateValue(
        from: Float, to: Float, event: SpringEventListener,
        stiffness: Float = 200f, dampingRatio: Float = SpringForce.DAMPING_RATIO_LOW_BOUNCY
    ): SpringAnimation {

        val anim = SpringAnimation(FloatValueHolder())
        val spring = SpringForce()
        anim.setStartValue(from)
        spring.finalPosition = to
        spring.stiffness = stiffness
        spring.dampingRatio = dampingRatio
        anim.spring = spring
        anim.addUpdateListener { animation, value, velocity ->
            onValueUpdate(event, animation, value, velocity)
        }
        anim.addEndListener { animation, canceled, value, velocity ->
            onValueEnd(event, animation, canceled, value, velocity)
        }
        event.onStart()
        anim.start()
        return anim
    }

    fun onValueUpdate(event: SpringEventListener, animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        event.onChange(value)
    }

    fun onValueEnd(
        event: SpringEventListener, animation: DynamicAnimation<*>,
        canceled: Boolean, value: Float, velocity: Float
    ) {
        event.onEnd()
    }

    /**
     * Every method has an empty default, so implementers override only the callbacks for the kind
     * of animation they start.
     */
    interface SpringEventListener {
        fun onStart() {}
        fun onChange(value: Float) {}
        fun onUpdate(first: Float, second: Float) {}
        fun onEnd() {}
    }
}
