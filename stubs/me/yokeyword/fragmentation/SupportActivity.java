// Replacement for Fragmentation (me.yokeyword.fragmentation): an AppCompatActivity whose back
// press goes through onBackPressedSupport(), with helpers to load and find its fragments.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back press: pops the fragment back stack if it has entries, else finishes the activity. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /** Adds fragment to the container as this activity's first fragment. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /** The added fragment of the given class, or null. */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }
}
