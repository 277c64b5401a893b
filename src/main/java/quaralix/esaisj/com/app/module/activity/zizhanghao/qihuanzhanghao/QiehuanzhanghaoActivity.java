/*
 * Shows a list screen whose action-bar title comes from the "标题" intent extra. The back text is
 * visible only when that title equals "切换账号", and clicking it finishes the activity. The list's
 * adapter is filled once, in initView, from DataServer.getSampleData(4, false, null, null).
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.qihuanzhanghao;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.adapter.QiehuanzhanghaoAdapter;
import quaralix.esaisj.com.app.utils.DataServer;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 切换账号
 */
public class QiehuanzhanghaoActivity extends BaseActivity {

    /**
     * Resolved through the tuiconversation library's R class, while the other two views use the
     * app's own R.
     */
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.rv)
    RecyclerView rv;
    @BindView(quaralix.esaisj.com.app.R.id.tv_fanhui)
    TextView tvFanhui;
    private Context context;
    private QiehuanzhanghaoAdapter qiehuanzhanghaoAdapter;

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_qiehuanzhanghao;
    }

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText(getIntent().getStringExtra("标题"));
        // StringUtils.equals tolerates null, so a missing extra compares false and the back text
        // is hidden.
        if (StringUtils.equals("切换账号", getIntent().getStringExtra("标题"))) {
            tvFanhui.setVisibility(View.VISIBLE);
        } else {
            tvFanhui.setVisibility(View.GONE);
        }
        // The one-argument LinearLayoutManager lays items out vertically.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only here, and nothing else in this class refreshes its data.
        qiehuanzhanghaoAdapter = new QiehuanzhanghaoAdapter(DataServer.getSampleData(4, false,null,null));
        rv.setAdapter(qiehuanzhanghaoAdapter);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(quaralix.esaisj.com.app.R.id.tv_fanhui)
    public void onViewClicked() {
        finish();
    }
}
