/*
 * Shows a short centered toast built from a custom layout and drops null messages.
 * showToastOnMainThread posts the work to a main-looper Handler, so any thread can call it.
 * showToast touches views directly, so it must run on the main thread.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.R
import app.holder.AppContext

/**
 * 只能在指定线程中进行更新UI 指定线程是主线程，这里利用Handler handler实质是消息机制
 * 封装自定义黑色样式Toast
 */
object ToastUtils {
    /**
     * Created on the first post and reused for every later call.
     */
    private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    fun showToastOnMainThread(message: CharSequence?) {
        mainHandler.value.post {
            showToast(message)
        }
    }

    fun showToast(string: CharSequence?) {
        string ?: return
        val toast = Toast(AppContext.getContext())
        // The layout's root must be a TextView, or the cast below throws.
        val inflate: View =
            LayoutInflater.from(AppContext.getContext())
                .inflate(R.layout.base_black_toast, null)
        (inflate as TextView).text = string
        toast.view = inflate
        toast.duration = 0
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }
}
