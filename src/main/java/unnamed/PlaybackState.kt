/*
 * Process-wide singleton of four independent flags, all false at start. Setters overwrite a flag
 * and getters read it, with no other logic.
 */
package unnamed

/**
 * Changes made on other screens that the player applies when it resumes; the player clears each
 * flag before acting on it.
 */
object PlaybackState {
    private var themeChanged = false
    private var playerUpdatePending = false
    private var backgroundChanged = false
    private var restartPending = false

    /**
     * Reading a flag does not clear it; the caller must call the matching setter with false.
     */
    fun isThemeChanged() = themeChanged

    fun setThemeChanged(changed: Boolean) {
        themeChanged = changed
    }

    fun isPlayerUpdatePending() = playerUpdatePending

    fun setPlayerUpdatePending(pending: Boolean) {
        playerUpdatePending = pending
    }

    fun isBackgroundChanged() = backgroundChanged

    fun setBackgroundChanged(changed: Boolean) {
        backgroundChanged = changed
    }

    fun isRestartPending() = restartPending

    fun setRestartPending(pending: Boolean) {
        restartPending = pending
    }
}
