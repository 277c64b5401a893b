package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

/**
 * Fills the fragment's bound view fields from the inflated layout. The level tabs that extend
 * QuanbuFragment are bound by this class too.
 */
public class QuanbuFragment_ViewBinding implements Unbinder {
    private QuanbuFragment target;

    public QuanbuFragment_ViewBinding(QuanbuFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuanbuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
