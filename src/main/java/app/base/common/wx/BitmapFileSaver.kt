/*
 * Saves a bitmap as a PNG at the given path and emits that path to the subscriber.
 */
package app.base.common.wx

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.oO000OO0_2
import o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.oo0Oo00_2

class BitmapFileSaver<T>(
    private val filePath: String,
    private val bitmap: Bitmap
) : oo0Oo00_2<String> {
    @Throws(IOException::class)
    override fun subscribe(emitter: oO000OO0_2<String>) {
        val savedFile: File = File(filePath)
        // Any earlier file is deleted first, so the output is written fresh.
        if (savedFile.exists()) {
            savedFile.delete()
        }
        val out: FileOutputStream = FileOutputStream(savedFile)
        // PNG is lossless, so Android ignores the quality value 90.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
            out.flush()
            out.close()
            bitmap.recycle()
        }

        // The path is emitted whether or not compress succeeded.
        emitter.onNext(filePath)
    }
}
