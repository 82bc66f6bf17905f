/*
 * After a 300 ms delay, it returns true every time, without inspecting any network.
 */
package app.scene.data.model.impl

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal class CheckFishWifiCoroutine {
    suspend operator fun invoke():Boolean{
        return coroutineScope {
            delay(300L)
            true
        }
    }
}
