/*
 * Shows a bottom-anchored dialog where the user either taps one preset date tag or picks a year
 * and month on a wheel, then reports the choice through a confirm callback. onCreate binds the
 * layout, then initView builds the tag list and the wheel, and initListener wires the two tabs and
 * the confirm button. The tab bar toggles which of the tag flow or the month wheel is visible, and
 * on confirm that visibility decides what is reported: month mode passes a "yyyy-MM" string first
 * and null second, tag mode passes null first and the selected tag text, or null, second.
 */
package quaralix.esaisj.com.app.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.view.WheelTime
import com.blankj.utilcode.util.TimeUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagView
import java.text.SimpleDateFormat
import java.util.Calendar
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.DialogIncomeTimePickerBinding

class IncomeTimePickerDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogStyle) {
    private lateinit var binding: DialogIncomeTimePickerBinding
    /**
     * Invoked by the dismiss listener set in onCreate, so it runs on every dismissal: cancel,
     * confirm, back press or an outside touch.
     */
    private var onDismissCallback: (() -> Unit?)? = null
    private var onConfirmCallback: ((monthDate: String?, date: String?) -> Unit)? = null
    private lateinit var wheelTime: WheelTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_income_time_picker)
        // The binding must be made after setContentView; the !! throws if the layout has no view
        // with this id.
        var root = findViewById<View>(R.id.root_time_picker)!!
        binding = DataBindingUtil.bind(root)!!
        // initView builds the wheel from window.decorView, so it must run after the content view
        // is set.
        initView()
        initListener()
        setOnDismissListener {
            onDismissCallback?.invoke()
        }
    }

    override fun show() {
        super.show()
        // Window attributes are changed after super.show() so the sheet spans the full width with
        // its height fitted to the content, anchored at the bottom.
        if (null != window) {
            val lp = window!!.attributes//获取对话框当前的参数值
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.attributes = lp
            window!!.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)

        }
    }

    private fun initView() {

        binding.tflChooseDate.adapter =
            object : TagAdapter<String>(arrayListOf("本月", "上月", "本周", "今日")) {
                override fun getView(parent: FlowLayout, position: Int, dateTime: String): View {
                    val tvNavName = LayoutInflater.from(context)
                        .inflate(R.layout.view_choose_date_text, parent, false) as TextView
                    tvNavName.text = dateTime
                    return tvNavName
                }
            }
        // If a tap leaves the tapped tag unchecked, it is clicked again, so tapping the already
        // selected tag does not clear the selection; returning true consumes the event.
        binding.tflChooseDate.setOnTagClickListener { view, position, parent ->
            val tagView = binding.tflChooseDate.getChildAt(position) as TagView
            if (!tagView.isChecked) {
                (binding.tflChooseDate.getChildAt(position) as TagView).performClick()
            }
            true
        }
        // The 100 ms delay lets the flow layout add its tag children before the first tag is
        // preselected; if none exist yet, nothing is selected.
        binding.tflChooseDate.postDelayed({
            if (binding.tflChooseDate.childCount > 0) {
                binding.tflChooseDate.getChildAt(0).performClick()
            }
        }, 100)


        // Only indices 0 and 1 are set to true in this flag array for WheelTime.
        val type = BooleanArray(6)
        for (i in 0..5) {
            type[i] = false
        }
        type[0] = true
        type[1] = true
        val format = WheelTime.dateFormat
        wheelTime = WheelTime(window!!.decorView, type, 17, 18)
        val now = Calendar.getInstance()
        val end = Calendar.getInstance()
        val start = Calendar.getInstance()
        // End keeps today's year, month and day, so the wheel cannot go past the current month.
        end.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE))
        // Calendar months are zero based and lenient, so month 1 with day 0 rolls back to 31
        // January 2016, the earliest selectable date.
        start.set(2016, 1, 0)
        wheelTime.setRangDate(start, end)
        // The wheel opens on today's year and month.
        wheelTime.setPicker(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DATE))
        wheelTime.setCyclic(false)

    }

    private fun initListener() {
        binding.aivCancel.setOnClickListener {
            dismiss()
        }
        binding.llChooseDate.setOnClickListener {
            binding.tvChooseDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.vChooseDate.visibility = View.VISIBLE
            binding.tvInMonth.setTextColor(ContextCompat.getColor(context, R.color.neirong))
            binding.vInMonth.visibility = View.GONE
            binding.tflChooseDate.visibility = View.VISIBLE
            binding.monthPicker.visibility = View.GONE
        }

        binding.llInMonth.setOnClickListener {
            binding.tvInMonth.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.vInMonth.visibility = View.VISIBLE
            binding.tvChooseDate.setTextColor(ContextCompat.getColor(context, R.color.neirong))
            binding.vChooseDate.visibility = View.GONE
            binding.tflChooseDate.visibility = View.GONE
            binding.monthPicker.visibility = View.VISIBLE
        }

        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback, but the views stay intact, so the
            // visibility checks below still read the chosen tab.
            dismiss()
            if (binding.monthPicker.visibility == View.VISIBLE) {
                // The wheel's text is parsed with its own format and reformatted, so a wheel
                // showing March 2021 yields "2021-03".
                val month = TimeUtils.date2String(
                    WheelTime.dateFormat.parse(wheelTime.time),
                    SimpleDateFormat("yyyy-MM")
                )
                onConfirmCallback?.invoke(month, null)
            } else if (binding.tflChooseDate.visibility == View.VISIBLE) {
                var dateTime: String? = null
                if (binding.tflChooseDate.selectedList.size > 0) {
                    // Only the first index in the selected set is used.
                    val pos = binding.tflChooseDate.selectedList.iterator().next()
                    if (pos < binding.tflChooseDate.childCount) {
                        val view = binding.tflChooseDate.getChildAt(pos)
                        if (view is TagView) {
                            // Each TagView wraps the TextView inflated in getView as its first
                            // child, which holds the tag's label.
                            if (view.childCount > 0 && view.getChildAt(0) is TextView) {
                                dateTime = (view.getChildAt(0) as TextView).text.toString()
                            }
                        }
                    }
                }
                // dateTime stays null when no tag is selected or the child view is not the
                // expected shape.
                onConfirmCallback?.invoke(null, dateTime)
            }
        }
    }

    /**
     * The callback is read at dismiss time, so it can be set before or after show().
     */
    fun setOnDismissCallback(callback: () -> Unit?) {
        this.onDismissCallback = callback
    }

    fun setOnConfirmCallback(callback: (monthDate: String?, date: String?) -> Unit) {
        this.onConfirmCallback = callback
    }
}
