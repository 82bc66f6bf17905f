/*
 * Adds throttled click handling to a View through RxBinding, using either an OnClickListener or a
 * lambda.
 */
package app.permission2

import android.annotation.SuppressLint
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * 对按钮添加基于 RxBinding 的防抖点击事件，500 毫秒内只响应第一次点击。
 */

@SuppressLint("CheckResult")
fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
    // throttleFirst passes the first click and drops the rest in its window; clicks at 0, 200 and
    // 600 ms fire at 0 and 600.
    view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            listener.onClick(view)
        }
}

/**
 * 为点击事件添加防抖。
 * 防止短时间内多次点击导致重复响应。
 */
@SuppressLint("CheckResult")
fun setThrottledClick(view: View, block: (View) -> Unit) {
    view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            block(view)
        }
}
