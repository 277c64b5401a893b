package quaralix.esaisj.com.app.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation setup.
 */
public class BottomNavigationViewHelper {

    /**
     * Keeps every item the same width with its label shown, instead of the shifting mode that
     * BottomNavigationView uses for more than three items.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
