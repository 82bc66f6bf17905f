/*
 * A ResultCallback typed on String and Int, with an empty companion.
 */
package app.zoom.config

import lib.core.util.function.ResultCallback

interface TokenListener : ResultCallback<String, Int> {
    companion object
}
