/*
 * Shows a loading dialog with an optional message, kept as one shared instance in the companion
 * object. showDialog builds the dialog only when none is held, then shows it as non-cancelable if
 * it is not already showing. dismissDialog hides it and drops the reference, so the next
 * showDialog builds a new one. A dialog built from a FragmentActivity follows that activity's
 * lifecycle.
 */
package quaralix.esaisj.com.app.base

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.com.app.R

class CmlLoadingDialog(context: Context) :
    BaseDialog(context),
    LifecycleObserver {

    /**
     * Default text, replaced by whatever instance() assigns, including null.
     */
    private var msg: String? = "加载中..."

    init {
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun initData() {
        init()
    }

    private fun init() {
        val tvMsg = findViewById<TextView>(R.id.tv_base_loading)
        // A null or empty message hides the text view, leaving only the layout's other content.
        if (!msg.isNullOrEmpty()) {
            tvMsg.setHide(false)
            tvMsg.text = msg
        } else tvMsg.setHide(true)
        window?.setDimAmount(0f)
    }

    override fun getLayoutResId() = R.layout.base_dialog_loading

    companion object {

        private var dialog: CmlLoadingDialog? = null

        @JvmStatic
        fun instance(context: Context, msg: String?): CmlLoadingDialog {
            val dialog = CmlLoadingDialog(context)
            dialog.msg = msg
            return dialog
        }

        @JvmStatic
        fun showDialog(context: Context, msg: String?) {
            //当dialog为空时再创建。加锁，保证线程安全
            if (dialog == null) {
                synchronized(
                    CmlLoadingDialog::class.java
                ) {
                    if (dialog == null) {
                        // The message is read only here, so later showDialog calls that find a
                        // held dialog keep its original text.
                        dialog = instance(context, msg)
                    }
                }
            }
            //当dialog不为空，且不是处于显示状态时，才让其显示
            if (dialog != null && !dialog!!.isShowing) {
                dialog?.run {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }

        @JvmStatic
        fun dismissDialog() {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
                dialog = null
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) dismiss()
        // Clears the shared reference only if it still points to this dialog, so a newer dialog
        // from showDialog is not dropped.
        if (dialog === this) dialog = null
    }
}
