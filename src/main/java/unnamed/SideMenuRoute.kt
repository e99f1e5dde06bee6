/*
 * Names the side menu's two destinations, which are also reachable under the alias Screen.
 */
package unnamed

/** Destinations of the side menu's own NavHost; the route string is the constant's name. */
enum class SideMenuRoute {
    SideMenu,
    Library,
}

typealias Screen = SideMenuRoute
