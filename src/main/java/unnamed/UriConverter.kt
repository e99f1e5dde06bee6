package unnamed

import android.net.Uri
import java.io.File

object UriConverter {

    /**
     * A content or file address as stored with a song, or a plain file path; null when blank.
     */
    fun toUri(value: String?): Uri? {
        if (value.isNullOrBlank()) return null
        return if (value.startsWith("/")) Uri.fromFile(File(value)) else Uri.parse(value)
    }
}
