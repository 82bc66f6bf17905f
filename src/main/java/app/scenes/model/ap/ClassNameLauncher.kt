/*
 * Builds an explicit intent from two fixed names and starts it through the fragment. Any
 * exception, such as a missing activity, becomes false so the caller can try its next launcher.
 */
package app.scenes.model.ap

import android.content.Context
import android.content.Intent
import app.common.text.codec.impl.StringDecoder

/**
 * Starts an activity given by a fixed package and class name.
 */
class ClassNameLauncher(
        private val fragment: ApHeaderFragment
) : ApHeaderFragment.ActivityStarter {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent().apply {
            setClassName(
                    StringDecoder.decode(byteArrayOf(), 204),
                    StringDecoder.decode(byteArrayOf(), 97)
            )
        }

        return try {
            fragment.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
