package core.router.nav.api.facade

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's router entry: a thin facade over ARouter. */
class RouterFacade private constructor() {
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance = RouterFacade()

        @JvmStatic
        fun getInstance(): RouterFacade = instance
    }
}
