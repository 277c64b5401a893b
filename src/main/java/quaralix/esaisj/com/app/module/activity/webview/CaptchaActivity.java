/*
 * Hosts a web captcha page in a WebView and sends its result to the server for verification. The
 * page calls getSlideData on the injected bridge with a JSON string. That string is parsed into a
 * CapchaBean, serialized again with Gson, and posted through IAccountApiService.verifyOperation on
 * the threads chosen by RxSchedulersHelper. An OK reply stores the returned session value as a
 * cookie for Config.URL and closes the screen, and code "4100" or any error also closes it. Two
 * static flags are shared with the rest of the app: BaseApp.IS_ROBOT_VERIFYING is cleared on
 * create, and QbApp's captcha-init flag is cleared on destroy.
 */
package quaralix.esaisj.com.app.module.activity.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseApp;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CapchaBean;
import quaralix.esaisj.com.app.bean.VerifyOperationBean;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.CustomerWebView;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class CaptchaActivity extends AppCompatActivity {

    /**
     * Assigned in initView, which onCreate calls, so onKeyDown and onDestroy can assume it is set.
     */
    private CustomerWebView testWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation, before the layout is inflated.
        BaseApp.IS_ROBOT_VERIFYING = false;
        setContentView(R.layout.act_web_captcha);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the shared captcha-init flag on QbApp is reset.
        testWebview.destroy();
        QbApp.setIsInitCaptcha(false);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history, and only when there is none does the
        // activity get the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && testWebview.canGoBack()) {
            testWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        ((ActionBarCommon) findViewById(R.id.abc)).setOnClickListener(view -> {
            finish();
        });

        testWebview = (CustomerWebView) findViewById(R.id.webview);
        testWebview.getSettings().setUseWideViewPort(true);
        testWebview.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each opening fetch the captcha page from the network instead of a
        // stored copy.
        testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        testWebview.getSettings().setJavaScriptEnabled(true);
        testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");//吧js代码插入到我们的网页里面
        testWebview.getSettings().setJavaScriptEnabled(true);
        testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");//吧js代码插入到我们的网页里面
        // The page path is relative to Config.URL, the same base the session cookie is later saved
        // under.
        testWebview.loadUrl(Config.URL + "static/law/merchant-captcha.html");
    }

    private void verifyOperation(CapchaBean capchaBean) {
        // The page's JSON makes a round trip through CapchaBean, so only fields that bean maps are
        // sent in the request body.
        String data = new Gson().toJson(capchaBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        RetrofitUtils
                .create(IAccountApiService.class)
                .verifyOperation(body)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<VerifyOperationBean>() {
                    @Override
                    public void onSuccess(VerifyOperationBean result) {
                        // Success needs a non-null result whose code equals
                        // BaseCallBack.HTTP_RESULT_OK.
                        if (result != null && result.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            ToastUtils.show("验证通过");
                            // The cookie "TurnRightSession" is written only when the payload
                            // carries non-empty data, but the screen closes either way.
                            if (result.payload != null && TextUtil.textNotEmpty(result.payload.data)) {
                                CookieJarImpl.getInstance(BaseApp.getContext()).getCookieStore().saveCookieValue(Config.URL, "TurnRightSession", result.payload.data);
                            }
                            finish();
                        } else if (result.getCode().equals("4100")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Any request failure reported through BaseErrorBean closes the screen
                        // without a message.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String str) {
            // If parsing yields null, nothing is sent and the screen stays open.
            CapchaBean capchaBean = GsonUtil.json2Bean(str, CapchaBean.class);
            if (capchaBean != null) {
                verifyOperation(capchaBean);
            }
        }
    }
}
