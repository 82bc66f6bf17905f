/*
 * After a one-second delay, it returns whatever DnsProbe.checkDnsConsistency reports.
 */
package app.scene.data.model.impl

import app.device.info.DnsProbe
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal class CheckDnsStateCoroutine {
    suspend operator fun invoke():Boolean{
        return coroutineScope {
            delay(1000L)
            DnsProbe.checkDnsConsistency()
        }
    }
}
