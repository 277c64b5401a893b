/*
 * Switches between four child fragments inside fl_tab_container, driven by four text views that
 * act as tab headers. initView either creates the children and loads them with the first tab
 * shown, or picks up the instances the fragment manager has restored. In both cases mFragments
 * ends up holding the children at the FIRST to FOUR indices. onViewClicked then highlights the
 * tapped header in colorPrimary, resets the other three to toast_bg and shows the matching child.
 * There is no presenter and no data of its own.
 */
package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.yokeyword.fragmentation.SupportFragment;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.chaping.ChapingFragment;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.haoping.HaopingFragment;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu.QuanbuFragment;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.zhongping.ZhongpingFragment;

public class PingjiaguanliFragment extends BaseFragment {
    /**
     * Indices into mFragments; FIRST is the tab shown on first load.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    @BindView(R.id.tv_quanbupingjia)
    TextView tvQuanbupingjia;

    @BindView(R.id.tv_haoping)
    TextView tvHaoping;

    @BindView(R.id.tv_zhongping)
    TextView tvZhongping;

    @BindView(R.id.tv_chaping)
    TextView tvChaping;

    /**
     * Holds the four tabs in the order QuanbuFragment, HaopingFragment, ZhongpingFragment,
     * ChapingFragment, which the click handler relies on.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    public static PingjiaguanliFragment newInstance() {
        Bundle bundle = new Bundle();
        PingjiaguanliFragment fragment = new PingjiaguanliFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        SupportFragment quanbuFragment = findChildFragment(QuanbuFragment.class);
        // A null QuanbuFragment is taken to mean no children exist yet; after recreation the
        // restored children are reused rather than loaded again, which would add duplicates.
        if (quanbuFragment == null) {
            mFragments[FIRST] = QuanbuFragment.getInstance();
            mFragments[SECOND] = HaopingFragment.getInstance();
            mFragments[THIRD] = ZhongpingFragment.getInstance();
            mFragments[FOUR] = ChapingFragment.getInstance();

            // FIRST selects mFragments[0] as the visible child; the other three are added to the
            // same container hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR]);
        } else {
            mFragments[FIRST] = quanbuFragment;
            // These lookups assume all four children were restored together with QuanbuFragment.
            mFragments[SECOND] = findChildFragment(HaopingFragment.class);
            mFragments[THIRD] = findChildFragment(ZhongpingFragment.class);
            mFragments[FOUR] = findChildFragment(ChapingFragment.class);
        }
    }

    @OnClick({R.id.tv_chaping, R.id.tv_haoping, R.id.tv_quanbupingjia, R.id.tv_zhongping})
    public void onViewClicked(View view) {
        // Each case sets all four header colours, so whichever header was highlighted before is
        // reset; for example, tapping tv_zhongping colours it colorPrimary and the rest toast_bg,
        // then shows mFragments[THIRD], index 2.
        switch (view.getId()) {
            case R.id.tv_chaping:
                tvChaping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvQuanbupingjia.setTextColor(getResources().getColor(R.color.toast_bg));
                showHideFragment(mFragments[FOUR]);
                break;
            case R.id.tv_haoping:
                tvHaoping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvQuanbupingjia.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                showHideFragment(mFragments[SECOND]);
                break;

            case R.id.tv_quanbupingjia:
                tvQuanbupingjia.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvZhongping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                showHideFragment(mFragments[FIRST]);
                break;

            case R.id.tv_zhongping:
                tvZhongping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHaoping.setTextColor(getResources().getColor(R.color.toast_bg));
                tvQuanbupingjia.setTextColor(getResources().getColor(R.color.toast_bg));
                tvChaping.setTextColor(getResources().getColor(R.color.toast_bg));
                showHideFragment(mFragments[THIRD]);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pingjiaguanli;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }
}
