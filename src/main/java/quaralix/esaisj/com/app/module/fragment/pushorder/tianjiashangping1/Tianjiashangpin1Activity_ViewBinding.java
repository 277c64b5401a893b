/*
 * Connects Tianjiashangpin1Activity to its layout. It looks up the picture and name views into the
 * activity's fields and routes taps on four views to the activity's onViewClicked. Views are
 * searched under the given source, or under the window's decor view when only the activity is
 * passed. unbind clears the fields and listeners and may be called once.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping1;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class Tianjiashangpin1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private Tianjiashangpin1Activity target;

    /**
     * Kept so unbind can remove the click listeners again.
     */
    private View chongxinxuanzheleimuView;
    private View yikoujiaView;
    private View baojiaView;
    private View xuansangView;

    public Tianjiashangpin1Activity_ViewBinding(Tianjiashangpin1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Tianjiashangpin1Activity_ViewBinding(final Tianjiashangpin1Activity target, View source) {
        this.target = target;

        // Fails at bind time if a view is missing or of another type, rather than leaving a null
        // field to fail later.
        target.imgFabutupian = Utils.findRequiredViewAsType(source, R.id.img_fabutupian, "field 'imgFabutupian'", AppCompatImageView.class);
        target.tvFuwumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_fuwumingcheng, "field 'tvFuwumingcheng'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_chongxinxuanzheleimu, "method 'onViewClicked'");
        chongxinxuanzheleimuView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
        // handled, so a quick double tap does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_yikoujia, "method 'onViewClicked'");
        yikoujiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_baojia, "method 'onViewClicked'");
        baojiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_xuansang, "method 'onViewClicked'");
        xuansangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tianjiashangpin1Activity target = this.target;
        // A second call throws here instead of failing later on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFabutupian = null;
        target.tvFuwumingcheng = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it.
        chongxinxuanzheleimuView.setOnClickListener(null);
        chongxinxuanzheleimuView = null;
        yikoujiaView.setOnClickListener(null);
        yikoujiaView = null;
        baojiaView.setOnClickListener(null);
        baojiaView = null;
        xuansangView.setOnClickListener(null);
        xuansangView = null;
    }
}
