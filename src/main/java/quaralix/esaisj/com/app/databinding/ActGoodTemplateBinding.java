/*
 * Declares the typed handle for the goods-template list screen: seven final view fields, a
 * bindable place-order view model, a bindable template activity, and static factories. The inflate
 * overloads create a fresh tree from R.layout.act_good_template, and the bind overloads wrap an
 * existing one. The versions without a component delegate with
 * DataBindingUtil.getDefaultComponent(). A subclass passes the resolved views into the constructor
 * and implements the setters. The getters return whatever those setters last stored.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.GoodTemplateActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActGoodTemplateBinding extends ViewDataBinding {
    @Bindable
    protected PlaceOrderViewModel mPlaceOrderViewModel;
    @Bindable
    protected GoodTemplateActivity mGoodTemplateActivity;

    /**
     * Arguments are stored unchanged in the same-named final fields, so a subclass must keep this
     * exact parameter order.
     */
    protected ActGoodTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon abc, AppCompatImageView aivAdd, LinearLayout llDibu
        , MultiStateView msv, RecyclerView rv, TextView tvBack, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abc = abc;
        this.aivAdd = aivAdd;
        this.llDibu = llDibu;
        this.msv = msv;
        this.rv = rv;
        this.tvBack = tvBack;
        this.tvOk = tvOk;
    }

    /**
     * Abstract. The concrete binding writes mPlaceOrderViewModel, and getPlaceOrderViewModel reads
     * it back.
     */
    public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

    @Nullable
    public PlaceOrderViewModel getPlaceOrderViewModel() {
        return mPlaceOrderViewModel;
    }

    public abstract void setGoodTemplateActivity(@Nullable GoodTemplateActivity goodTemplateActivity);

    /**
     * Null until setGoodTemplateActivity has stored a value.
     */
    @Nullable
    public GoodTemplateActivity getGoodTemplateActivity() {
        return mGoodTemplateActivity;
    }

    @NonNull
    public static ActGoodTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both component-free inflate overloads route to a deprecated overload with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view gets layout parameters from root but is not added to
        // it.
        return ViewDataBinding.<ActGoodTemplateBinding>inflateInternal(inflater, R.layout.act_good_template, root, attachToRoot, component);
    }
    @NonNull
    public static ActGoodTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives a detached tree with no parent layout parameters.
        return ViewDataBinding.<ActGoodTemplateBinding>inflateInternal(inflater, R.layout.act_good_template, null, false, component);
    }
    public static ActGoodTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActGoodTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class the library builds for an already-inflated view.
        // The result is cast to this type.
        return (ActGoodTemplateBinding)bind(component, view, R.layout.act_good_template);
    }
    /**
     * These fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ActionBarCommon abc;
    @NonNull
    public final AppCompatImageView aivAdd;
    @NonNull
    public final LinearLayout llDibu;
    /**
     * A MultiStateView wrapper. This binding never switches its state, so callers do.
     */
    @NonNull
    public final MultiStateView msv;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvOk;

}
