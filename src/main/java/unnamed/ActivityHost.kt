/*
 * Gives other code the main activity's context, the activity itself, its fragment manager and a
 * few screen-wide actions. getContext and updateLayout are defaults built on asContext,
 * getActivity and recreate. With its default false, updateLayout recreates the whole activity.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/** The main activity as the navigator and the presenter's controller see it. */
interface ActivityHost {
    fun asContext(): Context

    fun getContext(): Context = asContext()

    fun getActivity(): AppCompatActivity

    fun fragmentManager(): FragmentManager

    fun finishAllActivities()

    fun applyTheme(transparent: Boolean)

    fun requestOverlayPermission()

    fun recreate()

    /** Lays the screen out again: re-created, or with uiOnly only its views measured and drawn again. */
    fun updateLayout(uiOnly: Boolean = false) {
        if (uiOnly) getActivity().window.decorView.requestLayout() else recreate()
    }
}
