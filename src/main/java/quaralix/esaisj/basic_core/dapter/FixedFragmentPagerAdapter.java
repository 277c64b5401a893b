/*
 * Pager adapter over a fixed set of fragments replaced as a whole through setFragmentList.
 */
package quaralix.esaisj.basic_core.dapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pager adapter over a fixed list of fragments, kept alive for the pager's life.
 */
public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();

    public FixedFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the current page's fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragmentList(Fragment... fragments) {
        // Replaces the whole list; the array's order becomes the page order.
        fragmentList.clear();
        fragmentList.addAll(Arrays.asList(fragments));
        // Tells the pager that the page count changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
