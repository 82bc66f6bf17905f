/*
 * Declares a suspending Wi-Fi check by SSID that passes KeyValuePair values to a consumer.
 */
package app.security.check

import app.model.KeyValuePair
import lib.core.util.function.ValueConsumer

interface WifiDataSource {
    suspend fun checkWifi(ssid:String,v: ValueConsumer<KeyValuePair>): Boolean
}
