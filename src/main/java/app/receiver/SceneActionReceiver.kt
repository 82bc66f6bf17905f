/*
 * Handles broadcasts whose actions are the app's package name plus a decoded suffix. It logs each
 * action and sends it to one of two paths: starting scenes through ScenesManager, or bringing the
 * app's task to the front. Some branches first flush ServiceCacheFlusher with the receiver's
 * context and show a toast. bringAppToFront searches the running tasks for the app's own task and
 * moves it forward. If no task was moved, it falls back to RouterFacade navigation.
 */
package app.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.application.AppHolder
import app.device.info.ProbeLog
import app.device.info.ServiceCacheFlusher
import app.diagnostics.MessageLogger
import app.diagnostics.ProcessUtils
import core.router.nav.api.facade.RouterFacade
import app.scenes.wifi.OneKeySpeedScenes
import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import app.toast.ToastUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.codec.ByteStringDecoder

class SceneActionReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Evaluated once, when the companion is initialized, so every action string below is built
         * from this same package name.
         */
        @JvmField
        val appPackageName: String = AppHolder.baseAppComponent.appContext.packageName

        // Each action is the app package name followed by an encoded suffix
        @JvmField
        val actionForeground: String =
            TextBuildHelper.appendDecoded(byteArrayOf(), 105, TextBuildHelper.newBuilder(appPackageName))
        @JvmField
        val actionBringToFront: String =
            TextBuildHelper.appendDecoded(byteArrayOf(), 73, TextBuildHelper.newBuilder(appPackageName))
        @JvmField
        val actionStart: String =
            TextBuildHelper.appendDecodedString(byteArrayOf(), 188, TextBuildHelper.newBuilder(appPackageName))
        @JvmField
        val actionShow: String =
            TextBuildHelper.appendDecoded(byteArrayOf(), 73, TextBuildHelper.newBuilder(appPackageName))
        @JvmField
        val actionLog: String =
            TextBuildHelper.appendDecodedString(byteArrayOf(), 139, TextBuildHelper.newBuilder(appPackageName))
        @JvmField
        val actionReload: String =
            TextBuildHelper.appendDecodedString(byteArrayOf(), 119, TextBuildHelper.newBuilder(appPackageName))

        /**
         * Runs after the field initializers above, in declaration order; its return value is
         * discarded.
         */
        init {
            ByteStringDecoder.decode(byteArrayOf(), 235)
        }
    }

    /**
     * A null intent or action returns before logging. Matching uses string equality against the
     * companion values, and an action that matches no branch is only logged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        val action = intent.action ?: return

        ProbeLog.logError(TextDecoder.decode(byteArrayOf(), 136), "${TextDecoder.decode(byteArrayOf(), 143)}$action")

        when(action) {
            actionStart -> {
                // The start and foreground branches dereference context with !!, so they throw if
                // the broadcast arrives with a null context; the other branches never touch it.
                ServiceCacheFlusher.flush(context!!)
                ToastUtils.showToast(TextDecoder.decode(byteArrayOf(), 65))
                startScenes()
            }
            actionShow -> {
                ToastUtils.showToast(ByteStringDecoder.decode(byteArrayOf(), 221))
                startScenes()
            }
            actionForeground ->{
                ServiceCacheFlusher.flush(context!!)
                ToastUtils.showToast(TextDecoder.decode(byteArrayOf(), 147))
                bringAppToFront()
            }
            actionBringToFront -> {
                bringAppToFront()
            }
            actionLog -> {
                ToastUtils.showToast(ByteStringDecoder.decode(byteArrayOf(), 96))
            }
            actionReload -> {
                ToastUtils.showToast(ByteStringDecoder.decode(byteArrayOf(), 93))
                startScenes()
            }
        }
    }

    /**
     * Does nothing beyond one log line when the app is already in the foreground, so neither the
     * result log nor the router fallback runs in that case.
     */
    fun bringAppToFront() {
        var isBringSuc = false

        val isInForeground = ProcessUtils.isAppInForeground()
        ProbeLog.logError(TextDecoder.decode(byteArrayOf(), 52), "${TextDecoder.decode(byteArrayOf(), 35)}$isInForeground")

        if (!isInForeground) {
            // The foreground state is checked again right before looking up the task
            if (!ProcessUtils.isAppInForeground()) {
                val packageName = AppHolder.baseAppComponent.appContext.packageName
                if (packageName != null) {

                    // The SDK level chooses which identifier is read from the matching task:
                    // taskId from Q onward, id before that.
                    val sdkInt = Build.VERSION.SDK_INT
                    val activityManager = ProcessUtils.getActivityManager()
                    // Asks for at most 100 tasks; on newer Android versions this call returns only
                    // a limited set, typically the caller's own tasks.
                    val recentTasks = activityManager.getRunningTasks(100)

                    // -1 marks "no task found" and is the only value that skips moveTaskToFront.
                    var recentTaskId = -1

                    for (recentInfo in recentTasks) {

                        // A task without a readable top package ends the search
                        val componentName = recentInfo.topActivity
                        componentName ?: break

                        val recentPkg = componentName.packageName
                        recentPkg ?: break

                        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 189), "${TextDecoder.decode(byteArrayOf(), 142)}$recentPkg")

                        // For example, if the first task's top package equals the app's package,
                        // its id is taken and the loop stops without looking further.
                        if (recentPkg == packageName) {
                            recentTaskId = if (sdkInt >= Build.VERSION_CODES.Q) {
                                recentInfo.taskId
                            }else {
                                recentInfo.id
                            }
                            break
                        }
                    }

                    MessageLogger.logWarning(TextDecoder.decode(byteArrayOf(), 0), "${TextDecoder.decode(byteArrayOf(), 6)}$recentTaskId")
                    if (recentTaskId != -1) {
                        // MOVE_TASK_WITH_HOME also places the home screen behind the moved task.
                        // isBringSuc is set without any result check, because this call returns
                        // nothing.
                        activityManager.moveTaskToFront(recentTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                        isBringSuc = true
                    }
                }
            }

            ProbeLog.logError(ByteStringDecoder.decode(byteArrayOf(), 112), "${TextDecoder.decode(byteArrayOf(), 126)}$isBringSuc")

            // Reached when no matching task was found, or when the package name was null.
            if (!isBringSuc) {
                RouterFacade.getInstance()
                    .build(ByteStringDecoder.decode(byteArrayOf(), 134))
                    .navigation()
            }
        }
    }

    /**
     * Adds a new OneKeySpeedScenes instance on every call before launching, using the application
     * context rather than the receiver's context; the toast is shown after launch returns.
     */
    fun startScenes() {
        ScenesManager.getInstance().addScenes(OneKeySpeedScenes())
        ScenesManager.getInstance().launch(AppHolder.baseAppComponent.appContext, 27)
        ToastUtils.showToast(ByteStringDecoder.decode(byteArrayOf(), 119))
    }
}
