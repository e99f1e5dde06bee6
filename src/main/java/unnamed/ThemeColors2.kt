/*
 * Named aliases for resource ids, not resolved colour or image values. Several names share one id
 * (primary and primaryColor are equal), and each value must be resolved against resources before
 * use.
 */
package unnamed

/**
 * Colour and image resource ids for the player screens.
 */
object ThemeColors2 {
    val primary = R.color.primary_color
    val primaryColor = R.color.primary_color
    val secondary = R.color.secondary_color
    val secondaryColor = R.color.secondary_color
    val secondaryColorRes = R.color.secondary_color
    val accentColorRes = R.color.accent_color
    val tintColor = R.color.tint_color
    val tintAltColor = R.color.tint_alt_color
    val placeholder = R.drawable.cover_placeholder
    val loadingIcon = R.drawable.ic_loading
    val errorIcon = R.drawable.ic_error_image
    val errorImage = R.drawable.ic_error_image
}
