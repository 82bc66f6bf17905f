/*
 * Backs a tools screen: at construction it loads every item from the repository, sets each item's
 * priority to the repository's count for its type, and publishes the list through toolsData. A
 * click on a tool first dispatches an event whose id is chosen by the item's type, then runs that
 * type's action: a route lookup with a settings fallback, a settings screen, or a torch toggle.
 * Failed actions, and any unlisted type, end in the shared failure dialog.
 */
package app.tools

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.cache.debug.EventDispatcher
import app.cache.item.model.ExpiringItem
import app.cache.item.model.ItemList
import app.cache.item.store.ItemRepository
import app.camera.torchOn
import app.camera.turnOff
import app.camera.turnOn
import app.device.Logger
import app.device.launchInScope
import app.scenes.SettingsRouter
import app.text.helper.TextBuildHelper
import app.text.helper.ByteStringDecoder
import app.ui.base.binding.CommonViewModel
import app.ui.dialog.ToolFailureDialog
import com.alibaba.android.arouter.launcher.ARouter
import strings.codec.StringCodec

class ToolsViewModel(val repository: ItemRepository) : CommonViewModel(){

    /**
     * Stays empty until the load started in init completes; observers get one ItemList per load.
     */
    val toolsData = MutableLiveData<ItemList>()

    init {
        // The load runs in a coroutine, so the constructor returns without waiting for the
        // repository.
        launchInScope {
            toolsData.value = loadToolsData()
        }
    }

    /**
     * Mutates the loaded items in place before wrapping them. For example, if countOf returns 3
     * for type 211, that item's priority becomes 3. An empty repository yields an empty ItemList.
     */
    suspend fun loadToolsData(): ItemList {
        val businessType = repository.loadAll()
        businessType.forEach {
            // One countOf call per item, so the load costs one repository query per item after
            // loadAll.
            it.priority = repository.countOf(it.type)
        }
        return ItemList(businessType)
    }

    /**
     * Each type code maps to one event id and one action; the same code selects both, so a new
     * tool needs a branch in both when blocks.
     */
    fun onToolClick(context: Context, business: ExpiringItem) {
        val type = business.type

        // The click is reported before the tool's action runs.
        val eventId = when (type) {
            111 -> ByteStringDecoder.decode(byteArrayOf(), 76)
            211 -> ByteStringDecoder.decode(byteArrayOf(), 179)
            311 -> ByteStringDecoder.decode(byteArrayOf(), 63)
            411 -> ByteStringDecoder.decode(byteArrayOf(), 201)
            511 -> ByteStringDecoder.decode(byteArrayOf(), 15)
            611 -> StringCodec.decode(byteArrayOf(), 156)
            711 -> ByteStringDecoder.decode(byteArrayOf(), 7)
            811 -> ByteStringDecoder.decode(byteArrayOf(), 37)
            else -> ByteStringDecoder.decode(byteArrayOf(), 17)
        }
        // The same eventId is passed to createParams and also stored under a second key, so the
        // dispatched params carry it twice.
        val params = TextBuildHelper.createParams(byteArrayOf(), 162, eventId)
        params.put(ByteStringDecoder.decode(byteArrayOf(), 27), eventId)
        TextBuildHelper.dispatchEvent(byteArrayOf(), 20, EventDispatcher, params)

        // Types 111, 211 and 511 catch exceptions and show the failure dialog; the settings
        // branches do not catch, so an exception thrown there leaves this method.
        when (type) {
            111 -> {
                try {
                    // A Fragment result means the route exists and the router navigates to a
                    // second path; any other result, including null, falls back to the
                    // settings-based logPermissionStatus.
                    val service = ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 35)).navigation()
                    when (service) {
                        is Fragment -> app.permission2.RouterNavigator.navigate(context, ByteStringDecoder.decode(byteArrayOf(), 31))
                        else -> logPermissionStatus(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolFailureDialog.showFailureDialog(context)
                }
            }

            211 -> {
                try {
                    // Same pattern as type 111, but with its own paths and logFallbackStatus as
                    // the non-Fragment fallback.
                    val service = ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 251)).navigation()
                    when (service) {
                        is Fragment -> app.permission2.RouterNavigator.navigate(context, StringCodec.decode(byteArrayOf(), 243))
                        else -> logFallbackStatus(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolFailureDialog.showFailureDialog(context)
                }
            }

            311 -> {
                // The launcher's return value is only logged, appended to the message, and does
                // not change what the user sees.
                val allow = SettingsRouter.getInstance().pickLauncher().openActionSettings(context)
                Logger.logError(StringCodec.decode(byteArrayOf(), 202), ByteStringDecoder.decode(byteArrayOf(), 209) + allow)
            }

            411 -> {
                val enabled = SettingsRouter.getInstance().pickLauncher().openComponentSettings(context)
                Logger.logError(StringCodec.decode(byteArrayOf(), 237), ByteStringDecoder.decode(byteArrayOf(), 31) + enabled)
            }

            511 -> {
                try {
                    // Toggles on the current torchOn state; a camera failure in either direction
                    // shows the failure dialog.
                    if (!torchOn) {
                        turnOn()
                    } else {
                        turnOff()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolFailureDialog.showFailureDialog(context)
                }

            }

            611 -> {
                val enabled = SettingsRouter.getInstance().pickLauncher().openSystemSettings(context)
                Logger.logError(StringCodec.decode(byteArrayOf(), 40), ByteStringDecoder.decode(byteArrayOf(), 196) + enabled)
            }

            711 -> {
                val enabled = SettingsRouter.getInstance().pickLauncher().openSettingsHome(context)
                Logger.logError(ByteStringDecoder.decode(byteArrayOf(), 76), StringCodec.decode(byteArrayOf(), 188) + enabled)
            }

            811 -> {
                val enabled = SettingsRouter.getInstance().pickLauncher().openGallery(context)
                Logger.logError(StringCodec.decode(byteArrayOf(), 84), ByteStringDecoder.decode(byteArrayOf(), 87) + enabled)
            }

            else -> ToolFailureDialog.showFailureDialog(context)
        }
    }

    /**
     * Opens the app settings screen through the picked launcher and logs its result; used when the
     * type 111 route yields no Fragment.
     */
    fun logPermissionStatus(context: Context) {
        val permissionCheck = SettingsRouter.getInstance().pickLauncher().openAppSettings(context)
        Logger.logError(StringCodec.decode(byteArrayOf(), 248), ByteStringDecoder.decode(byteArrayOf(), 160) + permissionCheck)
    }

    /**
     * Counterpart for type 211: opens the launcher's fallback screen and logs its result.
     */
    fun logFallbackStatus(context: Context) {
        val fallback = SettingsRouter.getInstance().pickLauncher().openFallback(context)
        Logger.logError(StringCodec.decode(byteArrayOf(), 14), StringCodec.decode(byteArrayOf(), 71) + fallback)
    }

    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not kept.
            StringCodec.decode(byteArrayOf(), 16)
        }
    }

}
