/*
 * Connects TuijianyonghuActivity's fields to its layout. The constructor finds each required view
 * in the source view, casts it and stores it on the activity. It also registers a click listener
 * that forwards to onViewClicked. unbind nulls those fields and detaches the listener. It can run
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianyonghu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class TuijianyonghuActivity_ViewBinding implements Unbinder {
  private TuijianyonghuActivity target;

  private View chakanwodetuijianView;

  public TuijianyonghuActivity_ViewBinding(TuijianyonghuActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TuijianyonghuActivity_ViewBinding(final TuijianyonghuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.tvTuiijan0 = Utils.findRequiredViewAsType(source, R.id.tv_tuiijan0, "field 'tvTuiijan0'", TextView.class);
    target.tvTuiijan3 = Utils.findRequiredViewAsType(source, R.id.tv_tuiijan3, "field 'tvTuiijan3'", TextView.class);
    target.tv_tishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tv_tishi1'", TextView.class);
    target.tv_tishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tv_tishi2'", TextView.class);
    target.tv_fencheng = Utils.findRequiredViewAsType(source, R.id.tv_fencheng, "field 'tv_fencheng'", TextView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_chakanwodetuijian, "field 'tv_chakanwodetuijian' and method 'onViewClicked'");
    target.tv_chakanwodetuijian = Utils.castView(view, R.id.tv_chakanwodetuijian, "field 'tv_chakanwodetuijian'", TextView.class);
    // Kept so unbind can still remove the listener after the activity's field has been nulled.
    chakanwodetuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, 2131298204, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TuijianyonghuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above instead of running
    // twice.
    this.target = null;

    target.tvTuiijan0 = null;
    target.tvTuiijan3 = null;
    target.tv_tishi1 = null;
    target.tv_tishi2 = null;
    target.tv_fencheng = null;
    target.tv_chakanwodetuijian = null;
    target.rv = null;

    chakanwodetuijianView.setOnClickListener(null);
    chakanwodetuijianView = null;
  }
}
