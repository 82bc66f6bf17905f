/*
 * Maps a text-size level from 1 to 3 to its scale factor for ZoomViewModel.
 */
package app.zoom.viewmodel

import oO0Oo0Oo.oOOoo0O0.o0oo0oo.oOOoo0O0.o0oo0oo

class ScaleMapper(private val owner: ZoomViewModel) : o0oo0oo<Int, Float>{

    /**
     * Any level outside 1..3 gets 1.2, the same factor as level 2.
     */
    override fun apply(input: Int): Float = when (input) {
        1 -> 1.0f
        2 -> 1.2f
        3 -> 1.3f
        else -> 1.2f
    }
}
