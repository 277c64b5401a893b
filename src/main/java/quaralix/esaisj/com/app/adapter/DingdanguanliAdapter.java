/*
 * Binds each order row of an order-management list: customer details, status texts, optional
 * running-fee and add-item panels, a nested goods list, and up to three action buttons plus an
 * overflow popup. convert fills the view fields for the row being bound. createButtons then builds
 * a type-sorted list of actions and writes it into the three buttons and the popup. intLiten
 * attaches click handlers that read those labels back and dispatch on the text. Most actions
 * either open another screen with the pay order ID or send an authenticated EasyHttp POST, which
 * shows a shared loading dialog and, on success, asks the router-registered Dingdanguanlishuaxin
 * receiver to reload. Checkbox state lives in a position-keyed map exposed through getMap.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.BottomMenu;
import com.silencedut.router.Router;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.huanshifu.HuanshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.Dingdanguanlishuaxin;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Adapter for OrderListForApp.RowsBean rows using the item_dingdanguanli layout. Most view fields
 * below are overwritten on every convert call, so they hold the views of the row bound most
 * recently. Methods that use them, such as createButtons and intLiten, are correct only when
 * called inside that same convert pass, right after the fields are assigned.
 */
public class DingdanguanliAdapter extends BaseQuickAdapter<OrderListForApp.RowsBean, BaseViewHolder> {

    /**
     * Checked state of each row's checkbox, keyed by adapter layout position rather than by order
     * ID. A position missing from the map is treated as unchecked and filled with false during
     * binding. Callers read it through getMap.
     */
    private Map<Integer, Boolean> mMap = new HashMap<>();
    /**
     * Checkbox of the row currently being bound; replaced on each convert call.
     */
    private CheckBox check;
    /**
     * Set once in the constructor. When true, every row shows its checkbox; when false, the
     * checkbox is GONE, although its state is still tracked in mMap.
     */
    private boolean isHide;

    /**
     * Divider shown only when the row has a running-fee extension, toggled together with
     * lin_kongpao.
     */
    private View view_feiyong;
    /**
     * The three action buttons, from left to right. In createButtons they are also reached through
     * textViewMap under the keys payOrderID, payOrderID+"1" and payOrderID+"2".
     */
    private TextView tv_anniu1;
    private TextView tv_anniu2;
    private TextView tv_anniu3;

    /**
     * Three-dot icon that opens the overflow popup. It is shown only when an order has more than
     * three actions.
     */
    private ImageView img_sangedian;

    private TextView tv_zengxiangzhuangtai;
    private TextView tv_kongpaifeizhuangtai;

    /**
     * Actions built for the row currently being bound; rebuilt from scratch by each createButtons
     * call and sorted by type before display.
     */
    private List<OrderListForApp.Dingdanguanlianniu> dingdanguanliannius;

    /**
     * Overflow popup created for the current row when it has more than three actions; also stored
     * in popupMenuViewMap under the order ID.
     */
    private PopupMenuView mPopupMenuView;

    /**
     * Menu entries for the overflow popup: every action except the last three after sorting.
     */
    private List<OptionMenu> optionMenuList;

    /**
     * One loading dialog shared by all network calls of this adapter. It is created lazily in
     * showLoadingDialog and reused for later requests.
     */
    private LoadingDialog mLoadingDialog = null;

    /**
     * Nested list of the order's goods. It gets a fresh layout manager and adapter on each bind.
     */
    private RecyclerView recyclerView;

    private View view_kongpaifeihongdian;
    private View view_zengxianghongdian;

    private LinearLayout lin_zengxiang;
    private LinearLayout lin_kongpao;
    private LinearLayout lin_fukuan;
    private TextView tv_fukuanzhuangtai;
    private TextView tv_fukuanshijian;


    private TextView tv_jidan;

    private TextView tv_cuhaoping;

    private ConstraintLayout cons_kongpaifeizhuangtai;
    private ConstraintLayout cons_zengxiangzhuangtai;

    private DingdanguanlisangpingAdapter dingdanguanlisangpingAdapter;

    private TextView tv_hejiqian;
    private TextView tv_heji1;

    private TextView tv_kongpao;


    private TextView tv_zhuangtai;
    private TextView tv_bukuanmingxi;
    private TextView tv_bukuanyuanyin;
    private TextView tv_bukuanjiner;
    private LinearLayout lin_bukuanyuanyin;
    /**
     * Host activity passed in by the caller. The constructor casts it to FragmentActivity, so
     * passing any other Activity type throws ClassCastException.
     */
    private Activity activity;

    /**
     * Payment helper used by nowPay and extensionPay to show the payment dialog. It is built once
     * per adapter from the host activity.
     */
    private ThirdPayPresenter thirdPayPresenter;

    /**
     * Inflates rows from R.layout.item_dingdanguanli. The activity must be a FragmentActivity
     * because the payment presenter is built from it here.
     */
    public DingdanguanliAdapter(List<OrderListForApp.RowsBean> data, boolean isHide,Activity activity) {
        super(R.layout.item_dingdanguanli, data);
        this.isHide=isHide;
        this.activity=activity;
        thirdPayPresenter = new ThirdPayPresenter((FragmentActivity) activity);

    }

    /**
     * Returns the live checkbox map, not a copy, so callers see later checks and can change
     * entries directly.
     */
    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    /**
     * Marks positions 0 through getData().size()-1 as unchecked. Entries for positions beyond the
     * current data size are left as they are. Example: with 4 rows, keys 0 to 3 become false and a
     * stale key 6 keeps its value.
     */
    public void setDataList() {
        for (int i = 0; i < getData().size(); i++) {
            mMap.put(i, false);
        }
    }

    /**
     * Action buttons per order, keyed payOrderID for the left button, payOrderID+"1" for the
     * middle and payOrderID+"2" for the right. A later bind of the same order replaces the
     * entries, so handlers look up the views registered most recently for that order.
     */
    private Map<String, TextView> textViewMap=new HashMap<>();
    /**
     * Three-dot icon per pay order ID, written in convert and read in createButtons to show or
     * hide it.
     */
    private Map<String, ImageView> imageViewHashMap=new HashMap<>();
    /**
     * Overflow popup per pay order ID. An entry is added only when the order had more than three
     * actions, and the three-dot click handler looks it up here.
     */
    private Map<String, PopupMenuView> popupMenuViewMap=new HashMap<>();

