/*
 * Holds one shared instance of a MediaSource callback whose invoke has no effect.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import kotlin.jvm.internal.Lambda

class ItemClickLambda : Lambda<Unit>(1),
    (MediaSource) -> Unit {
    override fun invoke(downloadTab: MediaSource) {
    }

    companion object {
        @JvmField
        val INSTANCE = ItemClickLambda()
    }
}
