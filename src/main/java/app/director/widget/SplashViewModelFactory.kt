package app.director.widget

import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class SplashViewModelFactory : o0oOoO0o.oO0Oo00o {

    override fun <T : oOoOo0oo> o0oo0oo(modelClass: Class<T>): T {
         return CacheClearer() as T
    }
}
