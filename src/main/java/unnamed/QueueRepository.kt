/*
 * Two aliases for QueueManager, so both names refer to one class.
 */
package unnamed

typealias QueueRepository = QueueManager

typealias FolderRepository = QueueManager
