package app.cpu.data

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** One image of a feed entry: loads its [url] into the row's image view. */
class UrlImageAction(val url: String) : TabViewBinder() {
    override fun bind(view: View) {
        Glide.with(view).load(url).into(view as ImageView)
    }
}
