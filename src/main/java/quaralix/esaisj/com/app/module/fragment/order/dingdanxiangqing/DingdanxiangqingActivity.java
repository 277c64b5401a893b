/*
 * Shows the detail screen for one order and lets the merchant act on it. The order is identified
 * by the "Id" intent extra. Each onResume asks the presenter for the order, its evaluations and
 * its latest refund. The order callback, getMallOrdertail, fills the status banner, worker,
 * customer, logistics, price and measurement sections, then sends further requests whose callbacks
 * fill the rest of the screen. mGetMallOrdertail keeps the last order loaded, and most click
 * handlers and callbacks read it without a null check, so they expect a load to have finished.
 * Payments go through ThirdPayPresenter, and bottom-menu taps arrive in
 * onClick(OrderInfoButtonListBean) keyed by an action string.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import io.reactivex.disposables.Disposable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.BukuanxinxiAdapter;
import quaralix.esaisj.com.app.adapter.DingdanxiangqingsangpingxinxiAdapter;
import quaralix.esaisj.com.app.adapter.FuwuxiangqingMultipleItemQuickAdapter;
import quaralix.esaisj.com.app.adapter.OrderDynamicAdapter;
import quaralix.esaisj.com.app.adapter.OrderMeasureAdapter;
import quaralix.esaisj.com.app.adapter.OrderMeasureAdapterOfCommonMeasure;
import quaralix.esaisj.com.app.bean.DeliveryInfoBean;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.IMMasterBean;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.widget.BlackListDialog;
import quaralix.esaisj.com.app.widget.DynamicDialog;
import quaralix.esaisj.com.app.widget.text.ExpandTextView;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.ActivityRequestUtils;
import android.graphics.Paint;
import android.text.TextUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import java.util.Arrays;
import java.util.Date;
import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.OpenServiceContact;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.bean.urgerBean;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import android.text.Spanned;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import butterknife.OnClick;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkAct;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import quaralix.esaisj.com.app.module.fragment.order.sangjiadasang.DasangshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity;
import quaralix.esaisj.com.app.utils.AnimUtils;
import quaralix.esaisj.com.app.widget.CueDialog;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.PicVideoBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.RepairInstructionsResponse;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity;
import quaralix.esaisj.com.app.widget.CueOfOneBtnDialog;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.OrderEvaluateBean;
import quaralix.esaisj.com.app.bean.OrderMarkBean;
import quaralix.esaisj.com.app.utils.TimeUtils;
import quaralix.esaisj.com.app.widget.DealWithDialog;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import java.math.BigDecimal;
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData;
import quaralix.esaisj.com.app.bean.OrderMeasureListBean;
import quaralix.esaisj.com.app.utils.AmountUtil;
import quaralix.esaisj.com.app.widget.NormalDialog;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity;
import com.blankj.utilcode.util.ActivityUtils;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.com.app.bean.IncreaseFeeButtonBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.fragment.order.addfee.AddFeeActivity;
import quaralix.esaisj.com.app.module.fragment.order.huanshifu.HuanshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity;
import quaralix.esaisj.com.app.service.IOrderApiService;
import android.widget.ViewSwitcher;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import quaralix.esaisj.com.app.bean.DynamicStringBean;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import android.os.Bundle;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import java.util.Objects;
import quaralix.esaisj.com.app.bean.RefundBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.tim.TIMTestUtils;

/**
 * Plays four roles at once. It listens to the bottom menu, serves as the order presenter's view
 * and as the third-party pay view, and receives payment results through PayResultRouter. Every
 * presenter callback below is an override of one of these interfaces.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {


    /**
     * Header that collapses; its title and colours are set once in initView.
     */
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Bottom action bar. buttonsControl gives it the server's button list after dropping buttons
     * by permission, and its taps come back to onClick(OrderInfoButtonListBean).
     */
    @BindView(R.id.flt_bottom_menu)
    DingdanxiangqingBottomMenuView fltBottomMenu;

    /**
     * Shown only when the order has a close reason; setClosedOrder hides it first on every load
     * and then decides.
     */
    @BindView(R.id.llt_close_content)
    View lltCloseContent;
    @BindView(R.id.tv_close_content)
    TextView tvCloseContent;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    /**
     * Close-countdown row, shown only when the order's closeCountdown text is non-empty.
     */
    @BindView(R.id.ll_close_time)
    LinearLayout ll_close_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.ll_shangmen)
    LinearLayout ll_shangmen;
    @BindView(R.id.tv_shangmen)
    TextView tv_shangmen;
    /**
     * Block-worker toggle. Its visibility depends on the block permission, then on the
     * relationship status returned for the current worker.
     */
    @BindView(R.id.ll_block_worker)
    LinearLayout ll_block_worker;
    /**
     * Favourite-worker toggle. When the worker is blocked it is hidden whatever the permission
     * allows.
     */
    @BindView(R.id.ll_favorite_worker)
    LinearLayout ll_favorite_worker;
    @BindView(R.id.ll_love_black)
    LinearLayout ll_love_black;
    @BindView(R.id.tv_block_worker)
    TextView tvBlockWorker;
    @BindView(R.id.tv_favorite_worker)
    TextView tvFavoriteWorker;
    //服务详情布局 rl_shifubaojia
    @BindView(R.id.rl_shifubaojia)
    RelativeLayout rl_shifubaojia;
    /**
     * Shows the number of quotes. Its parent row is visible only for quote orders (type 1) that
     * have at least one quote and are not deleted.
     */
    @BindView(R.id.tv_shifubaojia)
    TextView tv_shifubaojia; //服务详情
    @BindView(R.id.tv_shifujiner)
    TextView tv_shifujiner; //服务师傅的金额
    @BindView(R.id.tv_weipaishifu)
    TextView tv_weipaishifu;
    /**
     * Holds the labels of the merchant's own evaluation, filled from getEvaluate.
     */
    @BindView(R.id.tabLayout_mine)
    TagFlowLayout tabLayout_mine; //服务人员标签
    /**
     * Calls the worker. It is hidden whenever the order filters the worker phone, and otherwise
     * shown together with the copy button.
     */
    @BindView(R.id.img_badadianhua)
    ImageView img_badadianhua;
    /**
     * Shown while the order waits for a trader penalty to be paid (isIsWaitPayTraderPenalty).
     */
    @BindView(R.id.re_daifukuan)
    RelativeLayout re_daifukuan;
    /**
     * A tap on a tag opens the full-size image viewer with stringList, which setGoodsImage builds
     * from image URLs only.
     */
    @BindView(R.id.tabLayout_wangongtupian)
    TagFlowLayout tabLayout_wangongtupian;
    /**
     * Delivery-progress row, filled from getDeliveryInfo when a status description exists.
     */
    @BindView(R.id.ll_shifoudaohuo)
    LinearLayout ll_shifoudaohuo;
    @BindView(R.id.tv_shifoudaohuo)
    TextView tvShifoudaohuo;
    @BindView(R.id.ll_wuliugongsi)
    LinearLayout ll_wuliugongsi;
    @BindView(R.id.tv_wuliugongsi)
    TextView tvWuliugongsi;
    @BindView(R.id.rl_wuliudanhao)
    RelativeLayout rl_wuliudanhao;
    @BindView(R.id.tv_wuliudanhao)
    TextView tvWuliudanhao;
    @BindView(R.id.ll_wuliubaoguoshuliang)
    LinearLayout ll_wuliubaoguoshuliang;
    @BindView(R.id.tv_wuliubaoguoshuliang)
    TextView tvWuliuBaoguoshuliang;
    @BindView(R.id.ll_wuliuxinxi)
    LinearLayout llWuliuxinxi;
    @BindView(R.id.tv_wuliuxinxi)
    TextView tv_wuliuxinxi;
    /**
     * Expandable remark text. It cannot wrap until it knows its width, so getMallOrdertail
     * measures the row after layout before setting the text.
     */
    @BindView(R.id.tv_kehubeizhu)
    ExpandTextView tv_kehubeizhu;
    /**
     * Arrow on the price total. It points down while the breakdown is collapsed and up while it is
     * expanded, and is hidden when no extra price lines exist.
     */
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_wuliudanhao_copy)
    TextView tvWuliudanhaoCopy;

    @BindView(R.id.iv_lahei)
    AppCompatImageView iv_lahei;
    @BindView(R.id.iv_shoucang)
    AppCompatImageView iv_shoucang;
    @BindView(R.id.iv_biaoji)
    AppCompatImageView ivBiaoji;
    @BindView(R.id.aiv_level)
    AppCompatImageView aivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_attitude)
    TextView tvAttitude;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_time_ymd)
    TextView tvTimeYmd;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.tv_hejijiage)
    TextView tv_hejijiage;
    @BindView(R.id.tv_jindugenzong)
    TextView tv_jindugenzong;
    @BindView(R.id.tv_jindushijian)
    TextView tv_jindushijian;
    @BindView(R.id.lin_shigongjindu)
    LinearLayout lin_shigongjindu;
    @BindView(R.id.tabLayout_kehu)
    TagFlowLayout tabLayout_kehu;
    @BindView(R.id.tv_daijinjaun)
    TextView tv_daijinjaun;//代金券
    @BindView(R.id.iv_zhekou)
    ImageView iv_zhekou;
    /**
     * Shown only when the order's serviceMode is 3, the same value that retitles the measurement
     * block as a re-measure order.
     */
    @BindView(R.id.tv_fucedan)
    TextView tv_fucedan;

    /**
     * Urgent badge, turned on when the order is marked factory-urgent.
     */
    @BindView(R.id.tv_jidan)
    TextView tv_jidan;
    /**
     * Pick-up inspection block, shown only when getPickUpGoodsResult returns a goods condition.
     */
    @BindView(R.id.ll_tihuodianyanshou)
    LinearLayout llTihuodianyanshou;  //提货点验收
    @BindView(R.id.tv_tihuodianhua)
    TextView tvTihuodianhua; //提货点电话
    @BindView(R.id.tv_tihuodizhi)
    TextView tvTihuodizhi;
    @BindView(R.id.ll_huowutiji)
    LinearLayout llHuowutiji;
    @BindView(R.id.tv_huowutiji)
    TextView tvHuowutiji;
    /**
     * First part of the pick-up message. A message containing a full-width colon is split around
     * it, and the part after the colon goes to the view below.
     */
    @BindView(R.id.tv_tihuojieguo)
    TextView tvTihuojieguo;
    /**
     * Second part of a pick-up message split on the full-width colon; hidden when the message has
     * no colon.
     */
    @BindView(R.id.tv_tihuojieguo_2)
    TextView tv_tihuojieguo_2;
    /**
     * Emergency-contact line, shown only when the order has an emergency phone and the worker
     * phone is not filtered.
     */
    @BindView(R.id.tv_shifujinjilianxidianhua)
    TextView tv_shifujinjilianxidianhua;
    @BindView(R.id.ll_jiajifei)
    LinearLayout ll_jiajifei;
    @BindView(R.id.tv_jiajifeijine)
    TextView tv_jiajifeijine;
    @BindView(R.id.ll_tihuodizhi)
    LinearLayout ll_tihuodizhi;
    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;
    //维修内容
    @BindView(R.id.ll_repair)
    LinearLayout ll_repair;
    /**
     * Holds the after-sales details of a repair order; its adapter is set in
     * onCustomerServiceDetails.
     */
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    /**
     * Content of the repair tab. Every load hides it, and it is shown only when the repair tab is
     * tapped.
     */
    @BindView(R.id.llt_repair)
    View lltRepair;
    /**
     * Lists extension payments; its adapter is rebuilt on every load.
     */
    @BindView(R.id.rv_bukuanmingxi)
    RecyclerView rv_bukuanmingxi;
    /**
     * Holds one inflated block per goods item with that item's completion photos and repair notes;
     * setGoodsImage clears it before refilling.
     */
    @BindView(R.id.llt_tags_container)
    LinearLayout lltTagsContainer;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.aiv_level_mine)
    AppCompatImageView aivLevelMine;
    @BindView(R.id.tv_level_mine)
    TextView tvLevelMine;
    @BindView(R.id.tv_server_mine)
    TextView tvServerMine;
    @BindView(R.id.tv_attitude_mine)
    TextView tvAttitudeMine;
    @BindView(R.id.tv_skill_mine)
    TextView tvSkillMine;
    @BindView(R.id.tv_time_ymd_mine)
    TextView tvTimeYmdMine;
    @BindView(R.id.tv_appointment_mine)
    TextView tvAppointmentMine;


    /**
     * Order dynamic strip. Each load hides it first, and getDynamicRollingData shows it again when
     * dynamic data arrives.
     */
    @BindView(R.id.rl_dymamic)
    RelativeLayout rl_dymamic;

    @BindView(R.id.rl_dymamic_right)
    RelativeLayout rl_dymamic_right;
    @BindView(R.id.ll_dymamic_right)
    LinearLayout ll_dymamic_right;
    /**
     * A tap opens the paged dynamic list dialog. It stops reacting to taps when the latest dynamic
     * is a "Match" or when there is no dynamic data.
     */
    @BindView(R.id.rl_dynamic_left)
    RelativeLayout rl_dynamic_left;
    @BindView(R.id.ll_left_detail)
    RelativeLayout ll_left_detail;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;

    @BindView(R.id.iv_dynamic_left)
    ImageView iv_dynamic_left;

    /**
     * Total row. A tap expands or collapses the price breakdown, but only once onGetExtraPrice has
     * found an extra price line.
     */
    @BindView(R.id.re_shouhouheheji)
    RelativeLayout re_shouhouheheji;


    /**
     * Lists the goods items; its adapter is rebuilt on every load and is also read by
     * toChatActivity to build the product summary.
     */
    @BindView(R.id.rv_shangpingxinxi)
    RecyclerView rv_shangpingxinxi;
    /**
     * Built in onCustomerServiceDetails for the repair tab; service mode 2 is passed to it there.
     */
    private FuwuxiangqingMultipleItemQuickAdapter fuwuxiangqingMultipleItemQuickAdapter;
    private BukuanxinxiAdapter bukuanxinxiAdapter;
    private DingdanxiangqingsangpingxinxiAdapter dingdanxiangqingsangpingxinxiAdapter;
    /**
     * Holds only this order's id, in the list shape the order-dynamic request needs.
     */
    private List<String> dynamicOrderList;
    /**
     * Worker IM profile kept by getWorkerTimUserId, so a login that finishes later can still open
     * the chat.
     */
    IMMasterBean.PayloadBean imMasterBean;
    /**
     * Last delivery payload. The tracking-number copy button reads it and does nothing while it is
     * null.
     */
    DeliveryInfoBean.PayloadBean deliveryBean;
    /**
     * Last order loaded. It is replaced on each getMallOrdertail and read by the click handlers,
     * dialogs and later callbacks.
     */
    private GetMallOrdertail mGetMallOrdertail;
    /**
     * Created together with the main presenter in initPresenter; nowPay and extensionPay open the
     * native pay dialog through it.
     */
    private ThirdPayPresenter thirdPayPresenter;
    @BindView(R.id.lin_wuliuxinxi)
    LinearLayout lin_wuliuxinxi;

    @BindView(R.id.cons_kongpaifeizhuangtai)
    ConstraintLayout cons_kongpaifeizhuangtai; //空派费
    @BindView(R.id.cons_zengxiangzhuangtai)
    ConstraintLayout cons_zengxiangzhuangtai; //追加费
    @BindView(R.id.tv_dingdanbiaohao)
    TextView tv_dingdanbiaohao;
    @BindView(R.id.ll_kehubeizhu)
    LinearLayout ll_kehubeizhu;
    @BindView(R.id.iv_youhuiquan)
    ImageView iv_youhuiquan;
    @BindView(R.id.iv_youhuiquan_inline)
    ImageView iv_youhuiquan_inline;
    @BindView(R.id.tv_kehubeizhu_left)
    TextView tv_kehubeizhu_left; //备注信息
    @BindView(R.id.ll_shangpinxinxi)
    LinearLayout ll_shangpinxinxi;
    @BindView(R.id.ll_yuyueshijian)
    LinearLayout ll_yuyueshijian; //预约时间
    @BindView(R.id.rl_refund_title)
    RelativeLayout rl_refund_title;
    @BindView(R.id.tv_refund_title)
    TextView tv_refund_title;
    @BindView(R.id.tv_xiadanshijian)
    TextView tv_xiadanshijian;
    @BindView(R.id.ll_chelaingleixing)
    LinearLayout ll_chelaingleixing;
    @BindView(R.id.tv_paidanshijian)
    TextView tv_paidanshijian;
    @BindView(R.id.tv_cheliangleixing)
    TextView tvCheliangleixing;
    @BindView(R.id.ll_fukuanshijian)
    LinearLayout ll_fukuanshijian;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_fukuanshijian)
    TextView tv_fukuanshijian;
    @BindView(R.id.lin_qiwangshangmenshijian)
    LinearLayout lin_qiwangshangmenshijian;
    @BindView(R.id.tv_qiwangshangmenshijian)
    TextView tv_qiwangshangmenshijian;
    @BindView(R.id.tv_wangongshijian)
    TextView tv_wangongshijian;
    @BindView(R.id.ll_wangongshijian)
    LinearLayout ll_wangongshijian;

    @BindView(R.id.tv_kehumingcheng)
    TextView tv_kehumingcheng;
    @BindView(R.id.tv_kehudianhua)
    TextView tv_kehudianhua;
    @BindView(R.id.tv_kehudizhi)
    TextView tv_kehudizhi;
    @BindView(R.id.ll_laiyuanhao)
    LinearLayout ll_laiyuanhao;
    @BindView(R.id.tv_laiyuanhao)
    TextView tv_laiyuanhao;
    @BindView(R.id.ll_tihuodianhua)
    LinearLayout ll_tihuodianhua;
    @BindView(R.id.ll_laiyuan)
    LinearLayout ll_laiyuan;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.ll_duoshangpinzhekou)
    LinearLayout ll_duoshangpinzhekou;
    @BindView(R.id.ll_paidanshijian)
    LinearLayout ll_paidanshijian;
    @BindView(R.id.ll_loucengxinxi)
    LinearLayout llLoucengxinxi;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ll_youhuiquan;
    @BindView(R.id.ll_louceng)
    LinearLayout llLouceng;
    @BindView(R.id.tv_louceng)
    TextView tvLouceng;
    @BindView(R.id.tv_loucengdianti)
    TextView tvLoucengdianti;
    @BindView(R.id.ll_dingdanbiaoji)
    LinearLayout ll_dingdanbiaoji;
    @BindView(R.id.ll_label_kehu)
    LinearLayout ll_label_kehu;
    @BindView(R.id.ll_label_mine)
    LinearLayout llLabelMine;

    @BindView(R.id.tv_dingdanbiaoji)
    TextView tvDingdanbiaoji;
    /**
     * Price breakdown. The total row's click handler expands and collapses it with AnimUtils.
     */
    @BindView(R.id.shangpinjiage)
    LinearLayout shangpinjiage;

    /**
     * Main status line. getMallOrdertail writes it from statusText1, and updateAutoCountDown can
     * overwrite it for measure orders.
     */
    @BindView(R.id.tv_biaoti1)
    TextView tvBiaoti1;
    @BindView(R.id.tv_biaoti2)
    TextView tvBiaoti2;
    @BindView(R.id.tv_biaoti3)
    TextView tvBiaoti3;
    @BindView(R.id.tv_biaoti4)
    TextView tvBiaoti4;
    @BindView(R.id.tv_biaoti5)
    TextView tvBiaoti5;
    /**
     * Content of the extension-payment tab, shown by onClickBukuan and hidden when the goods or
     * repair tab is selected.
     */
    @BindView(R.id.lin_zongbuanminigxi)
    LinearLayout lin_zongbuanminigxi;
    @BindView(R.id.lin_zengxiang)
    LinearLayout lin_zengxiang;
    /**
     * Pick-up photo thumbnails. URLs without "http" are prefixed with Config.IMGURL.
     */
    @BindView(R.id.tl_tihuotupian)
    TagFlowLayout tlTihuotupian;
    @BindView(R.id.lin_wodepingjia)
    LinearLayout linWodepingjia;
    @BindView(R.id.lin_kehupingjia)
    LinearLayout linKehupingjia;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_mine)
    TextView tvCommentMine;
    @BindView(R.id.lin_feiyong)
    LinearLayout lin_feiyong;
    @BindView(R.id.lin_kongpao)
    LinearLayout lin_kongpao;
    @BindView(R.id.lin_baoguoshuliang)
    LinearLayout lin_baoguoshuliang;
    @BindView(R.id.tv_kongpaifeibeizhu)
    TextView tv_kongpaifeibeizhu; //空派费备注
    @BindView(R.id.tv_kongpaifeizhuangtai)
    TextView tv_kongpaifeizhuangtai;
    @BindView(R.id.tv_baoguoshuliang)
    TextView tv_baoguoshuliang;
    @BindView(R.id.tv_cuhaopingjine)
    TextView tv_cuhaopingjine;
    @BindView(R.id.lin_sangpinxinxijiner1)
    LinearLayout lin_sangpinxinxijiner1;
    @BindView(R.id.tv_sangpingxinxi)
    TextView tv_sangpingxinxi; //商品信息
    @BindView(R.id.tv_sangpingzongjia)
    TextView tv_sangpingzongjia;
    @BindView(R.id.tv_dianfuyunfeijine)
    TextView tv_dianfuyunfeijine;
    @BindView(R.id.tv_songhuofeijine)
    TextView tv_songhuofeijine;
    @BindView(R.id.tv_shangpingzongjiabiaoti)
    TextView tv_shangpingzongjiabiaoti; //商品总价标题
    @BindView(R.id.tv_shangpingzongjiajine)
    TextView tv_shangpingzongjiajine;
    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @BindView(R.id.tv_bukuan)
    TextView tv_bukuan;
    @BindView(R.id.ll_xianshi_zhekou)
    LinearLayout ll_xianshi_zhekou;
    @BindView(R.id.tv_jindugenzong2)
    TextView tv_jindugenzong2; //进度跟踪
    @BindView(R.id.ll_dianfuyunfei)
    LinearLayout ll_dianfuyunfei;
    @BindView(R.id.tv_dianfuyunfei)
    TextView tvDianfuyunfei;
    @BindView(R.id.ll_songhuofei)
    LinearLayout ll_songhuofei;//送货费
    @BindView(R.id.ll_bukuan)
    LinearLayout ll_bukuan;

    @BindView(R.id.lin_zongsangpingxinxi)
    LinearLayout lin_zongsangpingxinxi; //总产品信息 包含产品和追加费以及优惠劵
    @BindView(R.id.lin_shifuxinxi)
    LinearLayout lin_shifuxinxi; //师傅信息 师傅姓名，追加费，标签以及评价信息
    @BindView(R.id.tv_gong)
    TextView tv_gong;
    @BindView(R.id.tv_goods_discount)
    TextView tv_goods_discount; //商品折扣金额
    @BindView(R.id.ll_bukuanmingxi)
    LinearLayout ll_bukuanmingxi; //补款信息
    @BindView(R.id.tv_bukuanmingxi)
    TextView tv_bukuanmingxi;
    //空派费信息
    @BindView(R.id.tv_kongpao)
    TextView tv_kongpao; //空派费的价格
    @BindView(R.id.ll_cuhaoping)
    LinearLayout ll_cuhaoping;
    @BindView(R.id.tv_cuhaoping)
    TextView tv_cuhaoping;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Bound by a raw resource id instead of an R.id constant. onGetExtraPrice sets its text to
     * either the compensation-coupon or the coupon title.
     */
    @BindView(2131298650)
    TextView tv_coupon_title;

    //折扣
    @BindView(R.id.ll_shangpin_zhekou)
    LinearLayout ll_shangpin_zhekou; //商品折扣布局
    @BindView(R.id.tv_shangpin_zhekou)
    TextView tv_shangpin_zhekou;
    @BindView(R.id.ll_baojia_zhekou)
    LinearLayout ll_baojia_zhekou; //服务价折扣布局
    @BindView(R.id.tv_baojia_zhekou)
    TextView tv_baojia_zhekou;
    @BindView(R.id.ll_lianxiwuliu)
    LinearLayout llLianxiwuliu;
    @BindView(R.id.rl_lianxidianhua)
    RelativeLayout rl_lianxidianhua;
    @BindView(R.id.tv_lianxidianhua)
    TextView tv_lianxidianhua;
    @BindView(R.id.ll_contact_online)
    LinearLayout ll_contact_online;
    @BindView(R.id.ll_xiugaiwuliuxinxi)
    LinearLayout ll_xiugaiwuliuxinxi; //修改物流信息
    @BindView(R.id.ll_xiugaikehuxinxi)
    LinearLayout ll_xiugaikehuxinxi; //修改的客户信息
    @BindView(R.id.ll_xiadanzhanghao)
    LinearLayout ll_xiadanzhanghao; //下单账号
    @BindView(R.id.ll_zizhi)
    LinearLayout ll_zizhi;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_shangpinzongjia)
    LinearLayout llShangpinzongjia;
    @BindView(R.id.lin_biaoti2)
    LinearLayout linBiaoti2;

    @BindView(R.id.ll_haopingyaoqiu)
    LinearLayout ll_haopingyaoqiu;
    @BindView(R.id.tv_haopingyaoqiu)
    TextView tv_haopingyaoqiu;
    @BindView(R.id.tv_fuzhi_shifu)
    TextView tv_fuzhi_shifu;
    @BindView(R.id.lin_biaoti3)
    LinearLayout linBiaoti3;
    /**
     * Hint under the status line. Each load hides it; countdown callbacks rewrite it once a second
     * and look it up again if the binding is null.
     */
    @BindView(R.id.tv_measure_hint)
    TextView tvMeasureHint;
    /**
     * Service-process codes for measure orders. The calls below pass the same strings as literals,
     * so a new spelling must be changed in both places.
     */
    public static final String ORDER_SERVICE_CURTAIN_MEASURE = "Curtain_Measure"; //窗帘测量
    public static final String ORDER_SERVICE_COMMON_MEASURE = "Common_Measure"; //公共测量
    /**
     * Curtain-measure adapter. setMeasureData creates it empty, and
     * onQueryMeasureDataListByMerchant fills it.
     */
    private OrderMeasureAdapter orderMeasureAdapter;
    private OrderMeasureAdapterOfCommonMeasure orderMeasureAdapterOfCommonMeasure;

    /**
     * Subscription that rotates the dynamic text every five seconds; stopTimer disposes it and
     * sets it to null.
     */
    private Disposable disposable;
    /**
     * Block dialog. It stays open after a submit and is cancelled only when
     * updateWorkerRelationshipStatus receives "已拉黑".
     */
    BlackListDialog blackListDialog;
    private boolean isQiankuan;
    /**
     * Time the pick-up was cancelled, taken from the pick-up result. If it is non-empty on a
     * Delivery order, the running-fee screen gets isDelivery=true.
     */
    private String cancelPickedUpAt;

    /**
     * Declared for the order-dynamic list; the dynamic dialog is what actually shows the list in
     * this class.
     */
    private OrderDynamicAdapter orderDynamiAdapter;
    private DynamicDialog dynamicDialog;
    /**
     * Rotation index for the dynamic text. It grows only when an entry is shown, and taking it
     * modulo the list size turns it into a position.
     */
    private int curStr;
    private Context context;
    public static final int ORDER_WORKER_RECEIVE_TYPE_PAUSE = 1; //订单暂停接单师傅
    /**
     * Assigned once. showTextSwitcher returns at once when it is already set, so the first dynamic
     * that arrives decides which side rotates.
     */
    private TextSwitcher textSwitcher;
    /**
     * Image URLs of the completion photos, not the videos. setGoodsImage rebuilds it, and the
     * completion-photo tag click passes it on.
     */
    private List<String> stringList;
    /**
     * Adapter for the original worker's measurements, created only when the measure response has
     * original data.
     */
    private OrderMeasureAdapter orderMeasureOriginAdapter;

