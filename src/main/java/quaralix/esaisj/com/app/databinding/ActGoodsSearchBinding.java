/*
 * Declares the typed handle for the goods-search layout: fourteen final view fields, a bindable
 * order-management view model, a bindable search activity, and static factories. The inflate
 * overloads build a new tree from R.layout.act_goods_search. The bind overloads wrap an
 * already-inflated tree of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings. A concrete subclass resolves
 * the views, passes them in constructor order, and implements both setters. Screen code then uses
 * these fields directly instead of looking views up by id.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.search.SearchGoodsActivity;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract: instances come only from the inflate and bind factories, which let the library choose
 * the concrete class.
 */
public abstract class ActGoodsSearchBinding extends ViewDataBinding {
    @Bindable
    protected OrderManageViewModel mOrderManageViewModel;
    @Bindable
    protected SearchGoodsActivity mSearchGoodsActivity;

    /**
     * Fourteen views arrive in this fixed order and are stored unchanged in the same-named fields.
     * A subclass that swaps two arguments of the same type, such as two TextViews, compiles but
     * binds the wrong views.
     */
    protected ActGoodsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon abcToolbar, AppCompatImageView aivClear, EditText etSearch
        , ImageView ivSearch, LinearLayout llEmpty, LinearLayout llSearch
        , RelativeLayout rlSearch, RecyclerView rvSearch, SmartRefreshLayout srl
        , TagFlowLayout tflSearch, TextView tvGoBack, TextView tvPublish
        , TextView tvSearch, TextView tvSearchQa) {
        // _localFieldCount tells the superclass how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.abcToolbar = abcToolbar;
        this.aivClear = aivClear;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.llEmpty = llEmpty;
        this.llSearch = llSearch;
        this.rlSearch = rlSearch;
        this.rvSearch = rvSearch;
        this.srl = srl;
        this.tflSearch = tflSearch;
        this.tvGoBack = tvGoBack;
        this.tvPublish = tvPublish;
        this.tvSearch = tvSearch;
        this.tvSearchQa = tvSearchQa;
    }

    /**
     * Abstract, so the concrete binding defines how the model is stored. getOrderManageViewModel
     * returns the protected field that the setter writes.
     */
    public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public OrderManageViewModel getOrderManageViewModel() {
        return mOrderManageViewModel;
    }

    public abstract void setSearchGoodsActivity(@Nullable SearchGoodsActivity searchGoodsActivity);

    /**
     * Null until setSearchGoodsActivity has stored a value.
     */
    @Nullable
    public SearchGoodsActivity getSearchGoodsActivity() {
        return mSearchGoodsActivity;
    }

    @NonNull
    public static ActGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, the tree takes layout parameters from root
        // without being added to it.
        return ViewDataBinding.<ActGoodsSearchBinding>inflateInternal(inflater, R.layout.act_goods_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // For a tree with no parent: this ends in the overload below, which passes a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree comes back detached, without parent layout parameters.
        return ViewDataBinding.<ActGoodsSearchBinding>inflateInternal(inflater, R.layout.act_goods_search, null, false, component);
    }
    public static ActGoodsSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActGoodsSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view. The
        // result is cast to this abstract type.
        return (ActGoodsSearchBinding)bind(component, view, R.layout.act_goods_search);
    }
    @NonNull
    public final ActionBarCommon abcToolbar;
    @NonNull
    public final AppCompatImageView aivClear;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvSearch;
    /**
     * A SmartRefreshLayout. This binding sets no listeners on it, so refresh handling belongs to
     * the screen code.
     */
    @NonNull
    public final SmartRefreshLayout srl;
    /**
     * A TagFlowLayout from the flowlayout library. Its adapter is not set by this binding.
     */
    @NonNull
    public final TagFlowLayout tflSearch;
    @NonNull
    public final TextView tvGoBack;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSearchQa;

}
