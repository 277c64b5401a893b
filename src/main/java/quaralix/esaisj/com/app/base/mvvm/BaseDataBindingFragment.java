/*
 * Base fragment that inflates its layout through data binding and attaches a fragment-scoped view
 * model. onCreateView replaces the parent's version without calling it, so it repeats the Router
 * registration itself and sets mRootView so findView keeps working. The parent's onDestroy still
 * unregisters. The binding uses the fragment as lifecycle owner, so bound LiveData updates the
 * views.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.utils.GenericsUtils;

public abstract class BaseDataBindingFragment<VM extends BaseViewModel<?>,
        VB extends ViewDataBinding> extends BaseMVVMFragment {
    protected VM mViewModel;
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        mRootView = binding.getRoot();
        initViewModel();
        if (isRegisterEventBus()) {
            Router.instance().register(this);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so initView must tolerate being called repeatedly.
        initView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding follows super.onDestroy, and the null check covers a fragment destroyed before
        // onCreateView ran.
        if (binding != null) {
            binding.unbind();
        }
    }

    private void initViewModel() {
        if (mViewModel == null) {
            mViewModel = (VM) ViewModelProviders.of(this).get(GenericsUtils.getSingleParameterType(getClass()));
            mViewModel.mLifecycleOwner = this;
            mViewModel.init();
        }
        onBoundViewModel();
    }

    /**
     * 绑定ViewModel 在这方法实现
     */
    protected abstract void onBoundViewModel();
}
