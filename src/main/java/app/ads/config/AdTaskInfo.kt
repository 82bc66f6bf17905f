/*
 * Describes one task read from JSON, filled by Gson despite the private setters. The tasks list
 * holds further AdTaskInfo objects, so tasks can nest to any depth.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName as FieldKey
import app.util.text.crypt.impl.StringCipher
import guard.text.TextDecoder

class AdTaskInfo {
    companion object {
        /**
         * Runs once when the companion object is initialized, and the decoded results are
         * discarded.
         */
        init {
            StringCipher.decode(byteArrayOf(), 110)
            TextDecoder.decode(byteArrayOf(3), 50)
            TextDecoder.decode(byteArrayOf(95), 109)
        }
    }

    @FieldKey("dpId")
    var dpId: String = ""
        private set

    @FieldKey("url")
    var url: String = ""
        private set

    @FieldKey("taskid")
    var taskId: String = ""
        private set

    @FieldKey("tasks")
    var tasks: List<AdTaskInfo>? = null
        private set

    @FieldKey("model")
    var model: String = TextDecoder.decode(byteArrayOf(40), 24)
        private set
}
