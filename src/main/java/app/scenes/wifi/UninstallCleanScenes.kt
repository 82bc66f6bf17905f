package app.scenes.wifi

import app.ToolIconRes
import app.common.text.StringCodec
import app.download.model.Group2
import app.download.model.MediaSource
import app.installed.sync.InstalledAppsSyncLogger
import app.item.store.ItemStore
import app.jobs.executor.DocumentRepository
import app.jobs.executor.builder.QueryBuilder
import app.model.IntPair
import app.model.NamedAction
import app.model.ItemBundle
import app.model.SceneQuery
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import app.storage4.ScopeHelper
import codec.text.TextTransform
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

/**
 * File: UninstallCleanScenes.kt
 * Description: 卸载残留清理入口
 */
class UninstallCleanScenes : ScenesLandingController() {

    override fun createSceneInfo() = SceneInfo(
        8,
        TextTransform.decode(byteArrayOf(), 205),
        StringCodec.decode(byteArrayOf(), 64),
        TextTransform.decode(byteArrayOf(), 180),
        "",
        TextTransform.decode(byteArrayOf(), 139),
        TextTransform.decode(byteArrayOf(), 36),
        "",
        TextTransform.decode(byteArrayOf(), 198),
        note = StringCodec.decode(byteArrayOf(), 185)
    )

    override fun getWarningIcon(): Int = ToolIconRes.ic_residue_function

    override fun getStyleSceneIds(): MutableList<Int> {
        val list = super.getStyleSceneIds()
        list.addAll(listOf(1, 10, 16))
        return list
    }

    override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            "",
            TextTransform.decode(byteArrayOf(), 230),
            IntPair(0, 37),
            IntPair(37, 87),
            IntPair(87, 137),
        )
    }

    override fun getExtraPageConfig(): ItemBundle {
        val buttons = mutableListOf<NamedAction>()
        buttons.add(NamedAction(StringCodec.decode(byteArrayOf(), 211), {
            val scanners = ArrayList<InstalledAppsSyncLogger>()
            scanners.add(InstalledAppsSyncLogger())
            val builder = QueryBuilder()
            builder.setScanType(16)
            builder.setScanners(scanners)
            builder.listener = null
            ItemStore.getInstance()
                .observe(DocumentRepository(builder), TaskDataResultLambda)
            delay(700)
            true
        }))
        buttons.add(NamedAction(TextTransform.decode(byteArrayOf(), 130), {
            delay(700)
            true
        }))
        buttons.add(NamedAction(StringCodec.decode(byteArrayOf(), 116), {
            delay(700)
            true
        }))

        return ItemBundle(
            name = StringCodec.decode(byteArrayOf(), 67),
            title = "",
            items = buttons
        )
    }

    override fun isPermissionRequired(): Boolean = true

    override fun loadContent(callback: (() -> Unit)?) {
        var fileSums = 0L
        var fileCnts = 0L
        ScopeHelper.launch {
            var indexData = Group2()
            val scanners = ArrayList<InstalledAppsSyncLogger>()
            scanners.add(InstalledAppsSyncLogger())
            val builder = QueryBuilder()
            builder.setScanType(16)
            builder.setScanners(scanners)
            builder.listener = null
            ItemStore.getInstance()
                .processItem(DocumentRepository(builder), { result ->
                    indexData = result
                })
            indexData.members?.forEach { asset ->
                fileCnts += (asset.sources?.size ?: 0)
                fileSums += asset.size
            }
            val description = if (ScenesManager.getInstance().isRecentlyCleaned()) {
                StringCodec.decode(byteArrayOf(), 139)
            } else {
                // 未扫描到残留时使用随机展示值
                if (fileSums == 0L) {
                    fileSums = (10 * 1024 * 1024..15 * 1024 * 1024).random().toLong()
                }
                if (fileCnts == 0L) {
                    fileCnts = (400..700).random().toLong()
                }
                buildSizeSummary(fileSums, fileCnts)
            }
            sceneInfo.description = description
            callback?.invoke()
        }
    }

    private object TaskDataResultLambda :
        Function1<MediaSource, Unit> {
        override fun invoke(taskData: MediaSource) {
        }
    }
}
