/*
 * Reads a process's name from /proc/<pid>/cmdline, keeping the text before the first NUL, and
 * gives null when the file is unreadable or the name is empty.
 */
package app.process

import java.io.File

object ProcessUtil {

    @JvmStatic
    fun getProcessName(pid: Int): String? {
        return try {
            File("/proc/$pid/cmdline").readText()
                .substringBefore(Char(0))
                .trim()
                .takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
