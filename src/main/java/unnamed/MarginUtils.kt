package unnamed

import android.view.ViewGroup

/**
 * Utility function to help set margins. Returns true if layout params updated, false otherwise.
 */
fun ViewGroup.MarginLayoutParams.updateMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) =
    if (left != leftMargin
        || top != topMargin
        || right != rightMargin
        || bottom != bottomMargin
    ) {
        // Only reached when at least one margin differs. Equal margins leave the params untouched
        // and return false.
        setMargins(left, top, right, bottom)
        true
    } else {
        false
    }
