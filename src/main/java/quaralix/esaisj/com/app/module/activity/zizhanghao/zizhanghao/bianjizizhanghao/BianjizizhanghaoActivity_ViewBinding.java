/*
 * Connects BianjizizhanghaoActivity to its layout using ButterKnife. The constructor looks up each
 * annotated view by id and writes it into the activity's field. It then attaches debounced click
 * listeners to three views, and each listener forwards to onViewClicked. unbind undoes all of this
 * and may run only once per binding, because a second call throws.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.bianjizizhanghao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class BianjizizhanghaoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private BianjizizhanghaoActivity target;

    /**
     * These three views are kept so that unbind can remove the listeners attached in the
     * constructor.
     */
    private View linJiaoseView;
    private View reDibuView;
    private View tvFuzezhanghaoheMimaView;

    public BianjizizhanghaoActivity_ViewBinding(BianjizizhanghaoActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BianjizizhanghaoActivity_ViewBinding(final BianjizizhanghaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name goes into that error message.
        target.bindJiaose = Utils.findRequiredViewAsType(source, R.id.bind_jiaose, "field 'bindJiaose'", TextView.class);
        target.bindXingming = Utils.findRequiredViewAsType(source, R.id.bind_xingming, "field 'bindXingming'", EditText.class);
        target.bind_denglumima = Utils.findRequiredViewAsType(source, R.id.bind_denglumima, "field 'bind_denglumima'", EditText.class);
        target.bindShoujihao = Utils.findRequiredViewAsType(source, R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
        target.checkKaiqi = Utils.findRequiredViewAsType(source, R.id.check_kaiqi, "field 'checkKaiqi'", CheckBox.class);
        target.checkJinyong = Utils.findRequiredViewAsType(source, R.id.check_jinyong, "field 'checkJinyong'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_jiaose, "method 'onViewClicked'");
        linJiaoseView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view to
        // doClick.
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
        view = Utils.findRequiredView(source, R.id.tv_fuzezhanghaohemima, "method 'onViewClicked'");
        tvFuzezhanghaoheMimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BianjizizhanghaoActivity target = this.target;
        // Stops a second unbind, which would otherwise fail on the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindJiaose = null;
        target.bindXingming = null;
        target.bind_denglumima = null;
        target.bindShoujihao = null;
        target.checkKaiqi = null;
        target.checkJinyong = null;

        // Removing each listener drops the anonymous class's reference to the activity, and the
        // view field is then nulled.
        linJiaoseView.setOnClickListener(null);
        linJiaoseView = null;
        reDibuView.setOnClickListener(null);
        reDibuView = null;
        tvFuzezhanghaoheMimaView.setOnClickListener(null);
        tvFuzezhanghaoheMimaView = null;
    }
}
