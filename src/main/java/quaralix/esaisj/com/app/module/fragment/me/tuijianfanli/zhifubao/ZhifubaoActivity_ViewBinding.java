package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.zhifubao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import quaralix.esaisj.com.app.R;

public class ZhifubaoActivity_ViewBinding implements Unbinder {
  private ZhifubaoActivity target;

  private View viewTvQueding;

  public ZhifubaoActivity_ViewBinding(final ZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    viewTvQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhifubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZhanghao = null;
    target.etName = null;

    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
  }
}
