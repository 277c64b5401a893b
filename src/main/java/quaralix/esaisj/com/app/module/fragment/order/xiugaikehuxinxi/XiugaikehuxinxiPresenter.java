/*
 * Sends three requests for XiugaikehuxinxiView and passes each parsed result to a matching view
 * method. analyzeAdressV2 posts a JSON body through a Retrofit service with Rx scheduling.
 * GetOrderCustomerInfo and EditOrderCustomerInfo post form parameters through EasyHttp with a
 * bearer token read at call time. Each request shows the loading dialog and hides it on completion
 * or error. Only the two EasyHttp calls check isAttach before calling the view.
 */
package quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2;
import quaralix.esaisj.com.app.bean.EditOrderCustomerInfo;
import quaralix.esaisj.com.app.bean.GetOrderCustomerInfo;
import quaralix.esaisj.com.app.service.ILocationApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class XiugaikehuxinxiPresenter extends BasePresenter<XiugaikehuxinxiView> {
    public void analyzeAdressV2(String address) {
        // The dialog is shown before the request starts, and either onError or onComplete
        // dismisses it.
        showLoadingDialog();

        // The map holds the single "address" key and is converted into a request body with the
        // JSON media type.
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);

        MediaType type = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RetrofitUtils.convertParams(params, type);


        RetrofitUtils.create(ILocationApiService.class).intellectAnalyzeAddress(body)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<AnalyzeAdressV2>() {
                    @Override
                    public void onSuccess(AnalyzeAdressV2 bean) {
                        // A null result is skipped without telling the view. This path calls
                        // getBaseView without an isAttach check.
                        if (bean != null) {
                            getBaseView().getAnalyzeAdressV2(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // The dialog is dismissed first, and then the base observer's own
                        // completion handling runs.
                        super.onComplete();
                    }
                });

    }

    /**
     * Sends the order id as the form parameter payOrderID. The token is read from SettingsUtil on
     * each call, so a newly saved token is used at once.
     */
    public void GetOrderCustomerInfo(String payOrderId){
        EasyHttp.post("api/OrderCenter/GetOrderCustomerInfo")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", payOrderId)
                .execute(new SimpleCallBack<String>() {

                    // The dialog appears when EasyHttp starts the request. onCompleted and onError
                    // each dismiss it.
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String json) {
                        GetOrderCustomerInfo getOrderCustomerInfo = GsonUtil.json2Bean(json, GetOrderCustomerInfo.class);
                        // The parsed result is handed over only while the view is attached, so a
                        // reply that arrives late does not call a detached view.
                        if (isAttach()){
                            getBaseView().getOrderCustomerInfo(getOrderCustomerInfo);
                        }
                    }
                });
    }


    /**
     * Eleven customer fields are packed into one JSON string sent as the form parameter "data".
     * payOrderID and type go as separate form parameters. For example, Name "A" and Tel "1" end up
     * as the keys Name and Tel inside that string, not as form fields of their own.
     */
    public void EditOrderCustomerInfo(String payOrderId,String Name,String Tel,String Province,String City,String Area,String Address,String Remark,String HopeHomeTime,String PostCompanyName,String PostNumber,String type,String TelExtension){
        //接口参数转换
        Map<String, Object> params2 = new HashMap<>();
        params2.put("Tel", Tel);
        params2.put("Name", Name);
        params2.put("Province", Province);
        params2.put("City", City);
        params2.put("Area", Area);
        params2.put("Address", Address);
        params2.put("Remark", Remark);
        params2.put("HopeHomeTime", HopeHomeTime);
        params2.put("PostCompanyName", PostCompanyName);
        params2.put("PostNumber", PostNumber);
        params2.put("TelExtension", TelExtension);//分机
        // The JSON string is built once, before the request, so later changes to the arguments do
        // not affect what is sent.
        String data = GsonUtils.toJson(params2);

        EasyHttp.post("api/OrderCenter/EditOrderCustomerInfo?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", payOrderId)
                .params("type", type)
                .params("data", data)
                .execute(new SimpleCallBack<String>() {

                    // Same dialog handling as GetOrderCustomerInfo: shown on start and dismissed
                    // on completion or error.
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The reply is parsed with GsonUtils.fromJson and passed on only while the
                        // view is attached.
                        EditOrderCustomerInfo editOrderCustomerInfo = GsonUtils.fromJson(json, EditOrderCustomerInfo.class);
                        if (isAttach()){
                            getBaseView().editOrderCustomerInfo(editOrderCustomerInfo);
                        }
                    }
                });
    }
}
