/*
 * Shows the quotes that workers have made for one order, whose ID comes from the "Id" intent
 * extra, and lets the user sort them, call a worker, hire or pay, and block or favorite a worker.
 * Each sort change, resume, retry and pull refresh calls presenter.GetLockQuotedInfo with the
 * order ID and the current sortBy, and the presenter answers through getLockQuotedInfo, which
 * rebuilds or extends workerBeanList and the adapter. Block and favorite actions go out through
 * the presenter and come back in updateWorkerRelationshipStatus, which rewrites the matching
 * item's status. Third-party payments set submitPay in submitPayCallback; the next onResume asks
 * the server whether the order is paid and opens the success or failure screen, while wallet and
 * Alipay results arrive through onWalletPay and onPayResult.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia;

import android.content.Intent;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.itxca.spannablex.Span;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.MenuListAdapter;
import quaralix.esaisj.com.app.adapter.ShifubaojiaAdapter;
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.bean.WorkerRelationshipStatusData;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu.GuyongshifuActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.HireSuccessCloseActRouter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.ActivityRequestUtils;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BlackListDialog;
import quaralix.esaisj.com.app.widget.CueDialog;
import quaralix.esaisj.com.app.widget.CueOfOneBtnDialog;

public class ShifubaojiaActivity extends BaseActivity<ShifubaojiaPresenter> implements ShifubaojiaView, HireSuccessCloseActRouter, View.OnClickListener, ThirdPayContract.View, PayResultRouter {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.v_extra)
    View v_extra;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    /**
     * Created anew on every first-page response and bound to workerBeanList itself, so edits made
     * to that list show up after notifyDataSetChanged.
     */
    private ShifubaojiaAdapter shifuchaxunAdapter;

    /**
     * These four values pick both the title and the confirm action in showCueDialog.
     */
    private final int TYPE_CUE_cancelBlockWorker = 1;
    private final int TYPE_CUE_blockWorker = 2;
    private final int TYPE_CUE_cancelFavoriteWorker = 3;
    private final int TYPE_CUE_favoriteWorker = 4;
    /**
     * Order ID read from the "Id" intent extra and sent with every quote request.
     */
    private String id;
    /**
     * Comma-joined worker IDs from the loaded quotes; for example, items "a" and "b" give "a,b",
     * and a later page with "c" makes it "a,b,c".
     */
    private String workerIds;
    /**
     * Last quote response; the adapter and the hire screen read the SKU number and order status
     * from it.
     */
    private GetLockQuotedInfo mGetLockQuotedInfo;
    private List<GetLockQuotedInfo.ItemsBean> workerBeanList = new ArrayList<>();

    /**
     * Set when the list or the network failed to the empty state, so the next pull refresh shows
     * the loading view first.
     */
    private boolean isEmpty;
    private SmartRefreshUtils mSmartRefreshUtils;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    BlackListDialog blackListDialog;

    @BindView(R.id.aiv_sort_arrow)
    AppCompatImageView aiv_sort_arrow;

    @BindView(R.id.aiv_price)
    AppCompatImageView aiv_price;

    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    @BindView(R.id.tv_sort)
    TextView tv_sort;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.ll_reset_price)
    LinearLayout ll_reset_price;


    int priceState = 0;//0未按价格排序，1、2为两种价格排序

    /**
     * Adapter for the sort menu; its rows are the entries of sortNameList.
     */
    MenuListAdapter menuListAdapter;

    @BindView(R.id.tv_reset_price)
    TextView tv_reset_price;

    /**
     * Index of the menu row in effect, which picks a gray arrow for 0 and an orange arrow
     * otherwise; the price toggle puts it back to 0.
     */
    int menuIndex = 0;

    /**
     * Indexes 0 to 5 here are sent as sortBy when the matching menu row is tapped.
     */
    ArrayList<String> sortNameList = new ArrayList<String>(Arrays.asList("综合排序", "距离 近到远", "有留言", "技能分 从高到低", "服务次数 高到低", "综合评分 高到低"));

    int sortBy = 0;// 0-5 对应 sortNameList 的下标，6、7 为价格排序

    /**
     * Shows the pay dialog and reports back through submitPayCallback, onWalletPay and the pay
     * result router.
     */
    private ThirdPayPresenter thirdPayPresenter;

    /**
     * Set once a third-party payment is submitted; onResume reads it and clears it so the paid
     * check runs only once per submission.
     */
    public boolean submitPay = false;
    public double totalPrice = 0;

    @Override
    protected ShifubaojiaPresenter initPresenter() {
        // The pay presenter is built here, beside the screen presenter, so it exists before any
        // hire tap can open the pay dialog.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ShifubaojiaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifubaojia;
    }

    @Override
    protected void initView() {
        // Registers this screen as a receiver for HireSuccessCloseActRouter and PayResultRouter,
        // so finishAct and onPayResult can be reached from elsewhere.
        Router.instance().register(this);
        id = getIntent().getStringExtra("Id");
        // Only the second part, the link to set one's own price, gets the primary color;
        // tv_reset_price's click goes to onClick.
        SpanUtils.with(tv_reset_price)
                .append("师傅报价都不合适，")
                .append("自己定价下单 >")
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .create();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        TosUtil.tosInit(this);
        menuListAdapter = new MenuListAdapter(this);
        menuListAdapter.setDatas(sortNameList);
        listview.setAdapter(menuListAdapter);
        // A menu pick replaces any price sort: sortBy takes the row index (tapping "有留言", row 2,
        // sends sortBy 2), the price label and arrow go back to gray, and the list reloads from
        // the first page.
        listview.setOnItemClickListener((parent, view, position, rowId) -> {
            sortBy = position;
            ll_filter.setVisibility(View.GONE);
            menuListAdapter.setSelectedPosition(position);
            tv_sort.setText(sortNameList.get(position));
            // Row 0 is the default order, so its label and arrow stay gray; every other row is
            // shown in the primary color.
            if (position == 0) {
                tv_sort.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_down_gray);
            } else {
                tv_sort.setTextColor(getResources().getColor(R.color.colorPrimary));
                aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
            }
            menuIndex = position;
            menuListAdapter.notifyDataSetChanged();

            priceState = 0;
            tv_price.setTextColor(getResources().getColor(R.color.ciyaoneirong));
            aiv_price.setBackgroundResource(R.mipmap.filter_up_down_gray);
            presenter.GetLockQuotedInfo(id, true, sortBy);
        });


        // 点击价格筛选事件
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The price sort cycles 0 → 1 (sortBy 6) → 2 (sortBy 7) → 1 (sortBy 6), so after
                // the first tap it only flips between the two price orders.
                if (priceState == 0 || priceState == 2) {
                    tv_price.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aiv_price.setBackgroundResource(R.mipmap.filter_down_orange);
                    priceState = 1;
                    sortBy = 6;
                } else if (priceState == 1) {
                    tv_price.setTextColor(getResources().getColor(R.color.colorPrimary));
                    aiv_price.setBackgroundResource(R.mipmap.filter_up_orange);
                    priceState = 2;
                    sortBy = 7;
                }
                // Price sorting replaces the menu sort: the label shows row 0 again, and a
                // selected position of -1 leaves no menu row highlighted.
                menuIndex = 0;
                tv_sort.setText(sortNameList.get(menuIndex));
                menuListAdapter.setSelectedPosition(-1);
                menuListAdapter.notifyDataSetChanged();

                ll_filter.setVisibility(View.GONE);
                tv_sort.setTextColor(getResources().getColor(R.color.ciyaoneirong));
                aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_down_gray);
                // Reloads from the first page with sortBy 6 or 7.
                presenter.GetLockQuotedInfo(id, true, sortBy);
            }
        });

        // Returning true consumes touches that land on the panel itself, so they do not fall
        // through to the list beneath it.
        ll_filter.setOnTouchListener((v, event) -> true);
        ll_sort.setOnClickListener(this);
        v_extra.setOnClickListener(this);
        // activateClick lets the "查看示例>" part of the tip receive taps; a tap opens TipExampleAct.
        Span.activateClick(tv_tip).setText(Span.create()
                .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。线下交易产生的售后平台不予保障，造成的损失需要自行承担。")
                .absoluteSize(13)
                .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                .text("查看示例>")
                .absoluteSize(13)
                .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                .clickable(null, null, null, null, null, (v, text) -> {
                    ActivityUtils.startActivity(TipExampleAct.class);
                })
                .spannable());
        tv_reset_price.setOnClickListener(this);
    }

    /**
     * Left empty: the first load comes from onResume, which runs after initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the quotes on every resume, so the list is current again after returning from
        // the hire, pay or pricing screens.
        presenter.GetLockQuotedInfo(id, true, sortBy);
        // Only after a third-party payment was submitted: the server is asked whether the order is
        // paid, because that payment finishes outside this screen.
        if (submitPay) {
            submitPay = false;
            Map<String, String> map = new HashMap<>();
            map.put("ids", getIntent().getStringExtra("Id"));
            showLoadingDialog();
            // The "ids" key carries this order's ID; the request runs on the IO scheduler and its
            // result is delivered on the main thread.
            RetrofitUtils.create(IGoodsApiService.class).checkOrderPaidByOrderIds(
                    map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean bean) {
                            // A true payload means the order is paid: the pay dialog closes,
                            // screens listening for HireSuccessCloseActRouter are told to finish
                            // (this one registers as one in initView), and the success screen
                            // opens with totalPrice as the paid amount, e.g. 120.5 becomes
                            // "120.5".
                            if (bean.payload) {
                                if(thirdPayPresenter != null) {
                                    thirdPayPresenter.closePayDialog();
                                }
                                Router.instance().getReceiver(HireSuccessCloseActRouter.class).finishAct();
                                Intent intent = new Intent(ShifubaojiaActivity.this, DingdanzhifuchenggongActivity.class);
                                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                                intent.putExtra("已付金额", String.valueOf(totalPrice));
                                intent.putExtra("allQuote", "1");
                                startActivity(intent);
                                presenter.GetLockQuotedInfo(
                                        id, true, sortBy);
                            } else {
                                // An unpaid order opens the payment failure screen.
                                startActivity(new Intent(ShifubaojiaActivity.this, ZhifushibaiActivity.class));
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
                            // Both failure and completion close the loading dialog that was opened
                            // before the request.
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
        // Tapping the empty or error view shows loading and reloads the first page.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.GetLockQuotedInfo(id, true, sortBy);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Leaves the empty view for the loading view before refreshing, so the user sees
            // progress.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.GetLockQuotedInfo(id, true, sortBy);
        });
        // Load more sends false in place of true, with the same order ID and sortBy.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.GetLockQuotedInfo(id, false, sortBy));
    }

    /**
     * Receives one page of quotes; skipCount 1 is handled as a first page that replaces the list
     * and builds a new adapter, and any other value appends to the existing list.
     */
    @Override
    public void getLockQuotedInfo(GetLockQuotedInfo getLockQuotedInfo, int skipCount) {
        // Saved before the null check, so a null response also replaces the earlier one.
        mGetLockQuotedInfo = getLockQuotedInfo;
        if (getLockQuotedInfo == null) {
            return;
        }
        // The server decides whether the "set your own price" bar is shown.
        if (getLockQuotedInfo.getSkipToReward()) {
            ll_reset_price.setVisibility(View.VISIBLE);
        } else {
            ll_reset_price.setVisibility(View.GONE);
        }
        if (getLockQuotedInfo.getItems() != null && getLockQuotedInfo.getItems().size() > 0) {
            for (int i = 0; i < getLockQuotedInfo.getItems().size(); i++) {
                if (StringUtils.isTrimEmpty(workerIds)) {
                    workerIds = getLockQuotedInfo.getItems().get(i).getLocksmithInfoID();
                } else {
                    workerIds = workerIds + "," + getLockQuotedInfo.getItems().get(i).getLocksmithInfoID();
                }
            }
        }
        // First page: a total of 0 switches to the empty view, otherwise to the content view, and
        // the list is refilled from scratch.
        if (skipCount == 1) {
            if (getLockQuotedInfo.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            workerBeanList.clear();
            if (getLockQuotedInfo.getItems() != null && getLockQuotedInfo.getItems().size() > 0) {
                workerBeanList.addAll(getLockQuotedInfo.getItems());
            }

            // The adapter gets the order ID, SKU number and order status of this response; the
            // click handler below indexes workerBeanList by adapter position, so both must stay in
            // step.
            shifuchaxunAdapter = new ShifubaojiaAdapter(workerBeanList, getIntent().getStringExtra("Id"), mGetLockQuotedInfo.getSkuNumber(), mGetLockQuotedInfo.getOrderStatus());
            shifuchaxunAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    // Calls only when the worker has a phone number.
                    case R.id.iv_phone_call:
                        //打电话
                        if (TextUtil.textNotEmpty(workerBeanList.get(position).getLocksmithPhone())) {
                            AllUtils.callPhone(ShifubaojiaActivity.this, workerBeanList.get(position).getLocksmithPhone());
                        }
                        break;
                    case R.id.tv_guyongshifu:
                        //雇佣师傅
                        Integer orderState = workerBeanList.get(position).orderState;
                        // orderState is an Integer and is null-checked before comparing so it is
                        // never unboxed as null; state 100 with quoted state 1 opens the pay
                        // dialog for this order directly instead of the hire screen.
                        if (orderState != null && orderState == 100 && workerBeanList.get(position).getQuotedState() == 1) {
                            thirdPayPresenter.showNativePayDialog("0",
                                    getIntent().getStringExtra("Id"), getIntent().getStringExtra("Id"), "", true, true, true, true);
                        } else {
                            // Otherwise the hire screen gets the order ID, the quote ID, the SKU
                            // number formatted by doubleToString2, the payment amount formatted by
                            // doubleToString, and the whole item as "data".
                            Intent intent = new Intent(getContext(), GuyongshifuActivity.class);
                            intent.putExtra("Id", getIntent().getStringExtra("Id"));
                            intent.putExtra("quotedId", workerBeanList.get(position).getQuotedId());
                            intent.putExtra("套数", ArithUtil.doubleToString2(mGetLockQuotedInfo.getSkuNumber()));
                            intent.putExtra("金额", ArithUtil.doubleToString(workerBeanList.get(position).getPaymentAmount()));
                            intent.putExtra("data", workerBeanList.get(position));
                            getContext().startActivity(intent);
                        }
                        break;
                    // A worker whose status is "block" gets a confirmation to leave the blacklist;
                    // any other worker gets the block dialog, but only when a name is present,
                    // since the dialog title uses its first character.
                    case R.id.ll_block_worker:
                        //拉黑或取消拉黑
                        if (TextUtil.textNotEmpty(workerBeanList.get(position).getStatus()) && workerBeanList.get(position).getStatus().equals("block")) {
                            showCueDialog(TYPE_CUE_cancelBlockWorker, workerBeanList.get(position).getLocksmithInfoID(), workerBeanList.get(position).getLocksmithName());
                        } else {
                            String name;
                            if (TextUtil.textNotEmpty(workerBeanList.get(position).getLocksmithName())) {
                                // The first character of the name plus "师傅", so a name starting
                                // with X gives "X师傅".
                                name = workerBeanList.get(position).getLocksmithName().charAt(0) + "师傅";
                                showBlackListDialog(workerBeanList.get(position).getLocksmithInfoID(), name);
                            }
                        }
                        break;
                    // Removing a favorite asks for confirmation first; adding one is posted at
                    // once.
                    case R.id.ll_favorite_worker:
                        //收藏或取消收藏
                        if (TextUtil.textNotEmpty(workerBeanList.get(position).getStatus()) && workerBeanList.get(position).getStatus().equals("favorite")) {
                            showCueDialog(TYPE_CUE_cancelFavoriteWorker, workerBeanList.get(position).getLocksmithInfoID(), workerBeanList.get(position).getLocksmithName());
                        } else {
                            presenter.postFavoriteWorker(workerBeanList.get(position).getLocksmithInfoID());
                        }
                        break;
                }
            });
            rv.setAdapter(shifuchaxunAdapter);
        } else {
            // Later pages need the adapter made by an earlier first page; a total of 0 calls
            // loadNot instead of appending.
            if (getLockQuotedInfo.getTotal() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                if (getLockQuotedInfo.getItems() != null && getLockQuotedInfo.getItems().size() > 0) {
                    workerBeanList.addAll(getLockQuotedInfo.getItems());
                }
                shifuchaxunAdapter.notifyDataSetChanged();
            }
        }
        // Ends the refresh or load-more state whichever way the response went.
        mSmartRefreshUtils.success();
    }

    /**
     * Blocking is sent from here, with the typed note; the dialog stays open until
     * updateWorkerRelationshipStatus closes it.
     */
    private void showBlackListDialog(String id, String name) {
        blackListDialog = new BlackListDialog(ShifubaojiaActivity.this, name);
        blackListDialog.setOnButtonClickListener(input -> {
            // Counts the trimmed note: 51 characters show the limit toast and send nothing, 50
            // characters are sent.
            if (input.trim().length() > 50) {
                ToastUtils.show("备注说明不能超过50个字");
            } else {
                presenter.postBlockWorker(id, input);
            }
        });
        blackListDialog.show();
    }

    /**
     * Only these two exact messages are acted on; any other error string is ignored here.
     */
    @Override
    public void getError(String error) {
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            // A failed domain lookup shows the empty view and sets isEmpty, so a pull refresh
            // shows loading first.
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
    }

    /**
     * Merges the server's relationship states into the loaded items by matching legacyId against
     * the worker's info ID; entries with a blank status are skipped, and states other than
     * "favorite" and "block" change nothing.
     */
    @Override
    public void getWorkerRelationshipStatus(WorkerRelationshipStatusData
                                                    workerRelationshipStatusData) {
        List<WorkerRelationshipStatusData.PayloadBean> result = workerRelationshipStatusData.getPayload();
        if (result != null && result.size() > 0 && workerBeanList.size() > 0) {
            for (int i = 0; i < workerRelationshipStatusData.getPayload().size(); i++) {
                if (!StringUtils.isTrimEmpty(result.get(i).getStatus())) {
                    for (int j = 0; j < workerBeanList.size(); j++) {
                        if (result.get(i).getLegacyId().equals(workerBeanList.get(j).getLocksmithInfoID())) {
                            if (result.get(i).getStatus().equals("favorite")) {
                                workerBeanList.get(j).setBlock(false);
                                workerBeanList.get(j).setFavorite(true);
                            }
                            if (result.get(i).getStatus().equals("block")) {
                                workerBeanList.get(j).setBlock(true);
                                workerBeanList.get(j).setFavorite(false);
                            }
                        }
                    }
                }
            }
        }
        // Flags the adapter and redraws even when nothing matched; this needs the adapter built by
        // a first-page response.
        shifuchaxunAdapter.setRequestWorkerRelationshipStatusSucceeded(true);
        shifuchaxunAdapter.notifyDataSetChanged();
    }

    /**
     * msg names the action that succeeded; it decides both the new status of the matching worker
     * and the message shown to the user.
     */
    @Override
    public void updateWorkerRelationshipStatus(String legacyId, String msg) {
        // Closes the block dialog first, whichever action finished.
        if (blackListDialog != null && blackListDialog.isShowing()) {
            blackListDialog.dismiss();
        }
        for (int i = 0; i < workerBeanList.size(); i++) {
            if (workerBeanList.get(i).getLocksmithInfoID().equals(legacyId)) {
                // "已拉黑" sets "block", "收藏成功" sets "favorite", and both cancel actions set "none";
                // any other message leaves the status unchanged.
                switch (msg) {
                    case "已拉黑":
                        if (blackListDialog != null) {
                            blackListDialog.cancel();
                        }
                        workerBeanList.get(i).setStatus("block");
                        break;
                    case "收藏成功":
                        workerBeanList.get(i).setStatus("favorite");
                        break;
                    case "取消收藏":
                        workerBeanList.get(i).setStatus("none");
                        break;
                    case "取消拉黑":
                        workerBeanList.get(i).setStatus("none");
                        break;
                }
                shifuchaxunAdapter.notifyDataSetChanged();
            }
        }
        // A new favorite gets a one-button dialog; the two cancel actions get a black toast with
        // "已" put in front ("取消收藏" becomes "已取消收藏"); any other message is shown as it is.
        if (msg.equals("收藏成功")) {
            new CueOfOneBtnDialog(
                    ShifubaojiaActivity.this,
                    "收藏成功",
                    "下次下单会优先推送给收藏的师傅哦",
                    "确定"
            ).show();
        } else if (msg.equals("取消拉黑") || msg.equals("取消收藏")) {
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort("已" + msg);
        } else {
            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(Color.BLACK).setTextColor(Color.WHITE);
            com.blankj.utilcode.util.ToastUtils.showShort(msg);
        }
    }

    // 拉黑、收藏相关的确认弹窗
    private void showCueDialog(int type, String workerId, String workerName) {
        // Falls back to plain "师傅" when the name is blank, and otherwise uses the first character
        // of the name plus "师傅".
        String name = "师傅";
        if (!StringUtils.isTrimEmpty(workerName)) {
            name = workerName.charAt(0) + "师傅";
        }
        String title = "";
        switch (type) {
            case TYPE_CUE_cancelBlockWorker:
                title = "确定将" + name + "移出黑名单吗？";
                break;
            case TYPE_CUE_blockWorker:
                title = "确定拉黑" + name + "吗？拉黑之后将不再给这位师傅推送您的订单";
                break;
            case TYPE_CUE_cancelFavoriteWorker:
                title = "确定取消收藏" + name + "吗？";
                break;
            case TYPE_CUE_favoriteWorker:
                title = "确定收藏" + name + "吗？";
                break;
        }
        // The left button confirms and the right one cancels, so only leftClick sends anything.
        CueDialog dialog = new CueDialog(ShifubaojiaActivity.this, title, "确定", "取消");
        dialog.setClickListener(new CueDialog.OnDialogButtonClickListener() {
            @Override
            public void leftClick() {
                // The block type sends nothing here; blocking is posted from showBlackListDialog.
                switch (type) {
                    case TYPE_CUE_cancelBlockWorker:
                        presenter.cancelBlockWorker(workerId);
                        break;
                    case TYPE_CUE_blockWorker:
                        break;
                    case TYPE_CUE_cancelFavoriteWorker:
                        presenter.cancelFavoriteWorker(workerId);
                        break;
                    case TYPE_CUE_favoriteWorker:
                        presenter.postFavoriteWorker(workerId);
                        break;
                }
            }

            @Override
            public void rightClick() {

            }
        });
        dialog.show();
    }

    /**
     * Called through HireSuccessCloseActRouter once a hire is paid, so this screen closes with the
     * others.
     */
    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // 点击综合排序
                ll_filter.setVisibility(View.VISIBLE);
                // Opening the sort panel turns the arrow up, orange when a non-default sort is
                // chosen.
                if (menuIndex == 0) {
                    aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_up_gray);
                } else {
                    aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_up_orange);
                }
                break;
            case R.id.tv_reset_price:
                // Goes to the page for adding goods to this order with the user's own price.
                ActivityRequestUtils.gotoOrderCenterAddGoods(this, id, "1", "2");
                break;
            // A tap outside the menu closes the sort panel without changing the sort.
            case R.id.v_extra:
                if (menuIndex == 0) {
                    aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_up_gray);
                } else {
                    aiv_sort_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
                }
                ll_filter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called when a third-party payment is submitted; it only records the amount and sets the flag
     * for the paid check in onResume.
     */
    @Override
    public void submitPayCallback(Double totalPrice) {
        submitPay = true;
        this.totalPrice = totalPrice;
    }

    /**
     * A successful wallet payment opens the success screen and reloads the quotes; a failure shows
     * the server's message.
     */
    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", totalPrice.toString());
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("allQuote", "1");
            startActivity(intent);
            presenter.GetLockQuotedInfo(
                    id, true, sortBy);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that isAliPay does not accept are dropped here.
        if (!bean.isAliPay(this)) {
            return;
        }
        // Code 0 is success and closes the pay dialog and the hire screens the same way the paid
        // check in onResume does, using the price from the result as the paid amount.
        if (0 == bean.getCode()) {
            if(thirdPayPresenter != null) {
                thirdPayPresenter.closePayDialog();
            }
            Router.instance().getReceiver(HireSuccessCloseActRouter.class).finishAct();
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", bean.getPrice().toString());
            intent.putExtra("allQuote", "1");
            startActivity(intent);
            presenter.GetLockQuotedInfo(
                    id, true, sortBy);
        } else if (-1 == bean.getCode()) {
            // Code -1 opens the failure screen; any other code is handled as a cancelled payment.
            startActivity(new Intent(this, ZhifushibaiActivity.class));
        } else {
            ToastUtils.show("您已取消支付");
        }
    }
}
