/*
 * Bundles an Application with Callables for a class, an optional logger and a title; the three
 * flags default to false.
 */
package app.zoom.config

import java.util.concurrent.Callable
import android.app.Application as GalleryItem
import app.data.remote.core.config.log.Logger.AdLogger as oO0Oo00o

/**
 * Only context and clazz have no defaults, so callers must always pass both.
 */
data class AppInfoHelper(
    val enabled: Boolean = false,

    val context: GalleryItem,
    val clazz: Callable<Class<*>>,
    val supplier: Callable<oO0Oo00o?> = ConfigTask,
    val autoPlay: Boolean = false,
    val loop: Boolean = false,
    val title: Callable<String> = DefaultValueSupplier
)
