/*
 * A non-cancelable loading dialog that shows a rotating icon with text, then switches to a success
 * icon and text and closes after a delay. Instances come only from Builder, and init fills any
 * null text from string resources. onCreate, run by the first show, inflates the views and starts
 * the animation. show restarts the animation after an earlier dismiss has cleared it. The views
 * are lateinit, so dismiss(...) fails if called before the dialog was ever shown.
 */
package quaralix.esaisj.com.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import quaralix.esaisj.com.app.R

class LoadingDialog private constructor(context: Context, private var loadingText: String? = null, private var loadingSuccessText: String? = null) :
    AppCompatDialog(context) {
    private lateinit var ivLoading: AppCompatImageView
    private lateinit var tvLoading: AppCompatTextView
    lateinit var animLoading: Animation

    class Builder(private val context: Context) {
        private var loadingText: String? = null
        private var loadingSuccessText: String? = null

        fun setLoadingText(text: String?): Builder {
            loadingText = text
            return this
        }

        fun setLoadingSuccessText(text: String?): Builder {
            loadingSuccessText = text
            return this
        }

        fun build() = LoadingDialog(context, loadingText, loadingSuccessText)
    }

    init {
        // Texts left null by the Builder fall back to resource defaults here.
        if (loadingText == null) loadingText = context.getString(R.string.worker_loading_dialog_loading_text_submit)
        if (loadingSuccessText == null) loadingSuccessText =
            context.getString(R.string.worker_loading_dialog_loading_success_text_submit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loading)
        val layout = findViewById<RelativeLayout>(R.id.rl_loading_root)
        layout?.isEnabled = false

        ivLoading = findViewById(R.id.iv_loading)!!
        tvLoading = findViewById(R.id.tv_loading)!!

        // The animation is kept in a field so show can restart the same animation later.
        animLoading = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate)
        ivLoading.startAnimation(animLoading)
        tvLoading.text = loadingText
    }

    override fun show() {
        super.show()
        // The first show skips this because onCreate already started the animation. After a
        // dismiss cleared it, the loading icon and text are restored.
        if (ivLoading.animation == null) {
            ivLoading.setImageResource(R.mipmap.icon_loading)
            ivLoading.startAnimation(animLoading)
            tvLoading.text = loadingText
        }
    }

    override fun dismiss() {
        // Even a plain dismiss shows the success state for 1000 ms before closing.
        dismiss(null, 1000)
    }

    fun dismiss(message: String? = null, delay: Long = 1000, block: (() -> Unit)? = null) {
        // A given message replaces loadingSuccessText for all later dismisses too.
        message?.let { loadingSuccessText = message }
        tvLoading.text = loadingSuccessText
        ivLoading.clearAnimation()
        ivLoading.setImageResource(R.mipmap.icon_loading_success)

        // super.dismiss and then block run on the main thread after delay ms, so a delay of 1000
        // closes one second after the success icon appears.
        Handler(Looper.getMainLooper()).postDelayed({
            super.dismiss()
            block?.invoke()
        }, delay)
    }

    // 立即关闭
    fun dismissImmediately() {
        // Closes at once with no success state and no delay.
        super.dismiss()
    }
}
