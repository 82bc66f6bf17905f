package app.fragmentroute

import com.app.main.core.session.config.TabConfig
import com.base.lib.core.ui.host.PageHost

internal class NavRequest(
    val routeKey: PageHost,
    val routeOptions: TabConfig.Tab?) {

}
