package quaralix.esaisj.com.app.module.fragment.me.help;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.tencent.smtt.sdk.WebView;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * One help-centre answer: the extras "title" and "content" (HTML) from HelpCenter, HelpSearch and
 * Help; the contact row opens the customer-service screen.
 */
public class HelpWebActivity extends BaseActivity {
    @BindView(R.id.wv_tech_content)
    WebView wvTechContent;
    @BindView(R.id.progressbar_webview)
    ProgressBar mProgressbar;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_qa_title)
    TextView tv_qa_title;
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_web;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        tv_qa_title.setText(title);
        wvTechContent.getSettings().setJavaScriptEnabled(true);
        wvTechContent.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        mProgressbar.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void initListen() {
        ll_contact.setOnClickListener(v -> ActivityUtils.startActivity(ServiceCenterActivity.class));
    }

    @Override
    protected void loadData() {

    }
}
