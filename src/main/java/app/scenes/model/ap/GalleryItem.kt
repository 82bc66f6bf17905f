/*
 * Runnable that, when run, launches the given ActivityResultLauncher with an intent. The intent's
 * action comes from a decoding call, and its URI is a decoded prefix with the application's
 * package name appended.
 */
package app.scenes.model.ap

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

class GalleryItem(
    val context: Application,
    val startupCallback: ActivityResultLauncher<Intent>
) : Runnable {
    override fun run() {
        startupCallback.launch(
            Intent(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 26),
                Uri.parse(
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(
                        byteArrayOf(),
                        234
                    ) + context.getPackageName()
                )
            ), null
        )
    }
}
