/*
 * Casts both items to MediaItem2 and passes their fileSize() values, a first, to oO0OOoO0.
 */
package app.cleanup.filter

import app.model3.MediaItem2

class NameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.oO0OOoO0((a as MediaItem2).fileSize(), (b as MediaItem2).fileSize())
    }
}
