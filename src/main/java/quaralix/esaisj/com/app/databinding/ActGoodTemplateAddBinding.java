/*
 * Declares the typed handle for the add-template screen layout: eleven final view fields, two
 * bindable variables (a place-order view model and the owning activity), and static factories that
 * build or attach the binding. The inflate overloads create a new view tree from
 * R.layout.act_good_template_add, while the bind overloads wrap a tree that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass resolves the views and passes them to the constructor, and it also implements
 * the two setters. Callers then reach views through the fields instead of looking them up by id.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddTemplateActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActGoodTemplateAddBinding extends ViewDataBinding {
    @Bindable
    protected PlaceOrderViewModel mPlaceOrderViewModel;
    @Bindable
    protected AddTemplateActivity mAddTemplateActivity;

    /**
     * The parameter order is fixed. A subclass must pass each view in the matching position,
     * because each argument is stored unchanged in the field of the same name. _localFieldCount
     * goes to the superclass as the number of observable fields to track.
     */
    protected ActGoodTemplateAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon abc, EditText etGoodSpecs, EditText etRemark, LinearLayout llGoodType
        , LinearLayout llServiceType, RecyclerView rvGoodPic, ScrollView svGood, TextView tvGoodType
        , TextView tvServiceType, TextView tvSubmit, EditText tvTemplateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abc = abc;
        this.etGoodSpecs = etGoodSpecs;
        this.etRemark = etRemark;
        this.llGoodType = llGoodType;
        this.llServiceType = llServiceType;
        this.rvGoodPic = rvGoodPic;
        this.svGood = svGood;
        this.tvGoodType = tvGoodType;
        this.tvServiceType = tvServiceType;
        this.tvSubmit = tvSubmit;
        this.tvTemplateName = tvTemplateName;
    }

    /**
     * Abstract, so the concrete binding decides what storing the model involves. The getter below
     * only reads the protected field that implementation writes.
     */
    public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

    /**
     * Returns null until a setter has stored a value, or after null was stored.
     */
    @Nullable
    public PlaceOrderViewModel getPlaceOrderViewModel() {
        return mPlaceOrderViewModel;
    }

    public abstract void setAddTemplateActivity(@Nullable AddTemplateActivity addTemplateActivity);

    @Nullable
    public AddTemplateActivity getAddTemplateActivity() {
        return mAddTemplateActivity;
    }

    @NonNull
    public static ActGoodTemplateAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodTemplateAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, the new view takes layout parameters from
        // root but is not added to it.
        return ViewDataBinding.<ActGoodTemplateAddBinding>inflateInternal(inflater, R.layout.act_good_template_add, root, attachToRoot, component);
    }
    @NonNull
    public static ActGoodTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
        // For a standalone tree: this routes through the overload below with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodTemplateAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns the new tree detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActGoodTemplateAddBinding>inflateInternal(inflater, R.layout.act_good_template_add, null, false, component);
    }
    public static ActGoodTemplateAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActGoodTemplateAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for an already-inflated
        // view. The result is cast to this abstract type.
        return (ActGoodTemplateAddBinding)bind(component, view, R.layout.act_good_template_add);
    }
    @NonNull
    public final ActionBarCommon abc;
    @NonNull
    public final EditText etGoodSpecs;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final LinearLayout llGoodType;
    @NonNull
    public final LinearLayout llServiceType;
    /**
     * The one list view in this layout. Its adapter is not set by this binding.
     */
    @NonNull
    public final RecyclerView rvGoodPic;
    @NonNull
    public final ScrollView svGood;
    @NonNull
    public final TextView tvGoodType;
    @NonNull
    public final TextView tvServiceType;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final EditText tvTemplateName;

}
