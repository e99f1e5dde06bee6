/*
 * The tag lambda runs on each target() call, so the tag is read when needed, not when the route is
 * created.
 */
package unnamed

/**
 * Where the now-playing screen's shortcut and repeat buttons lead: a library screen opened by its
 * fragment tag, as the presenter's showFragment does for the side menu.
 */
class PlayerRoute(private val tag: () -> String) {
    fun target(): String = tag()
}

object ShortcutRoutes {
    val route = PlayerRoute { FragFavorites.getFragmentTag() }
}

object RepeatRoutes {
    val route = PlayerRoute { RecentFragment.fragmentTag() }
}

/**
 * A controller that is not a DialogCallback makes this return null and open nothing.
 */
fun UiController.open(fragmentTag: String) = (this as? DialogCallback)?.showFragment(fragmentTag)
