/*
 * Builds the after-sales management screen: it sets the action bar title, creates four list
 * fragments and shows them in a ViewPager whose pages are switched through a sliding tab strip.
 * The fragments load their own data, so the activity has no data loading, listeners or presenter
 * of its own.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.chulizhong.ChulizhongFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.guanbi.GuanbiFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.quanbu.QuanbuFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.shibai.ShibaiFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 售后管理
 */
public class ShouhouguanliActivity extends BaseActivity {
    @BindView(R.id.abc)
    ActionBarCommon abc;
    private Context context;
    /**
     * Tab titles; their order must match the order in which initView adds fragments, since both go
     * to the same pager adapter.
     */
    private String[] mTitle = {"全部", "处理中", "已完结", "关闭"};
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(quaralix.esaisj.com.app.R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(quaralix.esaisj.com.app.R.id.vp_view)
    ViewPager vpView;


    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_shouhouguanli;
    }

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText("售后管理");
        // Clearing first keeps the list at four entries if initView runs again.
        mFragments.clear();
        mFragments.add(QuanbuFragment.getInstance());
        mFragments.add(ChulizhongFragment.getInstance());
        mFragments.add(ShibaiFragment.getInstance());
        mFragments.add(GuanbiFragment.getInstance());
        // A limit of 4 keeps all three off-screen pages alive, so switching tabs does not destroy
        // and recreate a fragment.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        // The adapter must be set before the tab strip is linked, because the strip builds its
        // tabs from the pager's pages.
        sliTab.setViewPager(vpView);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
}