    /**
     * Fills one row. The steps run in order: checkbox state, view lookups into the fields and
     * maps, status panels, totals, the goods list, then createButtons and intLiten. The last two
     * depend on the fields and maps assigned earlier in this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListForApp.RowsBean item) {
        check = helper.getView(R.id.check);
        if (isHide){
            check.setVisibility(View.VISIBLE);
        }else {
            check.setVisibility(View.GONE);
        }
        // The listener is replaced before setChecked is called below. setChecked therefore fires
        // this row's own listener, which writes back the value just read and leaves the map
        // unchanged. Any listener left over from a previous binding of this holder is gone by
        // then.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> mMap.put(helper.getLayoutPosition(), isChecked));
        // First bind of a position: record it as unchecked so the unboxing in setChecked below
        // never sees null.
        if (mMap.get(helper.getLayoutPosition()) == null) {
            mMap.put(helper.getLayoutPosition(), false);
        }
        check.setChecked(mMap.get(helper.getLayoutPosition()));


        // Look up every view of this row into the shared fields. Everything after this reads the
        // fields, so they must be filled first.
        view_feiyong=helper.getView(R.id.view_feiyong);

        tv_anniu1=helper.getView(R.id.tv_anniu1);
        tv_anniu2=helper.getView(R.id.tv_anniu2);
        tv_anniu3=helper.getView(R.id.tv_anniu3);

        // Register this row's three buttons under the order ID and its "1" and "2" suffixed keys.
        // createButtons and the click handlers find them only through these keys.
        textViewMap.put(item.getPayOrderID(),tv_anniu1);
        textViewMap.put(item.getPayOrderID()+"1",tv_anniu2);
        textViewMap.put(item.getPayOrderID()+"2",tv_anniu3);

        img_sangedian=helper.getView(R.id.img_sangedian);
        // Register the three-dot icon so createButtons can show it when the action list overflows,
        // or hide it otherwise.
        imageViewHashMap.put(item.getPayOrderID(),img_sangedian);
        tv_zengxiangzhuangtai=helper.getView(R.id.tv_zengxiangzhuangtai);
        tv_kongpaifeizhuangtai=helper.getView(R.id.tv_kongpaifeizhuangtai);
        view_kongpaifeihongdian=helper.getView(R.id.view_kongpaifeihongdian);
        view_zengxianghongdian=helper.getView(R.id.view_zengxianghongdian);
        cons_kongpaifeizhuangtai=helper.getView(R.id.cons_kongpaifeizhuangtai);
        cons_zengxiangzhuangtai=helper.getView(R.id.cons_zengxiangzhuangtai);
        tv_kongpao=helper.getView(R.id.tv_kongpao);
        tv_jidan=helper.getView(R.id.tv_jidan);
        tv_cuhaoping=helper.getView(R.id.tv_cuhaoping);
        tv_fukuanshijian=helper.getView(R.id.tv_fukuanshijian);
        tv_fukuanzhuangtai=helper.getView(R.id.tv_fukuanzhuangtai);
        tv_hejiqian=helper.getView(R.id.tv_hejiqian);
        tv_heji1=helper.getView(R.id.tv_heji1);
        tv_zhuangtai=helper.getView(R.id.tv_zhuangtai);
        tv_bukuanmingxi=helper.getView(R.id.tv_bukuanmingxi);
        tv_bukuanyuanyin=helper.getView(R.id.tv_bukuanyuanyin);
        tv_bukuanjiner=helper.getView(R.id.tv_bukuanjiner);
        lin_bukuanyuanyin=helper.getView(R.id.lin_bukuanyuanyin);
        lin_kongpao=helper.getView(R.id.lin_kongpao);
        lin_zengxiang=helper.getView(R.id.lin_zengxiang);

        // Supplement panel: when the order has an extension, show its reason and amount, formatted
        // through ArithUtil.doubleToString, prefixed with "¥ ".
        if (item.isIsExtension()){
            lin_bukuanyuanyin.setVisibility(View.VISIBLE);
            tv_bukuanyuanyin.setText("补款原因："+item.getExtensionReason());
            tv_bukuanjiner.setText("补款金额：¥ "+ ArithUtil.doubleToString(item.getExtensionMoney()));
        }else {
            lin_bukuanyuanyin.setVisibility(View.GONE);
        }

        // Show the supplement-details link only when the order reports existing extension money.
        // Its click handler in intLiten opens the order detail screen.
        if (item.isIsExitExtensionMoney()){
            tv_bukuanmingxi.setVisibility(View.VISIBLE);
        }else {
            tv_bukuanmingxi.setVisibility(View.GONE);
        }


        // Urgent and review-promotion tags follow the order's flags directly.
        if (item.isIsFactoryUrgent()){
            tv_jidan.setVisibility(View.VISIBLE);
        }else {
            tv_jidan.setVisibility(View.GONE);
        }

        if (item.isIsPromoteHighOpinion()){
            tv_cuhaoping.setVisibility(View.VISIBLE);
        }else {
            tv_cuhaoping.setVisibility(View.GONE);
        }


        lin_fukuan=helper.getView(R.id.lin_fukuan);
        // Progress panel. In states 1 or 1.1, with both a progress text and a progress time, it
        // shows that progress. OStatus is compared as a decimal value, so 1.1 is a separate state
        // from 1. The same condition is checked again in the lin_fukuan click handler, which opens
        // the construction-progress screen only in this case.
        if ((item.getOStatus()==1  || item.getOStatus()==1.1 ) && !StringUtils.isEmpty(item.getProgressStr()) && !StringUtils.isEmpty(item.getProgressTime())){
            lin_fukuan.setVisibility(View.VISIBLE);
            tv_fukuanshijian.setVisibility(View.VISIBLE);
            tv_fukuanzhuangtai.setText(item.getProgressStr());
            tv_fukuanshijian.setText(item.getProgressTime());
        }else {
            // Otherwise, for orders waiting on a craftsman choice or a quote, or unpaid orders of
            // order type 1, the panel shows the quote count without a time. Any other state hides
            // the panel.
            if (StringUtils.equals(item.getOStatusStr(),"选师傅") || StringUtils.equals(item.getOStatusStr(),"待报价") || (StringUtils.equals(item.getOStatusStr(),"待付款") && item.getOrderType()==1)){
                lin_fukuan.setVisibility(View.VISIBLE);
                tv_fukuanshijian.setVisibility(View.GONE);
                // Example: quotedCount 3 with noticeCount 0 gives "报价师傅：3人报价". With noticeCount 2,
                // "，已通知师傅：2" is appended.
                if (item.getNoticeCount()==0){
                    tv_fukuanzhuangtai.setText("报价师傅："+item.getQuotedCount()+"人报价");
                }else {
                    tv_fukuanzhuangtai.setText("报价师傅："+item.getQuotedCount()+"人报价，已通知师傅："+item.getNoticeCount());
                }
            }else {
                lin_fukuan.setVisibility(View.GONE);
            }
        }


        helper.setText(R.id.tv_mingzhi, item.getCustomerName());
        helper.setText(R.id.tv_dianhua, item.getCustomerPhone());
        helper.setText(R.id.tv_dizhi, item.getAddress());

        // Running-fee panel: hidden together with its divider when the order has no running-fee
        // extension. Otherwise the panel and its status area are shown.
        if (ObjectUtils.isEmpty(item.getRunningFeeExtension())) {
            lin_kongpao.setVisibility(View.GONE);
            view_feiyong.setVisibility(View.GONE);
        } else {
            lin_kongpao.setVisibility(View.VISIBLE);
            view_feiyong.setVisibility(View.VISIBLE);
            cons_kongpaifeizhuangtai.setVisibility(View.VISIBLE);

            // A red dot marks the extension as unread while its readTime is empty.
            if (ObjectUtils.isEmpty(item.getRunningFeeExtension().getReadTime())){
                view_kongpaifeihongdian.setVisibility(View.VISIBLE);
            }else {
                view_kongpaifeihongdian.setVisibility(View.GONE);

            }

            // Extension pay type 4 is labelled as an empty-trip fee. Every other type is labelled
            // as a second-visit fee.
            if (item.getRunningFeeExtension().getExtensionPayType() == 4) {
                tv_kongpao.setText("申请空跑费");
            } else {
                tv_kongpao.setText("申请二次上门费");
            }

            helper.setText(R.id.tv_kongpaifeibeizhu, item.getRunningFeeExtension().getApplyReason());
            tv_kongpaifeizhuangtai.setText(item.getRunningFeeExtension().get_ExtensionPyaDetail());
        }


        // Add-item panel, handled like the running-fee panel: hidden when there is no add-item
        // extension, otherwise shown with its reason, its status text and a red dot while unread.
        if (ObjectUtils.isEmpty(item.getAddItemExtension())) {
            lin_zengxiang.setVisibility(View.GONE);
        } else {
            lin_zengxiang.setVisibility(View.VISIBLE);
            cons_zengxiangzhuangtai.setVisibility(View.VISIBLE);

            if (ObjectUtils.isEmpty(item.getAddItemExtension().getReadTime())){
                view_zengxianghongdian.setVisibility(View.VISIBLE);
            }else {
                view_zengxianghongdian.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_zengxiangbeizhu, item.getAddItemExtension().getApplyReason());
            tv_zengxiangzhuangtai.setText(item.getAddItemExtension().get_ExtensionPyaDetail());
        }

        // In states 1 or 1.1 with an open extension, the status text is replaced by "待补款". In
        // every other case the server's status string is shown as is.
        if ((item.getOStatus()==1  || item.getOStatus()==1.1 ) && item.isIsExtension()){
            tv_zhuangtai.setText("待补款");
        }else {
            tv_zhuangtai.setText(item.getOStatusStr());
        }

        helper.setText(R.id.tv_mingzhi, item.getCustomerName());
        helper.setText(R.id.tv_leixing, item.getOrderTypeDetai());

        // The order total, and its label, appear only from state 1 upward. Lower states such as 0
        // or 0.2 hide both.
        if (item.getOStatus()>=1){
            tv_hejiqian.setVisibility(View.VISIBLE);
            tv_heji1.setVisibility(View.VISIBLE);
            tv_hejiqian.setText(ArithUtil.doubleToString(item.getOrderCost()));
        }else {
            tv_hejiqian.setVisibility(View.GONE);
            tv_heji1.setVisibility(View.GONE);
        }

        // The item count is the size of getOrderGoodsItem(). This call and setNewData below both
        // assume the list is not null.
        helper.setText(R.id.tv_sangpinggeshu, "共" + item.getOrderGoodsItem().size() + "件商品");
        recyclerView=helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // A new goods adapter per bind, given the order's status, pay order ID and extension pay
        // ID. It is created empty and then filled through setNewData.
        dingdanguanlisangpingAdapter = new DingdanguanlisangpingAdapter(null,item.getOStatus(),item.getPayOrderID(),item.getExtensionPayID());
        recyclerView.setAdapter(dingdanguanlisangpingAdapter);
        dingdanguanlisangpingAdapter.setNewData(item.getOrderGoodsItem());

        // createButtons must run before intLiten. The click handlers dispatch on the button labels
        // that createButtons writes.
        createButtons(item);

        intLiten(item);

        // Tapping anywhere else on the row opens the order detail screen with the order ID and its
        // extension pay ID.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
            intent.putExtra("Id", item.getPayOrderID());
            intent.putExtra("extensionPayID", item.getExtensionPayID());
            getContext().startActivity(intent);
        });



    }

    /**
     * Builds the action list for one order from its flags and status, then lays it out. The list
     * is sorted by ascending type, so higher types land on the right. With more than three
     * actions, the last three go to the buttons and the rest to the popup. With one to three
     * actions, they fill the buttons from the right. The rightmost button is styled orange when
     * its type is 13 and blue otherwise.
     */
    private void createButtons(OrderListForApp.RowsBean item) {
        dingdanguanliannius=new ArrayList<>();
        // An order flagged for abnormal reassignment gets only "处理异常", type 13, which makes it the
        // orange rightmost button. It skips every other status action; only the claim buttons
        // added after this block still apply.
        if (item.isIsUnusualChangeBack()) {
            //异常改派
            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("处理异常",13));
        } else {
            //换师傅
            if (item.isCanReplaceLockSmith()) {
               dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("换师傅",  10));
            }

