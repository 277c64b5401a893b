/*
 * Presenter for the after-sale claim screen that issues four requests and hands the results to
 * ShouhoupeichangshenqingView. Claim details and the claim reasons are fetched with EasyHttp and
 * parsed from raw JSON strings with Gson. Photos are uploaded as multipart through a Retrofit
 * service, and the claim itself is posted as a JSON body. Parsed results reach the view only after
 * an isAttach check. The two fetches show the loading dialog on start and hide it on both error
 * and completion; the upload and the submission show no dialog.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.AddClaimApply;
import quaralix.esaisj.com.app.bean.ClaimApplyInfo;
import quaralix.esaisj.com.app.bean.GetClaimApplyReasons;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.service.IUploadService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ShouhoupeichangshenqingPresenter extends BasePresenter<ShouhoupeichangshenqingView> {




    /**
     * Requests one claim by id; on error only the dialog is hidden and the view gets no callback.
     */
    public void getClaimApplyInfo(String claimApplyId){
        EasyHttp.get("transaction/order/afterSaleClaimService/getClaimApplyInfo")
                .params("claimApplyId",claimApplyId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        Log.e("TG", "onStart: " );
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {

                        // Parsing happens before the attach check, so a detached view costs the
                        // parse but receives nothing.
                        ClaimApplyInfo claimApplyInfo = GsonUtils.fromJson(s, ClaimApplyInfo.class);

                        if (isAttach()) {
                            getBaseView().getClaimApplyInfo(claimApplyInfo);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    public void getClaimApplyReasons() {
        // Sends the saved token as a Bearer Authorization header, which getClaimApplyInfo does not
        // send.
        EasyHttp.get("api/ClaimApply/GetClaimApplyReasons")
                .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {


                        // The TypeToken keeps List<GetClaimApplyReasons> as the target type at
                        // runtime, which List.class alone cannot do because generics are erased.
                        Type listType = new TypeToken<List<GetClaimApplyReasons>>() {
                        }.getType();
                        List<GetClaimApplyReasons> getClaimApplyReasons = GsonUtils.fromJson(s,listType);


                        if (isAttach()) {
                            getBaseView().getClaimApplyReasons(getClaimApplyReasons);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Uploads one local image and reports the first returned GoodsImg to one of three view
     * callbacks, chosen by type.
     */
    public void UploadFile(String compressPath, final String type) {


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compressPath);

        // The part is always labelled image/jpeg and sent under the form field files with the
        // file's own name.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("files", file.getName(), requestFile);


        RetrofitUtils.create(IUploadService.class)
                .uploadImageByGoods(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> goodsImgs) {


                        // Only the first element is used; an empty list makes get(0) throw.
                        GoodsImg goodsImg = goodsImgs.get(0);

                        // Routing example: type "损坏" goes to uploadImage1, "投诉" goes to
                        // uploadImage2, and any other value, null included, goes to uploadImage3,
                        // because StringUtils.equals accepts null.
                        if (StringUtils.equals(type,"损坏")) {

                            if (isAttach()) {
                                getBaseView().uploadImage1(goodsImg);
                            }
                        } else if (StringUtils.equals(type,"投诉")) {
                            if (isAttach()) {
                                getBaseView().uploadImage2(goodsImg);
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().uploadImage3(goodsImg);
                            }
                        }


                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        getBaseView().showError(errorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }

    /**
     * Submits a claim by putting every field into one map that Gson serializes as the JSON body,
     * so the map keys are the wire names; for example, phone is sent as contactPhone and wechat as
     * wechatNumber.
     */
    public void AddClaimApply(String PayOrderId, String ApplyReasonType, String ApplyInstructions, String ApplyAmount, List<String> DamageImgs, List<String> ComplaintImgs, List<String> BuyImgs, int PaymentAccountType, String Account, String Name,String AccountName, String AccountsBank,String phone,String wechat,String goodsDamageVideoUrl,String audioFilesUrl) {
        Map map = new HashMap();
        map.put("PayOrderId", PayOrderId);
        map.put("ApplyReasonType", ApplyReasonType);
        map.put("ApplyInstructions", ApplyInstructions);
        map.put("ApplyAmount", ApplyAmount);

        // The image lists go in as List values and become JSON arrays.
        map.put("DamageImgs", DamageImgs);
        map.put("ComplaintImgs", ComplaintImgs);
        map.put("BuyImgs", BuyImgs);
        // PaymentAccountType is boxed into the map and serializes as a JSON number, while the
        // amount stays a string.
        map.put("PaymentAccountType", PaymentAccountType);
        map.put("Account", Account);
        map.put("Name", Name);
        map.put("AccountsBank", AccountsBank);
        map.put("AccountName", AccountName);
        map.put("Name", Name);
        map.put("contactPhone", phone);
        map.put("wechatNumber", wechat);

        // The video and audio URLs are optional keys, added only when TextUtil.textNotEmpty
        // accepts them; otherwise they are absent from the JSON.
        if (TextUtil.textNotEmpty(goodsDamageVideoUrl)) {
            map.put("goodsDamageVideoUrl", goodsDamageVideoUrl);
        }

        if (TextUtil.textNotEmpty(audioFilesUrl)) {
            map.put("audioFilesUrl", audioFilesUrl);
        }

        EasyHttp.post("api/ClaimApply/AddClaimApply?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure reaches the view as addClaimApply(null), so the view must
                        // treat null as a failed submission.
                        if (isAttach()) {
                            getBaseView().addClaimApply(null);
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddClaimApply addClaimApply = GsonUtils.fromJson(s, AddClaimApply.class);

                        if (isAttach()) {
                            getBaseView().addClaimApply(addClaimApply);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

}
