/*
 * Holds direct references to the views of the act_logistics_modify layout, plus two bindable
 * variables: a PlaceOrderViewModel and a LogisticsModifyActivity. It also offers static factories
 * that return an instance. Each inflate or bind route hands the same layout id to the library's
 * inflateInternal or bind. The subclass passes the views it found into the protected constructor,
 * which stores each one in a final field exactly once. The getters read the two variables back,
 * while the subclass's abstract setters decide how they are stored.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;
import quaralix.esaisj.com.app.widget.AmountDoubleView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract so the subclass supplies the view lookup and the two setters; this class holds only
 * references, getters and factory entry points.
 */
public abstract class ActLogisticsModifyBinding extends ViewDataBinding {

    /**
     * Takes every view already located in the inflated tree, in a fixed parameter order that the
     * subclass's casts must follow. _localFieldCount is the number of observed fields handed to
     * the library; the subclass passes 0.
     */
    protected ActLogisticsModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon abcToolbar, AmountDoubleView avCount, EditText etLogistics, EditText etPackageCount, EditText etPickAddr, EditText etPickPhone, AppCompatImageView ivLogisticsArrow, AppCompatImageView ivLogisticsClean, AppCompatImageView ivPickAddr, LinearLayout llArrivedTime, LinearLayout llCarType, LinearLayout llDibu, LinearLayout llElevator, LinearLayout llFreight, LinearLayout llLogistics, LinearLayout llLogisticsId, LinearLayout llMoney, LinearLayout llVolume, MoneyEditText metMoney, TextView tvAlreadyArrived, TextView tvArrivedTime, TextView tvBack, TextView tvCarType, TextView tvCountDot, TextView tvLogistics, TextView tvNext, TextView tvNoArrived, TextView tvNoFreight, TextView tvPackagePhoneRed, TextView tvPackageRed, TextView tvPickRed, TextView tvUpdate, TextView tvYesFreight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abcToolbar = abcToolbar;
        this.avCount = avCount;
        this.etLogistics = etLogistics;
        this.etPackageCount = etPackageCount;
        this.etPickAddr = etPickAddr;
        this.etPickPhone = etPickPhone;
        this.ivLogisticsArrow = ivLogisticsArrow;
        this.ivLogisticsClean = ivLogisticsClean;
        this.ivPickAddr = ivPickAddr;
        this.llArrivedTime = llArrivedTime;
        this.llCarType = llCarType;
        this.llDibu = llDibu;
        this.llElevator = llElevator;
        this.llFreight = llFreight;
        this.llLogistics = llLogistics;
        this.llLogisticsId = llLogisticsId;
        this.llMoney = llMoney;
        this.llVolume = llVolume;
        this.metMoney = metMoney;
        this.tvAlreadyArrived = tvAlreadyArrived;
        this.tvArrivedTime = tvArrivedTime;
        this.tvBack = tvBack;
        this.tvCarType = tvCarType;
        this.tvCountDot = tvCountDot;
        this.tvLogistics = tvLogistics;
        this.tvNext = tvNext;
        this.tvNoArrived = tvNoArrived;
        this.tvNoFreight = tvNoFreight;
        this.tvPackagePhoneRed = tvPackagePhoneRed;
        this.tvPackageRed = tvPackageRed;
        this.tvPickRed = tvPickRed;
        this.tvUpdate = tvUpdate;
        this.tvYesFreight = tvYesFreight;
    }

    /**
     * Last value stored by the subclass's setPlaceOrderViewModel; it stays null until a setter or
     * setVariable runs.
     */
    @Bindable
    protected PlaceOrderViewModel mPlaceOrderViewModel;
    /**
     * Last value stored by setLogisticsModifyActivity, null until set.
     */
    @Bindable
    protected LogisticsModifyActivity mLogisticsModifyActivity;

    /**
     * setVariable with id 22 also ends here, after casting its argument.
     */
    public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);
    /**
     * Returns the last stored value or null; it does not look at the views.
     */
    public PlaceOrderViewModel getPlaceOrderViewModel() {
        return mPlaceOrderViewModel;
    }

    /**
     * setVariable with id 14 also ends here.
     */
    public abstract void setLogisticsModifyActivity(@Nullable LogisticsModifyActivity logisticsModifyActivity);
    public LogisticsModifyActivity getLogisticsModifyActivity() {
        return mLogisticsModifyActivity;
    }

    /**
     * Each view field below is final and assigned only in the constructor, so callers can keep it
     * for the binding's whole life instead of searching the tree by id.
     */
    public final ActionBarCommon abcToolbar;
    @NonNull
    public final AmountDoubleView avCount;
    @NonNull
    public final EditText etLogistics;
    @NonNull
    public final EditText etPackageCount;
    @NonNull
    public final EditText etPickAddr;
    @NonNull
    public final EditText etPickPhone;
    @NonNull
    public final AppCompatImageView ivLogisticsArrow;
    @NonNull
    public final AppCompatImageView ivLogisticsClean;
    @NonNull
    public final AppCompatImageView ivPickAddr;
    @NonNull
    public final LinearLayout llArrivedTime;
    @NonNull
    public final LinearLayout llCarType;
    @NonNull
    public final LinearLayout llDibu;
    @NonNull
    public final LinearLayout llElevator;
    @NonNull
    public final LinearLayout llFreight;
    @NonNull
    public final LinearLayout llLogistics;
    @NonNull
    public final LinearLayout llLogisticsId;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llVolume;
    @NonNull
    public final MoneyEditText metMoney;
    @NonNull
    public final TextView tvAlreadyArrived;
    @NonNull
    public final TextView tvArrivedTime;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCarType;
    @NonNull
    public final TextView tvCountDot;
    @NonNull
    public final TextView tvLogistics;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvNoArrived;
    @NonNull
    public final TextView tvNoFreight;
    @NonNull
    public final TextView tvPackagePhoneRed;
    @NonNull
    public final TextView tvPackageRed;
    @NonNull
    public final TextView tvPickRed;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvYesFreight;

    /**
     * Passes the library's default component on to the deprecated overload. With attachToParent
     * true the root is added to parent; otherwise parent only supplies layout params.
     */
    @NonNull
    public static ActLogisticsModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    public static ActLogisticsModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((ActLogisticsModifyBinding)(ViewDataBinding.<ActLogisticsModifyBinding>inflateInternal(inflater, R.layout.act_logistics_modify, parent, attachToParent, component)));
    }

    /**
     * For callers that add the root to a container themselves: the layout is inflated with no
     * parent and left unattached.
     */
    @NonNull
    public static ActLogisticsModifyBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActLogisticsModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach, so the root gets no layout params from a container.
        return ((ActLogisticsModifyBinding)(ViewDataBinding.<ActLogisticsModifyBinding>inflateInternal(inflater, R.layout.act_logistics_modify, null, false, component)));
    }

    public static ActLogisticsModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     *
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static ActLogisticsModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general binding result to this type.
        return (ActLogisticsModifyBinding)bind(component, view, R.layout.act_logistics_modify);
    }
}
