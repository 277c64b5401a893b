/*
 * Drives a form for filing, or reloading and resubmitting, an after-sale compensation claim: three
 * evidence image grids, one damage video, one complaint recording, a reason, an explanation, an
 * amount, a payout method and contacts. Pickers return through onActivityResult by request code.
 * The video and the recording are checked and uploaded to object storage at once, while images
 * stay local until submit. Submit validates the form, then uploads the three image groups through
 * the presenter in order, with uploadImage1/2/3 moving the chain on until postClaimApply runs. A
 * claimApplyId extra makes getClaimApplyInfo refill the form first.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.Dialogv3Util
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.MoneyEditText
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.GridImagecanpingshunhuaiAdapter
import quaralix.esaisj.com.app.adapter.GridImagekehuliaotianiAdapter
import quaralix.esaisj.com.app.adapter.GridImagekehutousuAdapter
import quaralix.esaisj.com.app.bean.AddClaimApply
import quaralix.esaisj.com.app.bean.ClaimApplyInfo
import quaralix.esaisj.com.app.bean.GetClaimApplyReasons
import quaralix.esaisj.com.app.bean.GoodsImg
import quaralix.esaisj.com.app.bean.OssPostObjectBean
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog
import quaralix.esaisj.com.app.http.UploadFileRequestBody
import quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity
import quaralix.esaisj.com.app.module.activity.record.RecordLocalListActivity
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.xuanzhewuliugongshi.XuzhewuliugongshiActivity
import quaralix.esaisj.com.app.router.Kehugoumai
import quaralix.esaisj.com.app.router.Kehutousu
import quaralix.esaisj.com.app.router.Sangpinshunhuai
import quaralix.esaisj.com.app.router.VideoRouter
import quaralix.esaisj.com.app.router.Wuliugongsi
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.utils.VideoUtils
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil
import per.goweii.actionbarex.common.ActionBarCommon
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.UUID

/**
 * Implements the presenter's view plus the Router callback interfaces for deleting grid images and
 * receiving a bank choice. Those callbacks reach this instance only between the Router
 * registration in initView and the unregistration in onDestroy.
 */
