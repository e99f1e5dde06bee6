/*
 * Theme record whose primary and secondary aliases return textColor and tabTintColor; colorList
 * renames the colors getter so it doesn't clash with getColors.
 */
package unnamed

data class ThemeData(
    val name: String,
    val id: Int,
    val textColor: Int,
    val tabTintColor: Int,
    @get:JvmName("colorList") val colors: List<Int>,
) {
    val primaryColor: Int
        get() = textColor

    val secondaryColor: Int
        get() = tabTintColor

    fun getPrimary() = primaryColor

    fun getSecondary() = secondaryColor

    fun getColors() = colors
}
