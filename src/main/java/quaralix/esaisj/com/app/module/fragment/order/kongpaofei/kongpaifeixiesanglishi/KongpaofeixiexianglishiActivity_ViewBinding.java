/*
 * Looks up the list activity's state view, RecyclerView and refresh layout under the given root
 * and stores them in its fields, throwing if any id is missing or has the wrong type. The
 * one-argument form searches the window's decor view. unbind nulls the fields and refuses a second
 * call.
 */
package quaralix.esaisj.com.app.module.fragment.order.kongpaofei.kongpaifeixiesanglishi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class KongpaofeixiexianglishiActivity_ViewBinding implements Unbinder {
    private KongpaofeixiexianglishiActivity target;

    public KongpaofeixiexianglishiActivity_ViewBinding(KongpaofeixiexianglishiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KongpaofeixiexianglishiActivity_ViewBinding(KongpaofeixiexianglishiActivity target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KongpaofeixiexianglishiActivity target = this.target;
        // Throws when already unbound, so the fields are cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.msv = null;
        target.rv = null;
        target.srl = null;
    }
}
