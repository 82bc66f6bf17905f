package app.common.scenes.permission

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/** Hands the storage permission result of a scene to its callback. */
class PermissionResultConsumer(
    private val callback: (Boolean) -> Unit,
    private val context: Context,
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        callback.invoke(granted)
    }
}
