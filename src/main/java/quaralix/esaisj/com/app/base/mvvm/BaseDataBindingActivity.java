/*
 * Base activity that inflates its layout through data binding and obtains a view model before
 * handing control to BaseMVVMActivity. onCreate sets the bound content view and the view model
 * first. It then calls super.onCreate, which skips its own setContentView because
 * isViewDataBinding returns true, and then runs initView, so subclasses can use binding and
 * mViewModel there.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import quaralix.esaisj.basic_core.utils.GenericsUtils;

public abstract class BaseDataBindingActivity<VM extends BaseViewModel<?>,
        VB extends ViewDataBinding> extends BaseMVVMActivity {

    protected VM mViewModel;
    protected VB binding;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        initViewModel();
        // Must come after the binding and view model are ready, because the parent's onCreate
        // calls initView.
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    protected boolean isViewDataBinding() {
        return true;
    }

    /**
     * 绑定ViewModel 在这方法实现
     */
    protected abstract void onBoundViewModel();
}
