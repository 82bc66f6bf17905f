/*
 * Opens routes through the shared Router: each entry point builds a Postcard for a path, attaches
 * the caller's param as a string extra, and navigates from the given context. The shorter methods
 * get a fixed path from a helper call and hand off to navigateWithParam or
 * navigateWithParamAndConfig. The config variant lets the caller adjust the Postcard before
 * navigation.
 */
package app.permission2

import android.content.Context
import app.routing.common.core.launcher.Router
import com.alibaba.android.arouter.facade.Postcard

object RouterNavigator {
    @JvmStatic
    fun navigate(context: Context, param: String) {
        navigateWithParam(context, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 227), param)
    }

    @JvmStatic
    fun navigateWithParam(context: Context, path: String, param: String) {
        val router: Router = Router.getInstance()
        router.build(path)
            .withString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 75), param)
            .navigation(context)
    }

    @JvmStatic
    fun navigateWithParamAndConfig(context: Context, path: String, param: String, configCallback: (Postcard) -> Unit) {
        val router: Router = Router.getInstance()
        val postcard: Postcard = router.build(path)
            .withString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 218), param)
        // The callback runs before navigation, so any changes it makes to the postcard apply to
        // this launch.
        configCallback.invoke(postcard)
        postcard.navigation(context)
    }

    @JvmStatic
    fun navigateDefault(context: Context, param: String) {
        navigateWithParam(context, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 75), param)
    }

    @JvmStatic
    fun navigateWithConfig(context: Context, param: String, configCallback: (Postcard) -> Unit) {
        navigateWithParamAndConfig(
            context,
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 128),
            param,
            configCallback
        )
    }
}
