package app.social.bind

/** vimedia's account-bind listener under the name the WeChat bind uses. */
typealias WxBindListener = com.vimedia.social.SocialManager.BindListener

/** vimedia's account-bind answer under the name the WeChat bind uses. */
typealias WxBindResult = com.vimedia.social.SocialManager.BindResult
