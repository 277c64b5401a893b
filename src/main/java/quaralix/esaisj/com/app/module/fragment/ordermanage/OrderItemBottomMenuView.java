/*
 * Shows an order item's action buttons in a row: it keeps only beans whose action code is in
 * ACTIONS, shows the first few as buttons and puts the rest behind a "more" control that opens a
 * popup list. setBeanList drives the flow: filterUsableAction, then inflateButton, which fills
 * lltContainer and calls inflateMoreButton with the overflow. The row and the popup list are both
 * built in reverse order, and onItemClick undoes the popup reversal so each tap maps to the right
 * bean. Taps on buttons and popup rows both end in parseAction, which hands the bean to the
 * registered OnBottomMenuViewListener.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.kareluo.ui.OptionMenu;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.BubbleLayoutAdapter;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.widget.popup.NinePopupWindow;

/**
 * 订单列表-美化后的操作列表
 * <p>
 * 支持:默认显示几个操作按钮,超出之后进行下拉列表显示
 * <p>
 * 自定义内部的下拉列表布局+popupWindow实现下拉菜单功能
 */
public class OrderItemBottomMenuView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    //支付
    public static final String ACTION_ORDER_PAY = "Order_Pay";
    //取消订单
    public static final String ACTION_ORDER_CANCEL = "Order_Cancel";
    //再次提交
    public static final String ACTION_ORDER_AGAIN = "Order_Again";
    //加急
    public static final String ACTION_URGENT = "Urgent";
    //申请退款
    public static final String ACTION_REFUND = "Refund";
    //预约师傅
    public static final String ACTION_HIRE_WORKER = "Hire_Worker";
    //更换师傅
    public static final String ACTION_CHANGE_WORKER = "Change_Worker";
    //预约前-申请变更师傅
    public static final String ACTION_CHANGE_WORKER_BEFORE_PAY = "Change_Worker_BeforePay";
    //取消预约-申请变更师傅
    public static final String ACTION_CHANGE_WORKER_AFTER_PAY = "Change_Worker_AfterPay";
    //催单
    public static final String ACTION_URGE_WORKER = "Urge_Worker";
    //扫码完工
    public static final String ACTION_FINISH_QRCODE = "Finish_Qrcode";
    //确认验收
    public static final String ACTION_CONFIRM_CHECK = "Confirm_Check";
    //评价师傅
    public static final String ACTION_APPRAISE_WORKER = "Appraise_Worker";
    //查看评价
    public static final String ACTION_CHECK_HIGH_OPINION = "Check_High_Opinion";
    //需处理的异常
    public static final String ACTION_HANDLE_EXCEPTION = "Handle_Exception";
    //重新提交
    public static final String ACTION_ORDER_RESUBMIT = "Order_Resubmit";

    //再次催单
    public static final String ACTION_URGE_WORKER_BUILD = "Urge_Worker_Build";
    //拒绝补款
    public static final String ACTION_REFUSE_FILLING = "Refuse_Filling";
    //同意补款
    public static final String ACTION_AGREE_FILLING = "Agree_Filling";
    //撤销退款申请
    public static final String ACTION_CANCEL_REFUND = "Cancel_Refund";
    //申请退款
    public static final String ACTION_APPLY_REFUND_BEFORE_WORK = "Apply_Refund_Before_Work";
    //申请退款
    public static final String ACTION_APPLY_REFUND_AFTER_WORK = "Apply_Refund_After_Work";
    //申请索赔
    public static final String ACTION_APPLY_CLAIM = "Apply_Claim";
    //返工
    public static final String ACTION_REPAIR = "Repair";
    //查看售后工单
    public static final String ACTION_VIEW_POST_SALE = "View_Post_Sale";
    //索赔详情
    public static final String ACTION_CLAIM_DETAIL = "Claim_Detail";
    //查看勘测报价
    public static final String ACTION_VIEW_MEASURE_DATA = "View_Measure_Data";
    //完工相册
    public static final String ACTION_FINISHED_PHOTO = "Finished_Photo";
    //删除工单记录
    public static final String ACTION_DELETE_ORDER = "Delete_Order";
    //撤销更换师傅申请
    public static final String ACTION_REVOKE_CHANGE_WORKER = "Revoke_Change_Worker";

    //申请复测
    public static final String ACTION_RETEST_ORDER = "Retest_Order";
    //撤销复测
    public static final String ACTION_REVOKER_RETEST = "Revoke_Retest";
    //支付复测费用
    public static final String ACTION_RETEST_FEE = "Pay_Retest_Fee";
    //加价
    public static final String ACTION_INCREASE_FEE = "Increase_Fee";

    /**
     * Gate used by filterUsableAction: null or empty codes are rejected first, so only a non-empty
     * code can match an entry in ACTIONS by exact, case-sensitive string equality.
     */
    public static boolean containUsableAction(String action){
        if(TextUtils.isEmpty(action)){
            return false;
        }
        return ACTIONS.contains(action);
    }

    /**
     * Whitelist of every action code this view will render; a bean whose action is not listed here
     * is dropped before any button is made. Arrays.asList gives a fixed-size list, so adding a new
     * action means adding it to this literal.
     */
    public static final List<String> ACTIONS = Arrays.asList(
            ACTION_ORDER_PAY,
            ACTION_ORDER_CANCEL,
            ACTION_ORDER_AGAIN,
            ACTION_URGENT,
            ACTION_REFUND,
            ACTION_HIRE_WORKER,
            ACTION_CHANGE_WORKER,
            ACTION_CHANGE_WORKER_BEFORE_PAY,
            ACTION_CHANGE_WORKER_AFTER_PAY,
            ACTION_URGE_WORKER,
            ACTION_FINISH_QRCODE,
            ACTION_CONFIRM_CHECK,
            ACTION_APPRAISE_WORKER,
            ACTION_CHECK_HIGH_OPINION,
            ACTION_HANDLE_EXCEPTION,
            ACTION_ORDER_RESUBMIT,
            ACTION_URGE_WORKER_BUILD,
            ACTION_REFUSE_FILLING,
            ACTION_AGREE_FILLING,
            ACTION_CANCEL_REFUND,
            ACTION_APPLY_REFUND_BEFORE_WORK,
            ACTION_APPLY_REFUND_AFTER_WORK,
            ACTION_APPLY_CLAIM,
            ACTION_REPAIR,
            ACTION_VIEW_POST_SALE,
            ACTION_CLAIM_DETAIL,
            ACTION_VIEW_MEASURE_DATA,
            ACTION_FINISHED_PHOTO,
            ACTION_DELETE_ORDER,
            ACTION_REVOKE_CHANGE_WORKER,
            ACTION_RETEST_ORDER,
            ACTION_REVOKER_RETEST,
            ACTION_RETEST_FEE,
            ACTION_INCREASE_FEE
    );


    //根布局
    private View root;
    //单个操作按钮列表容器
    private LinearLayout lltContainer;
    //弹窗菜单提示
    private TextView tvMenuMore;
    //第Index个之前的按钮默认展示,之后的按钮放到更多菜单
    private int defaultShowCount = 3;
    //展示菜单集合
    private List<OrderInfoButtonListBean> beanList;
    //更多按钮的集合
    private List<OrderInfoButtonListBean> moreButtonList;
    /**
     * Titles of the overflow beans in reverse order, fed to the popup adapter; it is cleared and
     * refilled on each inflateMoreButton call.
     */
    private List<OptionMenu> optionMenuList;
    //弹框属性
    private BubbleLayoutAdapter bubbleLayoutAdapter;
    /**
     * Recreated on every showPopup call; kept in a field so onItemClick can dismiss the one
     * currently showing.
     */
    private NinePopupWindow bubblePopupWindow;
    /**
     * May stay null; parseAction then drops clicks silently.
     */
    private OnBottomMenuViewListener listener;


    /**
     * Every constructor runs init, so the container and "more" control exist before setBeanList
     * can be called.
     */
    public OrderItemBottomMenuView(Context context) {
        super(context);
        init(context);
    }

    public OrderItemBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderItemBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 默认展示菜单的个数,超过个数全部放到菜单里边
     */
    public void setDefaultShowCount(int defaultShowCount) {
        // Only stored; the row is not rebuilt until the next setBeanList. The value must be zero
        // or more, because inflateButton passes it to subList as a start index whenever the list
        // is longer.
        this.defaultShowCount = defaultShowCount;
    }

    public void setListener(OnBottomMenuViewListener listener) {
        this.listener = listener;
    }

    public void setBeanList(List<OrderInfoButtonListBean> beanList) {
        // The filtered list replaces the previous one. A null or empty input is passed through
        // unchanged, and for null inflateButton returns early, leaving the earlier buttons on
        // screen.
        this.beanList=filterUsableAction(beanList);
        inflateButton();
    }

    private void init(Context context) {
        //根布局
        root = LayoutInflater.from(context).inflate(R.layout.include_dingdanliebiao_bottom, this, false);
        //更多菜单按钮
        tvMenuMore = root.findViewById(R.id.tv_menu_more);
        //操作容器布局
        lltContainer = root.findViewById(R.id.llt_container);
        //菜单点击事件
        tvMenuMore.setOnClickListener(this);
        //出初始化的时候移除
        lltContainer.removeAllViews();
        //添加根布局
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }



    /**
     * 显示列表弹框
     */
    private void showPopup(View view_below) {
        //1.初始化样式布局
        bubblePopupWindow = new NinePopupWindow(getContext());
        // The popup content is inflated without a parent, so it has not been laid out here and its
        // getHeight() is 0 below.
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_list, null, false);
        ListView listView = titleView.findViewById(R.id.lv_menu);
        // Built from optionMenuList, so inflateMoreButton must have run first; the "more" control
        // is only visible after it has.
        bubbleLayoutAdapter = new BubbleLayoutAdapter(optionMenuList, getContext(), true);
        listView.setAdapter(bubbleLayoutAdapter);
        listView.setOnItemClickListener(this);
        //3.放入弹窗
        bubblePopupWindow.setBubbleView(titleView);
        bubblePopupWindow.setBubbleDown();
        //计算总高度和每个item的高度
        int totalHeight = 0;
        int list_child_item_height = 0;
        // Each row is measured with unspecified size (measure(0, 0)). After the loop
        // list_child_item_height holds the last row's height plus one divider, and the upward
        // offset below treats every row as that tall. totalHeight is only logged.
        for (int i = 0; i < bubbleLayoutAdapter.getCount(); i++) {
            View listItem = bubbleLayoutAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            list_child_item_height = listItem.getMeasuredHeight() + listView.getDividerHeight();
            totalHeight += list_child_item_height;
        }
        //按钮的位置
        ////计算弹框显示的位置：上边，向下弹框；下边，向上弹框
        int[] location = new int[2];
        // The position is window-relative, so the half-screen test below uses the window origin,
        // not the screen origin.
        view_below.getLocationInWindow(location);
        int Screenx = location[0];
        int Screeny = location[1];
        Log.d("test", "Screenx--->" + Screenx + "  Screeny--->" + Screeny);
        // Example: with heightPixels 1920 the threshold is (1920 - 250) / 2 = 835, so a button at
        // y 900 opens the list upward and one at y 600 opens it downward.
        if (Screeny > (getResources().getDisplayMetrics().heightPixels - 250) / 2) {                //按钮位于屏幕下半部分,向上弹框
            listView.setBackground(getResources().getDrawable(R.drawable.tcf));
            Log.d("test", "listView hight--->" + totalHeight + "  list_child_item_height--->" + list_child_item_height);
            // Upward case: the vertical offset is minus the estimated list height plus 240 pixels.
            // For 2 rows of 100 pixels that is -(200 + 240) = -440, with the list shifted 100
            // pixels left.
            bubblePopupWindow.showAsDropDown(view_below, -100, -(list_child_item_height * bubbleLayoutAdapter.getCount() + 240), Gravity.START);
        } else {
            listView.setBackground(getResources().getDrawable(R.drawable.tc));
            // Downward case: titleView has not been laid out, so this offset works out to -20.
            bubblePopupWindow.showAsDropDown(view_below, -100, -titleView.getHeight() - 20, Gravity.BOTTOM);
        }
    }


    /**
     * 按钮初始化，从第一个开始往后初始化添加，例如 取消，申请取款，删除
     */
    private void inflateButton() {
        // Both null checks matter: beanList is null when null was passed to setBeanList.
        if (beanList == null || lltContainer == null) {
            return;
        }
        //避免重复,先移除所有的子布局
        lltContainer.removeAllViews();
        //1.展示按钮
        for (int index = Math.min(defaultShowCount, beanList.size()) - 1; index >= 0; index--) {
            //2.根据对应的item按钮来进行赋值
            OrderInfoButtonListBean bean = beanList.get(index);
            // The loop runs from the last shown index down to 0, so the first bean is added last.
            // Example: beans A to E with a count of 3 add C, B, A to the row, and D and E go to
            // the popup.
            TextView view = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.include_order_list_bottom_menu_item, lltContainer, false);
            view.setText(bean.getTitle());
            // The tag carries the bean to onClick, which uses it to tell item buttons from the
            // "more" control.
            view.setTag(bean);
            view.setOnClickListener(this);

            //灰色按钮 bean.getEnableClick() == false
            if(bean.getEnableClick() != null&&!bean.getEnableClick()){
                // Grey style only when enableClick is explicitly false; a null value keeps the
                // layout's default look.
                view.setTextColor(getResources().getColor(R.color.fuzhuA));
                view.setBackground(getResources().getDrawable(R.drawable.shape_ccc_cor_5));
            }

            // These three titles get the highlight style, which is applied after the grey one and
            // so replaces it, even on a disabled button.
            if (bean.getTitle().equals("立即付款") || bean.getTitle().equals("查看报价") || bean.getTitle().equals("同意补款")) {
                view.setTextColor(getResources().getColor(R.color.colorPrimary));
                view.setBackground(getResources().getDrawable(R.drawable.shape_orange_cor_5));
            }
            // Null enableClick counts as enabled. A disabled view never calls onClick, so the grey
            // buttons cannot reach the listener.
            boolean enabled = bean.getEnableClick() == null || bean.getEnableClick();
            view.setEnabled(enabled);
            lltContainer.addView(view);
        }
        // Equal to the count means everything fits and the "more" control is hidden.
        if (beanList.size() > defaultShowCount) {
            //3.剩余的不用展示的进入弹窗
            inflateMoreButton(beanList.subList(defaultShowCount, beanList.size()));
        } else {
            //不显示更多
            tvMenuMore.setVisibility(GONE);
        }
    }

    /**
     * 设置更多的按钮菜单
     *
     * @param beans 超出defaultShowCount之后的元素集合，如果都不用超出直接不进入
     */
    private void inflateMoreButton(List<OrderInfoButtonListBean> beans) {
        //1.展示后续的更多按钮
        moreButtonList = beans;
        //2.进行容器的初始化
        if (optionMenuList == null) {
            // Created lazily and reused, so the adapter built in showPopup sees the latest
            // contents.
            optionMenuList = new ArrayList<>();
        }
        optionMenuList.clear();
        //3.按钮匹配对应的文字
        for (int index = beans.size() - 1; index >= 0; index--) {
            // Reverse order again: for overflow [D, E] the popup lists E then D.
            OrderInfoButtonListBean bean = beans.get(index);
            optionMenuList.add(new OptionMenu(bean.getTitle()));
        }
        //4.菜单按钮展示
        tvMenuMore.setVisibility(VISIBLE);
    }


    /**
     * 解析对应的事件
     */
    private void parseAction(OrderInfoButtonListBean bean) {
        // Single exit point for both button taps and popup taps.
        if (listener != null) {
            listener.onClick(bean);
        }
    }

    @Override
    public void onClick(View v) {
        // The "more" control is recognised by its id; every other view reaching here is an item
        // button, recognised by its tag.
        int id = v.getId();
        if (id == R.id.tv_menu_more) {
            //打开弹框
            showPopup(v);
        } else {
            //如果是item的点击事件
            if (v.getTag() instanceof OrderInfoButtonListBean) {
                // The instanceof check has already excluded null, so the null check below never
                // fails.
                OrderInfoButtonListBean bean = (OrderInfoButtonListBean) v.getTag();
                if (bean != null) {
                    parseAction(bean);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Undoes the reversal from inflateMoreButton. Example: overflow [D, E] shows E at row 0,
        // and 2 - 1 - 0 = 1 picks E from moreButtonList.
        position = moreButtonList.size() - 1 - position;
        parseAction(moreButtonList.get(position));
        // The listener runs before the popup is dismissed.
        if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
            bubblePopupWindow.dismiss();
        }
    }
    public static List<OrderInfoButtonListBean> filterUsableAction(List<OrderInfoButtonListBean> beanList){
        // Returns the same list for null or empty input. Any other input yields a new list, so the
        // caller's list is never reordered.
        if(beanList == null || beanList.isEmpty()){
            return beanList;
        }
       List<OrderInfoButtonListBean> filterList = new ArrayList<>();
        for(OrderInfoButtonListBean bean : beanList){
            // A bean with a null or unknown action is dropped here, so getAction() is non-null for
            // every kept bean.
            if(containUsableAction(bean.getAction())){
                filterList.add(bean);
            }
        }

        //删除按钮排在首位时移到最后
        if(filterList.size()>3&&filterList.get(0).getAction().equals(ACTION_DELETE_ORDER)){
            OrderInfoButtonListBean temp = filterList.get(0);
            List<OrderInfoButtonListBean > sourceList = new ArrayList<>();
            sourceList.addAll(filterList);
            sourceList.remove(0);
            sourceList.add(temp);
            return sourceList;
        }
        return filterList;

    }
    /**
     * Receives the tapped bean; the receiver reads its action code to decide what to do.
     */
    public interface OnBottomMenuViewListener {
        void onClick(OrderInfoButtonListBean bean);
    }
}
