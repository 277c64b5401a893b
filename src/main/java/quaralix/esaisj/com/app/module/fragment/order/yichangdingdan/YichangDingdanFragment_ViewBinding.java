/*
 * Connects YichangDingdanFragment to its inflated layout: the constructor finds five views by id
 * in source and stores them in the fragment's fields. unbind nulls those fields and drops the
 * target, so a second unbind fails.
 */
package quaralix.esaisj.com.app.module.fragment.order.yichangdingdan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class YichangDingdanFragment_ViewBinding implements Unbinder {
  private YichangDingdanFragment target;

  public YichangDingdanFragment_ViewBinding(YichangDingdanFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the expected type; the quoted field name
    // appears in that error message.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvHebingfukuan = Utils.findRequiredViewAsType(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
    target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YichangDingdanFragment target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.tvHebingfukuan = null;
    target.linHebingbuju = null;
  }
}
