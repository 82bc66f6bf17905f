/*
 * Sets up a clean scene whose landing flow runs three named steps and shows a size note.
 * createSceneConfig supplies the scene query. scoreOptionTable builds the step list and also
 * writes sceneInfo.note, so that note follows ScenesManager's recently-cleaned flag at the moment
 * it runs. getStyleSceneIds extends the inherited id list.
 */
package app.scenes.wifi

import app.common.strings.codec.impl.StringDecoder
import app.model.IntPair
import app.model.ItemBundle
import app.model.SceneQuery
import app.model.NamedAction
import app.scenes.lib.manager.scenes.SystemLandingController
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.bytes.ByteStringDecoder

open class ShortVideoCleanScenes : SystemLandingController() {
    override fun createSceneConfig(): SceneQuery {
        // The first argument is an empty string, and the two ranges 0 to 100 and 100 to 151 are
        // passed as they stand.
        return SceneQuery(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 16),
            null,
            IntPair(0, 100),
            IntPair(
                100,
                151
            )
        )
    }

    override fun scoreOptionTable(): ItemBundle {
        // Steps keep insertion order; each suspends for 700 ms and then returns true, so the three
        // take about 2.1 s and none reports failure.
        val list = ArrayList<NamedAction>()
        list.add(
            NamedAction(
                StringDecoder.decode(
                    byteArrayOf(),
                    183
                )
            ) {
                delay(700)
                true
            }
        )
        list.add(
            NamedAction(
                StringDecoder.decode(
                    byteArrayOf(),
                    132
                )
            ) {
                delay(700)
                true
            }
        )
        list.add(
            NamedAction(
                StringDecoder.decode(
                    byteArrayOf(),
                    90
                )
            ) {
                delay(700)
                true
            }
        )
        // Fixed text when already cleaned, otherwise a random size between 400 and 700
        sceneInfo.note =
            if (ScenesManager.getInstance().isRecentlyCleaned()) {
                ByteStringDecoder.decode(byteArrayOf(), 234)
            } else {
                // The range is closed, so both 400 and 700 can be drawn; for example 512 is passed
                // with 0 as the first value.
                val description = buildSizeSummary(
                    0L,
                    (400L..700L).random()
                )
                description
            }
        return ItemBundle(
            StringDecoder.decode(byteArrayOf(), 138),
            "",
            list
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().also {
            it.addAll(mutableListOf(24, 1, 10, 8, 16))
        }
    }

    override fun isPermissionRequired() = true
}
