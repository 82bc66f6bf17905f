/*
 * On the IO dispatcher, it builds a list of ContentType items, one for each unmet condition. One
 * item is added when ServiceDelegate is disabled. Another is added when a permission, named by a
 * decoded string, is not granted to the application context. The list is empty when both
 * conditions hold, and it holds at most two items, in that order.
 */
package app.scene.data.model.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.di.component.app.holder.AppComponentHolder
import app.core.util.text.codec.ByteStringDecoder
import app.model.ContentType
import app.security.check.ItemProvider
import app.zoom.config.ServiceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.text.StringDecoder

class SecurityCheckImpl : ItemProvider {
    override suspend fun getItems(): List<ContentType> {
        return withContext(Dispatchers.IO) {
            val list = mutableListOf<ContentType>()
            // The two checks are independent, so failing this one still lets the permission check
            // run.
            if (!ServiceDelegate.isEnabled) {
                list.add(
                    ContentType(
                        StringDecoder.decode(byteArrayOf(), 97)
                    )
                )
            }


            if (ContextCompat.checkSelfPermission(
                    AppComponentHolder.baseAppComponent.context(),
                    ByteStringDecoder.decode(byteArrayOf(), 15)
                ) !=
                PackageManager.PERMISSION_GRANTED) {
                list.add(ContentType(ByteStringDecoder.decode(byteArrayOf(), 150)))
            }
            list
        }
    }
}
