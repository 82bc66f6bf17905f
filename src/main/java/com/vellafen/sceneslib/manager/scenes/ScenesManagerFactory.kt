/*
 * Builds a new ScenesManager on each invoke and can be passed wherever a () -> ScenesManager is
 * expected.
 */
package com.vellafen.sceneslib.manager.scenes

object ScenesManagerFactory : () -> ScenesManager {
    override fun invoke(): ScenesManager {
        return ScenesManager()
    }
}
