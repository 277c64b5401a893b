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

/**
 * This activity is the view for its own DingdanxiangqingPresenter and also implements
 * ThirdPayContract.View and PayResultRouter. Order-detail callbacks and payment callbacks
 * therefore arrive on the same instance, alongside the bottom menu's click callbacks.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {


    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.flt_bottom_menu)
    DingdanxiangqingBottomMenuView fltBottomMenu;

    /**
     * This one is declared as a plain View, so the layout may use any view class for this element.
     * The narrower field types elsewhere must match, or be a superclass of, the element's class in
     * the layout, or binding fails.
     */
    @BindView(R.id.llt_close_content)
    View lltCloseContent;
    @BindView(R.id.tv_close_content)
    TextView tvCloseContent;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.ll_close_time)
    LinearLayout ll_close_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.ll_shangmen)
    LinearLayout ll_shangmen;
    @BindView(R.id.tv_shangmen)
    TextView tv_shangmen;
    @BindView(R.id.ll_block_worker)
    LinearLayout ll_block_worker;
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
    @BindView(R.id.tv_shifubaojia)
    TextView tv_shifubaojia; //服务详情
    @BindView(R.id.tv_shifujiner)
    TextView tv_shifujiner; //服务师傅的金额
    @BindView(R.id.tv_weipaishifu)
    TextView tv_weipaishifu;
    @BindView(R.id.tabLayout_mine)
    TagFlowLayout tabLayout_mine; //服务人员标签
    @BindView(R.id.img_badadianhua)
    ImageView img_badadianhua;
    @BindView(R.id.re_daifukuan)
    RelativeLayout re_daifukuan;
    @BindView(R.id.tabLayout_wangongtupian)
    TagFlowLayout tabLayout_wangongtupian;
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
     * The layout element with this id must be an ExpandTextView or a subclass of it; a plain
     * TextView will not bind to this field.
     */
    @BindView(R.id.tv_kehubeizhu)
    ExpandTextView tv_kehubeizhu;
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
    /**
     * This is one of two parallel rating sets. This set and the "_mine" set starting at
     * aivLevelMine are bound to different ids, so filling one leaves the other untouched.
     */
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
    @BindView(R.id.tv_fucedan)
    TextView tv_fucedan;

    @BindView(R.id.tv_jidan)
    TextView tv_jidan;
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
    @BindView(R.id.tv_tihuojieguo)
    TextView tvTihuojieguo;
    @BindView(R.id.tv_tihuojieguo_2)
    TextView tv_tihuojieguo_2;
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
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    @BindView(R.id.llt_repair)
    View lltRepair;
    @BindView(R.id.rv_bukuanmingxi)
    RecyclerView rv_bukuanmingxi;
    @BindView(R.id.llt_tags_container)
    LinearLayout lltTagsContainer;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    /**
     * This is the "_mine" counterpart of the rating views at aivLevel; each of the two sets has to
     * be filled on its own.
     */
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


    @BindView(R.id.rl_dymamic)
    RelativeLayout rl_dymamic;

    @BindView(R.id.rl_dymamic_right)
    RelativeLayout rl_dymamic_right;
    @BindView(R.id.ll_dymamic_right)
    LinearLayout ll_dymamic_right;
    @BindView(R.id.rl_dynamic_left)
    RelativeLayout rl_dynamic_left;
    /**
     * The declared type has to match the layout, not the ll_ prefix of the name: this element is
     * bound as a RelativeLayout.
     */
    @BindView(R.id.ll_left_detail)
    RelativeLayout ll_left_detail;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;

    @BindView(R.id.iv_dynamic_left)
    ImageView iv_dynamic_left;

    @BindView(R.id.re_shouhouheheji)
    RelativeLayout re_shouhouheheji;


    @BindView(R.id.rv_shangpingxinxi)
    RecyclerView rv_shangpingxinxi;
    /**
     * The adapters are null until assigned, so any call on them before that throws a
     * NullPointerException.
     */
    private FuwuxiangqingMultipleItemQuickAdapter fuwuxiangqingMultipleItemQuickAdapter;
    private BukuanxinxiAdapter bukuanxinxiAdapter;
    private DingdanxiangqingsangpingxinxiAdapter dingdanxiangqingsangpingxinxiAdapter;
    /**
     * This is null until assigned, so code that reads it first must handle null.
     */
    private List<String> dynamicOrderList;
    /**
     * These are package-private, so other classes in this package can read and set them. Both are
     * null until assigned.
     */
    IMMasterBean.PayloadBean imMasterBean;
    DeliveryInfoBean.PayloadBean deliveryBean;
    /**
     * This is null until assigned; reads made before that must expect null.
     */
    private GetMallOrdertail mGetMallOrdertail;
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
    @BindView(R.id.shangpinjiage)
    LinearLayout shangpinjiage;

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
    @BindView(R.id.lin_zongbuanminigxi)
    LinearLayout lin_zongbuanminigxi;
    @BindView(R.id.lin_zengxiang)
    LinearLayout lin_zengxiang;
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
    @BindView(R.id.tv_measure_hint)
    TextView tvMeasureHint;
    /**
     * These are compile-time String constants, so other classes that reference them get the
     * literal inlined, and changing the text means recompiling those classes too. Any matching
     * against them depends on this exact, case-sensitive text, for example "Curtain_Measure"
     * differs from "curtain_measure".
     */
    public static final String ORDER_SERVICE_CURTAIN_MEASURE = "Curtain_Measure"; //窗帘测量
    public static final String ORDER_SERVICE_COMMON_MEASURE = "Common_Measure"; //公共测量
    private OrderMeasureAdapter orderMeasureAdapter;
    private OrderMeasureAdapterOfCommonMeasure orderMeasureAdapterOfCommonMeasure;

    /**
     * Holding the Disposable lets its RxJava subscription be cancelled. A subscription left
     * running after the activity finishes can still deliver results into it.
     */
    private Disposable disposable;
    BlackListDialog blackListDialog;
    /**
     * This defaults to false until assigned.
     */
    private boolean isQiankuan;
    /**
     * This is null until assigned.
     */
    private String cancelPickedUpAt;

    private OrderDynamicAdapter orderDynamiAdapter;
    private DynamicDialog dynamicDialog;
    /**
     * This starts at 0 until assigned.
     */
    private int curStr;
    private Context context;
    /**
     * This is a compile-time int constant, so classes that use it inline the value 1, and changing
     * it means recompiling them as well.
     */
    public static final int ORDER_WORKER_RECEIVE_TYPE_PAUSE = 1; //订单暂停接单师傅
    private TextSwitcher textSwitcher;
    private List<String> stringList;
    /**
     * This is a second OrderMeasureAdapter instance, separate from orderMeasureAdapter, so the two
     * can hold different lists. It is null until assigned.
     */
    private OrderMeasureAdapter orderMeasureOriginAdapter;

}
