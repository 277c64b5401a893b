/*
 * Talks to the after-sales backend for ShenqingjiancheweixiuView. getActivistOrderList fetches the
 * order data for an Id. UploadFile sends one image as a multipart form and hands back the first
 * returned GoodsImg. AddCustomerService posts the finished application as JSON. Both EasyHttp
 * calls send the saved token in a Bearer Authorization header, and every success result reaches
 * the view only while isAttach() holds. The activity uploads all images first and then calls
 * AddCustomerService with their URLs.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import com.blankj.utilcode.util.GsonUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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
import quaralix.esaisj.com.app.bean.AddCustomerService;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.bean.OrderList;
import quaralix.esaisj.com.app.service.IUploadService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ShenqingjiancheweixiuPresenter extends BasePresenter<ShenqingjiancheweixiuView> {
    /**
     * Shows the presenter's loading dialog for the request's lifetime. If the parsed code is
     * anything other than 0, nothing is delivered to the view, so the item list stays empty.
     */
    public void getActivistOrderList(String ExceptionImg) {
        EasyHttp.get("api/Aftersales/GetActivistOrderList")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id",ExceptionImg)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getBaseView().getError(e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetActivistOrderList activistOrderList = GsonUtils.fromJson(s, GetActivistOrderList.class);
                        // Only code 0 counts as success; a body with code 1, for example, is
                        // parsed and then dropped without any message.
                        if (activistOrderList.getCode() == 0){
                            if (isAttach())
                                getBaseView().getActivistOrderList(activistOrderList);
                        }
                    }
                });
    }

    /**
     * Wraps the file at compressPath as an image/jpeg part named files. The call is asynchronous:
     * it runs on the io scheduler and reports on the main thread. Several calls in a row therefore
     * upload side by side and may finish in any order.
     */
    public void UploadFile(String compressPath) {

        //创建 商品表单实体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建表单文件
        File file = new File(compressPath);
        //创建表单参数，封装成表单并返回
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("files", file.getName(), requestBody);
        //请求
        RetrofitUtils.create(IUploadService.class).uploadImageByGoods(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg>  bean) {
                          // One file goes up per call, so the first returned entry is the image
                          // for that file.
                          GoodsImg goodsImg= bean.get(0);
                          if (isAttach())
                             getBaseView().UploadFile(goodsImg);
                    }
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Failures reach the view's getError, which shows the message and closes
                        // the submit wait dialog.
                        getBaseView().getError(baseErrorBean.getError());
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Builds the body as a map that Gson serialises. OrderList and Pic become JSON arrays, and
     * ServiceType and Source are fixed at "3".
     */
    public void AddCustomerService(String PayOrderID,
                                   String detailReason,
                                   List< OrderList> OrderList,
                                   List< String> shouhouImgLists,
                                   String factoryPhoneNumber,
                                   String s) {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("PayOrderID", PayOrderID);
        map.put("ServiceType", "3");
        map.put("ApplyReason", detailReason);
        map.put("OrderList", OrderList);
        map.put("Pic", shouhouImgLists);
        map.put("ContactPhone",factoryPhoneNumber );
        map.put("HopeHomeTime",s);
        map.put("Source", "3");
            EasyHttp.post("api/Aftersales/AddCustomerService")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map))
                .execute(new CallBack<String>() {
                    @Override
                    public void onSuccess(String getApplicationMainEnum) {
                        AddCustomerService addCustomerService = GsonUtils.fromJson(getApplicationMainEnum, AddCustomerService.class);
                        if (isAttach())
                             getBaseView().AddCustomerService(addCustomerService);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        // WaitDialog is the static dialog the activity shows on submit. It is
                        // closed here after a finished request; on failure the view's getError
                        // closes it instead.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getBaseView().getError(e.getMessage());
                    }
                });
    }
}
