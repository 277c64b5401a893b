/*
 * Opens a web chat page for online customer service, appending user and order details to the page
 * address as query parameters. startUrl gathers the account's nickname and login number, first
 * from its argument, then from the object cached by SPUtils, and only when both those and the
 * order bundle are absent does it fetch them from the server before launching. Once the activity
 * starts, initView sets up the title bar and web view, and loadData reads the extras back and
 * appends them to the URL before loading it. Back presses from the title icon or the hardware key
 * step back through the web history before closing the page.
 */
package quaralix.esaisj.com.app.module.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.base.BaseSupportChromeFileChooserActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * description ：在线客服
 */
public class OnlineServiceActivity extends BaseSupportChromeFileChooserActivity<BasePresenter> {

    /**
     * Both the resource IDs and the view types come from library packages, so a changed layout ID
     * there breaks binding here.
     */
    @BindView(R.id.abc)
    ActionBarCommon actionBar;
    @BindView(quaralix.esaisj.com.app.R.id.progress)
    ProgressBar progressBar;
    @BindView(quaralix.esaisj.com.app.R.id.web_view)
    WebView webView;

    public static final String INTENT_EXTRA_TITLE = "intent_title";
    public static final String INTENT_EXTRA_URL = "intent_url";
    public static final String INTENT_EXTRA_NICKNAME = "intent_nickname";
    public static final String INTENT_EXTRA_PHONE = "intent_phone";
    public static final String INTENT_EXTRA_ORDER_INFO_BUNDLE = "intent_order_info_bundle";

    public static void startUrl(Context context, String url, String title,
                                GetMallApiAccountInfo getMallApiAccountInfo, Bundle orderInfoBundle) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        intent.putExtra(INTENT_EXTRA_URL, url);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        // The cached object is read twice: once to test for null and once to cast and use.
        if (null == getMallApiAccountInfo && null != SPUtils.getObject(context, "GetMallApiAccountInfo")) {
            getMallApiAccountInfo = (GetMallApiAccountInfo) SPUtils.getObject(context, "GetMallApiAccountInfo");
        }
        if (null != getMallApiAccountInfo) {
            intent.putExtra(INTENT_EXTRA_NICKNAME, getMallApiAccountInfo.getNickname());
            intent.putExtra(INTENT_EXTRA_PHONE, getMallApiAccountInfo.getLoginNumber());
        }
        if (null != orderInfoBundle) {
            intent.putExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE, orderInfoBundle);
        }
        // When an order bundle is present the activity starts at once, even with no nickname or
        // phone.
        if (null == getMallApiAccountInfo && null == orderInfoBundle) {
            // The launch waits until the account request succeeds. If it fails, onError does
            // nothing, so the page never opens.
            RetrofitUtils
                    .create(IAccountApiService.class)
                    .getMallAccountInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GetMallApiAccountInfo>() {
                        @Override
                        public void onSuccess(GetMallApiAccountInfo getMallApiAccountInfo) {
                            // The account info from the response replaces the null parameter here,
                            // and the captured intent gets the extras just before startActivity.
                            intent.putExtra(INTENT_EXTRA_NICKNAME, getMallApiAccountInfo.getNickname());
                            intent.putExtra(INTENT_EXTRA_PHONE, getMallApiAccountInfo.getLoginNumber());
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(BaseErrorBean err) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Passes no order bundle, so the order parameters are never appended.
     */
    public static void startUrl(Context context, String url, String title, GetMallApiAccountInfo getMallApiAccountInfo) {
        startUrl(context, url, title, getMallApiAccountInfo, null);
    }

    /**
     * With no account info given, the cached or fetched account decides what the page receives.
     */
    public static void startUrl(Context context, String url, String title) {
        startUrl(context, url, title, null);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_online_service;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        // The back icon behaves like the hardware back key in onKeyDown.
        actionBar.setOnLeftIconClickListener(v -> {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, quaralix.esaisj.com.app.R.color.colorPrimary));
        // An empty or missing title extra falls back to the default string resource.
        actionBar.getTitleTextView().setText(TextUtils.isEmpty(title) ? getString(quaralix.esaisj.com.app.R.string.online_service_title) : title);
        initWebView(webView, progressBar);
    }

    @Override
    protected void loadData() {
        String url = getIntent().getStringExtra(INTENT_EXTRA_URL);
        // 若有提供这两者，则追加数据
        if (TextUtil.textNotEmpty(getIntent().getStringExtra(INTENT_EXTRA_NICKNAME)) &&
                TextUtil.textNotEmpty(getIntent().getStringExtra(INTENT_EXTRA_PHONE))) {
            // The phone appears twice. For nickname "Ann" and phone "123", this adds
            // "&nickName=Ann 123&mobile=123", with the values left unencoded.
            String extrUrl = "&nickName=" + getIntent().getStringExtra(INTENT_EXTRA_NICKNAME) + " " +
                    getIntent().getStringExtra(INTENT_EXTRA_PHONE) + "&mobile=" + getIntent().getStringExtra(INTENT_EXTRA_PHONE);
            url += extrUrl;
            // 追加openId
            if (SettingsUtil.getUserInfo() != null &&
                    SettingsUtil.getUserInfo().getPayload() != null &&
                    SettingsUtil.getUserInfo().getPayload().getMerchant() != null &&
                    TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().getMerchant().id)) {
                // The openid is appended only inside this branch, so it also needs both the
                // nickname and the phone. Each level of the user-info chain is null-checked first.
                String openId = "&openid=" + SettingsUtil.getUserInfo().getPayload().getMerchant().id;
                url += openId;
            }
        }

        // 是否传了参数
        if (getIntent().hasExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE)) {
            // Each bundle entry becomes "&key=value". Only the value is URL-encoded as UTF-8 from
            // its toString(), and entries follow the bundle's keySet iteration order.
            StringBuilder sb = new StringBuilder();
            Bundle bundle = getIntent().getBundleExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE);
            for (String s : bundle.keySet()) {
                try {
                    sb.append("&").append(s).append("=").append(URLEncoder.encode(bundle.get(s).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 must be supported by every Java platform, so this branch cannot be
                    // reached in practice.
                    throw new RuntimeException(e);
                }
            }

            url += sb.toString();
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class teardown.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while web history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
