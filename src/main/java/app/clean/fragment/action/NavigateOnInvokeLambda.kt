package app.clean.fragment.action

import app.store.model.TypedValue2
import app.storage3.SettingsStore
import app.core.security.string.decoder.StringDecoder
import app.router.api.core.launcher.RouterFacade
import app.sdk.module.unlock.core.route.RouteRegistry
import com.vellafen.module.tx.TxCleanFragment
import protect.strings.ByteStringDecoder

class NavigateOnInvokeLambda(val fragment: TxCleanFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val entry = value as TypedValue2
        val item = entry.extra
        RouteRegistry.getInstance().saveItem(
            StringDecoder.decrypt(
                byteArrayOf(), 211
            ), item!!
        )
        RouterFacade.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 196))
            .withInt(ByteStringDecoder.decode(byteArrayOf(), 251), entry.type)
            .withInt(StringDecoder.decrypt(byteArrayOf(), 54), fragment.mode).navigation()
        when (entry.type) {
            2 -> {
                when (fragment.mode) {
                    4 -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 215
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 215
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 215
                            ), ByteStringDecoder.decode(byteArrayOf(), 24)
                        )
                    }
                }
            }

            3 -> {
                when (fragment.mode) {
                    4 -> {
                        SettingsStore.saveValue(
                            StringDecoder.decrypt(
                                byteArrayOf(), 20
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveValue(
                            StringDecoder.decrypt(
                                byteArrayOf(), 20
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveValue(
                            StringDecoder.decrypt(
                                byteArrayOf(), 20
                            ), ByteStringDecoder.decode(byteArrayOf(), 24)
                        )
                    }
                }
            }

            4 -> {
                when (fragment.mode) {
                    4 -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 187
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 187
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveValue(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 187
                            ), ByteStringDecoder.decode(byteArrayOf(), 24)
                        )
                    }
                }
            }
        }
    }

}
