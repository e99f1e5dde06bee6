package unnamed

/**
 * The first widget's view of the settings.
 */
object Preferences {
    fun instance(): Preferences = this

    fun getInstance(): Preferences = this

    fun setWidgetEnabled(value: Boolean) = AppSettings.preferences.setWidgetAutoEnabled(value)
}
