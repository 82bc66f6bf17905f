package app.junk.select.viewmodel

import oO0Oo0Oo.OooOO0o.o0oo0oo
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class JunkSelectViewModelFactory : o0oOoO0o.oO0Oo00o {
    override fun <T : oOoOo0oo> o0oo0oo(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(JunkSelectViewModel::class.java)) {
            throw IllegalArgumentException(o0oo0oo.oOo0o0O0(byteArrayOf(), 122))
        }
        @Suppress("UNCHECKED_CAST")
        return JunkSelectViewModel() as T
    }
}
