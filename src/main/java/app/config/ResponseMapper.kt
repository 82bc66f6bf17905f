/*
 * Maps an ApiResponse to its OnlineConfigData. A non-200 code throws ApiResponseException with the
 * code and message; otherwise a TaskDataResponse coroutine is launched and the payload returned.
 */
package app.config

import com.tz.gg.appproxy.config.ApiResponseException
import core.codec.ByteStringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResponseMapper(
    val resultRef: Ref.ObjectRef<Any?>
) : Function<ApiResponse<OnlineConfigData>, OnlineConfigData> {
    override fun apply(response: ApiResponse<OnlineConfigData>): OnlineConfigData {
        if (response.code != 200) {
            throw ApiResponseException(buildString {
                // The message prefix is stored XOR-chained; undo it in place
                val prefix = ByteArray(24)
                // Runs from the end so each byte is combined with its still-unchanged predecessor.
                for (i in 23 downTo 1) {
                    prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
                }
                prefix[0] = (95 xor prefix[0].toInt()).toByte()
                append(String(prefix, Charsets.UTF_8))
                append(' ')
                append(response.code)
                append(ByteStringDecoder.decodeString(byteArrayOf(), 221))
                append(response.message)
            }, response.code, response.message ?: "")
        }

        // The launched Job goes into resultRef; the data is returned without waiting for it.
        resultRef.element = GlobalScope.launch(
            block = TaskDataResponse(
                data = response
            )
        )
        // A 200 response without data throws NullPointerException here.
        return response.data!!
    }
}
