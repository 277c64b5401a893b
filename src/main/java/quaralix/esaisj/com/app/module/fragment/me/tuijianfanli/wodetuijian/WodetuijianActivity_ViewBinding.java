/*
 * Binds the views of a WodetuijianActivity's layout into its fields and sends clicks on five of
 * those views to its single onViewClicked(View) method. The constructor finds each view by id
 * under a root view, and the views that get a listener are also kept in private fields. unbind
 * later clears the activity fields, detaches those listeners and drops the target. Because target
 * is nulled, each instance can be unbound only once, and a second unbind throws.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class WodetuijianActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; unbind reads null here as "already cleared".
     */
    private WodetuijianActivity target;

    /**
     * Separate references to the views that carry click listeners, so unbind can still reach them
     * to remove the listeners after the activity's fields are nulled.
     */
    private View viewTvJianjietuijian;
    private View viewTvZhijietuijian;
    private View viewTvQutixian;
    private View viewLmagWenhao;
    private View viewLmagWenhao2;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * inflated when this runs, or the required lookups below throw.
     */
    public WodetuijianActivity_ViewBinding(WodetuijianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WodetuijianActivity_ViewBinding(final WodetuijianActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted description is used in that error message, so a layout change fails here rather
        // than later as a null field.
        target.tv_jinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_jinrishouyi, "field 'tv_jinrishouyi'", TextView.class);
        target.tv_benyueshouyi = Utils.findRequiredViewAsType(source, R.id.tv_benyueshouyi, "field 'tv_benyueshouyi'", TextView.class);
        target.tv_zongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'tv_zongshouyi'", TextView.class);
        target.tv_ketixianjiner = Utils.findRequiredViewAsType(source, R.id.tv_ketixianjiner, "field 'tv_ketixianjiner'", TextView.class);
        // Clickable fields use two steps: one lookup, then a cast, so the same View instance fills
        // the field, is remembered for unbind and gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_jianjietuijian, "field 'tv_jianjietuijian' and method 'onViewClicked'");
        target.tv_jianjietuijian = Utils.castView(view, R.id.tv_jianjietuijian, "field 'tv_jianjietuijian'", TextView.class);
        viewTvJianjietuijian = view;
        // All five listeners call the same onViewClicked, so the activity must tell the views
        // apart by v's id; the debouncing listener drops a click that arrives while an earlier
        // debounced click is still pending, so a fast double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhijietuijian, "field 'tv_zhijietuijian' and method 'onViewClicked'");
        target.tv_zhijietuijian = Utils.castView(view, R.id.tv_zhijietuijian, "field 'tv_zhijietuijian'", TextView.class);
        viewTvZhijietuijian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvWodetuijian = Utils.findRequiredViewAsType(source, R.id.rv_wodetuijian, "field 'rvWodetuijian'", RecyclerView.class);
        target.rvYonghuduijian = Utils.findRequiredViewAsType(source, R.id.rv_yonghuduijian, "field 'rvYonghuduijian'", RecyclerView.class);
        target.lin_zhijietuijianyinchang = Utils.findRequiredViewAsType(source, R.id.lin_zhijietuijianyinchang, "field 'lin_zhijietuijianyinchang'", LinearLayout.class);
        target.lin_yonghutuijianyonghuyinchang = Utils.findRequiredViewAsType(source, R.id.lin_yonghutuijianyonghuyinchang, "field 'lin_yonghutuijianyonghuyinchang'", LinearLayout.class);
        target.lin_zhijiebiaoti = Utils.findRequiredViewAsType(source, R.id.lin_zhijiebiaoti, "field 'lin_zhijiebiaoti'", LinearLayout.class);
        target.lin_jianjiebiaoti = Utils.findRequiredViewAsType(source, R.id.lin_jianjiebiaoti, "field 'lin_jianjiebiaoti'", LinearLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // view2 and view1 are kept as plain View, so no type check is made for them.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        // tv_qutixian, lmag_wenhao and lmag_wenhao2 are only click sources; the activity has no
        // field for them, but a missing id still throws.
        view = Utils.findRequiredView(source, R.id.tv_qutixian, "method 'onViewClicked'");
        viewTvQutixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmag_wenhao, "method 'onViewClicked'");
        viewLmagWenhao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmag_wenhao2, "method 'onViewClicked'");
        viewLmagWenhao2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before clearing makes any later unbind call
        // fail on the check instead of nulling fields twice.
        WodetuijianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_jinrishouyi = null;
        target.tv_benyueshouyi = null;
        target.tv_zongshouyi = null;
        target.tv_ketixianjiner = null;
        target.tv_jianjietuijian = null;
        target.tv_zhijietuijian = null;
        target.rvWodetuijian = null;
        target.rvYonghuduijian = null;
        target.lin_zhijietuijianyinchang = null;
        target.lin_yonghutuijianyonghuyinchang = null;
        target.lin_zhijiebiaoti = null;
        target.lin_jianjiebiaoti = null;
        target.srl = null;
        target.view2 = null;
        target.view1 = null;

        // These five references are never null here, because the constructor throws before
        // finishing if any of the views is missing.
        viewTvJianjietuijian.setOnClickListener(null);
        viewTvJianjietuijian = null;
        viewTvZhijietuijian.setOnClickListener(null);
        viewTvZhijietuijian = null;
        viewTvQutixian.setOnClickListener(null);
        viewTvQutixian = null;
        viewLmagWenhao.setOnClickListener(null);
        viewLmagWenhao = null;
        viewLmagWenhao2.setOnClickListener(null);
        viewLmagWenhao2 = null;
    }
}
