/*
 * Supplies one shared factory that builds a Txt view with fixed sample text, for use inside
 * Compose.
 */
package siva.app.music7pro

import android.content.Context
import siva.nimmala.m7pro.ui.views.Txt

class LegacyTextFactory private constructor() : Function1<Context, Txt> {
    companion object { val instance = LegacyTextFactory() }
    override fun invoke(context: Context): Txt {
        return Txt(context).apply { text = "Sample Text Legacy" }
    }
}
