/*
 * Supplies one buffered source for a resource, opened lazily and usable until the body is closed.
 * getSource returns the cached source if there is one, otherwise asks the factory, otherwise opens
 * path through fileSystem, and caches whichever source it obtains.
 */
package unnamed

class FileResourceBody(
    private var source: BufferedSource?,
    private val sourceFactory: (() -> BufferedSource?)?,
    override val metadata: ResourceBody.ErrorPayload
) : ResourceBody(null) {
    private var closed = false

    open val fileSystem: FileSystem
        /**
         * Returns the file system to open files with.
         */
        get() = FileSystem.SYSTEM

    private var path: Path? = null

    /**
     * Synchronized like close, so concurrent callers share one cached source; after close it
     * throws IllegalStateException with the message "closed".
     */
    @Synchronized
    override fun getSource(): BufferedSource {
        checkNotClosed()
        source?.let { return it }
        sourceFactory?.invoke()?.let { source = it; return it }
        return fileSystem.source(path!!).buffer().also { source = it }
    }

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    @Synchronized
    override fun close() {
        closed = true
        if (source != null) source?.closeQuietly()
        if (path != null) fileSystem.delete(path!!)
    }
}
