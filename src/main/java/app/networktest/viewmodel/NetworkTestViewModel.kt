/*
 * Builds a shell command from a decoded target, runs it on the IO dispatcher and publishes either
 * a parsed number or -1 through delayResult. The other fields hold state that is set and read
 * outside the code shown here.
 */
package app.networktest.viewmodel

import app.data.model.KeyedValue
import app.device.info.DnsProbe
import app.device.info.ShellRunner
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o00ooo0o.o0oo0oo.oO000O
import oO0Oo0Oo.o0Ooo000.OoooO_2

class NetworkTestViewModel : CommonViewModel() {

    val durationData = OoooO_2<KeyedValue<Long>?>()

    val progressData = OoooO_2<Float>()

    var running = false
    var scope: oO000O? = null
    var downloadManager: NetworkDownloadManager? = null

    val delayResult = OoooO_2<Int>()


    /**
     * Must be called from a coroutine, because it suspends while the command runs.
     */
    suspend fun testNetDelay() {
        val target = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 191);

        val cmd = TextBuildHelper.appendDecodedAndObject(
            byteArrayOf(),
            185,
            StringBuilder(),
            target
        );

        // Run the command off the main thread
        var exec2: ShellRunner.ExecResult? = null
        withContext(Dispatchers.IO) {
            exec2 = ShellRunner.exec2(cmd)
        }
        val stdout = exec2?.output;
        // A null result or empty output publishes -1 instead of a parsed value.
        if (stdout.isNullOrEmpty()) {
            delayResult.oOo00000(-1);
        } else {
            val pingResult = DnsProbe.parseResponse(target, stdout)
            // Publishes the endIndex of the result that DnsProbe parses from the target and the
            // output.
            delayResult.oOo00000(pingResult.endIndex);
        }

    }

}
