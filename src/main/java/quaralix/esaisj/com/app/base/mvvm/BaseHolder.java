/*
 * RecyclerView holder that carries an optional data binding and the lifecycle owner the binding
 * updates under.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明：DataBinding的Holder基类
 */

public class BaseHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding mBinding;
    public LifecycleOwner mLifecycleOwner;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(Context context, ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // The context must implement LifecycleOwner or this cast throws. Setting it on the binding
        // lets LiveData used in the layout refresh the row.
        mLifecycleOwner = (LifecycleOwner) context;
        binding.setLifecycleOwner(mLifecycleOwner);
    }
}
