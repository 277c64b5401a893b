/*
 * Lets the user review a coupon list handed in through an intent extra and confirm a selection.
 * ids holds the IDs of entries whose checkStatus is 0. It is filled at load by initData and
 * rebuilt by the Youhuijuan callback youhuijuan. When that rebuild finds IDs, the presenter checks
 * them against the "Id" and "quotedId" extras, and the reply replaces the list. Otherwise every
 * entry is reset to status 1. The confirm button sends the adapter's current list to the
 * YouhuijuanJiner receiver, choosing one of two flag strings by whether ids is empty, then closes.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.baojiayouhuijuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.kennyc.view.MultiStateView;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.BaojiadaijinjuanAdapter;
import quaralix.esaisj.com.app.bean.AvailableCoupons;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;
import quaralix.esaisj.com.app.router.Youhuijuan;
import quaralix.esaisj.com.app.router.YouhuijuanJiner;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class BaojiadaijinjuanActivity extends BaseActivity<BaojiadaijinjuanPresenter> implements BaojiadaijinjuanView, Youhuijuan {

    private BaojiadaijinjuanAdapter baojiadaijinjuanAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * IDs of entries with checkStatus 0; read by onViewClicked to pick the flag string.
     */
    private List<String> ids;
    private Context context;
    @BindView(R.id.msv)
    MultiStateView msv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanzedaijinjuan;
    }

    @Override
    protected BaojiadaijinjuanPresenter initPresenter() {
        return new BaojiadaijinjuanPresenter(this);
    }

    @Override
    protected void initView() {
        ids = new ArrayList<>();
        context=this;
        BarUtils.setStatusBarLightMode(this, true);

        rv.setLayoutManager(new LinearLayoutManager(this));
        baojiadaijinjuanAdapter = new BaojiadaijinjuanAdapter(null);
        rv.setAdapter(baojiadaijinjuanAdapter);
    }

    @Override
    protected void loadData() {
        // The extra is cast unchecked to the coupon list. initData must run after setNewData so
        // ids reflects the list just loaded.
        baojiadaijinjuanAdapter.setNewData((List<OptimalCombinCoupons.DataBean>) getIntent().getSerializableExtra("选择好的优惠券"));
        initData();
    }

    @Override
    protected void initListen() {

    }

    @Override
    public void onOptimalCombineCoupons(OptimalCombineCouponBean optimalCombinCoupons) {
        // On failure the current list is kept and only the message is shown.
        if (optimalCombinCoupons.isSuccess()) {
            baojiadaijinjuanAdapter.setNewData(optimalCombinCoupons.getPayload());
        }else
            ToastUtils.show(optimalCombinCoupons.getMsg());

    }

    @OnClick(R.id.re_queding)
    public void onViewClicked() {
        if (!ids.isEmpty()) {
            // ids reflects the last rebuild, by initData or youhuijuan, not a fresh scan of the
            // adapter.
            Router.instance().getReceiver(YouhuijuanJiner.class).youhuijuanJiner(baojiadaijinjuanAdapter.getData(),"有");
        } else
            Router.instance().getReceiver(YouhuijuanJiner.class).youhuijuanJiner(baojiadaijinjuanAdapter.getData(),"无");
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void youhuijuan() {
        // Example: statuses 0, 1, 0 give two IDs and trigger the presenter request. Statuses 1, 2
        // give none, so both entries become 1.
        ids.clear();
        for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
            if (baojiadaijinjuanAdapter.getData().get(i).getCheckStatus() == 0) {

                ids.add(baojiadaijinjuanAdapter.getData().get(i).getId());
            }
        }
        if (!ids.isEmpty()) {
            presenter.isCouponsAvailable(getIntent().getStringExtra("Id"), getIntent().getStringExtra("quotedId"), ids);
        } else {
            for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
                baojiadaijinjuanAdapter.getData().get(i).setCheckStatus(1);
            }
            // Passing the same list back through setNewData redraws the rows with the reset
            // statuses.
            baojiadaijinjuanAdapter.setNewData(baojiadaijinjuanAdapter.getData());
        }
    }
    /**
     * Same collection step as youhuijuan, without sending a request.
     */
    private void initData(){
        ids.clear();
        for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
            if (baojiadaijinjuanAdapter.getData().get(i).getCheckStatus() == 0) {

                ids.add(baojiadaijinjuanAdapter.getData().get(i).getId());
            }
        }

    }

    /**
     * Left empty; this screen only uses onOptimalCombineCoupons.
     */
    @Override
    public void AvailableCoupons(AvailableCoupons availableCoupons) {

    }
}
