/*
 * Image view used as a two-state toggle. The state lives in switchOn, setSwitchOn keeps the
 * drawable in step with it, and each click flips the state and reports the new value to
 * switchChangeListener. The starting state comes from the XML attribute and defaults to off.
 */
package siva.nimmala.m7pro.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DrawableRes
import unnamed.Styleables

class Swt : AppCompatImageView {

    private var switchOn: Boolean = false

    /**
     * Invoked only from clicks, not when setSwitchOn is called from code.
     */
    var switchChangeListener : ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        initFromAttributes(attrs)
    }

    private fun onToggleClicked(view: View) {

        if (isSwitchOn()) {
            setImageResource(DrawableRes.switchOff)
        } else {
            setImageResource(DrawableRes.switchOn)
        }

        // The listener runs after the flip, so it receives the new value: a click on an off switch
        // passes true.
        setSwitchOn(!isSwitchOn())

        switchChangeListener?.invoke(isSwitchOn())
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        // obtainStyledAttributes accepts a null set, in which case SwitchOnAttr reads as the
        // default false.
        val a = context.obtainStyledAttributes(attrs, Styleables.SwtStyleable)

        setSwitchOn(a.getBoolean(Styleables.SwitchOnAttr, false))
        if (isSwitchOn()) {
            setImageResource(DrawableRes.switchOn)
        } else {
            setImageResource(DrawableRes.switchOff)
        }

        // Installed here, so instances from both constructors toggle on click.
        setOnClickListener { view -> onToggleClicked(view) }
        a.recycle()
    }

    fun isSwitchOn(): Boolean {
        return switchOn
    }

    /**
     * Setting the drawable inside the setter keeps image and state consistent for callers outside
     * the class.
     */
    fun setSwitchOn(switchOn: Boolean) {
        this.switchOn = switchOn
        if (switchOn) {
            setImageResource(DrawableRes.switchOn)
        } else {
            setImageResource(DrawableRes.switchOff)
        }
    }
}
