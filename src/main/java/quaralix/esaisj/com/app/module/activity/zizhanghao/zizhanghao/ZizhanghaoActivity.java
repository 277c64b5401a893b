/*
 * Hosts a two-tab pager. mTitle supplies the tab labels and mFragments the pages, matched by
 * index. initView builds the page list, gives it to SearchPagerAdapter and then attaches the
 * sliding tab strip. No presenter is supplied.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao;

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
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli.ZizhanghaoguanliFragment;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian.ZizhanghaoquanxianFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 子账号
 */
public class ZizhanghaoActivity extends BaseActivity {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(quaralix.esaisj.com.app.R.id.vp_view)
    ViewPager vpView;
    private Context context;

    /**
     * Entry i labels the fragment at index i in mFragments, so both must keep the same order and
     * length (two here).
     */
    private String[] mTitle = {"子账号管理", "子账号权限"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_zizhanghao;
    }

    @Override
    protected void initView() {
        context = this;
        // Clearing first stops a repeated initView call from appending a second pair of fragments.
        mFragments.clear();
        mFragments.add(ZizhanghaoguanliFragment.getInstance());
        mFragments.add(ZizhanghaoquanxianFragment.getInstance());
        // A limit of mTitle.length, which is 2, keeps the neighbouring page alive instead of
        // destroying it when the other tab is shown.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        // This must follow setAdapter, because the tab strip reads its titles and page count from
        // the pager's adapter.
        sliTab.setViewPager(vpView);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
}
