/*
 * Exposes the library's full-screen container activity at a router path for navigation.
 */
package app.page.fullscreen

import com.alibaba.android.arouter.facade.annotation.Route

import us.lorvalor.fullscreen.FullScreenContainerActivity

@Route(path = "/app/page/fullscreen/container")
class FullscreenContainer: FullScreenContainerActivity()
