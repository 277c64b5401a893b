/*
 * Concrete binding for act_order_search. mapBindings fills a nine-slot array starting from the
 * root LinearLayout. The private constructor passes eight of those views to the superclass and
 * keeps slot 0 as the root. setVariable sends each of the two BR ids to its typed setter, which
 * stores the reference. According to the flag mapping at the end, bits 0 and 1 belong to the two
 * variables and bit 2 to neither. invalidateAll sets only bit 2, and executeBindings clears every
 * bit.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.BR;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

public class ActOrderSearchBindingImpl extends ActOrderSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These slot numbers must match the indices cast in the private constructor; for example,
    // R.id.et_search is slot 4 and becomes etSearch.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.abc_toolbar, 1);
    sViewsWithIds.put(R.id.rl_search, 2);
    sViewsWithIds.put(R.id.iv_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(R.id.srl, 6);
    sViewsWithIds.put(R.id.msv, 7);
    sViewsWithIds.put(R.id.rv_order, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActOrderSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at index 0 plus the eight views keyed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActOrderSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
        , (EditText) bindings[4]
        , (ImageView) bindings[3]
        , (MultiStateView) bindings[7]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[8]
        , (SmartRefreshLayout) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is bit 2, the null entry in the flag mapping, so neither variable's bit is set
        // here.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id that matches neither variable returns false. A matching id with a value of the wrong
    // class throws ClassCastException at the cast.
    if (BR.orderManageViewModel == variableId) {
      setOrderManageViewModel((OrderManageViewModel) variable);
    }
    else if (BR.searchOrderActivity == variableId) {
      setSearchOrderActivity((SearchOrderActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderManageViewModel(@Nullable OrderManageViewModel OrderManageViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested. The base class
    // getter returns this value.
    this.mOrderManageViewModel = OrderManageViewModel;
  }

  @Override
  public void setSearchOrderActivity(@Nullable SearchOrderActivity SearchOrderActivity) {
    // Like the other setter, this stores the reference without marking anything dirty.
    this.mSearchOrderActivity = SearchOrderActivity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions read either variable, so a pass just clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): orderManageViewModel
      flag 1 (0x2L): searchOrderActivity
      flag 2 (0x4L): null
  flag mapping end*/
}