class ShouhoupeichangshenqingActivity : BaseActivity<ShouhoupeichangshenqingPresenter?>(),
    Kehugoumai,
    Kehutousu,
    Sangpinshunhuai,
    ShouhoupeichangshenqingView,
    Wuliugongsi,
    VideoRouter {
    /**
     * 被选中图片的数量
     */
    var count_kehugoumai = 0
    /**
     * Each count tracks how many images its grid holds. It rises in onActivityResult and falls in
     * the matching delete callback. The add-picture listeners cap the picker at 9 minus the count,
     * so 4 images already held leave 5 selectable.
     */
    var count_kehutousu = 0
    var count_shunhuai = 0

    /**
     * 图片选择适配器
     */
    private var gridImagecanpingshunhuaiAdapter: GridImagecanpingshunhuaiAdapter? = null
    private var gridImagekehuliaotianiAdapter: GridImagekehuliaotianiAdapter? = null
    private var gridImagekehutousuAdapter: GridImagekehutousuAdapter? = null
    private var context: Context? = null

    /**
     * Each selectList_ field holds only the latest picker batch, or the server images during a
     * reload. The matching selectList2_ list holds every image its grid shows, and submit counts
     * and uploads from that list.
     */
    private var selectList_shunhuai: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_shunhuai: MutableList<LocalMedia> = ArrayList()

    private var selectList_kehutousu: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_kehutousu: MutableList<LocalMedia> = ArrayList()

    private var selectList_kehugoumai: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_kehugoumai: MutableList<LocalMedia> = ArrayList()

    /**
     * These three lists are filled during submit, either from paths that are already remote or
     * from presenter upload callbacks. Submit moves to the next stage only when a list's size
     * equals its selection's size. They are cleared on error, on a failed claim and on image
     * removal, so the next submit rebuilds them.
     */
    private val DamageImgs: MutableList<String> = ArrayList() // 产品损坏凭证
    private val ComplaintImgs: MutableList<String> = ArrayList() // 客户投诉聊天凭证
    private val BuyImgs: MutableList<String> = ArrayList() // 客户购买记录截图

    /**
     * isCheck holds the Chinese label of the chosen payout method and stays empty until
     * selectCollectionMethod runs; submit refuses to continue while it is empty. Account, Name,
     * bankName and branchName are copied from the form only when submit passes validation.
     */
    private var isCheck: String = ""
    private var Account: String = ""
    private var Name: String = ""
    private var bankName: String? = null
    private var branchName: String? = null
    /**
     * Rebuilt from scratch each time the reasons arrive. A bottom-sheet index maps straight into
     * it.
     */
    private var reasonsList: MutableList<String> = ArrayList()

    /**
     * Stays 0 until a method is chosen and is always set together with isCheck. This value is what
     * postClaimApply sends.
     */
    private var PaymentAccountType = 0

    override fun initPresenter(): ShouhoupeichangshenqingPresenter? {
        return ShouhoupeichangshenqingPresenter()
    }

    /**
     * Wires the three image grids, the header texts, the amount cap, the Chinese-only name filters
     * and every click handler for the video and recording slots. When a claimApplyId extra exists,
     * it then asks the presenter to load that claim for getClaimApplyInfo.
     */
    override fun initView() {
        context = this
        // Registration lets Router deliver the delete and bank callbacks to this activity. It is
        // undone in onDestroy.
        Router.instance().register(this)
        //init layout manager
        val manager = FullyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        val manager1 = FullyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        val manager2 = FullyGridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerChanpinshunhuai).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerGoumaijilv).layoutManager = manager1
        findViewById<RecyclerView>(R.id.recyclerLiaotianjilv).layoutManager = manager2

        gridImagecanpingshunhuaiAdapter =
            GridImagecanpingshunhuaiAdapter(context, onAddPicClickSunhuaiListener)
        gridImagekehutousuAdapter =
            GridImagekehutousuAdapter(context, onAddPicClickKehutousuListener)
        gridImagekehuliaotianiAdapter =
            GridImagekehuliaotianiAdapter(context, onAddPicClickKehuliaotianListener)
        // Matches the picker limit of 9 minus the count used by the add-picture listeners.
        gridImagecanpingshunhuaiAdapter!!.selectMax = 9
        gridImagekehutousuAdapter!!.selectMax = 9
        gridImagekehuliaotianiAdapter!!.selectMax = 9

        // The purchase-record grid, recyclerGoumaijilv, shows gridImagekehuliaotianiAdapter, which
        // request code 3 and the kehugoumai lists feed. recyclerLiaotianjilv shows the complaint
        // adapter, which request code 2 feeds.
        findViewById<RecyclerView>(R.id.recyclerChanpinshunhuai).adapter = gridImagecanpingshunhuaiAdapter
        findViewById<RecyclerView>(R.id.recyclerGoumaijilv).adapter = gridImagekehuliaotianiAdapter
        findViewById<RecyclerView>(R.id.recyclerLiaotianjilv).adapter = gridImagekehutousuAdapter

        Dialogv3Util.init()
        val textView_slfk = findViewById<MoneyEditText>(R.id.bindPeichangjiner)
        // Limits the compensation amount field to 200000 and places the cursor after any text
        // already in it.
        textView_slfk.setMax(200000.0)
        textView_slfk.setSelection(textView_slfk.getText().length)
        //客户投诉聊天记录
        val tv_tousutishi = findViewById<TextView>(R.id.tv_tousutishi)
        // Each header is a title run at size 40 followed by a hint run at size 35 in the same
        // colour. The video and recording hints state the same 5-minute and size limits that
        // onActivityResult enforces.
        tv_tousutishi.let {
            SpanUtils.with(it)
                .append("客户投诉聊天记录").setFontSize(40).setForegroundColor(
                    resources
                        .getColor(R.color.neirong)
                )
                .append("（证明师傅存在的问题和客户的不满）").setFontSize(35).setForegroundColor(
                    resources
                        .getColor(R.color.neirong)
                ).create()
        }
        //客户购买记录
        val tv_goumaitishi = findViewById<TextView>(R.id.tv_goumaitishi)
        tv_goumaitishi.let {
            SpanUtils.with(it)
                .append("客户的购买记录").setFontSize(40).setForegroundColor(
                    resources
                        .getColor(R.color.neirong)
                )
                .append("（客户在您店购买订单的截图+实际付款金额明细截图）").setFontSize(35).setForegroundColor(
                    resources
                        .getColor(R.color.neirong)
                ).create()
        }
        //产品损坏现场
        val tv_sunhuaishi = findViewById<TextView>(R.id.tv_sunhuaishi)
        tv_sunhuaishi.let {
            SpanUtils.with(it).append("产品损坏现场").setFontSize(40).setForegroundColor(
                resources
                    .getColor(R.color.neirong)
            )
                .append("（越清晰越好）").setFontSize(35).setForegroundColor(
                    resources.getColor(
                        R.color.neirong
                    )
                ).create()
        }
        //商品破损视频
        val tv_posunshipin = findViewById<TextView>(R.id.tv_posunshipin)
        tv_posunshipin.let {
            SpanUtils.with(it).append("商品破损视频").setFontSize(40).setForegroundColor(
                resources
                    .getColor(R.color.neirong)
            )
                .append("(视频时长不超过5分钟，大小不超过100M)").setFontSize(35)
                .setForegroundColor(resources.getColor(R.color.neirong)).create()
        }
        //投诉录音文件
        val tv_tousuluyin = findViewById<TextView>(R.id.tv_tousuluyin)
        tv_tousuluyin.let {
            SpanUtils.with(it).append("投诉录音文件").setFontSize(40).setForegroundColor(
                resources
                    .getColor(R.color.neirong)
            )
                .append("(录音时长不超过5分钟，大小不超过10M)").setFontSize(35)
                .setForegroundColor(resources.getColor(R.color.neirong)).create()
        }
        // Only a non-blank claimApplyId switches to edit mode. A new claim starts empty, and
        // showSuccessDialog checks the same extra to decide where to go afterwards.
        if (!StringUtils.isTrimEmpty(intent.getStringExtra("claimApplyId"))) {
            //数据回显
            presenter!!.getClaimApplyInfo(intent.getStringExtra("claimApplyId"))
        }
        // Applied to the Alipay name field and the bank account holder field.
        setChineseOnlyInputFilter(findViewById(R.id.bindZhifubaoshoukuanmingcheng))
        setChineseOnlyInputFilter((findViewById(R.id.bindShoukuanmingcheng)))
        // Opens the guide in information-only mode: it shows a close button and has no confirm
        // action.
        findViewById<LinearLayout>(R.id.ll_leading).setOnClickListener {
            showLeadDialog(true)
        }
        findViewById<RelativeLayout>(R.id.rl_wait_audio).setOnClickListener {
            // The preference under key "2" becomes "1" only when the user ticks the toggle in the
            // guide and then confirms. After that, tapping the empty recording slot skips the
            // guide and goes straight to the recording list.
            if (PreferencesHelper.getString(context, "2") == "1") {
                jump2RecordListActivity()
            } else {
                showLeadDialog(false)

            }
        }
        findViewById<RelativeLayout>(R.id.rl_wait).setOnClickListener {
            // The picker result returns with request code 101, which sends the chosen video
            // through the format, length and size checks in onActivityResult. Only the callback
            // that runs after permission is granted opens the picker.
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(this, false) {
                // 全部权限通过后，去相册获取
                PictureSelectorUtils.mPictureSelectorVideo(context, 101, 1, mutableListOf())
            }
        }

        findViewById<LinearLayout>(R.id.ll_del).setOnClickListener {
            CommonDialog.Builder(this)
                .setContent("确定删除该视频吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        // Deleting only swaps the slot back to its empty state and clears
                        // resultVideoBackUrl. The stored object is left as it is, and
                        // postClaimApply then sends an empty video URL.
                        findViewById<RelativeLayout>(R.id.rl_check).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.rl_wait).setVisibility(View.VISIBLE)
                        resultVideoBackUrl = ""
                    }

                    override fun leftClick() {
                    }
                })
                .create().show()
        }

        findViewById<ActionBarCommon>(R.id.abc).setOnLeftIconClickListener {
            // Leaving while either upload is running asks for confirmation first; otherwise the
            // screen closes at once.
            if (isVideoUploading || isAudioUploading) {
                showCancelDialog()
            } else {
                finish()
            }
        }

        findViewById<LinearLayout>(R.id.ll_del_audio).setOnClickListener {
            CommonDialog.Builder(this)
                .setContent("确定删除该录音吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        findViewById<RelativeLayout>(R.id.rl_check_audio).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.rl_wait_audio).setVisibility(View.VISIBLE)
                        resultAudioBackUrl = ""
                    }

                    override fun leftClick() {
                    }
                })
                .create().show()
        }

        this.findViewById<ImageView>(R.id.img_video).setOnClickListener {
            if (TextUtil.textNotEmpty(resultVideoBackUrl)) {
                // For a link that VideoUtils recognises, a resolved player URL is preferred. If
                // resolution returns empty text, the stored URL is played as it is. Nothing
                // happens while no video has been uploaded or loaded.
                if (VideoUtils.isQQVideo(resultVideoBackUrl)) {
                    if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(resultVideoBackUrl))) {
                        JZVideoActivity.startActivity(this, VideoUtils.getVideoPlayerUrl(resultVideoBackUrl))
                    } else {
                        JZVideoActivity.startActivity(this, resultVideoBackUrl)
                    }
                } else {
                    JZVideoActivity.startActivity(this, resultVideoBackUrl)
                }
            }
        }

        this.findViewById<ImageView>(R.id.img_audio).setOnClickListener {
            // PlayAudioActivity receives the remote URL of the recording, not a local file.
            // Nothing happens while no recording is set.
            if (TextUtil.textNotEmpty(resultAudioBackUrl)) {
                val intent = Intent(this, PlayAudioActivity::class.java)
                intent.putExtra(PlayAudioActivity.KEY_INTENT_PATH, resultAudioBackUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * Applies the same guard as the action bar back icon, so the system back action cannot drop a
     * running upload without asking.
     */
    override fun onBackPressedSupport() {
        if (isVideoUploading || isAudioUploading) {
            showCancelDialog()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * When both uploads are running, only the video message is shown. Confirming finishes the
     * activity without waiting for the upload, and cancelling leaves the upload running.
     */
    private fun showCancelDialog(){
        if (isVideoUploading) {
            CommonDialog.Builder(this)
                .setContent("视频正在上传，您确定要取消吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        finish()
                    }

                    override fun leftClick() {

                    }
                })
                .create().show()
        } else if (isAudioUploading) {
            CommonDialog.Builder(this)
                .setContent("录音正在上传，您确定要取消吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        finish()
                    }

                    override fun leftClick() {

                    }
                })
                .create().show()
        }
    }

    /**
     * Two modes. With isShowClose set, only the close button shows. Otherwise the confirm button
     * shows, plus the remember toggle unless the preference is already stored. The dialog cannot
     * be cancelled, so it closes only through close or confirm.
     */
    private fun showLeadDialog(isShowClose: Boolean) {
        val view = View.inflate(getActivity(), R.layout.dialog_lead_upload_record, null)
        CustomDialog.show(context as AppCompatActivity?, view,object: CustomDialog.OnBindView {
            override fun onBind(dialog: CustomDialog, v: View) {
                val ll_already_know = v.findViewById<LinearLayout>(R.id.ll_already_know)
                val iv_know = v.findViewById<ImageView>(R.id.iv_know)
                val ll_confirm = v.findViewById<LinearLayout>(R.id.ll_confirm)
                val iv_close = v.findViewById<ImageView>(R.id.iv_close)

                // Local to this dialog, so the toggle starts unticked each time the guide is
                // shown.
                var isSelected = false
                if (isShowClose) {
                    iv_close.visibility = View.VISIBLE
                    ll_confirm.visibility = View.GONE
                    ll_already_know.visibility = View.GONE
                } else {
                    iv_close.visibility = View.INVISIBLE
                    ll_confirm.visibility = View.VISIBLE
                }
                // Keeps the text label beside the close icon in step with the icon's visibility in
                // both modes.
                v.findViewById<View>(R.id.tv_close_x).visibility = iv_close.visibility

                // Once the preference is set, the toggle never appears again. In close mode it
                // stays hidden whatever the preference holds.
                if (PreferencesHelper.getString(context, "2") == "1") {
                    ll_already_know.visibility = View.GONE
                } else if (!isShowClose) {
                    ll_already_know.visibility = View.VISIBLE
                }

                iv_close.setOnClickListener {
                    dialog.doDismiss()
                }

                ll_already_know.setOnClickListener {
                    isSelected = !isSelected
                    if (isSelected) {
                        iv_know.setBackgroundResource(R.drawable.dagou_cheng)
                    } else {
                        iv_know.setBackgroundResource(R.drawable.dagou)
                    }
                }

                // Dismisses first, stores the preference only if the toggle is ticked, and then
                // continues to the recording list whether or not it was ticked.
                ll_confirm.setOnClickListener {
                    dialog.doDismiss()
                    if (isSelected) {
                        PreferencesHelper.putString(this@ShouhoupeichangshenqingActivity, "2", "1")
                    }
                    jump2RecordListActivity()
                }
            }
        }).setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    /**
     * The recording list opens only after read-storage permission is granted. Its result arrives
     * in onActivityResult under request code 102.
     */
    private fun jump2RecordListActivity() {
        PermissionRequestUtil.requestReadStoragePermission(this) {
            val intent = Intent(this@ShouhoupeichangshenqingActivity, RecordLocalListActivity::class.java)
            startActivityForResult(intent, 102)
        }
    }

    /**
     * The new filter array replaces every filter the field had before.
     */
    private fun setChineseOnlyInputFilter(editText: EditText) {
        // 只允许输入汉字
        val inputFilter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Checks every inserted character. One character outside U+4E00–U+9FA5 rejects the
                // whole insertion by returning "", so pasting "张3" inserts nothing. Returning null
                // keeps the input unchanged. Deletions pass through because start equals end.
                for (i in start until end) {
                    if (source[i] !in '\u4e00'..'\u9fa5') {
                        return ""
                    }
                }
                return null
            }
        }
        editText.filters = arrayOf(inputFilter)
    }

    /**
     * activity返回时处理选择的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1, 2 and 3 come from the damage, complaint and purchase add-picture
        // listeners. Code 101 comes from the empty video slot and code 102 from the recording
        // list.
        when (requestCode) {
            1 -> {
                // Each image case appends the new batch to its grid's full list and raises its
                // count by the batch size. A cancelled or empty pick changes nothing. With 2
                // images held and 3 picked, the list and the count both become 5.
                selectList_shunhuai = PictureSelectorUtils.forResult(
                    this,
                    resultCode, data
                )
                val size1 = selectList_shunhuai?.size ?: 0
                if (size1 > 0) {
                    count_shunhuai += size1
                    selectList2_shunhuai.addAll((selectList_shunhuai as MutableList<LocalMedia>))
                    gridImagecanpingshunhuaiAdapter!!.setList(selectList2_shunhuai)
                    gridImagecanpingshunhuaiAdapter!!.notifyDataSetChanged()
                }
            }

            2 -> {
                selectList_kehutousu = PictureSelectorUtils.forResult(
                    this,
                    resultCode, data
                )
                val size2 = selectList_kehutousu?.size ?: 0
                if (size2 > 0) {
                    count_kehutousu += size2
                    selectList2_kehutousu.addAll((selectList_kehutousu as MutableList<LocalMedia>))
                    gridImagekehutousuAdapter!!.setList(selectList2_kehutousu)
                    gridImagekehutousuAdapter!!.notifyDataSetChanged()
                }
            }

            3 -> {
                selectList_kehugoumai = PictureSelectorUtils.forResult(
                    this,
                    resultCode, data
                )
                val size3 = selectList_kehugoumai?.size ?: 0
                if (size3 > 0) {
                    count_kehugoumai += size3
                    selectList2_kehugoumai.addAll((selectList_kehugoumai as MutableList<LocalMedia>))
                    gridImagekehuliaotianiAdapter!!.setList(selectList2_kehugoumai)
                    gridImagekehuliaotianiAdapter!!.notifyDataSetChanged()
                }
            }

            101 -> {
                val list: List<LocalMedia>? =
                    PictureSelectorUtils.forResult(context, resultCode, data)
                if (list != null) {
                    // Only the first picked item is checked and uploaded, using its real path on
                    // disk.
                    val file = File(list[0].realPath)
                    val length: Long = file.length()
                    // A path with no dot gives a null extension and skips this check. Any other
                    // extension must be exactly "mp4".
                    if (getFileExtensionFromUrl(file.path) != null && getFileExtensionFromUrl(file.path) != "mp4") {
                        CommonDialog.Builder(context)
                            .setContent("视频文件格式不支持")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }
                    // Duration is checked before size, so only one message ever shows. The 300
                    // limit matches the 5-minute text. Size goes through longToMB with a strict >
                    // 100, so a file of exactly 104857600 bytes (100.0) passes.
                    if (VideoUtils.getVideoDuration(list[0].realPath) > 300) {
                        CommonDialog.Builder(context)
                            .setContent("视频时长已超过5分钟，\n请剪辑后重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                    } else if (longToMB(length) > 100) {
                        CommonDialog.Builder(context)
                            .setContent("视频文件大小不能超过100M")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                    } else {
                        // Passing every check starts the credential request; the upload itself
                        // follows in uploadVideoNet.
                        getOssPostObject(list)
                    }
                }
            }
            102 -> {
                // The record list returns a File as the serializable "data" extra. A missing
                // extra, for example after backing out, does nothing.
                if (data?.getSerializableExtra("data") != null) {
                    val audioFile = data.getSerializableExtra("data") as File
                    val length = audioFile.length()
                    val extension = getFileExtensionFromUrl(audioFile.path)
                    // Accepts mp3, wav and m4a, or a path with no dot. Each failed check shows its
                    // own dialog and returns, so at most one message appears.
                    if (extension != null && extension != "mp3" && extension != "wav" && extension != "m4a") {
                        CommonDialog.Builder(this)
                            .setContent("录音文件格式不支持")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }

                    if (VideoUtils.getVideoDuration(audioFile.path) > 300) {
                        CommonDialog.Builder(this)
                            .setContent("录音时长已超过5分钟，\n请剪辑后重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }

                    if (longToMB(length) > 10) {
                        CommonDialog.Builder(this)
                            .setContent("录音文件大小不能超过10M")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }

                    // 0.0488281 MB is about 50 KB: 51200 / 1048576 = 0.048828125. So a 51000-byte
                    // file is rejected and a 52000-byte file passes.
                    if (longToMB(length) < 0.0488281) {
                        CommonDialog.Builder(this)
                            .setContent("录音文件不能小于50K，请重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }

                    // A duration of exactly 3 is rejected too, as is anything shorter. Combined
                    // with the check above, the accepted range is above 3 and up to 300.
                    if (VideoUtils.getVideoDuration(audioFile.path) <= 3) {
                        CommonDialog.Builder(this)
                            .setContent("录音时长不能少于3秒，请重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {}

                                override fun leftClick() {}
                            })
                            .create().show()
                        return
                    }

                    getOssPostObjectAudio(audioFile)
                }
            }
        }
    }
    /**
     * 获得云存储相关信息
     */
    private fun getOssPostObjectAudio(audioFile: File) {
        // Requests a signed upload policy for an AUDIO file under afterSaleFile. The loading
        // dialog covers only this request and closes in doFinally. On success the payload goes to
        // uploadAudioNet; on failure a retry message appears and the slot stays as it was.
        RetrofitUtils.create(IUploadService::class.java)
            .ossPostObject("AUDIO", "afterSaleFile")
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                showLoadingDialog()
            }.doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OssPostObjectBean>() {
                override fun onSuccess(bean: OssPostObjectBean) {
                    uploadAudioNet(audioFile,bean.payload)
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                    .setContent("录音上传失败，请稍后重试")
                    .isRightButtonBlack(true)
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                        }

                        override fun leftClick() {
                        }
                    })
                    .create().show()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 音频上传到网络
     */
    private fun uploadAudioNet(file: File,bean:OssPostObjectBean.PayloadDTO) {
        val fileName: String = file.name
        // Takes the text after the last dot, so "call.m4a" gives "m4a". A name with no dot gives
        // the whole name, because lastIndexOf returns -1 and the substring starts at 0.
        val fileType: String = fileName.substring(fileName.lastIndexOf(".") + 1)
        var progressListener: UploadFileRequestBody.ProgressListener? = null
        progressListener = object : UploadFileRequestBody.ProgressListener {
            // Converts written bytes to a whole percentage, so 512 of 2048 bytes gives 25. It also
            // sets isAudioUploading and swaps the empty slot for the progress view on the main
            // thread while the write is unfinished.
            override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                val progress = (hasWrittenLen * 100 / totalLen)
                this@ShouhoupeichangshenqingActivity.findViewById<ProgressBar>(R.id.pb_audio).setProgress(progress.toInt())
                GlobalScope.launch(Dispatchers.Main) {
                    if (!hasFinish) {
                        isAudioUploading = true
                        findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.VISIBLE
                    }
                }
            }
        }

        val multipartBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A random UUID without its dashes gives 32 hex characters, followed by the original
        // extension. This keeps the remote names of separate uploads apart.
        val remoteFileName = UUID.randomUUID().toString().replace("-","")+ "."+fileType

        // Builds the object-storage POST form from the payload: the object key under the payload
        // directory, the signed policy, the signature and the access key id. It also asks for a
        // 200 status on success and public-read access.
        multipartBuilder.addFormDataPart("key", bean.dir + "/" + remoteFileName)
        multipartBuilder.addFormDataPart("policy", bean.policy)
        multipartBuilder.addFormDataPart("signature", bean.signature)
        multipartBuilder.addFormDataPart("oSSAccessKeyId", bean.accessKeyId)
        multipartBuilder.addFormDataPart("success_action_status", "200")
        multipartBuilder.addFormDataPart("x-oss-object-acl", "public-read")
        multipartBuilder.addFormDataPart("fileSuffixLimits", "audio/mp4,audio/wav,audio/mpeg,audio/x-aac")

        val body = UploadFileRequestBody(file, progressListener!!)
        multipartBuilder.addFormDataPart("file", file.name, body)

        val url = "https://" + bean.bucket + "." + bean.ossEndpoint

        RetrofitUtils.create(IUploadService::class.java)
            .uploadVideo(
                url,
                multipartBuilder.build().parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(respose: Response<Void>) {
                    resultAudioBackUrl = "$url/${bean.dir}/$remoteFileName"
                    findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_audio_name).text = "录音.${getFileExtensionFromUrl(resultAudioBackUrl)}"
                    findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
                    isAudioUploading = false
                    ToastUtils.show("录音上传成功")
                }

                // Returns the slot to its empty state and clears the uploading flag, so leaving
                // and submitting work again. resultAudioBackUrl is not touched here.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.VISIBLE
                    isAudioUploading = false
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                        .setContent("录音上传失败，请稍后重试")
                        .isRightButtonBlack(true)
                        .setRight("确定")
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun rightClick() {
                            }

                            override fun leftClick() {
                            }
                        })
                        .create().show()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 获得云存储相关信息
     */
    private fun getOssPostObject(selectList: List<LocalMedia>) {
        // Same credential flow as getOssPostObjectAudio, but for a VIDEO. The picked list goes on
        // to uploadVideoNet, which uses only its first item.
        RetrofitUtils.create(IUploadService::class.java)
            .ossPostObject("VIDEO", "afterSaleFile")
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                showLoadingDialog()
            }.doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OssPostObjectBean>() {
                override fun onSuccess(bean: OssPostObjectBean) {
                    uploadVideoNet(selectList,bean.payload)
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                        .setContent("视频上传失败，请稍后重试")
                        .isRightButtonBlack(true)
                        .setRight("确定")
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun rightClick() {
                            }

                            override fun leftClick() {
                            }
                        })
                        .create().show()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Empty means no video. Upload success, the reload in getClaimApplyInfo and the delete dialog
     * all set it, and postClaimApply sends it as it stands.
     */
    var resultVideoBackUrl: String = ""

    /**
     * Set true from the first progress callback and false on success or error. While true, submit
     * refuses and leaving asks for confirmation.
     */
    var isVideoUploading: Boolean = false

    /**
     * Same role as isVideoUploading, for the recording slot.
     */
    var isAudioUploading: Boolean = false

    /**
     * Empty means no recording. Upload success, the reload and the delete dialog set it, and it
     * names the file shown in tv_audio_name.
     */
    var resultAudioBackUrl: String = ""

    /**
     * 视频上传到网络
     */
    private fun uploadVideoNet(selectList: List<LocalMedia>,bean:OssPostObjectBean.PayloadDTO) {
        // Mirrors uploadAudioNet for the first picked video, with the pb progress bar and the
        // video slot views. Unlike the audio form, it sends no suffix-limit field.
        val file = File(selectList[0].realPath)
        val fileName: String = file.getName()
        val fileType: String = fileName.substring(fileName.lastIndexOf(".") + 1)
        var progressListener: UploadFileRequestBody.ProgressListener? = null
        progressListener = object : UploadFileRequestBody.ProgressListener {
            override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                val progress = (hasWrittenLen * 100 / totalLen)
                this@ShouhoupeichangshenqingActivity.findViewById<ProgressBar>(R.id.pb).setProgress(progress.toInt())
                GlobalScope.launch(Dispatchers.Main) {
                    if (!hasFinish) {
                        isVideoUploading = true
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.VISIBLE
                    }
                }
            }
        }

        val multipartBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val premoteFileName = UUID.randomUUID().toString().replace("-","")+ "."+fileType

        multipartBuilder.addFormDataPart("key", bean.dir + "/" + premoteFileName)
        multipartBuilder.addFormDataPart("policy", bean.policy)
        multipartBuilder.addFormDataPart("signature", bean.signature)
        multipartBuilder.addFormDataPart("oSSAccessKeyId", bean.accessKeyId)
        multipartBuilder.addFormDataPart("success_action_status", "200")
        multipartBuilder.addFormDataPart("x-oss-object-acl", "public-read")

        val body = UploadFileRequestBody(file, progressListener!!)
        multipartBuilder.addFormDataPart("file", file.getName(), body)

        val url = "https://" + bean.bucket + "." + bean.ossEndpoint

        RetrofitUtils.create(IUploadService::class.java)
            .uploadVideo(
                url,
                multipartBuilder.build().parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(respose: Response<Void>) {
                    resultVideoBackUrl = "$url/${bean.dir}/$premoteFileName"

                    findViewById<RelativeLayout>(R.id.rl_uploading).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rl_check).setVisibility(View.VISIBLE)
                    findViewById<RelativeLayout>(R.id.rl_wait).setVisibility(View.GONE)
                    isVideoUploading = false
                    ToastUtils.show("视频上传成功")
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    findViewById<RelativeLayout>(R.id.rl_uploading).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rl_check).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rl_wait).setVisibility(View.VISIBLE)
                    isVideoUploading = false
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                        .setContent("视频上传失败，请稍后重试")
                        .isRightButtonBlack(true)
                        .setRight("确定")
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun rightClick() {
                            }

                            override fun leftClick() {
                            }
                        })
                        .create().show()
                }

                // Closes the loading dialog again after success. The upload request itself never
                // shows that dialog.
                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 客户购买列表删除图片
     *
     * @param index
     */
    override fun kehugoumai(index: Int) {
        // Router delete callback for the purchase grid. It lowers the count, drops the item and
        // clears BuyImgs so the next submit rebuilds the URLs. notifyItemRangeChanged rebinds
        // everything from index onward, so the shifted items get their new positions.
        count_kehugoumai--
        selectList2_kehugoumai.removeAt(index)
        BuyImgs.clear()
        gridImagekehuliaotianiAdapter!!.notifyItemRemoved(index)
        gridImagekehuliaotianiAdapter!!.notifyItemRangeChanged(index, selectList2_kehugoumai.size)
    }

    /**
     * 客户投诉删除图片
     *
     * @param index
     */
    override fun kehutousu(index: Int) {
        // Complaint-grid counterpart of kehugoumai. It clears ComplaintImgs so stale URLs cannot
        // make the size check in the submit chain pass too early.
        count_kehutousu--
        selectList2_kehutousu.removeAt(index)
        ComplaintImgs.clear()
        gridImagekehutousuAdapter!!.notifyItemRemoved(index)
        gridImagekehutousuAdapter!!.notifyItemRangeChanged(index, selectList2_kehutousu.size)
    }

    /**
     * 产品损坏删除图片
     *
     * @param index
     */
    override fun sangpinshunhuai(index: Int) {
        // Damage-grid counterpart of kehugoumai. It clears DamageImgs for the same reason.
        count_shunhuai--
        selectList2_shunhuai.removeAt(index)
        DamageImgs.clear()
        gridImagecanpingshunhuaiAdapter!!.notifyItemRemoved(index)
        gridImagecanpingshunhuaiAdapter!!.notifyItemRangeChanged(index, selectList2_shunhuai.size)
    }

    override fun initListen() {}
    override fun loadData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_shouhoupeichangshenqing
    }

    /**
     * Unregisters the Router registration made in initView, so callbacks stop after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Router.instance().unregister(this)
    }

    /**
     * These ids are routed to onViewClicked through ButterKnife's binding. An id must be listed
     * here for its when branch to run.
     */
    @OnClick(
        R.id.boom,
        R.id.linZhanghuqianbao,
        R.id.lin_yinghangka,
        R.id.lin_shenqingyuanyin,
        R.id.lin_zhifubao,
        R.id.lin_xuanzheyinhang,
        R.id.re_dibu,
        R.id.bind_xuanzheyinhang2
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            // Opens the bank list in the mode given by the "方式" extra. bindXuanzheyinhang is
            // written only by the wuliugongsi callback and by the reload.
            R.id.lin_area, R.id.bind_xuanzheyinhang2, R.id.lin_xuanzheyinhang -> {
                val intent = Intent(context, XuzhewuliugongshiActivity::class.java)
                intent.putExtra("方式", "选择银行")
                startActivity(intent)
            }

            R.id.lin_zhifubao -> {
                selectCollectionMethod(POSITION_ZHIFUBAO)
            }

            R.id.lin_shenqingyuanyin -> {
                // The reasons come back asynchronously through getClaimApplyReasons, which shows
                // the choice sheet.
                presenter!!.getClaimApplyReasons()
            }

            R.id.lin_yinghangka -> {
                selectCollectionMethod(POSITION_YINHANGKA)
            }

            R.id.linZhanghuqianbao -> {
                selectCollectionMethod(POSITION_QIANBAO)
            }

            // Validation runs in a fixed order and stops at the first failure with a toast:
            // reason, explanation, amount, payout method, the fields for that method, the image
            // minimums, phone, then the uploads.
            R.id.re_dibu -> {
                val bindPeichangyuanyin = (findViewById<TextView>(R.id.bindPeichangyuanyin)).text.toString()
                    .trim { it <= ' ' }
                if (StringUtils.isEmpty(bindPeichangyuanyin)) {
                    ToastUtils.show("请选择赔偿原因")
                    return
                }
                val addShenqingshuoming = (findViewById<EditText>(R.id.addShenqingshuoming)).text.toString()
                    .trim { it <= ' ' }
                if (StringUtils.isEmpty(addShenqingshuoming)) {
                    ToastUtils.show("请填写申请说明")
                    return
                }
                val bindPeichangjiner = (findViewById<MoneyEditText>(R.id.bindPeichangjiner)).text.toString()
                    .trim { it <= ' ' }
                if (StringUtils.isEmpty(bindPeichangjiner)) {
                    ToastUtils.show("输入赔偿金额")
                    return
                }
                if (StringUtils.isEmpty(isCheck)) {
                    ToastUtils.show("请选择收款方式")
                    return
                }
                // The account number is read from bindZhifubaozhanghu and the name from
                // bindZhifubaoshoukuanmingcheng, which is the field with the Chinese-only filter.
                // The bank fields are blanked so nothing from an earlier bank choice is sent.
                if (StringUtils.equals(isCheck, "支付宝")) {
                    val bindZhifubaoshoukuanmingcheng =
                        (findViewById<EditText>(R.id.bindZhifubaozhanghu)).text.toString().trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindZhifubaoshoukuanmingcheng)) {
                        ToastUtils.show("请输入支付宝账号")
                        return
                    }
                    val bindZhifubaozhanghu =
                        (findViewById<EditText>(R.id.bindZhifubaoshoukuanmingcheng)).text.toString()
                            .trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindZhifubaozhanghu)) {
                        ToastUtils.show("请输入支付宝账户或姓名")
                        return
                    }
                    bankName = ""
                    branchName = ""
                    Account = (findViewById<EditText>(R.id.bindZhifubaozhanghu)).text.toString().trim { it <= ' ' }
                    Name = (findViewById<EditText>(R.id.bindZhifubaoshoukuanmingcheng)).text.toString()
                        .trim { it <= ' ' }
                }
                // Needs the selected bank, branch, card number and holder name. All four are
                // copied only after every one of them is non-empty.
                if (StringUtils.equals(isCheck, "银行卡")) {
                    val bindXuanzheyinhang = (findViewById<TextView>(R.id.bindXuanzheyinhang))
                        .text.toString().trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindXuanzheyinhang)) {
                        ToastUtils.show("请选择银行")
                        return
                    }
                    val bindZhihangmingcheng =
                        (findViewById<EditText>(R.id.bindZhihangmingcheng)).text.toString().trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindZhihangmingcheng)) {
                        ToastUtils.show("请输入开行支行名称")
                        return
                    }
                    val bindYinhangkahao = (findViewById<EditText>(R.id.bindYinhangkahao)).text.toString()
                        .trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindYinhangkahao)) {
                        ToastUtils.show("请输入银行卡号")
                        return
                    }
                    val bindShoukuanmingcheng = (findViewById<EditText>(R.id.bindShoukuanmingcheng)).text.toString()
                        .trim { it <= ' ' }
                    if (StringUtils.isEmpty(bindShoukuanmingcheng)) {
                        ToastUtils.show("输入姓名或账户名称")
                        return
                    }
                    Account = (findViewById<EditText>(R.id.bindYinhangkahao)).text.toString().trim { it <= ' ' }
                    Name =
                        (findViewById<EditText>(R.id.bindShoukuanmingcheng)).text.toString().trim { it <= ' ' }
                    bankName = (findViewById<TextView>(R.id.bindXuanzheyinhang)).text.toString().trim { it <= ' ' }
                    branchName = (findViewById<EditText>(R.id.bindZhihangmingcheng)).text.toString().trim { it <= ' ' }
                }
                // The wallet payout sends empty account details.
                if (StringUtils.equals(isCheck, "钱包")) {
                    Account = ""
                    Name = ""
                    bankName = ""
                    branchName = ""
                }
                // At least 3 damage images and at least 1 complaint image and 1 purchase image are
                // required. The full selectList2_ lists are counted, including images already
                // remote.
                if (selectList2_shunhuai.size < 3) {
                    ToastUtils.show("请上传至少三张产品损坏凭证")
                    return
                }
                if (selectList2_kehutousu.size == 0) {
                    ToastUtils.show("请上传至少一张客户投诉聊天凭证")
                    return
                }
                if (selectList2_kehugoumai.size == 0) {
                    ToastUtils.show("请上传至少一张客户购买记录凭证")
                    return
                }
                val phone = (findViewById<EditText>(R.id.et_phone)).text.toString().trim { it <= ' ' }
                if (!TextUtil.textNotEmpty(phone)) {
                    ToastUtils.show("请输入沟通赔偿事宜联系手机号")
                    return
                }

                // Only the length is checked: any 11 characters pass, and 10 or 12 are rejected.
                if (phone.length != 11) {
                    ToastUtils.show("联系手机号格式错误，请重新填写")
                    return
                }
                // A recording or video still uploading would leave its URL empty or stale, so
                // submit waits for both.
                if (isVideoUploading) {
                    ToastUtils.show("请等待视频上传完成")
                    return
                }
                if (isAudioUploading) {
                    ToastUtils.show("请等待录音上传完成")
                    return
                }
                WaitDialog.show(this, "请稍候...")
                //先上传图片
                uploadDamageImages()
                // Stages run only when nothing is pending. Take 3 damage images with 1 already
                // remote: DamageImgs holds 1 after the loop, so the chain stops here. The second
                // of the two uploadImage1 callbacks brings it to 3 and continues to the complaint
                // stage.
                if (selectList2_shunhuai.size == DamageImgs.size) {
                    uploadComplaintImages()
                    if (selectList2_kehutousu.size == ComplaintImgs.size) {
                        uploadBuyImages()
                        if (selectList2_kehugoumai.size == BuyImgs.size) {
                            postClaimApply()
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传产品损坏图片
     */
    private fun uploadDamageImages() {
        // A path containing "http" is an image already stored remotely, so its URL is reused at
        // once. Other items upload their compressPath through the presenter with the tag "损坏", and
        // their URLs arrive later through uploadImage1. Items with an empty compressPath are not
        // sent.
        for (i in selectList2_shunhuai.indices) {
            val path = selectList2_shunhuai[i].path //如果已经上传过了路径就是http开头
            if (!StringUtils.isTrimEmpty(path) && path.contains("http")) {
                DamageImgs.add(path)
            } else {
                if (TextUtil.textNotEmpty(selectList2_shunhuai[i].compressPath)) {
                    presenter!!.UploadFile(selectList2_shunhuai[i].compressPath, "损坏")
                }
            }
        }
    }

    /**
     * 上传投诉图片
     */
    private fun uploadComplaintImages() {
        // Same split as uploadDamageImages, tagged "投诉". Results arrive through uploadImage2.
        for (i in selectList2_kehutousu.indices) {
            val path = selectList2_kehutousu[i].path
            if (!StringUtils.isTrimEmpty(path) && path.contains("http")) {
                ComplaintImgs.add(path)
            } else {
                presenter!!.UploadFile(selectList2_kehutousu[i].compressPath, "投诉")
            }
        }
    }

    /**
     * 上传购买图片
     */
    private fun uploadBuyImages() {
        // Same split, tagged "购买". Results arrive through uploadImage3.
        for (i in selectList2_kehugoumai.indices) {
            val path = selectList2_kehugoumai[i].path
            if (!StringUtils.isTrimEmpty(path) && path.contains("http")) {
                BuyImgs.add(path)
            } else {
                presenter!!.UploadFile(selectList2_kehugoumai[i].compressPath, "购买")
            }
        }
    }

    /**
     * 提交售后服务
     */
    private fun postClaimApply() {
        // Reads the phone, WeChat, reason, explanation and amount from the views at call time. The
        // amount string is sent as typed. The result comes back through addClaimApply.
        val phone = OrPhone
        val weichat = OrWeichat
        presenter!!.AddClaimApply(
            intent.getStringExtra("payOrderId"),
            bindPeichangyuanyin,
            beizuInput,
            moneyInput,
            DamageImgs,
            ComplaintImgs,
            BuyImgs,
            PaymentAccountType,
            Account,
            Name,
            bankName,
            branchName,
            phone,
            weichat,
            resultVideoBackUrl,
            resultAudioBackUrl
        )
    }

    /**
     * 选择收款方式
     */
    private fun selectCollectionMethod(position: Int) {
        // Shows the account section for Alipay or bank card, hides both for the wallet, and ticks
        // exactly one of the three icons. isCheck and PaymentAccountType are updated together.
        if (position == POSITION_ZHIFUBAO) {
            (findViewById<LinearLayout>(R.id.lin_tishi)).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.linZhifubaozhanghu)).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.linYinhangkazhanghu)).visibility = View.GONE

            (findViewById<AppCompatImageView>(R.id.imgZhifubao)).setImageResource(R.mipmap.dagou_cheng)
            (findViewById<AppCompatImageView>(R.id.imgZhanghuqianbao)).setImageResource(R.mipmap.weixuanzhong)
            (findViewById<AppCompatImageView>(R.id.imgYinghangka)).setImageResource(R.mipmap.weixuanzhong)
            // These exact labels are what submit compares against to pick the fields it copies.
            isCheck = "支付宝"
            //PaymentAccountType  1 支付宝,2银行卡,3钱包
            PaymentAccountType = 1
        } else if (position == POSITION_YINHANGKA) {
            (findViewById<LinearLayout>(R.id.lin_tishi)).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.linYinhangkazhanghu)).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.linZhifubaozhanghu)).visibility = View.GONE

            (findViewById<AppCompatImageView>(R.id.imgYinghangka)).setImageResource(R.mipmap.dagou_cheng)
            (findViewById<AppCompatImageView>(R.id.imgZhanghuqianbao)).setImageResource(R.mipmap.weixuanzhong)
            (findViewById<AppCompatImageView>(R.id.imgZhifubao)).setImageResource(R.mipmap.weixuanzhong)
            isCheck = "银行卡"
            PaymentAccountType = 2
        } else if (position == POSITION_QIANBAO) {
            (findViewById<LinearLayout>(R.id.lin_tishi)).visibility = View.GONE
            (findViewById<LinearLayout>(R.id.linYinhangkazhanghu)).visibility = View.GONE
            (findViewById<LinearLayout>(R.id.linZhifubaozhanghu)).visibility = View.GONE

            (findViewById<AppCompatImageView>(R.id.imgZhanghuqianbao)).setImageResource(R.mipmap.dagou_cheng)
            (findViewById<AppCompatImageView>(R.id.imgZhifubao)).setImageResource(R.mipmap.weixuanzhong)
            (findViewById<AppCompatImageView>(R.id.imgYinghangka)).setImageResource(R.mipmap.weixuanzhong)
            isCheck = "钱包"
            PaymentAccountType = 3
        }
    }

    //图片选择---产品损坏
    private val onAddPicClickSunhuaiListener: GridImagecanpingshunhuaiAdapter.onAddPicClickListener =
        object : GridImagecanpingshunhuaiAdapter.onAddPicClickListener {
            // Request code 1 and a limit of 9 minus count_shunhuai. With 7 images held, the picker
            // allows 2 more, taken from the camera or the gallery as chosen in the sheet.
            override fun onAddPicClick() {
                NewBottomSheetDialog.openCameraOrExternalStorage(this@ShouhoupeichangshenqingActivity) { isCamera ->
                    PictureSelectorUtils.mPictureSelector(this@ShouhoupeichangshenqingActivity, 1, 9 - count_shunhuai, isCamera)
                }
            }
        }

    //图片选择---客户投诉聊天截图
    private val onAddPicClickKehutousuListener: GridImagekehutousuAdapter.onAddPicClickListener =
        object : GridImagekehutousuAdapter.onAddPicClickListener {
            // Request code 2, capped by count_kehutousu.
            override fun onAddPicClick() {
                NewBottomSheetDialog.openCameraOrExternalStorage(this@ShouhoupeichangshenqingActivity) { isCamera ->
                    PictureSelectorUtils.mPictureSelector(this@ShouhoupeichangshenqingActivity, 2, 9 - count_kehutousu, isCamera)
                }
            }
        }

    //图片选择---客户聊天记录截图
    private val onAddPicClickKehuliaotianListener: GridImagekehuliaotianiAdapter.onAddPicClickListener =
        object : GridImagekehuliaotianiAdapter.onAddPicClickListener {
            // Request code 3, capped by count_kehugoumai. This listener belongs to the adapter
            // shown in the purchase-record grid.
            override fun onAddPicClick() {
                NewBottomSheetDialog.openCameraOrExternalStorage(this@ShouhoupeichangshenqingActivity) { isCamera ->
                    PictureSelectorUtils.mPictureSelector(this@ShouhoupeichangshenqingActivity, 3, 9 - count_kehugoumai, isCamera)
                }
            }
        }
    /**
     * The text view itself is the only store. The getter trims, and the private setter is used by
     * the reason sheet and by the reload.
     */
    private var bindPeichangyuanyin: String?
        get() = (findViewById<TextView>(R.id.bindPeichangyuanyin)).text.toString().trim { it <= ' ' }
        private set(value) {
            (findViewById<TextView>(R.id.bindPeichangyuanyin)).text = value
        }

    private val moneyInput: String
        get() = (findViewById<MoneyEditText>(R.id.bindPeichangjiner)).text.toString().trim { it <= ' ' }

    private val beizuInput: String?
        get() = (findViewById<EditText>(R.id.addShenqingshuoming)).text
            .toString().trim { it <= ' ' }

    /**
     * 获取联系手机号
     *
     * @return
     */
    private val OrPhone: String
        get() = (findViewById<EditText>(R.id.et_phone)).text.toString().trim { it <= ' ' }

    /**
     * 获取微信
     *
     * @return
     */
    private val OrWeichat: String
        get() = (findViewById<EditText>(R.id.et_wechat)).text.toString().trim { it <= ' ' }

    override fun videoFile(file: File, position: Int) {}

    /**
     * 获取赔偿申请原因
     */
    override fun getClaimApplyReasons(getClaimApplyReasons: List<GetClaimApplyReasons>) {
        // Keeps the server order, so index i in the bottom sheet selects reasonsList[i] as the
        // reason text.
        reasonsList = ArrayList()
        for (model in getClaimApplyReasons) {
            reasonsList.add(model.reason)
        }
        val array_reasons = reasonsList.toTypedArray()
        BottomSheetDialogUtil.init(
            getActivity(),
            array_reasons,
            ""
        ) { view, i ->
            bindPeichangyuanyin = reasonsList[i]
        }.show()
    }

    /**
     * 请求售后接口
     */
    override fun addClaimApply(addClaimApply: AddClaimApply?) {
        // The wait dialog shown at submit is closed whatever the outcome. Success needs code 0;
        // any other code or a null result shows the message instead.
        WaitDialog.dismiss()
        // A refused or failed request arrives as null (see the presenter's onError).
        if (addClaimApply?.code == 0) {
            showSuccessDialog()
        } else {
            // Clearing the URL lists lets a new submit rebuild them from the selections without
            // duplicates.
            DamageImgs.clear()
            ComplaintImgs.clear()
            BuyImgs.clear()
            TipDialog.with(getContext_2()).message(addClaimApply?.msg).singleYesBtn().yesText("知道了")
                .onYes {
                }.show()
        }
    }

    /**
     * 产品损坏
     */
    override fun uploadImage1(goodsImg: GoodsImg) {
        // Each uploaded damage image adds its URL. When the count matches the selection, the
        // complaint and purchase stages start, and postClaimApply runs if they need no uploads.
        DamageImgs.add(goodsImg.fullUrl)
        if (selectList2_shunhuai.size == DamageImgs.size) {
            uploadComplaintImages()
            if (selectList2_kehutousu.size == ComplaintImgs.size) {
                uploadBuyImages()
                if (selectList2_kehugoumai.size == BuyImgs.size) {
                    postClaimApply()
                }
            }
        }
    }

    /**
     * 投诉截图
     */
    override fun uploadImage2(goodsImg: GoodsImg) {
        // Completing the complaint stage starts the purchase stage, and the purchase stage may
        // post at once.
        ComplaintImgs.add(goodsImg.fullUrl)
        if (selectList2_kehutousu.size == ComplaintImgs.size) {
            uploadBuyImages()
            if (selectList2_kehugoumai.size == BuyImgs.size) {
                postClaimApply()
            }
        }
    }

    /**
     * 购买记录
     */
    override fun uploadImage3(goodsImg: GoodsImg) {
        // The last stage: when its count matches, the claim is posted.
        BuyImgs.add(goodsImg.fullUrl)
        if (selectList2_kehugoumai.size == BuyImgs.size) {
            postClaimApply()
        }
    }

    /**
     * Any presenter error ends the whole submit. The wait dialog closes, and the URL lists are
     * emptied so a retry starts clean.
     */
    override fun showError(msg: String) {
        ToastUtils.show(msg)
        WaitDialog.dismiss()
        DamageImgs.clear()
        ComplaintImgs.clear()
        BuyImgs.clear()
    }

    /**
     * Receives the chosen bank name from the picker through Router.
     */
    override fun wuliugongsi(wuliugongshi: String) {
        (findViewById<TextView>(R.id.bindXuanzheyinhang)).text = wuliugongshi
    }

    /**
     * 提交成功弹窗
     */
    fun showSuccessDialog() {
        // The dialog cannot be cancelled, so OK is the only way out. OK finishes this screen.
        val view = View.inflate(getActivity(), R.layout.dialog_compensate_success, null)
        CustomDialog.show(getContext_2() as AppCompatActivity, view, object : CustomDialog.OnBindView {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(com.didi.chameleon.web.R.id.tv_ok).setOnClickListener {
                    // A new claim, with no claimApplyId, continues to the detail screen for the
                    // same payOrderId. An edited claim just closes.
                    if (StringUtils.isTrimEmpty(intent.getStringExtra("claimApplyId"))) {
                        val detailIntent = Intent(it.context, ShouhoupeichangxiangqingActivity::class.java)
                        detailIntent.putExtra("payOrderId", intent.getStringExtra("payOrderId"))
                        startActivity(detailIntent)
                    }
                    dialog.doDismiss()
                    finish()
                }
            }
        }).setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    /**
     * Refills the form from a saved claim and skips each blank field. Nothing happens without a
     * payload.
     */
    override fun getClaimApplyInfo(claimApplyInfo: ClaimApplyInfo) {

        if (null != claimApplyInfo.payload) {

            if (!StringUtils.isTrimEmpty(claimApplyInfo.payload.applyReasonType)) {
                bindPeichangyuanyin = claimApplyInfo.payload.applyReasonType
            }
            if (!StringUtils.isTrimEmpty(claimApplyInfo.payload.applyInstructions)) {
                (findViewById<EditText>(R.id.addShenqingshuoming))
                    .setText(claimApplyInfo.payload.applyInstructions)
            }
            // A positive amount is divided by 100 and formatted by ArithUtil.doubleToString before
            // filling the field. Zero or less leaves the field empty.
            if (claimApplyInfo.payload.applyAmount > 0) {
                (findViewById<MoneyEditText>(R.id.bindPeichangjiner))
                    .setText(ArithUtil.doubleToString(claimApplyInfo.payload.applyAmount / 100))
            }
            // "Alipay", "Internal" and "Bank" map to the three payout methods. Any other value
            // leaves no method chosen, so submit will ask for one. For Bank, accountName fills the
            // bank text and accountsBank fills the branch.
            when (claimApplyInfo.payload.paymentAccountType) {
                "Alipay" -> {
                    //支付宝
                    selectCollectionMethod(POSITION_ZHIFUBAO)
                    (findViewById<EditText>(R.id.bindZhifubaoshoukuanmingcheng)).setText(
                        claimApplyInfo.payload.name
                    )
                    (findViewById<EditText>(R.id.bindZhifubaozhanghu)).setText(
                        claimApplyInfo.payload.account
                    )
                }
                "Internal" -> {
                    //账户钱包
                    selectCollectionMethod(POSITION_QIANBAO)
                }
                "Bank" -> {
                    //银行卡
                    selectCollectionMethod(POSITION_YINHANGKA)
                    (findViewById<TextView>(R.id.bindXuanzheyinhang)).setText(claimApplyInfo.payload.accountName)
                    (findViewById<EditText>(R.id.bindZhihangmingcheng)).setText(
                        claimApplyInfo.payload.accountsBank
                    )
                    (findViewById<EditText>(R.id.bindYinhangkahao)).setText(
                        claimApplyInfo.payload.account
                    )
                    (findViewById<EditText>(R.id.bindShoukuanmingcheng)).setText(
                        claimApplyInfo.payload.name
                    )
                }
            }

            // Sorts images into the three groups by their Chinese type name and ignores unknown
            // names. Each becomes a LocalMedia whose path is the remote URL, so the upload loops
            // reuse it instead of uploading again.
            val images = claimApplyInfo.payload.images
            if (null != images && images.size > 0) {
                for (i in images.indices) {
                    if (StringUtils.equals(
                            "产品损坏现场",
                            images[i].processTypeName
                        )
                    ) {
                        val localMedia = LocalMedia()
                        localMedia.path = images[i].url
                        selectList_shunhuai!!.add(localMedia)
                    } else if (StringUtils.equals(
                            "客户投诉聊天记录",
                            images[i].processTypeName
                        )
                    ) {
                        val localMedia = LocalMedia()
                        localMedia.path = images[i].url
                        selectList_kehutousu!!.add(localMedia)
                    } else if (StringUtils.equals(
                            "客户购买记录",
                            images[i].processTypeName
                        )
                    ) {
                        val localMedia = LocalMedia()
                        localMedia.path = images[i].url
                        selectList_kehugoumai!!.add(localMedia)
                    }
                }
                // Reloaded images join the grids like a picker batch, but the count_ fields are
                // not raised here.
                if (selectList_shunhuai != null && selectList_shunhuai!!.size > 0) {
                    selectList2_shunhuai.addAll((selectList_shunhuai as MutableList<LocalMedia>))
                    gridImagecanpingshunhuaiAdapter!!.setList(selectList2_shunhuai)
                    gridImagecanpingshunhuaiAdapter!!.notifyDataSetChanged()
                }
                if (selectList_kehutousu != null && selectList_kehutousu!!.size > 0) {
                    selectList2_kehutousu.addAll((selectList_kehutousu as MutableList<LocalMedia>))
                    gridImagekehutousuAdapter!!.setList(selectList2_kehutousu)
                    gridImagekehutousuAdapter!!.notifyDataSetChanged()
                }
                if (selectList_kehugoumai != null && selectList_kehugoumai!!.size > 0) {
                    selectList2_kehugoumai.addAll((selectList_kehugoumai as MutableList<LocalMedia>))
                    gridImagekehuliaotianiAdapter!!.setList(selectList2_kehugoumai)
                    gridImagekehuliaotianiAdapter!!.notifyDataSetChanged()
                }
            }
            if (TextUtil.textNotEmpty(claimApplyInfo.payload.contactPhone)) {
                findViewById<EditText>(R.id.et_phone).setText(claimApplyInfo.payload.contactPhone)
            }
            if (TextUtil.textNotEmpty(claimApplyInfo.payload.wechatNumber)) {
                findViewById<EditText>(R.id.et_wechat).setText(claimApplyInfo.payload.wechatNumber)
            }
            // Shows the video slot as done, with the stored URL ready to play.
            if (TextUtil.textNotEmpty(claimApplyInfo.payload.goodsDamageVideoUrl)) {
                resultVideoBackUrl = claimApplyInfo.payload.goodsDamageVideoUrl
                findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_check).visibility = View.VISIBLE
            }
            // Shows the recording slot as done and names it "录音." plus the URL's extension.
            if (TextUtil.textNotEmpty(claimApplyInfo.payload.audioFilesUrl)) {
                resultAudioBackUrl = claimApplyInfo.payload.audioFilesUrl
                findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_audio_name).text = "录音.${getFileExtensionFromUrl(resultAudioBackUrl)}"
            }
        }
    }

    /**
     * Returns the text after the last dot, so "/a/clip.mp4" gives "mp4". It gives null for a null
     * input or when there is no dot, and the callers treat null as passing their format checks.
     */
    fun getFileExtensionFromUrl(url: String?): String? {
        if (url == null) return null
        val lastDotIndex = url.lastIndexOf('.')
        if (lastDotIndex == -1) return null
        return url.substring(lastDotIndex + 1)
    }

    /**
     * The values passed to selectCollectionMethod by the payout rows and the reload. They happen
     * to equal the PaymentAccountType codes set for each method.
     */
    private val POSITION_ZHIFUBAO = 1
    private val POSITION_YINHANGKA = 2
    private val POSITION_QIANBAO = 3

    /**
     * Uses binary megabytes: 10485760 bytes gives 10.0 and 5242880 bytes gives 5.0.
     */
    fun longToMB(bytes: Long): Double {
        return bytes.toDouble() / (1024 * 1024) // 1MB = 1024 * 1024 bytes
    }

    /**
     * Queries MediaStore's external audio table for the file path of every entry. It keeps only
     * files that still exist on disk, in the resolver's order. A null cursor yields an empty list,
     * and use closes the cursor.
     */
    fun getAllRecordings(context: Context): ArrayList<File> {
        val audioFiles = ArrayList<File>()

        // 查询媒体库中的音频文件
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        ) // 文件名和路径

        val cursor: Cursor? = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    // 获取音频文件路径
                    val audioPath: String =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val audioFile = File(audioPath)

                    // 确保文件存在
                    if (audioFile.exists()) {
                        audioFiles.add(audioFile)
                    }
                } while (it.moveToNext())
            }
        }

        return audioFiles
    }
}
