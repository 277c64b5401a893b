/*
 * Binds XinzengActivity to its layout: the constructor finds each required view in the source
 * view, assigns it to the activity's field, and sends clicks on five views to onViewClicked
 * through debouncing listeners. unbind undoes all of it once, clearing the fields and detaching
 * the listeners. The activity's switch on view id decides what each click does.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XinzengActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private XinzengActivity target;

    /**
     * The clicked views are kept here so unbind can detach their listeners, including views that
     * have no field in the activity.
     */
    private View viewBindFuwuleimu;
    private View viewBindSangpinleibie;
    private View viewReWancheng;
    private View viewLinSangpinleibie;
    private View viewInitIndex;

    public XinzengActivity_ViewBinding(XinzengActivity target) {
        // With no source given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public XinzengActivity_ViewBinding(final XinzengActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.bindMobanmingcheng = Utils.findRequiredViewAsType(source, R.id.bind_mobanmingcheng, "field 'bindMobanmingcheng'", EditText.class);
        // This view is both a field and a click target, so it is found once, cast for the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.bind_fuwuleimu, "field 'bindFuwuleimu' and method 'onViewClicked'");
        target.bindFuwuleimu = Utils.castView(view, R.id.bind_fuwuleimu, "field 'bindFuwuleimu'", TextView.class);
        viewBindFuwuleimu = view;
        // Every click target sends the view to the same onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_sangpinleibie, "field 'bindSangpinleibie' and method 'onViewClicked'");
        target.bindSangpinleibie = Utils.castView(view, R.id.bind_sangpinleibie, "field 'bindSangpinleibie'", TextView.class);
        viewBindSangpinleibie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindSangpinguige = Utils.findRequiredViewAsType(source, R.id.bind_sangpinguige, "field 'bindSangpinguige'", EditText.class);
        target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
        // Uses the other module's R class, matching the R.id.abc annotation in the activity.
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        // re_wancheng, lin_sangpinleibie and init_index are click targets only and have no
        // activity field.
        view = Utils.findRequiredView(source, R.id.re_wancheng, "method 'onViewClicked'");
        viewReWancheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_sangpinleibie, "method 'onViewClicked'");
        viewLinSangpinleibie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.init_index, "method 'onViewClicked'");
        viewInitIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XinzengActivity target = this.target;
        // A second call to unbind fails here instead of running on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no references to the views.
        target.recycler = null;
        target.bindMobanmingcheng = null;
        target.bindFuwuleimu = null;
        target.bindSangpinleibie = null;
        target.bindSangpinguige = null;
        target.addContent = null;
        target.abc = null;

        // Removing the listeners stops the views from calling onViewClicked on the released
        // activity.
        viewBindFuwuleimu.setOnClickListener(null);
        viewBindFuwuleimu = null;
        viewBindSangpinleibie.setOnClickListener(null);
        viewBindSangpinleibie = null;
        viewReWancheng.setOnClickListener(null);
        viewReWancheng = null;
        viewLinSangpinleibie.setOnClickListener(null);
        viewLinSangpinleibie = null;
        viewInitIndex.setOnClickListener(null);
        viewInitIndex = null;
    }
}
