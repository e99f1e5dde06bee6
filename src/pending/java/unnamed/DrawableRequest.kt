/*
 * Value object for an image request. Two requests are equal when drawable, circular and source are
 * all equal, and hashCode mixes those same three fields with a multiplier of 31 so that equal
 * requests hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableRequest(
    val drawable: Drawable,
    val circular: Boolean,
    val source: DrawableSource,
) : ImageRequestBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableRequest) return false
        return this.drawable == other.drawable && this.circular == other.circular && this.source == other.source
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + circular.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }
}
