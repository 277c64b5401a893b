/*
 * Generated ButterKnife binder: the constructor finds each required view in the source, assigns
 * the activity's fields, and attaches click listeners that forward to onViewClicked on six views.
 * It keeps its own references to those clicked views so that unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once per binder.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ChexiaoshouhouActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChexiaoshouhouActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners.
   */
  private View imgZhifukongpaofeiView;

  private View linXuyaoweixiuView;

  private View imgBuyongzhifukongpaofeiView;

  private View linBunengweixiuView;

  /**
   * The reason row and the confirm button have no field in the activity, so these references are
   * the only ones held for them.
   */
  private View jujueliyouView;

  private View quedingView;

  public ChexiaoshouhouActivity_ViewBinding(ChexiaoshouhouActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChexiaoshouhouActivity_ViewBinding(final ChexiaoshouhouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvChexiaoliyouxianshi = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_chexiaoliyouxianshi, "field 'tvChexiaoliyouxianshi'", TextView.class);
    target.etJujueshuoming = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.et_jujueshuoming, "field 'etJujueshuoming'", EditText.class);
    // One lookup serves both the field cast and the listener, and the description names the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.img_zhifukongpaofei, "field 'imgZhifukongpaofei' and method 'onViewClicked'");
    target.imgZhifukongpaofei = Utils.castView(view, quaralix.esaisj.com.app.R.id.img_zhifukongpaofei, "field 'imgZhifukongpaofei'", ImageView.class);
    imgZhifukongpaofeiView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_xuyaoweixiu, "field 'linXuyaoweixiu' and method 'onViewClicked'");
    target.linXuyaoweixiu = Utils.castView(view, quaralix.esaisj.com.app.R.id.lin_xuyaoweixiu, "field 'linXuyaoweixiu'", LinearLayout.class);
    linXuyaoweixiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.img_buyongzhifukongpaofei, "field 'imgBuyongzhifukongpaofei' and method 'onViewClicked'");
    target.imgBuyongzhifukongpaofei = Utils.castView(view, quaralix.esaisj.com.app.R.id.img_buyongzhifukongpaofei, "field 'imgBuyongzhifukongpaofei'", ImageView.class);
    imgBuyongzhifukongpaofeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_bunengweixiu, "field 'linBunengweixiu' and method 'onViewClicked'");
    target.linBunengweixiu = Utils.castView(view, quaralix.esaisj.com.app.R.id.lin_bunengweixiu, "field 'linBunengweixiu'", LinearLayout.class);
    linBunengweixiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDingbutishi = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_dingbutishi, "field 'linDingbutishi'", LinearLayout.class);
    target.lin_shuomingqingkuang = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_shuomingqingkuang, "field 'lin_shuomingqingkuang'", LinearLayout.class);
    // Listener only: this view is bound to the method, not to a field.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_jujueliyou, "method 'onViewClicked'");
    jujueliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_queding, "method 'onViewClicked'");
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChexiaoshouhouActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.tvChexiaoliyouxianshi = null;
    target.etJujueshuoming = null;
    target.imgZhifukongpaofei = null;
    target.linXuyaoweixiu = null;
    target.imgBuyongzhifukongpaofei = null;
    target.linBunengweixiu = null;
    target.linDingbutishi = null;
    target.lin_shuomingqingkuang = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    imgZhifukongpaofeiView.setOnClickListener(null);
    imgZhifukongpaofeiView = null;
    linXuyaoweixiuView.setOnClickListener(null);
    linXuyaoweixiuView = null;
    imgBuyongzhifukongpaofeiView.setOnClickListener(null);
    imgBuyongzhifukongpaofeiView = null;
    linBunengweixiuView.setOnClickListener(null);
    linBunengweixiuView = null;
    jujueliyouView.setOnClickListener(null);
    jujueliyouView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
