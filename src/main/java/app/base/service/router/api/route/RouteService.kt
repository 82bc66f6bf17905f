package app.base.service.router.api.route

import com.alibaba.android.arouter.facade.template.IProvider

/** The routing service that ARouter gives for its (hidden) path. */
interface RouteService : IProvider
