package app.login.wechat

/** vimedia's user-info listener under the name the WeChat bind uses. */
typealias WxBindListener = com.vimedia.social.SocialManager.UserInfoListener

/** vimedia's user-info answer under the name the WeChat bind uses. */
typealias WxBindResult = com.vimedia.social.SocialManager.UserInfoResult
