/*
 * Wraps CarouselLayoutManager: the view installs its own instance at construction and passes the
 * mode setters and the selection listener through to it. These setters always act on that built-in
 * manager, whatever layoutManager is assigned later.
 */
package siva.nimmala.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView laid out by CarouselLayoutManager: one horizontal row with the selected item
 * centred.
 */
class CarouselRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built with the defaults: finite, flat, fully opaque items spaced half an item width apart.
     */
    private val carouselLayoutManager = CarouselLayoutManager()

    init {
        layoutManager = carouselLayoutManager
    }

    fun setInfinite(infinite: Boolean) = carouselLayoutManager.setInfinite(infinite)

    fun set3DItem(item3D: Boolean) = carouselLayoutManager.set3DItem(item3D)

    fun setAlpha(alphaItems: Boolean) = carouselLayoutManager.setAlpha(alphaItems)

    fun setItemSelectListener(listener: CarouselLayoutManager.OnSelected?) =
        carouselLayoutManager.setOnSelectedListener(listener)
}
