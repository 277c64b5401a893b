/*
 * Provides the screen for adding or editing one common order mark; the list screen opens it with
 * "isEdit" and, when editing, the item as the "data" extra. In edit mode the text box is filled
 * from that item and the delete button is shown; in add mode the title changes and delete is
 * hidden. Save sends the trimmed text, plus the item id when editing. Delete asks for confirmation
 * first and then sends the id as a JSON body. Both requests show a loading dialog, close the
 * screen when the response code is "0", and otherwise show the server message.
 */
package quaralix.esaisj.com.app.module.fragment.me.mark

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.OrderMarkListBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.databinding.ActOrderMarkEditBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils
import per.goweii.actionbarex.common.ActionBarCommon

class OrderMarkEditAct : BaseActivity<ActOrderMarkEditBinding>(R.layout.act_order_mark_edit) {
    /**
     * Set only from the intent in initView; decides whether the item id is added to the save and
     * delete requests.
     */
    var isEdit = false
    /**
     * Assigned only in edit mode when the "data" extra is present, so it must be set before save
     * runs with isEdit true or before delete runs; reading it unassigned throws.
     */
    lateinit var data: OrderMarkListBean.PayloadDTO.ElementListDTO
    override fun initView() {
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Updates the character counter after every change, for example 37 characters
                // shows "37/100".
                findViewById<TextView>(R.id.tv_count).text = s.length.toString()+"/100"
            }
        })
        if (intent.getBooleanExtra("isEdit", false)) {
            isEdit = true
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            // Reads the extra twice, once for the null check and once for the cast to the list
            // item type.
            if (intent.getSerializableExtra("data") != null) {
                data = intent.getSerializableExtra("data") as OrderMarkListBean.PayloadDTO.ElementListDTO
                findViewById<EditText>(R.id.et_content).setText(data.labelInfo.labelContent)
            }

        } else {
            findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "新增常用标记"
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // The text is trimmed before the check, so input made only of spaces is rejected the
            // same way as empty input.
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_content).text.toString().trim())) {
                ToastUtils.show("标记内容不能为空")
                return@setOnClickListener
            }
            saveMerchantCommonOrderLabel()
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            TipDialog.with(this).title("您确定要删除这个常用标记吗?").titleSize(resources.getDimension(R.dimen.text_content))
                .message("删除后，历史订单中选用的标记仍然保留").noText("取消")
                .yesText("确定删除")
                .onYes {
                    // Passes the item taken from the intent; the delete button is visible only in
                    // edit mode, so this runs only there.
                    deleteMerchantCommonOrderLabel(data)
                }
                .show()
        }
    }

    private fun deleteMerchantCommonOrderLabel(data: OrderMarkListBean.PayloadDTO.ElementListDTO) {
        showLoadingDialog()
        val map = hashMapOf<String, Any>()
        // The id goes into the body only in edit mode.
        if (isEdit) {
            map["id"]=data.id
        }
        // The map is converted to a JSON request body here, while the save call passes its map
        // directly to the service.
        RetrofitUtils.create(IAccountApiService::class.java)
            .deleteMerchantCommonOrderLabel(
                RetrofitUtils.convertParams(
                    map,
                    "application/json;charset=utf-8".toMediaTypeOrNull()))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // The response code is compared as the string "0".
                    if (it.code.equals("0")) {
                        ToastUtils.show("已删除")
                        // Closing the screen resumes the list screen, whose onResume reloads page
                        // 1 and so shows the removal.
                        finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    // onSuccess does not dismiss the loading dialog itself; it is closed here or
                    // in onError.
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    private fun saveMerchantCommonOrderLabel() {
        showLoadingDialog()
        // In add mode the map holds only labelContent, so no id is sent.
        val map = hashMapOf<String, String>()
        map["labelContent"] = findViewById<EditText>(R.id.et_content).text.toString().trim()
        if (isEdit) {
            map["id"]=data.id
        }
        RetrofitUtils.create(IAccountApiService::class.java)
            .saveMerchantCommonOrderLabel(map)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(it: BaseBean) {
                    if (it.code.equals("0")) {
                        ToastUtils.show("已保存")
                       // After a successful save the list screen's onResume reloads from page 1.
                       finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    override fun initData() {

    }
}
