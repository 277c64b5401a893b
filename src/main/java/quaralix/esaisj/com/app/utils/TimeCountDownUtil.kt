/*
 * Keeps countdown timers in a map keyed by string, so a caller can re-attach to a countdown that
 * is still running. put either creates and starts a timer for a new key or reuses the existing
 * one. get and isRunning read the map, and remove cancels an unfinished timer before dropping its
 * entry.
 */
package quaralix.esaisj.com.app.utils

import android.text.format.DateUtils
import quaralix.esaisj.com.app.timer.TimeCountDownTimer

object TimeCountDownUtil {

    private val map: MutableMap<String, TimeCountDownTimer> by lazy {
        mutableMapOf()
    }

    /**
     * 开始倒计时
     * @param millisInFuture Long 倒计时总时间 默认60s
     * @param countDownInterval Long 回调间隔 默认1s
     * @param listener Function2<Long, Boolean, Unit>? 倒计时回调
     */
    fun put(
        key: String,
        millisInFuture: Long = DateUtils.SECOND_IN_MILLIS * 60,
        countDownInterval: Long = 1000,
        listener: ((Long, Boolean) -> Unit)? = null
    ) {
        // For an existing key the duration and interval arguments are ignored, and a running timer
        // keeps its remaining time without being reset.
        val timer = map[key]
        if (timer == null) {
            val timerNew = TimeCountDownTimer(millisInFuture, countDownInterval, listener)

            map.put(key, timerNew)

            timerNew.start()
        } else {
            if (timer.isFinished) {
                timer.start()
            }

            // The listener is replaced on every call, even with null, so only the last caller
            // receives ticks.
            timer.setCountDownListener(listener)
        }
    }

    fun get(key: String): TimeCountDownTimer? {
        return map[key]
    }

    fun isRunning(key: String): Boolean {
        val timer = map[key]
        return timer != null && !timer.isFinished
    }

    fun remove(key: String) {
        if (key.isEmpty()) return

        val timer = map[key]

        if (timer != null) {
            if (!timer.isFinished) {
                timer.cancel()
            }

            map.remove(key)
        }
    }
}
