// Stand-in for the WeChat sign-in manager of the vendor's wxsdk module (com.mc.cpyr.wxsdk), which no registry
// serves. WeChat sign-in is not rebuilt: the manager holds what its callers use (callbacks, the user JSON's Gson,
// the request scheduler); finishing a login reports that it failed (-105), since no WeChat app signs in here.
package com.mc.cpyr.wxsdk

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.wechat.oauth.model.WechatOAuthUser
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class WXManager(activity: FragmentActivity, val owner: LifecycleOwner) {

    /** The result of a login step: a code (200 signed in, -104 bind refused, -105 failed) and the user. */
    interface ResultCallback {
        fun onResult(code: Int, user: WechatOAuthUser?)
    }

    /** The result of the whole sign-in. */
    interface AuthCallback : ResultCallback {
        fun onAuthResult(status: Int, oAuthUser: WechatOAuthUser?)

        override fun onResult(code: Int, user: WechatOAuthUser?) = onAuthResult(code, user)
    }

    /** The schedulers the sign-in requests run on. */
    class RequestHelper {
        fun getScheduler(): Scheduler = Schedulers.io()

        fun io(): Scheduler = Schedulers.io()
    }

    /** A tagged log. */
    class Logger(private val tag: String) {
        fun info(message: String?) = Log.i(tag, message.toString())

        fun error(message: String?) = Log.e(tag, message.toString())

        companion object {
            fun of(tag: String): Logger = Logger(tag)
        }
    }

    val contextRef: WeakReference<Context> = WeakReference(activity)
    var authCallback: AuthCallback? = null
    var authListener: AuthCallback?
        get() = authCallback
        set(value) {
            authCallback = value
        }
    val callback: ResultCallback?
        get() = authCallback
    val gson: Lazy<Gson> = lazy { Gson() }
    val gsonLazy: Lazy<Gson>
        get() = gson
    var loggedIn: Boolean = false
        private set
    private val requestHelper = RequestHelper()

    fun getRequestHelper(): RequestHelper = requestHelper

    fun schedulers(): RequestHelper = requestHelper

    fun updateLoginState(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    /** Ends the sign-in: without a WeChat app to sign in with, it fails. */
    fun completeLogin() {
        callback?.onResult(-105, null)
    }

    companion object {
        const val TAG = "WXManager"
        val logger: Logger = Logger(TAG)
    }
}
