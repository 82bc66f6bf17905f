/*
 * Rx function mapping every timestamp to an empty Observable that only completes.
 */
package app.cpu.data

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object TimestampMapper : Function<Long, Observable<Any>> {
    override fun apply(timestamp: Long): Observable<Any> {
        return Observable.empty()
    }
}
