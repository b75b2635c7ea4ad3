/*
 * Runs tasks from a growable circular queue, created on the first dispatch, and keeps a packed use
 * count. dispatchTask appends a task and processNextTask removes and runs one. The increment and
 * decrement methods change the count that isActive and shutdown depend on.
 */
package app.eventloop

import app.eventloop.d0_2
import app.eventloop.v_2
import if_.f_2
import n4.c_2

abstract class BaseEventLoop : v_2() {
    var taskQueue: c_2? = null
    /**
     * Users added by [incrementRefCount] with `true` are counted in steps of `1 shl 32`,
     * the others in steps of 1; [isActive] looks at the upper part only.
     */
    var refCount: Long = 0L

    fun dispatchTask(task: d0_2<*>) {
        val queue =
            (taskQueue ?: c_2().also { taskQueue = it })
        // Circular buffer: append at the tail, double the array once the tail reaches the head
        val elements = queue.d as Array<Any?>
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the index, which needs a power-of-two array size: with size 16, tail 15
        // becomes 0.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // Tail meeting head means the buffer is full, so the array doubles, head becomes 0 and
        // tail becomes the old size.
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            f_2.M0(elements, grown, 0, head, 0, 10)
            val current = queue.d as Array<Any?>
            val currentHead = queue.b
            f_2.M0(current, grown, current.size - currentHead, 0, currentHead, 4)
            queue.d = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.b
        var next: Any? = null
        if (head != queue.c) {
            val elements = queue.d as Array<Any?>
            next = elements[head]
            elements[head] = null
            // The slot is nulled so the queue keeps no reference to a task already taken.
            queue.b = (head + 1) and (elements.size - 1)
        }
        val task =
            next as d0_2<*>? ?: return false
        task.run()
        return true
    }

    fun incrementRefCount(useCount: Boolean) {
        refCount += if (useCount) {
            (1L shl 32)
        } else {
            1L
        }
        if (!useCount) shutdownOnZero = true
    }

    fun decrementRefCount() {
        refCount -= 1L shl 32
        // Shutdown happens only once the count drops to zero or below and a false increment has
        // set shutdownOnZero.
        if (refCount > 0) return
        if (shutdownOnZero) shutdown()
    }

    val isActive: Boolean get() = refCount >= (1L shl 32)

    open fun shutdown() {}

    var shutdownOnZero: Boolean = false
}
