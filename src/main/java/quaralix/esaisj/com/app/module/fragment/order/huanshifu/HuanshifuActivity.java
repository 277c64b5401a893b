/*
 * Runs a screen where the user picks a reason from a server-supplied list, may type a detail text,
 * may choose up to three images, and submits a request about the order whose ID comes from the
 * intent extra "payOrderID". The intent extra "orderType" splits the flow. For 1, loadData asks
 * whether intervention is needed, which decides whether tv_kefu is shown, and submission goes
 * through changeWorker with an isIntervention flag. Otherwise loadData checks whether the order is
 * an appointment, and submission goes through ComplainAndCleanProvider. reasonsList and
 * getComplainTypes are filled together and must stay index-aligned, because the chosen sheet index
 * reads a title from one and ComplainTypeID from the other.
 */
package quaralix.esaisj.com.app.module.fragment.order.huanshifu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.GridImageTuiAdapter;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.ComplainAndCleanProvider;
import quaralix.esaisj.com.app.bean.GetComplainTypes;
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.bean.IsAppointmentBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.router.Sangpinmoban;
import quaralix.esaisj.com.app.service.IAfterSalesService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

/**
 * Implements Sangpinmoban, whose sangpinmoban(position) callback drops one chosen image. The
 * activity registers itself with Router in initView and unregisters in onDestroy, so that
 * registration is tied to the activity's lifetime.
 */
public class HuanshifuActivity extends BaseActivity implements Sangpinmoban {
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Builds image thumbnails; it is created in initView with a cap of three entries and the
     * add-picture listener below.
     */
    private GridImageTuiAdapter adapter;
    /**
     * Holds only the latest picker batch, because onActivityResult reassigns it on every result;
     * until then it is the empty list first given to the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Accumulates every chosen image across picker batches; after the first non-empty result it is
     * the list the adapter displays, and removals happen here.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private Context context;
    /**
     * Running number of chosen images, passed to PictureSelectorUtils.ofImage next to the cap of
     * 3. It rises by each batch size and falls by one per removal; for example, 1 image plus a
     * batch of 2 gives 3.
     */
    private int count=0;
    @BindView(R.id.tv_huanshifuyuanyin)
    TextView tvHuanshifuyuanyin;
    @BindView(R.id.add_huanshifuyuanyin)
    EditText addHuanshifuyuanyin;
    /**
     * Complaint titles in the same order as getComplainTypes.getData(); it is rebuilt as a new
     * list on each successful fetch.
     */
    private List<String> reasonsList= new ArrayList<>();
    /**
     * Uploaded image URLs gathered by UploadFile; it is cleared on image removal and on submit
     * errors, so its size can be compared with selectList2 to know when every image has a URL.
     */
    private List<String> StrImg= new ArrayList<>();
    @BindView(R.id.tv_dot_detail)
    TextView tv_dot_detail;
    /**
     * Set only when the literal reason "其他" is chosen; clickSubmit then refuses to send while
     * addHuanshifuyuanyin is blank.
     */
    private boolean isShifhoubitian = false;//true：其他原因是否显示填写具体服务的原因
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Filled by queryIfAppointment; it decides which success dialog ComplainAndCleanProvider
     * shows.
     */
    private boolean isAppointment=false;

    /**
     * Taken from getComplainTypes.getData() at the same index as the title shown in
     * tvHuanshifuyuanyin.
     */
    private String ComplainTypeID;//服务原因id
    /**
     * Last complaint-type response, from either onSuccess or a parsed error body.
     */
    GetComplainTypes getComplainTypes;
    /**
     * Stays 0 unless the "orderType" extra is non-empty; only the value 1 selects the intervention
     * and changeWorker path.
     */
    int orderType=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huanshifu;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        this.context=HuanshifuActivity.this;
        BarUtils.setStatusBarLightMode(this, true);
        // Four columns of thumbnails, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(3);
        // Binds the initial empty selectList; onActivityResult later rebinds the adapter to
        // selectList2.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);

        if (TextUtil.textNotEmpty(getIntent().getStringExtra("orderType"))){
            // Integer.parseInt throws NumberFormatException if the extra is not a number, so
            // callers must pass digits, such as "1".
            orderType=Integer.parseInt(getIntent().getStringExtra("orderType"));
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; every request below is made directly from the activity.
        return null;
    }

