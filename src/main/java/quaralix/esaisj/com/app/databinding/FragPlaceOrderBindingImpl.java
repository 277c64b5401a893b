/*
 * Concrete binding for frag_place_order. mapBindings fills a six-element array: slots 0 and 1 hold
 * two RelativeLayouts found by tag, and slots 2 to 5 hold the views listed by id in sViewsWithIds.
 * The constructor casts the id slots into the parent's fields and keeps the two tagged layouts
 * privately. The setter only stores its argument and executeBindings only clears the dirty flag.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

public class FragPlaceOrderBindingImpl extends FragPlaceOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids start at slot 2 because slots 0 and 1 are taken by the tagged layouts. R.id.abc comes
    // from the imported R class, while the other ids use the app package's R.
    sViewsWithIds.put(R.id.abc, 2);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_tip_search, 3);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.v_tip_close, 4);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;

  public FragPlaceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 equals the two tagged slots plus the four registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ActionBarCommon) bindings[2]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[5]
        , (View) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1 is a second tagged layout below the root; its tag is cleared just as the root's
    // is.
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag nonzero and schedules a rebind, so hasPendingBindings is true until
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With one variable, the value written here is 0x2 rather than the 0x4 used by the
        // two-variable bindings; only its being nonzero is tested.
        mDirtyFlags = 0x2L;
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
    // Id 21 is the only one accepted; anything else returns false and changes nothing.
    if (21 == variableId) {
      setPlaceOrderFragment((PlaceOrderFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPlaceOrderFragment(@Nullable PlaceOrderFragment PlaceOrderFragment) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mPlaceOrderFragment = PlaceOrderFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
