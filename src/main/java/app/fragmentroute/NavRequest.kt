package app.fragmentroute

import app.ads.config.PromoTabs as TabConfig
import com.common.framework.ui.base.activity.BaseActivity as PageHost

internal class NavRequest(
    val routeKey: PageHost,
    val routeOptions: TabConfig.Tab?) {

}
