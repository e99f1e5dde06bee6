/*
 * Supplies the Cast framework's configuration. Media notifications and the expanded controller
 * both open the M7Player activity. Ending a session also stops the receiver application, and no
 * extra session providers are added.
 */
package siva.app.music7pro.controls.provider

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import siva.app.music7pro.app.activities.M7Player
import unnamed.ContextHolder

/**
 * Nothing in this code calls the class; the Cast framework creates its OptionsProvider itself.
 */
@Suppress("unused")
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // The new instance is discarded, so this line matters only for what its constructor does
        // with the context.
        ContextHolder(context)

        val notificationOptions =
            NotificationOptions.Builder().setTargetActivityClassName(M7Player::class.java.name)
                .build()

        val mediaOptions =
            CastMediaOptions.Builder().setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(M7Player::class.java.name).build()

        // The receiver application ID comes from this fixed string literal.
        return CastOptions.Builder().setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setStopReceiverApplicationWhenEndingSession(true).setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null
}
