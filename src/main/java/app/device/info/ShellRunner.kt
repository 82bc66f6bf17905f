package app.device.info

/** Runs a shell command and hands back its exit code and output. */
object ShellRunner {
    class ExecResult(val exitCode: Int, val output: String)

    @JvmStatic
    fun exec2(command: String): ExecResult {
        return try {
            val process = Runtime.getRuntime().exec(command)
            val output = process.inputStream.bufferedReader().readText()
            ExecResult(process.waitFor(), output)
        } catch (e: Exception) {
            e.printStackTrace()
            ExecResult(-1, "")
        }
    }
}
