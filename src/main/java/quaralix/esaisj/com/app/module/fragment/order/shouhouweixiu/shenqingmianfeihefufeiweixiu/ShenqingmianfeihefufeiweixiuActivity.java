/*
 * Screen for an after-sales service application on the order given by the Id extra. On start it
 * loads the order's items and phone numbers. The user picks up to 9 proof images and ticks items.
 * On submit it validates the form, uploads each image and collects the returned URLs in
 * shouhouImgLists; once their count matches the selected images, it posts the application, and
 * success opens FuwuxiangqingActivity. Router registration lets sangpinmoban remove a picked image
 * and qiwangshangmenshijan set the visit-time text.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.adapter.GridImageTuiAdapter;
import quaralix.esaisj.com.app.adapter.WeixiuAdapter;
import quaralix.esaisj.com.app.bean.AddCustomerService;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.bean.OrderList;
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import quaralix.esaisj.com.app.router.Qiwangshangmenshijan;
import quaralix.esaisj.com.app.router.Sangpinmoban;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingmianfeihefufeiweixiuActivity extends BaseActivity<ShenqingjiancheweixiuPresenter>
        implements Sangpinmoban, Qiwangshangmenshijan,
        ShenqingjiancheweixiuView {


    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.et_weixiushuoming)
    EditText etWeixiushuoming;
    @BindView(quaralix.esaisj.com.app.R.id.tv_shohoulianxilianhua)
    EditText tv_shohoulianxilianhua;
    @BindView(quaralix.esaisj.com.app.R.id.recycler)
    RecyclerView recycler;
    @BindView(quaralix.esaisj.com.app.R.id.tv_qiwangshangmenshijian)
    TextView tv_qiwangshangmenshijian;
    @BindView(quaralix.esaisj.com.app.R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(quaralix.esaisj.com.app.R.id.ll_tijiaoshenqing)
    LinearLayout ll_tijiaoshenqing;
    @BindView(quaralix.esaisj.com.app.R.id.tv_tips)
    TextView tv_tips;
    @BindView(quaralix.esaisj.com.app.R.id.rv)
    RecyclerView rv;
    private Context context;
    private GridImageTuiAdapter adapter;
    /**
     * Holds only the latest picker result and is replaced each time the picker returns.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * All images picked so far, and the grid's data after the first pick. Submit uploads from this
     * list and compares its size with shouhouImgLists.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Running count of picked images. It is passed to the picker together with the limit 9 and
     * lowered by one on each removal.
     */
    private int count = 0;
    private WeixiuAdapter WeixiuAdapter;
    private OrderList orderList;
    /**
     * Items ticked at the last submit. It is kept as a field because UploadFile sends it only once
     * the last upload returns.
     */
    private List<OrderList> orderLists;
    /**
     * Null until the order data arrives; while it is null, the two phone rows do nothing.
     */
    private GetActivistOrderList mGetActivistOrderList;

    @Override
    protected ShenqingjiancheweixiuPresenter initPresenter() {
        return new ShenqingjiancheweixiuPresenter();
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_shengqingweixiu;
    }

    @Override
    protected void initView() {
        context = this;
        // Lets Router reach sangpinmoban and qiwangshangmenshijan on this activity; onDestroy
        // undoes it.
        Router.instance().register(this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // The grid starts bound to selectList. After a pick it is rebound to selectList2, because
        // selectList is then replaced by a new list object.
        adapter.setSelectMax(9);
        //添加数据源
        adapter.setList(selectList);
        recycler.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; getActivistOrderList fills it with the order's items.
        WeixiuAdapter = new WeixiuAdapter(null);
        rv.setAdapter(WeixiuAdapter);


        //Dialog
        Dialogv3Util.init();

        // The same Id extra is sent again as PayOrderID on submit.
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to PictureSelectorUtils.ofImage in
        // onAddPicClickListener.
        switch (requestCode) {
            //照片
            case 1:
                //添加成功后的本地图片集合
                selectList = PictureSelectorUtils.forResult(this, resultCode, data);
                //加载到列表中
                if (selectList != null && selectList.size() > 0) {
                    // New picks are appended, so 3 existing images plus 2 new ones give count 5
                    // and five grid cells.
                    count = count + selectList.size();
                    selectList2.addAll(selectList);
                    adapter.setList(selectList2);
                    adapter.notifyDataSetChanged();
                    tv_tips.setVisibility(View.GONE);
                } else {
                    tv_tips.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //图片
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // The sheet reports whether the camera was chosen. Permission for that choice is requested
        // before the picker opens with request code 1.
        NewBottomSheetDialog.openCameraOrExternalStorage(this, openCamera -> {
            PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(this,openCamera,()->{
                PictureSelectorUtils.ofImage(this, openCamera, 1,count,9);
                return null;
            });
            return null;
        });
    };

    @Override
    public void sangpinmoban(int position) {
        // Keeps count and selectList2 in step. shouhouImgLists is emptied so that URLs from an
        // earlier attempt cannot be counted against the new image total.
        count = count - 1;
        selectList2.remove(position);
        shouhouImgLists.clear();
        //刷新之后的item数据源
        adapter.notifyItemRemoved(position);
        //刷新被删除的地方开始之后的items数据源
        adapter.notifyItemRangeChanged(position, selectList2.size());
        if (selectList2.size() > 0) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @OnClick({quaralix.esaisj.com.app.R.id.lin_qiwangshangmenshijian, quaralix.esaisj.com.app.R.id.lin_dianhua, quaralix.esaisj.com.app.R.id.lin_shohoulianxilianhua, quaralix.esaisj.com.app.R.id.ll_tijiaoshenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.lin_qiwangshangmenshijian:
                ActivityUtils.startActivity(QiwangshangmenshijianActivity.class);
                break;
            case quaralix.esaisj.com.app.R.id.lin_dianhua:
                //指派电话
                if (mGetActivistOrderList == null) {
                    break;
                }
                AllUtils.callPhone(context, mGetActivistOrderList.getData().getLocksmithPhone());
                break;
            case quaralix.esaisj.com.app.R.id.lin_shohoulianxilianhua:
                //售后电话
                if (mGetActivistOrderList == null) {
                    break;
                }
                AllUtils.callPhone(context, mGetActivistOrderList.getData().getFactoryPhoneNumber());
                break;
            case quaralix.esaisj.com.app.R.id.ll_tijiaoshenqing:

                ll_tijiaoshenqing.requestFocus();
                // The adapter's map goes from row index to ticked state, and a missing entry
                // counts as unticked. With three rows and {0=true, 2=false}, only row 0 is sent,
                // with its quantity as a string.
                Map<Integer, Boolean> map = WeixiuAdapter.getMap();
                orderLists = new ArrayList<>();
                for (int i = 0; i < WeixiuAdapter.getData().size(); i++) {
                    if (map.get(i) == null || !map.get(i)) {
                        continue;
                    }
                    orderList = new OrderList();
                    orderList.setOrderInfoId(WeixiuAdapter.getData().get(i).getOrderInfoId());
                    orderList.setAmount(String.valueOf(WeixiuAdapter.getData().get(i).getShuliang()));
                    orderLists.add(orderList);
                }

                // Checks run in this order and stop at the first failure: no item ticked, empty
                // reason, no image, then a phone number that fails the simple mobile pattern.
                if (orderLists.size() <= 0) {
                    ToastUtils.show("请选择维修商品");
                    return;
                }

                if (StringUtils.isEmpty(etWeixiushuoming.getText().toString().trim())) {
                    ToastUtils.show("请输入申请原因");
                    return;
                }

                if (selectList2.size() == 0) {
                    ToastUtils.show("请上传凭证图片");
                    return;
                }

                if (!RegexUtils.isMobileSimple(tv_shohoulianxilianhua.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }

                // All uploads start at once. UploadFile posts the application when the number of
                // returned URLs equals selectList2.size().
                shouhouImgLists.clear();
                for (int i = 0; i < selectList2.size(); i++) {
                    if (TextUtil.textNotEmpty(selectList2.get(i).getCompressPath())){
                        presenter.UploadFile(selectList2.get(i).getCompressPath());
                    }
                }
                // The static wait dialog stays up until the submit request completes or getError
                // runs.
                WaitDialog.show(this,"提交中...");
                break;
        }
    }

    @Override
    public void qiwangshangmenshijan(String s) {
        // The text set here is read again and sent as HopeHomeTime on submit.
        tv_qiwangshangmenshijian.setText(s);
    }

    @Override
    public void getError(String message) {
        // Shared by all three requests; besides showing the message, it closes the submit wait
        // dialog.
        ToastUtils.show(message);
        WaitDialog.dismiss();
    }

    @Override
    public void getActivistOrderList(GetActivistOrderList activistOrderList) {
        // The factory phone prefills the editable contact field, which the user may change before
        // submitting. The locksmith phone is formatted through AllUtils.phone only when it is not
        // empty.
        tv_shohoulianxilianhua.setText(activistOrderList.getData().getFactoryPhoneNumber());
        if (TextUtil.textNotEmpty(activistOrderList.getData().getLocksmithPhone())){
            tvDianhua.setText(AllUtils.phone(activistOrderList.getData().getLocksmithPhone()));
        }
        mGetActivistOrderList = activistOrderList;
        // isOtherCategory is a nullable Boolean, so null counts as false. This method only ever
        // sets the adapter flag and never clears it.
        if (activistOrderList.getData().isOtherCategory != null && activistOrderList.getData().isOtherCategory){
            WeixiuAdapter.isOtherCategory = true;
        }

        WeixiuAdapter.setNewData(activistOrderList.getData().getActivistOrderList());
    }
    /**
     * URLs returned by uploads for the current submit, in the order the uploads finish.
     */
    private List<String> shouhouImgLists = new ArrayList<>();

    @Override
    public void UploadFile(GoodsImg goodsImg) {
        shouhouImgLists.add(goodsImg.getFullUrl());
        // With 3 images, the third returned URL triggers the post. The post uses orderLists plus
        // the contact phone and visit time as read at that moment.
        if (selectList2.size() == shouhouImgLists.size()) {
            presenter.AddCustomerService(getIntent().getStringExtra("Id"),
                    etWeixiushuoming.getText().toString().trim(),
                    orderLists,shouhouImgLists,
                    tv_shohoulianxilianhua.getText().toString().trim(),
                    tv_qiwangshangmenshijian.getText().toString().trim());
        }
    }

    @Override
    public void AddCustomerService(AddCustomerService addCustomerService) {
        // Both branches empty shouhouImgLists so a later submit collects URLs from zero. If the
        // code is not 0, the server's message appears in a one-button dialog and the user stays on
        // the form.
        if (addCustomerService.getCode() == 0) {
            Intent intent = new Intent(context, FuwuxiangqingActivity.class);
            intent.putExtra("Id", addCustomerService.getId());
            intent.putExtra("方式", "检测维修");
            startActivity(intent);
            shouhouImgLists.clear();
        } else {
            TipDialog.with(getContext()).message(addCustomerService.getMsg()).singleYesBtn().yesText("知道了").onYes(v -> {}).show();
            shouhouImgLists.clear();
        }
    }

}
