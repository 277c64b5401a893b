package quaralix.esaisj.com.app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * Dialog with a transparent window that shows the layout from getLayoutResId and then runs
 * initData.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutResId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initData()
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initData()
}
