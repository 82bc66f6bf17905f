/*
 * Collects every accepted value into the shared resultList, after casting it to UriGrant; any
 * other type throws ClassCastException.
 */
package app.storage.scan

import android.content.Context
import app.storage.uri.UriGrant
import io.reactivex.rxjava3.functions.Consumer

class ResultCollector<T>(documentScanner: DocumentScanner, context: Context,
                         val resultMap: Map<*, *>, val resultList: MutableList<Any?>) : Consumer<Any> {

    override fun accept(t: Any) {
        val item = t as UriGrant
        resultList.add(item)
    }
}
