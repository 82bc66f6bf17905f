package com.app.kit.base.ext.fragment

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to [runner] that runs [block] and waits until it resumes the continuation (true to go on). */
fun Fragment.awaitWithCallback(runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.add(object : StepRunner.Step() {
        override suspend fun runAndAwait(): Boolean = suspendCoroutine { block(it) }
    })
}

/** Shows [text] in a short toast, if the page is attached. */
fun Fragment.showToast(text: CharSequence) {
    val context = context ?: return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
