/*
 * Describes the JSON tree of limits and update notice for kotlinx.serialization. Every field has a
 * default, so a missing key reads as null, or as 0 for versionCode. Fields stay private and are
 * read through their getters.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * The remote Info.json: the version limits the app must meet and an optional update notice.
 */
@Serializable
class AppInfo(
    private val limits: Limits? = null,
    private val update: Update? = null
) {
    fun getLimits() = limits

    fun getUpdate() = update

    override fun toString() = "AppInfo(limits=$limits, update=$update)"

    @Serializable
    class Limits(private val minVersion: Int? = null) {
        fun getMinVersion() = minVersion

        override fun toString() = "Limits(minVersion=$minVersion)"
    }

    @Serializable
    class Update(
        private val versionCode: Int = 0,
        private val title: String? = null,
        private val message: String? = null,
        private val size: Size? = null,
        private val banner: Banner? = null,
        private val button: Button? = null
    ) {
        fun getVersionCode() = versionCode

        fun getTitle() = title

        fun getMessage() = message

        fun getSize() = size

        fun getBanner() = banner

        fun getButton() = button

        /**
         * Prints only the version and title; message, size, banner and button are left out.
         */
        override fun toString() = "Update(versionCode=$versionCode, title=$title)"
    }

    @Serializable
    class Banner(private val imageUrl: String? = null, private val link: String? = null) {
        fun getImageUrl() = imageUrl

        fun getLink() = link
    }

    @Serializable
    class Button(private val label: String? = null, private val link: String? = null) {
        fun getLabel() = label

        fun getLink() = link
    }

    /**
     * Read from the JSON by constant name, such as "LARGE".
     */
    @Serializable
    enum class Size { SMALL, MEDIUM, LARGE, XLARGE }
}
