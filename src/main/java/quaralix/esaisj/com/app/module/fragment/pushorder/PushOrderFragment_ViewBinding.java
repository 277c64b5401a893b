/*
 * Connects the fragment to its layout: it finds the grid, state view and refresh layout by id, and
 * forwards search-image taps to onClick through a debouncing listener. unbind releases them all.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class PushOrderFragment_ViewBinding implements Unbinder {
    private PushOrderFragment target;
    private View viewImgSearch;

    public PushOrderFragment_ViewBinding(final PushOrderFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The search image is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PushOrderFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.msv = null;
        target.srl = null;

        // Removing the listener stops later taps from calling back into a fragment that has been
        // released.
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
    }
}
