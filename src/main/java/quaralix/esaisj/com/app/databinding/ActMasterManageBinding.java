/*
 * Keeps final references to the thirteen views of the act_master_manage layout and offers static
 * factories that produce this binding from a LayoutInflater or an existing view. Every inflate and
 * bind overload ends in the library's inflateInternal or bind with the same layout id. The
 * subclass passes the views it found into the protected constructor. No variables are declared, so
 * the class carries views only.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActMasterManageBinding extends ViewDataBinding {

    /**
     * The subclass's casts must match this parameter order. vBlock and vFavor are typed as plain
     * View, so any view type fits those slots.
     */
    protected ActMasterManageBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon abc, LinearLayout llAdd, LinearLayout llBlock, LinearLayout llBlockEmpty, LinearLayout llFavor, LinearLayout llFavorEmpty, RelativeLayout rlFavor, RecyclerView rv, TextView tvBlock, TextView tvFavor, TextView tvGoToFavor, View vBlock, View vFavor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abc = abc;
        this.llAdd = llAdd;
        this.llBlock = llBlock;
        this.llBlockEmpty = llBlockEmpty;
        this.llFavor = llFavor;
        this.llFavorEmpty = llFavorEmpty;
        this.rlFavor = rlFavor;
        this.rv = rv;
        this.tvBlock = tvBlock;
        this.tvFavor = tvFavor;
        this.tvGoToFavor = tvGoToFavor;
        this.vBlock = vBlock;
        this.vFavor = vFavor;
    }

    /**
     * Set once in the constructor; callers read these fields instead of calling findViewById.
     */
    public final ActionBarCommon abc;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llBlock;
    @NonNull
    public final LinearLayout llBlockEmpty;
    @NonNull
    public final LinearLayout llFavor;
    @NonNull
    public final LinearLayout llFavorEmpty;
    @NonNull
    public final RelativeLayout rlFavor;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvFavor;
    @NonNull
    public final TextView tvGoToFavor;
    @NonNull
    public final View vBlock;
    @NonNull
    public final View vFavor;

    /**
     * Uses the library's default component. Attaching adds the root to parent; otherwise parent
     * only supplies layout params.
     */
    @NonNull
    public static ActMasterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     *
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActMasterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((ActMasterManageBinding)(ViewDataBinding.<ActMasterManageBinding>inflateInternal(inflater, R.layout.act_master_manage, parent, attachToParent, component)));
    }

    /**
     * Inflates with no parent and unattached, for callers that place the root themselves.
     */
    @NonNull
    public static ActMasterManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     *
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActMasterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActMasterManageBinding)(ViewDataBinding.<ActMasterManageBinding>inflateInternal(inflater, R.layout.act_master_manage, null, false, component)));
    }

    public static ActMasterManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     *
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static ActMasterManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActMasterManageBinding)bind(component, view, R.layout.act_master_manage);
    }
}
