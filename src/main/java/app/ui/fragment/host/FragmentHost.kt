/*
 * Routes fragment creation and load-status observation through one shared host that forwards each
 * call to the FragmentProvider currently held in its inherited value slot. Both methods log first
 * and then read the held delegate once. With no delegate, createFragment yields null and
 * observeLoaded reports false at once. A provider must be set on the shared instance before calls
 * reach real fragment code.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import app.security.codec.text.ByteStringDecoder
import net.api.client.ValueHolder
import app.download.model.Consumer
import support.text.StringDecoder

/**
 * Fragment 宿主：使用 [ValueHolder] 持有 [FragmentProvider] 并委托创建与事件观察。
 */
class FragmentHost private constructor() : ValueHolder<FragmentProvider>(), FragmentProvider {
    /**
     * 创建并返回对应的片段；未设置委托时返回 null
     */
    override fun createFragment(containerId: Int, tag: String): Fragment? {
        LogTag.info(
            ByteStringDecoder.decode(
                byteArrayOf(),
                115
            ),
            ByteStringDecoder.decode(
                byteArrayOf(),
                89
            ) + containerId
        )
        // Read value once into a local so the null check and the forwarded call see the same
        // delegate even if it is replaced meanwhile.
        val delegate = value
        if (delegate == null) {
            LogTag.warn(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    4
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    122
                )
            )
            return null
        }
        return delegate.createFragment(containerId, tag)
    }

    /**
     * 转发加载结果回调；未设置委托时直接回调 false
     */
    override fun observeLoaded(callback: Consumer<Boolean>) {
        LogTag.info(
            StringDecoder.decode(
                byteArrayOf(),
                57
            ),
            StringDecoder.decode(
                byteArrayOf(),
                206
            )
        )
        val delegate = value
        if (delegate == null) {
            LogTag.warn(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    203
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    155
                )
            )
            // Answer false immediately so the caller is not left waiting when no provider is set.
            callback.accept(false)
            return
        }
        delegate.observeLoaded(callback)
    }

    companion object {
        /**
         * Built on first access to shared; Kotlin's default synchronized lazy gives a single
         * instance across threads.
         */
        private val instance: Lazy<FragmentHost> = lazy { FragmentHost()
        }
        val shared: FragmentHost
            /**
             * 懒加载的共享实例
             */
            get() = instance.value
    }
}
