/*
 * Holds the errcode and errmsg fields shared by decoded API replies.
 */
package app.wechat.oauth.model

import com.google.gson.annotations.SerializedName as FieldKey

open class ApiResult(
        @FieldKey("errcode")
        val errCode: Int? = 0,
        @FieldKey("errmsg")
        val errMsg: String? = ""
)
