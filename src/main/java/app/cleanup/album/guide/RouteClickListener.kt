/*
 * On click, navigates through RouterFacade to a decoded route, then finishes the activity hosting
 * the AlbumGuideDialog.
 */
package app.cleanup.album.guide

import android.view.View
import core.router.nav.api.facade.RouterFacade
import shared.text.Strings

class RouteClickListener(
    val fragment: AlbumGuideDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        RouterFacade.getInstance().build(Strings.decode(byteArrayOf(), 243)).navigation()
        fragment.requireActivity().finish()
    }
}