/**
 * Request codes, kept for startActivityForResult calls; the navigation in this class uses plain
 * startActivity.
 */
private final int REQUEST_XIUGAIWULIU = 304;
  private final int REQUEST_PINGJIA = 302;
  private final int REQUEST_MARK_SUBMIT = 303;
  /**
   * Cue types for showCueDialog. Callers pass the literal values 1 (unblock) and 3 (unfavourite)
   * rather than these constants.
   */
  private final int TYPE_CUE_cancelBlockWorker = 1;
  private final int TYPE_CUE_blockWorker = 2;
  private final int TYPE_CUE_cancelFavoriteWorker = 3;
  private final int TYPE_CUE_favoriteWorker = 4;
  @BindView(R.id.tv_xianshiwanzhengxinxi)
  TextView tv_xianshiwanzhengxinxi;
  @BindView(R.id.tv_youhuiquan_miaoshu)
  TextView tv_youhuiquan_miaoshu;
  @BindView(R.id.tv_youhuiquanjine)
  TextView tv_youhuiquanjine;
  @BindView(R.id.tv_xiadanzhanghao)
  TextView tv_xiadanzhanghao;
  @BindView(R.id.tv_xianshi_zhekou)
  TextView tv_xianshi_zhekou;
  @BindView(R.id.tv_yuyueshijian)
  TextView tv_yuyueshijian;
  @BindView(R.id.tv_zizhi)
  TextView tv_zizhi;
  /**
   * Red unread dot on the running-fee row, shown while that extension has no read time.
   */
  @BindView(R.id.view_kongpaifeihongdian)
  View view_kongpaifeihongdian;
  @BindView(R.id.view_zengxianghongdian)
  View view_zengxianghongdian;
  @BindView(R.id.tv_zengxiangbeizhu)
  TextView tv_zengxiangbeizhu;
  @BindView(R.id.tv_zengxiangzhuangtai)
  TextView tv_zengxiangzhuangtai;
  @BindView(R.id.tv_xiugaikehuxinxi)
  TextView tv_xiugaikehuxinxi;
  /**
   * Worker id, set only when the order's locksmith id is not blank. The block, favourite and
   * relationship requests use it.
   */
  private String workerId;
  /**
   * Short form of the worker's name for dialogs: the first character of the name followed by "师傅",
   * or just "师傅" when there is no name.
   */
  private String workerName;
  /**
   * Reset on every load, then set true when a pending extension (status 0) exists that is not a
   * "申请付费维修" request. The urge actions check it before sending anything.
   */
  private boolean isExitExtension = false;
  /**
   * Amount and reason from the last pending extension the loop matched; shown in the banner when
   * showExtension is set.
   */
  private double extensionMoney = 0.0;
  private String extensionReason = "";
  /**
   * Derived stage value passed to the running-fee and add-item screens. Later rules override
   * earlier ones, and it is not reset between loads.
   */
  private int oStatus = 1;
  private int count = 1;
  /**
   * Whether the price breakdown is currently expanded.
   */
  boolean isSpread = false;
  /**
   * Set once coupons add up to more than zero; the coupon icon is then hidden while the breakdown
   * is expanded and shown while it is collapsed.
   */
  boolean isDiscount = false;
  boolean isGoodsDiscount = false;
  /**
   * Set when any price line shows. The total row's toggle does nothing until it is true, and it is
   * not reset on later loads.
   */
  boolean isExtraPrice = false;
  /**
   * True when the order's service processes include "Delivery"; onGetExtraPrice then titles the
   * goods price "安装费" for fixed-price orders.
   */
  private boolean isDeliveryOrder = false;
  /**
   * Set by the status branches that wait on quotes or on workers. Nothing here sets it back to
   * false, so the dynamic request repeats on later loads.
   */
  boolean isGetOrderDynamic = false;
  /**
   * Trade order id of the last order loaded; nowPay passes it to the native pay dialog.
   */
  String tradeOrderId = "";
  /**
   * Set when a third-party payment is submitted. The next onResume clears it and checks whether
   * the order was paid.
   */
  public boolean submitPay = false;
  /**
   * Status line text. It is a field and is not cleared per load, so when no status branch matches,
   * the previous text stays.
   */
  String statusText1 = "";
  /**
   * True while the payment in progress is an extension payment. onPayResult passes it to the
   * success screen as "补款".
   */
  boolean isBukuan = false;
  /**
   * Set after a successful IM login, so a later chat request can skip logging in again.
   */
  private boolean isLoginIM = false;
    /**
     * 沉浸状态栏
     */
    @Override
    protected void initWindow() {
        // setStatusBarColor exists only from API 21. Clearing the translucent flag and drawing the
        // system bar background are both needed for the transparent colour to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Called after the window flags, so the base class works with the window already adjusted.
        super.initWindow();
    }

  @Override
  protected DingdanxiangqingPresenter initPresenter() {
    // The pay presenter is created here next to the main presenter, so it exists before any pay
    // action; the activity is both its context and its view.
    thirdPayPresenter = new ThirdPayPresenter(this, this);
    return new DingdanxiangqingPresenter();
  }

  @Override
  protected void initView() {
    // Kept for the intents and dialogs built inside listeners, where this would refer to the
    // listener object.
    context = this;
    rv_shangpingxinxi.setLayoutManager(new LinearLayoutManager(getContext()));
    rv_bukuanmingxi.setLayoutManager(new LinearLayoutManager(getContext()));
    rvRepair.setLayoutManager(new LinearLayoutManager(getContext()));
    // Runs once per screen creation, before any of the dialogs shown later.
    Dialogv3Util.init();
     // The order-dynamic request takes a list, so the single order id is wrapped once here.
     dynamicOrderList = new ArrayList<>();
    dynamicOrderList.add(getIntent().getStringExtra("Id"));
    Toolbar toolbar = findViewById(R.id.toolbar);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    // The toolbar's own back icon closes the screen rather than going through the action-bar home
    // button.
    AppCompatImageView appCompatImageView = toolbar.findViewById(R.id.iv_back);
    appCompatImageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    collapsingToolbarLayout.setTitle("订单详情");
    //设置展开后标题的颜色
    collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
    //设置收缩后Toolbar上字体的颜色
    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
    //设置CollapsingToolbarLayout中的Scrim的颜色
    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));

    //师傅收藏，拉黑，订单标记，修改客户信息按对应权限显示

    if (PermissUtils.shoucangquxiao) {
      ll_favorite_worker.setVisibility(View.VISIBLE);
    } else {
      ll_favorite_worker.setVisibility(View.GONE);
    }
    if (PermissUtils.laheiquxiao) {
      ll_block_worker.setVisibility(View.VISIBLE);
    } else {
      ll_block_worker.setVisibility(View.GONE);
    }
    if (PermissUtils.dingdanbiaoji) {
      ll_dingdanbiaoji.setVisibility(View.VISIBLE);
    } else {
      ll_dingdanbiaoji.setVisibility(View.GONE);
    }
    // Only the starting state. getMallOrdertail sets this row again on each load from the order
    // status and the same permission.
    if (PermissUtils.xiugaiyezhulianxifangshi) {
      ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
    } else {
      ll_xiugaikehuxinxi.setVisibility(View.GONE);
    }

  }

  /**
   * Amount reported by the last payment submit; forwarded to the success screen as "已付金额".
   */
  double totalPrice = 0.0;
  @Override
  public void submitPayCallback(Double totalPrice) {
    // Only records that a payment was submitted. The actual check waits for onResume, which runs
    // again when the user comes back from paying.
    submitPay = true;
    this.totalPrice = totalPrice;
  }

  @Override
  protected void onResume() {
    // Asks again for the order, evaluations and latest refund every time the screen comes to the
    // front, so changes made on child screens show up.
    super.onResume();
    presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
    presenter.getEvaluate(getIntent().getStringExtra("Id"));
    presenter.getLatestRefund(getIntent().getStringExtra("Id"));

    // Cleared before the request so the paid check runs only once per submit.
    if (submitPay) {
      submitPay = false;
      // The paid-check endpoint takes the order id in an "ids" field.
      Map<String, String> map = new HashMap<>();
      map.put("ids", getIntent().getStringExtra("Id"));
      showLoadingDialog();
      RetrofitUtils.create(IGoodsApiService.class)
          .checkOrderPaidByOrderIds(map)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
              .from(this, Lifecycle.Event.ON_DESTROY)))
          .subscribe(new BaseObserver<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean bean) {
              // payload true means the order is paid: the pay dialog is closed and the success
              // screen opens. Otherwise the failure screen opens. The loading dialog is closed in
              // onComplete or onError, not here.
              if (bean.payload) {
                if (thirdPayPresenter!=null){thirdPayPresenter.closePayDialog();}
                Intent intent = new Intent(DingdanxiangqingActivity.this,
                    DingdanzhifuchenggongActivity.class);
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                intent.putExtra("已付金额", String.valueOf(totalPrice));
                // "1" tells the success screen the order is a quote order (type 1); any other type
                // sends "0". This reads mGetMallOrdertail, so it expects an order to have loaded.
                intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1?"1":"0");
                startActivity(intent);
              } else {
                startActivity(new Intent(DingdanxiangqingActivity.this,
                    ZhifushibaiActivity.class));
              }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
              dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
              dismissLoadingDialog();
              super.onComplete();
            }
          });
    }
  }

  @Override
  protected void initListen() {
    tabLayout_wangongtupian.setOnTagClickListener((view, position, parent) -> {
      Intent intent = new Intent(context, DutuxianshiActivity.class);
      // stringList is null until setGoodsImage has run, because only that method builds it.
      intent.putStringArrayListExtra("图片地址", (ArrayList<String>) stringList);
      startActivity(intent);
      return false;
    });

  }

  @Override
  public void sKUSoldOutOrLockByPayOrderId(String skuSoldOutOrLockByPayOrderId, String reCreateOrder) {
    // Only the exact string "false" lets the merchant continue to the order centre. reCreateOrder
    // is "0" for order-again and "1" for resubmit, as onClick passes. Any other result shows the
    // goods-removed dialog.
    if (StringUtils.equals("false", skuSoldOutOrLockByPayOrderId)) {
      ActivityRequestUtils
          .gotoOrderCenterAddGoods(this, getIntent().getStringExtra("Id"), reCreateOrder);
    } else {
      TipDialog.with(getContext())
          .message("商品已下架，请重新选择商品")
          .singleYesBtn()
          .yesText("确定")
          .onYes(v -> {
          }).show();
    }
    }

    @Override
    public void getMallOrdertail(GetMallOrdertail mallOrdertail) {
        // Hidden first; getDynamicRollingData shows it again if this load asks for dynamics.
        rl_dymamic.setVisibility(View.GONE);

        // Stored before the helpers below run, because several of them read mGetMallOrdertail
        // instead of their parameter.
        tradeOrderId = mallOrdertail.getTradeOrderId();
        mGetMallOrdertail = mallOrdertail;
        // Refund service status 1 or 5 stops the countdown registered under this order's id.
        if (mallOrdertail.getRefundServiceStatus() == 1 || mallOrdertail.getRefundServiceStatus() == 5) {
            TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
        }

        // Label colour codes red, yellow, green, blue and purple pick a matching flag; any other
        // or empty code gives the grey flag. With no label at all, the flag keeps its current
        // drawable.
        if (mallOrdertail.getOrderLabel() != null) {
            if (TextUtil.textNotEmpty(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                if ("red".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_red_new));
                } else if ("yellow".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_yellow_new));
                } else if ("green".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_green_new));
                } else if ("blue".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_blue_new));
                } else if ("purple".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_purple_new));
                } else {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
                }
            } else {
                ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
            }
        }
        // Worker name is underlined when a worker id exists; the same view opens the worker
        // profile when tapped.
        if (!TextUtils.isEmpty(mGetMallOrdertail.getLocksmithID())) {
            tv_weipaishifu.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
        }

        if (mallOrdertail != null && !StringUtils.isTrimEmpty(mallOrdertail.getLocksmithID())) {
            workerId = mallOrdertail.getLocksmithID();//保存师傅ID
            presenter.getWorkerRelationshipStatus(workerId);
        }

        // Example: a name whose first character is X gives "X师傅"; a blank name gives "师傅".
        if (StringUtils.isTrimEmpty(mallOrdertail.getLocksmithName())) {
            workerName = "师傅";//保存师傅名称
        } else {
            workerName = mallOrdertail.getLocksmithName().charAt(0) + "师傅";
        }

        // Only orders with pictures request repair instructions; the photo blocks are drawn when
        // that answer reaches onRepairInstructions.
        initLayoutOfFuwuwangongtupian(mallOrdertail);

        // Puts the tabs back to their default on every load: secondary banner lines hidden,
        // extension and repair tabs grey and unselected, repair content hidden.
        linBiaoti2.setVisibility(View.GONE);
        linBiaoti3.setVisibility(View.GONE);
        tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        lltRepair.setVisibility(View.GONE);
        // The fee section appears when either a running-fee or an add-item extension exists.
        if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension()) && ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension())) {
            lin_feiyong.setVisibility(View.GONE);
        } else {
            lin_feiyong.setVisibility(View.VISIBLE);
        }

        if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension())) {
            lin_kongpao.setVisibility(View.GONE);
        } else {
            lin_kongpao.setVisibility(View.VISIBLE);
            cons_kongpaifeizhuangtai.setVisibility(View.VISIBLE);
            tv_kongpaifeizhuangtai.setVisibility(View.VISIBLE);
            // An empty read time means the merchant has not opened this extension yet, so the red
            // dot shows.
            if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension().getReadTime())) {
                view_kongpaifeihongdian.setVisibility(View.VISIBLE);
            } else {
                view_kongpaifeihongdian.setVisibility(View.GONE);
            }
            // Extension type 4 is labelled "空跑费" (wasted trip fee); every other type is labelled
            // "二次上门费" (second visit fee).
            if (mallOrdertail.getRunningFeeExtension().getExtensionPayType() == 4) {
                tv_kongpao.setText("空跑费");
            } else {
                tv_kongpao.setText("二次上门费");
            }
            tv_kongpaifeizhuangtai.setText(mallOrdertail.getRunningFeeExtension().get_ExtensionPyaDetail());
        }

        // Same pattern for the add-item extension: the row shows, and the red dot marks it as
        // unread.
        if (ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension())) {
            lin_zengxiang.setVisibility(View.GONE);
        } else {
            lin_zengxiang.setVisibility(View.VISIBLE);
            tv_zengxiangzhuangtai.setVisibility(View.VISIBLE);
            cons_zengxiangzhuangtai.setVisibility(View.VISIBLE);
            if (ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension().getReadTime())) {
                view_zengxianghongdian.setVisibility(View.VISIBLE);
            } else {
                view_zengxianghongdian.setVisibility(View.GONE);
            }
            tv_zengxiangzhuangtai.setText(mallOrdertail.getAddItemExtension().get_ExtensionPyaDetail());
        }

        // An empty id, "0" or "-1" all mean no worker is assigned, so the worker block is hidden.
        // The goods-tab click applies the same three values.
        if (!TextUtil.textNotEmpty(mallOrdertail.getLocksmithID()) || mallOrdertail.getLocksmithID().equals("0") || mallOrdertail.getLocksmithID().equals("-1")) {
            lin_shifuxinxi.setVisibility(View.GONE);
        } else {
            lin_shifuxinxi.setVisibility(View.VISIBLE);
            if (TextUtil.textNotEmpty(mallOrdertail.getLocksmithName())) {
                tv_weipaishifu.setText(mallOrdertail.getLocksmithName());
            }
            // Inside the worker block each optional time or phone row shows only when its value
            // exists, so an empty field never leaves a blank row.
            if (!StringUtils.isEmpty(mallOrdertail.getLocksmithPhone())) {
                tv_lianxidianhua.setText(mallOrdertail.getLocksmithPhone());
                rl_lianxidianhua.setVisibility(View.VISIBLE);
            } else {
                rl_lianxidianhua.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getReceivingTime())) {
                tv_paidanshijian.setText(mallOrdertail.getReceivingTime());
                ll_paidanshijian.setVisibility(View.VISIBLE);
            } else {
                ll_paidanshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getSubscribeTime())) {
                tv_yuyueshijian.setText(mallOrdertail.getSubscribeTime());
                ll_yuyueshijian.setVisibility(View.VISIBLE);
            } else {
                ll_yuyueshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getFinishedTime())) {
                tv_wangongshijian.setText(mallOrdertail.getFinishedTime());
                ll_wangongshijian.setVisibility(View.VISIBLE);
            } else {
                ll_wangongshijian.setVisibility(View.GONE);
            }
        }
        // Recomputed on every load so a handled extension stops blocking the urge actions.
        isExitExtension = false;
        if (!ObjectUtils.isEmpty(mallOrdertail.getOrderExtensionPay())) {

            // With extensions, the goods tab is highlighted and the extension tab becomes
            // available. With an empty list the tab row stays but the tab title and list are
            // hidden.
            if (mallOrdertail.getOrderExtensionPay().size() > 0) {
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                lin_zongbuanminigxi.setVisibility(View.GONE);

                ll_bukuanmingxi.setVisibility(View.VISIBLE);
                tv_bukuanmingxi.setVisibility(View.VISIBLE);
                rv_bukuanmingxi.setVisibility(View.VISIBLE);
                // Scans every extension; the last pending one that is not "申请付费维修" wins. Example:
                // pending A 50, paid, pending B 30 gives 30 and reason B.
                for (int i = 0; i < mallOrdertail.getOrderExtensionPay().size(); i++) {
                    if (mallOrdertail.getOrderExtensionPay().get(i).getExtensionPayStatus() == 0 && !StringUtils.equals(mallOrdertail.getOrderExtensionPay().get(i).getApplyReason(), "申请付费维修")) {
                        isExitExtension = true;
                        extensionMoney = mallOrdertail.getOrderExtensionPay().get(i).getApplyMoney();
                        extensionReason = mallOrdertail.getOrderExtensionPay().get(i).getApplyReason();
                    }
                }

                bukuanxinxiAdapter = new BukuanxinxiAdapter(mallOrdertail.getOrderExtensionPay());
                rv_bukuanmingxi.setAdapter(bukuanxinxiAdapter);
            } else {
                lin_zongbuanminigxi.setVisibility(View.GONE);
                tv_bukuanmingxi.setVisibility(View.GONE);
                ll_bukuanmingxi.setVisibility(View.VISIBLE);
                rv_bukuanmingxi.setVisibility(View.GONE);
            }
        }
        lin_zongsangpingxinxi.setVisibility(View.VISIBLE);
        // The goods adapter gets the item list plus the order type, the chosen quote id and the
        // whole order, and is rebuilt on every load.
        dingdanxiangqingsangpingxinxiAdapter = new DingdanxiangqingsangpingxinxiAdapter(DingdanxiangqingActivity.this, mallOrdertail.getGoodImage(), mallOrdertail.getOrderType(), mallOrdertail.getQuotedInfoId(), mallOrdertail);
        rv_shangpingxinxi.setAdapter(dingdanxiangqingsangpingxinxiAdapter);
        // Rebuilt from the current extension list on every load.
        bukuanxinxiAdapter = new BukuanxinxiAdapter(mallOrdertail.getOrderExtensionPay());
        rv_bukuanmingxi.setAdapter(bukuanxinxiAdapter);


        // Hidden by default; the auto-settlement and measure-countdown branches below show it
        // again.
        tvMeasureHint.setVisibility(View.GONE); // 默认隐藏
        String statusText2 = "";
        // 仅在补款申请分支中显示补款金额与原因
        boolean showExtension = false;
        // Status chain, first match wins, so the order matters: deleted, abnormal return, unpaid
        // non-quote, the three quote states, closed, in progress, claims, completed, then
        // construction states 4 and 5. Example: type 1 with 3 quotes, status 2 and no chosen quote
        // gives "已有师傅报价".
        if (mallOrdertail.isDeleted()) {
            statusText1 = "订单已关闭";
        } else if (mallOrdertail.isIsUnusualChangeBack()) {
            statusText1 = "订单异常：" + mallOrdertail.getCancelAbnormalReason();
            if (!mallOrdertail.isAppointmentException()) {
                statusText2 = "订单继续派单中，请您确认订单信息。";
            }
        } else if (mallOrdertail.getOrderStatus() < 4 && mallOrdertail.getOrderType() != 1) {
            statusText1 = "您的订单待付款";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0 && mallOrdertail.getOrderStatus() < 4 && StringUtils.isEmpty(mallOrdertail.getQuotedInfoId())) {
            statusText1 = "您的订单已有师傅报价";
            isGetOrderDynamic = true;
            statusText2 = "您可以选择合适的报价师傅进行选择";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0 && mallOrdertail.getOrderStatus() < 4 && !StringUtils.isEmpty(mallOrdertail.getQuotedInfoId())) {
            // A quote order whose quote was chosen but not paid reads the same as an unpaid
            // fixed-price order.
            statusText1 = "您的订单待付款";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() == 0 && mallOrdertail.getOrderStatus() < 4) {
            statusText1 = "您的订单正在等待师傅报价";
            isGetOrderDynamic = true;
            statusText2 = "请耐心等待师傅报价";
        } else if (mallOrdertail.getOrderStatus() == 7 && mallOrdertail.getConfirmStatus() == 2) {
            statusText1 = "订单已关闭";
        } else if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getOrderStatus() < 6 && mallOrdertail.getConfirmStatus() != 3
                && (isExitExtension || mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getConstructionStatus() != 4 && mallOrdertail.getConstructionStatus() != 5)) {
            // A pending extension takes priority over the construction text inside this branch.
            if (isExitExtension) {
                statusText1 = "该笔订单有补款申请，请尽快处理！";
                showExtension = true;
            } else if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getConstructionStatus() != 4 && mallOrdertail.getConstructionStatus() != 5) {
                // oStatus 12 means workers are still being notified, which also asks for dynamics.
                // 13 splits on appointWorker between waiting for the worker's confirmation and
                // waiting for an appointment. Anything else reads as under construction.
                if (mallOrdertail.getOStatus() == 12) {
                    statusText1 = "正在马不停蹄为您通知师傅接单中";
                    isGetOrderDynamic = true;
                } else if (mallOrdertail.getOStatus() == 13) {
                    rl_dymamic.setVisibility(View.GONE);
                    if (mallOrdertail.appointWorker != null && mallOrdertail.appointWorker) {
                        statusText1 = "当前订单已为您通知师傅接单，待师傅确认中";
                    } else {
                        statusText1 = "师傅已接单，待预约";
                    }
                } else {
                    statusText1 = "您的订单正在施工中，请耐心等待";
                }
            }
        } else if (mallOrdertail.getApplyCount() > 0) {
            // Claims in progress. Receive type 1 with a merchant check time reads as a platform
            // review; any other case reads as compensation in progress.
            if (mallOrdertail.getShifuReceiveType() == 1 && TextUtil.textNotEmpty(mallOrdertail.getMerchantCheckedAt())) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
            } else {
                statusText1 = "赔偿处理中";
            }

        } else if (mallOrdertail.getOrderStatus() == 6 && mallOrdertail.getConfirmStatus() != 3) {
            statusText1 = "您的订单已验收完毕，订单已完成";
        } else if (mallOrdertail.getOrderStatus() != 6 && mallOrdertail.getConstructionStatus() == 4 && !isExitExtension) {
            // Measure orders skip the generic text; updateAutoCountDown writes both the banner and
            // the countdown hint for them.
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")
                    || filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                // The banner changes only once measurement data has been submitted; otherwise the
                // status text chosen on an earlier load stays.
                if (!TextUtils.isEmpty(mallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                    statusText1 = getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                }
                updateAutoCountDown(mallOrdertail);
            } else {
                statusText1 = "订单已完成施工";
                // The second line depends on price contradiction first, then on whether an
                // auto-settlement time exists.
                if (mallOrdertail.isIsPriceContradiction()) {
                    statusText2 = "请联系客户确认施工质量";
                } else if (!TextUtils.isEmpty(mallOrdertail.getAutoSettlementTime())) {
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】或系统" + mallOrdertail.getAutoSettlementTime() + "后自动验收结算";
                } else {
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】";
                }
            }
            // Repair orders with a price contradiction or receive type 1 always show the
            // platform-review text, overriding the branch above.
            if (mallOrdertail.isIsRepairOrder() && (mallOrdertail.isIsPriceContradiction() || mallOrdertail.getShifuReceiveType() == 1)) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
                statusText2 = "";
            }
        } else if (mallOrdertail.getOrderStatus() != 6 && mallOrdertail.getConstructionStatus() == 5 && !isExitExtension) {
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")
                    || filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                if (!TextUtils.isEmpty(mallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                    statusText1 = getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                }
                updateAutoCountDown(mallOrdertail);
            } else {
                statusText1 = "订单已完成施工";
                // Kept as a fallback for when the service state has no scheduled auto-settle time.
                String AutoTime = "";
                if (!TextUtils.isEmpty(mallOrdertail.getAutoSettlementTime()))
                    AutoTime = mallOrdertail.getAutoSettlementTime();

                // A scheduled auto-settle time turns the hint into a live countdown, and the
                // second line is then left empty.
                if (mallOrdertail.getServiceState() != null && !TextUtils.isEmpty(mallOrdertail.getServiceState().getWillAutoSettleAt())) {
                    Date settleDate = DateUtils.convertISO8601ToUTC(mallOrdertail.getServiceState().getWillAutoSettleAt());
                    if (settleDate != null) {
                        // Milliseconds until settlement. Example: settlement two hours ahead gives
                        // 7,200,000, which is formatted by formatHourStrByMillis.
                        long refTime = settleDate.getTime() - System.currentTimeMillis();
                        String hourStrLeft = DateUtils.formatHourStrByMillis(refTime);
                        String hintStr = String.format(getString(R.string.dingdanxiangqing_auto_settle_hint), hourStrLeft);
                        tvMeasureHint.setText(hintStr);
                        tvMeasureHint.setVisibility(View.VISIBLE);
                        // Started only when no countdown is running for this order and time
                        // remains, so reloads do not stack timers; 1000 is the tick in
                        // milliseconds.
                        if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && refTime > 0) {
                            TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), refTime, 1000, (aLong, aBoolean) -> {
                                runOnUiThread(() -> {
                                    // The tick value is multiplied by 1000 before formatting, so
                                    // the callback reports seconds left.
                                    String percent = DateUtils.formatHourStrByMillis(aLong * 1000);
                                    String hint = String.format(getString(R.string.dingdanxiangqing_auto_settle_hint), percent);
                                    // The binding can be gone when a late tick arrives, so the
                                    // view is looked up again.
                                    if (tvMeasureHint == null) {
                                        tvMeasureHint = findViewById(R.id.tv_measure_hint);
                                    }
                                    tvMeasureHint.setText(hint);
                                });
                                return null;
                            });
                        }
                    }
                    statusText2 = "";
                } else if (TextUtil.textNotEmpty(AutoTime)) {
                    // The fallback time is read with Long.valueOf and formatted as milliseconds,
                    // so it must be a whole number.
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】或系统" + DateUtils.formatHourStrByMillis(Long.valueOf(AutoTime)) + "后自动验收结算";
                } else if (!mallOrdertail.isIsPriceContradiction() && mallOrdertail.isShowConfirmBtn()) {
                    // Without any auto time, the confirm prompt shows only when there is no price
                    // contradiction and the server shows the confirm button; otherwise the
                    // platform-review text shows.
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】";
                } else {
                    statusText1 = "平台需要核实施工情况，请耐心等待";
                    statusText2 = "";
                }
            }

            if (mallOrdertail.isIsRepairOrder() && (mallOrdertail.isIsPriceContradiction() || mallOrdertail.getShifuReceiveType() == 1)) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
                statusText2 = "";
            }
        }

        // The status line is overwritten only with non-empty text.
        if (TextUtil.textNotEmpty(statusText1)) {
            tvBiaoti1.setText(statusText1);
        }
        // With no second line, the third line (the extension amount row) is hidden as well.
        if (!TextUtils.isEmpty(statusText2)) {
            linBiaoti2.setVisibility(View.VISIBLE);
            tvBiaoti2.setText(statusText2);
        } else {
            linBiaoti2.setVisibility(View.GONE);
            linBiaoti3.setVisibility(View.GONE);
        }
        // Turns the secondary lines into an amount-and-reason display. The amount is formatted by
        // ArithUtil.doubleToString after a "补款金额：¥" label.
        if (showExtension) {
            linBiaoti2.setVisibility(View.VISIBLE);
            tvBiaoti2.setText("补款金额：¥");
            tvBiaoti3.setText(ArithUtil.doubleToString(extensionMoney));
            linBiaoti3.setVisibility(View.VISIBLE);
            tvBiaoti4.setText("补款原因：");
            tvBiaoti5.setText(extensionReason);
        }
        // Shows or hides the close reason for this order.
        setClosedOrder(mallOrdertail);
        if (mallOrdertail != null) {
            // Type 0 is "一口价" (fixed price), 1 is "报价" (quote), any other value "自己定价"
            // (self-priced).
            tv_type.setText(mallOrdertail.getOrderType() == 0 ? "一口价" : (mallOrdertail.getOrderType() == 1 ? "报价" : "自己定价"));
        }

        if (mallOrdertail.isIsFactoryUrgent()) {
            tv_jidan.setVisibility(View.VISIBLE);
        }

        if (mallOrdertail.isIsPromoteHighOpinion()) {
            tv_cuhaoping.setVisibility(View.VISIBLE);
            ll_haopingyaoqiu.setVisibility(View.VISIBLE);
            // A custom praise requirement replaces the default text when one exists.
            if (TextUtil.textNotEmpty(mallOrdertail.getPraiseDemand())) {
                tv_haopingyaoqiu.setText("" + mallOrdertail.getPraiseDemand());
            } else {
                tv_haopingyaoqiu.setText("五星好评+图片+不少于10个字评价。");
            }
        } else {
            tv_cuhaoping.setVisibility(View.GONE);
            ll_haopingyaoqiu.setVisibility(View.GONE);
        }
        // serviceMode may be null, so it is checked before being compared with 3.
        if (mallOrdertail.serviceMode != null && mallOrdertail.serviceMode == 3)
            tv_fucedan.setVisibility(View.VISIBLE);
        else
            tv_fucedan.setVisibility(View.GONE);
        tv_kehumingcheng.setText(mallOrdertail.getCustomerName());
        // Writes the customer phone, including the extension when there is one.
        setExtensionPhoneData(mallOrdertail);
        tv_kehudizhi.setText(mallOrdertail.getCustomerProvince() + mallOrdertail.getCustomerCity() + mallOrdertail.getCustomerDistrict() + mallOrdertail.getCustomerAddress());
        tv_kehubeizhu.setVisibility(View.VISIBLE);
        ll_kehubeizhu.setVisibility(View.VISIBLE);
        // The remark uses an expandable text limited to two lines. It can only truncate once it
        // knows its width, so the width is measured after layout.
        if (!ObjectUtils.isEmpty(mallOrdertail.getOrderRemark())) {
            tv_kehubeizhu.setMaxLines(2);
            tv_kehubeizhu_left.post(new Runnable() {
                @Override
                public void run() {
                    // Row width minus the label width is the space left for the remark. If layout
                    // has not happened yet it is zero or less, and the measurement is posted once
                    // more on the row itself.
                    int ll_kehubeizhu_width = ll_kehubeizhu.getWidth() - tv_kehubeizhu_left.getWidth();
                    if (ll_kehubeizhu_width <= 0) {
                        ll_kehubeizhu.post(() -> {
                            int width = ll_kehubeizhu.getWidth() - tv_kehubeizhu_left.getWidth();
                            tv_kehubeizhu.initWidth(width);
                            tv_kehubeizhu.setCloseText(mallOrdertail.getOrderRemark());
                        });
                    } else {
                        tv_kehubeizhu.initWidth(ll_kehubeizhu_width);
                        tv_kehubeizhu.setCloseText(mallOrdertail.getOrderRemark());
                    }
                }
            });
        } else {
            ll_kehubeizhu.setVisibility(View.GONE);
        }
        // Customer details can no longer be changed once the order status is 6 or 7 or the order
        // is deleted.
        if (mallOrdertail.getOrderStatus() == 6 || mallOrdertail.getOrderStatus() == 7 || mallOrdertail.isDeleted()) {
            ll_xiugaikehuxinxi.setVisibility(View.GONE);
            tv_xiugaikehuxinxi.setVisibility(View.GONE);
        } else {
            // The text is always visible here, but the row that holds it is shown only when the
            // permission allows changing customer contact details.
            ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            tv_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            if (PermissUtils.xiugaiyezhulianxifangshi) {
                ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            } else {
                ll_xiugaikehuxinxi.setVisibility(View.GONE);
            }
        }
        // Online contact is hidden whenever the worker phone is filtered.
        ll_contact_online.setVisibility(mallOrdertail.isIsFilterLocksmithPhone() ? View.GONE : View.VISIBLE);
        // Progress tracking shows for statuses 4 to 6 unless confirm status is 3; it reads the
        // progress object without a null check.
        if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getOrderStatus() <= 6 && mallOrdertail.getConfirmStatus() != 3) {
            lin_shigongjindu.setVisibility(View.VISIBLE);
            tv_jindugenzong.setText("施工进度跟踪");
            tv_jindugenzong2.setText(mallOrdertail.getMallOrderProgressOut().getDetail());
            tv_jindushijian.setText(mallOrdertail.getMallOrderProgressOut().getOrderTime());
            tv_weipaishifu.setText(mallOrdertail.getLocksmithName());
            if (TextUtil.textNotEmpty(mallOrdertail.getLocksmithPhone())) {
                tv_lianxidianhua.setText(mallOrdertail.getLocksmithPhone());
                rl_lianxidianhua.setVisibility(View.VISIBLE);
            } else {
                rl_lianxidianhua.setVisibility(View.GONE);
            }
            // Both inner branches hide the call and copy buttons, so a filtered phone is never
            // shown here whatever the show flag says.
            if (mallOrdertail.isIsFilterLocksmithPhone()) {
                if (mallOrdertail.isIsBtnShowLocksmithPhone()) {
                    img_badadianhua.setVisibility(View.GONE);
                    tv_fuzhi_shifu.setVisibility(View.GONE);
                } else {
                    img_badadianhua.setVisibility(View.GONE);
                    tv_fuzhi_shifu.setVisibility(View.GONE);
                }
            } else {
                tv_fuzhi_shifu.setVisibility(View.VISIBLE);
                img_badadianhua.setVisibility(View.VISIBLE);
                // The emergency line appears only when that phone exists, and it also forces the
                // phone row visible.
                if (ObjectUtils.isEmpty(mGetMallOrdertail.getEmergencyPhone())) {
                    tv_shifujinjilianxidianhua.setVisibility(View.GONE);
                } else {
                    tv_shifujinjilianxidianhua.setVisibility(View.VISIBLE);
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                }
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getReceivingTime())) {
                tv_paidanshijian.setText(mallOrdertail.getReceivingTime());
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getSubscribeTime())) {
                tv_yuyueshijian.setText(mallOrdertail.getSubscribeTime());
                ll_yuyueshijian.setVisibility(View.VISIBLE);
            } else {
                ll_yuyueshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getFinishedTime())) {
                tv_wangongshijian.setText(mallOrdertail.getFinishedTime());
                ll_wangongshijian.setVisibility(View.VISIBLE);
            } else {
                ll_wangongshijian.setVisibility(View.GONE);
            }
        } else {
            lin_shigongjindu.setVisibility(View.GONE);
        }
        tv_dingdanbiaohao.setText(mallOrdertail.getPayOrderID());
        tv_xiadanshijian.setText(mallOrdertail.getOrderTime());
        if (!ObjectUtils.isEmpty(mallOrdertail.getHopeHomeTime())) {
            lin_qiwangshangmenshijian.setVisibility(View.VISIBLE);
            tv_qiwangshangmenshijian.setText(mallOrdertail.getHopeHomeTime());
        } else {
            lin_qiwangshangmenshijian.setVisibility(View.GONE);
        }
        // Postal tracking uses the company name and post number joined by a space; Delivery orders
        // hide this line later in favour of their own logistics block.
        if (!ObjectUtils.isEmpty(mallOrdertail.getPostNumber())) {
            lin_wuliuxinxi.setVisibility(View.VISIBLE);
            tv_wuliuxinxi.setText(mallOrdertail.getPostCompanyName() + " " + mallOrdertail.getPostNumber());
        } else {
            lin_wuliuxinxi.setVisibility(View.GONE);
        }
        // Each optional field below shows its row only when the value is non-empty.
        if (TextUtil.textNotEmpty(mallOrdertail.getFactoryPayTime())) {
            tv_fukuanshijian.setText(mallOrdertail.getFactoryPayTime());
            ll_fukuanshijian.setVisibility(View.VISIBLE);
        } else {
            ll_fukuanshijian.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(mallOrdertail.orderSource)) {
            ll_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan.setText(mallOrdertail.orderSource);
        } else {
            ll_laiyuan.setVisibility(View.GONE);
        }

        if (TextUtil.textNotEmpty(mallOrdertail.orderSourceNo)) {
            ll_laiyuanhao.setVisibility(View.VISIBLE);
            tv_laiyuanhao.setText(mallOrdertail.orderSourceNo);
        } else {
            ll_laiyuanhao.setVisibility(View.GONE);
        }

        if (TextUtil.textNotEmpty(mallOrdertail.certificationType)) {
            ll_zizhi.setVisibility(View.VISIBLE);
            tv_zizhi.setText(mallOrdertail.certificationType);
        } else {
            ll_zizhi.setVisibility(View.GONE);
        }

        // false lets buttonsControl request pick-up and delivery data for Delivery orders.
        buttonsControl(mallOrdertail, false);
        masterQuotedPrice(mallOrdertail);
        // A fixed-price order with coupons shows goods total = paid amount + coupons. Example:
        // cost 180 and coupons 20 show 200, minus 20, and 180 paid.
        if (mallOrdertail.getOrderType() == 0 && mallOrdertail.getCouponTotalMoney() > 0) {
            re_shouhouheheji.setVisibility(View.GONE);
            lin_sangpinxinxijiner1.setVisibility(View.VISIBLE);
            tv_sangpingzongjia.setText("¥ " + ArithUtil.doubleToString(ArithUtil.add(mallOrdertail.getTotalFactoryCost(), mallOrdertail.getCouponTotalMoney())));
            tv_daijinjaun.setText("-¥ " + ArithUtil.doubleToString(mallOrdertail.getCouponTotalMoney()));
            tv_shifujiner.setText("¥ " + ArithUtil.doubleToString(mallOrdertail.getTotalFactoryCost()));
            if (!mallOrdertail.isShowApplyCustomerService() && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        } else {
            re_shouhouheheji.setVisibility(View.VISIBLE);
            lin_sangpinxinxijiner1.setVisibility(View.GONE);
            tv_gong.setText("共" + mallOrdertail.getTotalnum() + "件商品");
            tv_gong.setVisibility(View.GONE);
            // A quote order without a chosen quote has no price yet, so the total label and amount
            // are hidden.
            if (mallOrdertail.getOrderType() == 1 && (StringUtils.isEmpty(mallOrdertail.getQuotedInfoId()) || mallOrdertail.getOrderType() != 1)) {
                tv_heji.setVisibility(View.GONE);
                tv_hejijiage.setVisibility(View.GONE);
            } else {
                tv_heji.setVisibility(View.VISIBLE);
                tv_hejijiage.setVisibility(View.VISIBLE);
                tv_hejijiage.setText("¥" + ArithUtil.doubleToString(mallOrdertail.getTotalFactoryCost()));
            }
            if (!mallOrdertail.isShowApplyCustomerService() && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        }


        // Later rules override earlier ones. Example: construction 5 gives 6, order status 6 then
        // gives 5, and confirm status 3 finally gives 2.
        if (mallOrdertail.getConstructionStatus() == 4 || mallOrdertail.getConstructionStatus() == 5) {
            oStatus = 6;
        }

        if (mallOrdertail.getOrderStatus() == 6) {
            oStatus = 5;
        }
        if (mallOrdertail.getConfirmStatus() == 3) {
            oStatus = 2;
        }

        if (mallOrdertail.getConfirmStatus() == 2 && mallOrdertail.getOrderStatus() == 7) {
            oStatus = 3;
        }

        if (mallOrdertail.isIsWaitPayTraderPenalty()) {
            re_daifukuan.setVisibility(View.VISIBLE);
        } else {
            re_daifukuan.setVisibility(View.GONE);
        }

        // Delivery orders show the logistics block instead of the postal line, and request the
        // pick-up result and delivery info.
        if (mallOrdertail.getServiceProcesses() != null) {
            List<String> serviceProcesses = Arrays.asList(mallOrdertail.getServiceProcesses());
            isDeliveryOrder = serviceProcesses.contains("Delivery");
            if (isDeliveryOrder) {
                // Floor info is forced visible when any goods item includes "送货到家" (home delivery)
                // among its base services; the floor block below can still hide it again.
                for (GetMallOrdertail.GoodImageBean goodImageBean : mallOrdertail.getGoodImage()) {
                    if (goodImageBean.getBaseService().contains("送货到家")) {
                        llLoucengxinxi.setVisibility(View.VISIBLE);
                    }
                }
                llWuliuxinxi.setVisibility(View.VISIBLE);
                lin_wuliuxinxi.setVisibility(View.GONE);
                presenter.getPickUpGoodsResult(getIntent().getStringExtra("Id"));
                presenter.getDeliveryInfo(getIntent().getStringExtra("Id"));
            } else {
                llWuliuxinxi.setVisibility(View.GONE);
                llLoucengxinxi.setVisibility(View.GONE);
            }
        }

        //楼层、电梯信息
        llLouceng.setVisibility(View.INVISIBLE);
        // Floor and elevator. Example: floor "5" with "No_Elevator" shows "5 层" and "无电梯". Neither
        // value hides the block. An unknown elevator code leaves the previous elevator text in
        // place.
        if (!TextUtil.textNotEmpty(mallOrdertail.getElevator()) && !TextUtil.textNotEmpty(mallOrdertail.getFloor())) {
            llLoucengxinxi.setVisibility(View.GONE);
        } else {
            llLoucengxinxi.setVisibility(View.VISIBLE);
            if (TextUtil.textNotEmpty(mallOrdertail.getFloor())) {
                llLouceng.setVisibility(View.VISIBLE);
                tvLouceng.setText(mallOrdertail.getFloor() + " 层");
                if (TextUtil.textNotEmpty(mallOrdertail.getElevator())) {
                    tvLoucengdianti.setVisibility(View.VISIBLE);
                    if ("No_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("无电梯");
                    } else if ("Normal_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("有电梯");
                    }
                } else {
                    tvLoucengdianti.setVisibility(View.GONE);
                }
            } else {
                if (TextUtil.textNotEmpty(mallOrdertail.getElevator())) {
                    tvLoucengdianti.setVisibility(View.VISIBLE);
                    if ("No_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("无电梯");
                    } else if ("Normal_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("有电梯");
                    }
                } else {
                    tvLoucengdianti.setVisibility(View.GONE);
                }
                llLouceng.setVisibility(View.GONE);
            }
        }
        // The price breakdown is requested on every load.
        presenter.getExtraPrice(getIntent().getStringExtra("Id"));
        // Dynamics are fetched only when a status branch asked for them and the order is not a
        // repair order.
        if (isGetOrderDynamic && !mGetMallOrdertail.isIsRepairOrder())
            presenter.getOrderDynamic(dynamicOrderList);

        // For measure orders, builds the measurement block and hides the good-review rows.
        setMeasureStatus(mallOrdertail);

        // The warning wording differs for quote orders. The clickable-looking tail is appended in
        // red and underlined.
        String tips = mGetMallOrdertail.getOrderType() == 1 ? "平台禁止师傅私下要求加价，如选择师傅后，非订单服务师傅随意加价，请" : "平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请";

        SpanUtils.with(tv_tips).append(tips).setForegroundColor(context.getResources().getColor(R.color.ciyaoneirong))
                .append("联系客服举报>").setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong)).setUnderline()
                .create();

        // Opening with a "bukuan" extra jumps straight to the extension tab, but only when the
        // order has extensions.
        if (getIntent().getStringExtra("bukuan") != null) {
            if (!ObjectUtils.isEmpty(mGetMallOrdertail.getOrderExtensionPay()))
                onClickBukuan();
        }

        if (TextUtil.textNotEmpty(mallOrdertail.accountName)) {
            ll_xiadanzhanghao.setVisibility(View.VISIBLE);
            tv_xiadanzhanghao.setText(mallOrdertail.accountName);
        } else {
            ll_xiadanzhanghao.setVisibility(View.GONE);
        }
        // The close countdown text is cleared as well as hidden, so an old value does not linger.
        if (TextUtil.textNotEmpty(mallOrdertail.closeCountdown)) {
            ll_close_time.setVisibility(View.VISIBLE);
            tv_close_time.setVisibility(View.VISIBLE);
            tv_close_time.setText(mallOrdertail.closeCountdown);
        } else {
            ll_close_time.setVisibility(View.GONE);
            tv_close_time.setVisibility(View.GONE);
            tv_close_time.setText("");
        }
    }

    /**
     * Selects the extension tab: the goods content is hidden, and the extension content and
     * underline are shown.
     */
    private void onClickBukuan() {
        lin_zongsangpingxinxi.setVisibility(View.GONE);
        tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
        tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        lin_zongbuanminigxi.setVisibility(View.VISIBLE);

        tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        // Repair orders have a third tab, which is also put back to unselected.
        if (mGetMallOrdertail != null && mGetMallOrdertail.isIsRepairOrder()){
            tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));
            tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
            lltRepair.setVisibility(View.GONE);
        }
    }

    /**
     * 工作图片部分布局数据操作
     *
     */
    private void initLayoutOfFuwuwangongtupian(GetMallOrdertail getMallOrdertail){
        if (getMallOrdertail == null){
            return;
        }
        // Only orders with pictures need the repair-instruction request; without pictures the
        // photo section is hidden at once.
        if (!ObjectUtils.isEmpty(getMallOrdertail.getOrderPic()) && getMallOrdertail.getOrderPic().size() > 0){
            this.presenter.getRepairInstructions(getMallOrdertail.getPayOrderID());
        }else{
            lin_tag.setVisibility(View.GONE);
        }
    }


    /**
     * Sets up repair data, totals, delivery data and the bottom menu. isFromPickUpGoodsResult is
     * true when getPickUpGoodsResult calls it, which stops the pick-up request from being sent
     * again.
     */
    private void buttonsControl(GetMallOrdertail getMallOrdertail,
                                boolean isFromPickUpGoodsResult) {
        // Repair data is loaded only for live orders; deleted or abnormal orders keep the repair
        // section as it was.
        if (!getMallOrdertail.isDeleted() && !getMallOrdertail.isIsUnusualChangeBack()) {
            //维修部分
            if (getMallOrdertail.isIsRepairOrder()) {
                ll_repair.setVisibility(View.VISIBLE);
                tvRepair.setVisibility(View.VISIBLE);
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The after-sales details arrive in onCustomerServiceDetails and fill the repair
                // list.
                this.presenter.getCustomerServiceDetails(mGetMallOrdertail.getPayOrderID());
            } else {
                ll_repair.setVisibility(View.GONE);
            }
        }
        //查询是否有师傅报价
        masterQuotedPrice(getMallOrdertail);
        // Same price display rules as getMallOrdertail, repeated here so a call from the pick-up
        // callback also refreshes them.
        if (getMallOrdertail.getOrderType() == 0 &&
                getMallOrdertail.getCouponTotalMoney() > 0) {
            lin_sangpinxinxijiner1.setVisibility(View.VISIBLE);
            re_shouhouheheji.setVisibility(View.GONE);
            tv_sangpingzongjia.setText("¥ " + ArithUtil.doubleToString(ArithUtil.add(getMallOrdertail.getTotalFactoryCost(), getMallOrdertail.getCouponTotalMoney())));
            tv_daijinjaun.setText("-¥ " + ArithUtil.doubleToString(getMallOrdertail.getCouponTotalMoney()));
            tv_shifujiner.setText("¥ " + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
            if (!getMallOrdertail.isShowApplyCustomerService()
                    && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }

        } else {
            lin_sangpinxinxijiner1.setVisibility(View.GONE);
            re_shouhouheheji.setVisibility(View.VISIBLE);
            tv_gong.setText("共" + getMallOrdertail.getTotalnum() + "件商品");
            tv_gong.setVisibility(View.GONE);
            // Quote orders show a total only after a quote is chosen; every other type always
            // shows it.
            if ((getMallOrdertail.getOrderType() == 1)) {
                if (StringUtils.isEmpty(getMallOrdertail.getQuotedInfoId())) {
                    tv_heji.setVisibility(View.GONE);
                    tv_hejijiage.setVisibility(View.GONE);
                } else {
                    if (getMallOrdertail.getOrderType() == 1) {
                        tv_heji.setVisibility(View.VISIBLE);
                        tv_hejijiage.setVisibility(View.VISIBLE);
                        tv_hejijiage.setText("¥" + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
                    }
                }

            } else {
                tv_heji.setVisibility(View.VISIBLE);
                tv_hejijiage.setVisibility(View.VISIBLE);
                tv_hejijiage.setText("¥" + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
            }
            if (!getMallOrdertail.isShowApplyCustomerService()
                    && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        }
        // Same stage mapping as in getMallOrdertail; the last rule that matches wins.
        if (getMallOrdertail.getConstructionStatus() == 4 ||
                getMallOrdertail.getConstructionStatus() == 5) {
            oStatus = 6;
        }
        if (getMallOrdertail.getOrderStatus() == 6) {
            oStatus = 5;
        }
        if (getMallOrdertail.getConfirmStatus() == 3) {
            oStatus = 2;
        }
        if (getMallOrdertail.getConfirmStatus() == 2 && getMallOrdertail.getOrderStatus() == 7) {
            oStatus = 3;
        }
        if (getMallOrdertail.isIsWaitPayTraderPenalty()) {
            //待付款
            re_daifukuan.setVisibility(View.VISIBLE);
        } else {
            re_daifukuan.setVisibility(View.GONE);
        }

        // Delivery orders request their pick-up and delivery data unless this call came from the
        // pick-up callback itself.
        if (getMallOrdertail.getServiceProcesses() != null) {
            if (Arrays.asList(getMallOrdertail.getServiceProcesses()).contains("Delivery")) {
                llLoucengxinxi.setVisibility(View.VISIBLE);
                llWuliuxinxi.setVisibility(View.VISIBLE);
                if (!isFromPickUpGoodsResult) {
                    this.presenter.getPickUpGoodsResult(getIntent().getStringExtra("Id"));
                    this.presenter.getDeliveryInfo(getIntent().getStringExtra("Id"));
                }
            } else {
                llWuliuxinxi.setVisibility(View.GONE);
                llLoucengxinxi.setVisibility(View.GONE);
            }
        }

        // When called from getMallOrdertail, the floor logic that runs after this call there
        // overrides these settings.
        llLouceng.setVisibility(View.INVISIBLE);

        // Only "No_Elevator" also shows the floor number here. An empty elevator value is shown as
        // no elevator.
        if (TextUtil.textNotEmpty(getMallOrdertail.getElevator())) {

            if ("No_Elevator".equals(getMallOrdertail.getElevator())) {

                tvLoucengdianti.setText("无电梯");

                if (TextUtil.textNotEmpty(getMallOrdertail.getFloor())) {

                    llLouceng.setVisibility(View.VISIBLE);
                    tvLouceng.setText(getMallOrdertail.getFloor() + " 层");
                }

            } else if ("Normal_Elevator".equals(getMallOrdertail.getElevator())) {

                tvLoucengdianti.setText("有电梯");

            }

        } else {

            tvLoucengdianti.setText("无电梯");

        }

        // Without permission info the server's buttons are shown unchanged. With it, each button
        // whose title needs a permission the account lacks is dropped, for example "取消订单" when
        // cancelling is not allowed.
        if (getMallOrdertail.getButtonConfig() != null && getMallOrdertail.getButtonConfig().getBtnList() != null) {
            List<OrderInfoButtonListBean> list = new ArrayList<>();
            list.addAll(getMallOrdertail.getButtonConfig().getBtnList());
            if (SettingsUtil.getPermissInfo() != null) {
                    // 按权限过滤底部按钮
                    list.clear();
                    for (OrderInfoButtonListBean bean : getMallOrdertail.getButtonConfig().getBtnList()) {
                        // Buttons are matched by their title text, so a title the server changes
                        // is no longer filtered.
                        if (bean.getTitle().equals("取消订单") && !PermissUtils.quxiaodingdan) {
                            continue;
                        }
                        if (bean.getTitle().equals("加急订单") && !PermissUtils.jiajidingdan) {
                            continue;
                        }
                        if (bean.getTitle().equals("催好评") && !PermissUtils.cuhaoping) {
                            continue;
                        }
                        if ((bean.getTitle().equals("售后/退款") || bean.getTitle().equals("售后/赔偿")) && !PermissUtils.shouhoutuikuan) {
                            continue;
                        }
                        if (bean.getTitle().equals("确认验收") && !PermissUtils.querenyanshou) {
                            continue;
                        }
                        if (bean.getTitle().equals("完工验证码") && !PermissUtils.wangongquerenma) {
                            continue;
                        }
                        if (bean.getTitle().equals("完工照片") && !PermissUtils.wangongzhaopian) {
                            continue;
                        }
                        list.add(bean);
                    }
            }


            // Taps on the menu come back to onClick(OrderInfoButtonListBean).
            fltBottomMenu.setBeanList(list);
            fltBottomMenu.setListener(this);
        }
        initHeji(getMallOrdertail);
    }

    /**
     * 查询是否有师傅报价
     */
    private void masterQuotedPrice(GetMallOrdertail getMallOrdertail) {
        // Only quote orders with at least one quote show the quote row, and a deleted quote order
        // never shows it.
        if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.getQuoteCount() == 0) {
            rl_shifubaojia.setVisibility(View.GONE);
        } else if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.getQuoteCount() > 0) {
            rl_shifubaojia.setVisibility(View.VISIBLE);
            tv_shifubaojia.setText(String.valueOf(getMallOrdertail.getQuoteCount()));
        } else {
            rl_shifubaojia.setVisibility(View.GONE);
        }
        //已删除的报价订单不显示师傅报价
        if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.isDeleted()) {
            rl_shifubaojia.setVisibility(View.GONE);
        }
    }

    /**
     * "需付款" (to pay) while payment is still due: a non-quote order under status 4, or a quote
     * order with a chosen quote under status 4. Anything else reads "实付款" (paid).
     */
    private void initHeji(GetMallOrdertail mallOrdertail) {
        if ((mallOrdertail.getOrderStatus() < 4) && (mallOrdertail.getOrderType() != 1) ||
                (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0
                        && (mallOrdertail.getOrderStatus() < 4) && !StringUtils.isEmpty(mallOrdertail.getQuotedInfoId()))) {
            tv_heji.setText("需付款：");
        } else {
            tv_heji.setText("实付款：");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown for this order and the dynamic ticker, so no timer callback reaches
        // the destroyed views.
        TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
        stopTimer();
    }

    @Override
    public void openServiceContact(OpenServiceContact openServiceContact) {
        // Only code 1 with data true reveals the worker phone. Every outcome shows the server
        // message.
        if (openServiceContact.getCode() == 1) {
            if (openServiceContact.isData()) {
                if (TextUtil.textNotEmpty(openServiceContact.getLocksmithPhone())) {
                    tv_lianxidianhua.setText(openServiceContact.getLocksmithPhone());
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                } else {
                    rl_lianxidianhua.setVisibility(View.GONE);
                }

                tv_xianshiwanzhengxinxi.setVisibility(View.GONE);

                tv_fuzhi_shifu.setVisibility(View.VISIBLE);
                img_badadianhua.setVisibility(View.VISIBLE);

                if (ObjectUtils.isEmpty(mGetMallOrdertail.getEmergencyPhone())) {
                    tv_shifujinjilianxidianhua.setVisibility(View.GONE);
                } else {
                    tv_shifujinjilianxidianhua.setVisibility(View.VISIBLE);
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(openServiceContact.getMsg());
            } else {
                ToastUtils.show(openServiceContact.getMsg());
            }
        } else {
            ToastUtils.show(openServiceContact.getMsg());
        }

    }

    @Override
    public void getConfirmCode(GetConfirmCode getConfirmCode) {
        // Code 0 shows the completion code as the dialog title, with a copy button; any other code
        // shows the server message.
        if (getConfirmCode.getCode() == 0) {
            TipDialog.with(this.getContext())
                    .title(getConfirmCode.getData())
                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                    .noText("我知道了")
                    .yesText("复制")
                    .onNo(v -> {
                    })
                    .onYes(v -> {
                        AllUtils.SystemCopy(context,getConfirmCode.getData());
                        ToastUtils.show("复制成功");
                    })
                    .show();
        } else {
            ToastUtils.show(getConfirmCode.getMsg());
        }

    }

    @Override
    public void confirmOrder(ConfirmOrder confirmOrder) {
        // Code 0 reloads the order. Code -2 means an extension must be reviewed before acceptance,
        // and the review dialog opens when the payload carries an extension type.
        if (confirmOrder.getCode() == 0) {
            this.presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            ToastUtils.show(confirmOrder.getMsg());
        } else if (confirmOrder.getCode() == -2) {
            //确认验收
            if (confirmOrder.getData() != null) {
                if (confirmOrder.getData().getExtensionPayType() != null) {
                    showAuditingDialog(confirmOrder.getData());
                }
            }
        } else {
            ToastUtils.show(confirmOrder.getMsg());
        }
    }


    /**
     * Sends the merchant to the screen that reviews the blocking extension. Types 4 and 5 open the
     * running-fee screen, 6 the add-item screen, 7 and 8 after-sales by service id. Any other type
     * closes the dialog without navigating.
     */
    private void showAuditingDialog(ConfirmOrder.Data data) {
        TipDialog.with(this.context)
                .message("该订单有补款未审核,\n需审核补款后才能验收")
                .singleYesBtn()
                .singisLanseBtn()
                .yesText("立即审核")
                .onYes(v -> {
                    Intent intent = null;
                    if (data.getExtensionPayType() == 4 || data.getExtensionPayType() == 5) {
                        intent = new Intent(this.context, KongpaofeixiangqingActivity.class);
                        intent.putExtra("Id", data.getPayOrderId());
                        intent.putExtra("type", data.getExtensionPayType() + "");
                    } else if (data.getExtensionPayType() == 6) {//增项
                        intent = new Intent(this.context, ZengxiangxiangqingActivity.class);
                        intent.putExtra("Id", data.getPayOrderId());
                    } else if (data.getExtensionPayType() == 7 || data.getExtensionPayType() == 8) {//售后
                        intent = new Intent(this.context, FuwuxiangqingActivity.class);
                        intent.putExtra("Id", data.getCustomerServiceId());
                    }
                    if (intent == null) {
                        return;
                    }
                    startActivity(intent);
                })
                .isShowCloseBtn(true)
                .show();

    }


    @Override
    public void urgeConstructionFail(BaseErrorBean bean) {
        // Error code "3001" means a pending extension blocks urging construction, and the merchant
        // is offered to agree to the extension.
        if (bean.getCode().equals("3001")) {
            TipDialog.with(this.getContext())
                    .title("提示")
                    .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                    .noText("点错了")
                    .yesText("同意补款")
                    .onYes(v -> {
                        isAgreeBukuan(true);
                    })
                    .show();

        } else {
            ToastUtils.show(bean.getMsg());
        }

    }




    @Override
    public void urgeConstruction(urgerBean bean) {

        // The span covers both characters of "确定", colouring the whole button text.
        SpannableString certSpannableStr = new SpannableString("确定");

        // 给按钮文字设置#333333颜色
        certSpannableStr.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")),
                0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The next-urge period is in minutes, and null counts as 0. Example: 135 gives "2小时15分钟",
        // 120 gives "2小时", 45 gives "45分钟".
        long d = bean.payload.nextUrgingPeriod == null ? 0 : bean.payload.nextUrgingPeriod;
        String reminder = "";
        if (d >= 60) {
            long minse = d % 60;
            long shiwai = d / 60;
            if (minse > 0) {
                reminder = shiwai + "小时" + minse + "分钟后师傅未施工，可再催师傅施工";
            } else {
                reminder = shiwai + "小时后师傅未施工，可再催师傅施工";
            }
        } else {
            reminder = d + "分钟后师傅未施工，可再催师傅施工";
        }

        // A period of 0 drops the reminder and shows only the sentence saying the platform urged
        // the worker.
        String tip = d > 0 ? "平台已督促师傅尽快上门施工。" + reminder : "平台已督促师傅尽快上门施工";

        TipDialog.with(this.getContext())
                .message(tip)
                .singleYesBtn()
                .yesText(certSpannableStr)
                .onYes(v -> {
                    presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
                })
                .show(3);
    }

    @Override
    public void urgeProviderToService(UrgeProviderToService urgeProviderToService,int scene) {
        // Code 0 with data means a pending extension blocked the urge. scene 1 is urging
        // construction, any other value is urging an appointment, and only the wording differs.
        if (urgeProviderToService.getCode() == 0 && !ObjectUtils.isEmpty(urgeProviderToService.getData())) {
            // A pending supplementary payment request must be handled before urging the provider
            if(scene == 1) {
                TipDialog.with(getContext())
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes((dialog -> {
                            isAgreeBukuan(true);
                        }))
                        .show(3);
            }else{
                TipDialog.with(getContext())
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅预约")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes((dialog -> {
                            isAgreeBukuan(true);
                        }))
                        .show(3);
            }

        } else if (urgeProviderToService.getCode() == 1) {

            // Colours both characters of the button text dark grey.
            SpannableString spannableString = new SpannableString("确定");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if(scene == 1) {
                // The exact "already finished" failure message gets a dialog whose button reloads
                // the order.
                if (StringUtils.equals("催师傅失败，当前订单已完工！", urgeProviderToService.getMsg())) {
                    TipDialog.with(getContext())
                            .message(urgeProviderToService.getMsg())
                            .singleYesBtn()
                            .singisLanseBtn()
                            .yesText(spannableString)
                            .onYes(dialog -> {
                                presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
                            }).
                            show(3);
                } else {
                    // Minutes until the provider may be urged again
                    long time = 0;
                    // Minutes until the next urge, formatted the same way as in urgeConstruction.
                    if(urgeProviderToService.getData()!=null){
                        time = urgeProviderToService.getData().getNextUrgingPeroid();
                    }
                    String guanggao =  "平台已督促师傅尽快上门施工。";
                    String huaxiao = "";
                    if(time>=60){
                        long hour = time/60; long Minute = time%60;
                        if(Minute >0) huaxiao = hour+"小时"+Minute+"分钟后师傅未施工，可再催师傅施工";
                        else huaxiao = hour+"小时后师傅未施工，可再催师傅施工";
                    }else {
                        huaxiao = time + "分钟后师傅未施工，可再催师傅施工";
                    }
                    String news = guanggao + huaxiao;
                    // No remaining time means the reminder sentence is dropped.
                    if(time<=0) news = "平台已督促师傅尽快上门施工";

                    TipDialog.with(getContext())
                            .message(news)
                            .singleYesBtn()
                            .yesText(spannableString)
                            .onYes(dialog -> {
                                presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
                            }).
                            show(3);
                }
            }else{
                // Minutes until the provider may be urged again
                long time = 0;
                if(urgeProviderToService.getData()!=null){
                    time = urgeProviderToService.getData().getNextUrgingPeroid();
                }
                // Appointment wording: prefix, then the duration, then the suffix. Example: 90
                // minutes reads "…时间。1小时30分钟后师傅未预约…".
                String guanggao =  "平台已督促师傅尽快预约施工时间。";
                String huaxiao = "";
                if(time>=60){
                    long hour = time/60; long Minute = time%60;
                    if(Minute >0) huaxiao = hour+"小时"+Minute+"分钟";
                    else huaxiao = hour+"小时";
                }else {
                    huaxiao = time + "分钟";
                }
                String news = guanggao + huaxiao;
                huaxiao ="后师傅未预约，可再催师傅预约";
                news+=huaxiao;
                // With no remaining time the short appointment sentence replaces the assembled
                // text.
                if(time<=0) news = "平台已督促师傅尽快预约";
                TipDialog.with(getContext())
                        .message(news)
                        .singleYesBtn()
                        .yesText(spannableString)
                        .singisLanseBtn()
                        .onYes(dialog -> {
                            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
                        }).
                        show(3);
            }
        } else if (TextUtil.textNotEmpty(urgeProviderToService.getMsg())) {
            // Any other code only shows the server message, and only when there is one.
            ToastUtils.show(urgeProviderToService.getMsg());
        }
    }

    @Override
    public void getError(String m) {
        // Errors are matched on their exact message text. 401 sends the user to log in, and the
        // domain-resolution message becomes a network toast. The loading dialog is closed in every
        // case.
        if(StringUtils.equals(m,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if(StringUtils.equals(m,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }

    /**
     * Bound by raw resource ids. The switch below matches them against R.id constants, plus one
     * case on a raw id.
     */
    @OnClick({2131297762, 2131297339, 2131299134, 2131298564, 2131296996, 2131298764, 2131299406, 2131298162,
            2131297322, 2131297394, 2131298053, 2131299198, 2131299109, 2131298631, 2131298632, 2131297456, 2131297539,
            2131297595, 2131299411, 2131299382, 2131298701, 2131299397, 2131298063, 2131298129, 2131298130, 2131299305,
            2131297468, 2131297489})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_copy_order:

                // Copy actions do nothing until an order has loaded.
                if(mGetMallOrdertail == null) {
                    return;
                }
                AllUtils.SystemCopy(this, mGetMallOrdertail.getPayOrderID());
                ToastUtils.show("复制成功");
                break;

            case R.id.tv_copy_phone:

                if(mGetMallOrdertail == null) {
                    return;
                }
                // Copies the phone (with extension) and the full address, separated by a newline.
                AllUtils.SystemCopy(this, getRealExtensionPhoneStr(mGetMallOrdertail) + "\n" + mGetMallOrdertail.getCustomerProvince() + mGetMallOrdertail.getCustomerCity() + mGetMallOrdertail.getCustomerDistrict()
                        + mGetMallOrdertail.getCustomerAddress());
                ToastUtils.show("复制成功");
                break;

            case R.id.lin_shigongjindu:

                // The progress screen gets the phone flags so it can apply the same filtering
                // rules as this screen.
                intent = new Intent(context, ShigongjinduActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getOrderInfoID());
                intent.putExtra("payOrderId", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("isIsBtnShowLocksmithPhone",mGetMallOrdertail.isIsBtnShowLocksmithPhone());
                intent.putExtra("isIsFilterLocksmithPhone",mGetMallOrdertail.isIsFilterLocksmithPhone());
                intent.putExtra("LocksmithPhone",mGetMallOrdertail.getLocksmithPhone());
                startActivity(intent);
                break;

            case R.id.rl_shifubaojia:

                intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;

            case R.id.lin_kongpao:

                // Reads the running-fee extension directly; the row is only visible when one
                // exists.
                intent = new Intent(context, KongpaofeixiangqingActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("type", mGetMallOrdertail.getRunningFeeExtension().getExtensionPayType() + "");
                intent.putExtra("oStatus", oStatus);

                // isDelivery is added only for Delivery orders whose pick-up was cancelled.
                if (mGetMallOrdertail.getServiceProcesses() != null && Arrays.asList(mGetMallOrdertail.getServiceProcesses()).contains("Delivery") && TextUtil.textNotEmpty(cancelPickedUpAt))
                    intent.putExtra("isDelivery", true);
                startActivity(intent);
                break;

            case R.id.lin_zengxiang:

                intent = new Intent(context, ZengxiangxiangqingActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("oStatus", oStatus);

                startActivity(intent);
                break;

            case R.id.ll_xiugaikehuxinxi:

                intent = new Intent(context, XiugaikehuxinxiActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                intent.putExtra("type", "0");

                // If both measure processes are present, Common_Measure is written last and wins.
                if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                    intent.putExtra("serviceProcess", "Curtain_Measure");
                }

                if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                    intent.putExtra("serviceProcess", "Common_Measure");
                }

                intent.putExtra("isRepairOrder", mGetMallOrdertail.isIsRepairOrder());

                startActivity(intent);
                break;


            case R.id.re_dasangshifu:

                intent = new Intent(context, DasangshifuActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;

            case R.id.ll_block_worker:
                // The current label decides the action: "取消拉黑" asks to unblock, otherwise the
                // block dialog opens, and only when the worker has a name.
                if (tvBlockWorker.getText().toString().contains("取消拉黑")) {
                    showCueDialog(1);
                } else {
                    if(TextUtil.textNotEmpty(mGetMallOrdertail.getLocksmithName())) {
                        showBlackListDialog(workerName);
                    }
                }
                break;

            case R.id.ll_favorite_worker:
                // The current label decides the action: "取消收藏" asks to confirm unfavouriting,
                // otherwise the worker is favourited directly.
                if (tvFavoriteWorker.getText().toString().contains("取消收藏")) {
                    showCueDialog(3);
                } else {
                    presenter.postFavoriteWorker(workerId);
                }
                break;

            case R.id.ll_call_kefu:
                startOnlineService();
                break;

            case R.id.ll_contact_online:
                // While IM is in maintenance only a notice shows. Otherwise the worker's IM id is
                // fetched and getWorkerTimUserId continues the chat flow.
                if(QbApp.isImClose) {
                    com.pedaily.yc.ycdialoglib.toast.ToastUtils.showRoundRectToast("订单消息功能维护中...");
                } else {
                    presenter.getWorkerTimUserId(mGetMallOrdertail.getLocksmithID());
                }
                break;

            case R.id.rl_dymamic_right:
                intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;
            case R.id.rl_dynamic_left:
                // Requests page 1 with true; getOrderDynamicList opens a new dialog for page 1.
                presenter.getOrderDynamicList(getIntent().getStringExtra("Id"), 1, true);
                break;

            case R.id.img_badadianhua:
                TipDialog.with(getContext_2()).
                        message(mGetMallOrdertail.getLocksmithPhone()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, mGetMallOrdertail.getLocksmithPhone());
                })
                        .show();

                break;
                // 补款明细二级/三级Tab
            case R.id.tv_bukuanmingxi:

                onClickBukuan();

                break;

            // 售后总和: 展开/收起商品价格
            case R.id.re_shouhouheheji:
                // The total row toggles only when at least one extra price line was found.
                if(!isExtraPrice) return;
                // Collapsing shows the coupon and discount icons again; expanding hides them,
                // since the expanded rows show those amounts.
                if(isSpread){
                    AnimUtils.collapse(shangpinjiage);
                    iv_arrow.setImageResource(R.mipmap.arrow_down_gray);
                    if(isDiscount){
                        iv_youhuiquan.setVisibility(View.VISIBLE);
                    }
                    if(isGoodsDiscount){
                        iv_zhekou.setVisibility(View.VISIBLE);
                    }
                    isSpread = false;
                }else {
                    AnimUtils.expand(shangpinjiage);
                    if(isDiscount){
                        iv_youhuiquan.setVisibility(View.GONE);
                    }
                    if(isGoodsDiscount){
                        iv_zhekou.setVisibility(View.GONE);
                    }
                    iv_arrow.setImageResource(R.mipmap.arrow_up_gray);
                    isSpread = true;
                }
                break;

            // 总商品信息二级Tab
            case R.id.tv_sangpingxinxi:

                // Selects the goods tab; the tab highlight changes only when another tab
                // (extensions or repair) exists.
                lin_zongsangpingxinxi.setVisibility(View.VISIBLE);//显示商品信息
                tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);//补款明细

                if ((mGetMallOrdertail.getOrderExtensionPay() != null && mGetMallOrdertail.getOrderExtensionPay().size() > 0) || mGetMallOrdertail.isIsRepairOrder()) {
                    tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                    tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);

                    tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);  // 售后/和/退货信息 Tab
                }
                // Worker info shows only for a real worker id, using the same three values as the
                // load.
                if (mGetMallOrdertail != null) {
                    if (!StringUtils.isEmpty(mGetMallOrdertail.getLocksmithID()) &&
                            !StringUtils.equals("0", mGetMallOrdertail.getLocksmithID()) &&
                            !StringUtils.equals("-1", mGetMallOrdertail.getLocksmithID())) {
                        lin_shifuxinxi.setVisibility(View.VISIBLE);
                    } else
                        lin_shifuxinxi.setVisibility(View.GONE);
                }

                lin_zongbuanminigxi.setVisibility(View.GONE);//隐藏补单

                //维修单时显示售后总和, 隐藏售后信息
                if (mGetMallOrdertail != null && mGetMallOrdertail.isIsRepairOrder()) {
                    // Repair orders show the after-sales total under the goods tab and hide the
                    // repair content.
                    tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));  // 三级Tab

                    re_shouhouheheji.setVisibility(View.VISIBLE); // 售后总和
                    tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                    lltRepair.setVisibility(View.GONE); // 售后/和/退货信息

                    tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                    tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                }

                hideTotalMoney(); // 隐藏金额信息
                break;

            case R.id.tv_repair:
                // Selects the repair tab, which hides goods, totals and extension content.
                tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);

                // 商品金额信息
                re_shouhouheheji.setVisibility(View.GONE);
                lin_zongsangpingxinxi.setVisibility(View.GONE);
                lin_zongbuanminigxi.setVisibility(View.GONE);

                tvRepair.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));

                lltRepair.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_shifujinjilianxidianhua:
                TipDialog.with(getContext_2()).
                        message(mGetMallOrdertail.getEmergencyPhone()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, mGetMallOrdertail.getEmergencyPhone());
                })
                        .show();
                break;

            case R.id.tv_fuzhi_shifu:

                if(mGetMallOrdertail == null) return;

                // Copies the phone as currently shown, so it copies only what the screen reveals.
                AllUtils.SystemCopy(this, tv_lianxidianhua.getText().toString().trim());

                ToastUtils.show("师傅联系电话复制成功");

                break;

            case R.id.tv_wuliudanhao_copy:

                // Needs delivery info to have loaded.
                if(deliveryBean == null) return;

                AllUtils.SystemCopy(this, deliveryBean.getExpressNo());
                ToastUtils.show("复制成功");

                break;

            case R.id.tv_xiugaiwuliuxinxi:

                intent =new Intent(context, LogisticsModifyActivity.class);
                intent.putExtra("payOrderId",mGetMallOrdertail.getPayOrderID());
                intent.putExtra("isModify",true);
                startActivity(intent);

                break;

            case R.id.ll_lianxiwuliu:

                // Calls the pick-up phone shown in the delivery block.
                TipDialog.with(getContext_2()).
                        message(tvTihuodianhua.getText().toString().trim()).noText("取消").yesText("拨打").onYes(v -> {
                    AllUtils.callPhone(context, tvTihuodianhua.getText().toString().trim());
                })
                        .show();
                break;

            // 师傅信息
            case R.id.tv_weipaishifu:
                // The worker profile opens only for a non-empty worker id.
                if(!TextUtils.isEmpty(mGetMallOrdertail.getLocksmithID())){
                    Intent intent1 = new Intent(context, ShifuxinxiActivity.class);
                    intent1.putExtra("Id", mGetMallOrdertail.getLocksmithID());
                    startActivity(intent1);
                }
                break;

            case R.id.tv_dingdanbiaoji:
                Intent intent2 = new Intent(context, OrderMarkAct.class);
                intent2.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent2);
                break;

            case 2131299305:
                // Raw-id case that opens the service centre.
                startActivity(new Intent(this, ServiceCenterActivity.class));
                break;
        }
    }

    private void showCueDialog(int type) {
        String message = "";
        // Types 1 to 4 pick the message: unblock, block, unfavourite, favourite.
        if (type == 1) {
            message = "确定将" + workerName + "移出黑名单吗？";
        } else if (type == 2) {
            message = "确定拉黑" + workerName + "吗？拉黑之后将不再给这位师傅推送您的订单";
        } else if (type == 3) {
            message = "确定取消收藏" + workerName + "吗？";
        } else if (type == 4) {
            message = "确定收藏" + workerName + "吗？";
        }
        // "确定" is passed first, so leftClick is the confirm button and rightClick, the cancel,
        // does nothing.
        CueDialog dialog = new CueDialog(this, message, "确定", "取消");
        dialog.setClickListener(new CueDialog.OnDialogButtonClickListener() {
            @Override
            public void leftClick() {
                // Only types 1, 3 and 4 send a request; the result comes back in
                // updateWorkerRelationshipStatus.
                if (type == 1) {
                    presenter.cancelBlockWorker(workerId);
                } else if (type == 3) {
                    presenter.cancelFavoriteWorker(workerId);
                } else if (type == 4) {
                    presenter.postFavoriteWorker(workerId);
                }
            }

            @Override
            public void rightClick() {

            }
        });
        dialog.show();
    }

    private void showBlackListDialog(String workerName) {
        blackListDialog = new BlackListDialog(this, workerName);
        blackListDialog.setOnButtonClickListener(new BlackListDialog.OnDialogButtonClickListener() {
            @Override
            public void postBlackList(String remarkString) {
                // A remark over 50 characters after trimming is refused, and the dialog stays open
                // so it can be edited.
                if (remarkString.trim().length() > 50) {
                    ToastUtils.show("备注说明不能超过50个字");
                } else {
                    presenter.postBlockWorker(workerId, remarkString);
                }
            }
        });
        blackListDialog.show();
    }

    @Override
    public void reDeliver(ReDeliver reDeliver) {

        // Code 0 reloads the order; the server message shows either way.
        if (reDeliver.getCode() == 0)
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        ToastUtils.show(reDeliver.getMsg());
    }

    /**
     * @param orderAdditionalDetail
     * @param type
     */
    @Override
    public void orderAdditionalDetail(OrderAdditionalDetail orderAdditionalDetail, String type) {

        // "促好评" opens the good-review request screen; any other type opens the urgent-fee screen
        // with the order total. Both send the order id as tradeOrderId too.
        if (StringUtils.equals("促好评", type)) {
            Intent intent = new Intent(context, ShenqingcuhaopingActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("tradeOrderId", getIntent().getStringExtra("Id"));
            // Whether the customer has paid picks the "状态" value: "已付款" (paid) or "未付款" (unpaid).
            if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                intent.putExtra("状态", "已付款");
            } else {
                intent.putExtra("状态", "未付款");
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ShenqingjiajiActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("tradeOrderId", getIntent().getStringExtra("Id"));
            intent.putExtra("money", ArithUtil.doubleToString(mGetMallOrdertail.getTotalFactoryCost()));
            if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                intent.putExtra("状态", "已付款");
            } else {
                intent.putExtra("状态", "未付款");
            }
            startActivity(intent);
        }
    }
    @Override
    public void onCustomerServiceDetails(GetCustomerServiceDetails body) {
        // Built with the after-sales service type and mode 2, then set on the repair list.
        fuwuxiangqingMultipleItemQuickAdapter = new FuwuxiangqingMultipleItemQuickAdapter(body.getData(), body.getApplydata().getServiceType()
                , 2);
        rvRepair.setAdapter(fuwuxiangqingMultipleItemQuickAdapter);
    }

    @Override
    public void disApplyRefundOrderByPayOrderId(String body) {

        // Success is the exact string "true", which also reloads the order.
        if (StringUtils.equals(body, "true")) {
            ToastUtils.show("申请成功");
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        } else {
            ToastUtils.show("申请失败");
        }

    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId body) {
        ToastUtils.show(body.getRes());
        // Code 1 closes the screen after the message.
        if (body.getCode() == 1) {
            finish();
        }

    }

    @Override
    public void getWorkerRelationshipStatus(boolean shouCang, boolean lahei) {
        // Blocked takes precedence over favourited. A blocked worker hides the favourite toggle,
        // and a favourited worker hides the block toggle.
        if (lahei) {//已拉黑
            //如果有拉黑权限
            if (PermissUtils.laheiquxiao) {
                ll_block_worker.setVisibility(View.VISIBLE);
            }
            ll_favorite_worker.setVisibility(View.GONE);
            tvBlockWorker.setText("取消拉黑");
            iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_yes));
        } else if (shouCang) {//已收藏
            ll_block_worker.setVisibility(View.GONE);
            if (PermissUtils.shoucangquxiao) {
                ll_favorite_worker.setVisibility(View.VISIBLE);
            }
            tvFavoriteWorker.setText("取消收藏");
            iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_yes));
        } else {
            // Neither state: both toggles show as the permissions allow, with the default labels
            // and icons.
            if (PermissUtils.laheiquxiao) {
                ll_block_worker.setVisibility(View.VISIBLE);
            }
            if (PermissUtils.shoucangquxiao) {
                ll_favorite_worker.setVisibility(View.VISIBLE);
            }
            tvBlockWorker.setText("拉黑");
            tvFavoriteWorker.setText("收藏");
            iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_no));
            iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_no));

        }

    }

    @Override
    public void updateWorkerRelationshipStatus(String body) {
        // The argument is the result label from the presenter, and each case updates the toggles
        // to match.
        switch (body) {
            case "取消拉黑":
            case "取消收藏":
                if (PermissUtils.laheiquxiao) {
                    ll_block_worker.setVisibility(View.VISIBLE);
                }
                if (PermissUtils.shoucangquxiao) {
                    ll_favorite_worker.setVisibility(View.VISIBLE);
                }
                tvBlockWorker.setText("拉黑");
                tvFavoriteWorker.setText("收藏");
                iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_no));
                iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_no));
                break;
            case "收藏成功":
                ll_block_worker.setVisibility(View.GONE);
                if (PermissUtils.shoucangquxiao) {
                    ll_favorite_worker.setVisibility(View.VISIBLE);
                }
                tvFavoriteWorker.setText("取消收藏");
                iv_shoucang.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_shoucang_yes));
                break;
            case "已拉黑":
                if (PermissUtils.laheiquxiao) {
                    ll_block_worker.setVisibility(View.VISIBLE);
                }
                ll_favorite_worker.setVisibility(View.GONE);
                tvBlockWorker.setText("取消拉黑");
                // The block dialog is closed only now, once the block has succeeded.
                blackListDialog.cancel();
                iv_lahei.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_lahei_yes));
                break;
        }
        // A new favourite gets a dialog. Cancellations get a toast with "已" prefixed, for example
        // "已取消收藏"; a block shows its label.
        if (body.equals("收藏成功")) {
            CueOfOneBtnDialog cueOfOneBtnDialog = new CueOfOneBtnDialog(this, "收藏成功", "下次下单会优先推送给收藏的师傅哦", "确定");
            cueOfOneBtnDialog.show();
        } else if (body.equals("取消拉黑") || body.equals("取消收藏")) {
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort("已" + body);
        } else {
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort(body);
        }
    }

    @Override
    public void promoteHighOpinionStatus(PromoteHighOpinionStatus body) {
        // A status below 3 shows the no-proof-yet dialog; otherwise the proof screen opens.
        if (body.getData() < 3) {
            TipDialog.with(getContext()).title("师傅暂未上传促好评的凭证").message("如果师傅3天内不上传凭证图片，平台在7天内将促好评费退还您的账户").singleYesBtn().
                    singisLanseBtn().yesText("朕知道了").onYes(view -> {
            }).show();
        } else {
            Intent intent = new Intent(context, CuhaopingActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            startActivity(intent);
        }
    }

    private void setGoodsImage(List<RepairInstructionsResponse.PayloadDTO> body) {
        // The photo section's visibility follows the completion-photo permission.
        if (PermissUtils.wangongzhaopian) { // 完工照片 是否可以查看
            lin_tag.setVisibility(View.VISIBLE);
        } else {
            lin_tag.setVisibility(View.GONE);
        }

        // Rebuilt from scratch so reloads do not duplicate blocks.
        lltTagsContainer.removeAllViews();
        stringList = new ArrayList<>();
        int index = 0;
        // One block per goods item. Pictures belong to an item when their order-info id matches
        // the item's.
        for (GetMallOrdertail.GoodImageBean item : mGetMallOrdertail.getGoodImage()) {
            List<GetMallOrdertail.OrderPicBean> listData = new ArrayList<>();
            List<String> listUrls = new ArrayList<>();
            List<String> listVideoUrls = new ArrayList<>();
            for (GetMallOrdertail.OrderPicBean orderPicBean : mGetMallOrdertail.getOrderPic()) {
                if (TextUtils.equals(item.getOrderInfoID(), orderPicBean.getOrderInfoId())) {
                    listData.add(orderPicBean);
                    // A null process type or "1" counts as an image and is added to the URL list;
                    // anything else counts as a video.
                    if (orderPicBean.getProcessType() == null || orderPicBean.getProcessType().equals("1")) {
                        listUrls.add(orderPicBean.getSrc());
                    } else {
                        listVideoUrls.add(orderPicBean.getSrc());
                    }
                }
            }

            View view = getLayoutInflater().inflate(R.layout.include_order_detail_goods_image, lltTagsContainer, false);
            LinearLayout ll_weixiushuoming = view.findViewById(R.id.ll_weixiushuoming);
            TextView tv_weixiushuoming = view.findViewById(R.id.tv_weixiushuoming);
            // Repair notes show when a note's suborder id matches the item.
            if (body != null && body.size() > 0) {
                for (int i = 0; i < body.size(); i++) {
                    if (item.getOrderInfoID().equals(body.get(i).suborderId)) {
                        ll_weixiushuoming.setVisibility(View.VISIBLE);
                        tv_weixiushuoming.setText(body.get(i).repairInstructions);
                    }
                }
            }


            TextView tvGoodsTitle = view.findViewById(R.id.tv_goods_title);
            // The first block drops its title background, so there is no divider above it.
            if (index == 0) {
                tvGoodsTitle.setBackground(null);
            }

            TagFlowLayout tflGoodsImages = view.findViewById(R.id.tfl_goods_images);
            tvGoodsTitle.setText(item.getSkuTitle());
            index++;

            if (!listData.isEmpty()) {
                tflGoodsImages.setAdapter(new TagAdapter<GetMallOrdertail.OrderPicBean>(listData) {
                    @Override
                    public View getView(FlowLayout parent, int position, GetMallOrdertail.OrderPicBean o) {
                        // Four thumbnails fit across the screen after 90dp of margins. Example: if
                        // dp2px gives 270 on a 1080-pixel-wide screen, each side is 202 pixels.
                        int widthItem = (int) (getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(getResources(), 90)) / 4;
                        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_dingdanxiangqing_imge, tflGoodsImages, false);
                        ImageView imageView = itemView.findViewById(R.id.iv_content);
                        ImageView videoImageView = itemView.findViewById(R.id.iv_video);
                        String processType = o.getProcessType();

                        // Process type "11" marks a video and shows the play icon.
                        if (processType != null && processType.equals("11")) {
                            videoImageView.setVisibility(View.VISIBLE);
                        } else {
                            videoImageView.setVisibility(View.INVISIBLE);
                        }

                        imageView.getLayoutParams().height = widthItem;
                        imageView.getLayoutParams().width = widthItem;
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
                        // Loads the thumbnail variant, cropped to the centre with rounded corners.
                        Glide.with(context).load(o.getSrc() + "?operateType=Thumb").apply(options).into(imageView);
                        return itemView;
                    }
                });
                tflGoodsImages.setOnTagClickListener((view1, position, parent) -> {
                    Intent intent = new Intent(context, PicVideoActivity.class);
                    PicVideoBean picVideoBean = new PicVideoBean();
                    // The viewer gets every picture and video of the item plus the tapped
                    // position.
                    picVideoBean.orderPic = picVideoBean.transId(listData);

                    intent.putExtra("picVideoBean", picVideoBean);
                    intent.putExtra("index", position);
                    startActivity(intent);
                    return false;
                });
                // Only image URLs are added, so the other tag layout's viewer shows images only.
                stringList.addAll(listUrls);
            }
            lltTagsContainer.addView(view);
        }
    }



    @Override
    public void onRepairInstructions(List<RepairInstructionsResponse.PayloadDTO> body) {
        setGoodsImage(body);
    }

    @Override
    public void getEvaluate(OrderEvaluateBean orderEvaluateBean) {
        // The customer's evaluation and the merchant's own are filled separately, and either may
        // be missing.
        OrderEvaluateBean.PayloadBean payloadBean = orderEvaluateBean.getPayload();
        if (payloadBean.getOwnerEvaluate() != null) {
            linKehupingjia.setVisibility(View.VISIBLE);
            // Type codes commGood, commMiddle and commBad map to good, medium and bad text, colour
            // and icon.
            if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType() != null && TextUtil.textNotEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateType())) {
                if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commGood")) {//好评
                    tvLevel.setText("好评");
                    tvLevel.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.haoping_check));
                } else if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commMiddle")) {//中评
                    tvLevel.setText("中评");
                    tvLevel.setTextColor(getResources().getColor(R.color.orange));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.zhongping_check));
                } else if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commBad")) {//差评
                    tvLevel.setText("差评");
                    tvLevel.setTextColor(getResources().getColor(R.color.hui_B9B9B9));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.chaping_check));
                }
            }
            if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateCreated())) {
                tvTimeYmd.setText(TimeUtils.utc2Local(payloadBean.getOwnerEvaluate().getOwnerEvaluateCreated()));
            }
            // The customer comment shows only when evaluateBy is "owner" and the text is neither
            // empty nor "null".
            if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getEvaluateBy()) && payloadBean.getOwnerEvaluate().getEvaluateBy().equals("owner")) {
                if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateContent()) && !payloadBean.getOwnerEvaluate().getOwnerEvaluateContent().equals("null")) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(payloadBean.getOwnerEvaluate().getOwnerEvaluateContent());
                } else {
                    tvComment.setText("");
                    tvComment.setVisibility(View.GONE);
                }
            } else {
                tvComment.setVisibility(View.GONE);
            }
            //预约体验
            if (payloadBean.getOwnerEvaluate().getOwnerOrderScore() != 0) {
                tvAppointment.setText(payloadBean.getOwnerEvaluate().getOwnerOrderScore() + "分");
            } else {
                tvAppointment.setText("--");
            }
            //技术水平
            if (payloadBean.getOwnerEvaluate().getOwnerSkillScore() != 0) {
                tvSkill.setText(payloadBean.getOwnerEvaluate().getOwnerSkillScore() + "分");
            } else {
                tvSkill.setText("--");
            }
            //服务态度
            if (payloadBean.getOwnerEvaluate().getOwnerAttitudeScore() != 0) {
                tvAttitude.setText(payloadBean.getOwnerEvaluate().getOwnerAttitudeScore() + "分");
            } else {
                tvAttitude.setText("--");
            }
            //服务少打扰
            if (payloadBean.getOwnerEvaluate().getOwnerServiceScore() != 0) {
                tvServer.setText(payloadBean.getOwnerEvaluate().getOwnerServiceScore() + "分");
            } else {
                tvServer.setText("--");
            }
            //标签
            if (payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel() != null && payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel().size() > 0) {
                // Labels come from the evaluation payload, one tag view per label.
                ll_label_kehu.setVisibility(View.VISIBLE);
                tabLayout_kehu.setAdapter(new TagAdapter<OrderEvaluateBean.PayloadBean.OwnerEvaluateBean.OwnerEvaluateLabel>(payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, OrderEvaluateBean.PayloadBean.OwnerEvaluateBean.OwnerEvaluateLabel msg) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_orange, tabLayout_kehu, false);
                        tv.setText(msg.getEvaluateLabelContent());
                        return tv;
                    }
                });
            } else {
                ll_label_kehu.setVisibility(View.GONE);
            }
        }
        if (payloadBean.getMerchantEvaluate() != null) {
            linWodepingjia.setVisibility(View.VISIBLE);
            if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType() != null && TextUtil.textNotEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateType())) {
                if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commGood")) {//好评
                    tvLevelMine.setText("好评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.haoping_check));
                } else if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commMiddle")) {//中评
                    tvLevelMine.setText("中评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.orange));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.zhongping_check));
                } else if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commBad")) {//差评
                    tvLevelMine.setText("差评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.hui_B9B9B9));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.chaping_check));
                }
            }
            if (!TextUtils.isEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateCreated())) {

                tvTimeYmdMine.setText(TimeUtils.utc2Local(payloadBean.getMerchantEvaluate().getMerchantEvaluateCreated()));
            }
            // The merchant's own comment shows whenever it has text.
            if (TextUtil.textNotEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateContent())) {
                tvCommentMine.setVisibility(View.VISIBLE);
                tvCommentMine.setText(payloadBean.getMerchantEvaluate().getMerchantEvaluateContent());
            } else {
                tvCommentMine.setVisibility(View.GONE);
            }
            if (payloadBean.getMerchantEvaluate().getMerchantOrderScore() != 0) {

                tvAppointmentMine.setText(payloadBean.getMerchantEvaluate().getMerchantOrderScore() + "分");
            } else {
                tvAppointmentMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantSkillScore() != 0) {

                tvSkillMine.setText(payloadBean.getMerchantEvaluate().getMerchantSkillScore() + "分");
            } else {
                tvSkillMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantAttitudeScore() != 0) {

                tvAttitudeMine.setText(payloadBean.getMerchantEvaluate().getMerchantAttitudeScore() + "分");
            } else {
                tvAttitudeMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantServiceScore() != 0) {

                tvServerMine.setText(payloadBean.getMerchantEvaluate().getMerchantServiceScore() + "分");
            } else {
                tvServerMine.setText("--");
            }
            //标签
            if (payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel() != null && payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel().size() > 0) {
                llLabelMine.setVisibility(View.VISIBLE);
                tabLayout_mine.setAdapter(new TagAdapter<OrderEvaluateBean.PayloadBean.MerchantEvaluateBean.MerchantEvaluateLabelBean>(payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, OrderEvaluateBean.PayloadBean.MerchantEvaluateBean.MerchantEvaluateLabelBean msg) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_orange, tabLayout_mine, false);
                        tv.setText(msg.getEvaluateLabelContent());
                        return tv;
                    }
                });
            } else {
                llLabelMine.setVisibility(View.GONE);
            }
        }
    }

    public void showDealWithDialog() {
        // "没有异常" (no problem) asks the server to redeliver. "修改信息" (edit) opens the customer-info
        // editor with type "1".
        DealWithDialog.with(getContext())
                .yesText("没有异常")
                .noText("修改信息")
                .singisLanseBtn().isShowCloseBtn(true)
                .onYes(v -> {
                            //没有异常 （点击接口重新发送）
                            presenter.ReDeliver(getIntent().getStringExtra("Id"));
                        }
                )
                .onNo(v -> {
                    //进入修改用户信息界面
                    Intent intent = new Intent(context, XiugaikehuxinxiActivity.class);
                    intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                    intent.putExtra("type", "1");
                    // As on the main edit path, Common_Measure wins when both processes are
                    // present.
                    if (DingdanxiangqingActivity.filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                        intent.putExtra("serviceProcess", "Curtain_Measure");
                    }
                    if (DingdanxiangqingActivity.filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                        intent.putExtra("serviceProcess", "Common_Measure");
                    }
                    startActivity(intent);
                })
                .show(3);
    }




    @Override
    public void getOrderMark(OrderMarkBean.PayloadBean payloadBean) {
        // Empty or literal "null" colour codes leave the flag unchanged.
        if (TextUtils.isEmpty(payloadBean.getLabelColorCode())) {
            return;
        }
        if (payloadBean.getLabelColorCode().equals("null")) {
            return;
        }
        String color = payloadBean.getLabelColorCode();
        if ("red".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_red_new));
        } else if ("yellow".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_yellow_new));
        } else if ("green".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_green_new));
        } else if ("blue".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_blue_new));
        } else if ("purple".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_purple_new));
        } else {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
        }


    }


    @Override
    public void getPickUpGoodsResult(GoodsResultBean goodsResultBean) {
        // Nothing in this block shows unless the result carries a goods condition.
        if (goodsResultBean.getPayload() != null && TextUtil.textNotEmpty(goodsResultBean.getPayload().getGoodsCondition())) {
            if (TextUtil.textNotEmpty(goodsResultBean.getPayload().getCancelPickedUpAt())) {
                cancelPickedUpAt = goodsResultBean.getPayload().getCancelPickedUpAt();
                // A cancelled pick-up on a type 4 running fee re-runs buttonsControl with true, so
                // it does not request the pick-up result again.
                if (mGetMallOrdertail != null && mGetMallOrdertail.getRunningFeeExtension() != null &&
                        mGetMallOrdertail.getRunningFeeExtension().getExtensionPayType() == 4) {
                    buttonsControl(mGetMallOrdertail, true);
                }
            }
            llTihuodianyanshou.setVisibility(View.VISIBLE);
            // "Good" shows the result in green; any other condition in red.
            if (TextUtil.textNotEmpty(cancelPickedUpAt) || TextUtil.textNotEmpty(goodsResultBean.getPayload().getGoodsCondition())) {
                if ("Good".equals(goodsResultBean.getPayload().getGoodsCondition())) {
                    tvTihuojieguo.setTextColor(getResources().getColor(R.color.text_green));
                } else {
                    tvTihuojieguo.setTextColor(getResources().getColor(R.color.text_red));
                }
                if (TextUtil.textNotEmpty(goodsResultBean.getPayload().getPickUpMessage())) {
                    if (goodsResultBean.getPayload().getPickUpMessage().contains("：")) {
                        // Example: "状态：完好" shows "状态" and then "完好" on the second line. Without a
                        // colon the whole message shows on one line.
                        String[] split = goodsResultBean.getPayload().getPickUpMessage().split("：");
                        if (split.length > 1) {
                            tv_tihuojieguo_2.setText(split[1]);
                        }
                        tvTihuojieguo.setText(split[0]);
                        tv_tihuojieguo_2.setVisibility(View.VISIBLE);
                    } else {
                        tvTihuojieguo.setText(goodsResultBean.getPayload().getPickUpMessage());
                        tv_tihuojieguo_2.setVisibility(View.GONE);
                    }
                }

            }

            if (goodsResultBean.getPayload().getPictureList() != null && goodsResultBean.getPayload().getPictureList().size() > 0) {
                //图片
                tlTihuotupian.setAdapter(new TagAdapter<GoodsResultBean.PayloadBean.PictureListBean>(goodsResultBean.getPayload().getPictureList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, GoodsResultBean.PayloadBean.PictureListBean picListBeanList) {
                        // Same four-across sizing as the goods thumbnails.
                        int wh = (int) (parent.getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(parent.getResources(), 90.0F)) / 4;

                        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_tihuo_image, tlTihuotupian, false);
                        imageView.getLayoutParams().height = wh;
                        imageView.getLayoutParams().width = wh;

                        String picUrl = picListBeanList.getUrl();
                        String uri;
                        // Relative URLs are joined to Config.IMGURL; full URLs are used as given.
                        if (picUrl.contains("http")) {
                            uri = picUrl;
                        } else {
                            uri = Config.IMGURL + picUrl;
                        }

                        RequestOptions options = RequestOptions
                                .bitmapTransform(new RoundedCorners(10));

                        options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));

                        Glide.with(context).load(uri + "?operateType=Thumb").apply(options).into(imageView);
                        return imageView;
                    }
                });


                tlTihuotupian.setOnTagClickListener((view, position, parent) -> {
                    Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                    if (goodsResultBean != null && goodsResultBean.getPayload().getPictureList().size() > 0) {

                        // The viewer gets every pick-up picture with the same URL rule, opened at
                        // the tapped position.
                        ArrayList<String> i = new ArrayList<>();
                        for (GoodsResultBean.PayloadBean.PictureListBean picListBeanList : goodsResultBean.getPayload().getPictureList()) {
                            if (picListBeanList.getUrl().contains("http")) {
                                i.add(picListBeanList.getUrl());
                            } else {
                                i.add(Config.IMGURL + picListBeanList.getUrl());

                            }
                        }
                        intent.putStringArrayListExtra("图片地址", i);
                        intent.putExtra("index", position);
                        DingdanxiangqingActivity.this.startActivity(intent);
                    }
                    return false;
                });


            }

        } else {
            llTihuodianyanshou.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDeliveryInfo(DeliveryInfoBean deliveryInfoBean) {
        if (deliveryInfoBean.getPayload() != null) {
            // Kept so the tracking-number copy button can read it later.
            deliveryBean = deliveryInfoBean.getPayload();
            DeliveryInfoBean.PayloadBean payload = deliveryInfoBean.getPayload();
            //是否有修改发货信息权限
            if (payload.getShowEditDeliveryInfoBtn() != null && payload.getShowEditDeliveryInfoBtn()){
                // Edit-delivery shows only when the server flag is true. Otherwise the row is
                // INVISIBLE, so it still takes up its space.
                ll_xiugaiwuliuxinxi.setVisibility(View.VISIBLE);
            }else {
                ll_xiugaiwuliuxinxi.setVisibility(View.INVISIBLE);
            }
            //物流进度描述
            if (TextUtil.textNotEmpty(payload.getDeliveryStatusDescription())){
                ll_shifoudaohuo.setVisibility(View.VISIBLE);
                tvShifoudaohuo.setText(payload.getDeliveryStatusDescription());
                //如果不是已送货状态，且预测送货日期不为空，则显示
                if (!payload.getDeliveryStatusDescription().equals("已到货") && TextUtil.textNotEmpty(payload.getPredictArrivalDate())){
                    // Until delivery is marked arrived, the predicted arrival date is appended
                    // when present.
                    tvShifoudaohuo.setText(payload.getDeliveryStatusDescription() + ";预计到货时间 " + payload.getPredictArrivalDate());
                }
            }else {
                ll_shifoudaohuo.setVisibility(View.GONE);
            }
            //物流公司
            if (TextUtil.textNotEmpty(payload.getExpressCompany())){
                tvWuliugongsi.setText(payload.getExpressCompany());
                ll_wuliugongsi.setVisibility(View.VISIBLE);
            }else {
                ll_wuliugongsi.setVisibility(View.GONE);
            }
            //物流单号
            if (TextUtil.textNotEmpty(payload.getExpressNo())){
                rl_wuliudanhao.setVisibility(View.VISIBLE);
                tvWuliudanhao.setText(payload.getExpressNo());
            }else {
                rl_wuliudanhao.setVisibility(View.GONE);
            }
            //包裹数量
            if (TextUtil.textNotEmpty(payload.getGoodsCount())){
                try {
                    // A count of 0 or less hides the row. A non-numeric count is caught and leaves
                    // the row as it was.
                    if (Integer.parseInt(payload.getGoodsCount()) > 0){
                        ll_wuliubaoguoshuliang.setVisibility(View.VISIBLE);
                        tvWuliuBaoguoshuliang.setText(payload.getGoodsCount() + " 件");
                    }else {
                        tvWuliuBaoguoshuliang.setText("");
                        ll_wuliubaoguoshuliang.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                }

            }else {
                tvWuliuBaoguoshuliang.setText("");
                ll_wuliubaoguoshuliang.setVisibility(View.GONE);
            }
            //货物体积
            String volume = delete0(payload.getGoodsVolume());
            // delete0 turns missing, zero or unparsable volumes into "", which hides the row.
            if (TextUtil.textNotEmpty(volume)){
                llHuowutiji.setVisibility(View.VISIBLE);
                tvHuowutiji.setText(volume + " 立方");
            }else {
                llHuowutiji.setVisibility(View.GONE);
            }
            //车辆类型
            if (TextUtil.textNotEmpty(payload.getCarDescription())){
                ll_chelaingleixing.setVisibility(View.VISIBLE);
                tvCheliangleixing.setText(payload.getCarDescription());
            }else {
                ll_chelaingleixing.setVisibility(View.GONE);
            }
            //提货电话
            if (TextUtil.textNotEmpty(payload.getPickUpGoodsPhone())){
                ll_tihuodianhua.setVisibility(View.VISIBLE);
                tvTihuodianhua.setText(payload.getPickUpGoodsPhone());
                // The pick-up call button is made INVISIBLE rather than GONE when there is no
                // phone, so the layout keeps its shape.
                llLianxiwuliu.setVisibility(View.VISIBLE);
            }else {
                tvTihuodianhua.setText("");
                llLianxiwuliu.setVisibility(View.INVISIBLE);
                ll_tihuodianhua.setVisibility(View.GONE);
            }

            //提货地址
            if (TextUtil.textNotEmpty(payload.getPickUpGoodsAddress())){
                tvTihuodizhi.setText(payload.getPickUpGoodsAddress());
                ll_tihuodizhi.setVisibility(View.VISIBLE);
            }else {
                ll_tihuodizhi.setVisibility(View.GONE);
            }
            //垫付运费
            if (payload.getAdvanceFreightMoney() != null && payload.getAdvanceFreightMoney().longValue() != 0){
                // The advance freight amount is converted with AmountUtil.changeF2Y before the
                // unit is added; null or 0 reads "不需要" (not needed).
                tvDianfuyunfei.setText(AmountUtil.changeF2Y(String.valueOf(payload.getAdvanceFreightMoney())) + "元");
            }else {
                tvDianfuyunfei.setText("不需要");
            }

        }
    }
    //去掉小数点后为0的无用数字
    private String delete0(String num) {
        // Examples: "2.500" gives "2.5", "100" gives "100", "0.00" gives "", and non-numbers give
        // "".
        if (StringUtils.isEmpty(num)) {
            return "";
        }
        try {
            // The text is parsed as a double and turned back into a BigDecimal so trailing zeros
            // can be stripped.
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(num));
            if (StringUtils.equals("0", bigDecimal.stripTrailingZeros().toPlainString())){
                return "";
            }
            // toPlainString avoids exponent form: 100 strips to 1E+2 but prints as "100".
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 订单的测量数据处理
     *
     */
    private void setMeasureData(boolean isClickLook){

        // Rebuilds the measurement block from scratch. Child 0 of the container is always this
        // block, and the callbacks rely on that.
        ll_container.removeAllViews();
        View layout_measure_include = getLayoutInflater().inflate(R.layout.include_dingdanxiangqing_measure, ll_container , false);
        RelativeLayout rl_measure_detail = layout_measure_include.findViewById(R.id.tv_measure_detail);
        RecyclerView rv_measure_room = layout_measure_include.findViewById(R.id.rv_measure_room);
        LinearLayout ll_measure = layout_measure_include.findViewById(R.id.ll_measure);
        rv_measure_room.setLayoutManager(new LinearLayoutManager(DingdanxiangqingActivity.this));
        // If no order has loaded, the container is left empty.
        if (mGetMallOrdertail == null){
            return;
        }
        TextView tv_measure_title = layout_measure_include.findViewById(R.id.tv_measure_title);
        if (mGetMallOrdertail.serviceMode != null && mGetMallOrdertail.serviceMode == 3){
            tv_measure_title.setText("【复测单】测量数据");
        }
        //不是点击查看需要查询
        if (!isClickLook){
            // Data the merchant has already viewed is fetched straight away and the view button is
            // hidden. Data not yet viewed waits for the button and a confirmation.
            rl_measure_detail.setVisibility(View.GONE);
            //是否有窗帘测量
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")){
                // Curtain measures are fetched by order id and the button is handed over so the
                // callback can hide it; common measures are fetched by trade order id.
                presenter.getQueryMeasureDataListByMerchant(getIntent().getStringExtra("Id"), false, rl_measure_detail);
            }
            //是否有通用测量
            else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")){
                presenter.queryMerchantMeasureDataListByOrderId(mGetMallOrdertail.getTradeOrderId(), false);
            }
        }
        //是否有窗帘测量
        if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")){
            // Empty adapters are attached now; the fetch callbacks fill them.
            List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean> measureDataList = new ArrayList<>();
            orderMeasureAdapter = new OrderMeasureAdapter(measureDataList);
            orderMeasureAdapter.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureAdapter.getData().get(position).getRoom(), orderMeasureAdapter.getData().get(position).getId(),false);
                }));
            rv_measure_room.setAdapter(orderMeasureAdapter);
        }
        //是否有通用测量
        else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")){
            List<MerchantMeasureDataListData.PayloadBean.MeasureDataListBean> measureDataList = new ArrayList<>();
            orderMeasureAdapterOfCommonMeasure = new OrderMeasureAdapterOfCommonMeasure(measureDataList);
            orderMeasureAdapterOfCommonMeasure.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureAdapterOfCommonMeasure.getData().get(position).getTitle(), orderMeasureAdapterOfCommonMeasure.getData().get(position).getId(),false);
            }));
            rv_measure_room.setAdapter(orderMeasureAdapterOfCommonMeasure);
        }
        //点击查看测量数据，先询问
        rl_measure_detail.setOnClickListener((v)->{
            //显示选择
            NormalDialog.instance(this, "查看测量数据", getString(R.string.dingdanxiangqing_measure_look_warn), "取消", "确定查看").setOnButtonClickListener((view, isLeft) -> {
                // isLeft false is the "确定查看" (view) button; the query then runs with true so the
                // server records the view.
                if (!isLeft) {
                    //是否有窗帘测量
                    if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                        presenter.getQueryMeasureDataListByMerchant(getIntent().getStringExtra("Id"), true, rl_measure_detail);
                    }
                    //是否有通用测量
                    else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                        presenter.queryMerchantMeasureDataListByOrderId(mGetMallOrdertail.getTradeOrderId(), true);
                    }
                }
                return true;
            }).show();


        });

        ll_container.addView(layout_measure_include);
    }

    /**
     * 获取订单的测量数据失败处理
     */
    @Override
    public void onQueryMeasureDataListByMerchantError(BaseErrorBean baseErrorBean,boolean isClickLook ) {
        // "13058" means an extension must be reviewed first. The payload map gives its type, the
        // pay order id and the after-sales id.
        if (baseErrorBean != null) {
            if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13058")){
                if (baseErrorBean.getPayload() != null) {
                    String payType = baseErrorBean.getPayload().get("extensionPayType");
                    String payId = baseErrorBean.getPayload().get("payOrderId");
                    String serverId = baseErrorBean.getPayload().get("customerServiceId");
                    if (TextUtil.textNotEmpty(payType)){
                        TipDialog.with(this).message("该订单有补款未审核,\n需审核补款后才能验收").singleYesBtn()
                                .singisLanseBtn().yesText("立即审核").onYes(v -> {
                            Intent intent  = null;
                            // Same routing as the acceptance-review dialog. Type 0, or any
                            // unlisted type, closes the dialog without navigating.
                            if (Integer.valueOf(payType) == 4 || Integer.valueOf(payType) == 5) {
                                intent = new Intent(this, KongpaofeixiangqingActivity.class);
                                intent.putExtra("Id", payId);
                                intent.putExtra("type", payType);
                            } else if (Integer.valueOf(payType) == 6) {
                                //增项补款
                                intent = new Intent(this, ZengxiangxiangqingActivity.class);
                                intent.putExtra("Id", payId);

                            } else if (Integer.valueOf(payType) == 7 || Integer.valueOf(payType) == 8) {
                                //售后服务
                                intent = new Intent(this, FuwuxiangqingActivity.class);
                                intent.putExtra("Id",serverId);
                            } else if (Integer.valueOf(payType) == 0) {
                                //什么都不是 不处理
                                return;
                            }
                            if (intent == null) {
                                return;
                            }
                            startActivity(intent);
                        }).isShowCloseBtn(true).show();
                    }
                }
                return;
            }else if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13059")){
                // "13059" means the re-measure fee is unpaid. The dialog appears only when the
                // order has a positive fee.
                if (mGetMallOrdertail.retestFee != null && mGetMallOrdertail.retestFee > 0){
                    SpannableStringBuilder fullTextBuilder = new SpannableStringBuilder("复测师傅已确认，原师傅测量数据正常。您需要支付复测师傅的测量费用，才能查看复测数据。");
                    fullTextBuilder.append("待支付￥" + ArithUtil.doubleToString(mGetMallOrdertail.retestFee));
                    // 42 is the length of the fixed first sentence, so the orange span covers
                    // exactly the appended amount due.
                    fullTextBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C30")), 42, fullTextBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    CustomDialog.show(DingdanxiangqingActivity.this,View.inflate(this,R.layout.dialog_retest_order,null),((dialog, v) -> {
                        ((TextView) v.findViewById(R.id.tv_title)).setText("复测费待支付");
                        AppCompatImageView iv_close = (AppCompatImageView) v.findViewById(R.id.iv_close);
                        TextView tv_ok = v.findViewById(R.id.tv_ok);
                        tv_ok.setText("立即支付");
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tvContent = v.findViewById(R.id.tv_content);
                        TextView tvContentPre = v.findViewById(R.id.tv_content_pre);
                        tvContentPre.setVisibility(View.GONE);
                        tvContent.setText(fullTextBuilder);
                        iv_close.setOnClickListener(v1 -> dialog.doDismiss());
                        tv_cancel.setOnClickListener(v1 -> dialog.doDismiss());
                        // Paying closes the dialog and starts the re-measure payment.
                        tv_ok.setOnClickListener(v1 -> {
                            dialog.doDismiss();
                            remeasureToPay();
                        });
                    })).setAlign(BaseDialog.ALIGN.DEFAULT)
                            .setCustomLayoutParams(new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            // Any other error only shows its message.
            ToastUtils.show(baseErrorBean.getMsg());
        }
    }

    /**
     * 获取订单的测量数据返回，有数据才刷新UI
     */
    @Override
    public void onQueryMeasureDataListByMerchant(OrderMeasureListBean orderMeasureListBean,boolean isClickLook, RelativeLayout rl_measure_detail) {
        // After a confirmed view, the button is hidden, the order reloads and the countdown is
        // refreshed.
        if (isClickLook){
            //隐藏查看测量数据按钮
            rl_measure_detail.setVisibility(View.GONE);
            //重新查询订单,更新UI
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            //测量数据查询后订单时间刷新
            updateAutoCountDown(mGetMallOrdertail);
        }
        // The adapter was set by setMeasureData, which must have run for this order's curtain
        // measure.
        orderMeasureAdapter.setNewData(orderMeasureListBean.getPayload().getElementList());

        // Child 0 is the block inflated by setMeasureData.
        View layout_measure_include = ll_container.getChildAt(0);
        LinearLayout ll_measure = layout_measure_include.findViewById(R.id.ll_measure);
        RecyclerView rv_measure_room = layout_measure_include.findViewById(R.id.rv_measure_room);
        // An empty room list hides the measurement list.
        if (orderMeasureListBean.getPayload().getElementList().size() > 0){
            rv_measure_room.setAdapter(orderMeasureAdapter);
            ll_measure.setVisibility(View.VISIBLE);
        }else {
            ll_measure.setVisibility(View.GONE);
        }
        // 自动结算时间重置
        mGetMallOrdertail.getServiceState().setWillAutoSettleAt(orderMeasureListBean.getPayload().getWillAutoSettleAt());
        //动态在下面添加原师傅测量数据
        if (orderMeasureListBean.getPayload().getOriginalMeasureDataVo() != null && orderMeasureListBean.getPayload().getOriginalMeasureDataVo().size() > 0){
            // The original worker's data is added as a second child when present.
            View layout_measure_origin = getLayoutInflater().inflate(R.layout.include_dingdanxiangqing_measure_origin, ll_container , false);
            TextView tv_measure_detail = layout_measure_origin.findViewById(R.id.tv_measure_detail);
            LinearLayout ll_measure_detail = layout_measure_origin.findViewById(R.id.ll_measure_detail);
            AppCompatImageView iv_left = layout_measure_origin.findViewById(R.id.iv_left);
            //测量数据返回数据类型
            if (orderMeasureListBean.getPayload().measureDataFaultCode != null){
                // Fault code 0 styles the verdict green with a tick; 1 styles it red with a
                // warning.
                if (orderMeasureListBean.getPayload().measureDataFaultCode == 0){
                    ll_measure_detail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_light_cor_5));
                    iv_left.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_gou_green));
                    tv_measure_detail.setTextColor(getResources().getColor(R.color.fuzhuse_lv));
                }else if (orderMeasureListBean.getPayload().measureDataFaultCode == 1){
                    ll_measure_detail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_light_cor_5));
                    iv_left.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_warn_red));
                    tv_measure_detail.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                }
            }
            //测量数据返回的结果描述
            if (TextUtil.textNotEmpty(orderMeasureListBean.getPayload().getMeasureDataFault())){
                tv_measure_detail.setText(orderMeasureListBean.getPayload().getMeasureDataFault());
                tv_measure_detail.setVisibility(View.VISIBLE);
            }else {
                tv_measure_detail.setVisibility(View.GONE);
            }

            RecyclerView rv_measure_origin_room = layout_measure_origin.findViewById(R.id.rv_measure_room);
            rv_measure_origin_room.setLayoutManager(new LinearLayoutManager(DingdanxiangqingActivity.this));
            List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean> measureDataList = new ArrayList<>();
            orderMeasureOriginAdapter = new OrderMeasureAdapter(measureDataList);
            orderMeasureOriginAdapter.setOnItemClickListener(((adapter, view, position) -> {
                startMeasureCmlResult(orderMeasureOriginAdapter.getData().get(position).getRoom(), orderMeasureOriginAdapter.getData().get(position).getId(),true);
            }));
            rv_measure_origin_room.setAdapter(orderMeasureOriginAdapter);

            // The original data goes to its own adapter, and its rows open with the original order
            // id.
            orderMeasureOriginAdapter.setNewInstance(orderMeasureListBean.getPayload().getOriginalMeasureDataVo());
            ll_container.addView(layout_measure_origin);
        }else {
            //原师傅测量数据为空，移除原师傅测量数据
            if (ll_container.getChildAt(1) != null){
                // Without original data, any second child left from a previous response is
                // removed.
                ll_container.removeViewAt(1);
            }
        }

    }
    /**
     * 通用测量订单测量数据返回视图处理
     */
    @Override
    public void queryMerchantMeasureDataListByOrderId(MerchantMeasureDataListData merchantMeasureDataListData,boolean isClickLook) {
        // Child 0 is the block from setMeasureData; an empty list hides it.
        orderMeasureAdapterOfCommonMeasure.setNewData(merchantMeasureDataListData.getPayload().getMeasureDataList());
        LinearLayout ll_measure = ll_container.getChildAt(0).findViewById(R.id.ll_measure);
        if (merchantMeasureDataListData.getPayload().getMeasureDataList().size() > 0){
            ll_measure.setVisibility(View.VISIBLE);
        }else {
            ll_measure.setVisibility(View.GONE);
        }
        //重新查询订单
        if (isClickLook){
            // Viewing after confirmation reloads the order so the banner and buttons update.
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        }
    }

    /**
     * 打开测量详情页
     */
    private void startMeasureCmlResult(String title, String id, boolean isOriginOrderId ) {

        Intent intent = new Intent(this, MeasureDetailActivity.class);
        // Original-worker rows open with the original order's id; all other rows use this order's
        // id.
        if(isOriginOrderId){
            intent.putExtra("payOrderId", mGetMallOrdertail.originalOrderId);
        }else{
            intent.putExtra("payOrderId", getIntent().getStringExtra("Id"));
        }
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        if (mGetMallOrdertail != null) {
            // Curtain detail uses the fixed type; common detail uses the order's service object
            // code.
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                intent.putExtra("type", "Curtain_Measure");
            } else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                intent.putExtra("type", mGetMallOrdertail.getServiceObjectCode());
            }
            intent.putExtra("tradeOrderId", mGetMallOrdertail.getTradeOrderId());
        }

        startActivity(intent);

    }

    /**
     * 显示订单确认、
     */
    private void showOrderConfirmDialog() {
        // Curtain orders get a measurement warning dialog. Common measure orders first fetch the
        // object's category name. All others get the generic acceptance dialog.
        if (mGetMallOrdertail != null && filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure") && mGetMallOrdertail.getServiceState()!=null) {
            NormalDialog.instance(this, "确认验收", "测量数据直接决定后期制作的窗帘尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
                    .setOnButtonClickListener((view, button) -> {

                        // The left button is "暂不验收" (not now), so button false is the right-hand
                        // confirm.
                        if (!button) {
                            presenter.ConfirmOrder(getIntent().getStringExtra("Id"));
                            return true;
                        }
                        return true;
                    })
                    .show();
        }

        else if (mGetMallOrdertail != null && filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure") && mGetMallOrdertail.getServiceState()!=null) {
            presenter.queryMeasureServiceObjectByCode(mGetMallOrdertail.getServiceObjectCode());
        } else {
            TipDialog.with(getContext()).title("确认验收").message("请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。")
                    .noText("暂不验收").yesText("确认验收").singisLanseBtn()
                    .onYes(v -> {
                        presenter.ConfirmOrder(getIntent().getStringExtra("Id"));
                    }).show();
        }
    }


    @Override
    public void queryMeasureServiceObjectByCode(MeasureServiceObjectData data) {
        // The category name is placed in the warning unless it is blank or the text "null".
        NormalDialog.instance(this, "确认验收", "测量数据直接决定后期制作的" + (data != null && data.getPayload() != null && !StringUtils.isTrimEmpty(data.getPayload().getClassifyName()) && !StringUtils.equals("null", data.getPayload().getClassifyName()) ? data.getPayload().getClassifyName() : "") + "尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
                .setOnButtonClickListener((view, button) -> {

                    if (!button) {
                        presenter.ConfirmOrder(getIntent().getStringExtra("Id"));
                        return true;
                    }

                    return true;
                })
                .show();
    }


    private void setMeasureStatus(GetMallOrdertail getMallOrdertail) {
        // Only measure orders that have a service state are handled here.
        if (getMallOrdertail != null && getMallOrdertail.getServiceState() != null && (filterDelivery(getMallOrdertail.getServiceProcesses(), "Curtain_Measure") || filterDelivery(getMallOrdertail.getServiceProcesses(), "Common_Measure")) && getMallOrdertail.getServiceState() != null ) {
            if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                // Passes true while the merchant has not viewed the data, so the view button shows
                // and no fetch happens until confirmed.
                setMeasureData(TextUtils.isEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()));
            }
            // Measure orders never show the good-review rows.
            if (getMallOrdertail.isIsPromoteHighOpinion()) {
                tv_cuhaoping.setVisibility(View.GONE);
                ll_haopingyaoqiu.setVisibility(View.GONE);
            }
        }
    }


    private void updateAutoCountDown(GetMallOrdertail getMallOrdertail) {
        // Orders at status 6 or beyond need no countdown.
        if (getMallOrdertail.getOrderStatus() >= 6) {

        } else {
            // Before confirmation: submitted but unviewed data gets the review prompt and a
            // view-deadline countdown; anything else reads as measured.
            if (!TextUtil.textNotEmpty(getMallOrdertail.getConfirmTime())) {

                if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getSubmittedMeasureDataAt()) && !TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())) {
                    tvBiaoti1.setText(this.getString(R.string.dingdanxiangqing_measure_confirm_nobutton));
                    statusText1= getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                    tvMeasureHint.setVisibility(View.VISIBLE);

                    // Re-measure orders (serviceMode 3) get a plain instruction with no countdown.
                    if(getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode.intValue() == 3){
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    } else {
                        Date measureViewEndDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().remindViewedMeasureDataAt);
                        // An unparsable deadline leaves the method early, and the settlement part
                        // below does not run.
                        if (measureViewEndDate == null) return;
                        long measureViewEndDateDiff = measureViewEndDate.getTime() - System.currentTimeMillis();

                        // Refund service status 1 or 5 removes the timer and treats the time left
                        // as zero.
                        if(getMallOrdertail.getRefundServiceStatus() == 1 || getMallOrdertail.getRefundServiceStatus() == 5){//关闭倒计时
                            TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
                            measureViewEndDateDiff = 0;
                        }
                        //设置倒计时
                        if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && measureViewEndDateDiff > 0) {
                            // Runs one timer per order id, ticking every 1000 ms, and only while
                            // time remains.
                            TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), measureViewEndDateDiff, 1000L, (second, isEnd) -> {
                                runOnUiThread(() -> {
                                    // The tick is in seconds, so it is turned into milliseconds
                                    // for formatting.
                                    String time = DateUtils.formatHourStrByMillisNoDay(second * 1000L);
                                    String remainingText = String.format(this.getString(R.string.dingdanxiangqing_measure_hint3), time);
                                    // A formatted time containing "0时0分" (zero hours zero minutes)
                                    // shows the plain instruction instead of a countdown.
                                    if (TextUtil.textNotEmpty(remainingText) && remainingText.contains("0时0分")) {
                                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                    }else {
                                        tvMeasureHint.setText(remainingText);
                                    }
                                });
                                return null;
                            });
                        } else if (measureViewEndDateDiff <= 0) {
                            tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                        }
                    }
                } else {
                    // Confirmed, or data already viewed: the banner reads measured.
                    tvBiaoti1.setText("订单已测量完毕");
                    statusText1= "订单已测量完毕";
                }
            } else {
                tvBiaoti1.setText("订单已测量完毕");
                statusText1= "订单已测量完毕";
            }

            //有自动结算时间且尚未结算
            if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                    && TextUtils.isEmpty(getMallOrdertail.getServiceState().getBasePaymentSettledAt())
                    && ((getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode != 3 && !getMallOrdertail.isIsPriceContradiction())|| (getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3))
                    && (getMallOrdertail.getShifuReceiveType() != 1)
            ) {
                //显示自动结算倒计时
                if (getMallOrdertail.getShowPayCountdown()) {
                    // A pending auto-settlement counts down when the server says to show it.
                    // Otherwise the banner reads platform review and a hint without countdown
                    // shows.
                    Date autoSettleDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().getWillAutoSettleAt());
                    if (autoSettleDate == null) return;
                    // Milliseconds until auto-settlement. A value of 0 or below shows the plain
                    // instruction and starts no timer.
                    long diff = autoSettleDate.getTime() - System.currentTimeMillis();

                    String countDown;
                    // Re-measure orders use their own countdown string resource.
                    if(getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3){
                        countDown =String.format(getString(R.string.dingdanxiangqing_measure_hint2), DateUtils.formatHourStrByMillis(diff));
                    }else{
                        countDown =String.format(getString(R.string.dingdanxiangqing_measure_hint), DateUtils.formatHourStrByMillis(diff));
                    }
                        if (TextUtil.textNotEmpty(countDown) && countDown.contains("0时0分")) {
                            tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                        }else {
                            tvMeasureHint.setText(countDown);
                        }
                    tvMeasureHint.setVisibility(View.VISIBLE);
                    //设置倒计时
                    if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && diff > 0) {
                        TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), diff, 1000L, (second, isEnd) -> {
                            runOnUiThread(() -> {
                                String hh = DateUtils.formatHourStrByMillis(second * 1000L);
                                String text;
                                if(getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3){
                                    text =String.format(this.getString(R.string.dingdanxiangqing_measure_hint2), hh);
                                }else {
                                    text =String.format(this.getString(R.string.dingdanxiangqing_measure_hint), hh);
                                }

                                if (tvMeasureHint == null) {
                                    tvMeasureHint = findViewById(R.id.tv_measure_hint);
                                }
                                if (TextUtil.textNotEmpty(text) && text.contains("0时0分")) {
                                    tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                }else {
                                    tvMeasureHint.setText(text);
                                }
                            });
                            return null;
                        });
                    } else if (diff <= 0) {
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    }

                } else {
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())) {
                        tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                        tvMeasureHint.setVisibility(View.VISIBLE);
                    }
                }
            } else if (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                    && getMallOrdertail.getOrderStatus() == 4
                    && getMallOrdertail.getConstructionStatus() == 5
                    &&TextUtil.textNotEmpty(getMallOrdertail.getConfirmTime())
            ) {
                //显示自动结算倒计时
                if (getMallOrdertail.getShowPayCountdown()) {
                    // Second case: confirmed orders at status 4, construction 5, with an
                    // auto-settle time.
                    Date autoSettleDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().getWillAutoSettleAt());
                    if (autoSettleDate == null) return;
                    long diff = autoSettleDate.getTime() - System.currentTimeMillis();

                    tvMeasureHint.setVisibility(View.VISIBLE);
                    //设置倒计时
                    if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && diff > 0) {
                        TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), diff, 1000L, (second, isEnd) -> {
                            runOnUiThread(() -> {
                                String hh = DateUtils.formatHourStrByMillis(second * 1000L);
                                String text = String.format(this.getString(R.string.dingdanxiangqing_measure_hint), hh);
                                if (TextUtil.textNotEmpty(text) && text.contains("0时0分")) {
                                    tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                }else {
                                    tvMeasureHint.setText(text);
                                }

                            });
                            return null;
                        });
                    } else if (diff <= 0) {
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    }

                } else {
                    // Without the countdown flag: platform review, and the hint shows only if the
                    // merchant has viewed the data.
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    if (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())) {
                        tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                        tvMeasureHint.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                // Receive type 1 after viewing, or a price contradiction before viewing, with a
                // retest-fee button on a non-re-measure order, hides the hint and shows platform
                // review.
                if ((getMallOrdertail.getShifuReceiveType() == 1
                        && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                ) || (getMallOrdertail.isIsPriceContradiction()
                        && !TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                )) {
                    if((getMallOrdertail.serviceMode == null || getMallOrdertail.serviceMode != 3) && getMallOrdertail.showPayRetestFeeBtn != null && getMallOrdertail.showPayRetestFeeBtn){
                        tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                        statusText1= "平台需要核实施工情况，请耐心等待";

                        //隐藏提示，不显示倒计时
                        tvMeasureHint.setText("");
                        tvMeasureHint.setVisibility(View.GONE);
                    }
                }

                // Receive type 1 or a price contradiction after viewing shows the hint without a
                // countdown.
                if ((getMallOrdertail.getShifuReceiveType() == 1
                        && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                ) ||
                        (getMallOrdertail.isIsPriceContradiction() && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()))
                ) {
                    tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                    tvMeasureHint.setVisibility(View.VISIBLE);
                }

                //平台需要核实施工情况，请耐心等待
                if (getMallOrdertail.getOrderStatus() == 4
                        && getMallOrdertail.getConstructionStatus() == 5
                        && (!TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                        && !getMallOrdertail.getShowPayCountdown())
                        && (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()))
                ) {
                    // Status 4, construction 5, no auto-settle time, no countdown and data viewed:
                    // the platform review text wins.
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                    tvMeasureHint.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    private void jumpApplySoldService(String title) {
        // Carries whether the claim button should show and the tapped button's title.
        Intent intent = new Intent(context, ShenqingshouhouActivity.class);
        intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
        intent.putExtra("isShowClaimApplyBtn",mGetMallOrdertail.isShowClaimApplyBtn());
        intent.putExtra("title",title);
        startActivity(intent);
    }
    //底部按钮点击事件处理
    @Override
    public void onClick(OrderInfoButtonListBean bean) {
        // Dispatches on the server's action code, not on the button title.
        switch (bean.getAction()){
            case "Refund":
                jumpApplySoldService(bean.getTitle());
                break;
            case "Change_Worker":
            case "Change_Worker_AfterPay":
                //更换师傅
                presenter.checkWorkerChangePermission(getIntent().getStringExtra("Id"));
                // The change screen opens only if onCheckWorkerChangePermission reports
                // permission.
                break;
            // Before payment, changing the worker means choosing another quote, so the quote list
            // opens.
            case "Change_Worker_BeforePay":
            case "Hire_Worker":
                //报价列表
                Intent intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;
            case "Appraise_Worker":
                Intent pingjia = new Intent(context, PingjiashifuActivity.class);
                pingjia.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(pingjia);
                break;
            // The confirmation shows the order id; yes deletes through the presenter, and the tips
            // link opens an example page.
            case "Order_Cancel":
                //取消订单
                TipDialog.with(getContext())
                        .title("您确定要取消以下1笔订单吗？")
                        .message("订单编号 "+getIntent().getStringExtra("Id"))
                        .noText("取消").yesText("确定")
                        .onYes(v -> presenter.DeleteOrderByPayOrderId(getIntent().getStringExtra("Id")))
                        .isShowTips(true)
                        .onToTipClick(v -> {
                            ActivityUtils.startActivity(TipExampleAct.class);
                        })
                        .show();
                break;
            // A pending extension blocks urging and offers to agree to it instead; scene 0 is the
            // appointment urge.
            case "Urge_Worker":
                //催师傅预约
                if (!isExitExtension) { // 不存在
                    presenter.UrgeProviderToService(getIntent().getStringExtra("Id"), 0);
                } else {
                    TipDialog.with(getContext()).title("提示").message("抱歉，请先处理订单补款申请才能催师傅预约")
                            .noText("点错了").yesText("同意补款")
                            .onYes(v -> isAgreeBukuan(true))
                            .show();

                }
                break;
            // Same gate for urging construction.
            case "Urge_Worker_Build":
                //催师傅施工
                if (!isExitExtension) { // 不存在
                    presenter.urgeConstruction(getIntent().getStringExtra("Id"));
                } else {
                    TipDialog.with(getContext()).title("提示").message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                            .noText("点错了").yesText("同意补款")
                            .onYes(v -> isAgreeBukuan(true))
                            .show();

                }
                break;
            case "Urgent":
                //加急
                presenter.OrderAdditionalDetail(getIntent().getStringExtra("Id"), "加急");
                break;
            case "Increase_Fee":
                // The increase-fee request must succeed before the add-fee screen opens.
                getIncreaseFeeButton(mGetMallOrdertail.getPayOrderID());
                //添加费用
                break;
            case "Handle_Exception":
                showDealWithDialog();
                //异常处理
                break;
            case "Agree_Filling":
                //同意补款
                isAgreeBukuan(true);
                break;
            case "Refuse_Filling":
                //拒绝补款
                isAgreeBukuan(false);
                break;
            case "Check_High_Opinion":
                presenter.PromoteHighOpinionStatus(getIntent().getStringExtra("Id"));
                break;
            case "Finish_Qrcode":
                //获取订单完工二维码
                presenter.GetConfirmCode(getIntent().getStringExtra("Id"));
                break;
            case "Revoke_Change_Worker":
                showRevokeChangeWorker();
                break;
            // Order-again needs publish permission, then a confirmation, and passes "0" to the
            // sold-out check.
            case "Order_Again":
                //SKUSoldOutOrLockByPayOrderId 再下一笔
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        TipDialog.with(getContext())
                                .title("您确定要下一笔同样商品的订单吗？")
                                .titleSize(getResources().getDimension(R.dimen.text_content))
                                .message("仅发布订单类目和商品类别，默认下单模式为一口价，不包含服务类型，客户信息和师傅报价信息。")
                                .noText("我再想想").singisLanseBtn().yesText("确定下单")
                                .onYes(v -> presenter.SKUSoldOutOrLockByPayOrderId(getIntent().getStringExtra("Id"),"0"))
                                .show(3);
                    }
                });
                break;
            case "Cancel_Refund":
                //取消退款申请
                cancelRefundApplyDialog();
                break;
            case "Pay_Retest_Fee":
                //复勘费支付
                remeasureToPay();
                break;
            case "Confirm_Check":
                //确认验收
                showOrderConfirmDialog();
                break;
            // Pays the order itself through the native pay dialog.
            case "Order_Pay": //立即支付
                nowPay();
                break;
            // Resubmit passes "1", which sKUSoldOutOrLockByPayOrderId forwards to the order
            // centre.
            case "Order_Resubmit": //重新提交
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        presenter.SKUSoldOutOrLockByPayOrderId(getIntent().getStringExtra("Id"),"1");
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckWorkerChangePermission(boolean hasPermission) {
        // Without permission nothing opens here.
        if (hasPermission) {
            Intent changeIntent = new Intent(this, HuanshifuActivity.class);
            changeIntent.putExtra("payOrderID", getIntent().getStringExtra("Id"));
            changeIntent.putExtra("orderType", String.valueOf(mGetMallOrdertail.getOrderType()));
            startActivity(changeIntent);
        }
    }

    private void isAgreeBukuan(boolean isAgree) {
        //同意补款
        for (GetMallOrdertail.OrderExtensionPayBean orderExtensionPayBean : mGetMallOrdertail.getOrderExtensionPay()) {
            // Acts only on the first pending extension that is not "申请付费维修". If none exists,
            // nothing happens.
            if (orderExtensionPayBean.getExtensionPayStatus() != 0) {
                continue;
            }
            if(TextUtil.textNotEmpty(orderExtensionPayBean.getApplyReason())
                    && orderExtensionPayBean.getApplyReason().equals("申请付费维修")){
                continue;
            }
            // Agreeing pays the extension; refusing opens the refusal screen with the id, the
            // amount and the source "订单管理".
            if (isAgree) {
                extensionPay(orderExtensionPayBean.getId());
            } else {
                Intent intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", orderExtensionPayBean.getId());
                intent.putExtra("费用", ArithUtil.doubleToString(orderExtensionPayBean.getApplyMoney()));
                intent.putExtra("方式", "订单管理");
                startActivity(intent);
            }
            // Stops after the first match, so only one extension is handled per tap.
            break;
        }
    }

    private void getIncreaseFeeButton(String payOrderID) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .getIncreaseFeeButton(payOrderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncreaseFeeButtonBean>() {
                    @Override
                    public void onSuccess(IncreaseFeeButtonBean bean) {
                        //添加费用
                        Intent intent = new Intent(context, AddFeeActivity.class);
                        // Reached only when the server answers the increase-fee check without
                        // error.
                        intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // The server error text is shown and the add-fee screen does not open.
                        ToastUtils.show(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    private void remeasureToPay() {
        // The server answers with the extension to pay, or with an error.
        presenter.remeasureToPay(getIntent().getStringExtra("Id"));
    }

    @Override
    public void onRemeasureToPay(remeasureToPayBean.Payload data) {
        // A returned extension id goes straight to the extension payment.
        if (TextUtil.textNotEmpty(data.extensionPayId)) {
            extensionPay(data.extensionPayId);
        }
    }

    @Override
    public void onRemeasureToPay(BaseErrorBean bean) {
        // An error text shows in a single-button dialog; an empty error shows nothing.
        if (TextUtil.textNotEmpty(bean.getError())) {
            TipDialog.with(getContext())
                    .message(bean.getError())
                    .singleYesBtn().yesText("我知道了")
                    .onYes(v -> {}).show();
        }
    }

    private void showRevokeChangeWorker() {
        TipDialog.with(getContext())
                .title("")
                .message("您确定要撤销换师傅吗")
                .noText("取消")
                .yesText("确定")
                .onYes(v -> presenter.revokeChangeWorker(getIntent().getStringExtra("Id")))
                .show();
    }

    @Override
    public void onRevokeChangeWorker(BaseBean baseBean) {
        // Success reloads the order so the buttons reflect the revoked change.
        if (baseBean.isSuccess()) {
            ToastUtils.show("撤销成功");
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }
    private void cancelRefundApplyDialog() {
        NormalDialog.instance(context, "", "您确定要取消退款申请吗？", "点错了", "确定")
                .setOnButtonClickListener((view, isCancelled) -> {
                    // isCancelled false is the right "确定" button.
                    if (!isCancelled) {
                        presenter.cancelRefund(getIntent().getStringExtra("Id"),"","",3);
                    }
                    return null;
                }).show();

    }
    @Override
    public void onCancelRefund(String msg, boolean showDialog) {
        // Either way the order and evaluations reload afterwards.
        if(showDialog){
            new CueDialog(this,msg,"知道了","").show();
        }else{
            ToastUtils.show(msg);
        }
        presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        presenter.getEvaluate(getIntent().getStringExtra("Id"));
    }


    private void setClosedOrder(GetMallOrdertail getMallOrdertail) {
        // Hidden first so a reload of a reopened order clears them.
        tvCloseReason.setVisibility(View.GONE);
        lltCloseContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getMallOrdertail.getCloseReason())) {
            tvCloseReason.setVisibility(View.VISIBLE);
            lltCloseContent.setVisibility(View.VISIBLE);
            tvCloseReason.setText(String.format(getString(R.string.dingdanxiangqing_order_close_reason), getMallOrdertail.getCloseReason()));
            tvCloseContent.setText(getMallOrdertail.getCloseContent());
        }
    }

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {

        // Wallet payment of the order opens the success screen with the amount and the quote flag.
        if (baseBean.isSuccess()) {
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", totalPrice.toString());
            intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1 ? "1" : "0");

            startActivity(intent);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        // A successful wallet payment of an extension reloads the order and opens the success
        // screen flagged as an extension.
        if (baseBean.isSuccess()) {
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", totalPrice.toString());
            intent.putExtra("补款", true);
            startActivity(intent);
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that isAliPay does not accept are ignored here.
        if(!bean.isAliPay(this)){
            return;
        }
        // Code 0 is success, -1 failure, and anything else is treated as cancelled by the user.
        if (bean.getCode() == 0) {
            if (thirdPayPresenter != null) {
                thirdPayPresenter.closePayDialog();
            }

            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", bean.getPrice().toString());
            // Tells the success screen whether this was an extension payment or the order payment.
            intent.putExtra("补款", isBukuan);
            intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1 ? "1" : "0");
            startActivity(intent);
        } else if (-1 == bean.getCode()) {
            startActivity(new Intent(this, ZhifushibaiActivity.class));
        } else {
            ToastUtils.show("您已取消支付");
        }
    }
    private void nowPay() {
        // Marks the payment as the order itself; "0" selects order payment with the trade order
        // id.
        isBukuan = false;
        thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"), tradeOrderId, "", false, true, true,true);
    }

    private void extensionPay(String extensionPayID) {
        // Marks the payment as an extension; "1" selects extension payment with the extension id.
        isBukuan = true;
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), extensionPayID, true, true, true);


    }




    /**
     * 订单流程中是否包含关键字
     * @param serviceProcess 订单流程
     * @param hasKeyword 关键字
     * @return true 包含, false 不包含
     */
    public static boolean filterDelivery(String[] serviceProcess, String hasKeyword) {
        // Exact, case-sensitive match. Example: ["Delivery","Curtain_Measure"] with
        // "Curtain_Measure" gives true. A null array or empty keyword gives false.
        boolean result = false;
        if (serviceProcess != null && !TextUtils.isEmpty(hasKeyword)) {
            for (String s : serviceProcess) {
                if (TextUtils.equals(s, hasKeyword)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    @Override
    public void onGetExtraPrice(ExtraPriceBean bean) {
        if (bean != null && bean.getPayload() != null) {
            // Counts the lines shown; the arrow logic below reads it.
            int showNum = 0;
            // Each amount shows its row only when non-null and positive, and showing it sets
            // isExtraPrice.
            if (bean.getPayload().getDeliveryCost()!=null && bean.getPayload().getDeliveryCost() > 0) {
                ll_songhuofei.setVisibility(View.VISIBLE);
                tv_songhuofeijine.setText("¥" + ArithUtil.doubleToString(bean.getPayload().getDeliveryCost()));
                isExtraPrice = true;
                showNum++;
            } else {
                ll_songhuofei.setVisibility(View.GONE);
            }

            if (bean.getPayload().refundCost != null && bean.getPayload().refundCost > 0) {
                ll_tuikuan.setVisibility(View.VISIBLE);
                showNum++;
                tv_tuikuan.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().refundCost));

                isExtraPrice = true;
            } else {
                ll_tuikuan.setVisibility(View.GONE);
            }


            if (bean.getPayload().supplementaryCost != null && bean.getPayload().supplementaryCost > 0 ) {
                ll_bukuan.setVisibility(View.VISIBLE);
                showNum++;
                tv_bukuan.setText("¥"+ArithUtil.doubleToString(bean.getPayload().supplementaryCost));

                isExtraPrice = true;
            } else {
                ll_bukuan.setVisibility(View.GONE);
            }
            if (bean.getPayload().tripCost != null && bean.getPayload().tripCost > 0) {
                ll_shangmen.setVisibility(View.VISIBLE);
                showNum++;
               tv_shangmen.setText("¥"+ArithUtil.doubleToString(bean.getPayload().tripCost));

                isExtraPrice = true;
            } else {
                ll_shangmen.setVisibility(View.GONE);
            }
            if (bean.getPayload().getHighOpinionPrice() != null && bean.getPayload().getHighOpinionPrice() > 0) {
                ll_cuhaoping.setVisibility(View.VISIBLE);
                showNum++;
                tv_cuhaopingjine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getHighOpinionPrice()));
                isExtraPrice = true;
            } else {
                ll_cuhaoping.setVisibility(View.GONE);
            }
            if (bean.getPayload().getUrgentPrice()!= null && bean.getPayload().getUrgentPrice() > 0) {
                ll_jiajifei.setVisibility(View.VISIBLE);
                showNum++;
                tv_jiajifeijine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getUrgentPrice()));
               isExtraPrice = true;
            } else {
                ll_jiajifei.setVisibility(View.GONE);
            }
            //送货订单且订单类型为0时标题显示为安装费
            if (bean.getPayload().getGoodsPrice() != null && bean.getPayload().getGoodsPrice() > 0) {
                llShangpinzongjia.setVisibility(View.VISIBLE);
                showNum++;

                tv_shangpingzongjiajine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getGoodsPrice()));
                // For Delivery orders with type 0 the goods price is titled "安装费" (installation
                // fee).
                if (isDeliveryOrder && mGetMallOrdertail!=null && mGetMallOrdertail.getOrderType()==0){
                    tv_shangpingzongjiabiaoti.setText("安装费");
                }else {
                    tv_shangpingzongjiabiaoti.setText("商品总价");
                }

            } else {
                llShangpinzongjia.setVisibility(View.GONE);
            }

            if (bean.getPayload().getAdvanceFreightMoney() != null && bean.getPayload().getAdvanceFreightMoney() > 0) {
                ll_dianfuyunfei.setVisibility(View.VISIBLE);
                showNum++;
                tv_dianfuyunfeijine.setText("¥"+ArithUtil.doubleToString(bean.getPayload().getAdvanceFreightMoney()));
                isExtraPrice = true;
            } else {
                ll_dianfuyunfei.setVisibility(View.GONE);
            }

            if (bean.getPayload().getCouponList() != null &&
                    bean.getPayload().getCouponList().size() > 0) {
                // Adds up coupon amounts and skips null entries. Example: 10 and 5 show "-¥" with
                // 15.
                double coupponAmount = 0;
                for (ExtraPriceBean.PayloadBean.CouponListBean couponListBean : bean.getPayload().getCouponList()) {
                    if (couponListBean != null && couponListBean.getAmount() != null) {
                        coupponAmount += couponListBean.getAmount();
                    }
                }
                if (coupponAmount > 0){
                    isDiscount = true;
                    isExtraPrice = true;
                    iv_youhuiquan.setVisibility(View.VISIBLE);
                    ll_youhuiquan.setVisibility(View.VISIBLE);
                    showNum ++;
                    tv_youhuiquanjine.setText("-¥"+ArithUtil.doubleToString(coupponAmount));
                }
                // Coupon type 10 is titled "赔偿券" (compensation coupon); any other type "优惠券"
                // (coupon).
                if (bean.getPayload().couponType!=null && bean.getPayload().couponType ==10){
                    tv_coupon_title.setText("赔偿券");
                }else{
                    tv_coupon_title.setText("优惠券");
                }
            } else {
                ll_youhuiquan.setVisibility(View.GONE);
            }

            // Each discount shows its row and the discount icon, and sets both discount flags.
            if (bean.getPayload().orderActivityDiscountAmount!=null && bean.getPayload().orderActivityDiscountAmount >0){
               iv_zhekou.setVisibility(View.VISIBLE);
               isGoodsDiscount = true;
               ll_shangpin_zhekou.setVisibility(View.VISIBLE);
               isExtraPrice = true;
                showNum++;
                tv_shangpin_zhekou.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().orderActivityDiscountAmount));
            }else {
                ll_shangpin_zhekou.setVisibility(View.GONE);
            }

            if (bean.getPayload().goodsCategoryDiscountAmount!=null && bean.getPayload().goodsCategoryDiscountAmount >0){
                ll_duoshangpinzhekou.setVisibility(View.VISIBLE);
                iv_zhekou.setVisibility(View.VISIBLE);
                showNum++;
                tv_goods_discount.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().goodsCategoryDiscountAmount));
                isGoodsDiscount = true;
                isExtraPrice = true;

            }else {
                ll_duoshangpinzhekou.setVisibility(View.GONE);
            }

            if (bean.getPayload().quotedOrderActivityDiscountAmount!=null && bean.getPayload().quotedOrderActivityDiscountAmount >0){
                iv_zhekou.setVisibility(View.VISIBLE);
                ll_baojia_zhekou.setVisibility(View.VISIBLE);
                // The quote discount label shows only when the server sends one.
                if (bean.getPayload().quotedDiscountLabel!=null){
                    ll_xianshi_zhekou.setVisibility(View.VISIBLE);
                    tv_xianshi_zhekou.setText(bean.getPayload().quotedDiscountLabel);
                }else {
                    ll_xianshi_zhekou.setVisibility(View.GONE);
                }
                showNum++;
                tv_baojia_zhekou.setText("-¥"+ArithUtil.doubleToString(bean.getPayload().quotedOrderActivityDiscountAmount));
                isGoodsDiscount = true;
                isExtraPrice = true;
            }else {
                ll_baojia_zhekou.setVisibility(View.GONE);
            }
            // No extra lines at all hide the arrow; otherwise it shows pointing down, the
            // collapsed state.
            if (!isExtraPrice && !isDiscount && !isGoodsDiscount){
                iv_arrow.setVisibility(View.GONE);
            }else {
                if (!isExtraPrice){
                    if (showNum<2){
                        ll_songhuofei.setVisibility(View.GONE);
                        ll_cuhaoping.setVisibility(View.GONE);
                        ll_jiajifei.setVisibility(View.GONE);
                        llShangpinzongjia.setVisibility(View.GONE);
                        ll_dianfuyunfei.setVisibility(View.GONE);
                        ll_youhuiquan.setVisibility(View.GONE);
                    }
                }
                iv_arrow.setVisibility(View.VISIBLE);
                iv_arrow.setImageResource(R.mipmap.arrow_down_gray);
            }

            // Quote orders without a chosen quote hide the whole breakdown and the total row.
            if (mGetMallOrdertail!=null && mGetMallOrdertail.getOrderType()==1 && (StringUtils.isEmpty(mGetMallOrdertail.getQuotedInfoId()) || mGetMallOrdertail.getOrderType()!=1)){
                iv_arrow.setVisibility(View.GONE);
                shangpinjiage.setVisibility(View.GONE);
                re_shouhouheheji.setVisibility(View.GONE);
            }

            hideTotalMoney();
        }else {
            // With no payload only the breakdown is hidden; the flags keep their earlier values.
            shangpinjiage.setVisibility(View.GONE);
        }
    }

    private void setExtensionPhoneData(GetMallOrdertail mGetMallOrdertail) {
        // With an extension the phone is formatted through a string resource that takes the phone
        // and the extension.
        if (!TextUtils.isEmpty(mGetMallOrdertail.getCustomerPhoneExtension())) {
            tv_kehudianhua.setText(String.format(getString(R.string.dingdanxiangqing_order_extension_phone),
                    mGetMallOrdertail.getCustomerPhone(), mGetMallOrdertail.getCustomerPhoneExtension()));
        } else {
            tv_kehudianhua.setText(mGetMallOrdertail.getCustomerPhone());
        }
    }

    private String getRealExtensionPhoneStr(GetMallOrdertail data) {
        // Gives "" for a null order so the copy handler can still join the address.
        if (data == null) {
            return "";
        }
        if (!TextUtils.isEmpty(data.getCustomerPhoneExtension())) {
            return String.format(getString(R.string.dingdanxiangqing_order_extension_phone),
                    data.getCustomerPhone(), data.getCustomerPhoneExtension());
        } else {
            return data.getCustomerPhone();
        }
    }

    @Override
    public void getDynamicRollingData(DynamicStringBean dynamicStringBean) {
        // Shown as soon as any dynamic answer arrives, even an empty one.
        rl_dymamic.setVisibility(View.VISIBLE);
        if (dynamicStringBean.getPayload()!=null && dynamicStringBean.getPayload().size()>0){
            // Only the first payload entry matters. "Quoted" rotates on the left with the quote
            // list visible, "Check" rotates on the right, and "Match" disables the dynamic list
            // tap.
            if ("Quoted".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                iv_dynamic_left.setImageResource(R.drawable.order_master_quoted);
                if (dynamicStringBean.getPayload().get(0).getMessageDetail()!=null && dynamicStringBean.getPayload().get(0).getMessageDetail().size()>0){
                    showTextSwitcher(false,dynamicStringBean.getPayload().get(0).getMessageDetail());
                }

            }else if ("Check".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                iv_dynamic_left.setImageResource(R.drawable.order_master_check);
                if (dynamicStringBean.getPayload().get(0).getMessageDetail()!=null && dynamicStringBean.getPayload().get(0).getMessageDetail().size()>0){
                    showTextSwitcher(true,dynamicStringBean.getPayload().get(0).getMessageDetail());
                }

            }else if ("Match".equals(dynamicStringBean.getPayload().get(0).getOperationType())){
                rl_dynamic_left.setClickable(false);
            }
           if (TextUtil.textNotEmpty(dynamicStringBean.getPayload().get(0).getMessage())){
               tv_left_title.setText(dynamicStringBean.getPayload().get(0).getMessage());
           }

        }else {
            // An empty payload shows the default smart-matching text and disables the tap.
            rl_dynamic_left.setClickable(false);
            tv_left_title.setText("订单已进行智能匹配推送附近师傅");
        }
    }
    private void showTextSwitcher(boolean showRight ,List<DynamicStringBean.PayloadBean.MessageDetailBean> dynamicStr) {
        // The switcher side is fixed by the first call; later data for this screen is ignored.
        if (textSwitcher!=null){
            return;
        }
        if (showRight){
            ll_left_detail.setVisibility(View.GONE);
            ll_dymamic_right.setVisibility(View.VISIBLE);
            textSwitcher= (TextSwitcher) findViewById(R.id.ts_right_detail);
        }else {
            ll_left_detail.setVisibility(View.VISIBLE);
            rl_dymamic_right.setVisibility(View.VISIBLE);
            ll_dymamic_right.setVisibility(View.GONE);
            textSwitcher= (TextSwitcher) findViewById(R.id.ts_left_detail);
        }
        // Each text view made by the factory is a single line, 12sp, and ends in an ellipsis.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(DingdanxiangqingActivity.this);
                tv.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                tv.setTextSize(12);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
        // Any earlier ticker is stopped before a new one starts.
        stopTimer();
        // A single entry shows once without a timer.
        if (dynamicStr.size()==1) {
            if (TextUtil.textNotEmpty(dynamicStr.get(0).getMessageDetail())){
                textSwitcher.setText(dynamicStr.get(0).getMessageDetail());
            }
            return;
        }
        // 多条动态时每5秒轮播一条
        disposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Fires at once and then every 5 seconds on the main thread. Example: three
                    // entries show 0, 1, 2, 0 and so on.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (TextUtil.textNotEmpty(dynamicStr.get(curStr % dynamicStr.size()).getMessageDetail())){
                            textSwitcher.setText(dynamicStr.get(curStr ++ % dynamicStr.size()).getMessageDetail());
                        }

                    }
                });
    }

    protected void stopTimer(){
        // Disposing and setting the field to null lets a later showTextSwitcher start a fresh
        // ticker.
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }


    @Override
    public void getOrderDynamicList(OrderDynamicBean.PayloadBean data) {
        if (data!=null && data.getDynamicDetailVoPaging()!=null){
            // Page 1 creates a new dialog whose load-more asks for the next page with false.
            if (data.getDynamicDetailVoPaging().getCurrentPageNum()!=null && data.getDynamicDetailVoPaging().getCurrentPageNum() ==1){
                dynamicDialog = new DynamicDialog(getContext(),data,getIntent().getStringExtra("Id"), new DynamicDialog.onLoadMoreListner() {
                    @Override
                    public void loadMore(int pageindex) {
                        presenter.getOrderDynamicList(getIntent().getStringExtra("Id"),pageindex,false);
                    }
                });
                dynamicDialog.showDialog();
            }else {
                // Later pages are appended only if the dialog already exists.
                if (data.getDynamicDetailVoPaging().getCurrentPageNum()!=null){
                    if (dynamicDialog!=null){
                        dynamicDialog.addLoadMoreData(data.dynamicDetailVoPaging);
                    }
                }

            }

        }
    }

    private void startOnlineService() {
        // Needs a loaded order with at least one goods item.
        if (mGetMallOrdertail == null) {
            return;
        }
        if (mGetMallOrdertail.getGoodImage() == null || mGetMallOrdertail.getGoodImage().size() == 0) {
            return;
        }

        String tmpgoodThumb = "";
        // The card thumbnail is the first item's first image, or the item URL when it has no
        // images, in the thumbnail variant.
        if (mGetMallOrdertail.getGoodImage().get(0).getImages() != null && mGetMallOrdertail.getGoodImage().get(0).getImages().size() > 0) {
            tmpgoodThumb = mGetMallOrdertail.getGoodImage().get(0).getImages().get(0).getUrl() + "?operateType=Thumb";
        } else {
            tmpgoodThumb = mGetMallOrdertail.getGoodImage().get(0).getUrl() + "?operateType=Thumb";
        }

        Date orderTime = DateUtils.parseToDate(mGetMallOrdertail.getOrderTime(), "yyyy/MM/dd HH:mm:ss");

        long ordertime = System.currentTimeMillis() / 1000;
        if (orderTime != null) {
            ordertime = orderTime.getTime();
        }

        // Total quantity over all goods items, summed with streams on API 24 and above and with a
        // loop below it.
        double tmpordernum = 0;//订单数量
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tmpordernum = mGetMallOrdertail.getGoodImage().stream().mapToDouble(GetMallOrdertail.GoodImageBean::getAmount).sum();
        } else {
            for (GetMallOrdertail.GoodImageBean item : mGetMallOrdertail.getGoodImage()) {
                tmpordernum += item.getAmount();
            }
        }

        // Order card for the service page. The order time sent is the current time in seconds, and
        // "isauto" is 0.
        Bundle bundle = new Bundle();
        bundle.putString("tmptype", "order");//订单类型
        bundle.putString("tmpTitle", mGetMallOrdertail.getGoodImage().get(0).getSkuTitle());
        bundle.putString("tmporderThumb", tmpgoodThumb);
        bundle.putString("tmporderid", mGetMallOrdertail.getPayOrderID());
        bundle.putLong("tmpordertime", System.currentTimeMillis() / 1000);
        bundle.putString("tmpordernum", ArithUtil.doubleToString2(tmpordernum));
        bundle.putInt("isauto", 0);

        OnlineServiceActivity.startUrl(context, "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY", null, null, bundle);

    }

    @Override
    public void onGetLatestRefund(RefundBean bean) {
        // A refund status shows a row that opens the after-sales details by their service id.
        if (bean.payload != null && TextUtil.textNotEmpty(bean.payload.refundStatus)) {
            rl_refund_title.setVisibility(View.VISIBLE);
            tv_refund_title.setText(bean.payload.refundStatus);
            rl_refund_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到售后详情
                    Intent intent = new Intent(context, FuwuxiangqingActivity.class);
                    intent.putExtra("Id", bean.payload.aftersalesServiceId);
                    startActivity(intent);
                }
            });
        } else {
            rl_refund_title.setVisibility(View.GONE);
        }

    }

    @Override
    public void waitHandleTraderPenaltys(WaitHandleTraderPenaltys waitHandleTraderPenaltys) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdanxiangqing;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers this screen for event-bus events.
        return true;
    }


    @Override
    protected void loadData() {


    }

    /**
     * Builds the product summary sent into the chat, together with the order id, address and
     * worker profile.
     */
    public void toChatActivity(IMMasterBean.PayloadBean bean) {
        String productStr = "";
        // Several items: "titleXamount," each, then "共N套" with the total cut to an int, so 2 and
        // 1.5 give 3.
        if (dingdanxiangqingsangpingxinxiAdapter.getData().size() > 1) {
            double total = 0;
            for (GetMallOrdertail.GoodImageBean item : dingdanxiangqingsangpingxinxiAdapter.getData()) {
                productStr += item.getSkuTitle() + "X" + ArithUtil.doubleToString2(item.getAmount()) + ",";
                total += item.getAmount();
            }
            productStr = productStr + "共" + (int) total + "套";
        } else {
            // One item: "title,共amount套;".
            for (GetMallOrdertail.GoodImageBean item : dingdanxiangqingsangpingxinxiAdapter.getData()) {
                productStr += item.getSkuTitle() + ",共" + ArithUtil.doubleToString2(item.getAmount()) + "套" + ";";
            }
        }
        TIMTestUtils.startChatActivity(mGetMallOrdertail.getPayOrderID(), productStr, mGetMallOrdertail.getCustomerProvince() + mGetMallOrdertail.getCustomerCity()
                + mGetMallOrdertail.getCustomerDistrict() + mGetMallOrdertail.getCustomerAddress(), bean.userId, bean.nick, bean.faceUrl);
    }

    @Override
    public void getWorkerTimUserId(IMMasterBean.PayloadBean bean) {
        imMasterBean = bean;
        //判断本地是否已缓存IM用户数据
        IMUserBean.PayloadBean payloadBean = (IMUserBean.PayloadBean) SPUtils.getObject(this, "IMUser");
        // No cached IM user means a signature is fetched first, and onImUserSig logs in.
        if (payloadBean == null) {
            presenter.getImUserSig(false);
        } else {
            // Already logged in: open the chat; otherwise log in with the cached user.
            if (isLoginIM && TUILogin.isUserLogined()) {
                toChatActivity(bean);
            } else {
                Objects.requireNonNull(payloadBean);
                // Marks this as a first attempt, so a login error may fetch a new signature.
                payloadBean.retry = false;
                IMLogin(payloadBean);
            }
        }
    }

    @Override
    public void onImUserSig(IMUserBean.PayloadBean imUserBean) {
        // Caches and logs in only when both the user id and the signature are present.
        if (TextUtil.textNotEmpty(imUserBean.userId) && TextUtil.textNotEmpty(imUserBean.userSig)) {
            SPUtils.setObject(this, "IMUser", imUserBean);
            IMLogin(imUserBean);
        }
    }

    private void IMLogin(IMUserBean.PayloadBean bean) {
        QbApp.tuiLogin(bean.userId, bean.userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                // Success opens the chat if a worker profile is waiting.
                isLoginIM = true;
                if (imMasterBean != null) {
                    toChatActivity(imMasterBean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A retry attempt fails silently. A first failure shows a toast, and error code
                // 6206 also asks for a new signature with true.
                if (bean.retry) {
                    return;
                }
                ToastUtils.show("暂时无法连接至即时通讯");

                if (errorCode == 6206) {
                    presenter.getImUserSig(true);
                }
            }
        });
    }


    private void hideTotalMoney() {

    }
}
