package app.props.data

import app.core.AppComponentHolder
import io.reactivex.rxjava3.core.Single

/** Values the console pages compare the online config with. */
object PropsRepository {

    /** How long the app has been installed, in ms: the delays of the ad config count from the install. */
    fun delayStatus(): Single<Long> = Single.fromCallable {
        val context = AppComponentHolder.baseAppComponent.context()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        System.currentTimeMillis() - installed
    }
}
