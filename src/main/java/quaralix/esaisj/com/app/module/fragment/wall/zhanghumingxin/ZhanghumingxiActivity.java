/*
 * Shows a paged list of payment records for one chosen month, fetched over HTTP with a bearer
 * token. loadData starts with the current month. The month picker stores a new mDate and resets to
 * page 1. Pull-to-refresh also resets to page 1, and load-more increments the page. Every route
 * ends in paymentPageList, which sends a first-day-to-last-day range with page and a page size of
 * 20. setAdapter then switches the state view between empty and content, replaces the list on page
 * 1 or appends to it otherwise, and turns off load-more once the list holds totalElements items.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ZhanghumingxiAdapter;
import quaralix.esaisj.com.app.bean.PaymentPageListData;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ZhanghumingxiActivity extends BaseActivity<ZhanghumingxiPresenter> implements ZhanghumingxiView {
    /**
     * Set in initView and passed to TosUtil.tosInit there.
     */
    private Context context;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;

    /**
     * Month picker built once in initView and shown each time the row with id lin_zhifubaozhifu is
     * clicked.
     */
    private TimePickerView pvTime;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * One-based page number sent with each request. It is reset to 1 by the picker and by refresh,
     * and incremented by load-more. When it is 1, setAdapter clears the old rows before adding new
     * ones.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PaymentPageListData.PayloadBean.ElementListBean> beanList = new ArrayList<>();
    private ZhanghumingxiAdapter zhanghumingxiAdapter;
    /**
     * Month being queried; only its year and month are used. It stays null until loadData or the
     * picker sets it, and paymentPageList does nothing while it is null.
     */
    private Date mDate;

    @Override
    protected ZhanghumingxiPresenter initPresenter() {
        return new ZhanghumingxiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(ZhanghumingxiActivity.this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //正确设置方式 原因：注意月份是从0-11
        startDate.set(1990, 0, 1);
        endDate.set(2100, 11, 31);
        // Only the year and month columns are enabled. On confirm, the label is updated and
        // loading is shown. mDate is stored and the page is reset to 1 before fetching, so the
        // chosen month's rows replace the previous month's instead of being appended.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvShijian.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM")));
                MultiStateUtils.toLoading(msv);
                mDate = date;
                page = 1;
                paymentPageList();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "")
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.ciyaoneirong))
                .build();
        // The adapter reads beanList directly, which is why setAdapter mutates that list and never
        // reassigns it.
        zhanghumingxiAdapter = new ZhanghumingxiAdapter(beanList, ZhanghumingxiActivity.this);
        rv.setAdapter(zhanghumingxiAdapter);
        // Starts the label at the current month to match the mDate that loadData sets.
        tvShijian.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // The first request covers the current month at page 1.
        mDate = TimeUtils.getNowDate();
        paymentPageList();
    }

    /**
     * 查询交易列表
     */
    private void paymentPageList() {
        if (mDate == null) {
            return;
        }
        // The range always starts at day 01 at midnight. For any date in April this gives
        // "yyyy-04-01 00:00", and getCurrentMonthLastDay supplies "yyyy-04-30 24:00" as the end.
        String fromDate = TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy-MM")) + "-01 00:00" ;
        String endDate = getCurrentMonthLastDay(mDate);
        // Each request sends the stored token as a Bearer header, the current page, a fixed page
        // size of 20 and the month range as query parameters.
        EasyHttp.get("paycenter/fundAccountLog/paymentPageList?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("page", page + "")
                .params("pageSize", "20")
                .params("startCreateDate", fromDate)
                .params("endCreateDate", endDate)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String t) {
                        // Callbacks can arrive after the screen is gone, so UI work is skipped
                        // unless the presenter reports it is attached.
                        if (!presenter.isAttach()) return;
                        PaymentPageListData paymentPageList = GsonUtils.fromJson(t, PaymentPageListData.class);
                        // On an unparsable body or a missing payload, nothing changes, so the
                        // state view keeps whatever state it had, such as loading.
                        if (paymentPageList == null || paymentPageList.getPayload() == null) {
                            return;
                        }
                        setAdapter(paymentPageList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!presenter.isAttach()) return;
                        // Every error first shows the error state. A 401 message additionally
                        // opens the login screen, and a domain-resolution message shows a network
                        // toast. Any other error gets only the error state.
                        MultiStateUtils.toError(msv);
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (!presenter.isAttach()) return;
                        // Ends the refresh or load-more indicator after success and after error
                        // alike.
                        if (mSmartRefreshUtils != null) {
                            mSmartRefreshUtils.success();
                        }
                    }
                });
    }

    /**
     * The empty/content choice uses the server's totalElements, not the size of this page, so an
     * empty later page still shows content.
     */
    private void setAdapter(PaymentPageListData paymentPageList) {
        if(paymentPageList.getPayload().getTotalElements() == 0){
            MultiStateUtils.toEmpty(msv);
        }else {
            MultiStateUtils.toContent(msv);
        }
        if (paymentPageList.getPayload().getElementList() != null && paymentPageList.getPayload().getElementList().size() > 0) {
            // Page 1 replaces the list; later pages append. A page with no elements leaves the
            // list untouched.
            if (page == 1){
                beanList.clear();
            }
            beanList.addAll(paymentPageList.getPayload().getElementList());
            zhanghumingxiAdapter.notifyDataSetChanged();
        }
        // Example with totalElements 45: page 1 holds 20 rows, page 2 holds 40, and page 3 reaches
        // 45. Since 45 >= 45, load-more is switched off.
        if (beanList.size() >= paymentPageList.getPayload().getTotalElements()) {
            mSmartRefreshUtils.loadNot();
        }
    }

    @Override
    protected void initListen() {
        // Retry from the empty or error view re-requests the current page and month without
        // resetting page.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            paymentPageList();
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Refresh reloads page 1 of the same month, and setAdapter then clears the old rows.
            page = 1;
            paymentPageList();
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // Load-more moves to the next page, and the results are appended.
            page++;
            paymentPageList();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghumingxi;
    }

    @OnClick({R.id.lin_zhifubaozhifu})
    public void onViewClicked(View view) {
        // Only one id is handled; a click on it opens the month picker.
        switch (view.getId()) {
            case R.id.lin_zhifubaozhifu:
                pvTime.show();
                break;
        }
    }

    /**
     * Returns "yyyy-MM-<last day> 24:00" for the month of targetDate, or an empty string for null.
     * getActualMaximum gives the month's length, e.g. 31 for January, and 28 or 29 for February
     * depending on the year. The day is never below 28, so it always has two digits.
     */
    private String getCurrentMonthLastDay(Date targetDate) {
        if (targetDate == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(targetDate);
        //将日期设置为当月第1天
        calendar.set(Calendar.DATE, 1);
        //回滚到当月最后一天
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        String yearAndMonth = TimeUtils.date2String(targetDate, new SimpleDateFormat("yyyy-MM"));
        yearAndMonth += "-"+ maxDate +" 24:00";
        return yearAndMonth;
    }
}
