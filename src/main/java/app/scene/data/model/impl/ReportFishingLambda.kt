/*
 * Writes a log entry, builds a shell command from decoded text pieces, runs it through
 * ShellRunner.exec2 and logs the result. The value returned comes only from
 * DnsProbe.checkDnsConsistency(), not from the command.
 */
package app.scene.data.model.impl

import app.device.Logger
import app.device.info.DnsProbe
import app.device.info.ShellRunner
import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import base.ByteStringDecoder.StringDecoder

class ReportFishingLambda {
    suspend operator fun invoke():Any {
        Logger.e(TextDecoder.decode(byteArrayOf(), 208), TextDecoder.decode(byteArrayOf(), 165) + "3")
        val commandArg = StringDecoder.decode(byteArrayOf(), 152)
        val builder = StringBuilder()
        TextBuildHelper.appendDecoded(byteArrayOf(), 67, builder, 3)
        // The command string is the builder's decoded prefix, then another decoded piece, then
        // commandArg, in that order.
        val pingResult = ShellRunner.exec2(builder.append(StringDecoder.decode(byteArrayOf(), 115)).append(commandArg).toString())
        Logger.e(TextDecoder.decode(byteArrayOf(), 144), TextDecoder.decode(byteArrayOf(), 199) + pingResult)
        pingResult.exitCode
        return DnsProbe.checkDnsConsistency()
    }
}
