/*
 * Fans each task lifecycle callback out to every registered listener, in the order each was first
 * added. The listeners set is public and mutable: callers add TaskListener instances to it before
 * events arrive, and adding the same instance twice has no effect. Each callback runs inside its
 * own try block. An Exception from one listener is logged and swallowed, but the listeners after
 * it are skipped for that pass.
 */
package app.launch.tasks

import app.base.common.kit.log.core.Logger

class CompositeListener : TaskListener {
    /**
     * Insertion-ordered set, so iteration follows add order. Changing it while a callback loop
     * runs makes the iterator throw ConcurrentModificationException, which the catch in that
     * method logs.
     */
    @JvmField
    val listeners: LinkedHashSet<TaskListener> =
        LinkedHashSet()

    override fun onStart() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onStart()
                }
            }
        } catch (e: Exception) {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (218 xor bytes[0].toInt()).toByte()
            Logger.error(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStop() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onStop()
                }
            }
        } catch (e: Exception) {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (58 xor bytes[0].toInt()).toByte()
            Logger.error(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onResult(success: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onResult(success)
                }
            }
        } catch (e: Exception) {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (6 xor bytes[0].toInt()).toByte()
            Logger.error(e, String(bytes, Charsets.UTF_8))
        }
    }

    /**
     * Only Exception is caught, so a listener throwing an Error still propagates. The incoming e
     * is passed unchanged to every listener.
     */
    override fun onError(e: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onError(e)
                }
            }
        } catch (error: Exception) {
            val bytes = ByteArray(27)
            var index = 26
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            bytes[0] = (227 xor bytes[0].toInt()).toByte()
            // The exception logged here is the one a listener threw, not the e being forwarded.
            Logger.error(error, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onFinish() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onFinish()
                }
            }
        } catch (e: Exception) {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (239 xor bytes[0].toInt()).toByte()
            Logger.error(e, String(bytes, Charsets.UTF_8))
        }
    }
}
