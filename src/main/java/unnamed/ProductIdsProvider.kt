/*
 * Supplies the in-app product ids that ThemeManager2 loads once, lazily, as productIds and sends
 * in its product-details query.
 */
package unnamed

object ProductIdsProvider : () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> = arrayListOf(
        "music_7_pro_donate_coffee",
        "music_7_pro_donate_burger",
        "music_7_pro_donate_pizza",
        "music_7_pro_donate_mouse",
        "music_7_pro_donate_keyboard",
        "music_7_pro_donate_table",
        "music_7_pro_donate_chair"
    )
}
