/*
 * Base fragment that inflates getLayoutId into mRootView and, when isRegisterEventBus is true,
 * registers with Router until onDestroy unregisters it.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.silencedut.router.Router;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMVVMFragment extends SupportFragment {
    protected View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initView();


    public BaseMVVMFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens before inflation and must pair with the unregister in onDestroy, so
        // the flag should not change in between.
        if (isRegisterEventBus()) {
            Router.instance().register(this);
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            Router.instance().unregister(this);
        }
    }

    protected <T extends View> T findView(int id) {
        // Works only after onCreateView has set mRootView; before that, it throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    /**
     * 是否注册EventBus
     *
     * @return 默认为true
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

}
