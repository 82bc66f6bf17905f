/*
 * Runs as an androidx.startup initializer with no dependencies: it stores the given context in a
 * static field for later use, registers an AutoSizeListener as AutoSize's adapt listener, and
 * excludes each listed Activity class from AutoSize adaptation.
 */
package app.startup

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import app.ui.base.AutoSizeListener
import me.jessyan.autosize.AutoSizeConfig

/**
 * AutoSize 初始化器。
 *
 * <p>配置 AutoSize 适配监听器，并取消列表中 Activity 的适配。</p>
 */
class AutoSizeInitializer : Initializer<Boolean> {
    companion object {
        /**
         * Holds the context passed to create and stays null until create runs.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null
    }

    /**
     * 无前置依赖。
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return java.util.ArrayList<Class<out Initializer<*>>>()
    }

    /**
     * 配置 AutoSize 并排除不需要适配的 Activity。
     */
    override fun create(context: Context): Boolean {
        appContext = context

        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeListener())
        // 不需要适配的 Activity 类名列表
        val classNameList = listOf<String>()
        val classList: MutableList<Class<*>?> = ArrayList<Class<*>?>()
        for (className in classNameList) {
            var clazz: Class<*>? = null
            try {
                // A name that fails to load leaves null in the list, which the second loop skips,
                // so one bad name does not stop the rest.
                clazz = Class.forName(className)
            } catch (ignored: Exception) {
            }
            classList.add(clazz)
        }

        for (clazz in classList) {
            if (clazz != null) {
                AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(clazz)
            }
        }

        return true
    }
}
