/*
 * Returns false only when the instance's version name is one of three listed, its version code is
 * below that name's limit, and bitrate exceeds 128.
 */
package unnamed

fun PlaybackInfo.isVersionCompatible(): Boolean {
    val versionName = getInstance().versionName

    if((versionName == "1.6.0" && getInstance().versionCode < 181 && bitrate > 128)) {
        return false
    }else if(versionName == "1.7.0" && getInstance().versionCode < 171 && bitrate > 128) {
        return false
    }else if(versionName == "1.8.0" && getInstance().versionCode < 161 && bitrate > 128) {
        return false
    }

    return true
}
