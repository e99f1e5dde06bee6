/*
 * Holds at most one provider object per widget kind so that playback code can redraw every enabled
 * widget. initWidgets creates objects for the kinds enabled in settings, and updateWidgets
 * refreshes whichever are set.
 */
package unnamed

import siva.nimmala.service.PlayerService

object WidgetHolder
{
    var firstWidget : MusicWidgetProvider? = null
    var musicWidget : MusicWidgetProvider2? = null
    var thirdWidget : MusicWidgetProvider3? = null

    fun initWidgets()
    {
        if (AppSettings.getInstance().isFirstWidgetEnabled())
            firstWidget = MusicWidgetProvider()
        if (AppSettings.getInstance().isMusicWidgetEnabled())
            musicWidget = MusicWidgetProvider2()
        if (AppSettings.getInstance().isThirdWidgetEnabled())
            thirdWidget = MusicWidgetProvider3()
    }

    fun updateWidgets(playerService: PlayerService) {
        Logger.trace()
        // Null ids are passed, and MusicWidgetProvider2 treats null as all of its placed
        // instances.
        thirdWidget?.refreshWidget(playerService, null)
        musicWidget?.refreshWidget(playerService, null)
        firstWidget?.refreshWidget(playerService, null)
    }
}
