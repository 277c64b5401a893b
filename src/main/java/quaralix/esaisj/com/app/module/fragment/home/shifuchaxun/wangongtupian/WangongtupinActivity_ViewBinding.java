/*
 * Binds WangongtupinActivity's msv, rv and srl by id from a root view and nulls them again on
 * unbind. unbind may run only once: the second call finds target null and throws
 * IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.wangongtupian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class WangongtupinActivity_ViewBinding implements Unbinder {
    private WangongtupinActivity target;

    public WangongtupinActivity_ViewBinding(WangongtupinActivity target) {
        // Uses the window's decor view as the root, which contains the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public WangongtupinActivity_ViewBinding(WangongtupinActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing under source or if the view found has a
        // different class.
        target.msv = Utils.findRequiredViewAsType(source,  R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WangongtupinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
