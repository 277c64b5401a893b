/*
 * Lets the user choose coupons from a list passed in by the launching intent, sends the chosen ids
 * to the server through the presenter, and reports the result through the Router when confirm is
 * pressed. youhuijuan() collects the ids, checkIsExistTraderCoupon receives the reply and stores
 * its discount, and onViewClicked reads ids to choose between sending "有", sending "无" or closing
 * without notifying.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.silencedut.router.Router;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.YikoujiaXuansangdaijinjuanAdapter;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.router.Youhuijuan;
import quaralix.esaisj.com.app.router.YouhuijuanJiner2;
import quaralix.esaisj.com.app.router.YouhuijuanJinerl;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class XuanzedaijinjuanActivity extends BaseActivity<XuanzedaijinjuanPresenter> implements XuanzedaijinjuanView,Youhuijuan {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Context context;

    private YikoujiaXuansangdaijinjuanAdapter yikoujiaXuansangdaijinjuanAdapter;

    @Override
    protected XuanzedaijinjuanPresenter initPresenter() {
        return new XuanzedaijinjuanPresenter();
    }

    /**
     * Null until youhuijuan() first runs, then a comma-joined id string, which is empty when
     * nothing is selected.
     */
    private String ids;
    /**
     * Discount from the last reply with code 0; it is 0.0 until such a reply arrives.
     */
    private double daijinjuan;
    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        yikoujiaXuansangdaijinjuanAdapter = new YikoujiaXuansangdaijinjuanAdapter(null);
        rv.setAdapter(yikoujiaXuansangdaijinjuanAdapter);

    }

    @Override
    protected void loadData() {
        // Unchecked cast: the caller must store a List of DataBean under this key.
        yikoujiaXuansangdaijinjuanAdapter.setNewData((List<CheckIsExistTraderCoupon.DataBean>) getIntent().getSerializableExtra("选择好的优惠券"));

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanzedaijinjuan;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.re_queding})
    public void onViewClicked() {
        // youhuijuan() has never run, so the screen closes without notifying any receiver.
        if(ids==null){
            finish();
        }else if(!StringUtils.equals("",ids)){
            if(StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                Router.instance().getReceiver(YouhuijuanJinerl.class).youhuijuanJiner2(yikoujiaXuansangdaijinjuanAdapter.getData(),"有",daijinjuan);
            }else{
                Router.instance().getReceiver(YouhuijuanJiner2.class).youhuijuanJiner3(yikoujiaXuansangdaijinjuanAdapter.getData(),"有",daijinjuan);
            }

            finish();
        }else{
            if(StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                Router.instance().getReceiver(YouhuijuanJinerl.class).youhuijuanJiner2(yikoujiaXuansangdaijinjuanAdapter.getData(),"无",daijinjuan);
            }else{
                Router.instance().getReceiver(YouhuijuanJiner2.class).youhuijuanJiner3(yikoujiaXuansangdaijinjuanAdapter.getData(),"无",daijinjuan);
            }
            finish();
        }

    }

    @Override
    public void checkIsExistTraderCoupon(CheckIsExistTraderCoupon baseBean) {
        // Any other code only shows the message and leaves the old list and discount in place.
        if (baseBean.getCode() == 0) {
            daijinjuan= baseBean.getDiscountAmount();
            yikoujiaXuansangdaijinjuanAdapter.setNewData(baseBean.getData());
        } else {
            ToastUtils.show(baseBean.getMsg());
        }

    }

    @Override
    public void youhuijuan() {
        // Rebuilt on each call from every item with checkStatus 0; selected ids 3 and 7 give
        // "3,7,", trailing comma included.
        ids="";
        for (int i = 0; i < yikoujiaXuansangdaijinjuanAdapter.getData().size(); i++) {
            if(yikoujiaXuansangdaijinjuanAdapter.getData().get(i).getCheckStatus()==0){
                ids+= yikoujiaXuansangdaijinjuanAdapter.getData().get(i).getId()+",";
            }
        }
        // When "方式" is "一口价", rewardPrice is sent as "0.0"; otherwise the "定价金额" extra is sent.
        if(!StringUtils.equals("",ids)){
            if(StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                presenter.CustomUsedTraderCoupon(getIntent().getBooleanExtra("是否加急",false),(List<GoodsBean>) getIntent().getSerializableExtra("添加商品"),ids,"0.0");
            }else{
                presenter.CustomUsedTraderCoupon(getIntent().getBooleanExtra("是否加急",false),(List<GoodsBean>) getIntent().getSerializableExtra("添加商品"),ids,getIntent().getStringExtra("定价金额"));
            }

        }else{
            // Nothing is selected, so all items get checkStatus 1 and the list is pushed back so
            // the rows redraw.
            for (int i = 0; i < yikoujiaXuansangdaijinjuanAdapter.getData().size(); i++) {
              yikoujiaXuansangdaijinjuanAdapter.getData().get(i).setCheckStatus(1);
            }
            yikoujiaXuansangdaijinjuanAdapter.setNewData(yikoujiaXuansangdaijinjuanAdapter.getData());
        }


    }
}
