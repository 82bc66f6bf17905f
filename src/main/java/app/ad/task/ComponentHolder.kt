package app.ad.task

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the entries registered with it in [components]; [CancelRemover] takes its entry out again when the job it
 * watches fails.
 */
class ComponentHolder {
    val components: MutableList<Entry> = CopyOnWriteArrayList()

    /** One registration kept by a [ComponentHolder]. */
    open class Entry
}
