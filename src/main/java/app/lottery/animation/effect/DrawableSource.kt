package app.lottery.animation.effect

import android.graphics.drawable.Drawable

/** A view whose drawable the coin-fly animation copies. */
interface DrawableSource {
    val drawable: Drawable?
}
