/*
 * Holds three views of the act_master_remark layout (a toolbar, a text field and a submit text)
 * and supplies static ways to obtain the binding. The inflate overloads differ only in their
 * parent and attach arguments and all funnel into inflateInternal with this layout's id. bind
 * instead wraps an existing view tree using the same id.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActMasterRemarkBinding extends ViewDataBinding {

    /**
     * Receives the views in the order the subclass casts them, and stores each once.
     */
    protected ActMasterRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon abc, EditText etContent, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abc = abc;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Final fields let callers reach these views without searching by id.
     */
    public final ActionBarCommon abc;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Uses the default component; attaching adds the root to parent, otherwise parent only
     * supplies layout params.
     */
    @NonNull
    public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((ActMasterRemarkBinding)(ViewDataBinding.<ActMasterRemarkBinding>inflateInternal(inflater, R.layout.act_master_remark, parent, attachToParent, component)));
    }

    /**
     * No parent and not attached, so the caller places the root.
     */
    @NonNull
    public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActMasterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActMasterRemarkBinding)(ViewDataBinding.<ActMasterRemarkBinding>inflateInternal(inflater, R.layout.act_master_remark, null, false, component)));
    }

    public static ActMasterRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     *
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static ActMasterRemarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActMasterRemarkBinding)bind(component, view, R.layout.act_master_remark);
    }
}