    /**
     * Opens a camera-or-storage chooser, requests the matching permission, then starts the picker
     * with the current count and the cap of 3; the lambdas return null only to satisfy their
     * callback return type.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () ->
             NewBottomSheetDialog.openCameraOrExternalStorage(HuanshifuActivity.this,(isCamera) -> {
                PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(HuanshifuActivity.this,isCamera,() -> {
                    PictureSelectorUtils.ofImage(this, isCamera, 1,count,3);
                    return null;
                });
                return null;
            });


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 图片选择结果回调
                selectList = PictureSelectorUtils.forResult(this,resultCode,data);
                if (selectList!=null&&selectList.size()>0){
                    count+=selectList.size();
                    selectList2.addAll(selectList);
                    // Rebinding to selectList2 on every result keeps the adapter on the
                    // accumulated list rather than on the single batch held in selectList.
                    adapter.setList(selectList2);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void sangpinmoban(int position) {
        // StrImg is cleared because its URLs no longer match the remaining images, and the range
        // notify rebinds the items that shifted up. For example, removing position 1 of 3 leaves 2
        // images and notifies from position 1.
        count--;
        selectList2.remove(position);
        StrImg.clear();
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position,selectList2.size());
    }

    @Override
    protected void loadData() {
        // The reason list is always fetched; the second request depends on orderType.
        GetComplainTypes();
        if (orderType==1){
            onGetIsNeedIntervene();
        }else {
            //查询当前订单是否为预约单
            queryIfAppointment();
        }
    }

    /**
     * 是否需要客服介入
     * */
    private void onGetIsNeedIntervene(){
        // A response with code 0 only toggles tv_kefu. A null response or any other code shows a
        // one-button dialog that closes the screen when confirmed.
        RetrofitUtils.INSTANCE.create(IAfterSalesService.class)
                .getIsNeedIntervene(getIntent().getStringExtra("payOrderID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<GetIsNeedIntervene>() {
                    @Override
                    public void onSuccess(GetIsNeedIntervene r) {
                        if (r!=null&&r.getCode()==0){
                            if (r.isIsNeedIntervene()){
                                tv_kefu.setVisibility(View.VISIBLE);
                            }else {
                                tv_kefu.setVisibility(View.GONE);
                            }
                        }else {
                            TipDialog.with(HuanshifuActivity.this)
                                    .message("师傅反馈产品问题，不允许申请退款！")
                                    .singleYesBtn()
                                    .yesText("确定")
                                    .onYes(v -> finish())
                                    .show();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean b) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    /**
     * Three views open the same reason sheet. If no reasons are loaded yet, the list is fetched
     * again instead, and the user must tap again once it arrives.
     */
    @OnClick({R.id.img_tupian, R.id.lin_xuanzheyuanyin, R.id.tv_huanshifuyuanyin, R.id.tv_kefu, R.id.tv_lijitijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tupian:
            case R.id.tv_huanshifuyuanyin:
            case R.id.lin_xuanzheyuanyin:
                if (reasonsList.size()>0) {
                    String[] stringItems = new String[reasonsList.size()];
                    reasonsList.toArray(stringItems);
                    BottomSheetDialogUtil.init(context, stringItems, "", (dialog, which) -> {
                        // Any reason other than "其他" uses INVISIBLE rather than GONE, so
                        // tv_dot_detail keeps its layout space.
                        if (StringUtils.equals("其他", (reasonsList.get(which)))) {
                            isShifhoubitian = true;
                            tv_dot_detail.setVisibility(View.VISIBLE);
                        } else {
                            isShifhoubitian = false;
                            tv_dot_detail.setVisibility(View.INVISIBLE);
                        }
                        tvHuanshifuyuanyin.setText((reasonsList.get(which)));
                        // Depends on reasonsList and getComplainTypes.getData() having the same
                        // order and length, which GetComplainTypes guarantees by building one from
                        // the other.
                        ComplainTypeID=getComplainTypes.getData().get(which).getId();
                    }).show();
                }else {
                    GetComplainTypes();
                }
                break;
            case R.id.tv_kefu:
                // The boolean becomes isIntervention in the changeWorker body; the other path
                // ignores it.
                clickSubmit(true);
                break;
            case R.id.tv_lijitijiao:
                clickSubmit(false);
                break;
        }
    }

    private void clickSubmit(boolean b) {
        // The displayed reason text is the gate for submission; a blank text stops here with a
        // dialog.
        if (StringUtils.isEmpty(tvHuanshifuyuanyin.getText().toString().trim())) {
            TipDialog.with(getContext()).message("请选择原因").singleYesBtn().yesText("确认").onYes(v -> {
                return;
            }).show();
            return;
        }

        if (isShifhoubitian && StringUtils.isEmpty(addHuanshifuyuanyin.getText().toString().trim())) {
            ToastUtils.show("请输入具体的说明");
        } else {
            if (orderType==1){
                // This body uses the key complainTypeID, while ComplainAndCleanProvider sends
                // complainTypeId, so each request keeps its own spelling.
                HashMap<String, Object> params = new HashMap<>();
                params.put("payOrderId",getIntent().getStringExtra("payOrderID"));
                params.put("complainTypeID",ComplainTypeID);
                params.put("isIntervention",b);
                params.put("reason",addHuanshifuyuanyin.getText().toString().trim());
                changeWorker(params);
            }else {
                ComplainAndCleanProvider();
            }
        }
    }

    /**
     * 换师傅（orderType为1时）
     * */
    private void changeWorker(HashMap<String, Object> params){
        // Sends the map as a JSON body. The request succeeds only when the code equals
        // HTTP_RESULT_OK and the payload is true; a false payload with an OK code takes the
        // failure branch.
        RetrofitUtils.INSTANCE.create(IOrderApiService.class)
                .changeWorker(RetrofitUtils.convertParams(params,
                        MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> WaitDialog.show(this,"提交中..."))
                .doFinally(() -> WaitDialog.dismiss())
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean b) {
                        if (b.getCode().equals(BaseCallBack.HTTP_RESULT_OK)&&b.payload){
                            TipDialog.with(getContext())
                                    .message(b.getMsg())
                                    .title("换师傅")
                                    .singleYesBtn()
                                    .yesText("知道了")
                                    .onYes(v ->{
                                        // Finishes the activities above MainActivity, keeping
                                        // MainActivity itself, with the closing animation.
                                        ActivityUtils.finishToActivity(MainActivity.class,false,true);
                                    })
                                    .show();
                        }else {
                            // Falls back to a fixed text when the server sends no message.
                            String message = "提交失败";
                            if (TextUtil.textNotEmpty(b.getMsg())) {
                                message = b.getMsg();
                            }
                            TipDialog.with(getContext())
                                    .message(message)
                                    .singleYesBtn()
                                    .yesText("确认")
                                    .onYes(v -> {
                                        return;
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean b) {
                        // Clearing the uploaded URLs means a retry starts counting uploads from
                        // zero.
                        StrImg.clear();
                        ToastUtils.show(b.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void UploadFile(String url) {
        File file = new File(url);
        // Posts one file as the multipart field "files", with the stored token sent as a Bearer
        // header.
        EasyHttp.post("fileservice/uploadImg")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("files", file, file.getName(), null)
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        WaitDialog.show(HuanshifuActivity.this,"提交中...");
                    }
                    @Override
                    public void onSuccess(String s) {
                        // Takes the first entry of the parsed list, so an empty response list
                        // throws IndexOutOfBoundsException.
                        List<GoodsImg> strings = GsonUtils.fromJson(s, new TypeToken<List<GoodsImg>>() {
                        }.getType());
                        GoodsImg url = strings.get(0);
                        StrImg.add(url.getFullUrl());
                        // Submission starts only when every image in selectList2 has a URL. With 3
                        // images, the third successful upload makes 3 == 3 and calls
                        // ComplainAndCleanProvider.
                        if (selectList2.size() == StrImg.size()) {
                            ComplainAndCleanProvider();
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Errors are told apart by exact message text. A 401 sends the user to
                        // login, a DNS failure shows a network toast, and any other error shows
                        // nothing.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(HuanshifuActivity.this);
                            Toasty.error(HuanshifuActivity.this, "请重新登录").show();
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            Toasty.error(HuanshifuActivity.this, "网络异常，请稍后重试").show();
                        }
                    }
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void ComplainAndCleanProvider() {
        //申请换师傅
        HashMap<String, Object> params = new HashMap<>();
        // Body fields are payOrderId, complainTypeId and the trimmed detail text, which may be
        // empty when the reason is not "其他".
        params.put("payOrderId", getIntent().getStringExtra("payOrderID"));
        params.put("complainTypeId",ComplainTypeID);
        params.put("reason", addHuanshifuyuanyin.getText().toString().trim());
        RetrofitUtils.INSTANCE.create(IOrderApiService.class)
                .applyChangeWorker(RetrofitUtils.convertParams(params,
                        MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> WaitDialog.show(this,"提交中..."))
                .doFinally(() -> WaitDialog.dismiss())
                .subscribe(new BaseObserver<ComplainAndCleanProvider>() {
                    @Override
                    public void onSuccess(ComplainAndCleanProvider r) {
                        WaitDialog.dismiss();
                        // Appointment orders show the server message under a title; other orders
                        // show a fixed text. Both return to MainActivity when confirmed, while a
                        // non-OK code only toasts the server message.
                        if (r.getCode().equals(BaseCallBack.HTTP_RESULT_OK)){
                            if (isAppointment){
                                TipDialog.with(getContext())
                                        .message(r.getMsg())
                                        .title("换师傅")
                                        .singleYesBtn()
                                        .yesText("知道了")
                                        .onYes(v ->{
                                            ActivityUtils.finishToActivity(MainActivity.class,false,true);
                                        })
                                        .show();
                            }else {
                                TipDialog.with(getContext())
                                        .message("提交成功，平台已安排重新派单")
                                        .singleYesBtn()
                                        .yesText("知道了")
                                        .onYes(v ->{
                                            ActivityUtils.finishToActivity(MainActivity.class,false,true);
                                        })
                                        .show();
                            }

                        }else {
                            ToastUtils.show(r.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean b) {
                        // Resets uploaded URLs, then shows the server error in a dialog, or a
                        // generic toast when no error object is given.
                        StrImg.clear();
                        if (b!=null) {
                            new CommonDialog.Builder(HuanshifuActivity.this)
                                    .setTitle("").setContent(b.getError())
                                    .isRightButtonBlack(true)
                                    .setRight("知道了")
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                        }
                                    }).create().show();
                        }else {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        WaitDialog.dismiss();
                        super.onComplete();
                    }
                });
    }

    /**
     * 服务问题列表接口
     * */
    private void GetComplainTypes(){
        // Populates reasonsList and getComplainTypes; a null response leaves both as they were.
        RetrofitUtils.INSTANCE.create(IOrderApiService.class)
                .getComplainTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<GetComplainTypes>() {
                    @Override
                    public void onSuccess(GetComplainTypes r) {
                        if (r != null) {
                            // A fresh list replaces the old one, so repeated fetches never
                            // duplicate titles.
                            reasonsList = new ArrayList<>();
                            for (int i = 0; i < r.getData().size(); i++) {
                                reasonsList.add(r.getData().get(i).getComplainTypeTitle());
                            }
                            getComplainTypes=r;
                        }
                    }
                    @Override
                    public void onError(BaseErrorBean b) {
                        dismissLoadingDialog();
                        // Some failures still carry the complaint list in the error body, so the
                        // body is parsed as the same type and, if that works, fills both fields
                        // exactly like onSuccess.
                        if (b.getErrorBody()!=null) {
                            GetComplainTypes goods = GsonUtil.json2Bean(b.getErrorBody(), GetComplainTypes.class);
                            if (goods != null) {
                                reasonsList = new ArrayList<>();
                                for (int i = 0; i < goods.getData().size(); i++) {
                                    reasonsList.add(goods.getData().get(i).getComplainTypeTitle());
                                }
                                getComplainTypes=goods;
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * 根据订单id查看是否为预约业务
     */
    private void queryIfAppointment() {
        // Marks the order as an appointment or not, and shows or hides tv_tips to match.
        RetrofitUtils.INSTANCE.create(IOrderApiService.class)
                .queryIfAppointment(getIntent().getStringExtra("payOrderID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<IsAppointmentBean>() {
                    @Override
                    public void onSuccess(IsAppointmentBean r) {
                        if (orderType==1){
                            tv_tips.setVisibility(View.VISIBLE);
                            tv_tips.setText("温馨提示:当前订单已付款并选择了师傅，换师傅需要当前接单师傅审核。师傅审核通过后，订单金额原路返回。退款后订单回到待选择状态即可换师傅。");
                        }else {
                            // A null payload leaves isAppointment and tv_tips unchanged. A null
                            // appointment flag is treated as false, so the default success dialog
                            // is used.
                            if (r.getPayload()!=null) {
                                if (r.getPayload().getAppointment() != null && r.getPayload().getAppointment()) {
                                    tv_tips.setVisibility(View.VISIBLE);
                                    isAppointment = true;
                                } else {
                                    tv_tips.setVisibility(View.GONE);
                                    isAppointment = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean b) {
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
