/*
 * Connects the fragment's three views to their fields by id and clears them again on unbind. The
 * constructor fills msv, rv and srl from the source view, and findRequiredViewAsType fails when an
 * id is missing or has a different type.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.chulizhong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ShouhoupeichangchulizhongFragment_ViewBinding implements Unbinder {
    private ShouhoupeichangchulizhongFragment target;

    public ShouhoupeichangchulizhongFragment_ViewBinding(ShouhoupeichangchulizhongFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShouhoupeichangchulizhongFragment target = this.target;
        // target is null only after an earlier unbind, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed while the fragment object itself
        // lives on.
        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
