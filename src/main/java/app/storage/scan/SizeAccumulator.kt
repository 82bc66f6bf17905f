/*
 * Adds every accepted Long to the endTime field of the shared UriGrant.
 */
package app.storage.scan

import app.storage.uri.UriGrant
import io.reactivex.rxjava3.functions.Consumer

class SizeAccumulator<T>(val total: UriGrant) : Consumer<Any> {
    override fun accept(t: Any) {
        total.endTime = total.endTime + (t as Long)
    }
}
