/*
 * Opens a page through ARouter for a ListItem, passing its subtitle, its label and, when
 * non-empty, its summary as string extras. If navigation yields anything other than a
 * BasePullDialogFragment, a warning is logged and nothing is shown. Otherwise the fragment is
 * shown with showForResult, and the block given to oo00000o can open an AdDialogFragment whose
 * outcome goes to ErrorConsumer.
 */
package app.nav.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.base.ui.pull.dialog.BasePullDialogFragment
import app.cpu.data.ListItem
import app.diagnostics.MessageLogger
import app.ads.dialog.AdDialogFragment
import app.download.model.Consumer
import app.util.text.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo.oo00000o
import support.strings.StringDecoder

/**
 * 路由页面入口：按 [ListItem] 拉起页面并显示，页面发出结果后再弹出对话框。
 */
object RouteLauncher {

    init {
        StringDecoder.decode(byteArrayOf(), 83)
    }

    /**
     * 通过 ARouter 创建页面并显示到 [activity]；收到结果时，若 activity 仍在前台则弹出对话框。
     */
    fun launch(activity: FragmentActivity, item: ListItem) {
        val _router = ARouter.getInstance()

        val _builder = _router.build(ByteStringDecoder.decode(byteArrayOf(), 2))
            .withString(StringDecoder.decode(byteArrayOf(), 244), item.subtitle)
            .withString(ByteStringDecoder.decode(byteArrayOf(), 166), item.label.toString())

        // The summary extra is skipped when the summary is empty, so the page then gets only two
        // extras.
        if (item.summary.isNotEmpty()) {
            _builder.withString(ByteStringDecoder.decode(byteArrayOf(), 251), item.summary)
        }

        val _obj = _builder.navigation()

        // This is a safe cast, so a null result or any other type falls into the warning branch
        // below.
        val _frag = _obj as? BasePullDialogFragment

        if (_frag == null) {
            // 内联字符串：从末尾起每个字节与前一字节异或，首字节与固定值异或
            val _bytes = ByteArray(43)
            for (i in 42 downTo 1) {
                _bytes[i] = (_bytes[i].toInt() xor _bytes[i - 1].toInt()).toByte()
            }
            _bytes[0] = (_bytes[0].toInt() xor 180).toByte()
            MessageLogger.logWarning(StringDecoder.decode(byteArrayOf(), 69), String(_bytes, Charsets.UTF_8))
            return
        }

        _frag.showForResult(activity.supportFragmentManager, _frag.tag).oo00000o {
            // These early returns mean no dialog is attached to an activity that is destroyed,
            // finishing or not RESUMED, and in those cases the result is simply dropped.
            if (activity.isDestroyed || activity.isFinishing) return@oo00000o
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) return@oo00000o

            val _bytes = ByteArray(9)
            for (i in 8 downTo 1) {
                _bytes[i] = (_bytes[i].toInt() xor _bytes[i - 1].toInt()).toByte()
            }
            _bytes[0] = (_bytes[0].toInt() xor 236).toByte()
            val _text = String(_bytes, Charsets.UTF_8)

            // The dialog tag is the decoded prefix plus the same text used as the dialog's
            // content, and the dialog's result is forwarded to ErrorConsumer.
            AdDialogFragment.createDialog(
                AdDialogFragment.Args(_text, true, false, false),
                Consumer { ErrorConsumer.accept(it) }
            ).attach(
                activity.supportFragmentManager,
                ByteStringDecoder.decode(byteArrayOf(), 153) + _text
            ).show()
        }
    }
}
