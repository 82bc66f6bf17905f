package app.routing.common.core.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's router: builds ARouter postcards for route paths. */
class Router private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val holder by lazy { Router() }

        @JvmStatic
        fun getInstance(): Router = holder
    }
}
