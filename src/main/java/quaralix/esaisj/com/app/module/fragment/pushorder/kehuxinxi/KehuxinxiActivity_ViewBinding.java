/*
 * Connects KehuxinxiActivity to its layout. The constructor looks up views by resource ID, stores
 * 39 of them in the activity's fields, and attaches a debounced click listener to 22 views, each
 * of which forwards the clicked view to target.onViewClicked. Eleven clickable views are also
 * stored in activity fields; the other eleven are kept only here, so that their listeners can be
 * removed later. unbind reverses both steps and may run only once, because it clears target first
 * and a repeated call throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.kehuxinxi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.AmountView;

/**
 * This class writes the activity's fields directly from the same package, so none of the bound
 * fields in KehuxinxiActivity can be private.
 */
public class KehuxinxiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings are
   * already gone.
   */
  private KehuxinxiActivity target;

  /**
   * Each of these 22 fields holds a view that received a click listener. They are read only in
   * unbind, where the listener is detached and the reference dropped.
   */
  private View bindKehudizhiClickView;
  private View bindShangmenshijianClickView;
  private View bindWuliugongshiClickView;
  private View tvDianjicuhaopingClickView;
  private View imgJianhaoClickView;
  private View imgJiajidingdanClickView;
  private View linCuhaopingClickView;
  private View linWuliudanhaoClickView;
  private View tvTijaodingdanClickView;
  private View imgQiwangshangmenshijianClickView;
  private View imgGuanbiwuliudanhaoClickView;
  /**
   * Holds the view found by a numeric literal rather than an R.id constant; like its neighbours it
   * exists only so that unbind can detach the listener.
   */
  private View rawIdClickView;
  private View linKehudizhiClickView;
  private View linXiangxidizhiClickView;
  private View linQiwangshangmenshijianClickView;
  private View linWuliugongshiClickView;
  private View linJiajidingdanClickView;
  private View tvFanhuishangyibuClickView;
  private View remarkLayoutClickView;
  private View imgWenhaoClickView;
  private View imgBeizhuwenhaoClickView;
  private View linDaijinjuanjinerClickView;

  /**
   * Searches from the window's decor view, so every required ID must be somewhere in the
   * activity's content. Called before the layout is set, the lookups find nothing and the first
   * one throws IllegalStateException.
   */
  public KehuxinxiActivity_ViewBinding(KehuxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each lookup is required: a
   * missing ID or a view of the wrong class ends the constructor with IllegalStateException, and
   * the quoted description names the field or method in that message.
   */
  public KehuxinxiActivity_ViewBinding(final KehuxinxiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step. It is used for views the activity
    // only reads or writes, which need no listener.
    target.addZhinengdizhi = Utils.findRequiredViewAsType(source, R.id.add_zhinengdizhi, "field 'addZhinengdizhi'", EditText.class);
    target.bindKehuxingming = Utils.findRequiredViewAsType(source, R.id.bind_kehuxingming, "field 'bindKehuxingming'", TextView.class);
    target.bindKehushouji = Utils.findRequiredViewAsType(source, R.id.bind_kehushouji, "field 'bindKehushouji'", EditText.class);
    // view is reused by every clickable lookup. Finding it untyped first lets the same reference
    // be cast into the activity field, kept in its ClickView field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bind_kehudizhi, "field 'bindKehudizhi' and method 'onViewClicked'");
    target.bindKehudizhi = Utils.castView(view, R.id.bind_kehudizhi, "field 'bindKehudizhi'", TextView.class);
    bindKehudizhiClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. doClick passes
    // the clicked view on, so onViewClicked receives which of the 22 sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.bind_xiangxidizhi, "field 'bindXiangxidizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_shangmenshijian, "field 'bindShangmenshijian' and method 'onViewClicked'");
    target.bindShangmenshijian = Utils.castView(view, R.id.bind_shangmenshijian, "field 'bindShangmenshijian'", TextView.class);
    bindShangmenshijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dibutishi = Utils.findRequiredViewAsType(source, R.id.tv_dibutishi, "field 'tv_dibutishi'", TextView.class);
    // Same four steps as above for each clickable field: untyped lookup, cast into the activity
    // field, remember the view for unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.bind_wuliugongshi, "field 'bindWuliugongshi' and method 'onViewClicked'");
    target.bindWuliugongshi = Utils.castView(view, R.id.bind_wuliugongshi, "field 'bindWuliugongshi'", TextView.class);
    bindWuliugongshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianjicuhaoping, "field 'tv_dianjicuhaoping' and method 'onViewClicked'");
    target.tv_dianjicuhaoping = Utils.castView(view, R.id.tv_dianjicuhaoping, "field 'tv_dianjicuhaoping'", TextView.class);
    tvDianjicuhaopingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_daijinjuanxianshi = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanxianshi, "field 'tv_daijinjuanxianshi'", TextView.class);
    target.bindWuliudanhao = Utils.findRequiredViewAsType(source, R.id.bind_wuliudanhao, "field 'bindWuliudanhao'", EditText.class);
    target.addBeizhushuoming = Utils.findRequiredViewAsType(source, R.id.add_beizhushuoming, "field 'addBeizhushuoming'", EditText.class);
    // et_qiwangjiner is bound as the project's MoneyEditText; the type check fails with
    // IllegalStateException if the layout declares a different class under that ID.
    target.et_qiwangjiner = Utils.findRequiredViewAsType(source, R.id.et_qiwangjiner, "field 'et_qiwangjiner'", MoneyEditText.class);
    target.linCuhaopingyincang = Utils.findRequiredViewAsType(source, R.id.lin_cuhaopingyincang, "field 'linCuhaopingyincang'", LinearLayout.class);
    target.bindSangpingzongjia = Utils.findRequiredViewAsType(source, R.id.bind_sangpingzongjia, "field 'bindSangpingzongjia'", TextView.class);
    target.bindYouhuijuan = Utils.findRequiredViewAsType(source, R.id.bind_youhuijuan, "field 'bindYouhuijuan'", TextView.class);
    target.bindJiajifei = Utils.findRequiredViewAsType(source, R.id.bind_jiajifei, "field 'bindJiajifei'", TextView.class);
    target.tv_daijinjuanjiner = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanjiner, "field 'tv_daijinjuanjiner'", TextView.class);
    target.bindCuhaopingfei = Utils.findRequiredViewAsType(source, R.id.bind_cuhaopingfei, "field 'bindCuhaopingfei'", TextView.class);
    target.bindShifujiner = Utils.findRequiredViewAsType(source, R.id.bind_shifujiner, "field 'bindShifujiner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_jianhao, "field 'imgJianhao' and method 'onViewClicked'");
    target.imgJianhao = Utils.castView(view, R.id.img_jianhao, "field 'imgJianhao'", ImageView.class);
    imgJianhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiajidingdan, "field 'imgJiajidingdan' and method 'onViewClicked'");
    target.imgJiajidingdan = Utils.castView(view, R.id.img_jiajidingdan, "field 'imgJiajidingdan'", ImageView.class);
    imgJiajidingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDaijinjuan = Utils.findRequiredViewAsType(source, R.id.lin_daijinjuan, "field 'linDaijinjuan'", LinearLayout.class);
    target.lin_qiwangjiage = Utils.findRequiredViewAsType(source, R.id.lin_qiwangjiage, "field 'lin_qiwangjiage'", LinearLayout.class);
    target.linFujiafuwu = Utils.findRequiredViewAsType(source, R.id.lin_fujiafuwu, "field 'linFujiafuwu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_cuhaoping, "field 'linCuhaoping' and method 'onViewClicked'");
    target.linCuhaoping = Utils.castView(view, R.id.lin_cuhaoping, "field 'linCuhaoping'", LinearLayout.class);
    linCuhaopingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wuliudanhao, "field 'lin_wuliudanhao' and method 'onViewClicked'");
    target.lin_wuliudanhao = Utils.castView(view, R.id.lin_wuliudanhao, "field 'lin_wuliudanhao'", LinearLayout.class);
    linWuliudanhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_yijoujiazhuanbaojia = Utils.findRequiredViewAsType(source, R.id.lin_yijoujiazhuanbaojia, "field 'lin_yijoujiazhuanbaojia'", LinearLayout.class);
    // No class argument is given here, so viewCuhaoping and view_wuliu are stored as plain View
    // and no cast can fail.
    target.viewCuhaoping = Utils.findRequiredView(source, R.id.view_cuhaoping, "field 'viewCuhaoping'");
    target.view_wuliu = Utils.findRequiredView(source, R.id.view_wuliu, "field 'view_wuliu'");
    view = Utils.findRequiredView(source, R.id.tv_tijaodingdan, "field 'tvTijaodingdan' and method 'onViewClicked'");
    target.tvTijaodingdan = Utils.castView(view, R.id.tv_tijaodingdan, "field 'tvTijaodingdan'", TextView.class);
    tvTijaodingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yikoujiazhuanbaojiashijian = Utils.findRequiredViewAsType(source, R.id.tv_yikoujiazhuanbaojiashijian, "field 'tv_yikoujiazhuanbaojiashijian'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_qiwangshangmenshijian, "field 'img_qiwangshangmenshijian' and method 'onViewClicked'");
    target.img_qiwangshangmenshijian = Utils.castView(view, R.id.img_qiwangshangmenshijian, "field 'img_qiwangshangmenshijian'", ImageView.class);
    imgQiwangshangmenshijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guanbiwuliudanhao, "field 'img_guanbiwuliudanhao' and method 'onViewClicked'");
    target.img_guanbiwuliudanhao = Utils.castView(view, R.id.img_guanbiwuliudanhao, "field 'img_guanbiwuliudanhao'", ImageView.class);
    imgGuanbiwuliudanhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAmountView must be the project's AmountView in the layout, checked the same way as the
    // MoneyEditText above.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.currentRemarkTextView = Utils.findRequiredViewAsType(source, R.id.current_remark, "field 'currentRemarkTextView'", TextView.class);
    target.tvBeizhuCount = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_count, "field 'tvBeizhuCount'", TextView.class);
    target.tvKehuxinxiCount = Utils.findRequiredViewAsType(source, R.id.tv_kehuxinxi_count, "field 'tvKehuxinxiCount'", TextView.class);
    // The number is matched directly against view IDs instead of being resolved through R, so it
    // must equal an ID in the inflated layout or findRequiredView throws. No activity field
    // receives this view; only the listener is attached.
    view = Utils.findRequiredView(source, 2131299191, "method 'onViewClicked'");
    rawIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the constructor, views are bound for clicks only. No activity field
    // gets them, so the ClickView field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.lin_kehudizhi, "method 'onViewClicked'");
    linKehudizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xiangxidizhi, "method 'onViewClicked'");
    linXiangxidizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qiwangshangmenshijian, "method 'onViewClicked'");
    linQiwangshangmenshijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wuliugongshi, "method 'onViewClicked'");
    linWuliugongshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jiajidingdan, "method 'onViewClicked'");
    linJiajidingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding; the view itself stays unreachable from the activity, and only the
    // view passed to onViewClicked identifies it.
    view = Utils.findRequiredView(source, R.id.tv_fanhuishangyibu, "method 'onViewClicked'");
    tvFanhuishangyibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_layout, "method 'onViewClicked'");
    remarkLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_beizhuwenhao, "method 'onViewClicked'");
    imgBeizhuwenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 22 listeners; every ClickView field is now non-null, which the unconditional
    // setOnClickListener calls in unbind rely on.
    view = Utils.findRequiredView(source, R.id.lin_daijinjuanjiner, "method 'onViewClicked'");
    linDaijinjuanjinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first it nulls the activity's view fields, then it
   * detaches and drops each listener. Nulling the fields first is harmless, because the ClickView
   * fields keep their own references to the clickable views.
   */
  @Override
  public void unbind() {
    KehuxinxiActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of the method use the activity
    // after the guard field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 39 view fields the constructor set, so the activity no longer refers to views from
    // this layout after unbind.
    target.addZhinengdizhi = null;
    target.bindKehuxingming = null;
    target.bindKehushouji = null;
    target.bindKehudizhi = null;
    target.bindXiangxidizhi = null;
    target.bindShangmenshijian = null;
    target.tv_dibutishi = null;
    target.bindWuliugongshi = null;
    target.tv_dianjicuhaoping = null;
    target.tv_daijinjuanxianshi = null;
    target.bindWuliudanhao = null;
    target.addBeizhushuoming = null;
    target.et_qiwangjiner = null;
    target.linCuhaopingyincang = null;
    target.bindSangpingzongjia = null;
    target.bindYouhuijuan = null;
    target.bindJiajifei = null;
    target.tv_daijinjuanjiner = null;
    target.bindCuhaopingfei = null;
    target.bindShifujiner = null;
    target.imgJianhao = null;
    target.imgJiajidingdan = null;
    target.linDaijinjuan = null;
    target.lin_qiwangjiage = null;
    target.linFujiafuwu = null;
    target.linCuhaoping = null;
    target.lin_wuliudanhao = null;
    target.lin_yijoujiazhuanbaojia = null;
    target.viewCuhaoping = null;
    target.view_wuliu = null;
    target.tvTijaodingdan = null;
    target.tv_yikoujiazhuanbaojiashijian = null;
    target.check = null;
    target.img_qiwangshangmenshijian = null;
    target.img_guanbiwuliudanhao = null;
    target.mAmountView = null;
    target.currentRemarkTextView = null;
    target.tvBeizhuCount = null;
    target.tvKehuxinxiCount = null;

    // Every listener captured target, so each view would keep the activity reachable through its
    // listener. Setting the listener to null breaks that chain, and nulling the ClickView field
    // then drops this class's own hold on the view.
    bindKehudizhiClickView.setOnClickListener(null);
    bindKehudizhiClickView = null;
    bindShangmenshijianClickView.setOnClickListener(null);
    bindShangmenshijianClickView = null;
    bindWuliugongshiClickView.setOnClickListener(null);
    bindWuliugongshiClickView = null;
    tvDianjicuhaopingClickView.setOnClickListener(null);
    tvDianjicuhaopingClickView = null;
    imgJianhaoClickView.setOnClickListener(null);
    imgJianhaoClickView = null;
    imgJiajidingdanClickView.setOnClickListener(null);
    imgJiajidingdanClickView = null;
    linCuhaopingClickView.setOnClickListener(null);
    linCuhaopingClickView = null;
    linWuliudanhaoClickView.setOnClickListener(null);
    linWuliudanhaoClickView = null;
    tvTijaodingdanClickView.setOnClickListener(null);
    tvTijaodingdanClickView = null;
    imgQiwangshangmenshijianClickView.setOnClickListener(null);
    imgQiwangshangmenshijianClickView = null;
    imgGuanbiwuliudanhaoClickView.setOnClickListener(null);
    imgGuanbiwuliudanhaoClickView = null;
    // The view found by the numeric ID is detached the same way, even though no activity field
    // ever referred to it.
    rawIdClickView.setOnClickListener(null);
    rawIdClickView = null;
    linKehudizhiClickView.setOnClickListener(null);
    linKehudizhiClickView = null;
    linXiangxidizhiClickView.setOnClickListener(null);
    linXiangxidizhiClickView = null;
    linQiwangshangmenshijianClickView.setOnClickListener(null);
    linQiwangshangmenshijianClickView = null;
    linWuliugongshiClickView.setOnClickListener(null);
    linWuliugongshiClickView = null;
    linJiajidingdanClickView.setOnClickListener(null);
    linJiajidingdanClickView = null;
    tvFanhuishangyibuClickView.setOnClickListener(null);
    tvFanhuishangyibuClickView = null;
    remarkLayoutClickView.setOnClickListener(null);
    remarkLayoutClickView = null;
    imgWenhaoClickView.setOnClickListener(null);
    imgWenhaoClickView = null;
    imgBeizhuwenhaoClickView.setOnClickListener(null);
    imgBeizhuwenhaoClickView = null;
    // After this line, neither the views nor this binding refer to the activity, and a further
    // unbind stops at the guard above.
    linDaijinjuanjinerClickView.setOnClickListener(null);
    linDaijinjuanjinerClickView = null;
  }
}
