/*
 * ButterKnife binder for the add-sub-account screen. The constructor looks up each annotated view
 * by id, assigns it to the activity's field, and routes clicks on lin_jiaose and re_dibu to
 * onViewClicked. unbind undoes all of it and may run only once.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_core.utils.CountDownTextView;
import quaralix.esaisj.com.app.R;

public class TianjiazizhanghaoActivity_ViewBinding implements Unbinder {
    private TianjiazizhanghaoActivity target;

    private View linJiaoseView;
    private View reDibuView;

    public TianjiazizhanghaoActivity_ViewBinding(TianjiazizhanghaoActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TianjiazizhanghaoActivity_ViewBinding(final TianjiazizhanghaoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is absent or the view is of
        // another type, so a layout change breaks binding at startup.
        target.bindJiaose = Utils.findRequiredViewAsType(source, R.id.bind_jiaose, "field 'bindJiaose'", TextView.class);
        target.bindXingming = Utils.findRequiredViewAsType(source, R.id.bind_xingming, "field 'bindXingming'", EditText.class);
        target.bindShoujihao = Utils.findRequiredViewAsType(source, R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
        target.bindYanzhengma = Utils.findRequiredViewAsType(source, R.id.bind_yanzhengma, "field 'bindYanzhengma'", EditText.class);
        target.bind_denglumima = Utils.findRequiredViewAsType(source, R.id.bind_denglumima, "field 'bind_denglumima'", EditText.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", CountDownTextView.class);
        target.checkKaiqi = Utils.findRequiredViewAsType(source, R.id.check_kaiqi, "field 'checkKaiqi'", CheckBox.class);
        target.checkJinyong = Utils.findRequiredViewAsType(source, R.id.check_jinyong, "field 'checkJinyong'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lin_jiaose, "method 'onViewClicked'");
        linJiaoseView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
        reDibuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TianjiazizhanghaoActivity target = this.target;
        // Nulling target first makes a second unbind call throw rather than clear fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindJiaose = null;
        target.bindXingming = null;
        target.bindShoujihao = null;
        target.bindYanzhengma = null;
        target.bind_denglumima = null;
        target.tvCountDown = null;
        target.checkKaiqi = null;
        target.checkJinyong = null;

        // Removing the listeners drops their references to the activity so the views no longer
        // keep it alive.
        linJiaoseView.setOnClickListener(null);
        linJiaoseView = null;
        reDibuView.setOnClickListener(null);
        reDibuView = null;
    }
}
