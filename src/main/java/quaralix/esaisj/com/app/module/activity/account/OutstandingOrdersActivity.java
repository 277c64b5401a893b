/*
 * Shows the order ids that block account cancellation. initView puts an adapter over beanList,
 * then initData observes liveDataCheck and only afterwards calls getCheckCancelAccount. When the
 * reply has in-progress ids, the header count and the list are refreshed in place. Tapping an
 * item's copy view copies that id, and the contact button opens ServiceCenterActivity.
 */
package quaralix.esaisj.com.app.module.activity.account;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.OutstandingOrdersAdapter;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.bean.CheckCancelAccountBean;
import quaralix.esaisj.com.app.databinding.ActivityOutstandingOrdersBinding;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.viewmodel.CancelAccountViewModel;

/**
 * @Description 注销账号时未完结的订单列表
 */
public class OutstandingOrdersActivity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityOutstandingOrdersBinding> {

    private OutstandingOrdersAdapter adapter;
    /**
     * The adapter holds this same list instance, so updates must clear and refill it, then notify
     * the adapter. Assigning a new list would leave the adapter showing the old one.
     */
    private List<String> beanList;

    public class ClickEvent {

        public void contactCustomerService() {
            ActivityUtils.startActivity(ServiceCenterActivity.class);
        }
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outstanding_orders;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        beanList = new ArrayList<>();
        adapter = new OutstandingOrdersAdapter(beanList);
        // Only taps on tv_copy react, and position indexes beanList directly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_copy) {
                Allutils.SystemCopy(OutstandingOrdersActivity.this, beanList.get(position));
                ToastUtils.show("复制成功");
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        initData();
    }

    private void initData() {
        mViewModel.liveDataCheck.observe(this, new Observer<BaseLiveDataWrapper<CheckCancelAccountBean>>() {
            @Override
            public void onChanged(BaseLiveDataWrapper<CheckCancelAccountBean> checkCancelAccountBeanBaseLiveDataWrapper) {
                // A null wrapper, null data or an unsuccessful reply leaves the screen unchanged.
                if (checkCancelAccountBeanBaseLiveDataWrapper != null && checkCancelAccountBeanBaseLiveDataWrapper.data != null && checkCancelAccountBeanBaseLiveDataWrapper.data.isSuccess()) {
                    CheckCancelAccountBean.PayloadBean payloadBean = checkCancelAccountBeanBaseLiveDataWrapper.data.getPayload();
                    // A null or empty id list also leaves both the header and the list as laid
                    // out.
                    if (payloadBean != null && payloadBean.getInProgressOrderIds() != null && payloadBean.getInProgressOrderIds().size() > 0) {
                        // For 3 ids this reads "您的账号有 3 笔订单未完结…". The color and bold settings
                        // apply to the count segment appended just before them.
                        SpanUtils.with(binding.tvTopCue)
                                .append("您的账号有 ")
                                .append(payloadBean.getInProgressOrderIds().size() + "")
                                .setForegroundColor(ContextCompat.getColor(OutstandingOrdersActivity.this, R.color.orangeDeep))
                                .setBold().append(" 笔订单未完结，请等所有订单完结后，再申请注销账号呦")
                                .create();

                        // Clearing first keeps ids from repeating if the observer fires again.
                        beanList.clear();
                        if (checkCancelAccountBeanBaseLiveDataWrapper.data.getPayload() != null && payloadBean.getInProgressOrderIds().size() > 0) {
                            beanList.addAll(payloadBean.getInProgressOrderIds());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The request goes out only after the observer is attached, so the reply is not missed.
        mViewModel.getCheckCancelAccount();
    }
}
