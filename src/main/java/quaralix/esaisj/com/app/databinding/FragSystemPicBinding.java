/*
 * Declares the binding type for the frag_system_pic layout. It holds twelve view references and
 * two bindable variables: a GoodMapViewModel and a SystemPicFragment. Static inflate and bind
 * factories create instances through ViewDataBinding and DataBindingUtil, using the default
 * binding component unless one is passed. Setting the two variables is left abstract, so a
 * concrete subclass decides what a change does to the views.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicFragment;
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel;

public abstract class FragSystemPicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llBottomAll;
    @NonNull
    public final LinearLayout llEditing;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final NestedScrollView svPic;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEditBack;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final TextView tvTip;
    /**
     * Holds whatever setGoodMapViewModel last stored; null until it is called.
     */
    @Bindable
    protected GoodMapViewModel mGoodMapViewModel;
    /**
     * Typed as a SystemPicFragment even though the accessors call it an activity; null until set.
     */
    @Bindable
    protected SystemPicFragment mGoodMapStorageActivity;

    /**
     * The subclass must pass the views in exactly this parameter order, since each argument is
     * stored into the field of the same position. _localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected FragSystemPicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBottom
            , LinearLayout llBottomAll
            , LinearLayout llEditing
            , LinearLayout llEmpty
            , RecyclerView rvPic
            , NestedScrollView svPic
            , TextView tvConfirm
            , TextView tvDelete
            , TextView tvEditBack
            , TextView tvSelectAll
            , TextView tvSelected
            , TextView tvTip
    ) {
        // Must run first; the base class sets up the root view and the field-tracking storage
        // sized by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.llBottomAll = llBottomAll;
        this.llEditing = llEditing;
        this.llEmpty = llEmpty;
        this.rvPic = rvPic;
        this.svPic = svPic;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvEditBack = tvEditBack;
        this.tvSelectAll = tvSelectAll;
        this.tvSelected = tvSelected;
        this.tvTip = tvTip;
    }

    /**
     * Left abstract so the subclass controls whether a change marks flags or requests a rebind.
     */
    public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel GoodMapViewModel);

    @Nullable
    public GoodMapViewModel getGoodMapViewModel() {
        return mGoodMapViewModel;
    }

    public abstract void setGoodMapStorageActivity(@Nullable SystemPicFragment goodMapStorageActivity);

    @Nullable
    public SystemPicFragment getGoodMapStorageActivity() {
        return mGoodMapStorageActivity;
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.frag_system_pic and returns its binding; with attachToRoot
     * true the inflated layout is also added to root.
     */
    @NonNull
    @Deprecated
    public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragSystemPicBinding>inflateInternal(inflater, R.layout.frag_system_pic, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout is inflated detached, with root null and attachToRoot
     * false.
     */
    @NonNull
    public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragSystemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragSystemPicBinding>inflateInternal(inflater, R.layout.frag_system_pic, null, false, component);
    }

    /**
     * Creates a binding for a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static FragSystemPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragSystemPicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is tied to R.layout.frag_system_pic.
        return (FragSystemPicBinding)bind(component, view, R.layout.frag_system_pic);
    }
}
