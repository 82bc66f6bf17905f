package app.config

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

internal class OnlineConfigLoader(private val keyRef: Ref.ObjectRef<String>) {
    suspend fun load() {
        val mRef = Ref.ObjectRef<OnlineConfigData?>()
        mRef.element = null
        SessionManager.sessionJob = (SessionManager.sessionFactory.value as ConfigApi)
            .fetchAppConfig(keyRef.element)
            .doOnSubscribe(EventLogger)
            .oOo00000(ResponseMapper(mRef))
            .doOnNext(ConfigResponseHandler)
            .oO0Oo0Oo(AndroidSchedulers.mainThread())
            .ooO0O0OO(OnlineConfigLambda)
            .subscribeBy(onError = ErrorMapper, onNext = StateHandler(mRef))
    }
}
