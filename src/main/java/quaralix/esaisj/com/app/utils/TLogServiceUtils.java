/*
 * Sends video-related log events as a GET request with query parameters to a fixed log endpoint.
 * uploadVideoTLog reads the session cookie for Config.URL and the merchant id from SettingsUtil
 * before it builds the request. The request is fire-and-forget, and any exception on the way is
 * only logged.
 */
package quaralix.esaisj.com.app.utils;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.com.app.common.QbApp;

/**
 * 视频操作
 */
public class TLogServiceUtils {

    /**
     * Base of the log endpoint. The track path is appended to it when the request is built.
     */
    private static String TLogBaseUrl = "http://log-service.example/";

    // 上传string（对于转换成string进行上传的比如cookie，bean类等）
    public static void uploadTLogString(String tag, String result) {
    }
    /**
     * 上传视频控制台日志
     *
     * @param status
     *
     * @param err
     */
    public static void uploadVideoTLog(String status, String err, String rqId) {
        try {
            // The cookie is only checked for emptiness and is never sent as a parameter. With no
            // session cookie, nothing is uploaded.
            String cookie = CookieJarImpl.getInstance(QbApp.getContext()).getCookieStore().getCookie(Config.URL).toString();
            if (StringUtils.isTrimEmpty(cookie)) {
                return;
            }
            // Uploads are skipped when the configured base URL contains either of these two
            // environment markers.
            if (Config.URL.contains("merchant-mobile.test") || Config.URL.contains("merchant-mobile.qa")) {
                return;//去除日志上报
            }
            String merchantId = "";
            // Each getUserInfo call reads and parses the stored JSON again. mId stays "" when any
            // link in the user, payload and merchant chain is missing.
            if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && SettingsUtil.getUserInfo().getPayload().getMerchant() != null) {
                merchantId = SettingsUtil.getUserInfo().getPayload().getMerchant().id;
            }
            // APIVersion, cId and bizCode are fixed values. Only err, status, rqId and mId vary
            // from call to call.
            GetRequest body = EasyHttp.get(TLogBaseUrl + "logstores/app-log/track")
                    .params("APIVersion", "0.6.0")
                    .params("err", err)
                    .params("status", status)
                    .params("rqId", rqId)
                    .params("mId", merchantId)
                    .params("cId", "Android_SJ")
                    .params("bizCode", "101");
            // Every callback method is empty, so success, failure and the response body are all
            // ignored.
            body.execute(new CallBack<String>() {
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
                public void onSuccess(String result) {
                }
            });
        }catch (Exception e){
            // Any exception thrown while reading the cookie or building or sending the request
            // ends here and is only logged under tag "tg".
            Log.e("tg", "getLogContent: " + e.getMessage());
        }
    }

    /**
     * --【阿里云推送】--日志
     */
    public static void uploadTLogOfAliPush(String errorCode, String errorMessage) {
    }

}
