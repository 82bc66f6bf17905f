/*
 * Drives the WeChat sign-in's answer handlers directly, with no network. Each test builds a
 * WXManager on a fresh Robolectric FragmentActivity and passes one answer to a consumer or to the
 * bind callback. It then reads the status codes that the manager's auth callback recorded. JUnit
 * creates a new instance of the class for each test, so each test sees only its own results.
 */
package app.wx.callback

import androidx.fragment.app.FragmentActivity
import app.wechat.oauth.model.WechatOAuthUser
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The WeChat sign-in's answers: the user JSON, a failed request and a refused bind each give their result code. */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbacksTest {

    /**
     * The auth callback appends to this list in call order, and single() in the tests also checks
     * that exactly one result arrived.
     */
    private val results = mutableListOf<Pair<Int, WechatOAuthUser?>>()

    private fun manager(): WXManager {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return WXManager(activity, activity).apply {
            authCallback = object : WXManager.AuthCallback {
                override fun onAuthResult(status: Int, oAuthUser: WechatOAuthUser?) {
                    results += status to oAuthUser
                }
            }
        }
    }

    @Test
    fun theUserJsonSignsIn() {
        val manager = manager()
        JsonResponseConsumer<Any>(manager, false, manager.callback).accept("{\"openid\":\"o1\",\"nickname\":\"n\"}")
        assertEquals(200, results.single().first)
        assertEquals("o1", results.single().second?.openid)
    }

    @Test
    fun anEmptyAnswerOrAnErrorFails() {
        val manager = manager()
        JsonResponseConsumer<Any>(manager, false, manager.callback).accept("")
        ErrorConsumer<Any>(manager, false, manager.callback).accept(RuntimeException("down"))
        // The empty answer and the thrown error each report -105, which gives exactly two entries
        // in this order.
        assertEquals(listOf(-105, -105), results.map { it.first })
    }

    @Test
    fun aRefusedBindFails() {
        val manager = manager()
        AuthCallback(manager).onBindResult(SocialManager.BindResult(0, "refused"))
        assertEquals(-104, results.single().first)
    }
}
