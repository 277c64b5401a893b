/*
 * Wraps `android.util.Log`, tagging each message with the caller's file name and prefixing the
 * method and line number. Each level method creates a `Throwable` and reads stack frame 1 as its
 * caller. It stores the file, method and line in shared fields, then formats the message with
 * them. Because those fields belong to the object, concurrent calls from different threads can mix
 * each other's values. `isDebuggable` returns false, so every level method returns before logging.
 */
package quaralix.esaisj.basic_core.utils

import android.util.Log
import java.util.Locale

/**
 *  Description: log工具类
 */
@Suppress("unused")
object LogUtils {

    /**
     * Written by `getMethodName` just before each use.
     */
    private var className: String? = null
    private var methodName: String? = null
    private var lineNumber = 0


    private fun createLog(log: String): String {
        return String.format(
            Locale.CHINA,
            "%s(%s:%d)%s",
            methodName,
            className,
            lineNumber,
            log
        )
    }

    private fun getMethodName(sElements: Throwable) {
        // Frame 0 is the level method that built the `Throwable`, so frame 1 is whoever called it.
        className = sElements.stackTrace[1].fileName
        methodName = sElements.stackTrace[1].methodName
        lineNumber = sElements.stackTrace[1].lineNumber
    }

    @JvmStatic
    fun e(msg: String) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        Log.e(className, createLog(msg))
    }

    @JvmStatic
    fun e(t: Throwable) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        // The full stack trace of `t` becomes the message text.
        Log.e(className, createLog(Log.getStackTraceString(t)))
    }

    @JvmStatic
    fun w(msg: String) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        Log.w(className, createLog(msg))
    }

    @JvmStatic
    fun i(msg: String) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        Log.i(className, createLog(msg))
    }

    @JvmStatic
    fun d(msg: String) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        Log.d(className, createLog(msg))
    }

    @JvmStatic
    fun v(msg: String) {
        if (!isDebuggable) return
        getMethodName(Throwable())
        Log.v(className, createLog(msg))
    }

    @JvmStatic
    fun json(msg: String) {
        if (!isDebuggable) {

        } else {
        }
    }

    @JvmStatic
    val isDebuggable: Boolean
        get() = false

}
