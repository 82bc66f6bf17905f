package app.zoom.config

import java.util.concurrent.Callable
import oo00O0oO.oO0Oo00o.oOOoo0O0.o0oo0oo.oO0Oo00o.o0OooOoo.oOOoo0O0.oO0Oo00o

data class AppInfoHelper(
    val enabled: Boolean = false,

    val context: GalleryItem,
    val clazz: Callable<Class<*>>,
    val supplier: Callable<oO0Oo00o> = ConfigTask,
    val autoPlay: Boolean = false,
    val loop: Boolean = false,
    val title: Callable<String> = DefaultValueSupplier
)
