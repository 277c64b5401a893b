/*
 * Connects ZhifushibaiActivity's fields and its onViewClicked handler to views in a layout tree,
 * then undoes that on unbind. The constructor looks up each view by id and stores it on the
 * activity. For the three clickable ids it also keeps a private reference, so unbind can later
 * detach the listener. unbind must follow a bind exactly once: it nulls the activity's fields and
 * listeners, and a second call throws.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ZhifushibaiActivity_ViewBinding implements Unbinder {
    private ZhifushibaiActivity target;

    private View tvChakandingdanView;
    private View reJixuxiadanView;
    private View tvContactView;

    public ZhifushibaiActivity_ViewBinding(ZhifushibaiActivity target) {
        // This form searches the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhifushibaiActivity_ViewBinding(final ZhifushibaiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException quoting the description string if
        // the id is absent or the view is not of the given class.
        target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
        target.tvJiner = Utils.findRequiredViewAsType(source, R.id.tv_jiner, "field 'tvJiner'", TextView.class);
        target.tvTishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tvTishi1'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_chakandingdan, "field 'tv_chakandingdan' and method 'onViewClicked'");
        target.tv_chakandingdan = Utils.castView(view, R.id.tv_chakandingdan, "field 'tv_chakandingdan'", TextView.class);
        tvChakandingdanView = view;
        // The debouncing listener drops further clicks until it re-arms after the current one. It
        // passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linDingdanhao = Utils.findRequiredViewAsType(source, R.id.lin_dingdanhao, "field 'linDingdanhao'", LinearLayout.class);
        target.lin_zhifujiner = Utils.findRequiredViewAsType(source, R.id.lin_zhifujiner, "field 'lin_zhifujiner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.re_jixuxiadan, "field 'reJixuxiadan' and method 'onViewClicked'");
        target.reJixuxiadan = Utils.castView(view, R.id.re_jixuxiadan, "field 'reJixuxiadan'", RelativeLayout.class);
        reJixuxiadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        // tv_contact has no activity field, so only its listener reference is kept here.
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhifushibaiActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDingdanhao = null;
        target.tvJiner = null;
        target.tvTishi1 = null;
        target.tv_chakandingdan = null;
        target.linDingdanhao = null;
        target.lin_zhifujiner = null;
        target.reJixuxiadan = null;
        target.abc = null;

        // Clearing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        tvChakandingdanView.setOnClickListener(null);
        tvChakandingdanView = null;
        reJixuxiadanView.setOnClickListener(null);
        reJixuxiadanView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
    }
}
