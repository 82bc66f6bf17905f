/*
 * Simulates an ARP attack check: it waits 300 ms and then always reports true.
 */
package app.scene.data.model.impl

import kotlinx.coroutines.delay

class CheckArpAttackLambda {
    suspend operator fun invoke():Boolean {
        delay(300)
        return true
    }
}
