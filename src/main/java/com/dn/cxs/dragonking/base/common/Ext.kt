/*
 * Collects a Flow in a new coroutine of the given scope, passing each emitted value to action in
 * order.
 */
package com.dn.cxs.dragonking.base.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.launch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        collect {
            //内部执行,上游发射的数据流
            action(it)
        }
    }
}
