/*
 * Looks up every view the DingdanxiangqingActivity layout needs, stores each one into a field of
 * the activity, and routes clicks on a fixed set of views to the activity's single
 * onViewClicked(View) method. Construction does all the work at once: each view is found by its
 * R.id under one root view, checked against the expected class, and assigned, with click views
 * also wired to a debounced listener. The binding keeps the activity and every clickable view in
 * its own fields so that unbind() can later null the activity's view fields and detach each
 * listener. Binding must happen after the activity's layout is in place, and unbind() may run only
 * once.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.text.ExpandTextView;

/**
 * Implements butterknife.Unbinder, so the owner keeps the returned instance and calls unbind()
 * when its views go away. The constructor and unbind() mirror each other: every field the
 * constructor assigns on the target is set back to null in unbind(), and every view stored in a
 * ...ClickView field has its listener removed there.
 */
public class DingdanxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until the first
   * unbind() call. unbind() uses the null value to detect a second call and reject it.
   */
  private DingdanxiangqingActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener in the constructor.
   * unbind() needs these references to call setOnClickListener(null) on the same view objects.
   * Several of these views are also stored on the target, but the target's copies are nulled first
   * in unbind(), so this class keeps its own references. Some click views, such as the one in
   * dasangshifuClickView, are never assigned to the target. For those views, this field is the
   * only way to reach them again.
   */
  private View weipaishifuClickView;

  private View xianshiwanzhengxinxiClickView;

  private View xiugaikehuxinxiClickView;

  private View bukuanmingxiClickView;

  private View sangpingxinxiClickView;

  private View shifubaojiaClickView;

  private View shifujinjilianxidianhuaClickView;

  private View shigongjinduClickView;

  private View kongpaoClickView;

  private View zengxiangClickView;

  private View fuzhiShifuClickView;

  private View badadianhuaClickView;

  private View contactOnlineClickView;

  private View shouhouhehejiClickView;

  private View repairClickView;

  private View dingdanbiaojiClickView;

  private View lianxiwuliuClickView;

  private View wuliudanhaoCopyClickView;

  private View blockWorkerClickView;

  private View favoriteWorkerClickView;

  private View dymamicRightClickView;

  private View dynamicLeftClickView;

  private View tipsClickView;

  private View dasangshifuClickView;

  private View copyOrderClickView;

  private View copyPhoneClickView;

  private View xiugaiwuliuxinxiClickView;

  private View callKefuClickView;

  /**
   * Convenience constructor for binding directly from the activity. The window's decor view is
   * used as the search root, so any id in the whole window can be found, including the content set
   * by setContentView. The content must already be in place when this runs. If it is not, the
   * first lookup finds nothing and the library throws.
   */
  public DingdanxiangqingActivity_ViewBinding(DingdanxiangqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener assignment in a single pass. The order of the statements
   * only decides which missing view is reported first. If any required id is absent from source,
   * or a view is not of the requested class, the library throws an IllegalStateException. That
   * exception carries the quoted description string, such as "field 'tvBiaoti1'", so the message
   * names the member that could not be bound. An exception here stops construction partway
   * through, so no Unbinder is returned for the fields and listeners already set.
   */
  public DingdanxiangqingActivity_ViewBinding(final DingdanxiangqingActivity target, View source) {
    // The target is stored before any lookup. The listener classes below capture the final
    // parameter, not this field, so clicks still reach the activity even after unbind() clears the
    // field, until the listeners themselves are removed.
    this.target = target;

    // Reused scratch variable for the click-bound views. Each clickable view is first fetched
    // untyped so the same object can be cast for the target field, kept in a ...ClickView field,
    // and given a listener.
    View view;
    // Plain field binding: findRequiredViewAsType finds the view under source by id and casts it
    // to the given class in one call. The string is only used in the library's error message when
    // the lookup or cast fails.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvBiaoti1 = Utils.findRequiredViewAsType(source, R.id.tv_biaoti1, "field 'tvBiaoti1'", TextView.class);
    target.tvBiaoti2 = Utils.findRequiredViewAsType(source, R.id.tv_biaoti2, "field 'tvBiaoti2'", TextView.class);
    target.tvBiaoti3 = Utils.findRequiredViewAsType(source, R.id.tv_biaoti3, "field 'tvBiaoti3'", TextView.class);
    target.linBiaoti2 = Utils.findRequiredViewAsType(source, R.id.lin_biaoti2, "field 'linBiaoti2'", LinearLayout.class);
    target.tvBiaoti4 = Utils.findRequiredViewAsType(source, R.id.tv_biaoti4, "field 'tvBiaoti4'", TextView.class);
    target.tvBiaoti5 = Utils.findRequiredViewAsType(source, R.id.tv_biaoti5, "field 'tvBiaoti5'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_jidan = Utils.findRequiredViewAsType(source, R.id.tv_jidan, "field 'tv_jidan'", TextView.class);
    target.tv_cuhaoping = Utils.findRequiredViewAsType(source, R.id.tv_cuhaoping, "field 'tv_cuhaoping'", TextView.class);
    target.tv_fucedan = Utils.findRequiredViewAsType(source, R.id.tv_fucedan, "field 'tv_fucedan'", TextView.class);
    target.tv_jindugenzong = Utils.findRequiredViewAsType(source, R.id.tv_jindugenzong, "field 'tv_jindugenzong'", TextView.class);
    target.tv_jindugenzong2 = Utils.findRequiredViewAsType(source, R.id.tv_jindugenzong2, "field 'tv_jindugenzong2'", TextView.class);
    target.tv_jindushijian = Utils.findRequiredViewAsType(source, R.id.tv_jindushijian, "field 'tv_jindushijian'", TextView.class);
    // Pattern used for every clickable view: find the view without a type, then castView it for
    // the target field, remember it in the matching ...ClickView field, and attach the listener.
    // The description mentions both the field and onViewClicked so that a failure message
    // identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_weipaishifu, "field 'tv_weipaishifu' and method 'onViewClicked'");
    target.tv_weipaishifu = Utils.castView(view, R.id.tv_weipaishifu, "field 'tv_weipaishifu'", TextView.class);
    weipaishifuClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances in the library.
    // After a click it ignores further clicks on any debounced view until a re-enable task posted
    // to the view's message queue runs. In practice, a rapid double tap, or taps on two of these
    // views in the same frame, results in one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same activity method with the clicked
        // view as argument. The activity therefore has to tell the sources apart, typically by the
        // view's id. Adding a new clickable view means handling its id there as well as adding a
        // block here.
        target.onViewClicked(p0);
      }
    });
    target.tv_lianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tv_lianxidianhua'", TextView.class);
    target.rl_lianxidianhua = Utils.findRequiredViewAsType(source, R.id.rl_lianxidianhua, "field 'rl_lianxidianhua'", RelativeLayout.class);
    target.tv_paidanshijian = Utils.findRequiredViewAsType(source, R.id.tv_paidanshijian, "field 'tv_paidanshijian'", TextView.class);
    target.ll_paidanshijian = Utils.findRequiredViewAsType(source, R.id.ll_paidanshijian, "field 'll_paidanshijian'", LinearLayout.class);
    target.tv_yuyueshijian = Utils.findRequiredViewAsType(source, R.id.tv_yuyueshijian, "field 'tv_yuyueshijian'", TextView.class);
    target.ll_yuyueshijian = Utils.findRequiredViewAsType(source, R.id.ll_yuyueshijian, "field 'll_yuyueshijian'", LinearLayout.class);
    target.tv_wangongshijian = Utils.findRequiredViewAsType(source, R.id.tv_wangongshijian, "field 'tv_wangongshijian'", TextView.class);
    target.ll_wangongshijian = Utils.findRequiredViewAsType(source, R.id.ll_wangongshijian, "field 'll_wangongshijian'", LinearLayout.class);
    // Same click pattern as above. Only the id, the target field and the ...ClickView field change
    // from block to block.
    view = Utils.findRequiredView(source, R.id.tv_xianshiwanzhengxinxi, "field 'tv_xianshiwanzhengxinxi' and method 'onViewClicked'");
    target.tv_xianshiwanzhengxinxi = Utils.castView(view, R.id.tv_xianshiwanzhengxinxi, "field 'tv_xianshiwanzhengxinxi'", TextView.class);
    xianshiwanzhengxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dingdanbiaohao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbiaohao, "field 'tv_dingdanbiaohao'", TextView.class);
    target.tv_xiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'", TextView.class);
    target.tv_wuliuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_wuliuxinxi, "field 'tv_wuliuxinxi'", TextView.class);
    target.tv_qiwangshangmenshijian = Utils.findRequiredViewAsType(source, R.id.tv_qiwangshangmenshijian, "field 'tv_qiwangshangmenshijian'", TextView.class);
    target.tv_fukuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_fukuanshijian, "field 'tv_fukuanshijian'", TextView.class);
    target.ll_fukuanshijian = Utils.findRequiredViewAsType(source, R.id.ll_fukuanshijian, "field 'll_fukuanshijian'", LinearLayout.class);
    target.tv_kehudianhua = Utils.findRequiredViewAsType(source, R.id.tv_kehudianhua, "field 'tv_kehudianhua'", TextView.class);
    target.tv_kehumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_kehumingcheng, "field 'tv_kehumingcheng'", TextView.class);
    target.tv_kehudizhi = Utils.findRequiredViewAsType(source, R.id.tv_kehudizhi, "field 'tv_kehudizhi'", TextView.class);
    // The TextView tv_xiugaikehuxinxi is bound as a field only. The click listener for this part
    // of the screen sits on the enclosing ll_xiugaikehuxinxi bound just below. The click therefore
    // arrives at onViewClicked with the LinearLayout as its argument, not this TextView.
    target.tv_xiugaikehuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_xiugaikehuxinxi, "field 'tv_xiugaikehuxinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiugaikehuxinxi, "field 'll_xiugaikehuxinxi' and method 'onViewClicked'");
    target.ll_xiugaikehuxinxi = Utils.castView(view, R.id.ll_xiugaikehuxinxi, "field 'll_xiugaikehuxinxi'", LinearLayout.class);
    xiugaikehuxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_kehubeizhu is cast to the app's own ExpandTextView rather than TextView. The layout must
    // declare that exact class, or a subclass of it, or castView throws when the activity opens.
    target.tv_kehubeizhu = Utils.findRequiredViewAsType(source, R.id.tv_kehubeizhu, "field 'tv_kehubeizhu'", ExpandTextView.class);
    target.ll_kehubeizhu = Utils.findRequiredViewAsType(source, R.id.ll_kehubeizhu, "field 'll_kehubeizhu'", LinearLayout.class);
    target.tv_kehubeizhu_left = Utils.findRequiredViewAsType(source, R.id.tv_kehubeizhu_left, "field 'tv_kehubeizhu_left'", TextView.class);
    target.ll_haopingyaoqiu = Utils.findRequiredViewAsType(source, R.id.ll_haopingyaoqiu, "field 'll_haopingyaoqiu'", LinearLayout.class);
    target.tv_haopingyaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_haopingyaoqiu, "field 'tv_haopingyaoqiu'", TextView.class);
    // Clickable TextView tv_bukuanmingxi. Next to it, ll_bukuanmingxi is bound right after as a
    // field only, without a listener.
    view = Utils.findRequiredView(source, R.id.tv_bukuanmingxi, "field 'tv_bukuanmingxi' and method 'onViewClicked'");
    target.tv_bukuanmingxi = Utils.castView(view, R.id.tv_bukuanmingxi, "field 'tv_bukuanmingxi'", TextView.class);
    bukuanmingxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bukuanmingxi = Utils.findRequiredViewAsType(source, R.id.ll_bukuanmingxi, "field 'll_bukuanmingxi'", LinearLayout.class);
    // The clickable TextView tv_sangpingxinxi is paired with ll_shangpinxinxi. The spelling of the
    // two names differs, but each name is used exactly as declared in the target and in R.id.
    view = Utils.findRequiredView(source, R.id.tv_sangpingxinxi, "field 'tv_sangpingxinxi' and method 'onViewClicked'");
    target.tv_sangpingxinxi = Utils.castView(view, R.id.tv_sangpingxinxi, "field 'tv_sangpingxinxi'", TextView.class);
    sangpingxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shangpinxinxi = Utils.findRequiredViewAsType(source, R.id.ll_shangpinxinxi, "field 'll_shangpinxinxi'", LinearLayout.class);
    // tv_shifubaojia is a field only. The click is taken by rl_shifubaojia, a RelativeLayout, so
    // onViewClicked receives the layout rather than the text view.
    target.tv_shifubaojia = Utils.findRequiredViewAsType(source, R.id.tv_shifubaojia, "field 'tv_shifubaojia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shifubaojia, "field 'rl_shifubaojia' and method 'onViewClicked'");
    target.rl_shifubaojia = Utils.castView(view, R.id.rl_shifubaojia, "field 'rl_shifubaojia'", RelativeLayout.class);
    shifubaojiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sangpingzongjia = Utils.findRequiredViewAsType(source, R.id.tv_sangpingzongjia, "field 'tv_sangpingzongjia'", TextView.class);
    target.tv_daijinjaun = Utils.findRequiredViewAsType(source, R.id.tv_daijinjaun, "field 'tv_daijinjaun'", TextView.class);
    target.tv_shifujiner = Utils.findRequiredViewAsType(source, R.id.tv_shifujiner, "field 'tv_shifujiner'", TextView.class);
    target.tv_gong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tv_gong'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.tv_hejijiage = Utils.findRequiredViewAsType(source, R.id.tv_hejijiage, "field 'tv_hejijiage'", TextView.class);
    target.tv_baoguoshuliang = Utils.findRequiredViewAsType(source, R.id.tv_baoguoshuliang, "field 'tv_baoguoshuliang'", TextView.class);
    target.tv_zengxiangbeizhu = Utils.findRequiredViewAsType(source, R.id.tv_zengxiangbeizhu, "field 'tv_zengxiangbeizhu'", TextView.class);
    target.tv_zengxiangzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zengxiangzhuangtai, "field 'tv_zengxiangzhuangtai'", TextView.class);
    target.tv_kongpao = Utils.findRequiredViewAsType(source, R.id.tv_kongpao, "field 'tv_kongpao'", TextView.class);
    target.tv_kongpaifeizhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_kongpaifeizhuangtai, "field 'tv_kongpaifeizhuangtai'", TextView.class);
    target.tv_kongpaifeibeizhu = Utils.findRequiredViewAsType(source, R.id.tv_kongpaifeibeizhu, "field 'tv_kongpaifeibeizhu'", TextView.class);
    // tv_shifujinjilianxidianhua is bound both as a target field and as a click source through
    // shifujinjilianxidianhuaClickView.
    view = Utils.findRequiredView(source, R.id.tv_shifujinjilianxidianhua, "field 'tv_shifujinjilianxidianhua' and method 'onViewClicked'");
    target.tv_shifujinjilianxidianhua = Utils.castView(view, R.id.tv_shifujinjilianxidianhua, "field 'tv_shifujinjilianxidianhua'", TextView.class);
    shifujinjilianxidianhuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linBiaoti3 = Utils.findRequiredViewAsType(source, R.id.lin_biaoti3, "field 'linBiaoti3'", LinearLayout.class);
    // lin_shigongjindu is a LinearLayout that acts as a click source, so the whole row, not a
    // single child view, forwards taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_shigongjindu, "field 'lin_shigongjindu' and method 'onViewClicked'");
    target.lin_shigongjindu = Utils.castView(view, R.id.lin_shigongjindu, "field 'lin_shigongjindu'", LinearLayout.class);
    shigongjinduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_shifuxinxi = Utils.findRequiredViewAsType(source, R.id.lin_shifuxinxi, "field 'lin_shifuxinxi'", LinearLayout.class);
    target.lin_tag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'lin_tag'", LinearLayout.class);
    target.lin_baoguoshuliang = Utils.findRequiredViewAsType(source, R.id.lin_baoguoshuliang, "field 'lin_baoguoshuliang'", LinearLayout.class);
    target.lin_wuliuxinxi = Utils.findRequiredViewAsType(source, R.id.lin_wuliuxinxi, "field 'lin_wuliuxinxi'", LinearLayout.class);
    target.lin_qiwangshangmenshijian = Utils.findRequiredViewAsType(source, R.id.lin_qiwangshangmenshijian, "field 'lin_qiwangshangmenshijian'", LinearLayout.class);
    target.lin_sangpinxinxijiner1 = Utils.findRequiredViewAsType(source, R.id.lin_sangpinxinxijiner1, "field 'lin_sangpinxinxijiner1'", LinearLayout.class);
    // lin_kongpao and lin_zengxiang, bound next, are clickable LinearLayouts. Their TextView
    // children tv_kongpao and tv_zengxiangzhuangtai are bound separately above as plain fields,
    // without their own listeners.
    view = Utils.findRequiredView(source, R.id.lin_kongpao, "field 'lin_kongpao' and method 'onViewClicked'");
    target.lin_kongpao = Utils.castView(view, R.id.lin_kongpao, "field 'lin_kongpao'", LinearLayout.class);
    kongpaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zengxiang, "field 'lin_zengxiang' and method 'onViewClicked'");
    target.lin_zengxiang = Utils.castView(view, R.id.lin_zengxiang, "field 'lin_zengxiang'", LinearLayout.class);
    zengxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_feiyong = Utils.findRequiredViewAsType(source, R.id.lin_feiyong, "field 'lin_feiyong'", LinearLayout.class);
    target.lin_zongsangpingxinxi = Utils.findRequiredViewAsType(source, R.id.lin_zongsangpingxinxi, "field 'lin_zongsangpingxinxi'", LinearLayout.class);
    target.lin_zongbuanminigxi = Utils.findRequiredViewAsType(source, R.id.lin_zongbuanminigxi, "field 'lin_zongbuanminigxi'", LinearLayout.class);
    // TagFlowLayout comes from the com.zhy.view.flowlayout library. Like the other fields, it is
    // only located and cast here; filling it with tags is left to the activity.
    target.tabLayout_wangongtupian = Utils.findRequiredViewAsType(source, R.id.tabLayout_wangongtupian, "field 'tabLayout_wangongtupian'", TagFlowLayout.class);
    // The two RecyclerViews are bound without adapters or layout managers. The activity has to set
    // both before any items can appear.
    target.rv_shangpingxinxi = Utils.findRequiredViewAsType(source, R.id.rv_shangpingxinxi, "field 'rv_shangpingxinxi'", RecyclerView.class);
    target.rv_bukuanmingxi = Utils.findRequiredViewAsType(source, R.id.rv_bukuanmingxi, "field 'rv_bukuanmingxi'", RecyclerView.class);
    // Clickable TextView tv_fuzhi_shifu. Its listener is kept in fuzhiShifuClickView.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_shifu, "field 'tv_fuzhi_shifu' and method 'onViewClicked'");
    target.tv_fuzhi_shifu = Utils.castView(view, R.id.tv_fuzhi_shifu, "field 'tv_fuzhi_shifu'", TextView.class);
    fuzhiShifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_badadianhua is an ImageView click source. The cast checks for ImageView, so an
    // AppCompatImageView in the layout also passes because it extends ImageView.
    view = Utils.findRequiredView(source, R.id.img_badadianhua, "field 'img_badadianhua' and method 'onViewClicked'");
    target.img_badadianhua = Utils.castView(view, R.id.img_badadianhua, "field 'img_badadianhua'", ImageView.class);
    badadianhuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_contact_online and re_shouhouheheji, bound next, are container click sources of different
    // layout types. castView checks each against the class named in its call.
    view = Utils.findRequiredView(source, R.id.ll_contact_online, "field 'll_contact_online' and method 'onViewClicked'");
    target.ll_contact_online = Utils.castView(view, R.id.ll_contact_online, "field 'll_contact_online'", LinearLayout.class);
    contactOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_shouhouheheji, "field 're_shouhouheheji' and method 'onViewClicked'");
    target.re_shouhouheheji = Utils.castView(view, R.id.re_shouhouheheji, "field 're_shouhouheheji'", RelativeLayout.class);
    shouhouhehejiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cons_zengxiangzhuangtai = Utils.findRequiredViewAsType(source, R.id.cons_zengxiangzhuangtai, "field 'cons_zengxiangzhuangtai'", ConstraintLayout.class);
    target.cons_kongpaifeizhuangtai = Utils.findRequiredViewAsType(source, R.id.cons_kongpaifeizhuangtai, "field 'cons_kongpaifeizhuangtai'", ConstraintLayout.class);
    // These views are bound with findRequiredView alone, so the target fields receive an untyped
    // View and no cast is checked. Any widget class in the layout is accepted for these ids.
    target.view_kongpaifeihongdian = Utils.findRequiredView(source, R.id.view_kongpaifeihongdian, "field 'view_kongpaifeihongdian'");
    target.view_zengxianghongdian = Utils.findRequiredView(source, R.id.view_zengxianghongdian, "field 'view_zengxianghongdian'");
    target.re_daifukuan = Utils.findRequiredViewAsType(source, R.id.re_daifukuan, "field 're_daifukuan'", RelativeLayout.class);
    // The resource id tv_repair maps to the camel-case field tvRepair. The description string uses
    // the field name, so error messages refer to tvRepair and not to the id.
    view = Utils.findRequiredView(source, R.id.tv_repair, "field 'tvRepair' and method 'onViewClicked'");
    target.tvRepair = Utils.castView(view, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    repairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_repair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'll_repair'", LinearLayout.class);
    // lltRepair is another untyped View binding, while rvRepair and lltTagsContainer right after
    // it are cast to their concrete classes.
    target.lltRepair = Utils.findRequiredView(source, R.id.llt_repair, "field 'lltRepair'");
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.lltTagsContainer = Utils.findRequiredViewAsType(source, R.id.llt_tags_container, "field 'lltTagsContainer'", LinearLayout.class);
    // The following pairs, such as aivLevel and aivLevelMine or tvComment and tvCommentMine, are
    // separate ids bound to separate fields. Nothing here links the members of a pair; any shared
    // behaviour is up to the activity.
    target.aivLevel = Utils.findRequiredViewAsType(source, R.id.aiv_level, "field 'aivLevel'", AppCompatImageView.class);
    target.aivLevelMine = Utils.findRequiredViewAsType(source, R.id.aiv_level_mine, "field 'aivLevelMine'", AppCompatImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelMine = Utils.findRequiredViewAsType(source, R.id.tv_level_mine, "field 'tvLevelMine'", TextView.class);
    target.tvTimeYmd = Utils.findRequiredViewAsType(source, R.id.tv_time_ymd, "field 'tvTimeYmd'", TextView.class);
    target.tvTimeYmdMine = Utils.findRequiredViewAsType(source, R.id.tv_time_ymd_mine, "field 'tvTimeYmdMine'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentMine = Utils.findRequiredViewAsType(source, R.id.tv_comment_mine, "field 'tvCommentMine'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.tvAppointmentMine = Utils.findRequiredViewAsType(source, R.id.tv_appointment_mine, "field 'tvAppointmentMine'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvSkillMine = Utils.findRequiredViewAsType(source, R.id.tv_skill_mine, "field 'tvSkillMine'", TextView.class);
    target.tvAttitude = Utils.findRequiredViewAsType(source, R.id.tv_attitude, "field 'tvAttitude'", TextView.class);
    target.tvAttitudeMine = Utils.findRequiredViewAsType(source, R.id.tv_attitude_mine, "field 'tvAttitudeMine'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvServerMine = Utils.findRequiredViewAsType(source, R.id.tv_server_mine, "field 'tvServerMine'", TextView.class);
    target.linKehupingjia = Utils.findRequiredViewAsType(source, R.id.lin_kehupingjia, "field 'linKehupingjia'", LinearLayout.class);
    target.linWodepingjia = Utils.findRequiredViewAsType(source, R.id.lin_wodepingjia, "field 'linWodepingjia'", LinearLayout.class);
    target.ll_label_kehu = Utils.findRequiredViewAsType(source, R.id.ll_label_kehu, "field 'll_label_kehu'", LinearLayout.class);
    target.tabLayout_kehu = Utils.findRequiredViewAsType(source, R.id.tabLayout_kehu, "field 'tabLayout_kehu'", TagFlowLayout.class);
    target.llLabelMine = Utils.findRequiredViewAsType(source, R.id.ll_label_mine, "field 'llLabelMine'", LinearLayout.class);
    target.tabLayout_mine = Utils.findRequiredViewAsType(source, R.id.tabLayout_mine, "field 'tabLayout_mine'", TagFlowLayout.class);
    // tv_dingdanbiaoji is bound to the field tvDingdanbiaoji and also made clickable, while
    // ivBiaoji, bound next, has no listener.
    view = Utils.findRequiredView(source, R.id.tv_dingdanbiaoji, "field 'tvDingdanbiaoji' and method 'onViewClicked'");
    target.tvDingdanbiaoji = Utils.castView(view, R.id.tv_dingdanbiaoji, "field 'tvDingdanbiaoji'", TextView.class);
    dingdanbiaojiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBiaoji = Utils.findRequiredViewAsType(source, R.id.iv_biaoji, "field 'ivBiaoji'", AppCompatImageView.class);
    target.tvLoucengdianti = Utils.findRequiredViewAsType(source, R.id.tv_loucengdianti, "field 'tvLoucengdianti'", TextView.class);
    target.tvShifoudaohuo = Utils.findRequiredViewAsType(source, R.id.tv_shifoudaohuo, "field 'tvShifoudaohuo'", TextView.class);
    target.tvWuliugongsi = Utils.findRequiredViewAsType(source, R.id.tv_wuliugongsi, "field 'tvWuliugongsi'", TextView.class);
    target.tvWuliudanhao = Utils.findRequiredViewAsType(source, R.id.tv_wuliudanhao, "field 'tvWuliudanhao'", TextView.class);
    target.tvWuliuBaoguoshuliang = Utils.findRequiredViewAsType(source, R.id.tv_wuliubaoguoshuliang, "field 'tvWuliuBaoguoshuliang'", TextView.class);
    target.ll_wuliubaoguoshuliang = Utils.findRequiredViewAsType(source, R.id.ll_wuliubaoguoshuliang, "field 'll_wuliubaoguoshuliang'", LinearLayout.class);
    target.llHuowutiji = Utils.findRequiredViewAsType(source, R.id.ll_huowutiji, "field 'llHuowutiji'", LinearLayout.class);
    target.tvHuowutiji = Utils.findRequiredViewAsType(source, R.id.tv_huowutiji, "field 'tvHuowutiji'", TextView.class);
    target.tvCheliangleixing = Utils.findRequiredViewAsType(source, R.id.tv_cheliangleixing, "field 'tvCheliangleixing'", TextView.class);
    target.tvTihuodianhua = Utils.findRequiredViewAsType(source, R.id.tv_tihuodianhua, "field 'tvTihuodianhua'", TextView.class);
    target.ll_tihuodianhua = Utils.findRequiredViewAsType(source, R.id.ll_tihuodianhua, "field 'll_tihuodianhua'", LinearLayout.class);
    // ll_lianxiwuliu is a clickable LinearLayout stored on the target as llLianxiwuliu and kept in
    // lianxiwuliuClickView for later detachment.
    view = Utils.findRequiredView(source, R.id.ll_lianxiwuliu, "field 'llLianxiwuliu' and method 'onViewClicked'");
    target.llLianxiwuliu = Utils.castView(view, R.id.ll_lianxiwuliu, "field 'llLianxiwuliu'", LinearLayout.class);
    lianxiwuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTihuodizhi = Utils.findRequiredViewAsType(source, R.id.tv_tihuodizhi, "field 'tvTihuodizhi'", TextView.class);
    target.ll_tihuodizhi = Utils.findRequiredViewAsType(source, R.id.ll_tihuodizhi, "field 'll_tihuodizhi'", LinearLayout.class);
    target.tvDianfuyunfei = Utils.findRequiredViewAsType(source, R.id.tv_dianfuyunfei, "field 'tvDianfuyunfei'", TextView.class);
    target.tvTihuojieguo = Utils.findRequiredViewAsType(source, R.id.tv_tihuojieguo, "field 'tvTihuojieguo'", TextView.class);
    target.tv_tihuojieguo_2 = Utils.findRequiredViewAsType(source, R.id.tv_tihuojieguo_2, "field 'tv_tihuojieguo_2'", TextView.class);
    target.tlTihuotupian = Utils.findRequiredViewAsType(source, R.id.tl_tihuotupian, "field 'tlTihuotupian'", TagFlowLayout.class);
    target.llWuliuxinxi = Utils.findRequiredViewAsType(source, R.id.ll_wuliuxinxi, "field 'llWuliuxinxi'", LinearLayout.class);
    target.llTihuodianyanshou = Utils.findRequiredViewAsType(source, R.id.ll_tihuodianyanshou, "field 'llTihuodianyanshou'", LinearLayout.class);
    target.llLouceng = Utils.findRequiredViewAsType(source, R.id.ll_louceng, "field 'llLouceng'", LinearLayout.class);
    target.tvLouceng = Utils.findRequiredViewAsType(source, R.id.tv_louceng, "field 'tvLouceng'", TextView.class);
    // ll_xiugaiwuliuxinxi is bound only as a field. The click for this area comes from a different
    // id, tv_xiugaiwuliuxinxi, which is wired near the end without any target field.
    target.ll_xiugaiwuliuxinxi = Utils.findRequiredViewAsType(source, R.id.ll_xiugaiwuliuxinxi, "field 'll_xiugaiwuliuxinxi'", LinearLayout.class);
    target.llLoucengxinxi = Utils.findRequiredViewAsType(source, R.id.ll_loucengxinxi, "field 'llLoucengxinxi'", LinearLayout.class);
    // tv_wuliudanhao_copy is bound to tvWuliudanhaoCopy and forwards taps to onViewClicked like
    // every other click source here.
    view = Utils.findRequiredView(source, R.id.tv_wuliudanhao_copy, "field 'tvWuliudanhaoCopy' and method 'onViewClicked'");
    target.tvWuliudanhaoCopy = Utils.castView(view, R.id.tv_wuliudanhao_copy, "field 'tvWuliudanhaoCopy'", TextView.class);
    wuliudanhaoCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shifoudaohuo = Utils.findRequiredViewAsType(source, R.id.ll_shifoudaohuo, "field 'll_shifoudaohuo'", LinearLayout.class);
    target.ll_wuliugongsi = Utils.findRequiredViewAsType(source, R.id.ll_wuliugongsi, "field 'll_wuliugongsi'", LinearLayout.class);
    target.rl_wuliudanhao = Utils.findRequiredViewAsType(source, R.id.rl_wuliudanhao, "field 'rl_wuliudanhao'", RelativeLayout.class);
    target.ll_chelaingleixing = Utils.findRequiredViewAsType(source, R.id.ll_chelaingleixing, "field 'll_chelaingleixing'", LinearLayout.class);
    // tvBlockWorker and tvFavoriteWorker are text fields only. Clicks for these areas come from
    // the enclosing ll_block_worker and ll_favorite_worker, bound just below.
    target.tvBlockWorker = Utils.findRequiredViewAsType(source, R.id.tv_block_worker, "field 'tvBlockWorker'", TextView.class);
    target.tvFavoriteWorker = Utils.findRequiredViewAsType(source, R.id.tv_favorite_worker, "field 'tvFavoriteWorker'", TextView.class);
    // Click source ll_block_worker. Its listener reference is kept in blockWorkerClickView.
    view = Utils.findRequiredView(source, R.id.ll_block_worker, "field 'll_block_worker' and method 'onViewClicked'");
    target.ll_block_worker = Utils.castView(view, R.id.ll_block_worker, "field 'll_block_worker'", LinearLayout.class);
    blockWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click source ll_favorite_worker, following the same pattern as ll_block_worker above.
    view = Utils.findRequiredView(source, R.id.ll_favorite_worker, "field 'll_favorite_worker' and method 'onViewClicked'");
    target.ll_favorite_worker = Utils.castView(view, R.id.ll_favorite_worker, "field 'll_favorite_worker'", LinearLayout.class);
    favoriteWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_lahei = Utils.findRequiredViewAsType(source, R.id.iv_lahei, "field 'iv_lahei'", AppCompatImageView.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", AppCompatImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tvMeasureHint = Utils.findRequiredViewAsType(source, R.id.tv_measure_hint, "field 'tvMeasureHint'", TextView.class);
    target.tvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
    target.tvCloseContent = Utils.findRequiredViewAsType(source, R.id.tv_close_content, "field 'tvCloseContent'", TextView.class);
    // lltCloseContent is also bound as an untyped View, without a cast check.
    target.lltCloseContent = Utils.findRequiredView(source, R.id.llt_close_content, "field 'lltCloseContent'");
    target.tv_youhuiquanjine = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquanjine, "field 'tv_youhuiquanjine'", TextView.class);
    target.tv_goods_discount = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'tv_goods_discount'", TextView.class);
    target.ll_duoshangpinzhekou = Utils.findRequiredViewAsType(source, R.id.ll_duoshangpinzhekou, "field 'll_duoshangpinzhekou'", LinearLayout.class);
    target.iv_zhekou = Utils.findRequiredViewAsType(source, R.id.iv_zhekou, "field 'iv_zhekou'", ImageView.class);
    target.ll_shangpin_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_shangpin_zhekou, "field 'll_shangpin_zhekou'", LinearLayout.class);
    target.tv_shangpin_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_shangpin_zhekou, "field 'tv_shangpin_zhekou'", TextView.class);
    target.ll_baojia_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_baojia_zhekou, "field 'll_baojia_zhekou'", LinearLayout.class);
    target.tv_baojia_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_baojia_zhekou, "field 'tv_baojia_zhekou'", TextView.class);
    target.tv_xianshi_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_zhekou, "field 'tv_xianshi_zhekou'", TextView.class);
    target.ll_xianshi_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_xianshi_zhekou, "field 'll_xianshi_zhekou'", LinearLayout.class);
    target.tv_youhuiquan_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_miaoshu, "field 'tv_youhuiquan_miaoshu'", TextView.class);
    target.ll_youhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'll_youhuiquan'", LinearLayout.class);
    target.tv_cuhaopingjine = Utils.findRequiredViewAsType(source, R.id.tv_cuhaopingjine, "field 'tv_cuhaopingjine'", TextView.class);
    target.ll_cuhaoping = Utils.findRequiredViewAsType(source, R.id.ll_cuhaoping, "field 'll_cuhaoping'", LinearLayout.class);
    target.tv_jiajifeijine = Utils.findRequiredViewAsType(source, R.id.tv_jiajifeijine, "field 'tv_jiajifeijine'", TextView.class);
    target.ll_jiajifei = Utils.findRequiredViewAsType(source, R.id.ll_jiajifei, "field 'll_jiajifei'", LinearLayout.class);
    target.tv_dianfuyunfeijine = Utils.findRequiredViewAsType(source, R.id.tv_dianfuyunfeijine, "field 'tv_dianfuyunfeijine'", TextView.class);
    target.ll_dianfuyunfei = Utils.findRequiredViewAsType(source, R.id.ll_dianfuyunfei, "field 'll_dianfuyunfei'", LinearLayout.class);
    target.ll_songhuofei = Utils.findRequiredViewAsType(source, R.id.ll_songhuofei, "field 'll_songhuofei'", LinearLayout.class);
    target.tv_songhuofeijine = Utils.findRequiredViewAsType(source, R.id.tv_songhuofeijine, "field 'tv_songhuofeijine'", TextView.class);
    target.llShangpinzongjia = Utils.findRequiredViewAsType(source, R.id.ll_shangpinzongjia, "field 'llShangpinzongjia'", LinearLayout.class);
    target.tv_shangpingzongjiabiaoti = Utils.findRequiredViewAsType(source, R.id.tv_shangpingzongjiabiaoti, "field 'tv_shangpingzongjiabiaoti'", TextView.class);
    target.tv_shangpingzongjiajine = Utils.findRequiredViewAsType(source, R.id.tv_shangpingzongjiajine, "field 'tv_shangpingzongjiajine'", TextView.class);
    target.iv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan, "field 'iv_youhuiquan'", ImageView.class);
    target.iv_youhuiquan_inline = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan_inline, "field 'iv_youhuiquan_inline'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.shangpinjiage = Utils.findRequiredViewAsType(source, R.id.shangpinjiage, "field 'shangpinjiage'", LinearLayout.class);
    target.tv_left_title = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
    target.iv_dynamic_left = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_left, "field 'iv_dynamic_left'", ImageView.class);
    target.ll_left_detail = Utils.findRequiredViewAsType(source, R.id.ll_left_detail, "field 'll_left_detail'", RelativeLayout.class);
    // The spelling "dymamic" in ll_dymamic_right, rl_dymamic_right and rl_dymamic must match both
    // the R.id entries and the activity's fields exactly. It differs from rl_dynamic_left, so the
    // two spellings cannot be unified here alone.
    target.ll_dymamic_right = Utils.findRequiredViewAsType(source, R.id.ll_dymamic_right, "field 'll_dymamic_right'", LinearLayout.class);
    // rl_dymamic_right is a RelativeLayout click source, stored in dymamicRightClickView.
    view = Utils.findRequiredView(source, R.id.rl_dymamic_right, "field 'rl_dymamic_right' and method 'onViewClicked'");
    target.rl_dymamic_right = Utils.castView(view, R.id.rl_dymamic_right, "field 'rl_dymamic_right'", RelativeLayout.class);
    dymamicRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_dynamic_left is the matching left-hand click source, stored in dynamicLeftClickView. The
    // ImageView iv_dynamic_left and the layout ll_left_detail inside this area are bound above as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.rl_dynamic_left, "field 'rl_dynamic_left' and method 'onViewClicked'");
    target.rl_dynamic_left = Utils.castView(view, R.id.rl_dynamic_left, "field 'rl_dynamic_left'", RelativeLayout.class);
    dynamicLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_dymamic = Utils.findRequiredViewAsType(source, R.id.rl_dymamic, "field 'rl_dymamic'", RelativeLayout.class);
    // DingdanxiangqingBottomMenuView is referenced without an import, so it lives in this same
    // package. The view at flt_bottom_menu must be that class, or a subclass of it, for the cast
    // to succeed.
    target.fltBottomMenu = Utils.findRequiredViewAsType(source, R.id.flt_bottom_menu, "field 'fltBottomMenu'", DingdanxiangqingBottomMenuView.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    // tv_tips is both a target field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onViewClicked'");
    target.tv_tips = Utils.castView(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    tipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bukuan = Utils.findRequiredViewAsType(source, R.id.ll_bukuan, "field 'll_bukuan'", LinearLayout.class);
    target.tv_bukuan = Utils.findRequiredViewAsType(source, R.id.tv_bukuan, "field 'tv_bukuan'", TextView.class);
    target.ll_shangmen = Utils.findRequiredViewAsType(source, R.id.ll_shangmen, "field 'll_shangmen'", LinearLayout.class);
    target.tv_shangmen = Utils.findRequiredViewAsType(source, R.id.tv_shangmen, "field 'tv_shangmen'", TextView.class);
    target.ll_tuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'll_tuikuan'", LinearLayout.class);
    target.tv_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    target.rl_refund_title = Utils.findRequiredViewAsType(source, R.id.rl_refund_title, "field 'rl_refund_title'", RelativeLayout.class);
    target.tv_refund_title = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tv_refund_title'", TextView.class);
    target.ll_laiyuan = Utils.findRequiredViewAsType(source, R.id.ll_laiyuan, "field 'll_laiyuan'", LinearLayout.class);
    target.ll_laiyuanhao = Utils.findRequiredViewAsType(source, R.id.ll_laiyuanhao, "field 'll_laiyuanhao'", LinearLayout.class);
    target.ll_zizhi = Utils.findRequiredViewAsType(source, R.id.ll_zizhi, "field 'll_zizhi'", LinearLayout.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.tv_laiyuanhao = Utils.findRequiredViewAsType(source, R.id.tv_laiyuanhao, "field 'tv_laiyuanhao'", TextView.class);
    target.tv_zizhi = Utils.findRequiredViewAsType(source, R.id.tv_zizhi, "field 'tv_zizhi'", TextView.class);
    target.ll_love_black = Utils.findRequiredViewAsType(source, R.id.ll_love_black, "field 'll_love_black'", LinearLayout.class);
    target.ll_dingdanbiaoji = Utils.findRequiredViewAsType(source, R.id.ll_dingdanbiaoji, "field 'll_dingdanbiaoji'", LinearLayout.class);
    target.ll_xiadanzhanghao = Utils.findRequiredViewAsType(source, R.id.ll_xiadanzhanghao, "field 'll_xiadanzhanghao'", LinearLayout.class);
    target.tv_xiadanzhanghao = Utils.findRequiredViewAsType(source, R.id.tv_xiadanzhanghao, "field 'tv_xiadanzhanghao'", TextView.class);
    target.ll_close_time = Utils.findRequiredViewAsType(source, R.id.ll_close_time, "field 'll_close_time'", LinearLayout.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    // From here on, the views receive a click listener but are not assigned to any target field.
    // The description mentions only the method for that reason. The ...ClickView field is the only
    // stored reference to each of these views, so unbind() can still remove the listener.
    view = Utils.findRequiredView(source, R.id.re_dasangshifu, "method 'onViewClicked'");
    dasangshifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy_order is a click-only binding. Its view is kept solely in copyOrderClickView.
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onViewClicked'");
    copyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy_phone is a click-only binding. Its view is kept solely in copyPhoneClickView.
    view = Utils.findRequiredView(source, R.id.tv_copy_phone, "method 'onViewClicked'");
    copyPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_xiugaiwuliuxinxi supplies the click for the area whose container ll_xiugaiwuliuxinxi was
    // bound above as a field only.
    view = Utils.findRequiredView(source, R.id.tv_xiugaiwuliuxinxi, "method 'onViewClicked'");
    xiugaiwuliuxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_call_kefu is the last click-only binding. It is stored in callKefuClickView and detached
    // last in unbind().
    view = Utils.findRequiredView(source, R.id.ll_call_kefu, "method 'onViewClicked'");
    callKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the views are
    // released while the local is still used for the assignments below.
    DingdanxiangqingActivity target = this.target;
    // A second call to unbind() finds the field already null and throws instead of silently
    // repeating the work. Callers must therefore pair each binding with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else means that if a later statement throws, a retry
    // still fails fast here rather than running half the clearing again.
    this.target = null;

    // Nulls each view field the constructor assigned, which drops the activity's references to
    // views. The list has to stay in step with the constructor: a field added there but not here
    // keeps its view referenced after unbind().
    target.collapsingToolbarLayout = null;
    target.tvBiaoti1 = null;
    target.tvBiaoti2 = null;
    target.tvBiaoti3 = null;
    target.linBiaoti2 = null;
    target.tvBiaoti4 = null;
    target.tvBiaoti5 = null;
    target.tv_type = null;
    target.tv_jidan = null;
    target.tv_cuhaoping = null;
    target.tv_fucedan = null;
    target.tv_jindugenzong = null;
    target.tv_jindugenzong2 = null;
    target.tv_jindushijian = null;
    target.tv_weipaishifu = null;
    target.tv_lianxidianhua = null;
    target.rl_lianxidianhua = null;
    target.tv_paidanshijian = null;
    target.ll_paidanshijian = null;
    target.tv_yuyueshijian = null;
    target.ll_yuyueshijian = null;
    target.tv_wangongshijian = null;
    target.ll_wangongshijian = null;
    target.tv_xianshiwanzhengxinxi = null;
    target.tv_dingdanbiaohao = null;
    target.tv_xiadanshijian = null;
    target.tv_wuliuxinxi = null;
    target.tv_qiwangshangmenshijian = null;
    target.tv_fukuanshijian = null;
    target.ll_fukuanshijian = null;
    target.tv_kehudianhua = null;
    target.tv_kehumingcheng = null;
    target.tv_kehudizhi = null;
    target.tv_xiugaikehuxinxi = null;
    target.ll_xiugaikehuxinxi = null;
    target.tv_kehubeizhu = null;
    target.ll_kehubeizhu = null;
    target.tv_kehubeizhu_left = null;
    target.ll_haopingyaoqiu = null;
    target.tv_haopingyaoqiu = null;
    target.tv_bukuanmingxi = null;
    target.ll_bukuanmingxi = null;
    target.tv_sangpingxinxi = null;
    target.ll_shangpinxinxi = null;
    target.tv_shifubaojia = null;
    target.rl_shifubaojia = null;
    target.tv_sangpingzongjia = null;
    target.tv_daijinjaun = null;
    target.tv_shifujiner = null;
    target.tv_gong = null;
    target.tv_heji = null;
    target.tv_hejijiage = null;
    target.tv_baoguoshuliang = null;
    target.tv_zengxiangbeizhu = null;
    target.tv_zengxiangzhuangtai = null;
    target.tv_kongpao = null;
    target.tv_kongpaifeizhuangtai = null;
    target.tv_kongpaifeibeizhu = null;
    target.tv_shifujinjilianxidianhua = null;
    target.linBiaoti3 = null;
    target.lin_shigongjindu = null;
    target.lin_shifuxinxi = null;
    target.lin_tag = null;
    target.lin_baoguoshuliang = null;
    target.lin_wuliuxinxi = null;
    target.lin_qiwangshangmenshijian = null;
    target.lin_sangpinxinxijiner1 = null;
    target.lin_kongpao = null;
    target.lin_zengxiang = null;
    target.lin_feiyong = null;
    target.lin_zongsangpingxinxi = null;
    target.lin_zongbuanminigxi = null;
    target.tabLayout_wangongtupian = null;
    target.rv_shangpingxinxi = null;
    target.rv_bukuanmingxi = null;
    target.tv_fuzhi_shifu = null;
    target.img_badadianhua = null;
    target.ll_contact_online = null;
    target.re_shouhouheheji = null;
    target.cons_zengxiangzhuangtai = null;
    target.cons_kongpaifeizhuangtai = null;
    target.view_kongpaifeihongdian = null;
    target.view_zengxianghongdian = null;
    target.re_daifukuan = null;
    target.tvRepair = null;
    target.ll_repair = null;
    target.lltRepair = null;
    target.rvRepair = null;
    target.lltTagsContainer = null;
    target.aivLevel = null;
    target.aivLevelMine = null;
    target.tvLevel = null;
    target.tvLevelMine = null;
    target.tvTimeYmd = null;
    target.tvTimeYmdMine = null;
    target.tvComment = null;
    target.tvCommentMine = null;
    target.tvAppointment = null;
    target.tvAppointmentMine = null;
    target.tvSkill = null;
    target.tvSkillMine = null;
    target.tvAttitude = null;
    target.tvAttitudeMine = null;
    target.tvServer = null;
    target.tvServerMine = null;
    target.linKehupingjia = null;
    target.linWodepingjia = null;
    target.ll_label_kehu = null;
    target.tabLayout_kehu = null;
    target.llLabelMine = null;
    target.tabLayout_mine = null;
    target.tvDingdanbiaoji = null;
    target.ivBiaoji = null;
    target.tvLoucengdianti = null;
    target.tvShifoudaohuo = null;
    target.tvWuliugongsi = null;
    target.tvWuliudanhao = null;
    target.tvWuliuBaoguoshuliang = null;
    target.ll_wuliubaoguoshuliang = null;
    target.llHuowutiji = null;
    target.tvHuowutiji = null;
    target.tvCheliangleixing = null;
    target.tvTihuodianhua = null;
    target.ll_tihuodianhua = null;
    target.llLianxiwuliu = null;
    target.tvTihuodizhi = null;
    target.ll_tihuodizhi = null;
    target.tvDianfuyunfei = null;
    target.tvTihuojieguo = null;
    target.tv_tihuojieguo_2 = null;
    target.tlTihuotupian = null;
    target.llWuliuxinxi = null;
    target.llTihuodianyanshou = null;
    target.llLouceng = null;
    target.tvLouceng = null;
    target.ll_xiugaiwuliuxinxi = null;
    target.llLoucengxinxi = null;
    target.tvWuliudanhaoCopy = null;
    target.ll_shifoudaohuo = null;
    target.ll_wuliugongsi = null;
    target.rl_wuliudanhao = null;
    target.ll_chelaingleixing = null;
    target.tvBlockWorker = null;
    target.tvFavoriteWorker = null;
    target.ll_block_worker = null;
    target.ll_favorite_worker = null;
    target.iv_lahei = null;
    target.iv_shoucang = null;
    target.ll_container = null;
    target.tvMeasureHint = null;
    target.tvCloseReason = null;
    target.tvCloseContent = null;
    target.lltCloseContent = null;
    target.tv_youhuiquanjine = null;
    target.tv_goods_discount = null;
    target.ll_duoshangpinzhekou = null;
    target.iv_zhekou = null;
    target.ll_shangpin_zhekou = null;
    target.tv_shangpin_zhekou = null;
    target.ll_baojia_zhekou = null;
    target.tv_baojia_zhekou = null;
    target.tv_xianshi_zhekou = null;
    target.ll_xianshi_zhekou = null;
    target.tv_youhuiquan_miaoshu = null;
    target.ll_youhuiquan = null;
    target.tv_cuhaopingjine = null;
    target.ll_cuhaoping = null;
    target.tv_jiajifeijine = null;
    target.ll_jiajifei = null;
    target.tv_dianfuyunfeijine = null;
    target.ll_dianfuyunfei = null;
    target.ll_songhuofei = null;
    target.tv_songhuofeijine = null;
    target.llShangpinzongjia = null;
    target.tv_shangpingzongjiabiaoti = null;
    target.tv_shangpingzongjiajine = null;
    target.iv_youhuiquan = null;
    target.iv_youhuiquan_inline = null;
    target.iv_arrow = null;
    target.shangpinjiage = null;
    target.tv_left_title = null;
    target.iv_dynamic_left = null;
    target.ll_left_detail = null;
    target.ll_dymamic_right = null;
    target.rl_dymamic_right = null;
    target.rl_dynamic_left = null;
    target.rl_dymamic = null;
    target.fltBottomMenu = null;
    target.tv_coupon_title = null;
    target.tv_tips = null;
    target.ll_bukuan = null;
    target.tv_bukuan = null;
    target.ll_shangmen = null;
    target.tv_shangmen = null;
    target.ll_tuikuan = null;
    target.tv_tuikuan = null;
    target.rl_refund_title = null;
    target.tv_refund_title = null;
    target.ll_laiyuan = null;
    target.ll_laiyuanhao = null;
    target.ll_zizhi = null;
    target.tv_laiyuan = null;
    target.tv_laiyuanhao = null;
    target.tv_zizhi = null;
    target.ll_love_black = null;
    target.ll_dingdanbiaoji = null;
    target.ll_xiadanzhanghao = null;
    target.tv_xiadanzhanghao = null;
    target.ll_close_time = null;
    target.tv_close_time = null;

    // Detaching listeners is needed because each anonymous listener captured the target when it
    // was created. A view that stays alive after unbind() would otherwise still call into the
    // activity, even though the binding's own target field is already null. Each stored view
    // reference is nulled right after its listener is removed.
    weipaishifuClickView.setOnClickListener(null);
    weipaishifuClickView = null;
    xianshiwanzhengxinxiClickView.setOnClickListener(null);
    xianshiwanzhengxinxiClickView = null;
    xiugaikehuxinxiClickView.setOnClickListener(null);
    xiugaikehuxinxiClickView = null;
    bukuanmingxiClickView.setOnClickListener(null);
    bukuanmingxiClickView = null;
    sangpingxinxiClickView.setOnClickListener(null);
    sangpingxinxiClickView = null;
    shifubaojiaClickView.setOnClickListener(null);
    shifubaojiaClickView = null;
    shifujinjilianxidianhuaClickView.setOnClickListener(null);
    shifujinjilianxidianhuaClickView = null;
    shigongjinduClickView.setOnClickListener(null);
    shigongjinduClickView = null;
    kongpaoClickView.setOnClickListener(null);
    kongpaoClickView = null;
    zengxiangClickView.setOnClickListener(null);
    zengxiangClickView = null;
    fuzhiShifuClickView.setOnClickListener(null);
    fuzhiShifuClickView = null;
    badadianhuaClickView.setOnClickListener(null);
    badadianhuaClickView = null;
    contactOnlineClickView.setOnClickListener(null);
    contactOnlineClickView = null;
    shouhouhehejiClickView.setOnClickListener(null);
    shouhouhehejiClickView = null;
    repairClickView.setOnClickListener(null);
    repairClickView = null;
    dingdanbiaojiClickView.setOnClickListener(null);
    dingdanbiaojiClickView = null;
    lianxiwuliuClickView.setOnClickListener(null);
    lianxiwuliuClickView = null;
    wuliudanhaoCopyClickView.setOnClickListener(null);
    wuliudanhaoCopyClickView = null;
    blockWorkerClickView.setOnClickListener(null);
    blockWorkerClickView = null;
    favoriteWorkerClickView.setOnClickListener(null);
    favoriteWorkerClickView = null;
    // The order in which listeners are detached matches the order in which they were attached,
    // including the five click-only views at the end. Any new click binding needs a matching pair
    // of lines here.
    dymamicRightClickView.setOnClickListener(null);
    dymamicRightClickView = null;
    dynamicLeftClickView.setOnClickListener(null);
    dynamicLeftClickView = null;
    tipsClickView.setOnClickListener(null);
    tipsClickView = null;
    dasangshifuClickView.setOnClickListener(null);
    dasangshifuClickView = null;
    copyOrderClickView.setOnClickListener(null);
    copyOrderClickView = null;
    copyPhoneClickView.setOnClickListener(null);
    copyPhoneClickView = null;
    xiugaiwuliuxinxiClickView.setOnClickListener(null);
    xiugaiwuliuxinxiClickView = null;
    // After this final detach, no field of this object refers to a view or to the activity.
    callKefuClickView.setOnClickListener(null);
    callKefuClickView = null;
  }
}
