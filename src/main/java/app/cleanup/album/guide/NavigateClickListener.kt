package app.cleanup.album.guide

import android.view.View
import app.storage2.KvStore
import app.router.facade.core.launcher.Navigator
import support.codec.ByteStringDecoder

class NavigateClickListener(val dialog: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        Navigator.get()
            .build(ByteStringDecoder.decode(byteArrayOf(), 121))
            .navigation()
        dialog.mode = dialog.mode.plus(1)
        KvStore.instance.setCount(dialog.mode)
        dialog.dismiss()
    }
}
