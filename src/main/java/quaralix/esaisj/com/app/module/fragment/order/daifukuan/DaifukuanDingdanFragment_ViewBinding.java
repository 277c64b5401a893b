/*
 * Binds the fragment's six view fields to the layout and wires both merge buttons to onViewClicked
 * through debouncing click listeners. The two buttons are also kept in view7f0909f6 and
 * view7f0909f5, because unbind must reach them again to remove their listeners after the
 * fragment's fields are set to null.
 */
package quaralix.esaisj.com.app.module.fragment.order.daifukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class DaifukuanDingdanFragment_ViewBinding implements Unbinder {
    private DaifukuanDingdanFragment target;

    private View view7f0909f6;
    private View view7f0909f5;

    public DaifukuanDingdanFragment_ViewBinding(final DaifukuanDingdanFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The failure text names both the field and the method, since this view feeds both.
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan' and method 'onViewClicked'");
        target.tvHebingquxiaodingdan = Utils.castView(view, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan'", TextView.class);
        view7f0909f6 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, so rapid repeated taps collapse into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for the pay button after the cancel button's reference has been
        // saved in view7f0909f6.
        view = Utils.findRequiredView(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan' and method 'onViewClicked'");
        target.tvHebingfukuan = Utils.castView(view, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
        view7f0909f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DaifukuanDingdanFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.rv = null;
        target.srl = null;
        target.tvHebingquxiaodingdan = null;
        target.tvHebingfukuan = null;
        target.linHebingbuju = null;

        // The anonymous listeners hold the final target, so clearing them stops the views from
        // keeping the fragment reachable after unbind.
        view7f0909f6.setOnClickListener(null);
        view7f0909f6 = null;
        view7f0909f5.setOnClickListener(null);
        view7f0909f5 = null;
    }
}
