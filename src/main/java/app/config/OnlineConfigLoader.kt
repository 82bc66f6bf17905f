/*
 * Starts the online config fetch for keyRef's key and keeps the subscription in
 * SessionManager.sessionJob. load returns once subscribed. Mapping and saving run before
 * observeOn, and the later hook and StateHandler run on the main thread.
 */
package app.config

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

internal class OnlineConfigLoader(private val keyRef: Ref.ObjectRef<String>) {
    suspend fun load() {
        // Shared by ResponseMapper and StateHandler, so each fetch gets its own cell.
        val mRef = Ref.ObjectRef<Any?>()
        mRef.element = null
        SessionManager.sessionJob = (SessionManager.sessionFactory.value as ConfigApi)
            .fetchAppConfig(keyRef.element)
            .doOnSubscribe(EventLogger)
            .map(ResponseMapper(mRef))
            .doOnNext(ConfigResponseHandler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(OnlineConfigLambda)
            .subscribeBy(onError = ErrorMapper, onNext = StateHandler(mRef))
    }
}
