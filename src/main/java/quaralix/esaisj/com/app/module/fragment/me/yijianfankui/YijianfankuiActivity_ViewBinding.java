package quaralix.esaisj.com.app.module.fragment.me.yijianfankui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import quaralix.esaisj.com.app.R;

public class YijianfankuiActivity_ViewBinding implements Unbinder {
  private YijianfankuiActivity target;

  private View viewTijiao;

  public YijianfankuiActivity_ViewBinding(final YijianfankuiActivity target, View source) {
    this.target = target;

    View view;
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onViewClicked'");
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YijianfankuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContent = null;

    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
