/*
 * Binds CuhaopingActivity's annotated view fields and its onViewClicked handler to views found
 * under a root view, and reverses that in unbind. The constructor looks up each required view by
 * id and wires both buttons to the shared handler through debouncing listeners, keeping those
 * button views so that unbind can clear their listeners. unbind nulls the target's fields and may
 * be called only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import quaralix.esaisj.com.app.R;

public class CuhaopingActivity_ViewBinding implements Unbinder {
    private CuhaopingActivity target;

    private View viewButongguo;
    private View viewTongguo;

    /**
     * Uses the activity's decor view as the root, so every id is searched in the whole window.
     */
    public CuhaopingActivity_ViewBinding(CuhaopingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType lookup throws with the quoted field description when the id is
     * missing or the view has another type, so a layout change fails at binding time.
     */
    public CuhaopingActivity_ViewBinding(final CuhaopingActivity target, View source) {
        this.target = target;

        View view;
        target.tvShenhedaojishi = Utils.findRequiredViewAsType(source, R.id.tv_shenhedaojishi, "field 'tvShenhedaojishi'", TextView.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        target.linShenhetishi = Utils.findRequiredViewAsType(source, R.id.lin_shenhetishi, "field 'linShenhetishi'", LinearLayout.class);
        target.tvHaopingpingzheng = Utils.findRequiredViewAsType(source, R.id.tv_haopingpingzheng, "field 'tvHaopingpingzheng'", TextView.class);
        target.imgHaopingtupian = Utils.findRequiredViewAsType(source, R.id.img_haopingtupian, "field 'imgHaopingtupian'", TagFlowLayout.class);
        target.tvShenhejieguo = Utils.findRequiredViewAsType(source, R.id.tv_shenhejieguo, "field 'tvShenhejieguo'", TextView.class);
        target.tvShenheweitongguoyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shenheweitongguoyuanyin, "field 'tvShenheweitongguoyuanyin'", TextView.class);
        target.linWeitongguoyuanyin = Utils.findRequiredViewAsType(source, R.id.lin_weitongguoyuanyin, "field 'linWeitongguoyuanyin'", LinearLayout.class);
        target.liDibubuju = Utils.findRequiredViewAsType(source, R.id.li_dibubuju, "field 'liDibubuju'", LinearLayout.class);
        target.lltAuditResult = Utils.findRequiredViewAsType(source, R.id.llt_audit_result, "field 'lltAuditResult'", LinearLayout.class);
        target.tvNoPics = Utils.findRequiredViewAsType(source, R.id.tv_no_pics, "field 'tvNoPics'", TextView.class);
        // Both buttons go to the same onViewClicked, which tells them apart by id; each view is
        // kept in a field only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_butongguo, "method 'onViewClicked'");
        viewButongguo = view;
        // A DebouncingOnClickListener ignores a click that follows too closely after another,
        // which limits double submissions to the server.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tongguo, "method 'onViewClicked'");
        viewTongguo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CuhaopingActivity target = this.target;
        // Clearing target before the fields means a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShenhedaojishi = null;
        target.tvDaojishi = null;
        target.linShenhetishi = null;
        target.tvHaopingpingzheng = null;
        target.imgHaopingtupian = null;
        target.tvShenhejieguo = null;
        target.tvShenheweitongguoyuanyin = null;
        target.linWeitongguoyuanyin = null;
        target.liDibubuju = null;
        target.lltAuditResult = null;
        target.tvNoPics = null;

        viewButongguo.setOnClickListener(null);
        viewButongguo = null;
        viewTongguo.setOnClickListener(null);
        viewTongguo = null;
    }
}
