/*
 * Single callback that gets a request code and a result intent, which may be null.
 */
package unnamed

import android.content.Intent

/** Takes the result of a screen the main activity opened for it (the overlay permission settings). */
interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, data: Intent?)
}
