/*
 * Assigns every text label and optional row container of the payment-detail activity from views
 * found by id under a root view. unbind then nulls them all. refreshData in that activity writes
 * to the labels and toggles the visibility of the four containers.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.zhanghuxiangqing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

/**
 * 账户明细详情页
 */
public class ZhanghuxiangqingActivity_ViewBinding implements Unbinder {
  private ZhanghuxiangqingActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public ZhanghuxiangqingActivity_ViewBinding(ZhanghuxiangqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhanghuxiangqingActivity_ViewBinding(ZhanghuxiangqingActivity target, View source) {
    // Kept so unbind can reach the same activity and null its fields.
    this.target = target;

    // Each lookup is required: ButterKnife fails at bind time if the id is missing or the view is
    // not of the given class, instead of leaving a null field.
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.tvZhifuzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhifuzhuangtai, "field 'tvZhifuzhuangtai'", TextView.class);
    target.tvKuanbxiangleixing = Utils.findRequiredViewAsType(source, R.id.tv_kuanbxiangleixing, "field 'tvKuanbxiangleixing'", TextView.class);
    target.tvLiushuihao = Utils.findRequiredViewAsType(source, R.id.tv_liushuihao, "field 'tvLiushuihao'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvJiaoyishijian = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyishijian, "field 'tvJiaoyishijian'", TextView.class);
    target.tv_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifufangshi, "field 'tv_zhifufangshi'", TextView.class);
    // The ll_ fields are the row containers that refreshData sets to VISIBLE or GONE; the tv_
    // fields hold the values inside them.
    target.ll_shoukuanzhanghao = Utils.findRequiredViewAsType(source, R.id.ll_shoukuanzhanghao, "field 'll_shoukuanzhanghao'", LinearLayout.class);
    target.tv_shoukuanzhanghao = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanzhanghao, "field 'tv_shoukuanzhanghao'", TextView.class);
    target.ll_jiaoyishijian = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyishijian, "field 'll_jiaoyishijian'", LinearLayout.class);
    target.ll_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.ll_zhifufangshi, "field 'll_zhifufangshi'", LinearLayout.class);
    target.ll_dingdanhao = Utils.findRequiredViewAsType(source, R.id.ll_dingdanhao, "field 'll_dingdanhao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhanghuxiangqingActivity target = this.target;
    // A second unbind call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so any later write from
    // refreshData would hit null fields.
    target.tvQian = null;
    target.tvZhifuzhuangtai = null;
    target.tvKuanbxiangleixing = null;
    target.tvLiushuihao = null;
    target.tvDingdanhao = null;
    target.tvJiaoyishijian = null;
    target.tv_zhifufangshi = null;
    target.ll_shoukuanzhanghao = null;
    target.tv_shoukuanzhanghao = null;
    target.ll_jiaoyishijian = null;
    target.ll_zhifufangshi = null;
    target.ll_dingdanhao = null;
  }
}
