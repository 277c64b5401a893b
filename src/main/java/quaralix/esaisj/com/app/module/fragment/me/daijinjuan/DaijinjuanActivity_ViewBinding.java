/*
 * Butter Knife view binding for DaijinjuanActivity. The constructor looks up the tab layout, the
 * pager and the new-coupon list in the given root, and wires the rule row to the activity's
 * onClick. unbind reverses this. The one-argument constructor uses the window's decor view as the
 * root.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.ViewPagerForScrollView;

public class DaijinjuanActivity_ViewBinding implements Unbinder {
    private DaijinjuanActivity target;

    /**
     * Kept so that unbind can detach the click listener from the rule row.
     */
    private View view7f090509;

    @UiThread
    public DaijinjuanActivity_ViewBinding(DaijinjuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaijinjuanActivity_ViewBinding(final DaijinjuanActivity target, View source) {
        this.target = target;

        // A required lookup throws if the view is missing or of another type, and the message
        // names the field.
        target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPagerForScrollView.class);
        target.rvNewCoupon = Utils.findRequiredViewAsType(source, R.id.rv_newcoupon, "field 'rvNewCoupon'", RecyclerView.class);
        view7f090509 = Utils.findRequiredView(source, R.id.rlt_rule, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view7f090509.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DaijinjuanActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliTab = null;
        target.vpView = null;
        target.rvNewCoupon = null;

        view7f090509.setOnClickListener(null);
        view7f090509 = null;
    }
}
