/*
 * Binds the fragment's three view fields to the views with the matching ids in the inflated
 * layout, and sets them back to null on unbind.
 */
package quaralix.esaisj.com.app.module.fragment.order.daibaojia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class DaibaojiaDingdanFragment_ViewBinding implements Unbinder {
    private DaibaojiaDingdanFragment target;

    public DaibaojiaDingdanFragment_ViewBinding(DaibaojiaDingdanFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has a different type, so the
        // layout must keep all three views.
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DaibaojiaDingdanFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
