/*
 * Supplies the home-screen widget by handing Glance one MicWidget instance, created once per
 * receiver object.
 */
package siva.nimmala.service.glance

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import unnamed.MicWidget

class GlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    private val glanceWidget: GlanceAppWidget = MicWidget()

    override val glanceAppWidget: GlanceAppWidget get() = glanceWidget

}
