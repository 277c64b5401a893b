/*
 * Lets the user write a message, attach photos from the camera or storage in a four-column grid,
 * and send it to one of two server endpoints chosen by the "type" intent extra. Picked images pile
 * up in selectList2, and count tracks how many there are. On submit, each image is uploaded in its
 * own request, and each returned URL is appended to shouhouImgLists. Once that list is as long as
 * selectList2, the message is posted with the URLs. Removing an image arrives through the
 * Sangpinmoban callback, which works only while the activity is registered with Router between
 * initView and onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.GridImageTuiAdapter;
import quaralix.esaisj.com.app.bean.AddClaimCommunicate;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.router.Sangpinmoban;
import quaralix.esaisj.com.app.service.IUploadService;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Implements Sangpinmoban so the grid can ask this screen to delete an attached image by its
 * position.
 */
public class WoyaoliuyanActivity extends BaseActivity  implements Sangpinmoban{
    private Context context;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lin_tijiao)
    LinearLayout linTijiao;
    @BindView(R.id.addContent)
    EditText addContent;
    private GridImageTuiAdapter adapter;
    /**
     * Holds only the most recent picker result; onActivityResult replaces it on every return from
     * the picker.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Every image picked so far, in display order; the adapter shows this list and its size is the
     * target the uploads must reach before submitting.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Number of images currently attached; it is passed to PictureSelectorUtils.ofImage together
     * with the cap of 3 or 9.
     */
    private int count = 0;
    /**
     * Full URLs of uploaded images, sent as the picture list; cleared before each upload round,
     * after a removal and after a failed or rejected submit.
     */
    private List<String> shouhouImgLists = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_woyaoliuyan;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registering with Router is what lets sangpinmoban calls reach this instance; onDestroy
        // undoes it.
        context = this;
        Router.instance().register(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // The "售后维修" type gets a longer hint and a cap of 3 images; every other type allows 9.
        if(StringUtils.equals("售后维修", getIntent().getStringExtra("type"))){
            addContent.setHint("请输入留言内容(描述得越具体，越有利于投诉快速处理)");
            adapter.setSelectMax(3);
        }else {
            adapter.setSelectMax(9);
        }
        // The adapter starts on the empty selectList and is switched to selectList2 after the
        // first successful pick.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        Dialogv3Util.init();
        //tos
        TosUtil.tosInit(context);

    }


    /**
     * Tapping the add cell opens a bottom sheet, requests camera or storage permission, then
     * starts the picker with request code 1 and the same cap chosen in initView.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () ->
        NewBottomSheetDialog.openCameraOrExternalStorage(WoyaoliuyanActivity.this,
                dialog -> {
                    PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(WoyaoliuyanActivity.this, dialog
                        , () -> {
                            if (StringUtils.equals("售后维修", getIntent().getStringExtra("type"))) {
                                PictureSelectorUtils.ofImage(this, dialog, 1, count, 3);
                            } else {
                                PictureSelectorUtils.ofImage(this, dialog, 1, count, 9);
                            }
                            return null;
                        });
                    return null;
                });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to PictureSelectorUtils.ofImage.
        if (requestCode == 1) {
            // A null result, such as a cancelled pick, is ignored. For example, with count at 2,
            // picking 3 images sets count to 5 and selectList2 to five entries.
            if (null != (selectList = PictureSelectorUtils.forResult(this, resultCode, data))) {
                if (selectList != null && selectList.size() > 0) {
                    count += selectList.size();
                    selectList2.addAll(selectList);
                    adapter.setList(selectList2);
                    adapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void sangpinmoban(int size) {
        // The size argument is the adapter position to delete. Already uploaded URLs are dropped
        // so the next submit re-uploads the remaining images and the size check in onSuccess still
        // lines up.
        count -= 1;
        selectList2.remove(size);
        shouhouImgLists.clear();
        adapter.notifyItemRemoved(size);
        // Rebinds the items after the removed one so their positions stay correct.
        adapter.notifyItemRangeChanged(size, selectList2.size());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    protected void initListen() {
        // throttleFirst ignores further taps for two seconds after a handled tap, which limits
        // duplicate submits.
        RxView.clicks(linTijiao)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // Blank or whitespace-only text is refused with a toast, and nothing is uploaded.
            if (!StringUtils.isEmpty(addContent.getText().toString().trim())) {
                // With pictures, submission happens once all uploads have finished
                if (selectList2.size() > 0) {
                    // Clearing first means onSuccess counts only this round's uploads against
                    // selectList2.
                    shouhouImgLists.clear();
                    for (int i = 0; i < selectList2.size(); i++) {
                        // One upload per image is started at once, using the compressed file path.
                        UploadFile(selectList2.get(i).getCompressPath());
                    }
                } else {
                    // With no images, the message is posted at once with an empty picture list.
                    // "空跑费" and "增项补款" share the extension-pay endpoint.
                    if (StringUtils.equals("空跑费", getIntent().getStringExtra("type"))) {
                        AddExtensionPayCommunicate();
                    }else  if (StringUtils.equals("售后赔偿", getIntent().getStringExtra("type"))) {
                        AddClaimCommunicate();
                    }else if (StringUtils.equals("增项补款", getIntent().getStringExtra("type"))) {
                        AddExtensionPayCommunicate();
                    }else if (StringUtils.equals("售后维修", getIntent().getStringExtra("type"))) {

                    }
                }

            } else {
                ToastUtils.show("请输入留言内容");
            }
        });
    }

    /**
     * Sends one file as a multipart part named "files" with an image/jpeg type. The request runs
     * on the IO scheduler and delivers results on the main thread, and the wait dialog is shown
     * when it is subscribed.
     */
    private void UploadFile(String fileList) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(fileList); // file is the image file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        multipartBodyBuilder.addFormDataPart("files", file.getName(),
                requestFile);
        RetrofitUtils.create(IUploadService.class).uploadImageByGoods(multipartBodyBuilder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    WaitDialog.show(WoyaoliuyanActivity.this, "图片正在上传，请勿点击提交...");
                })
                .doFinally(() -> {
                })
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> bean) {
                        // Only the first returned entry is used, since each request carries a
                        // single file.
                        GoodsImg data = bean.get(0);
                        shouhouImgLists.add(data.getFullUrl());
                        // With three images, the third success brings both sizes to 3 and triggers
                        // the post. URLs are stored in the order uploads finish, which may differ
                        // from the selection order.
                        if (selectList2.size() == shouhouImgLists.size()) {
                            if (StringUtils.equals("空跑费", getIntent().getStringExtra("type"))) {
                                AddExtensionPayCommunicate();
                            }else  if (StringUtils.equals("售后赔偿", getIntent().getStringExtra("type"))) {
                                AddClaimCommunicate();
                            }else if (StringUtils.equals("增项补款", getIntent().getStringExtra("type"))) {
                                AddExtensionPayCommunicate();
                            }else if (StringUtils.equals("售后维修", getIntent().getStringExtra("type"))) {

                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // After a failed upload the sizes cannot match in this round, so no
                        // message is posted until the user taps submit again.
                        WaitDialog.dismiss();
                        dismissLoadingDialog();
                        ToastUtils.show(errorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });

    }

    //添加售后赔偿留言
    private void AddClaimCommunicate() {
        // The JSON body carries the claim id from the "Id" extra, the trimmed text and the
        // uploaded URLs under "Pic", and the request sends a bearer token header.
        Map<String,Object> getmap=new HashMap<>();
        getmap.put("ClaimApplyId",getIntent().getStringExtra("Id"));
        getmap.put("Content", addContent.getText().toString().trim());
        getmap.put("Pic", shouhouImgLists);
        EasyHttp.post("api/ClaimApply/AddClaimCommunicate")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(getmap))
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        // When images were attached, the upload wait dialog is already showing, so
                        // "提交中..." is shown only for submits without images; onCompleted dismisses
                        // whichever dialog is open.
                        if (selectList2.size() <= 0) {
                            WaitDialog.show(WoyaoliuyanActivity.this, "提交中...");
                        }

                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A 401 message opens the login screen, and a name-resolution message
                        // shows a network toast. Any error dismisses the dialog and clears the
                        // URLs so a retry re-uploads everything.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(WoyaoliuyanActivity.this);
                            Toasty.error(WoyaoliuyanActivity.this, "请重新登录").show();

                        } else if (StringUtils.equals(e.getMessage(),"无法解析该域名")){
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        }
                        WaitDialog.dismiss();
                        shouhouImgLists.clear();
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddClaimCommunicate communicate = GsonUtils.fromJson(s, AddClaimCommunicate.class);
                        // Code 0 closes the screen; any other code keeps it open and clears the
                        // URLs. The server message is shown in both cases.
                        if (communicate.getCode() == 0) {
                            finish();

                        } else {
                            shouhouImgLists.clear();
                        }
                        ToastUtils.show(communicate.getMsg());

                    }
                });
    }
    //添加空跑费，增项补款投诉
    private void AddExtensionPayCommunicate() {
        // Sends the order id from "Id" as PayOrderID and the "orderExtensionPayID" extra. Pictures
        // go under the lowercase key "pics", unlike "Pic" in the claim request.
        Map<String,Object> getmap=new HashMap<>();
        getmap.put("PayOrderID",getIntent().getStringExtra("Id"));
        getmap.put("OrderExtensionPayID",getIntent().getStringExtra("orderExtensionPayID"));
        getmap.put("Content", addContent.getText().toString().trim());
        getmap.put("pics", shouhouImgLists);
        EasyHttp.post("api/ApplyExtension/AddExtensionPayCommunicate")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(getmap))
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        if (selectList2.size() <= 0) {
                            WaitDialog.show(WoyaoliuyanActivity.this, "提交中...");
                        }

                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(WoyaoliuyanActivity.this);

                            Toasty.error(WoyaoliuyanActivity.this, "请重新登录").show();

                        } else if (StringUtils.equals(e.getMessage(),"无法解析该域名")){
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        }
                        WaitDialog.dismiss();
                        shouhouImgLists.clear();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response is read as RunningFeeWaitCheck; only its code and msg are
                        // used, in the same way as the claim reply.
                        RunningFeeWaitCheck runningFeeWaitCheck = GsonUtils.fromJson(s, RunningFeeWaitCheck.class);
                        if (runningFeeWaitCheck.getCode() == 0) {
                            finish();

                        } else {
                            shouhouImgLists.clear();
                        }
                        ToastUtils.show(runningFeeWaitCheck.getMsg());

                    }
                });
    }
}
