/*
 * Looks up the activity's input fields, text views and layouts, writes them into its fields, and
 * attaches a click listener to each clickable view. Each listener forwards to onViewClicked. The
 * single-argument constructor uses the window's decor view as the root. The two-argument one does
 * all the lookups, and for every clickable view it keeps a reference in its own field. unbind
 * first nulls all view fields on the activity, then removes each listener through those kept
 * references.
 */
package quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.AmountView;

/**
 * Binds the activity's views. Thirteen clickable views all go to the single onViewClicked, which
 * must tell them apart by the view passed in.
 */
public class XiugaikehuxinxiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its null state marks the bindings as cleared.
   */
  private XiugaikehuxinxiActivity target;

  /**
   * These references exist only so that unbind can remove the listeners, including from views that
   * have no field on the activity.
   */
  private View shangmenshijianClickView;
  private View qiwangShangmenshijianIconClickView;
  private View linQiwangShangmenshijianClickView;
  private View wuliugongshiClickView;
  private View guanbiWuliudanhaoClickView;
  private View linWuliugongshiClickView;
  private View beizhushuomingClickView;
  private View extensionPhoneClickView;
  private View extensionQuestionClickView;
  private View backClickView;
  private View linKehudizhiClickView;
  private View reDibuClickView;
  private View analyzeLocationClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window.
   */
  public XiugaikehuxinxiActivity_ViewBinding(XiugaikehuxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiugaikehuxinxiActivity_ViewBinding(final XiugaikehuxinxiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. The
    // layout must therefore contain every id bound here.
    target.addZhinengdizhi = Utils.findRequiredViewAsType(source, R.id.add_zhinengdizhi, "field 'addZhinengdizhi'", EditText.class);
    target.bindKehuxingming = Utils.findRequiredViewAsType(source, R.id.bind_kehuxingming, "field 'bindKehuxingming'", EditText.class);
    target.bindKehushouji = Utils.findRequiredViewAsType(source, R.id.bind_kehushouji, "field 'bindKehushouji'", EditText.class);
    target.bindXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.bind_xiangxidizhi, "field 'bindXiangxidizhi'", EditText.class);
    // Scratch variable reused for each clickable view: the view is looked up once, then used for
    // both the field and the listener.
    View view;
    // The description string appears in the exception message if the view is missing, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.bind_shangmenshijian, "field 'bindShangmenshijian' and method 'onViewClicked'");
    // castView checks the type of the view that was already found, so no second lookup happens.
    target.bindShangmenshijian = Utils.castView(view, R.id.bind_shangmenshijian, "field 'bindShangmenshijian'", TextView.class);
    shangmenshijianClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after an
    // accepted click. The clicked view p0 is what onViewClicked receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The expected-time icon and its enclosing row, bound next, each get their own listener. Both
    // reach onViewClicked with different view ids.
    view = Utils.findRequiredView(source, R.id.img_qiwangshangmenshijian, "field 'imgQiwangshangmenshijian' and method 'onViewClicked'");
    target.imgQiwangshangmenshijian = Utils.castView(view, R.id.img_qiwangshangmenshijian, "field 'imgQiwangshangmenshijian'", AppCompatImageView.class);
    qiwangShangmenshijianIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qiwangshangmenshijian, "field 'linQiwangshangmenshijian' and method 'onViewClicked'");
    target.linQiwangshangmenshijian = Utils.castView(view, R.id.lin_qiwangshangmenshijian, "field 'linQiwangshangmenshijian'", LinearLayout.class);
    linQiwangShangmenshijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logistics text and the row bound a few lines below are both clickable, and each keeps
    // its own click-view reference.
    view = Utils.findRequiredView(source, R.id.bind_wuliugongshi, "field 'bindWuliugongshi' and method 'onViewClicked'");
    target.bindWuliugongshi = Utils.castView(view, R.id.bind_wuliugongshi, "field 'bindWuliugongshi'", TextView.class);
    wuliugongshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. Clicks on the address area are handled through lin_kehudizhi further
    // down.
    target.bind_kehudizhi = Utils.findRequiredViewAsType(source, R.id.bind_kehudizhi, "field 'bind_kehudizhi'", TextView.class);
    // The close icon next to the tracking-number field also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_guanbiwuliudanhao, "field 'imgGuanbiwuliudanhao' and method 'onViewClicked'");
    target.imgGuanbiwuliudanhao = Utils.castView(view, R.id.img_guanbiwuliudanhao, "field 'imgGuanbiwuliudanhao'", AppCompatImageView.class);
    guanbiWuliudanhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wuliugongshi, "field 'linWuliugongshi' and method 'onViewClicked'");
    target.linWuliugongshi = Utils.castView(view, R.id.lin_wuliugongshi, "field 'linWuliugongshi'", LinearLayout.class);
    linWuliugongshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindWuliudanhao = Utils.findRequiredViewAsType(source, R.id.bind_wuliudanhao, "field 'bindWuliudanhao'", EditText.class);
    target.linWuliudanhao = Utils.findRequiredViewAsType(source, R.id.lin_wuliudanhao, "field 'linWuliudanhao'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.linBaoguoshuliang = Utils.findRequiredViewAsType(source, R.id.lin_baoguoshuliang, "field 'linBaoguoshuliang'", LinearLayout.class);
    target.addBeizhushuoming = Utils.findRequiredViewAsType(source, R.id.add_beizhushuoming, "field 'addBeizhushuoming'", EditText.class);
    // Kept as a plain View, so no type check or cast is needed.
    target.view_wuliu = Utils.findRequiredView(source, R.id.view_wuliu, "field 'view_wuliu'");
    // vBeizhushuoming is a plain View field, so the found view is assigned directly without
    // castView.
    view = Utils.findRequiredView(source, R.id.v_beizhushuoming, "field 'vBeizhushuoming' and method 'onViewClicked'");
    target.vBeizhushuoming = view;
    beizhushuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeizhuCount = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_count, "field 'tvBeizhuCount'", TextView.class);
    target.tvKehuxinxiCount = Utils.findRequiredViewAsType(source, R.id.tv_kehuxinxi_count, "field 'tvKehuxinxiCount'", TextView.class);
    target.etExtensionPhone = Utils.findRequiredViewAsType(source, R.id.et_extension_phone, "field 'etExtensionPhone'", EditText.class);
    // The two icons beside the extension-phone input are separate click targets with separate
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_extension_phone, "field 'ivExtensionPhone' and method 'onViewClicked'");
    target.ivExtensionPhone = Utils.castView(view, R.id.iv_extension_phone, "field 'ivExtensionPhone'", ImageView.class);
    extensionPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_extension_question, "field 'ivExtensionQuestion' and method 'onViewClicked'");
    target.ivExtensionQuestion = Utils.castView(view, R.id.iv_extension_question, "field 'ivExtensionQuestion'", ImageView.class);
    extensionQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to rl_remark are display or container views with no listener attached.
    target.tv_virturl_tip = Utils.findRequiredViewAsType(source, R.id.tv_virturl_tip, "field 'tv_virturl_tip'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    // iv_back, lin_kehudizhi, re_dibu and btn_analyze_location get click handling only. No field on
    // target holds them, so unbind clears just the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kehudizhi, "method 'onViewClicked'");
    linKehudizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
    reDibuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_analyze_location, "method 'onViewClicked'");
    analyzeLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The guard comes before any clearing, so a repeated call fails without changing the activity's
   * fields.
   */
  @Override
  public void unbind() {
    XiugaikehuxinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Code that reads them
    // later sees null.
    target.addZhinengdizhi = null;
    target.bindKehuxingming = null;
    target.bindKehushouji = null;
    target.bindXiangxidizhi = null;
    target.bindShangmenshijian = null;
    target.imgQiwangshangmenshijian = null;
    target.linQiwangshangmenshijian = null;
    target.bindWuliugongshi = null;
    target.bind_kehudizhi = null;
    target.imgGuanbiwuliudanhao = null;
    target.linWuliugongshi = null;
    target.bindWuliudanhao = null;
    target.linWuliudanhao = null;
    target.amountView = null;
    target.linBaoguoshuliang = null;
    target.addBeizhushuoming = null;
    target.view_wuliu = null;
    target.vBeizhushuoming = null;
    target.tvBeizhuCount = null;
    target.tvKehuxinxiCount = null;
    target.etExtensionPhone = null;
    target.ivExtensionPhone = null;
    target.ivExtensionQuestion = null;
    target.tv_virturl_tip = null;
    target.ll_remark = null;
    target.rl_remark = null;

    // Every click-view field was set in the constructor, so each is non-null here. The listener is
    // removed first, and then the reference is dropped.
    shangmenshijianClickView.setOnClickListener(null);
    shangmenshijianClickView = null;
    qiwangShangmenshijianIconClickView.setOnClickListener(null);
    qiwangShangmenshijianIconClickView = null;
    linQiwangShangmenshijianClickView.setOnClickListener(null);
    linQiwangShangmenshijianClickView = null;
    wuliugongshiClickView.setOnClickListener(null);
    wuliugongshiClickView = null;
    guanbiWuliudanhaoClickView.setOnClickListener(null);
    guanbiWuliudanhaoClickView = null;
    linWuliugongshiClickView.setOnClickListener(null);
    linWuliugongshiClickView = null;
    beizhushuomingClickView.setOnClickListener(null);
    beizhushuomingClickView = null;
    extensionPhoneClickView.setOnClickListener(null);
    extensionPhoneClickView = null;
    extensionQuestionClickView.setOnClickListener(null);
    extensionQuestionClickView = null;
    // These four views have no field on the activity, so removing their listeners here is the only
    // cleanup they get.
    backClickView.setOnClickListener(null);
    backClickView = null;
    linKehudizhiClickView.setOnClickListener(null);
    linKehudizhiClickView = null;
    reDibuClickView.setOnClickListener(null);
    reDibuClickView = null;
    analyzeLocationClickView.setOnClickListener(null);
    analyzeLocationClickView = null;
  }
}