            //催师傅预约
            if (item.isIsShowBtnUrgeReservation()) {
                // The urge actions take type 11 while an extension is open and 13 otherwise. Type
                // 13 sorts them last and styles them orange; type 11 keeps them blue.
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("催师傅预约",  item.isIsExtension()  ?  11 : 13));
            }

            //催师傅施工
            if (item.isIsShowBtnUrgeConstruction()) {
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("催师傅施工",  item.isIsExtension()  ?  11 : 13));
            }

            //再次下单
            if (!item.isIsRepairOrder()) {
                // Only non-repair orders offer reordering, as type 2, which places it toward the
                // left or into the popup.
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("再次下单",  2));
            }

            //送保修
            if (item.isIsRepairOrder()) {
                if (!item.isIsApplyRefund() && item.getServiceStatus() != 1) {
                    item.getServiceStatus();
                }
            }

            //拒绝补款
            if (item.isIsShowExtensionBtn()) {
                // An open extension adds both refuse, type 4, and agree, type 12. Agree therefore
                // sorts to the right of refuse.
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("拒绝补款",  4));
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("同意补款",  12));
            }

            // 取消订单
            if (item.getOStatus() == 0 || (item.getOStatus() < 1 && item.getOrderType() == 1 && !item.isIsRepairOrder())) {
                // Cancelling is offered in state 0, or below state 1 for non-repair orders of
                // order type 1. Example: state 0.2 with order type 1 qualifies, while state 0.2
                // with order type 2 does not.
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("取消订单",  1));
            }

            //申请退款
           if (!item.isIsRepairOrder() && !(item.getRefundServiceStatus() == 5)) {
                // Skipped for repair orders and refund service status 5. Within it, state 0 offers
                // immediate payment and state 0.2 offers choosing a craftsman. Other states fall
                // to the refund and review checks below.
                if (item.getOStatus() == 0  ){
                    dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("立即付款",  11));
                }else if (item.getOStatus() == 0.2){
                    dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("选师傅",  10));
                }else {
                    //申请退款
                    if (item.getOStatus() == 1 || item.getOStatus() == 1.1) {
                        // States 1 and 1.1 can request a refund; states 2 and 2.1 can withdraw
                        // one.
                        dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("申请退款",  3));
                    }

                    //取消退款
                    if (item.getOStatus() == 2 || item.getOStatus() == 2.1) {
                        dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("取消退款",  10));
                    }

                    //好评审核
                    if ((item.getOStatus() == 5 || item.getOStatus() == 6) && item.isIsPromoteHighOpinion()) {
                        // Review check for states 5 and 6: added only while the promotion status
                        // is 2 or 3.
                        if (item.getPromoteHighOpinionStatus() == 2 || item.getPromoteHighOpinionStatus() == 3) {
                            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("好评审核",  10));
                        }
                    }

                }
            }
            //催好评
            if (!item.isIsRepairOrder() && item.getOStatus() == 7 && item.getConstructionStatus() >= 4 && item.isIsPromoteHighOpinion()) {
                // The same review action for state 7 once construction status reaches 4. States 5
                // and 6 rule out state 7, so at most one of the two blocks adds "好评审核".
                if (item.getPromoteHighOpinionStatus() == 2 || item.getPromoteHighOpinionStatus() == 3) {
                    dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("好评审核",  10));
                }
            }

            //加急订单
            if ((item.getOStatus() <= 1)) {
                // The urgent and review-promotion purchases need state 1 or lower, a non-repair
                // order, and refund service status other than 5.
                if (!(item.isIsRepairOrder())) {
                    if ((item.getRefundServiceStatus() != 5)) {
                        // Urgent is offered only when the order is not already factory-urgent, its
                        // order type is not 1, and no craftsman has taken it (the craftsman price
                        // sum is 0).
                        if (!item.isIsFactoryUrgent() && item.getOrderType() != 1 && item.getSumLocksmithGetOrderPrice() == 0) {
                            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("加急订单",  5));
                        }

                        // Review promotion is offered only when it has not been bought yet and the
                        // order type is not 1.
                        if (!item.isIsPromoteHighOpinion() && item.getOrderType() != 1) {
                            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("促好评",  4));
                        }
                    }
                }
            }



            //显示完工验证码，确认验收按钮
            if (item.isShowConfirmBtn()) {
                // Both confirmation actions use type 15, the highest used here, so they sort to
                // the right. The stable sort keeps the code button left of the accept button.
                dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("完工验证码",  15));

                // Acceptance is withheld while a price contradiction is flagged; only the code
                // button is added then.
                if (!item.isIsPriceContradiction()) {
                    dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("确认验收", 15));
                }
            }
        }

        //理赔状态
        if (!StringUtils.equals(item.getClaimApplyId(), "0")) {
            // Claim actions are added on both branches above. A claim ID other than "0" offers the
            // claim details. Both claim actions use type 0, so they sort first.
            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("赔偿详情",  0));
        }

        //显示申请理赔按钮
        if (item.isShowClaimApplyBtn()) {
            dingdanguanliannius.add(new OrderListForApp.Dingdanguanlianniu("申请赔偿",  0));
        }


        // Ascending by type. The subtraction cannot overflow with the small type values used here.
        // Collections.sort is stable, so equal types keep the order they were added in.
        Comparator<OrderListForApp.Dingdanguanlianniu> comparator = (o1, o2) -> o1.getType() - o2.getType();

        Collections.sort(dingdanguanliannius, comparator);

        // Worked example: a non-repair order in state 0, order type 2, not urgent, no promotion,
        // no taken craftsman, no other flags, and claim ID "0" builds types 2, 1, 11, 5, 4. After
        // sorting this is [取消订单 1, 再次下单 2, 促好评 4, 加急订单 5, 立即付款 11]. That is five actions, so the
        // first two go to the popup and the buttons read 促好评, 加急订单, 立即付款, the last in blue.
        if (dingdanguanliannius.size()>3){
            optionMenuList=new ArrayList<>();
            // A fresh popup for this order, stored in popupMenuViewMap so the three-dot handler in
            // intLiten can find it by order ID.
            mPopupMenuView = new PopupMenuView(getContext(), R.layout.view_popu_menu);

            popupMenuViewMap.put(item.getPayOrderID(),mPopupMenuView);

            // Popup click dispatch. It dismisses the popup, then matches the entry title against
            // the same labels the buttons use. A title with no match does nothing. Changing a
            // label in createButtons needs the same change here and in all three button handlers.
            popupMenuViewMap.get(item.getPayOrderID()).setOnMenuClickListener((position, menu) -> {
                popupMenuViewMap.get(item.getPayOrderID()).dismiss();
                if (StringUtils.equals("申请赔偿",menu.getTitle())){
                    Intent intent = new Intent(getContext(), ShouhoupeichangshenqingActivity.class);
                    intent.putExtra("payOrderId",item.getPayOrderID());
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("赔偿详情",menu.getTitle())){
                    Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
                    intent.putExtra("Id",item.getClaimApplyId());
                    intent.putExtra("payOrderId",item.getPayOrderID());
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("处理异常",menu.getTitle())){
                    Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
                    intent.putExtra("Id", item.getPayOrderID());
                    intent.putExtra("extensionPayID", item.getExtensionPayID());
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("催师傅预约",menu.getTitle())){

                    // An extension pay ID of "0" means no pending extension, so the reminder is
                    // sent with scene 0, reservation. Otherwise the user must settle the extension
                    // first, and the dialog's yes button opens the extension payment.
                    if (StringUtils.equals("0",item.getExtensionPayID())){
                        UrgeProviderToService(item,0);
                    }else {
                        TipDialog.with(getContext())
                                .title("提示")
                                .message("抱歉，请先处理订单补款申请才能催师傅预约")
                                .noText("点错了")
                                .yesText("同意补款")
                                .onYes(view -> {
                                    extensionPay(item);
                                })
                                .show();
                    }

                }else if (StringUtils.equals("催师傅施工",menu.getTitle())){
                    if (StringUtils.equals("0",item.getExtensionPayID())){
                        UrgeProviderToService(item,1);
                    }else {
                        TipDialog.with(getContext())
                                .message("抱歉，请先处理订单补款申请才能催师傅施工")
                                .noText("点错了")
                                .yesText("同意补款")
                                .onYes(view -> {
                                    extensionPay(item);
                                })
                                .show();
                    }

                }else if (StringUtils.equals("同意补款",menu.getTitle())){
                    extensionPay(item);
                }else if (StringUtils.equals("选师傅",menu.getTitle())){
                    Intent intent = new Intent(getContext(), ShifubaojiaActivity.class);
                    intent.putExtra("Id", item.getPayOrderID());
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("换师傅",menu.getTitle())){
                    Intent intent = new Intent(getContext(), HuanshifuActivity.class);
                    intent.putExtra("Id", item.getPayOrderID());
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("拒绝补款",menu.getTitle())){
                    Intent intent = new Intent(getContext(), JujuebukuanActivity.class);
                    intent.putExtra("orderExtensionPayID", item.getExtensionPayID());
                    intent.putExtra("费用", ArithUtil.doubleToString(item.getExtensionMoney()));
                    intent.putExtra("方式", "订单管理");
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("申请退款",menu.getTitle())){
                    Intent intent = new Intent(getContext(), ShenqingtuikuanActivity.class);
                    intent.putExtra("Id", item.getPayOrderID());
                    intent.putExtra("费用", ArithUtil.doubleToString(item.getOrderCost()));
                    getContext().startActivity(intent);
                }else if (StringUtils.equals("取消退款",menu.getTitle())){
                    TipDialog.with(getContext())
                            .message("你将取消本次申请，如果问题未解决，您还可以再次发起，确定继续吗？")
                            .noText("取消")
                            .yesText("确定")
                            .onYes(view -> {
                                disApplyRefundOrderByPayOrderId(item);
                            }).show();

                }else if (StringUtils.equals("取消订单",menu.getTitle())){
                    TipDialog.with(getContext())
                            .title("您确定要取消这笔订单吗？")
                            .message("订单编号：" + item.getPayOrderID())
                            .noText("返回")
                            .yesText("确定取消")
                            .onYes(view -> {
                                deleteOrderByPayOrderId(item);
                            })
                            .show();
                }else if (StringUtils.equals("立即付款",menu.getTitle())){
                    nowPay(item);
                }else if (StringUtils.equals("好评审核",menu.getTitle())){
                    promoteHighOpinionStatus(item);
                }else if (StringUtils.equals("加急订单",menu.getTitle())){
                    orderAdditionalDetail(item,"加急");
                }else if (StringUtils.equals("促好评",menu.getTitle())){
                    orderAdditionalDetail(item,"促好评");
                }else if (StringUtils.equals("确认验收",menu.getTitle())){
                    TipDialog.with(getContext())
                            .title("确认验收")
                            .message("请联系客户确认师傅是否已经完成所有的产品安装，并能够正常使用。")
                            .noText("暂不验收")
                            .yesText("确认验收")
                            .singisLanseBtn()
                            .onYes(view -> {
                                confirmOrder(item);
                            })
                            .show();
                }else if (StringUtils.equals("重新派单",menu.getTitle())){

                    // Bottom sheet with two choices. Index 0 opens customer-info editing with type
                    // "1"; any other index re-dispatches the order. The cast requires the adapter
                    // context to be an AppCompatActivity.
                    BottomMenu.show((AppCompatActivity) getContext(), new String[]{"修改信息", "重新派单"}, (s, i) -> {
                        if (i==0){
                            Intent intent = new Intent(getContext(), XiugaikehuxinxiActivity.class);
                            intent.putExtra("Id",item.getPayOrderID());
                            intent.putExtra("type","1");
                            ActivityUtils.startActivity(intent);
                        }else {
                            reDeliver(item);
                        }

                    }).setCustomView(R.layout.view_custom, (dialog, v) -> v.setOnClickListener(v1 -> {

                    }));

                }else if (StringUtils.equals("再次下单",menu.getTitle())){
                    TipDialog.with(getContext())
                            .title("您确定要下一笔同样商品的订单吗？").titleSize(15)
                            .message("仅发布订单类目和商品类别，不包含服务类型，客户信息和师傅报价信息。")
                            .noText("我再想想")
                            .yesText("确定下单")
                            .onYes(view -> {
                                sKUSoldOutOrLockByPayOrderId(item);
                            })
                            .show();
                }else if (StringUtils.equals("完工验证码",menu.getTitle())){
                    getConfirmCode(item);
                }

                // Returns false to the popup's click callback after handling the entry.
                return false;
            });

            // Walks the sorted list once. Indices before the last three add popup entries and show
            // the three-dot icon. The last three indices fill the left, middle and right buttons
            // in turn, so by the end all three buttons are visible with the last three names.
            for (int i = 0; i < dingdanguanliannius.size(); i++) {
                // Example with five actions: indices 0 and 1 go to the popup, index 2 is the left
                // button, index 3 the middle, and index 4 the right.
                if (i>=dingdanguanliannius.size()-3){
                    if (i==dingdanguanliannius.size()-3){
                        textViewMap.get(item.getPayOrderID()).setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()).setText(dingdanguanliannius.get(i).getName());
                        textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.GONE);
                        textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.GONE);
                    }else if (i==dingdanguanliannius.size()-2){
                        textViewMap.get(item.getPayOrderID()).setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()+"1").setText(dingdanguanliannius.get(i).getName());
                        textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.GONE);
                    }else if (i==dingdanguanliannius.size()-1){
                        textViewMap.get(item.getPayOrderID()).setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.VISIBLE);
                        textViewMap.get(item.getPayOrderID()+"2").setText(dingdanguanliannius.get(i).getName());

                        // Type 13 actions on the right button get orange text and border; every
                        // other type gets the primary colour and blue border.
                        if (dingdanguanliannius.get(i).getType()==13){
                            textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.co_chengse));
                            textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chengsebianxian));
                        }else {
                            textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                            textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.lansebianxian));
                        }

                    }
                }else {
                    textViewMap.get(item.getPayOrderID()).setVisibility(View.GONE);
                    textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.GONE);
                    textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.GONE);
                    imageViewHashMap.get(item.getPayOrderID()).setVisibility(View.VISIBLE);
                    optionMenuList.add(new OptionMenu(dingdanguanliannius.get(i).getName()));
                }
            }
            // The popup receives its entries only after the loop has collected them.
            popupMenuViewMap.get(item.getPayOrderID()).setMenuItems(optionMenuList);
        }else {
            // With three or fewer actions, the icon and all buttons are first hidden, then only
            // the needed ones are shown, filling from the right. When the list is empty,
            // everything stays hidden.
            imageViewHashMap.get(item.getPayOrderID()).setVisibility(View.GONE);
            textViewMap.get(item.getPayOrderID()).setVisibility(View.GONE);
            textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.GONE);
            textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.GONE);
            // One action goes on the right button only.
            if (dingdanguanliannius.size()==1){
                textViewMap.get(item.getPayOrderID()).setVisibility(View.GONE);
                textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.GONE);
                textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()+"2").setText(dingdanguanliannius.get(0).getName());

                if (dingdanguanliannius.get(0).getType()==13){
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.co_chengse));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chengsebianxian));
                }else {
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.lansebianxian));
                }

            }else if (dingdanguanliannius.size()==2){
                // Two actions: the middle and right buttons, with the right one taking the higher
                // type.
                textViewMap.get(item.getPayOrderID()).setVisibility(View.GONE);
                textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()+"1").setText(dingdanguanliannius.get(0).getName());
                textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()+"2").setText(dingdanguanliannius.get(1).getName());

                if (dingdanguanliannius.get(1).getType()==13){
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.co_chengse));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chengsebianxian));
                }else {
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.lansebianxian));
                }


            }else if (dingdanguanliannius.size()==3){

                // Three actions fill all buttons in sorted order, with the highest type on the
                // right.
                textViewMap.get(item.getPayOrderID()).setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()).setText(dingdanguanliannius.get(0).getName());
                textViewMap.get(item.getPayOrderID()+"1").setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()+"1").setText(dingdanguanliannius.get(1).getName());
                textViewMap.get(item.getPayOrderID()+"2").setVisibility(View.VISIBLE);
                textViewMap.get(item.getPayOrderID()+"2").setText(dingdanguanliannius.get(2).getName());

                if (dingdanguanliannius.get(2).getType()==13){
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.co_chengse));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chengsebianxian));
                }else {
                    textViewMap.get(item.getPayOrderID()+"2").setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    textViewMap.get(item.getPayOrderID()+"2").setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.lansebianxian));
                }

            }
        }

    }

    /**
     * Attaches the row's click handlers. It must run after convert has assigned the view fields
     * and after createButtons has set the button labels. The button handlers read each label
     * through textViewMap at click time and branch on its trimmed text, so a button acts on
     * whatever label was last written for this order.
     */
    private void intLiten(OrderListForApp.RowsBean item) {

        // Shows the overflow popup stored for this order. The icon is visible only when
        // createButtons built a popup for this order.
        img_sangedian.setOnClickListener(view -> {
            popupMenuViewMap.get(item.getPayOrderID()).show(view);
        });

        // Opens the order detail without the extension pay ID, unlike the row click.
        tv_bukuanmingxi.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
            intent.putExtra("Id", item.getPayOrderID());
            getContext().startActivity(intent);
        });

        // Repeats the progress condition from convert, so tapping the panel while it shows quote
        // counts does nothing. In progress mode it opens the construction-progress screen with the
        // first order ID and the pay order ID.
        lin_fukuan.setOnClickListener(v -> {
            if ((item.getOStatus() == 1 || item.getOStatus() == 1.1) &&
                    !StringUtils.isEmpty(item.getProgressStr()) &&
                    !StringUtils.isEmpty(item.getProgressTime())){

                Intent intent = new Intent(getContext(), ShigongjinduActivity.class);
                intent.putExtra("Id", item.getFirstOrderId());
                intent.putExtra("payOrderId", item.getPayOrderID());
                getContext().startActivity(intent);
            }
        });

        // Passes the running-fee extension's pay type and the order status. This needs
        // getRunningFeeExtension() to be non-null, which the panel's visibility rule in convert
        // ensures before it can be tapped.
        lin_kongpao.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), KongpaofeixiangqingActivity.class);
            intent.putExtra("Id", item.getPayOrderID());
            intent.putExtra("type", item.getRunningFeeExtension().getExtensionPayType());
            intent.putExtra("oStatus", item.getOStatus());
            getContext().startActivity(intent);
        });

        // Opens the add-item details with the order ID and status; reachable only when the
        // add-item panel was shown.
        lin_zengxiang.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ZengxiangxiangqingActivity.class);
            intent.putExtra("Id", item.getPayOrderID());
            intent.putExtra("oStatus", item.getOStatus());
            getContext().startActivity(intent);
        });

        // Left-button dispatch. It matches the label registered under the plain order ID against
        // each known action name. Names must match the strings added in createButtons exactly
        // after trimming, or the tap does nothing.
        tv_anniu1.setOnClickListener(view -> {

                   // Claim application needs only the pay order ID; claim details also need the
                   // claim ID.
                   if (StringUtils.equals("申请赔偿",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShouhoupeichangshenqingActivity.class);
                        intent.putExtra("payOrderId",item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("赔偿详情",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
                        intent.putExtra("Id",item.getClaimApplyId());
                        intent.putExtra("payOrderId",item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("处理异常",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        intent.putExtra("extensionPayID", item.getExtensionPayID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("催师傅预约",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){

                        // Reminder with scene 0 (reservation) when the extension pay ID is "0";
                        // otherwise the user is prompted to pay the extension first.
                        if (StringUtils.equals("0",item.getExtensionPayID())){
                            UrgeProviderToService(item,0);
                        }else {
                            TipDialog.with(getContext())
                                    .title("提示")
                                    .message("抱歉，请先处理订单补款申请才能催师傅预约")
                                    .noText("点错了")
                                    .yesText("同意补款")
                                    .onYes(view1 -> {
                                        extensionPay(item);
                                    })
                                    .show();
                        }

                    }else if (StringUtils.equals("催师傅施工",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        if (StringUtils.equals("0",item.getExtensionPayID())){
                            UrgeProviderToService(item,1);
                        }else {
                            TipDialog.with(getContext())
                                    .message("抱歉，请先处理订单补款申请才能催师傅施工")
                                    .noText("点错了")
                                    .yesText("同意补款")
                                    .onYes(view1 -> {
                                        extensionPay(item);
                                    })
                                    .show();
                        }

                    }else if (StringUtils.equals("同意补款",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        extensionPay(item);
                    }else if (StringUtils.equals("选师傅",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShifubaojiaActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("换师傅",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), HuanshifuActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("拒绝补款",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), JujuebukuanActivity.class);
                        intent.putExtra("orderExtensionPayID", item.getExtensionPayID());
                        intent.putExtra("费用", ArithUtil.doubleToString(item.getExtensionMoney()));
                        intent.putExtra("方式", "订单管理");
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("申请退款",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShenqingtuikuanActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        intent.putExtra("费用", ArithUtil.doubleToString(item.getOrderCost()));
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("取消退款",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        TipDialog.with(getContext())
                                .message("你将取消本次申请，如果问题未解决，您还可以再次发起，确定继续吗？")
                                .noText("取消")
                                .yesText("确定")
                                .onYes(view1 -> {
                                    disApplyRefundOrderByPayOrderId(item);
                                }).show();

                    }else if (StringUtils.equals("取消订单",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("您确定要取消这笔订单吗？")
                                .message("订单编号：" + item.getPayOrderID())
                                .noText("返回")
                                .yesText("确定取消")
                                .onYes(view1 -> {
                                    deleteOrderByPayOrderId(item);
                                })
                                .show();
                    }else if (StringUtils.equals("立即付款",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        nowPay(item);
                    }else if (StringUtils.equals("好评审核",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        promoteHighOpinionStatus(item);
                    }else if (StringUtils.equals("加急订单",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        orderAdditionalDetail(item,"加急");
                    }else if (StringUtils.equals("促好评",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        orderAdditionalDetail(item,"促好评");
                    }else if (StringUtils.equals("确认验收",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("确认验收")
                                .message("请联系客户确认师傅是否已经完成所有的产品安装，并能够正常使用。")
                                .noText("暂不验收")
                                .yesText("确认验收")
                                .singisLanseBtn()
                                .onYes(view1 -> {
                                    confirmOrder(item);
                                })
                                .show();
                    }else if (StringUtils.equals("重新派单",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){

                        BottomMenu.show((AppCompatActivity) getContext(), new String[]{"修改信息", "重新派单"}, (s, i) -> {
                            if (i==0){
                                Intent intent = new Intent(getContext(), XiugaikehuxinxiActivity.class);
                                intent.putExtra("Id",item.getPayOrderID());
                                intent.putExtra("type","1");
                                ActivityUtils.startActivity(intent);
                            }else {
                                reDeliver(item);
                            }

                        });

                    }else if (StringUtils.equals("再次下单",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("您确定要下一笔同样商品的订单吗？").titleSize(15)
                                .message("仅发布订单类目和商品类别，不包含服务类型，客户信息和师傅报价信息。")
                                .noText("我再想想")
                                .yesText("确定下单")
                                .onYes(view1 -> {
                                    sKUSoldOutOrLockByPayOrderId(item);
                                })
                                .show();
                    }else if (StringUtils.equals("完工验证码",textViewMap.get(item.getPayOrderID()).getText().toString().trim())){
                        getConfirmCode(item);
                    }
        });


        // Middle-button dispatch, reading the label under the order ID plus "1". The branches and
        // their targets match the left button's, though some are checked in a different order.
        // Only one label can match, so the order makes no difference.
        tv_anniu2.setOnClickListener(view -> {

            // Each branch looks up the label again from textViewMap instead of using the clicked
            // view.
            if (StringUtils.equals("申请赔偿",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), ShouhoupeichangshenqingActivity.class);
                intent.putExtra("payOrderId",item.getPayOrderID());
                getContext().startActivity(intent);
            }else if (StringUtils.equals("赔偿详情",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
                intent.putExtra("Id",item.getClaimApplyId());
                intent.putExtra("payOrderId",item.getPayOrderID());
                getContext().startActivity(intent);
            }else if (StringUtils.equals("换师傅",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), HuanshifuActivity.class);
                intent.putExtra("Id", item.getPayOrderID());
                getContext().startActivity(intent);
            }else if (StringUtils.equals("处理异常",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
                intent.putExtra("Id", item.getPayOrderID());
                intent.putExtra("extensionPayID", item.getExtensionPayID());
                getContext().startActivity(intent);
            }else if (StringUtils.equals("催师傅预约",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){

                if (StringUtils.equals("0",item.getExtensionPayID())){
                    UrgeProviderToService(item,0);
                }else {
                    TipDialog.with(getContext())
                            .title("提示")
                            .message("抱歉，请先处理订单补款申请才能催师傅预约")
                            .noText("点错了")
                            .yesText("同意补款")
                            .onYes(view1 -> {
                                extensionPay(item);
                            })
                            .show();
                }

            }else if (StringUtils.equals("催师傅施工",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                if (StringUtils.equals("0",item.getExtensionPayID())){
                    UrgeProviderToService(item,1);
                }else {
                    TipDialog.with(getContext())
                            .message("抱歉，请先处理订单补款申请才能催师傅施工")
                            .noText("点错了")
                            .yesText("同意补款")
                            .onYes(view1 -> {
                                extensionPay(item);
                            })
                            .show();
                }

            }else if (StringUtils.equals("同意补款",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                extensionPay(item);
            }else if (StringUtils.equals("选师傅",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), ShifubaojiaActivity.class);
                intent.putExtra("Id", item.getPayOrderID());
                getContext().startActivity(intent);
            }else if (StringUtils.equals("拒绝补款",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", item.getExtensionPayID());
                intent.putExtra("费用", ArithUtil.doubleToString(item.getExtensionMoney()));
                intent.putExtra("方式", "订单管理");
                getContext().startActivity(intent);
            }else if (StringUtils.equals("申请退款",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                Intent intent = new Intent(getContext(), ShenqingtuikuanActivity.class);
                intent.putExtra("Id", item.getPayOrderID());
                intent.putExtra("费用", ArithUtil.doubleToString(item.getOrderCost()));
                getContext().startActivity(intent);
            }else if (StringUtils.equals("取消退款",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                TipDialog.with(getContext())
                        .message("你将取消本次申请，如果问题未解决，您还可以再次发起，确定继续吗？")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(view1 -> {
                            disApplyRefundOrderByPayOrderId(item);
                        }).show();

            }else if (StringUtils.equals("取消订单",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                TipDialog.with(getContext())
                        .title("您确定要取消这笔订单吗？")
                        .message("订单编号：" + item.getPayOrderID())
                        .noText("返回")
                        .yesText("确定取消")
                        .onYes(view1 -> {
                            deleteOrderByPayOrderId(item);
                        })
                        .show();
            }else if (StringUtils.equals("立即付款",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                nowPay(item);
            }else if (StringUtils.equals("好评审核",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                promoteHighOpinionStatus(item);
            }else if (StringUtils.equals("加急订单",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                orderAdditionalDetail(item,"加急");
            }else if (StringUtils.equals("促好评",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                orderAdditionalDetail(item,"促好评");
            }else if (StringUtils.equals("确认验收",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                TipDialog.with(getContext())
                        .title("确认验收")
                        .message("请联系客户确认师傅是否已经完成所有的产品安装，并能够正常使用。")
                        .noText("暂不验收")
                        .yesText("确认验收")
                        .singisLanseBtn()
                        .onYes(view1 -> {
                            confirmOrder(item);
                        })
                        .show();
            }else if (StringUtils.equals("重新派单",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){

                BottomMenu.show((AppCompatActivity) getContext(), new String[]{"修改信息", "重新派单"}, (s, i) -> {
                    if (i==0){
                        Intent intent = new Intent(getContext(), XiugaikehuxinxiActivity.class);
                        intent.putExtra("Id",item.getPayOrderID());
                        intent.putExtra("type","1");
                        ActivityUtils.startActivity(intent);
                    }else {
                        reDeliver(item);
                    }

                });

            }else if (StringUtils.equals("再次下单",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                TipDialog.with(getContext())
                        .title("您确定要下一笔同样商品的订单吗？").titleSize(15)
                        .message("仅发布订单类目和商品类别，不包含服务类型，客户信息和师傅报价信息。")
                        .noText("我再想想")
                        .yesText("确定下单")
                        .onYes(view1 -> {
                            sKUSoldOutOrLockByPayOrderId(item);
                        })
                        .show();
            }else if (StringUtils.equals("完工验证码",textViewMap.get(item.getPayOrderID()+"1").getText().toString().trim())){
                getConfirmCode(item);
            }
        });

        // Right-button dispatch, reading the label under the order ID plus "2". This is the button
        // that can carry the orange type-13 style, such as "处理异常" or an urge action.
        tv_anniu3.setOnClickListener(view -> {
                   // Same mapping from label to action as the other two buttons.
                   if (StringUtils.equals("申请赔偿",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShouhoupeichangshenqingActivity.class);
                        intent.putExtra("payOrderId",item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("换师傅",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), HuanshifuActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("赔偿详情",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
                        intent.putExtra("Id",item.getClaimApplyId());
                        intent.putExtra("payOrderId",item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("处理异常",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        intent.putExtra("extensionPayID", item.getExtensionPayID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("催师傅预约",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){

                        if (StringUtils.equals("0",item.getExtensionPayID())){
                            UrgeProviderToService(item,0);
                        }else {
                            TipDialog.with(getContext())
                                    .title("提示")
                                    .message("抱歉，请先处理订单补款申请才能催师傅预约")
                                    .noText("点错了")
                                    .yesText("同意补款")
                                    .onYes(view1 -> {
                                        extensionPay(item);
                                    })
                                    .show();
                        }

                    }else if (StringUtils.equals("催师傅施工",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        if (StringUtils.equals("0",item.getExtensionPayID())){
                            UrgeProviderToService(item,1);
                        }else {
                            TipDialog.with(getContext())
                                    .title("提示")
                                    .message("抱歉，请先处理订单补款申请才能催师傅施工")
                                    .noText("点错了")
                                    .yesText("同意补款")
                                    .onYes(view1 -> {
                                        extensionPay(item);
                                    })
                                    .show();
                        }

                    }else if (StringUtils.equals("同意补款",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        extensionPay(item);
                    }else if (StringUtils.equals("选师傅",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShifubaojiaActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("拒绝补款",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), JujuebukuanActivity.class);
                        intent.putExtra("orderExtensionPayID", item.getExtensionPayID());
                        intent.putExtra("费用", ArithUtil.doubleToString(item.getExtensionMoney()));
                        intent.putExtra("方式", "订单管理");
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("申请退款",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        Intent intent = new Intent(getContext(), ShenqingtuikuanActivity.class);
                        intent.putExtra("Id", item.getPayOrderID());
                        intent.putExtra("费用", ArithUtil.doubleToString(item.getOrderCost()));
                        getContext().startActivity(intent);
                    }else if (StringUtils.equals("取消退款",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        TipDialog.with(getContext())
                                .message("你将取消本次申请，如果问题未解决，您还可以再次发起，确定继续吗？")
                                .noText("取消")
                                .yesText("确定")
                                .onYes(view1 -> {
                                    disApplyRefundOrderByPayOrderId(item);
                                }).show();

                    }else if (StringUtils.equals("取消订单",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("您确定要取消这笔订单吗？")
                                .message("订单编号：" + item.getPayOrderID())
                                .noText("返回")
                                .yesText("确定取消")
                                .onYes(view1 -> {
                                    deleteOrderByPayOrderId(item);
                                })
                                .show();
                    }else if (StringUtils.equals("立即付款",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        nowPay(item);
                    }else if (StringUtils.equals("好评审核",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        promoteHighOpinionStatus(item);
                    }else if (StringUtils.equals("加急订单",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        orderAdditionalDetail(item,"加急");
                    }else if (StringUtils.equals("促好评",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        orderAdditionalDetail(item,"促好评");
                    }else if (StringUtils.equals("确认验收",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("确认验收")
                                .message("请联系客户确认师傅是否已经完成所有的产品安装，并能够正常使用。")
                                .noText("暂不验收")
                                .yesText("确认验收")
                                .singisLanseBtn()
                                .onYes(view1 -> {
                                    confirmOrder(item);
                                })
                                .show();
                    }else if (StringUtils.equals("重新派单",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){

                        BottomMenu.show((AppCompatActivity) getContext(), new String[]{"修改信息", "重新派单"}, (s, i) -> {
                            if (i==0){
                                Intent intent = new Intent(getContext(), XiugaikehuxinxiActivity.class);
                                intent.putExtra("Id",item.getPayOrderID());
                                intent.putExtra("type","1");
                                ActivityUtils.startActivity(intent);
                            }else {
                                reDeliver(item);
                            }

                        });

                    }else if (StringUtils.equals("再次下单",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        TipDialog.with(getContext())
                                .title("您确定要下一笔同样商品的订单吗？").titleSize(15)
                                .message("仅发布订单类目和商品类别，不包含服务类型，客户信息和师傅报价信息。")
                                .noText("我再想想")
                                .yesText("确定下单")
                                .onYes(view1 -> {
                                    sKUSoldOutOrLockByPayOrderId(item);
                                })
                                .show();
                    }else if (StringUtils.equals("完工验证码",textViewMap.get(item.getPayOrderID()+"2").getText().toString().trim())){
                        getConfirmCode(item);
                    }
        });
    }

    /**
     * Returns the position itself, so every adapter position has its own view type. RecyclerView
     * recycles holders per view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Requests the completion verification code for the order. On code 0, the dialog shows the
     * code as its title; its "复制验证码" no-button copies the code to the clipboard and toasts, and
     * the yes-button closes it. Any other code toasts the server message.
     */
    public void getConfirmCode(OrderListForApp.RowsBean item){

        // Every request in this adapter sends a bearer token from SettingsUtil in the
        // Authorization header. Each callback shows the shared loading dialog on start and
        // dismisses it on error and on completion.
        EasyHttp.post("api/OrderManage/GetConfirmCode?_c=1").headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {

                        // The body is parsed with Gson into GetConfirmCode. The result is treated
                        // as non-null, so an empty body would fail at getCode().
                        GetConfirmCode mGetConfirmCode = GsonUtils.fromJson(s, GetConfirmCode.class);

                        if (mGetConfirmCode.getCode()==0){

                            TipDialog.with(getContext())
                                    .title(mGetConfirmCode.getData())
                                    .biaotilanse()
                                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                                    .noText("复制验证码")
                                    .yesText("我知道了")
                                    .singisLanseBtn()
                                    .onNo(view -> {
                                        AllUtils.SystemCopy(getContext(),mGetConfirmCode.getData());
                                        ToastUtils.show("复制成功");
                                    })
                                    .show();
                        }else {
                            ToastUtils.show(mGetConfirmCode.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Checks whether the order's goods can be ordered again. Any body other than the literal
     * "false" shows the sold-out dialog, whose only button just closes it. A "false" body leads to
     * no further action here.
     */
    private void sKUSoldOutOrLockByPayOrderId(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/OrderCenter/SKUSoldOutOrLockByPayOrderId")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderID", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!StringUtils.equals("false", s)) {
                            //订单商品已下架
                            TipDialog.with(getContext())
                                    .message("已下架的商品不能再次下单，您可以选择其他商品下单")
                                    .singleYesBtn()
                                    .yesText("朕知道了")
                                    .singisLanseBtn()
                                    .onYes(view -> {
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Confirms acceptance of the order. Code 0 triggers a list reload through the router receiver,
     * and the server message is toasted either way.
     */
    public void confirmOrder(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/OrderManage/ConfirmOrder")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        ConfirmOrder mConfirmOrder = GsonUtils.fromJson(s, ConfirmOrder.class);

                        // The reload runs before the toast, so the toast shows even when the code
                        // is not 0.
                        if (mConfirmOrder.getCode() == 0) {
                            Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                        }
                        ToastUtils.show(mConfirmOrder.getMsg());
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Re-dispatches the order. It follows the same pattern as confirmOrder: reload on code 0, and
     * toast the message in every case.
     */
    public void reDeliver(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/MallOrderdetail/ReDeliver")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderID", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        ReDeliver mReDeliver = GsonUtils.fromJson(s, ReDeliver.class);

                        if (mReDeliver.getCode() == 0) {
                            Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                        }
                        ToastUtils.show(mReDeliver.getMsg());
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the order's add-on details, then opens the review-promotion form when type is "促好评"
     * and the urgent form for any other value. Both forms get the order ID, the trade order ID and
     * a 状态 extra of "已付款" or "未付款" from the customer-paid flag.
     */
    public void orderAdditionalDetail(OrderListForApp.RowsBean item, String type) {
        EasyHttp.post("api/Additional/OrderAdditionalDetail?_c=1").headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {

                        // getData() is dereferenced without a check below, so the response must
                        // carry a data object.
                        OrderAdditionalDetail mOrderAdditionalDetail = GsonUtils.fromJson(s, OrderAdditionalDetail.class);

                        if (StringUtils.equals("促好评", type)) {
                            Intent intent = new Intent(getContext(), ShenqingcuhaopingActivity.class);
                            intent.putExtra("Id", item.getPayOrderID());
                            intent.putExtra("tradeOrderId", item.getTradeOrderId());

                            if (mOrderAdditionalDetail.getData().isIsCustomerPay()) {
                                intent.putExtra("状态", "已付款");
                            } else {
                                intent.putExtra("状态", "未付款");
                            }

                            ActivityUtils.startActivity(intent);
                        } else {
                            // Only the urgent form also receives the order cost, formatted as a
                            // string.
                            Intent intent = new Intent(getContext(), ShenqingjiajiActivity.class);
                            intent.putExtra("Id", item.getPayOrderID());
                            intent.putExtra("tradeOrderId", item.getTradeOrderId());
                            intent.putExtra("money", ArithUtil.doubleToString(item.getOrderCost()));

                            if (mOrderAdditionalDetail.getData().isIsCustomerPay()) {
                                intent.putExtra("状态", "已付款");
                            } else {
                                intent.putExtra("状态", "未付款");
                            }

                            ActivityUtils.startActivity(intent);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the review-promotion status as a number. Values below 3 show a dialog saying the
     * craftsman has not uploaded proof yet; 3 and above open the review-promotion screen. Example:
     * data 2 shows the dialog, data 3 opens CuhaopingActivity.
     */
    private void promoteHighOpinionStatus(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/Additional/PromoteHighOpinionStatus")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        PromoteHighOpinionStatus mPromoteHighOpinionStatus = GsonUtils.fromJson(s, PromoteHighOpinionStatus.class);

                        if (mPromoteHighOpinionStatus.getData() < 3) {
                            TipDialog.with(getContext())
                                    .title("师傅暂未上传促好评的凭证")
                                    .message("如果师傅3天内不上传凭证图片，平台在7天内将促好评费退还您的账户")
                                    .singleYesBtn()
                                    .singisLanseBtn()
                                    .yesText("朕知道了")
                                    .onYes(view -> {
                                    })
                                    .show();
                        } else {
                            Intent intent = new Intent(getContext(), CuhaopingActivity.class);
                            intent.putExtra("Id", item.getPayOrderID());
                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Cancels the order by posting its ID as PayOrderIds. The server's res text is always toasted.
     * Unlike the other calls, this endpoint reports success with code 1, which triggers the list
     * reload.
     */
    private void deleteOrderByPayOrderId(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/OrderManage/DeleteOrderByPayOrderId")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderIds", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        DeleteOrderByPayOrderId mDeleteOrderByPayOrderId = GsonUtils.fromJson(s, DeleteOrderByPayOrderId.class);

                        ToastUtils.show(mDeleteOrderByPayOrderId.getRes());

                        if (mDeleteOrderByPayOrderId.getCode() == 1) {
                            Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Withdraws a refund request. Success is a raw body of exactly "true", which toasts success
     * and reloads the list. Any other body toasts failure.
     */
    private void disApplyRefundOrderByPayOrderId(OrderListForApp.RowsBean item) {
        EasyHttp.post("api/MallOrderdetail/DisApplyRefundOrderByPayOrderId")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderId", item.getPayOrderID())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {

                        if (StringUtils.equals(s, "true")) {
                            ToastUtils.show("申请成功");
                            Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                        } else {
                            ToastUtils.show("申请失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends a reminder to the craftsman. A scene of 0 is the reservation reminder and 1 the
     * construction reminder, as chosen by the click handlers. The response decides which dialog
     * follows, and most of these dialogs reload the list when closed.
     */
    public void UrgeProviderToService(OrderListForApp.RowsBean item,int scene) {

        // Posted as form parameters, with the scene sent as its string value.
        EasyHttp.post("api/OrderManage/UrgeProviderToService")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderId",item.getPayOrderID())
                .params("scene",String.valueOf(scene))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        // This is the only request here whose errors are shown to the user; the
                        // others just dismiss the loading dialog.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {

                        UrgeProviderToService mUrgeProviderToService=GsonUtils.fromJson(s,UrgeProviderToService.class);

                        // Code 0 together with non-empty data means the reminder was blocked by a
                        // pending extension. The same "handle the supplement first" prompt is
                        // shown as in the click handlers, with its wording chosen by scene, and
                        // yes opens the extension payment.
                        if (mUrgeProviderToService.getCode()==0 && !ObjectUtils.isEmpty(mUrgeProviderToService.getData())){

                            if (scene==1){
                                TipDialog.with(getContext())
                                        .title("提示")
                                        .message("抱歉，请先处理订单补款申请才能催师傅施工")
                                        .noText("点错了")
                                        .yesText("同意补款")
                                        .onYes(view1 -> {
                                            extensionPay(item);
                                        })
                                        .show();
                            }else {
                                TipDialog.with(getContext())
                                        .title("提示")
                                        .message("抱歉，请先处理订单补款申请才能催师傅预约")
                                        .noText("点错了")
                                        .yesText("同意补款")
                                        .onYes(view1 -> {
                                            extensionPay(item);
                                        })
                                        .show();
                            }
                        }else {
                            // Any other response shows the server message in a single-button
                            // dialog that reloads the list when confirmed.
                            if (scene==1){
                                // For construction reminders, one exact message (the order is
                                // already complete) is shown alone. Every other message gets a
                                // note that the construction reminder can be repeated after six
                                // hours.
                                if (StringUtils.equals("催师傅失败，当前订单已完工！",mUrgeProviderToService.getMsg())){
                                    TipDialog.with(getContext())
                                            .message(mUrgeProviderToService.getMsg())
                                            .singisYuanxingImg()
                                            .singleYesBtn()
                                            .singisLanseBtn()
                                            .yesText("朕知道了")
                                            .onYes(view -> {
                                                Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                                            })
                                            .show();
                                }else {
                                    TipDialog.with(getContext())
                                            .message(mUrgeProviderToService.getMsg()+"\n6小时后师傅未完工，可再催师傅施工")
                                            .singisYuanxingImg()
                                            .singleYesBtn()
                                            .singisLanseBtn()
                                            .yesText("朕知道了")
                                            .onYes(view -> {
                                                Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                                            })
                                            .show();
                                }
                            }else {
                                TipDialog.with(getContext())
                                        .message(mUrgeProviderToService.getMsg())
                                        .singisYuanxingImg()
                                        .singleYesBtn()
                                        .yesText("朕知道了")
                                        .singisLanseBtn()
                                        .onYes(view -> {
                                            Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                                        })
                                        .show();
                            }

                        }

                    }
                });

    }

    /**
     * Creates the shared dialog on first use and reuses it after that. Overlapping requests all
     * show and dismiss this one instance.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(getContext());
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing if no request has ever shown the dialog.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Opens the payment dialog for the order itself, with mode "0" and the pay order ID. A result
     * code of "1" reloads the list; any other code toasts the returned message.
     */
    private void nowPay(OrderListForApp.RowsBean item) {

        thirdPayPresenter.showCmlPayDialog(
                "0",
                item.getPayOrderID(),
                "",
                "",
                false,
                true,
                true,
                false,
                (resultCode, resultMsg, logName) -> {
                    if (TextUtils.equals(resultCode, "1")) {
                        Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                    } else {
                        ToastUtils.show(resultMsg);
                    }
                }
        );

    }

    /**
     * Opens the payment dialog for the order's pending extension, with mode "1" and both the pay
     * order ID and the extension pay ID. The result is handled like nowPay's. The urge prompts and
     * the agree-to-supplement action all lead here.
     */
    private void extensionPay(OrderListForApp.RowsBean item) {
        thirdPayPresenter.showCmlPayDialog(
                "1",
                item.getPayOrderID(),
                "",
                item.getExtensionPayID(),
                true,
                false,
                true,
                false,
                (resultCode, resultMsg, logName) -> {
                    if (TextUtils.equals(resultCode, "1")) {
                        Router.instance().getReceiver(Dingdanguanlishuaxin.class).dingdanguanlishuaxin();
                    } else {
                        ToastUtils.show(resultMsg);
                    }
                }
        );

    }

}
