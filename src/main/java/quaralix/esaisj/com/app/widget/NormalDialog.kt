/*
 * Shows a modal two-button message dialog whose text, button labels and content gravity are stored
 * in fields by the `instance` factories and applied to the layout only in `onCreate`, so they must
 * be set before the dialog is shown. An empty left label hides the left button together with the
 * centre divider, leaving one button. Either button reports to the optional listener and then
 * dismisses the dialog.
 */
package quaralix.esaisj.com.app.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.com.app.R

class NormalDialog(context: Context,themeResId:Int): Dialog(context, themeResId) {

    private var titleStr:String?=null
    private var contentStr:String?=null
    private var leftStr:String?=null
    private var rightStr:String?=null
    /**
     * Receives the clicked view and a flag; its Boolean result is never read, so returning false
     * does not keep the dialog open.
     */
    private var listener:((view: View, isConfirm: Boolean) -> Boolean)? = null
    /**
     * Only the third factory changes this; the other paths keep the content centred.
     */
    private var contentGravity:Int=Gravity.CENTER

    companion object {
        @JvmStatic
        fun instance(context: Context,
                     titleStr:String?,
                     contentStr:String?,
                     leftStr:String? = "取消",
                     rightStr:String? = "确定"
        ):NormalDialog{
            return NormalDialog(context,R.style.HalfTransparentDialog).apply {
                this.titleStr = titleStr
                this.contentStr = contentStr
                this.leftStr = leftStr
                this.rightStr = rightStr
            }

        }


        @JvmStatic
        fun instance(context: Context,
                     titleStr:String?,
                     contentStr:String?,
                     rightStr:String? = "确定"
        ):NormalDialog{
            // leftStr stays null here, so onCreate hides the left button and the divider, giving a
            // single-button dialog.
            return NormalDialog(context,R.style.HalfTransparentDialog).apply {
                this.titleStr = titleStr
                this.contentStr = contentStr
                this.rightStr = rightStr
            }

        }


        @JvmStatic
        fun instance(context: Context,
                     titleStr:String?,
                     contentStr:String?,
                     rightStr:String? = "确定",
                     gravity:Int = Gravity.CENTER
        ):NormalDialog{
            return NormalDialog(context,R.style.HalfTransparentDialog).apply {
                this.titleStr = titleStr
                this.contentStr = contentStr
                this.rightStr = rightStr
                // Applied only to the content text, and only when contentStr is non-empty.
                this.contentGravity = gravity
            }

        }

    }

    /**
     * The listener is read when a button is clicked, so it can be set after show(); returning this
     * allows chaining after a factory call.
     */
    fun setOnButtonClickListener(listener: (view: View, isConfirm: Boolean) -> Boolean):NormalDialog{
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is adjusted after setContentView; the transparent background lets the
        // layout's own background show, and the width fills the screen.
        setContentView(R.layout.dialog_normal)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Back press and outside touches cannot close the dialog, so the buttons are the only way
        // out.
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvLeft = findViewById<TextView>(R.id.tv_left)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val viewCenterLine = findViewById<View>(R.id.view_center_line)

        //设置内容
        if (!StringUtils.isEmpty(contentStr)){
            tvContent.text =  contentStr
            tvContent.gravity = contentGravity
        }
        //左边
        if (!StringUtils.isEmpty(leftStr)){
            tvLeft.text = leftStr
            tvLeft.setHide(false)
            viewCenterLine.setHide(false)
        }else{
            tvLeft.setHide(true)
            viewCenterLine.setHide(true)
        }
        //右边
        if (!StringUtils.isEmpty(rightStr)){
            tvRight.text = rightStr
        }
        //标题
        if (TextUtils.isEmpty(titleStr)){
            tvTitle.setHide(true)
        }else{
            tvTitle.text = titleStr
            tvTitle.setHide(false)
        }

        // The left button passes true and the right passes false; dismiss() runs even when no
        // listener is set.
        tvLeft.setOnClickListener {
            listener?.invoke(it, true)
            dismiss()
        }
        tvRight.setOnClickListener {
            listener?.invoke(it, false)
            dismiss()
        }

    }
}
