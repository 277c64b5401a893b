/*
 * Base dialog that inflates a data-binding layout and attaches a view model scoped to the hosting
 * activity. Both constructors call init, which inflates the binding, creates the view model, calls
 * onBoundViewModel and then initView. So all three abstract hooks run inside the constructor,
 * before any field initializers of a subclass have run.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import quaralix.esaisj.basic_core.utils.GenericsUtils;

public abstract class BaseDataBindingDialog<VM extends BaseViewModel<?>, VB extends ViewDataBinding> extends Dialog {
    protected Context mContext;
    protected VM mViewModel;
    protected VB mViewBinding;

    protected abstract int getLayoutId();

    protected abstract void onBoundViewModel();

    protected abstract void initView();

    public BaseDataBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public BaseDataBindingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    protected void init(@NonNull Context context) {
        this.mContext = context;
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        initViewModel();
        initView();
    }

    private void initViewModel() {
        if (mViewModel == null) {
            // The context must be a FragmentActivity and a LifecycleOwner, or these casts throw
            // ClassCastException. Because the view model is scoped to that activity, other users
            // of the same view model class in that activity get the same instance.
            mViewModel = (VM) ViewModelProviders.of((FragmentActivity) mContext).get(GenericsUtils.getSingleParameterType(getClass()));
            mViewModel.mLifecycleOwner = (LifecycleOwner) mContext;
            mViewModel.init();
        }
        onBoundViewModel();
    }
}
