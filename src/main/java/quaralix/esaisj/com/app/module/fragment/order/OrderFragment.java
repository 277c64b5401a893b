/*
 * Shows the order screen as a ViewPager of ten status pages under a sliding tab strip, and lets
 * other code switch tabs through the Router callback interfaces it implements. initView registers
 * with the Router and fills the pager, and onDestroy unregisters. The title array and the fragment
 * list are paired by index. Each tiaozhuan callback selects a fixed index into them, so titles,
 * fragments and those indices must stay in the same order.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.order.daibaojia.DaibaojiaDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.daifukuan.DaifukuanDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.DaiguyongDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.daiyanshoujiesuan.DaiyanshoujiesuanDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.quanbu.QuanbuDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.shigongzhong.ShigongzhongDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.shousuo.ShousuoActivity;
import quaralix.esaisj.com.app.module.fragment.order.tuikuanzhong.TuikuanzhongDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.yichangdingdan.YichangDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.yituikuan.YituikuanDingdanFragment;
import quaralix.esaisj.com.app.module.fragment.order.yiwancheng.YiwanchengDingdanFragment;
import quaralix.esaisj.com.app.router.Tiaozhuandaifukuan;
import quaralix.esaisj.com.app.router.Tiaozhuanquanbu;
import quaralix.esaisj.com.app.router.Tiaozhuanshigongzhong;
import quaralix.esaisj.com.app.router.Tiaozhuantuikuanzhong;
import quaralix.esaisj.com.app.router.Tiaozhuanyituikuan;
import quaralix.esaisj.com.app.router.Tiaozhuanyiwancheng;

public class OrderFragment extends BaseFragment implements Tiaozhuandaifukuan, Tiaozhuanshigongzhong, Tiaozhuanyiwancheng, Tiaozhuantuikuanzhong, Tiaozhuanyituikuan, Tiaozhuanquanbu {


    @BindView(R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * Tab titles. Index i labels mFragments entry i, and the array length also sets the off-screen
     * page limit.
     */
    private String[] mTitle = {"全部", "选师傅", "待报价", "待付款", "施工中", "待验收结算", "异常订单", "已完成", "退款中", "已退款"};

    private List<Fragment> mFragments = new ArrayList<>();

    public static OrderFragment create() {
        return new OrderFragment();
    }

    /**
     * No presenter is created for this container, and loadData does nothing.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        // 注册Router
        Router.instance().register(this);

        // Clearing first keeps a repeated initView from appending a second set of ten pages. The
        // add order must match mTitle.
        mFragments.clear();
        mFragments.add(QuanbuDingdanFragment.getInstance());
        mFragments.add(DaiguyongDingdanFragment.getInstance());
        mFragments.add(DaibaojiaDingdanFragment.getInstance());
        mFragments.add(DaifukuanDingdanFragment.getInstance());
        mFragments.add(ShigongzhongDingdanFragment.getInstance());
        mFragments.add(DaiyanshoujiesuanDingdanFragment.getInstance());
        mFragments.add(YichangDingdanFragment.getInstance());
        mFragments.add(YiwanchengDingdanFragment.getInstance());
        mFragments.add(TuikuanzhongDingdanFragment.getInstance());
        mFragments.add(YituikuanDingdanFragment.getInstance());

        // The limit equals the page count (10), so every page is created and kept alive while the
        // pager lives, and switching tabs does not rebuild them.
        vpView.setOffscreenPageLimit(mTitle.length);
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        vpView.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), mFragments, mTitle));
        sliTab.setViewPager(vpView);

    }

    @Override
    protected void loadData() {

    }

    /**
     * Opens ShousuoActivity when im_shousuo is tapped.
     */
    @OnClick({R.id.im_shousuo})
    public void onViewClicked() {
        ActivityUtils.startActivity(ShousuoActivity.class);
    }

    /**
     * Index 3 is the fourth title, 待付款, and the fourth fragment, DaifukuanDingdanFragment.
     * Inserting a tab before it would make this jump land on the wrong page.
     */
    @Override
    public void tiaozhuandaifukuan() {
        vpView.setCurrentItem(3);
    }

    @Override
    public void tiaozhuanshigongzhong() {
        // Index 4 pairs with ShigongzhongDingdanFragment.
        vpView.setCurrentItem(4);
    }

    @Override
    public void tiaozhuantuikuanzhong() {
        // Index 8 pairs with TuikuanzhongDingdanFragment.
        vpView.setCurrentItem(8);
    }

    @Override
    public void tiaozhuanyiwancheng() {
        // Index 7 pairs with YiwanchengDingdanFragment.
        vpView.setCurrentItem(7);
    }

    @Override
    public void tiaozhuanyituikuan() {
        // Index 9, the last page, pairs with YituikuanDingdanFragment.
        vpView.setCurrentItem(9);
    }

    /**
     * Ends the Router registration made in initView, so tab jumps stop reaching this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册Router
        Router.instance().unregister(this);
    }

    @Override
    public void tiaozhuanquanbu() {
        // Index 0 is the first page, QuanbuDingdanFragment.
        vpView.setCurrentItem(0);
    }
}
