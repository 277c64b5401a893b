/*
 * Shows a list screen: a vertical RecyclerView inside a SmartRefreshLayout and a MultiStateView,
 * plus a bar with two TextView buttons whose clicks go through onViewClicked. The base class
 * drives it through getLayoutRes, initView and initListen. initView must run before initListen
 * because it creates the refresh wrapper that initListen registers callbacks on.
 * DaipaidanDingdanFragment_ViewBinding fills the view fields and routes both button clicks here.
 */
package quaralix.esaisj.com.app.module.fragment.order.daipaidan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;

public class DaipaidanDingdanFragment extends BaseFragment {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_hebingquxiaodingdan)
    TextView tvHebingquxiaodingdan;
    @BindView(R.id.tv_hebingfukuan)
    TextView tvHebingfukuan;
    @BindView(R.id.lin_hebingbuju)
    LinearLayout linHebingbuju;

    /**
     * Wraps srl. It is null until initView assigns it, so any use before then throws
     * NullPointerException.
     */
    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * Attaches an empty argument Bundle, so getArguments() returns non-null for this fragment.
     */
    public static DaipaidanDingdanFragment getInstance() {

        Bundle bundle = new Bundle();
        DaipaidanDingdanFragment fragment = new DaipaidanDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // Makes the linHebingbuju bar visible on this screen of the layout.
        linHebingbuju.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
    }
    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            //刷新
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            //加载更多
        });
    }

    @OnClick({R.id.tv_hebingfukuan, R.id.tv_hebingquxiaodingdan})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only these two ids are wired to this method by the
        // binding class, so no other id reaches it from there.
        switch (view.getId()) {
            case R.id.tv_hebingfukuan:
                break;
            case R.id.tv_hebingquxiaodingdan:
                // Opens a two-button dialog showing a phone-number string, with a cancel label on
                // the no button and a dial label on the yes button.
                TipDialog.with(getContext())
                        .message("400-000-0000")
                        .noText("取消")
                        .yesText("拨打")
                        .onYes(v -> {
                        })
                        .show();
                break;
        }
    }
}
