/*
 * Shows a bottom sheet of text options with a cancel button. Picking a row passes its index to
 * selectedCallback and dismisses the sheet. open keeps one shared instance and dismisses a showing
 * one before building the next.
 */
package quaralix.esaisj.com.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.DialogNewBottomSheetBinding

class NewBottomSheetDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogStyle) {
    private lateinit var binding: DialogNewBottomSheetBinding
    var list: ArrayList<String>? = null

    var selectedCallback: ((Int) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates into the window's content view and attaches the binding there. This runs when
        // show() first creates the dialog, so list must already be set.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_new_bottom_sheet,
            window!!.decorView.findViewById(android.R.id.content),
            true
        )
        initView()
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        val adapter = NewBottomSheetAdapter()
        binding.rv.adapter = adapter

        // A null or empty list leaves the adapter without data.
        if (list!=null && list!!.isNotEmpty()){
            adapter.setNewData(list)
        }
        adapter.setOnItemClickListener { _, _, position ->
            selectedCallback?.invoke(position)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        // Each dismissal, whether by pick, cancel or outside touch, clears the shared reference.
        setOnDismissListener {
            instance = null
        }
    }

    override fun show() {
        // Window attributes are set after show() so they apply to the created window: full width,
        // content height, pinned to the bottom.
        super.show()
        window?.run {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }

    companion object {
        private var instance: NewBottomSheetDialog? = null
        @JvmStatic
        fun open(context: Context, list: ArrayList<String>, callback: (Int) -> Unit) {
            if (instance != null && instance!!.isShowing) instance?.dismiss()
            instance = NewBottomSheetDialog(context).also {
                it.list = list
                it.selectedCallback = callback
                it.show()
            }
        }

        @JvmStatic
        fun openCameraOrExternalStorage(context: Context, callback: (Boolean) -> Unit) {
            val list = ArrayList<String>()
            list.add("拍照")
            list.add("从相册上传")

            // Row 0 maps to true and row 1 to false. For example, tapping the second row calls
            // callback(false), and cancelling calls nothing.
            open(context, list) {
                callback.invoke(it == 0)
            }
        }
    }
}
