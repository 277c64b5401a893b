/*
 * Screen that hosts a single CmlFragment, built from the worker-management H5 URL, inside
 * frame_layout. All of its work happens in initView; the data hooks and view callbacks are left
 * empty.
 */
package quaralix.esaisj.com.app.module.fragment.me.shifuguanli;

import android.widget.FrameLayout;

import butterknife.BindView;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;
import quaralix.esaisj.com.app.cml.CmlFragment;
import quaralix.esaisj.com.app.cml.CmlUrl;

public class ShifuguanliActivity extends BaseActivity<ShifuguanliPresenter> implements ShifuguanliView{
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifuguanli;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved. The cost is that the transaction may be lost if the activity is later
        // restored from that state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, CmlFragment.getInstance(
                                CmlUrl.createCmlUrl(CmlUrl.H5_URL_WORKER_MANAGEMENT)))
                .commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected ShifuguanliPresenter initPresenter() {
        return null;
    }

    @Override
    public void getFavoriteList(WorkerStatusListData workerStatusList) {

    }

    @Override
    public void getBlockList(WorkerStatusListData workerStatusList) {

    }
}
