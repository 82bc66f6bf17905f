package app.news.popup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.common.text.StringDecoder
import app.diagnostics.MessageLogger
import app.diagnostics.ProcessUtils
import app.download.model.BiConsumer
import app.install.core.feature.scenes.model.types.AppInstallScene
import app.install.preinstall.fragment.ScenesPreFragment as ListenerRegistry
import app.library.model.AppShortcut
import app.library.model.AppListState as Category
import app.library.model.DialogItem
import app.model.NamedAction
import app.cpu.data.IconIds
import app.text.helper.TextBuildHelper as SpanHelper
import guard.text.StringCipher
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TabsProvider : AppInstallScene() {

    override suspend fun prepare(tag: Any?): Boolean {
        MessageLogger.logWarning(
            StringCipher.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 177) + tag
        )
        val packageName = tag as? String
        if (packageName.isNullOrEmpty()) return false

        return withContext(Dispatchers.IO) {
            AppInfoHelper(this@TabsProvider, packageName).check()
        }
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        return ListenerRegistry.newInstance(callback)
    }

    override fun createConfig(): app.library.model.DialogItem =
        app.library.model.DialogItem(
            6,
            StringDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 118),
            "",
            StringCipher.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 207),
            SpanHelper.highlight(
                StringDecoder.decode(byteArrayOf(), 245),
                arrayOf(),
                Color.parseColor(StringCipher.decode(byteArrayOf(), 66))
            ),
            StringCipher.decode(byteArrayOf(), 146),
            StringDecoder.decode(byteArrayOf(), 210),
        ).apply {
            placementId = 20
        }

    override fun createSteps(): Category {
        val itemList = mutableListOf<NamedAction>()

        itemList += NamedAction(StringCipher.decode(byteArrayOf(), 10)) {
            ProcessUtils.killBackgroundApps()
            delay(700)
            true
        }

        itemList += NamedAction(StringCipher.decode(byteArrayOf(), 176)) {
            withContext(Dispatchers.IO) {
                frozenAppsInfo()
            }
            delay(700)
            true
        }

        itemList += NamedAction(StringDecoder.decode(byteArrayOf(), 133)) {
            delay(700)
            true
        }

        return Category(
            StringCipher.decode(byteArrayOf(), 237),
            "",
            itemList
        )
    }
}
