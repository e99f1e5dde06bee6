package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary min-heap of [KeyframeHolder] entries that record their own position, so an entry can be
 * removed from anywhere in the heap. Removal, polling and [peekSafe] are synchronized on the
 * queue; [add] is not.
 */
@Suppress("UNCHECKED_CAST")
public class IndexedPriorityQueue {
    /**
     * Shared field updater for _size, so reads and writes go through one volatile field rather
     * than a separate AtomicInteger per queue.
     */
    private companion object {
        private val sizeUpdater: AtomicIntegerFieldUpdater<IndexedPriorityQueue> =
            AtomicIntegerFieldUpdater.newUpdater(
                IndexedPriorityQueue::class.java,
                "_size",
            )
    }

    /** Use sizeUpdater to work with this field. */
    @Volatile
    @JvmField
    internal var _size: Int = 0

    /**
     * Allocated on the first add with four slots; null until then, so peek returns null on a queue
     * that never held an entry.
     */
    private var heap: Array<KeyframeHolder?>? = null

    fun add(qn: KeyframeHolder) {
        // Setting current marks the entry as queued; remove checks it to tell whether index points
        // into this heap.
        qn.current = this

        val qns = ensureCapacity()

        val c = size()
        // Size is raised before the entry is stored and sifted, so siftUp sees slot c as inside
        // the heap.
        setSize(c + 1)

        qns[c] = qn
        qn.index = c

        siftUp(c)
    }

    /**
     * Not synchronized, unlike peekSafe. Slot 0 is null when the queue is empty, because removeAt
     * clears each vacated slot.
     */
    fun peek(): KeyframeHolder? = heap?.get(0)

    private fun size(): Int = sizeUpdater.get(this)

    val isEmpty: Boolean get() = size() == 0

    fun peekSafe(): KeyframeHolder? = synchronized(this) { this.peek() }

    private fun ensureCapacity(): Array<KeyframeHolder?> {
        var a = heap

        if (a == null) {
            a = arrayOfNulls(4)
            heap = a
        } else {
            // Grows only when every slot is used, doubling the length, e.g. 4 slots full become 8.
            if (size() >= a.size) {
                val os = a.copyOf(size() * 2)
                heap = os
                a = os
            }
        }

        return a
    }

    fun remove(qn: KeyframeHolder): Boolean {
        synchronized(this) {
            return if (qn.current == null) {
                false // this is not in a queue
            } else {
                removeAt(qn.index)
                true
            }
        }
    }

    private fun removeAt(i: Int): KeyframeHolder? {
        val h = heap!!

        setSize(size() - 1)
        val newSize = size()

        // When i equals newSize, the removed entry was already last and nothing needs reordering.
        if (i < newSize) { // if it was the last one we just removed it
            // Moves the last entry into slot i and the removed entry to the end, where it is
            // detached below.
            swap(i, size())
            // if it's out of order with respect to parent
            val parent = (i - 1) / 2
            // The moved entry came from another subtree, so it may be smaller than its parent and
            // must go up; otherwise it may need to go down. For i = 5 the parent is (5 - 1) / 2 =
            // 2.
            if (i > 0 && (h[i]!! as Comparable<KeyframeHolder>) < h[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {
                siftDown(i)
            }
        }

        // After the swap the removed entry sits at index size(). Clearing current and index makes
        // a later remove of the same entry return false.
        val qn = h[size()]!!
        qn.current = null
        qn.index = -1
        h[size()] = null
        return qn
    }

    /**
     * Retrieves and removes the head of this queue,
     * or returns `null` if this queue is empty.
     *
     * @return the head of this queue, or `null` if this queue is empty
     */
    fun poll(): KeyframeHolder? = synchronized(this) {
        if (size() > 0) removeAt(0) else null
    }

    private fun setSize(newSize: Int) {
        sizeUpdater.set(this, newSize)
    }

    private fun siftDown(start: Int) {
        var i = start

        while (true) {
            var child = i * 2 + 1
            if (child >= size()) break
            val h = heap!!

            // Picks the smaller of the two children, so the parent stays no larger than both.
            if (child + 1 < size() && (h[child + 1]!! as Comparable<KeyframeHolder>) < h[child]!!) {
                child++
            }

            if ((h[i]!! as Comparable<KeyframeHolder>) <= h[child]!!) break

            swap(i, child)
            i = child
        }
    }

    private fun siftUp(start: Int) {
        var i = start
        var parent: Int

        while (i > 0) {
            val h = heap!!
            parent = (i - 1) / 2

            if ((h[parent]!! as Comparable<KeyframeHolder>) <= h[i]!!) break
            swap(i, parent)
            i = parent
        }
    }

    /**
     * Keeps each entry's index equal to its slot, which removeAt relies on.
     */
    private fun swap(i: Int, j: Int) {
        val h = heap!!
        val qi = h[j]!!
        val qj = h[i]!!
        h[i] = qi
        h[j] = qj
        qi.index = i
        qj.index = j
    }
}
