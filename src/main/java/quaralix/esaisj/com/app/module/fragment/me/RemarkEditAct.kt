/*
 * Creates, edits or deletes a note template made of a name and up to 400 characters of content.
 * The isEdit intent extra picks the mode: edit mode shows the delete button and the top info row,
 * while new mode hides them and retitles the bar. When a data extra is present, it fills the
 * fields and is kept in data, whose id updateNoteTemplate and delNoteTemplateByID send. Saving
 * checks the trimmed fields before calling add or update, and each request closes the screen only
 * when the server reports success.
 */
package quaralix.esaisj.com.app.module.fragment.me

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.util.HashMap
import kotlinx.android.synthetic.main.act_remark_edit.*
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.RemarkListBean
import quaralix.esaisj.com.app.databinding.ActRemarkEditBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class RemarkEditAct : BaseActivity<ActRemarkEditBinding>(R.layout.act_remark_edit) {
    /**
     * Set only in initView when the data extra exists; update and delete read data.id, so both
     * depend on the caller passing that extra.
     */
    lateinit var data: RemarkListBean.PayloadDTO.ItemsDTO
    var isEdit = false
    override fun initView() {
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows the raw length, spaces included, while the save check uses the
                // trimmed length: for "  ab " the counter reads 5/400 but the check sees 2.
                tv_count.text = s.length.toString()+"/400"
            }
        })
        isEdit = intent.getBooleanExtra("isEdit",false)
        if (isEdit) {//编辑
            tv_delete.visibility = View.VISIBLE
            rl_top.visibility = View.VISIBLE
        }else{//新增
            abc.titleTextView.text = "新增备注模板"
            tv_delete.visibility = View.GONE
            rl_top.visibility = View.GONE
        }
        if (intent.getSerializableExtra("data") != null){
            val serializableExtra = intent.getSerializableExtra("data")
            data = serializableExtra as RemarkListBean.PayloadDTO.ItemsDTO
            // Each field is filled only when its value is non-empty, so blank values leave the
            // layout's own text in place.
            if (TextUtil.textNotEmpty(data.templateName)){
                et_name.setText(data.templateName)
            }
            if (TextUtil.textNotEmpty(data.addPeople)){
                tv_people.text = "添加人："+data.addPeople
            }
            if (TextUtil.textNotEmpty(data.time)){
                tv_time.text = data.time
            }
            if (TextUtil.textNotEmpty(data.templateContent)){
                et_content.setText(data.templateContent)
            }
        }
        tv_save.setOnClickListener {
            // Both trimmed fields must be non-empty, and input made only of spaces counts as
            // empty; in that case only the notice dialog opens, with an empty yes action, and
            // nothing is sent.
            if (!TextUtil.textNotEmpty(et_name.text.toString().trim()) || !TextUtil.textNotEmpty(et_content.text.toString().trim())){
                TipDialog.with(this)
                    .message("模板名称和内容都必须填写")
                    .yesText("确定")
                    .singleYesBtn()
                    .onYes {  }
                    .show()
                return@setOnClickListener
            }
            // This runs after the empty check, so the content tested here is known to be
            // non-empty; 401 trimmed characters are rejected and 400 pass.
            if (et_content.text.toString().trim().length > 400){
                ToastUtils.show("服务备注不能超过400个字")
                return@setOnClickListener
            }
            if (isEdit){
                updateNoteTemplate()
            }else{
                addNoteTemplate()
            }
        }
        // Deletion waits for confirmation in a non-cancelable dialog; only the yes button starts
        // delNoteTemplateByID.
        tv_delete.setOnClickListener {
            TipDialog.with(this)
                .title("您确定删除这个备注模板吗？")
                .message("删除后，历史订单中的备注仍然保留")
                .yesText("确定删除")
                .noText("取消")
                .cancelable(false)
                .onYes { delNoteTemplateByID() }
                .show()
        }
    }

    private fun addNoteTemplate() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java).addNoteTemplate(et_name.text.toString().trim(),et_content.text.toString().trim())
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(it: BaseBean) {
                    // Add and update judge success by code "0", while delete judges it by a true
                    // payload; on success, finish() leaves this screen.
                    if (it.code.equals("0")){
                        ToastUtils.show("保存成功")
                        finish()
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }

                // The dialog is closed here or in onComplete, whichever ends the request.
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

    private fun updateNoteTemplate() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java).updateNoteTemplate(data.id,et_name.text.toString().trim(),et_content.text.toString().trim())
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    if (it.code.equals("0")){
                        ToastUtils.show("修改成功")
                        finish()
                    }else{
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

    private fun delNoteTemplateByID() {
        showLoadingDialog()
        // The id is sent in a map under the key "id", whereas updateNoteTemplate passes it as a
        // plain argument.
        val map = HashMap<String,String>()
        map["id"] = data.id
        RetrofitUtils.create(IAccountApiService::class.java).delNoteTemplateByID(map)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // A null or false payload counts as failure, so msg is shown and the screen
                    // stays open.
                    if (it.payload!= null && it.payload){
                        ToastUtils.show("删除成功")
                        finish()
                    }else{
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


    /**
     * Nothing is loaded here, since all initial content comes from the intent in initView.
     */
    override fun initData() {

    }

}
