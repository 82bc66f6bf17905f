/*
 * Handles an emitted value expected to be a TypedValue2. It registers the value's extra with
 * RouteRegistry, then navigates through RouterFacade to a fixed route, passing the entry type and
 * the fragment's mode as ints. Last, it saves one SettingsStore record: the entry type picks the
 * key and the fragment mode picks the value, both taken from decoded strings. These steps run in
 * that order on each call. Types other than 2, 3 and 4 still navigate but save nothing.
 */
package app.clean.fragment.action

import app.store.model.TypedValue2
import app.storage3.SettingsStore
import app.core.security.string.decoder.StringDecoder
import core.router.nav.api.facade.RouterFacade
import app.base.service.router.api.registry.RouteRegistry
import com.vellafen.module.tx.TxCleanFragment
import protect.strings.ByteStringDecoder

class NavigateOnInvokeLambda(val fragment: TxCleanFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The unchecked cast throws if the value is null or of another type, so in that case
        // nothing is registered, navigated or saved.
        val entry = value as TypedValue2
        val item = entry.extra
        // The extra is asserted non-null, so a null extra throws here before navigation.
        // Registering first puts the item in the registry before navigation() runs.
        RouteRegistry.getInstance().register(
            StringDecoder.decrypt(
                byteArrayOf(), 211
            ), item!!
        )
        // The route gets two int arguments from this call: entry.type, for example 3, and
        // fragment.mode, for example 2.
        RouterFacade.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 196))
            .withInt(ByteStringDecoder.decode(byteArrayOf(), 251), entry.type)
            .withInt(StringDecoder.decrypt(byteArrayOf(), 54), fragment.mode).navigation()
        // The entry type picks the record key: type 2 uses the string decoded with 215, type 3 the
        // one decoded with 20, and type 4 the one decoded with 187. Any other type matches no
        // branch and saves no record.
        when (entry.type) {
            2 -> {
                // In each type branch, mode 4 saves the value decoded with 153, mode 2 the value
                // decoded with 123, and any other mode the value decoded with 24. For example,
                // type 3 with mode 2 saves the 123 value under the 20 key.
                when (fragment.mode) {
                    4 -> {
                        SettingsStore.saveRecord(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 215
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveRecord(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 215
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveRecord(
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
                        SettingsStore.saveRecord(
                            StringDecoder.decrypt(
                                byteArrayOf(), 20
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveRecord(
                            StringDecoder.decrypt(
                                byteArrayOf(), 20
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveRecord(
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
                        SettingsStore.saveRecord(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 187
                            ), StringDecoder.decrypt(byteArrayOf(), 153)
                        )
                    }

                    2 -> {
                        SettingsStore.saveRecord(
                            ByteStringDecoder.decode(
                                byteArrayOf(), 187
                            ), StringDecoder.decrypt(byteArrayOf(), 123)
                        )
                    }

                    else -> {
                        SettingsStore.saveRecord(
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
