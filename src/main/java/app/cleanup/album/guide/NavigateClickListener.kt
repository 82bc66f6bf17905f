/*
 * On click, navigates to a route through the router facade, increments the dialog's mode, stores
 * that count in the key-value store and dismisses the dialog.
 */
package app.cleanup.album.guide

import android.view.View
import app.storage6.KvStore
import core.router.nav.api.facade.RouterFacade
import support.codec.ByteStringDecoder

class NavigateClickListener(val dialog: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        RouterFacade.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 121))
            .navigation()
        dialog.mode = dialog.mode.plus(1)
        KvStore.getInstance().setCount(dialog.mode)
        dialog.dismiss()
    }
}
