/*
 * Binds the account-info screen's views to fields of ZhanghuxinxiActivity and routes clicks on the
 * re_baocun row to the activity's onViewClicked. The constructor looks up each view by id under a
 * root view and assigns it to the activity. unbind later clears those same fields and removes the
 * click listener. It may run only once per binding.
 */
package quaralix.esaisj.com.app.module.fragment.me.zhanghaoxinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class ZhanghuxinxiActivity_ViewBinding implements Unbinder {
  private ZhanghuxinxiActivity target;

  private View reBaocunView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view hierarchy.
   */
  public ZhanghuxinxiActivity_ViewBinding(ZhanghuxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhanghuxinxiActivity_ViewBinding(final ZhanghuxinxiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class. The quoted
    // text names the field in that error.
    target.tvYonghuleixing = Utils.findRequiredViewAsType(source, R.id.tv_yonghuleixing, "field 'tvYonghuleixing'", TextView.class);
    target.tvYonghunicheng = Utils.findRequiredViewAsType(source, R.id.tv_yonghunicheng, "field 'tvYonghunicheng'", EditText.class);
    target.tvGongshimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_gongshimingcheng, "field 'tvGongshimingcheng'", EditText.class);
    target.linGongshimingcheng = Utils.findRequiredViewAsType(source, R.id.lin_gongshimingcheng, "field 'linGongshimingcheng'", LinearLayout.class);
    target.tvShoujihaoma = Utils.findRequiredViewAsType(source, R.id.tv_shoujihaoma, "field 'tvShoujihaoma'", EditText.class);
    target.tvLianxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_lianxidizhi, "field 'tvLianxidizhi'", EditText.class);
    target.tvDianziyouxiang = Utils.findRequiredViewAsType(source, R.id.tv_dianziyouxiang, "field 'tvDianziyouxiang'", EditText.class);
    target.et_farenxingming = Utils.findRequiredViewAsType(source, R.id.et_farenxingming, "field 'et_farenxingming'", EditText.class);
    target.et_farendianhua = Utils.findRequiredViewAsType(source, R.id.et_farendianhua, "field 'et_farendianhua'", EditText.class);
    target.et_jishudianhua = Utils.findRequiredViewAsType(source, R.id.et_jishudianhua, "field 'et_jishudianhua'", EditText.class);
    target.ll_farenxingming = Utils.findRequiredViewAsType(source, R.id.ll_farenxingming, "field 'll_farenxingming'", LinearLayout.class);
    target.ll_farendianhua = Utils.findRequiredViewAsType(source, R.id.ll_farendianhua, "field 'll_farendianhua'", LinearLayout.class);
    target.ll_jishudianhua = Utils.findRequiredViewAsType(source, R.id.ll_jishudianhua, "field 'll_jishudianhua'", LinearLayout.class);
    // These three are bound as plain View, so any view type under these ids is accepted.
    target.v_farenxingming = Utils.findRequiredView(source, R.id.v_farenxingming, "field 'v_farenxingming'");
    target.v_farendianhua = Utils.findRequiredView(source, R.id.v_farendianhua, "field 'v_farendianhua'");
    target.v_jishudianhua = Utils.findRequiredView(source, R.id.v_jishudianhua, "field 'v_jishudianhua'");
    // The row is looked up once, cast for the re_baocun field, and also kept in reBaocunView so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.re_baocun, "field 're_baocun' and method 'onViewClicked'");
    target.re_baocun = Utils.castView(view, R.id.re_baocun, "field 're_baocun'", RelativeLayout.class);
    reBaocunView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
  }

  /**
   * Reads the target and throws if it is already null, so a second call fails instead of silently
   * passing. It then sets every bound field to null, so the activity holds no views from this
   * binding.
   */
  @Override
  public void unbind() {
    ZhanghuxinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYonghuleixing = null;
    target.tvYonghunicheng = null;
    target.tvGongshimingcheng = null;
    target.linGongshimingcheng = null;
    target.tvShoujihaoma = null;
    target.tvLianxidizhi = null;
    target.tvDianziyouxiang = null;
    target.et_farenxingming = null;
    target.et_farendianhua = null;
    target.et_jishudianhua = null;
    target.ll_farenxingming = null;
    target.ll_farendianhua = null;
    target.ll_jishudianhua = null;
    target.v_farenxingming = null;
    target.v_farendianhua = null;
    target.v_jishudianhua = null;
    target.re_baocun = null;
    target.ll_email = null;

    // Removing the listener drops the anonymous listener's reference to the activity held through
    // the view.
    reBaocunView.setOnClickListener(null);
    reBaocunView = null;
  }
}
