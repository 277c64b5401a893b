/*
 * Bottom action bar for the order-detail screen. It takes the server's button beans, drops any
 * whose action is not in the ACTIONS whitelist, and shows the first defaultShowCount of them as
 * inline TextViews. The rest go into a "more" popup list anchored on tvMenuMore. Clicks from
 * either an inline button or a popup row end in listener.onClick with the matching bean. Inline
 * buttons and popup rows are both built in reverse index order, and onItemClick maps a popup
 * position back to its bean. setDefaultShowCount does not rebuild anything, so it must be called
 * before setBeanList to affect the layout.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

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

public class DingdanxiangqingBottomMenuView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String ACTION_HANDLE_EXCEPTION = "Handle_Exception";
    public static final String ACTION_ORDER_RESUBMIT = "Order_Resubmit";
    public static final String ACTION_ORDER_AGAIN = "Order_Again";
    public static final String ACTION_FINISH_QRCODE = "Finish_Qrcode";
    public static final String ACTION_CONFIRM_CHECK = "Confirm_Check";
    public static final String ACTION_APPRAISE_WORKER = "Appraise_Worker";
    public static final String ACTION_CHECK_HIGH_OPINION = "Check_High_Opinion";
    public static final String ACTION_CANCEL_REFUND = "Cancel_Refund";
    public static final String ACTION_REPAIR = "Repair";//报修
    public static final String ACTION_CLAIM_DETAIL = "Claim_Detail";//查看理赔详情
    public static final String ACTION_REVOKE_CHANGE_WORKER = "Revoke_Change_Worker";//撤销更换服务人
    public static final String ACTION_INCREASE_FEE = "Increase_Fee";//加价
    public static final String ACTION_APPLY_REFUND_BEFORE_WORK = "Apply_Refund_Before_Work";//申请退款before_work
    public static final String ACTION_APPLY_REFUND_AFTER_WORK = "Apply_Refund_After_Work";//申请退款after_work

    public static final String ACTION_RETEST_ORDER = "Retest_Order";//复测订单
    public static final String ACTION_REVOKER_RETEST = "Revoke_Retest";//撤销复测
    public static final String ACTION_RETEST_FEE = "Pay_Retest_Fee";//复测补缴单
    public static final String ACTION_APPLY_CLAIM = "Apply_Claim";//申请理赔


    public static final String ACTION_HIRE_WORKER = "Hire_Worker";//雇佣服务人
    public static final String ACTION_CHANGE_WORKER = "Change_Worker";//更换服务人
    public static final String ACTION_URGE_WORKER = "Urge_Worker";//催促服务人
    public static final String ACTION_URGE_WORKER_BUILD = "Urge_Worker_Build";//催促服务人施工

    public static final String ACTION_AGREE_FILLING = "Agree_Filling";
    public static final String ACTION_REFUSE_FILLING = "Refuse_Filling";

    public static final String ACTION_REFUND = "Refund";//退款
    public static final String ACTION_ORDER_PAY = "Order_Pay";//付款

    public static final String ACTION_ORDER_CANCEL = "Order_Cancel";//撤销订单

    public static final String ACTION_URGENT = "Urgent";//加急
    public static final String ACTION_CHANGE_WORKER_BEFORE_PAY = "Change_Worker_BeforePay";//更换服务人_BeforePay
    public static final String ACTION_CHANGE_WORKER_AFTER_PAY = "Change_Worker_AfterPay";//更换服务人_AfterPay

    public static final String ACTION_VIEW_POST_SALE = "View_Post_Sale";//查看售后

    /**
     * Whitelist used by filterUsableAction. A bean whose action string is not listed here is never
     * shown. Matching is exact and case-sensitive through List.contains.
     */
    public static final List<String> ACTIONS = Arrays.asList(ACTION_ORDER_PAY, ACTION_ORDER_CANCEL, ACTION_ORDER_AGAIN, ACTION_URGENT,
            ACTION_REFUND, ACTION_HIRE_WORKER, ACTION_CHANGE_WORKER, ACTION_CHANGE_WORKER_BEFORE_PAY, ACTION_CHANGE_WORKER_AFTER_PAY,
            ACTION_URGE_WORKER, ACTION_FINISH_QRCODE, ACTION_CONFIRM_CHECK, ACTION_APPRAISE_WORKER, ACTION_CHECK_HIGH_OPINION, ACTION_HANDLE_EXCEPTION,
            ACTION_ORDER_RESUBMIT, ACTION_URGE_WORKER_BUILD, ACTION_REFUSE_FILLING, ACTION_AGREE_FILLING, ACTION_CANCEL_REFUND,
            ACTION_APPLY_REFUND_BEFORE_WORK, ACTION_APPLY_REFUND_AFTER_WORK,
            ACTION_APPLY_CLAIM, ACTION_REPAIR, ACTION_VIEW_POST_SALE, ACTION_CLAIM_DETAIL,
            ACTION_REVOKE_CHANGE_WORKER, ACTION_RETEST_ORDER, ACTION_REVOKER_RETEST, ACTION_RETEST_FEE, ACTION_INCREASE_FEE);

    /**
     * Null or empty actions are rejected before the list lookup.
     */
    public static boolean containUsableAction(String action) {
        if (TextUtils.isEmpty(action)) return false;
        return ACTIONS.contains(action);
    }

    /**
     * Number of inline buttons. Beans from this index onward go to the popup.
     */
    private int defaultShowCount = 3;
    private LinearLayout lltContainer;
    private List<OptionMenu> optionMenuList;
    private List<OrderInfoButtonListBean> beanList;
    /**
     * Holds a subList view of beanList in the same order as beanList. The popup shows it reversed,
     * which onItemClick undoes.
     */
    private List<OrderInfoButtonListBean> moreButtonList;
    private TextView tvMenuMore;
    private BubbleLayoutAdapter bubbleLayoutAdapter;
    private NinePopupWindow bubblePopupWindow;
    private View root;
    private OnBottomMenuViewListener listener;


    public DingdanxiangqingBottomMenuView(Context context) {
        super(context);
        init(context);
    }

    public DingdanxiangqingBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DingdanxiangqingBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDefaultShowCount(int defaultShowCount) {
        this.defaultShowCount = defaultShowCount;
    }

    public void setListener(OnBottomMenuViewListener listener) {
        this.listener = listener;
    }

    /**
     * The list is filtered first and the buttons are rebuilt immediately, so each call replaces
     * the whole bar.
     */
    public void setBeanList(List<OrderInfoButtonListBean> beanList) {
        this.beanList = filterUsableAction(beanList);
        inflateButton();
    }

    private void init(Context context) {
        // Inflated without attaching and then added with width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT).
        root = LayoutInflater.from(context).inflate(R.layout.include_dingdanxiangqing_bottom_menu, this, false);
        tvMenuMore = root.findViewById(R.id.tv_menu_more);
        lltContainer = root.findViewById(R.id.llt_container);

        tvMenuMore.setOnClickListener(this);
        // Clears any children declared in the layout, so only buttons from inflateButton appear.
        lltContainer.removeAllViews();
        addView(root, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Creates a new popup and adapter on every tap, reading optionMenuList as last built by
     * inflateMoreButton.
     */
    private void showPopup(View view) {
        bubblePopupWindow = new NinePopupWindow(getContext());

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_list, null, false);
        ListView listView = rootView.findViewById(R.id.lv_menu);
        bubbleLayoutAdapter = new BubbleLayoutAdapter(optionMenuList, getContext(), true);
        listView.setAdapter(bubbleLayoutAdapter);
        listView.setOnItemClickListener(this);

        bubblePopupWindow.setBubbleView(rootView);
        bubblePopupWindow.setBubbleDown();
        // measure item heights to offset the popup above the anchor
        int totalHeight = 0;
        int height = 0;
        // Each row is measured with spec 0, which is MeasureSpec.UNSPECIFIED, so it takes its
        // natural height. height keeps the last row's height plus the divider, and that value
        // feeds the offset below.
        for (int i = 0, len = bubbleLayoutAdapter.getCount(); i < len; i++) {
            View listItem = bubbleLayoutAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height = listItem.getMeasuredHeight() + listView.getDividerHeight();
            totalHeight += height;

        }
        listView.setBackground(getResources().getDrawable(R.drawable.tcf));
        Log.d("test", "listView hight--->" + totalHeight + "  list_child_item_height--->" + height);
        // The y offset is -(height × count + 240). For example, rows of 100 px with 3 entries give
        // -540, which lifts the popup above the anchor. The x offset shifts it 100 px toward the
        // start.
        bubblePopupWindow.showAsDropDown(view, -100, -( height*bubbleLayoutAdapter.getCount()+240), Gravity.START);    }


    private void inflateButton() {
        // A null list or a missing container leaves the bar unchanged.
        if (beanList == null || lltContainer == null) return;

        lltContainer.removeAllViews();
        // Walks indices from min(defaultShowCount, size) - 1 down to 0. With 5 beans and a count
        // of 3, beans 2, 1 and 0 are added in that order, so bean 0 becomes the last child.
        for (int i = Math.min(defaultShowCount, beanList.size()) - 1; i >= 0; i--) {
            OrderInfoButtonListBean bean = beanList.get(i);

            TextView tvItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.include_dingdanxiangqing_bottom_menu_item, lltContainer, false);
            tvItem.setText(bean.getTitle());
            // The bean tag is what onClick uses to tell an action button from the "more" view.
            tvItem.setTag(bean);
            tvItem.setOnClickListener(this);
            // A null enable flag counts as enabled. Only an explicit false gets the greyed style.
            if (bean.getEnableClick() != null && !bean.getEnableClick()) {
                tvItem.setTextColor(getResources().getColor(R.color.zhushi));
                tvItem.setBackground(getResources().getDrawable(R.drawable.shape_empty_corners1_stroke2));

            }
            // This title check runs after the disabled styling, so a disabled button with one of
            // these titles gets the highlighted colors but is still disabled by setEnabled below.
            if (bean.getTitle().equals("立即付款") || bean.getTitle().equals("查看报价")) {
                tvItem.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvItem.setBackground(getResources().getDrawable(R.drawable.shape_orange_cor_5));

            }
            tvItem.setEnabled(bean.getEnableClick() != null ? bean.getEnableClick() : true);
            lltContainer.addView(tvItem);
        }

        // Overflow goes to the popup. For example, 5 beans with a count of 3 send subList(3, 5),
        // that is beans 3 and 4. Otherwise the "more" view is hidden.
        if (beanList.size() > defaultShowCount) {
            inflateMoreButton(beanList.subList(defaultShowCount, beanList.size()));
        } else {
            tvMenuMore.setVisibility(View.GONE);
        }
    }

    private void inflateMoreButton(List<OrderInfoButtonListBean> moreList) {
        this.moreButtonList = moreList;
        if (optionMenuList == null) {
            optionMenuList = new ArrayList<>();
        }
        optionMenuList.clear();
        // Menu entries are added in reverse. For moreList [b3, b4] the popup shows b4 then b3.
        for (int i = moreList.size() - 1; i >= 0; i--) {
            OrderInfoButtonListBean bean = moreList.get(i);
            optionMenuList.add(new OptionMenu(bean.getTitle()));
        }
        tvMenuMore.setVisibility(VISIBLE);
    }

    /**
     * With no listener set, clicks are dropped.
     */
    private void parseAction(OrderInfoButtonListBean bean) {
        if (listener != null) listener.onClick(bean);
    }

    @Override
    public void onClick(View v) {
        // The "more" view is checked first because it carries no bean tag.
        if (v.getId() == R.id.tv_menu_more) {
            showPopup(v);
            return;
        }

        if (v.getTag() instanceof OrderInfoButtonListBean) {
            OrderInfoButtonListBean bean = (OrderInfoButtonListBean) v.getTag();
            if (bean != null) {
                parseAction(bean);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reverses the popup order: position p maps to index size - 1 - p. With [b3, b4], position
        // 0 gives index 1, which is b4. The popup is dismissed after the listener runs.
        parseAction(moreButtonList.get(moreButtonList.size() - 1 - position));
        if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
            bubblePopupWindow.dismiss();
        }
    }


    public interface OnBottomMenuViewListener {
        void onClick(OrderInfoButtonListBean bean);
    }

    /**
     * 过滤掉动作不可用的按钮
     *
     * @param origin 原始列表
     * @return 可用列表
     */
    public static List<OrderInfoButtonListBean> filterUsableAction(List<OrderInfoButtonListBean> origin) {
        // A null or empty input is returned as the same reference. Otherwise a new list keeps the
        // original order and holds only beans with whitelisted actions.
        if (origin == null || origin.isEmpty()) return origin;

        List<OrderInfoButtonListBean> result = new ArrayList<>();
        for (OrderInfoButtonListBean next : origin) {
            if (containUsableAction(next.getAction())) {
                result.add(next);
            }
        }
        return result;
    }
}
