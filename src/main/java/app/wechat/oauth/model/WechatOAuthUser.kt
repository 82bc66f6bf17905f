/*
 * Carries the OAuth token fields and user profile fields that Gson maps from their JSON keys, plus
 * the error code and message inherited from ApiResult. Its text form is built field by field: each
 * value follows a label made from a byte array and a number, and the whole is passed through
 * TextBuildHelper.
 */
package app.wechat.oauth.model

import com.google.gson.annotations.SerializedName as FieldKey
import app.text.codec.ByteText
import app.text.helper.TextBuildHelper
import util.codec.ByteStrings

/**
 * As a data class, equals, hashCode and copy use only the constructor properties. So errCode and
 * errMsg are ignored in comparisons, and copy builds a new object through ApiResult(), which
 * resets both to their defaults.
 */
data class WechatOAuthUser(
        @FieldKey("access_token") //登录时获取的token
        var accessToken: String? = "",
        @FieldKey(value = "expires_in") //expires_in	access_token接口调用凭证超时时间
        var expiresIn: Int? = 0,
        @FieldKey("refresh_token") //refresh_token	用户刷新access_token
        var refreshToken: String? = "",
        @FieldKey("openid") //openid	授权用户唯一标识
        var openid: String? = "",
        @FieldKey("scope") //scope	用户授权的作用域
        var scope: String? = "",
        @FieldKey("unionid")
        var unionid: String? = "",
        @FieldKey("nickname")
        var nickname: String? = "",
        @FieldKey("sex") //微信性别
        var sex: Int? = 1,
        @FieldKey("headimgurl") //头像地址
        var headImgUrl: String? = "",
        @FieldKey("province") //微信省份
        var province: String? = "",
        @FieldKey("city") //微信城市
        var city: String? = "",
        @FieldKey("country") //微信国家
        var country: String? = "",
        @FieldKey("createdTime") //创建时间
        var createdTime: Long = 0L,
        @FieldKey("updateTime") //修改时间
        var updateTime: Long = 0L
) : ApiResult() {

    /**
     * Replaces the generated data class text, and leaves out errCode and errMsg.
     */
    override fun toString(): String {
        val builder = StringBuilder()
                .append(ByteStrings.read(byteArrayOf(), 15)).append(accessToken)
                .append(ByteStrings.read(byteArrayOf(), 182)).append(expiresIn)
                .append(ByteText.toText(byteArrayOf(), 121)).append(refreshToken)
                .append(ByteText.toText(byteArrayOf(), 146)).append(openid)
                .append(ByteText.toText(byteArrayOf(), 15)).append(scope)
                .append(ByteText.toText(byteArrayOf(), 184)).append(unionid)
                .append(ByteStrings.read(byteArrayOf(), 50))
                .append(nickname)
                .append(ByteText.toText(byteArrayOf(), 234)).append(sex)
                .append(ByteText.toText(byteArrayOf(), 35)).append(headImgUrl)
                .append(ByteText.toText(byteArrayOf(), 172)).append(province)
                .append(ByteStrings.read(byteArrayOf(), 89))
                .append(city)
                .append(ByteText.toText(byteArrayOf(), 149)).append(country)
                .append(ByteText.toText(byteArrayOf(), 90)).append(createdTime)
                .append(ByteText.toText(byteArrayOf(), 148)).append(updateTime)
        // The finished builder goes to TextBuildHelper.build with a byte array and a number, and
        // callers get that result.
        return TextBuildHelper.build(byteArrayOf(), 249, builder)
    }
}
