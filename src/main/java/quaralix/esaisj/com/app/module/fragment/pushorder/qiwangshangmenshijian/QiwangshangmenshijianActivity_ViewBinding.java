/*
 * Binds the expected-visit-time screen's views and click handlers to its activity through
 * ButterKnife's Unbinder. The constructor looks up recyclerView, textTime and text_tishi by id and
 * stores them in the activity's fields. It then routes taps on the re_queding and timechoose views
 * to the activity's onViewClicked. unbind() undoes this once, clearing those fields and listeners
 * so the views stop referencing the activity. The constructor must run after the activity's layout
 * is set, because each lookup is required and fails if its id is missing.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import quaralix.esaisj.com.app.R;

public class QiwangshangmenshijianActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private QiwangshangmenshijianActivity target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View reQuedingView;
    private View timechooseView;

    public QiwangshangmenshijianActivity_ViewBinding(QiwangshangmenshijianActivity target) {
        // Uses the window's decor view as the root, so the lookups search everything the activity
        // has set as content.
        this(target, target.getWindow().getDecorView());
    }

    public QiwangshangmenshijianActivity_ViewBinding(final QiwangshangmenshijianActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not of the given class, fails here with the quoted
        // description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.text_tishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'text_tishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
        reQuedingView = view;
        // Debounced, so rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timechoose, "method 'onViewClicked'");
        timechooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QiwangshangmenshijianActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textTime = null;
        target.text_tishi = null;
        // Dropping the listener releases the anonymous class's reference to target.
        reQuedingView.setOnClickListener(null);
        reQuedingView = null;
        timechooseView.setOnClickListener(null);
        timechooseView = null;
    }
}
