package siva.nimmala.floatingbubble.service.expandable

import android.content.Context
import unnamed.ExpandedBubbleBuilder

/** The expanded bubble: the builder's content in a window that hosts Compose. */
internal class ExpandedWindow(context: Context, builder: ExpandedBubbleBuilder) :
    OverlayWindow(context, DragLayout(context), true) {

    init {
        val root = getView() as DragLayout
        val window = builder.window
        (window.composeView ?: window.view)?.let { root.addView(it) }
        val lp = window.createLayoutParams()
        setLayoutParams(lp)
        var posX = lp.x.toFloat()
        var posY = lp.y.toFloat()
        root.dragEnabled = builder.isDraggable
        root.keyHandler = builder.keyEventHandler
        root.onDrag = { dx, dy, _, _ ->
            posX += dx
            posY += dy
            lp.x = posX.toInt()
            lp.y = posY.toInt()
            update()
        }
    }
}
