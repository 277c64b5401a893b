/*
 * Base class for dialog fragments: the subclass supplies a layout id, and initData receives the
 * inflated root once it exists.
 */
package quaralix.esaisj.basic_core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 对话框碎片基类：由 getLayoutResId 给出布局，视图建好后调用 initData
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is used only for layout parameters; with false the view is not added to it
        // here, and the fragment system attaches it.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view);
    }

    protected abstract int getLayoutResId();

    protected abstract void initData(View view);
}
