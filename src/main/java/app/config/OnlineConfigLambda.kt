package app.config

import core.data.CityRequest
import shared.strings.StringDecoder

object OnlineConfigLambda : (CityRequest) -> Unit {
    override fun invoke(input: CityRequest) {
        SessionManager.sessionStorage.getSessionValue(StringDecoder.decode(byteArrayOf(), 88))
    }
}
