/*
 * When invoked, dispatches a start event named after the fragment's scene type, then refills the
 * selection from the view model's default items and launches a cleaning scene. Type 2 registers a
 * WechatCacheCleanScenes as id 100 and type 4 a QQCacheCleanScenes as id 101, each given one
 * NamedAction per item and a report action that later tags the selection with that same number.
 * Any other type only sends the event.
 */
package app.clean.fragment.action

import app.viewmodel.ItemListViewModel
import app.scenes.wifi.QQCacheCleanScenes
import app.scenes.wifi.WechatCacheCleanScenes
import app.model.NamedAction
import app.util.codec.text.bytes.ByteStringDecoder
import app.cache.debug.EventDispatcher
import app.text.helper.TextBuildHelper
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import shield.codec.StringDecoder

class CleanStartAction(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        // Scene types other than 2 and 4 all share one fallback name.
        val sceName = when (fragment.sceneType) {
            2    -> {
                ByteStringDecoder.decode(byteArrayOf(), 123)
            }
            4    -> {
                ByteStringDecoder.decode(byteArrayOf(), 153)
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), 24)
            }
        }

        val args = TextBuildHelper.newEntryFromBytes(byteArrayOf(), 73, sceName)
        // The scene name is stored in the event arguments under a second key before they are
        // dispatched.
        args[ByteStringDecoder.decode(byteArrayOf(), 61)] = sceName
        TextBuildHelper.dispatchAndClear(byteArrayOf(), 161, EventDispatcher, args)

        // Cleared first so the selection holds only the tags gathered below; this happens even
        // when the list is null or empty or the type matches no branch.
        fragment.selectedItems.clear()
        val tasksOriginal = (fragment.mModel as ItemListViewModel).defaultItem.items
        if (!tasksOriginal.isNullOrEmpty()) {
            val list = mutableListOf<NamedAction>()
            when (fragment.sceneType) {
                2 -> {
                    (fragment.mModel as ItemListViewModel).defaultItem.items?.forEach {
                        // Every item needs non-null tags here, or the !! throws.
                        fragment.selectedItems.addAll(it.tags!!)
                        list.add(
                            NamedAction(
                                it.key,
                                ::delayedTrue
                            )
                        )
                    }
                    val a100 = WechatCacheCleanScenes(CleanReportTwoAction(fragment))
                    a100.taskItems = list
                    ScenesManager.getInstance().addScenes(100, a100)
                    ScenesManager.getInstance().launch(fragment.requireActivity(), 100)


                }
                4 -> {
                    (fragment.mModel as ItemListViewModel).defaultItem.items?.forEach {
                        fragment.selectedItems.addAll(it.tags!!)
                        // A null key becomes an empty name here, while the type 2 branch passes
                        // the key as it is.
                        list.add(NamedAction(it.key ?: "", ::delayedTrueRetry))
                    }

                    val a101 = QQCacheCleanScenes(CleanReportFourAction(fragment))
                    a101.tasks = list
                    ScenesManager.getInstance().addScenes(101, a101)
                    ScenesManager.getInstance().launch(fragment.requireActivity(), 101)
                }
            }

        }
    }
}
