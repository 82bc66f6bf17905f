/*
 * Measures how full external storage is when the scene is built, shows that percentage highlighted
 * in the scene card's note, and supplies three named actions whose scans add sizes to one running
 * total in getExtraPageConfig. The first and third actions launch a background collection through
 * ItemStore and post a size summary once it ends. The second only reposts the current total.
 * postSizeSummary is the single place that writes the note after creation.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.installed.sync.ApkFileSource
import app.installed.sync.InstalledAppsSyncTask
import app.item.store.ItemStore
import app.jobs.executor.DocumentRepository
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.network.receiver.NetworkData
import app.scenes.landing.ScenesLandingController
import app.storage4.ScopeHelper
import app.text.codec.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.codec.TextDecoder
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

open class PhoneSpeedScene  : ScenesLandingController() {

    private val usedPercent: String

    /**
     * Runs once per instance, so the percentage is fixed for the object's life. The block size
     * cancels out: 1000 blocks with 250 available gives (1 - 0.25) * 100 = 75.0. If blockCount
     * were zero, the ratio would be NaN, and BigDecimal rejects that with NumberFormatException.
     */
    init {
        val sdcardPath = Environment.getExternalStorageDirectory().path
        val statFs = StatFs(sdcardPath)
        //获取block总数
        val blockCount = statFs.blockCount.toLong()
        //获取可用的block数量
        val availableCount = statFs.availableBlocks.toLong()
        //获取block的byte大小
        val blockSize = statFs.blockSize.toLong().toDouble()
        val use =  (1 - blockSize * availableCount / (blockCount * blockSize)) * 100
        val usedPercent = BigDecimal(use).setScale(2, RoundingMode.DOWN).toDouble()
        this.usedPercent = "${usedPercent}%"
    }

    /**
     * Posts the size summary text for the given scanned size.
     */
    private fun postSizeSummary(size: Long) {
        // With the fixed tip enabled, the scanned size is ignored. Otherwise buildSizeSummary gets
        // the size and a random value from the inclusive range 400..700, so repeated calls can
        // give different text.
        sceneInfo.note = (
            if (ScenesManager.getInstance().useFixedTip()) ByteStringDecoder.decode(byteArrayOf(), 246)
            else buildSizeSummary(size, (400L..700L).random())
        )
    }

    override fun createSceneInfo(): SceneInfo {
        val content = ByteStringDecoder.decode(byteArrayOf(), 43) + usedPercent
        // This is the same text that was appended to content, so indexOf finds the percentage for
        // styling.
        val content4 = usedPercent.toString()
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 188))
        val sb = SpannableString(content)
        // Color.parseColor throws IllegalArgumentException on an unrecognised colour string. A
        // transparent result leaves the note unstyled.
        if (highlightColor != Color.TRANSPARENT) {
            val startIndex = content.indexOf(content4)
            if (startIndex >= 0) {
                val endIndex = startIndex + content4.length
                // The percentage is drawn at 30 dip, because the true flag makes AbsoluteSizeSpan
                // use dip units. It is also coloured and bolded across the same start and end
                // range.
                sb.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setForegroundColorSpan(
                    highlightColor,
                    sb,
                    startIndex,
                    startIndex + content4.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuildHelper.setStyleSpan(
                    Typeface.BOLD,
                    sb,
                    startIndex,
                    startIndex + content4.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SceneInfo(
            type = 1,
            key = ByteStringDecoder.decode(byteArrayOf(), 228),
            title = TextDecoder.decode(
                byteArrayOf(),
                251
            ),
            path = ByteStringDecoder.decode(byteArrayOf(), 20),
            subtitle = ByteStringDecoder.decode(byteArrayOf(), 9),
            thumbnail = ByteStringDecoder.decode(byteArrayOf(), 100),
            summary = ByteStringDecoder.decode(byteArrayOf(), 7),
            description = "",
            tag = TextDecoder.decode(
                byteArrayOf(),
                29
            ),
            note = sb
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> =
        super.getStyleSceneIds().apply {
            // apply returns the parent's list with ids 1, 8, 10 and 16 appended after whatever the
            // parent already supplies.
            addAll(listOf(1, 8, 10, 16))
        }


    override fun getWarningIcon(): Int = ToolIconRes.ic__mobilacceleration_function

    /**
     * 创建Scene配置
     */
    override fun createSceneConfig(): SceneQuery {
        // The two IntPair ranges meet at 60, one running 0 to 60 and the next 60 to 117.
        return SceneQuery(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 227),
            null, IntPair(
                0,
                60
            ), IntPair(
                60,
                117
            )
        )
    }

    override fun getExtraPageConfig(): ItemBundle? {

        val info = NetworkData.INSTANCE.connectInfo.value

        // Shared total of all scanned sizes
        var scannedSize: Long = 0

        // Actions keep their insertion order. The first scans with flag 1, the second only
        // reposts, and the third scans with flag 8.
        val apkList = mutableListOf<NamedAction>()

        apkList.add(
            NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 191)
            ) {
                // The scan runs in its own coroutine. The action itself returns true after the
                // one-second delay, whether or not the scan has finished.
                ScopeHelper.launch {
                    ItemStore.instance.observe(
                        DocumentRepository(DocumentRepository.Builder()
                            .setFlags(
                                1
                            )
                            .setDocuments(
                                arrayListOf(
                                    InstalledAppsSyncTask()
                                )
                            )
                            .apply { callback = null })
                    ) {

                        // Every observed item adds its length. The total is never reset, so
                        // running both scans counts both sets of sizes together.
                        scannedSize += it.length
                    }
                    // Posts only after observe returns, so the note shows the total after this
                    // scan plus any earlier ones.
                    postSizeSummary(scannedSize)

                }

                delay(1000)
                true
            })
        apkList.add(
            NamedAction(
                TextDecoder.decode(
                    byteArrayOf(),
                    177
                )
            ) {

                // Posts whatever total the scans have gathered so far, which is 0 if none has run.
                postSizeSummary(scannedSize)

                delay(1000)
                true
            })
        apkList.add(
            NamedAction(
                ByteStringDecoder.decode(byteArrayOf(), 209)
            ) {
                // Same flow as the first action, but it uses flag 8 and an ApkFileSource document.
                ScopeHelper.launch {
                    ItemStore.instance.observe(
                        DocumentRepository(DocumentRepository.Builder()
                            .setFlags(
                                8
                            )
                            .setDocuments(
                                arrayListOf(
                                    ApkFileSource()
                                )
                            )
                            .apply { callback = null })

                    ) { s ->
                        scannedSize += s.length
                    }
                    postSizeSummary(scannedSize)

                }

                delay(1000)
                true
            })


        // Wraps the three actions, in order, under a decoded name with an empty title.
        return ItemBundle(
            name = TextDecoder.decode(
                byteArrayOf(),
                161
            ),
            title = "",
            items = apkList
        )
    }
}
