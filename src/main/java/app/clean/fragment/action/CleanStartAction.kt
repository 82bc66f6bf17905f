package app.clean.fragment.action

import app.viewmodel.ItemListViewModel
import app.scenes.wifi.QQCacheCleanScenes
import app.scenes.wifi.WechatCacheCleanScenes
import app.model.NamedAction
import app.stat.event.report.EventReporter
import app.util.codec.text.bytes.ByteStringDecoder
import app.cache.debug.EventDispatcher
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import shield.codec.StringDecoder

class CleanStartAction(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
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

        val args = EventDispatcher.newParams(byteArrayOf(), 73, sceName)
        args[ByteStringDecoder.decode(byteArrayOf(), 61)] = sceName
        EventDispatcher.dispatch(byteArrayOf(), 161, EventReporter, args)

        fragment.selectedItems.clear()
        val tasksOriginal = (fragment.mModel as ItemListViewModel).defaultItem.categories
        if (!tasksOriginal.isNullOrEmpty()) {
            val list = mutableListOf<NamedAction>()
            when (fragment.sceneType) {
                2 -> {
                    (fragment.mModel as ItemListViewModel).defaultItem.categories?.forEach {
                        fragment.selectedItems.addAll(it.tags!!)
                        list.add(
                            NamedAction(
                                it.key,
                                ActivityLauncher(null)
                            )
                        )
                    }
                    val a100 = WechatCacheCleanScenes(CleanReportTwoAction(fragment))
                    a100.tasks = list
                    ScenesManager.getInstance().addScenes(100, a100)
                    ScenesManager.getInstance().startScenes(fragment.requireActivity(), 100)


                }
                4 -> {
                    (fragment.mModel as ItemListViewModel).defaultItem.categories?.forEach {
                        fragment.selectedItems.addAll(it.tags!!)
                        list.add(NamedAction(it.key ?: "", AppInfoHelper(null)))
                    }

                    val a101 = QQCacheCleanScenes(CleanReportFourAction(fragment))
                    a101.tasks = list
                    ScenesManager.getInstance().addScenes(101, a101)
                    ScenesManager.getInstance().startScenes(fragment.requireActivity(), 101)
                }
            }

        }
    }
}
