/*
 * Supplies one Boolean read from the shared Storage instance when subscribed, not when the object
 * is created.
 */
package app.launch.tasks

import app.lifecycle.core.storage.Storage
import o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.OoooO_2
import o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.o0OO0oOO_2

/**
 * 未被取消时发出存储的布尔状态
 */
object ActivityCheckSingle : OoooO_2<Boolean> {
    override fun subscribe(emitter: o0OO0oOO_2<Boolean>) {
        // A disposed emitter gets no call at all: no value and no error.
        if (!emitter.isDisposed) {
            emitter.onSuccess(Storage.getInstance().isFlagSet)
        }
    }
}
