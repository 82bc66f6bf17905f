package app.cleanup.album.guide

import android.view.View
import app.routing.api.core.entry.RouterFacade
import shared.text.Strings

class RouteClickListener(
    val fragment: AlbumGuideDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        RouterFacade.navigator().withPath(Strings.decode(byteArrayOf(), 243)).navigation()
        fragment.requireActivity().finish()
    }
}
