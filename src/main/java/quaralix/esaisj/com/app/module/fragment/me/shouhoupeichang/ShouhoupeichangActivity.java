/*
 * Hosts the after-sale compensation screen: five tabbed list pages in a ViewPager, with a
 * SlidingTabLayout as the tab strip. initView builds the fragment list in the same order as
 * mTitle, and the pager adapter pairs fragment i with title i. The activity has no presenter,
 * listeners or data loading of its own, so all list content comes from the hosted fragments.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang;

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
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.chulizhong.ShouhoupeichangchulizhongFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.quanbu.ShouhoupeichangquanbuFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.weitongguo.ShouhoupeichangweitongguoFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.yichexiao.ShouhoupeichangyichexiaoFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.yitongguo.ShouhoupeichangyitongguoFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 售后赔偿
 */

public class ShouhoupeichangActivity extends BaseActivity {


    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(quaralix.esaisj.com.app.R.id.vp_view)
    ViewPager vpView;
    ///tab集合
    private String[] mTitle = {"全部", "处理中", "已通过", "未通过", "已撤销"};
    private Context context;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText("售后赔偿");
        // Clearing first keeps the list at exactly five pages if initView runs more than once on
        // the same instance.
        mFragments.clear();
        // The order here must match mTitle index for index, because the adapter takes the page at
        // position i together with the title at position i.
        mFragments.add(ShouhoupeichangquanbuFragment.getInstance());
        mFragments.add(ShouhoupeichangchulizhongFragment.getInstance());
        mFragments.add(ShouhoupeichangyitongguoFragment.getInstance());
        mFragments.add(ShouhoupeichangweitongguoFragment.getInstance());
        mFragments.add(ShouhoupeichangyichexiaoFragment.getInstance());
        // The limit equals mTitle.length (5), which covers all other pages from any tab, so
        // switching tabs keeps every fragment alive.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        // This must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and page titles.
        sliTab.setViewPager(vpView);
        TosUtil.tosInit(context);

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the abc, sli_tab and vp_view ids bound above.
        return quaralix.esaisj.com.app.R.layout.activity_shouhouguanli;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // Returns null because this screen is only a container and has no presenter behind it.
        return null;
    }
}
