/*
 * Shows one worker's profile, scores, review list, tags and service info, and lets the user
 * favourite, unfavourite or unblock that worker. loadData sends presenter requests keyed by the
 * "Id" intent extra, and the results come back through the ShifuxinxiView methods below, each of
 * which fills its own group of views. getDetail also asks for the first review page and the review
 * counts, so those two requests are only sent once a detail response has arrived. The field index
 * holds the current review filter and is shared by the filter tabs, load-more and getDetail.
 * Favourite and block state is read back from the button texts when clicked, and their visibility
 * also depends on the PermissUtils flags.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.glide.GlideHelper;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ShifuxinxiAdapter;
import quaralix.esaisj.com.app.bean.Detail;
import quaralix.esaisj.com.app.bean.EvaluateCountBean;
import quaralix.esaisj.com.app.bean.EvaluateLabelsBean;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.bean.WorkerServiceInfoBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.wangongtupian.WangongtupinActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.widget.CueDialog;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class ShifuxinxiActivity extends BaseActivity<ShifuxinxiPresenter> implements ShifuxinxiView {

    @BindView(R.id.tv_service_grade)
    TextView tvFuwufen;
    @BindView(R.id.tv_mood_grade)
    TextView tvTaidufen;
    @BindView(R.id.tv_skill_grade)
    TextView tvJinengfen;
    @BindView(R.id.tv_haopinglv)
    TextView tvHaopinglv;
    @BindView(R.id.tv_lahei)
    TextView tvLahei;
    @BindView(R.id.re_lijixiadan)
    View reLijixiadan;
    @BindView(R.id.tv_fuwuquyun)
    TextView tvFuwuquyun;
    @BindView(R.id.tv_fuwujineng)
    TextView tvFuwujineng;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_haoping)
    TextView tvHaoping;
    @BindView(R.id.tv_zhongping)
    TextView tvZhongping;
    @BindView(R.id.tv_chaping)
    TextView tvChaping;
    @BindView(R.id.img_touoxiang)
    CircleImageView imgTouoxiang;
    @BindView(R.id.tv_xingming)
    TextView tvXingming;
    @BindView(R.id.img_baozhengjin)
    AppCompatImageView imgBaozhengjin;
    @BindView(R.id.tv_juzhudizhi)
    TextView tvJuzhudizhi;
    @BindView(R.id.tv_fuwushu)
    TextView tvFuwushu;
    @BindView(R.id.tv_zonghefen)
    TextView tvZonghefen;
    @BindView(R.id.tv_subscribe_grade)
    TextView tvYuyuefen;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tabLayout_jisu)
    TagFlowLayout tabLayoutJisu;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.aiv_shouchang)
    AppCompatImageView aiv_shouchang;

    @BindView(R.id.llt_skill)
    LinearLayout lltSkill;
    @BindView(R.id.tv_skill_score)
    TextView tvSkillScore;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.ll_enterprise)
    LinearLayout ll_enterprise;

    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Wraps srl. It is set up in initView, and initListen attaches listeners to it, so initView
     * has to run first.
     */
    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * Filled in getDetail with one "label(count)" string for each entry of zongHePingJia, in the
     * same order.
     */
    private List<String> stringListPing;
    private ShifuxinxiAdapter shifuxinxiAdapter;

    private TagAdapter<EvaluateLabelsBean.PayloadBean.EvaluateLabelListBean> mAdapter;
    /**
     * Set only when a detail response carries data. The completion-photo click checks it for null,
     * so that click does nothing until detail has loaded.
     */
    private Detail mDetail;
    /**
     * isCheck receives thirteen statistical counts, including getNotAppointment, while
     * stringListPing receives twelve. From position 10 onward the two lists do not line up one to
     * one. set collects the isCheck positions whose count is above zero.
     */
    private List<Integer> isCheck;
    private Set<Integer> set;
    /**
     * Assigned this in initView and used as the source context for the completion-photo Intent.
     */
    private Context context;

    /**
     * These four codes choose both the message and the presenter call in showCueDialog. They only
     * need to be distinct.
     */
    private final int TYPE_CUE_cancelBlockWorker = 1;
    private final int TYPE_CUE_blockWorker = 2;
    private final int TYPE_CUE_cancelFavoriteWorker = 3;
    private final int TYPE_CUE_favoriteWorker = 4;
    /**
     * Set in getDetail to the first character of the worker's name plus "师傅", or just "师傅" when
     * the name is blank. The confirmation messages insert it.
     */
    private String workerName;

    @BindView(R.id.ll_real_name)
    LinearLayout ll_real_name;

    /**
     * Twelve review phrases. getDetail pairs each one by position with a statistical count, for
     * example position 0 with getTechnologyGoodNum.
     */
    private String[] zongHePingJia = new String[]{
            "技术不错",
            "安装效率高",
            "工作效率高",
            "干活认真",
            "价格合适",
            "服务态度好",
            "顾客很满意",
            "上门准时",
            "技术一般",
            "技术很差",
            "做事拖沓",
            "干活不负责"
    };

    /**
     * 技能数量
     */
    @BindView(R.id.llt_skill_count)
    protected LinearLayout llt_skill_count;

    /**
     * Shows the certificate count in getDetail, for example "证书2种" for two certificates.
     */
    @BindView(R.id.tv_skill_count)
    protected TextView tv_skill_count;

    @Override
    protected ShifuxinxiPresenter initPresenter() {
        return new ShifuxinxiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifuxinxi;
    }

    @Override
    protected void initView() {
        context = this;
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // Turning off nested scrolling stops the RecyclerView from consuming nested scroll events
        // itself, so the enclosing refresh layout handles the scrolling. Load-more is triggered by
        // that layout.
        manager.setAutoMeasureEnabled(true);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(manager);
        // Starts with no rows. getOrderEvaluationListPage replaces or appends the data later.
        shifuxinxiAdapter = new ShifuxinxiAdapter(null);
        rv.setAdapter(shifuxinxiAdapter);



        // Visibility here follows the permission flags only. getWorkerRelationshipStatus applies
        // the same flags again once the real favourite or block state is known.
        if(PermissUtils.shoucangquxiao){
            ll_shoucang.setVisibility(VISIBLE);
        }else{
            ll_shoucang.setVisibility(GONE);
        }

        if(PermissUtils.laheiquxiao){
            tvLahei.setVisibility(VISIBLE);
        }else{
            tvLahei.setVisibility(GONE);
        }
    }


    @Override
    protected void loadData() {
        // The loading state stays until a first review page replaces it with content, empty or
        // error.
        MultiStateUtils.toLoading(msv);
        showLoadingDialog();
        // Only detail, relationship status, labels and service info are requested here. The review
        // page and review counts follow from the getDetail callback.
        presenter.getDetail(getIntent().getStringExtra("Id"),getIntent().getStringExtra("categoryid"));
        presenter.getWorkerRelationshipStatus(null, getIntent().getStringExtra("Id"));
        presenter.getAllWorkerLabel(getIntent().getStringExtra("Id"));//获取标签
        presenter.getWorkerServiceInfo(getIntent().getStringExtra("Id"));//获取服务信息
        getIntent().getStringExtra("服务名称");
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh re-requests detail and relationship status only. Because getDetail then
        // re-requests the review page and counts with the current index, the review list is
        // refreshed as well. Labels and service info are not fetched again.
        mSmartRefreshUtils.setRefreshListener(() -> {
            presenter.getDetail(getIntent().getStringExtra("Id"),getIntent().getStringExtra("categoryid"));
            presenter.getWorkerRelationshipStatus(null, getIntent().getStringExtra("Id"));
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // Passes the current filter code with false, whereas the tab clicks and getDetail pass
            // true.
            presenter.getEvaluation(getIntent().getStringExtra("Id"), String.valueOf(index), false);
        });
    }

    /**
     * Filter code sent as the second getEvaluation argument: 3 for all, 1 for good, 0 for middle,
     * 2 for bad. Field initialisers run at construction, so it is already 3 when loadData and
     * getDetail first read it, even though it is declared below them.
     */
    private int index = 3;

    @OnClick({R.id.img_wangongtupian,R.id.tv_wangongtupian, R.id.ll_shoucang, R.id.re_lijixiadan, R.id.tv_quanbu, R.id.tv_haoping, R.id.tv_zhongping, R.id.tv_chaping, R.id.tv_lahei, R.id.tv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangongtupian:
            case R.id.img_wangongtupian:
                // Opens the completion-photo page only when detail has loaded and carries a
                // non-empty locksmith ID. Otherwise the click is ignored.
                if (mDetail!=null&&mDetail.getData()!=null&&!StringUtils.isEmpty(mDetail.getData().getLocksmithID())) {
                    Intent intent = new Intent(context, WangongtupinActivity.class);
                    intent.putExtra("Id", mDetail.getData().getLocksmithID());
                    startActivity(intent);
                }
                break;
            case R.id.tv_shoucang:
            case R.id.ll_shoucang:
                // State is inferred from the label. "取消收藏" is set by the status callbacks when the
                // worker is favourited, so a label containing "取消" goes to the unfavourite
                // confirmation. Any other label sends the favourite request directly, with no
                // dialog.
                if (tvShoucang.getText().toString().contains("取消")) {
                    showCueDialog(TYPE_CUE_cancelFavoriteWorker);
                } else {
                    presenter.postFavoriteWorker(getIntent().getStringExtra("Id"));
                }
                break;
            case R.id.re_lijixiadan:
                MainActivity.jumpToOrderModelPage(this,getIntent().getStringExtra("categoryid"));
                break;
            case R.id.tv_quanbu:
                // Each tab highlights itself and greys the other three, then requests its filter
                // code with true and stores the code in index for later load-more. It also resets
                // the no-more-data flag, so load-more works again after a previous filter ran out.
                // Tapping 好评, for example, sets index to 1 and requests "1".
                tvQuanbu.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                presenter.getEvaluation(getIntent().getStringExtra("Id"), "3", true);
                index = 3;
                MultiStateUtils.toLoading(msv);
                mSmartRefreshUtils.resetNoMoreData();
                break;
            case R.id.tv_haoping:
                tvHaoping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvQuanbu.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                index = 1;
                presenter.getEvaluation(getIntent().getStringExtra("Id"), "1", true);
                MultiStateUtils.toLoading(msv);
                mSmartRefreshUtils.resetNoMoreData();
                break;
            case R.id.tv_zhongping:
                tvZhongping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvQuanbu.setTextColor(getResources().getColor(R.color.toast_bg));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                presenter.getEvaluation(getIntent().getStringExtra("Id"), "0", true);
                index = 0;
                MultiStateUtils.toLoading(msv);
                mSmartRefreshUtils.resetNoMoreData();
                break;
            case R.id.tv_chaping:
                tvChaping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvQuanbu.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                presenter.getEvaluation(getIntent().getStringExtra("Id"), "2", true);
                index = 2;
                MultiStateUtils.toLoading(msv);
                mSmartRefreshUtils.resetNoMoreData();
                break;
            case R.id.tv_lahei:
                //取消拉黑
                if (tvLahei.getText().toString().contains("取消")) {
                    showCueDialog(TYPE_CUE_cancelBlockWorker);
                }
                break;
        }

    }

    /**
     * Builds the prompt for the given type, then shows a CueDialog whose left button runs the
     * matching presenter call with the "Id" extra. The right button's handler is empty. An unknown
     * type yields an empty message and a left button that does nothing.
     */
    private void showCueDialog(int type) {
        String msg;
        switch (type) {
            case TYPE_CUE_cancelBlockWorker:
                msg = "确定将" + workerName + "移出黑名单吗？";
                break;
            case TYPE_CUE_blockWorker:
                msg = "确定拉黑" + workerName + "吗？拉黑之后将不再给这位师傅推送您的订单";
                break;
            case TYPE_CUE_cancelFavoriteWorker:
                msg = "确定取消收藏" + workerName + "吗？";
                break;
            case TYPE_CUE_favoriteWorker:
                msg = "确定收藏" + workerName + "吗？";
                break;
            default:
                msg = "";
                break;
        }
        CueDialog dialog = new CueDialog(ShifuxinxiActivity.this, msg, "确定", "取消");
        dialog.setClickListener(new CueDialog.OnDialogButtonClickListener() {
            @Override
            public void leftClick() {
                // type is a parameter that is never reassigned, so the anonymous listener can
                // capture it and switch on it when the button is pressed.
                switch (type) {
                    case TYPE_CUE_cancelBlockWorker:
                        presenter.cancelBlockWorker(getIntent().getStringExtra("Id"));
                        break;
                    case TYPE_CUE_blockWorker:
                        presenter.postBlockWorker(getIntent().getStringExtra("Id"));
                        break;
                    case TYPE_CUE_cancelFavoriteWorker:
                        presenter.cancelFavoriteWorker(getIntent().getStringExtra("Id"));
                        break;
                    case TYPE_CUE_favoriteWorker:
                        presenter.postFavoriteWorker(getIntent().getStringExtra("Id"));
                        break;

                }
            }

            @Override
            public void rightClick() {

            }
        });
        dialog.show();
    }

    @Override
    public void getDetail(Detail detail) {
        // These two requests go out before the detail is checked, so the review list and counts
        // load even when the detail turns out to be empty.
        presenter.getEvaluation(getIntent().getStringExtra("Id"), String.valueOf(index), true);
        presenter.getEvaluateCount(getIntent().getStringExtra("Id"));
        // The detail counts as present only when data is non-null and its toString text is
        // non-empty. Otherwise the toast at the end is the only effect.
        if (detail != null && detail.getData() != null && TextUtil.textNotEmpty(detail.getData().toString())) {
            stringListPing = new ArrayList<>();
            isCheck = new ArrayList<>();
            set = new HashSet<>();
            mDetail = detail;
            if (detail != null && detail.getData() != null) {
                workerName = detail.getData().get_Name();
                // A blank or whitespace-only name gives "师傅". Otherwise only the first character
                // is kept before "师傅", so a two-character name becomes its first character
                // followed by 师傅.
                if (StringUtils.isTrimEmpty(workerName)) {
                    workerName = "师傅";
                } else {
                    workerName = workerName.charAt(0) + "师傅";
                }
            }

            if (detail.getData().getOrderNum() != null) {
                tvFuwushu.setText(detail.getData().getOrderNum().toString() + "次");
            }
            if (detail.getData().getServiceScore() != null) {
                //服务得分
                tvFuwufen.setText(ArithUtil.doubleToString(detail.getData().getServiceScore()));
            }
            // With a null or zero order count, the fixed "5.00分" is shown instead of the
            // comprehensive score.
            if (detail.getData().getOrderNum() != null && detail.getData().getOrderNum() > 0) {
                //综合得分
                tvZonghefen.setText(ArithUtil.doubleToString(detail.getData().getComprehensiveScore()) + "分");
            } else {
                tvZonghefen.setText("5.00分");
            }

            if (detail.getData().getCertification()) {
                ll_real_name.setVisibility(VISIBLE);
            } else {
                ll_real_name.setVisibility(GONE);
            }

            // The guarantee badge shows when ArithUtil.sub of the balance and 0.0 is positive, or
            // when the ensure tag flag is set. A balance of 0.0 with the tag off hides it.
            if (ArithUtil.sub(detail.getData().getBalance(), 0.0) > 0 || detail.getData().getShowEnsureTag()) {
                imgBaozhengjin.setVisibility(View.VISIBLE);
            } else {
                imgBaozhengjin.setVisibility(View.GONE);
            }

            // With a photo URL, Glide shows the default avatar as both placeholder and error
            // image. Without one, the default is set as the view's background rather than its
            // image.
            if (!TextUtils.isEmpty(detail.getData().getProfilePhoto())) {
                GlideHelper.with(imgTouoxiang.getContext())
                        .errorHolder(R.mipmap.worker_default_avatar)
                        .placeHolder(R.mipmap.worker_default_avatar)
                        .cache(true)
                        .load(detail.getData().getProfilePhoto())
                        .into(imgTouoxiang);
            } else {
                imgTouoxiang.setBackgroundResource(R.mipmap.worker_default_avatar);
            }

            //技能得分
            tvJinengfen.setText(ArithUtil.doubleToString(detail.getData().getSkillScore()));
            //好评率
            if (TextUtil.textNotEmpty(detail.getData().getHighRate())) {
                // The rate is shown as the server's string. Only an empty value falls back to
                // "0.00%".
                tvHaopinglv.setText(detail.getData().getHighRate());
            } else {
                tvHaopinglv.setText("0.00%");
            }
            //态度得分
            tvTaidufen.setText(ArithUtil.doubleToString(detail.getData().getAttitudeScore()));
            //姓名
            tvXingming.setText(detail.getData().get_Name());
            //预约分
            tvYuyuefen.setText(ArithUtil.doubleToString(detail.getData().getAppointmentScore()));
            isCheck.add(detail.getData().getStatistical().getTechnologyGoodNum());
            isCheck.add(detail.getData().getStatistical().getInstallationFastNum());
            isCheck.add(detail.getData().getStatistical().getWorkEfficiencyNum());
            isCheck.add(detail.getData().getStatistical().getWorkEarnestNum());
            isCheck.add(detail.getData().getStatistical().getPriceRightNum());
            isCheck.add(detail.getData().getStatistical().getAttitudeGoodNum());
            isCheck.add(detail.getData().getStatistical().getSatisfiedNum());
            isCheck.add(detail.getData().getStatistical().getOnTimeNum());
            isCheck.add(detail.getData().getStatistical().getGeneralNum());
            isCheck.add(detail.getData().getStatistical().getPoorBadNum());
            isCheck.add(detail.getData().getStatistical().getNotAppointment());
            isCheck.add(detail.getData().getStatistical().getProcrastinationNum());
            isCheck.add(detail.getData().getStatistical().getIrresponsibleNum());
            // Records the positions of the positive counts. For example, counts of 0, 2, 0 and
            // then all zeros give set = {1}.
            for (int i = 0; i < isCheck.size(); i++) {
                if (isCheck.get(i) > 0) {
                    set.add(i);
                }
            }
            // Each entry joins a phrase with its count, for example "技术不错(4)" when
            // getTechnologyGoodNum is 4.
            stringListPing.add(zongHePingJia[0] + "(" + detail.getData().getStatistical().getTechnologyGoodNum() + ")");
            stringListPing.add(zongHePingJia[1] + "(" + detail.getData().getStatistical().getInstallationFastNum() + ")");
            stringListPing.add(zongHePingJia[2] + "(" + detail.getData().getStatistical().getWorkEfficiencyNum() + ")");
            stringListPing.add(zongHePingJia[3] + "(" + detail.getData().getStatistical().getWorkEarnestNum() + ")");
            stringListPing.add(zongHePingJia[4] + "(" + detail.getData().getStatistical().getPriceRightNum() + ")");
            stringListPing.add(zongHePingJia[5] + "(" + detail.getData().getStatistical().getAttitudeGoodNum() + ")");
            stringListPing.add(zongHePingJia[6] + "(" + detail.getData().getStatistical().getSatisfiedNum() + ")");
            stringListPing.add(zongHePingJia[7] + "(" + detail.getData().getStatistical().getOnTimeNum() + ")");
            stringListPing.add(zongHePingJia[8] + "(" + detail.getData().getStatistical().getGeneralNum() + ")");
            stringListPing.add(zongHePingJia[9] + "(" + detail.getData().getStatistical().getPoorBadNum() + ")");
            stringListPing.add(zongHePingJia[10] + "(" + detail.getData().getStatistical().getProcrastinationNum() + ")");
            stringListPing.add(zongHePingJia[11] + "(" + detail.getData().getStatistical().getIrresponsibleNum() + ")");
            int score = detail.getData().getTotalSkillScore();
            // The skill row is only ever made visible here. A score of zero or less leaves its
            // visibility as it was.
            if (score > 0) {
                lltSkill.setVisibility(VISIBLE);
                tvSkillScore.setText("技能" + score + "分");
            }

            // getEnterpriseCertification may be null, and null is treated the same as false.
            if(detail.getData().getEnterpriseCertification()!=null&&detail.getData().getEnterpriseCertification()){
                ll_enterprise.setVisibility(VISIBLE);
            }else{
                ll_enterprise.setVisibility(GONE);
            }

            // A null or empty certificate list hides the row. A list of three shows "证书3种".
            if(detail.getData().getSkillsCertificates()!=null&&detail.getData().getSkillsCertificates().size()>0){
                tv_skill_count.setText("证书"+detail.getData().getSkillsCertificates().size() + "种");
                llt_skill_count.setVisibility(VISIBLE);
            }else{
                llt_skill_count.setVisibility(GONE);
            }

        } else {
            Toast.makeText(this, "师傅信息获取失败!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新评价列表
     * @param shiFuPingjiaBean
     * @param skipCount
     */
    @Override
    public void getOrderEvaluationListPage(ShiFuPingjiaBean shiFuPingjiaBean, int skipCount) {
        // Only an OK result code updates the list. Any other code takes the failure branch.
        if (shiFuPingjiaBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
            // skipCount 1 replaces the whole list. A totalPages of 0 switches to the empty view,
            // and any other value switches to content.
            if (skipCount == 1) {
                if (shiFuPingjiaBean.getPayload().getTotalPages() == 0) {
                    MultiStateUtils.toEmpty(msv);
                } else {
                    MultiStateUtils.toContent(msv);
                }
                shifuxinxiAdapter.setNewData(shiFuPingjiaBean.getPayload().getElementList());
            } else {
                // For later pages, an empty batch marks that there is no more data. Otherwise the
                // batch is appended and the list scrolls to the old last row. With 10 rows shown,
                // pos is 9.
                if (shiFuPingjiaBean.getPayload().getElementList().size()==0) {
                    mSmartRefreshUtils.loadNot();
                }else{
                    MultiStateUtils.toContent(msv);
                    new ArrayList<>();
                    int pos = shifuxinxiAdapter.getData().size() - 1;
                    shifuxinxiAdapter.addData(shiFuPingjiaBean.getPayload().getElementList());
                    rv.scrollToPosition(pos);
                }
            }
            // Ends the running refresh or load-more animation for both the first-page case and the
            // later-page case.
            mSmartRefreshUtils.success();
        } else {
            // A non-OK code only switches to the error view for the first page. Later pages keep
            // their rows and just report failure.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            mSmartRefreshUtils.fail();
            Toasty.error(getContext(), "获取数据失败").show();
        }
    }

    /**
     * A page that did not arrive ends the refresh or load-more as failed. The rows already shown
     * stay; only a failed first page switches to the error view.
     */
    @Override
    public void getOrderEvaluationListError(int skipCount) {
        if (skipCount == 1) {
            MultiStateUtils.toError(msv);
        }
        mSmartRefreshUtils.fail();
        Toasty.error(getContext(), "获取数据失败").show();
    }

    @Override
    public void getWorkerRelationshipStatus(boolean favorite, boolean blocked) {
        // Favourite is checked before blocked, so if both flags are true the favourited layout
        // wins. The neither case shows the favourite button in its unfavourited state.
        if (favorite) {
            tvLahei.setVisibility(GONE);
            tvShoucang.setVisibility(View.VISIBLE);
            if(PermissUtils.shoucangquxiao){
                ll_shoucang.setVisibility(VISIBLE);
            }else{
                ll_shoucang.setVisibility(GONE);
            }
            tvShoucang.setText("取消收藏");
            aiv_shouchang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_collect_yes));
        } else if (blocked) {
            tvShoucang.setVisibility(GONE);
            ll_shoucang.setVisibility(GONE);
            if(PermissUtils.laheiquxiao){
                tvLahei.setVisibility(VISIBLE);
            }else{
                tvLahei.setVisibility(GONE);
            }
            tvLahei.setText("取消拉黑");
        } else {
            tvLahei.setVisibility(GONE);
            if(PermissUtils.shoucangquxiao){
                // When the permission flag is off, tvShoucang's visibility is left unchanged,
                // while ll_shoucang is hidden just below.
                tvShoucang.setVisibility(VISIBLE);
            }

            if(PermissUtils.shoucangquxiao){
                ll_shoucang.setVisibility(VISIBLE);
            }else{
                ll_shoucang.setVisibility(GONE);
            }
            tvShoucang.setText("收藏师傅");
            aiv_shouchang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_collect_no));
        }

    }

    @Override
    public void updateWorkerRelationshipStatus(String msg) {
        // msg is matched exactly against server message texts. "操作成功" and "已取消" show the
        // unfavourited layout, "已拉黑" shows the blocked layout, and "收藏成功" shows the favourited
        // layout plus a tip dialog. Any other text changes no views but is still toasted.
        switch (msg) {
            case "操作成功":
            case "已取消":
                tvLahei.setVisibility(GONE);
                tvShoucang.setVisibility(View.VISIBLE);

                if(PermissUtils.shoucangquxiao){
                    ll_shoucang.setVisibility(VISIBLE);
                }else{
                    ll_shoucang.setVisibility(GONE);
                }
                tvShoucang.setText("收藏师傅");
                aiv_shouchang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_collect_no));
                break;
            case "已拉黑":
                tvShoucang.setVisibility(GONE);
                ll_shoucang.setVisibility(GONE);

                if(PermissUtils.laheiquxiao){
                    tvLahei.setVisibility(VISIBLE);
                }else{
                    tvLahei.setVisibility(GONE);
                }
                tvLahei.setText("取消拉黑");
                break;
            case "收藏成功":
                tvLahei.setVisibility(GONE);
                tvShoucang.setVisibility(View.VISIBLE);

                if(PermissUtils.shoucangquxiao){
                    ll_shoucang.setVisibility(VISIBLE);
                }else{
                    ll_shoucang.setVisibility(GONE);
                }

                tvShoucang.setText("取消收藏");
                aiv_shouchang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_collect_yes));

                TipDialog.with(getActivity())
                        .title("收藏成功")
                        .titleSize(getResources().getDimension(R.dimen.text_content))
                        .message("下次下单会优先推送给收藏的师傅哦")
                        .yesText("确定")
                        .singisLanseBtn()
                        .singleYesBtn()
                        .onYes(v -> {
                        })
                        .show();
                break;
        }
        // Every message except "收藏成功" is toasted, since that one is shown through the TipDialog
        // instead. The toast style is set to white on black before each show.
        if (!msg.equals("收藏成功")) {
            ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 更新评论数量
     *
     * @param evaluateCountBean
     */
    @Override
    public void getEvaluateCount(EvaluateCountBean evaluateCountBean) {
        // Writes each count into its filter tab label, for example "好评(12)" when commGoodCount is
        // 12. A null response or payload leaves the labels unchanged.
        if (evaluateCountBean != null && evaluateCountBean.getPayload() != null) {
            tvQuanbu.setText("全部(" + evaluateCountBean.payload.totalCount + ")");
            tvHaoping.setText("好评(" + evaluateCountBean.payload.commGoodCount + ")");
            tvZhongping.setText("中评(" + evaluateCountBean.payload.commMiddleCount + ")");
            tvChaping.setText("差评(" + evaluateCountBean.payload.commBadCount + ")");
        }
    }

    /**
     * 更新标签
     *
     * @param evaluateLabelsBean
     */
    @Override
    public void getEvaluateLabels(EvaluateLabelsBean evaluateLabelsBean) {
        // A null payload or an empty label list sets no adapter, so the flow layout keeps whatever
        // it showed before.
        if (evaluateLabelsBean.getPayload() != null) {
            if (evaluateLabelsBean.getPayload().getEvaluateLabelList() != null && evaluateLabelsBean.getPayload().getEvaluateLabelList().size() > 0) {
                tabLayoutJisu.setAdapter(new TagAdapter<EvaluateLabelsBean.PayloadBean.EvaluateLabelListBean>(evaluateLabelsBean.getPayload().getEvaluateLabelList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, EvaluateLabelsBean.PayloadBean.EvaluateLabelListBean data) {
                        // Inflating with the parent and false takes layout parameters from
                        // tabLayoutJisu without attaching the view, leaving the flow layout to add
                        // it. Tags with a zero count are greyed out, and every tag is made
                        // non-clickable.
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_text, tabLayoutJisu, false);
                        if (data.getEvaluateLabelCount() == 0) {
                            tv.setTextColor(getResources().getColor(R.color.dddddd));
                            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.huisebiankuang_cor_1));
                        }
                        tv.setClickable(false);
                        tv.setText(data.getEvaluateLabelContent() + "(" + data.getEvaluateLabelCount() + ")");
                        return tv;
                    }
                });
            }
        }
    }

    @Override
    public void getWorkerServiceInfo(WorkerServiceInfoBean workerServiceInfoBean) {
        // Each service field only overwrites its view when it has content, so an empty field keeps
        // the layout's default text.
        if (workerServiceInfoBean.getPayload() != null) {
            if (!TextUtils.isEmpty(workerServiceInfoBean.getPayload().getServiceArea())) {
                tvFuwuquyun.setText(workerServiceInfoBean.getPayload().getServiceArea());
            }
            if (workerServiceInfoBean.getPayload().getServiceScope() != null && workerServiceInfoBean.getPayload().getServiceScope().size() > 0) {
                // Scope names are joined with a space after each one, so ["A","B"] becomes "A B ".
                String node = "";
                for (String name : workerServiceInfoBean.getPayload().getServiceScope()) {
                    node += name + " ";
                }
                tvFuwujineng.setText(node);
            }
            if (!TextUtils.isEmpty(workerServiceInfoBean.getPayload().getStartAddress())) {
                tvJuzhudizhi.setText(workerServiceInfoBean.getPayload().getStartAddress());
            }
        }
    }

}
