/*
 * Wraps Android's CountDownTimer to report the remaining whole seconds to an optional listener on
 * each tick, and a final (0, true) on finish.
 */
package quaralix.esaisj.com.app.timer

import android.os.CountDownTimer

class TimeCountDownTimer(millisInFuture: Long,
                         countDownInterval: Long,
                         private var listener: ((Long, Boolean) -> Unit)? = null
) :
        CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Set only by onFinish, so it stays false after cancel and nothing here resets it.
     */
    var isFinished: Boolean = false

    /**
     * @param block: 块中携带两个参数，分别为：剩余秒数，倒计时是否结束
     */
    fun setCountDownListener(block: ((Long, Boolean) -> Unit)?) {
        this.listener = block
    }

    override fun onFinish() {
        isFinished = true
        listener?.invoke(0, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms left reports 59.
        val seconds = millisUntilFinished / 1000
        listener?.invoke(seconds, false)
    }
}
