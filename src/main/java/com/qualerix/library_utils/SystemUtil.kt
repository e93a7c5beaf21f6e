/*
 * Reports whether a package's activity is on top of, or anywhere in, the recent running tasks, and
 * finds the current process name to tell whether code runs in the app's main process. The process
 * name comes from three sources tried in order: the Application API on Android P and later, a
 * reflective call into ActivityThread, and lastly a polling scan of ActivityManager's running
 * processes that falls back to the package name. The object keeps no state, so its methods can be
 * called in any order.
 */
package com.qualerix.library_utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import kotlin.jvm.JvmStatic

object SystemUtil {
    @JvmStatic
    fun getAppAliveStatus(context: Context, packageName: String): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Result codes: 1 when the package owns the top activity of the first task, 2 when it tops
        // any later task among at most 20, and 0 otherwise, including a null or empty list.
        val tasksInfo = activityManager.getRunningTasks(20)
        if (!tasksInfo.isNullOrEmpty()) {
            // 应用程序位于堆栈的顶层
            val taskTop = tasksInfo[0].topActivity
            if (taskTop?.packageName == packageName) {
                // APP处于前台
                return 1
            } else {
                for (taskInfo in tasksInfo) {
                    if (taskInfo.topActivity?.packageName == packageName) {
                        // APP处于后台
                        return 2
                    }
                }
                // APP已杀死
                return 0
            }
        }
        return 0
    }

    private fun getCurrentProcessNameByActivityManager(context: Context): String {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
        var count = 0
        // The pre-increment runs the body for count 1 through 4, so there are up to four scans
        // with 100 ms sleeps, about 400 ms at worst, before the package name is returned.
        while (++count < 5) {
            if (manager is ActivityManager) {
                val processes = manager.runningAppProcesses
                if (!processes.isNullOrEmpty()) {
                    for (process in processes) {
                        if (process.pid == pid) {
                            return process.processName
                        }
                    }
                }
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                // An interrupted sleep is printed and polling simply continues.
                e.printStackTrace()
            }
        }
        return context.packageName
    }

    @SuppressLint("PrivateApi")
    private fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi") val declaredMethod =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>?>(0))
            declaredMethod.isAccessible = true
            // The method takes no parameters, so empty argument arrays are passed, and the null
            // receiver calls it as a static method.
            val invoke = declaredMethod.invoke(null, *arrayOfNulls<Any>(0))
            // A non-String result or any Throwable leaves processName null, which sends callers on
            // to the ActivityManager scan.
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getCurrentProcessNameByApplication(): String? {
        // Below API 28 this gives null, so the reflective path is tried next.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null
    }

    /**
     * 获取当前进程名字
     * @param context context
     */
    @JvmStatic
    fun getProcessName(context: Context): String {
        // Empty names count as missing, so a source wins only with a non-empty name.
        var processName = getCurrentProcessNameByApplication()
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        processName = getCurrentProcessNameByActivityThread()
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        // 最终兜底方案
        return getCurrentProcessNameByActivityManager(context)
    }

    /**
     * 该次启动是否为主进程的启动
     * @param context context
     */
    @JvmStatic
    fun inMainProcess(context: Context): Boolean {
        // Same lookup order as getProcessName; because the last step can return the package name
        // itself, a failed scan counts as the main process.
        var cur: String?
        cur = getCurrentProcessNameByApplication()
        if (!cur.isNullOrEmpty()) {
            return if (context.packageName == cur) {
                true
            } else false
        }
        cur = getCurrentProcessNameByActivityThread()
        if (!cur.isNullOrEmpty()) {
            return if (context.packageName == cur) {
                true
            } else false
        }
        cur = getCurrentProcessNameByActivityManager(context)
        return if (context.packageName == cur) {
            true
        } else false
    }

    @JvmStatic
    fun isMainProcess(context: Context, processName: String): Boolean {
        // Compares only the name the caller passes, with no lookup.
        return (context.packageName == processName)
    }


}
