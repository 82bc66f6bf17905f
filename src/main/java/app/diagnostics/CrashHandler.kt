package app.diagnostics

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.core.AppComponentHolder
import app.core.ext.printTrace
import app.text.decoding.StringDecoder
import app.text.helper.TextBuildHelper
import codec.ByteStringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashHandler {
    // Handler that was installed before this one; crashes are forwarded to it
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    @JvmField
    var logEnabled: Boolean = false

    // Crash handler object to handle uncaught exceptions
    object UncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(previousThread: Thread, previousException: Throwable) {
            try {
                writeCrashLog(previousThread, previousException)
                try {
                    previousException.printTrace(StringDecoder.decode(byteArrayOf(), 14))
                } catch (e: Exception) {
                    // Ignore exceptions during logging
                }
                // Pass the exception to the previous handler
                defaultHandler?.uncaughtException(previousThread, previousException)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Terminate the process after the crash has been handled
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    // Write crash details to a log file
    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        // Pick internal or external app storage depending on the external storage state
        val directory: File = if (StringDecoder.decode(byteArrayOf(), 156) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            File(AppComponentHolder.baseAppComponent.appContext.filesDir, ByteStringDecoder.decode(byteArrayOf(), 171))
        } else {
            File(AppComponentHolder.baseAppComponent.appContext.getExternalFilesDir(""), ByteStringDecoder.decode(byteArrayOf(), 129))
        }
        if (!directory.exists())
            directory.mkdirs()
        val fileWriter: FileWriter
        val logFile: File
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 118), Locale.getDefault())
        val timeStamp = dateFormat.format(Date())
        var flag = false

        // Create a log file with a timestamp in its name
        val fileNameBuilder = StringBuilder()
        TextBuildHelper.appendDecoded(byteArrayOf(), 141, fileNameBuilder, timeStamp)
        logFile = File(directory, TextBuildHelper.buildDecoded(byteArrayOf(), 152, fileNameBuilder))
        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 144) + logFile)

        var bufferedWriter: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        try {
            // Open a FileWriter to write crash logs
            fileWriter = FileWriter(logFile, true)
            bufferedWriter = BufferedWriter(fileWriter)
            printWriter = PrintWriter(bufferedWriter)
            // Write device information and exception details to the log file
            printWriter.print(getDeviceInfo())
            // Print the exception trace to the log file
            throwable.printStackTrace(printWriter)
            printWriter.write(StringDecoder.decode(byteArrayOf(), 162))
            // Set the return flag to true
            flag = true
            return flag
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bufferedWriter?.close()
            printWriter?.close()
        }
        return flag
    }

    // Retrieve information about the device and the app
    fun getDeviceInfo(): String {
        val pm: PackageManager = AppComponentHolder.baseAppComponent.appContext.packageManager
        // Retrieve package information about the app
        val pi: PackageInfo = pm.getPackageInfo(AppComponentHolder.baseAppComponent.appContext.packageName, PackageManager.GET_ACTIVITIES)
        val sb = StringBuilder()
        // Append device information to the string builder
        sb.append(StringDecoder.decode(byteArrayOf(), 135)).append(Build.MODEL).append(ByteStringDecoder.decode(byteArrayOf(), 190))
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 117)).append(Build.MANUFACTURER).append(ByteStringDecoder.decode(byteArrayOf(), 6))
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 167)).append(Build.VERSION.RELEASE).append(StringDecoder.decode(byteArrayOf(), 152)).append(Build.VERSION.SDK_INT).append(ByteStringDecoder.decode(byteArrayOf(), 244))
        sb.append(StringDecoder.decode(byteArrayOf(), 30)).append(pi.versionCode).append(StringDecoder.decode(byteArrayOf(), 218))
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 235)).append(pi.versionName).append(StringDecoder.decode(byteArrayOf(), 134))
        sb.append(StringDecoder.decode(byteArrayOf(), 51)).append(SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 87), Locale.getDefault()).format(Date()))
        return TextBuildHelper.buildDecoded(byteArrayOf(), 36, sb)
    }
}
