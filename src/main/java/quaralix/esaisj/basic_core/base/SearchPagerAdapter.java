/*
 * Pager adapter over a fixed list of fragments, with an optional title for each page matched by
 * index.
 */
package quaralix.esaisj.basic_core.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的碎片适配器，标题与碎片按下标一一对应
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public SearchPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is not copied, so later changes to the caller's list change what the pager
        // shows.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of the titles get no title; for example, with 3 fragments and 2
        // titles, position 2 returns null.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
