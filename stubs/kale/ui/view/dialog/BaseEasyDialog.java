// Replacement for kale EasyDialog: BaseEasyDialog, a DialogFragment made through a Builder and
// shown on a FragmentManager.
package kale.ui.view.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseEasyDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /** Subclasses make their dialog in createDialog; build() returns it. */
    public abstract static class Builder<T extends Builder> {

        protected final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        protected abstract BaseEasyDialog createDialog();

        public BaseEasyDialog build() {
            return createDialog();
        }
    }
}
