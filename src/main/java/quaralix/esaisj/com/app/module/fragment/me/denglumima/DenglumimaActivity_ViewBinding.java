/*
 * Connects DenglumimaActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id under a root view, casts it to the field's type and assigns
 * it to the target. The constructor also gives tv_tishi and re_wancheng debouncing click listeners
 * that forward to onViewClicked. unbind undoes all of this exactly once.
 */
package quaralix.esaisj.com.app.module.fragment.me.denglumima;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_core.utils.CountDownTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DenglumimaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and a null value is the marker that bindings were
   * already cleared.
   */
  private DenglumimaActivity target;

  /**
   * Kept so that unbind can remove the click listener even after the target's fields have been
   * nulled.
   */
  private View tvTishiView;

  private View reWanchengView;

  public DenglumimaActivity_ViewBinding(DenglumimaActivity target) {
    // Uses the window's decor view as the root, so the layout has to be in place already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DenglumimaActivity_ViewBinding(final DenglumimaActivity target, View source) {
    this.target = target;

    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.bindShoujihao = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.bind_shoujihao, "field 'bindShoujihao'", TextView.class);
    target.bindYanzhengma = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.bind_yanzhengma, "field 'bindYanzhengma'", EditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tvCountDown, "field 'tvCountDown'", CountDownTextView.class);
    // tv_tishi is both a field and a click source, and the description string names both so that a
    // failed lookup reports each use.
    View view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_tishi, "field 'tvTishi' and method 'onViewClicked'");
    target.tvTishi = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    tvTishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_zhifumimatishi = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_zhifumimatishi, "field 'tv_zhifumimatishi'", TextView.class);
    target.bindXinmima = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.bind_xinmima, "field 'bindXinmima'", EditText.class);
    target.bindJiumima = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.bind_jiumima, "field 'bindJiumima'", EditText.class);
    target.bindQuerenmima = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.bind_querenmima, "field 'bindQuerenmima'", EditText.class);
    target.linJiumima = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_jiumima, "field 'linJiumima'", LinearLayout.class);
    target.viewJiumima = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.view_jiumima, "field 'viewJiumima'");
    // re_wancheng has no field and is only wired for clicks.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.re_wancheng, "method 'onViewClicked'");
    reWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DenglumimaActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.bindShoujihao = null;
    target.bindYanzhengma = null;
    target.tvCountDown = null;
    target.tvTishi = null;
    target.tv_zhifumimatishi = null;
    target.bindXinmima = null;
    target.bindJiumima = null;
    target.bindQuerenmima = null;
    target.linJiumima = null;
    target.viewJiumima = null;

    // The listeners are detached so that the views no longer point at the activity after
    // unbinding.
    tvTishiView.setOnClickListener(null);
    tvTishiView = null;
    reWanchengView.setOnClickListener(null);
    reWanchengView = null;
  }
}
