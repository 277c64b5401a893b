/*
 * Assigns the list activity's refresh layout, state view, list and month label from views found by
 * id under a root view. Clicks on the picker row are routed to onViewClicked through a debouncing
 * listener. unbind clears the fields and that listener.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

/**
 * 账户明细列表
 */
public class ZhanghumingxiActivity_ViewBinding implements Unbinder {
  private ZhanghumingxiActivity target;

  private View linZhifubaozhifuView;

  /**
   * Uses the window's decor view as the root, so all ids are searched across the whole window.
   */
  public ZhanghumingxiActivity_ViewBinding(ZhanghumingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhanghumingxiActivity_ViewBinding(final ZhanghumingxiActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubaozhifu, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this exact view.
    linZhifubaozhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhanghumingxiActivity target = this.target;
    // A second unbind call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.msv = null;
    target.rv = null;
    target.tvShijian = null;

    linZhifubaozhifuView.setOnClickListener(null);
    linZhifubaozhifuView = null;
  }
}
