/*
 * Binds the single img_fangshi view of YinanwentdenglumimaActivity, requiring it to be an
 * AppCompatImageView, and clears that field again in unbind.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class YinanwentdenglumimaActivity_ViewBinding implements Unbinder {
  private YinanwentdenglumimaActivity target;

  public YinanwentdenglumimaActivity_ViewBinding(YinanwentdenglumimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinanwentdenglumimaActivity_ViewBinding(YinanwentdenglumimaActivity target, View source) {
    this.target = target;

    target.imgFangshi = Utils.findRequiredViewAsType(source, R.id.img_fangshi, "field 'imgFangshi'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    YinanwentdenglumimaActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFangshi = null;
  }
}
