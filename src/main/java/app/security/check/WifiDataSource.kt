package app.security.check

import app.model.KeyValuePair
import base.data.source.ValueSource

interface WifiDataSource {
    suspend fun checkWifi(ssid:String,v: ValueSource<KeyValuePair>): Boolean
}
