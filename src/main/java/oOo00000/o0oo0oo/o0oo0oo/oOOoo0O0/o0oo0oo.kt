package oOo00000.o0oo0oo.o0oo0oo.oOOoo0O0

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Library static helpers merged under one obfuscated name (here lifecycle's Transformations.map). */
object o0oo0oo {
    @JvmStatic
    fun <X, Y> oOoOO0oo(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y> =
        source.map { mapFunction.apply(it) }
}
