/*
 * Shows an order's progress timeline together with a contact phone number and a call button.
 * loadData starts two independent POST requests: one keyed by orderInfoId fills the id, time and
 * title text and the timeline list, and the other, keyed by payOrderId, decides whether the phone
 * row and call icon appear. Both ids come from intent extras read in initView, so initView must
 * run before loadData. Tapping the call icon opens a confirm dialog that dials workerPhone, the
 * number last stored by refreshPhone. openServiceContact, a public method, can also set the
 * displayed number and reveal the call icon.
 */
package quaralix.esaisj.com.app.module.fragment.order.shigongjindu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.silencedut.router.Router;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.TimeLineAdapter;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.GetOrderProgress;
import quaralix.esaisj.com.app.bean.OpenServiceContact;
import quaralix.esaisj.com.app.bean.OrderStatus;
import quaralix.esaisj.com.app.bean.TimeLineModel;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShigongjinduActivity extends BaseActivity {
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.img_badadianhua)
    AppCompatImageView img_badadianhua;   //锁匠电话
    @BindView(R.id.tv_lianxidianhua)
    TextView tv_lianxidianhua;

    /**
     * Set only by refreshPhone with a non-empty number; stays null until the order detail reply
     * carries one.
     */
    private String workerPhone;
    @BindView(R.id.worker_phone_layout)
    LinearLayout workerPhoneLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Each progress reply appends its entries here, and every entry is marked COMPLETED.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    private TimeLineAdapter mTimeLineAdapter;
    private String orderInfoId;
    private String payOrderId;
    /**
     * Service item names, each followed by a space, are appended here to build the title suffix.
     */
    private String name="";
    /**
     * The parsed order detail reply; null until that reply arrives.
     */
    private GetMallOrdertail ordertail;

    /**
     * The activity itself, used by the dialog's confirm handler to start the call.
     */
    private Context context;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra leaves the id null; the requests below send it anyway.
        orderInfoId = intent.getStringExtra("Id");
        payOrderId= intent.getStringExtra("payOrderId");
        context = this;
        BarUtils.setStatusBarLightMode(this,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        // Registers this activity with Router; it is not unregistered anywhere in this class.
        Router.instance().register(this);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shigongjindu;
    }

    /**
     * Only the call icon is bound here, so the switch has a single case.
     */
    @OnClick({R.id.img_badadianhua})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_badadianhua:
                callWorker();
                break;
        }
    }

    /**
     * 拨打锁匠电话
     */
    private void callWorker() {
        // The dialog shows the raw number as its message, and only the confirm button dials it.
        TipDialog.with(getContext()).message(workerPhone).noText("取消").yesText("拨打").onYes(view -> {
            AllUtils.callPhone(context, workerPhone);
        }).show();
    }

    //开放查看客服联系电话
    public void openServiceContact(OpenServiceContact openServiceContact) {
        // The phone number and call icon change only when code is 1 and data is true; the server
        // message is toasted in all three cases.
        if (openServiceContact.getCode() == 1) {
            if (openServiceContact.isData()) {
                tv_lianxidianhua.setText(openServiceContact.getLocksmithPhone());
                img_badadianhua.setVisibility(View.VISIBLE);
                ToastUtils.show(openServiceContact.getMsg());
            }
            else {
                ToastUtils.show(openServiceContact.getMsg());
            }
        }
        else {
            ToastUtils.show(openServiceContact.getMsg());
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // The two requests complete in any order; the first fills the timeline and title views and
        // the second the phone views, so they do not overwrite each other.
        GetOrderProgress();    //施工查询
        getOrderDetail();      //订单详情查询
    }

    /** 是否展示 锁匠手机电话按钮 */
    private void getOrderDetail() {
        // Unlike the progress request this sends no Authorization header, and its failure
        // callbacks are empty, so on an error the phone views stay unchanged.
        EasyHttp.post("api/MallOrderdetail/GetMallOrdertail?_c=1")
                .params("PayOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String response) {
                // Stops here if the activity is closing or gone, so views are not touched after it
                // ends.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ordertail = GsonUtils.fromJson(response, GetMallOrdertail.class);
                updatePhoneUI();
            }
        });
    }

    private void updatePhoneUI(){
        // Looks the row up again if the bound field is null, so the visibility calls below have a
        // view to act on.
        if(workerPhoneLayout == null){
            workerPhoneLayout = findViewById(R.id.worker_phone_layout);
        }
        // The row becomes visible before the null check, so it shows even when the reply could not
        // be parsed.
        workerPhoneLayout.setVisibility(View.VISIBLE);  //设置可见
        if (ordertail == null) {
            return;
        }
        if (TextUtil.textNotEmpty(ordertail.getLocksmithPhone())) {
            refreshPhone(ordertail.getLocksmithPhone());
        }
        // With filter false the call icon shows; with filter true and show true the row stays but
        // the icon hides; with filter true and show false both are hidden.
        if (ordertail.isIsFilterLocksmithPhone()) {
            if (ordertail.isIsBtnShowLocksmithPhone()) {
                img_badadianhua.setVisibility(View.GONE);     //拨打电话 设置不可见
            } else {
                workerPhoneLayout.setVisibility(View.GONE);   //隐藏电话
                img_badadianhua.setVisibility(View.GONE);     //拨打电话 设置不可见
            }
        } else {
            img_badadianhua.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The number is stored even when empty, but the text view is updated only when it has text.
     */
    private void refreshPhone(String phone) {
        workerPhone = phone;
        if (TextUtil.textNotEmpty(workerPhone)) {
            tv_lianxidianhua.setText(workerPhone);
        }
    }

    private void GetOrderProgress() {
        EasyHttp.post("api/MallOrderdetail/GetOrderProgress")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
                .params("OrderId",orderInfoId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The loading dialog is shown at start and dismissed in both onError and
                        // onCompleted, so one of those two closes it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        GetOrderProgress getOrderProgress = GsonUtils.fromJson(response,GetOrderProgress.class);
                        // Each progress entry becomes one timeline row built from its detail, date
                        // and date-time.
                        for (int i = 0; i < getOrderProgress.getMallOrderProgressOut().size(); i++) {
                            mDataList.add(new TimeLineModel(getOrderProgress.getMallOrderProgressOut().get(i).getDetail(), getOrderProgress.getMallOrderProgressOut().get(i).getDate(),getOrderProgress.getMallOrderProgressOut().get(i).getDateTime(), OrderStatus.COMPLETED));
                        }
                        tvId.setText(getOrderProgress.getOrderInfoID());
                        tvShijian.setText(getOrderProgress.getOrderTime());

                        // Items "A" and "B" give name "A B "; the title is then "sku/A B ", or
                        // "sku/svc A B " when a service is present.
                        if(!ObjectUtils.isEmpty(getOrderProgress.getMallServiceItems())){
                            if(getOrderProgress.getMallServiceItems().size()>0){
                                for (int j = 0; j <getOrderProgress.getMallServiceItems().size() ; j++) {
                                    name=name+getOrderProgress.getMallServiceItems().get(j).getItem()+" ";
                                }
                            }
                        }

                        if(ObjectUtils.isEmpty(getOrderProgress.getMallService())){
                            tvMingcheng.setText(getOrderProgress.getSkuTitle()+"/"+name);
                        }else{
                            tvMingcheng.setText(getOrderProgress.getSkuTitle()+"/"+getOrderProgress.getMallService()+" "+name);
                        }

                        // A new adapter is built after the list is filled, so the timeline appears
                        // only once the reply has been processed.
                        mTimeLineAdapter = new TimeLineAdapter(mDataList);
                        recyclerView.setAdapter(mTimeLineAdapter);
                    }
                });
    }
}
