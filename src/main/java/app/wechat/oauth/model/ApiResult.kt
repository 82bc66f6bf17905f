package app.wechat.oauth.model

import app.support.json.annotation.FieldKey

open class ApiResult(
        @FieldKey("errcode")
        val errCode: Int? = 0,
        @FieldKey("errmsg")
        val errMsg: String? = ""
)
