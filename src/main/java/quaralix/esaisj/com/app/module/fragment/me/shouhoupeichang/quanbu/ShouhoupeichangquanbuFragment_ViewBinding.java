/*
 * Binds the fragment's msv, rv and srl fields to the views with matching ids inside source;
 * findRequiredViewAsType fails if a view is absent or of another type. unbind clears those fields
 * and drops the fragment reference.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ShouhoupeichangquanbuFragment_ViewBinding implements Unbinder {
    private ShouhoupeichangquanbuFragment target;

    public ShouhoupeichangquanbuFragment_ViewBinding(ShouhoupeichangquanbuFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShouhoupeichangquanbuFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
