package app.page.fullscreen

import com.alibaba.android.arouter.facade.annotation.Route

import base.ui.page.BaseFullscreenContainer

@Route(path = "/app/page/fullscreen/container")
class FullscreenContainer: BaseFullscreenContainer()
