/*
 * Binds ShifuchaxunActivity's views: the list with its refresh and multi-state wrappers, the
 * goods-name tag flow, the category and address panels with their province, city and town lists,
 * and five clickable views. Every click goes through a debounced listener to the single
 * onViewClicked(View), which receives the clicked view. Views that carry a listener are also kept
 * in private fields, so that unbind can detach each listener after nulling all target fields.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.com.app.R;

public class ShifuchaxunActivity_ViewBinding implements Unbinder {
    private ShifuchaxunActivity target;

    /**
     * These five references exist only to remove listeners in unbind; lin_chaxinleimu and
     * tv_cancel_goodtype are also stored in target fields.
     */
    private View linChaxinleimuView;
    private View tvCancelGoodtypeView;
    private View llMenuAddressView;
    private View reLijixiadanView;
    private View tvSearchMasterView;

    /**
     * Searches the whole window from its decor view, so call it only after setContentView.
     */
    public ShifuchaxunActivity_ViewBinding(ShifuchaxunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShifuchaxunActivity_ViewBinding(final ShifuchaxunActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent or the view has another class, so every id here must exist in the layout.
        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_goods_name, "field 'tagFlowLayout'", TagFlowLayout.class);
        // Fetched untyped first, so one view can both be cast into the field and receive the click
        // listener; the description string covers both uses in the error message.
        view = Utils.findRequiredView(source, R.id.lin_chaxinleimu, "field 'linChaxinleimu' and method 'onViewClicked'");
        target.linChaxinleimu = Utils.castView(view, R.id.lin_chaxinleimu, "field 'linChaxinleimu'", LinearLayout.class);
        linChaxinleimuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view p0 through, which lets one handler serve all five click
                // targets.
                target.onViewClicked(p0);
            }
        });
        target.ll_goods_type = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'll_goods_type'", LinearLayout.class);
        target.tv_fuwuleimu = Utils.findRequiredViewAsType(source, R.id.tv_fuwuleimu, "field 'tv_fuwuleimu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_goodtype, "field 'tv_cancel_goodtype' and method 'onViewClicked'");
        target.tv_cancel_goodtype = Utils.castView(view, R.id.tv_cancel_goodtype, "field 'tv_cancel_goodtype'", TextView.class);
        tvCancelGoodtypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.rv_province = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rv_province'", RecyclerView.class);
        target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
        target.rv_town = Utils.findRequiredViewAsType(source, R.id.rv_town, "field 'rv_town'", RecyclerView.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.aiv_address_arrow = Utils.findRequiredViewAsType(source, R.id.aiv_address_arrow, "field 'aiv_address_arrow'", AppCompatImageView.class);
        target.aiv_fuwuleimu_arrow = Utils.findRequiredViewAsType(source, R.id.aiv_fuwuleimu_arrow, "field 'aiv_fuwuleimu_arrow'", AppCompatImageView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // ll_menu_address, re_lijixiadan and tv_search_master have handlers but no fields, so only
        // the private references keep them for unbind.
        view = Utils.findRequiredView(source, R.id.ll_menu_address, "method 'onViewClicked'");
        llMenuAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_lijixiadan, "method 'onViewClicked'");
        reLijixiadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_master, "method 'onViewClicked'");
        tvSearchMasterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShifuchaxunActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws this clear error
        // instead of failing later on the already-nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer holds any of these views once unbind
        // returns.
        target.abc = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;
        target.tagFlowLayout = null;
        target.linChaxinleimu = null;
        target.ll_goods_type = null;
        target.tv_fuwuleimu = null;
        target.tv_cancel_goodtype = null;
        target.tv_submit = null;
        target.rv_province = null;
        target.rv_city = null;
        target.rv_town = null;
        target.ll_address = null;
        target.aiv_address_arrow = null;
        target.aiv_fuwuleimu_arrow = null;
        target.tv_cancel = null;
        target.tv_address = null;
        // Listeners are removed after the fields; each anonymous listener captures target, so
        // leaving one set would keep the activity reachable from its view.
        linChaxinleimuView.setOnClickListener(null);
        linChaxinleimuView = null;
        tvCancelGoodtypeView.setOnClickListener(null);
        tvCancelGoodtypeView = null;
        llMenuAddressView.setOnClickListener(null);
        llMenuAddressView = null;
        reLijixiadanView.setOnClickListener(null);
        reLijixiadanView = null;
        tvSearchMasterView.setOnClickListener(null);
        tvSearchMasterView = null;
    }
}
