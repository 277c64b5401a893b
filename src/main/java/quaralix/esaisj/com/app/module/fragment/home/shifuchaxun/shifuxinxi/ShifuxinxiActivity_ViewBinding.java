/*
 * Binds fields of ShifuxinxiActivity to views found by id, and routes clicks on ten views to the
 * activity's single onViewClicked(View) method. The constructor looks up each required view and
 * casts it where a typed field needs it. It assigns the view to the activity, and for each
 * clickable view it keeps a private reference so that unbind can later remove the listener. unbind
 * clears the activity's view fields and those listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import quaralix.esaisj.com.app.R;

public class ShifuxinxiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings have already
   * been cleared.
   */
  private ShifuxinxiActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; for the two
   * wangongtupian views these fields are the only references, since the activity has no field for
   * them.
   */
  private View tvQuanbuView;

  private View tvHaopingView;

  private View tvZhongpingView;

  private View tvChapingView;

  private View reLijixiadanView;

  private View tvLaheiView;

  private View tvShoucangView;

  private View llShoucangView;

  private View tvWangongtupianView;

  private View imgWangongtupianView;

  public ShifuxinxiActivity_ViewBinding(ShifuxinxiActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShifuxinxiActivity_ViewBinding(final ShifuxinxiActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class; the quoted text only names the field
    // in the error raised when the view is missing or of the wrong type.
    target.imgTouoxiang = Utils.findRequiredViewAsType(source, R.id.img_touoxiang, "field 'imgTouoxiang'", CircleImageView.class);
    target.tabLayoutJisu = Utils.findRequiredViewAsType(source, R.id.tabLayout_jisu, "field 'tabLayoutJisu'", TagFlowLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
    target.imgBaozhengjin = Utils.findRequiredViewAsType(source, R.id.img_baozhengjin, "field 'imgBaozhengjin'", AppCompatImageView.class);
    target.tvFuwushu = Utils.findRequiredViewAsType(source, R.id.tv_fuwushu, "field 'tvFuwushu'", TextView.class);
    target.tvHaopinglv = Utils.findRequiredViewAsType(source, R.id.tv_haopinglv, "field 'tvHaopinglv'", TextView.class);
    target.tvZonghefen = Utils.findRequiredViewAsType(source, R.id.tv_zonghefen, "field 'tvZonghefen'", TextView.class);
    // Matching goes by R.id alone, so tv_subscribe_grade fills tvYuyuefen even though the names
    // differ; the same holds for the next three lookups.
    target.tvYuyuefen = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_grade, "field 'tvYuyuefen'", TextView.class);
    target.tvJinengfen = Utils.findRequiredViewAsType(source, R.id.tv_skill_grade, "field 'tvJinengfen'", TextView.class);
    target.tvTaidufen = Utils.findRequiredViewAsType(source, R.id.tv_mood_grade, "field 'tvTaidufen'", TextView.class);
    target.tvFuwufen = Utils.findRequiredViewAsType(source, R.id.tv_service_grade, "field 'tvFuwufen'", TextView.class);
    target.tvFuwuquyun = Utils.findRequiredViewAsType(source, R.id.tv_fuwuquyun, "field 'tvFuwuquyun'", TextView.class);
    target.tvFuwujineng = Utils.findRequiredViewAsType(source, R.id.tv_fuwujineng, "field 'tvFuwujineng'", TextView.class);
    target.tvJuzhudizhi = Utils.findRequiredViewAsType(source, R.id.tv_juzhudizhi, "field 'tvJuzhudizhi'", TextView.class);
    // Lookup and cast are done as separate steps because the same view also needs a listener and a
    // private reference.
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onViewClicked'");
    target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    tvQuanbuView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onViewClicked can tell the sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping' and method 'onViewClicked'");
    target.tvHaoping = Utils.castView(view, R.id.tv_haoping, "field 'tvHaoping'", TextView.class);
    tvHaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongping, "field 'tvZhongping' and method 'onViewClicked'");
    target.tvZhongping = Utils.castView(view, R.id.tv_zhongping, "field 'tvZhongping'", TextView.class);
    tvZhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tvChaping' and method 'onViewClicked'");
    target.tvChaping = Utils.castView(view, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    tvChapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lijixiadan, "field 'reLijixiadan' and method 'onViewClicked'");
    // Assigned without castView, unlike the text views above.
    target.reLijixiadan = view;
    reLijixiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lahei, "field 'tvLahei' and method 'onViewClicked'");
    target.tvLahei = Utils.castView(view, R.id.tv_lahei, "field 'tvLahei'", TextView.class);
    tvLaheiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is ll_shoucang, while the private reference here is llShoucangView.
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onViewClicked'");
    target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltSkill = Utils.findRequiredViewAsType(source, R.id.llt_skill, "field 'lltSkill'", LinearLayout.class);
    target.tvSkillScore = Utils.findRequiredViewAsType(source, R.id.tv_skill_score, "field 'tvSkillScore'", TextView.class);
    target.aiv_shouchang = Utils.findRequiredViewAsType(source, R.id.aiv_shouchang, "field 'aiv_shouchang'", AppCompatImageView.class);
    target.ll_real_name = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'll_real_name'", LinearLayout.class);
    target.ll_enterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'll_enterprise'", LinearLayout.class);
    target.llt_skill_count = Utils.findRequiredViewAsType(source, R.id.llt_skill_count, "field 'llt_skill_count'", LinearLayout.class);
    target.tv_skill_count = Utils.findRequiredViewAsType(source, R.id.tv_skill_count, "field 'tv_skill_count'", TextView.class);
    // The description mentions only the method because this view gets a listener but no activity
    // field; imgWangongtupian below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_wangongtupian, "method 'onViewClicked'");
    tvWangongtupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wangongtupian, "method 'onViewClicked'");
    imgWangongtupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before the check, so the clearing below still works after the
    // field is set to null.
    ShifuxinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing makes any later call hit the throw above.
    this.target = null;

    // Drops each of the activity's view references, in the same order they were bound.
    target.imgTouoxiang = null;
    target.tabLayoutJisu = null;
    target.rv = null;
    target.msv = null;
    target.srl = null;
    target.tvXingming = null;
    target.imgBaozhengjin = null;
    target.tvFuwushu = null;
    target.tvHaopinglv = null;
    target.tvZonghefen = null;
    target.tvYuyuefen = null;
    target.tvJinengfen = null;
    target.tvTaidufen = null;
    target.tvFuwufen = null;
    target.tvFuwuquyun = null;
    target.tvFuwujineng = null;
    target.tvJuzhudizhi = null;
    target.tvQuanbu = null;
    target.tvHaoping = null;
    target.tvZhongping = null;
    target.tvChaping = null;
    target.reLijixiadan = null;
    target.tvLahei = null;
    target.tvShoucang = null;
    target.ll_shoucang = null;
    target.lltSkill = null;
    target.tvSkillScore = null;
    target.aiv_shouchang = null;
    target.ll_real_name = null;
    target.ll_enterprise = null;
    target.llt_skill_count = null;
    target.tv_skill_count = null;

    // Each listener holds a reference to target, so removing it lets the view stop referring to
    // the activity.
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    tvHaopingView.setOnClickListener(null);
    tvHaopingView = null;
    tvZhongpingView.setOnClickListener(null);
    tvZhongpingView = null;
    tvChapingView.setOnClickListener(null);
    tvChapingView = null;
    reLijixiadanView.setOnClickListener(null);
    reLijixiadanView = null;
    tvLaheiView.setOnClickListener(null);
    tvLaheiView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    tvWangongtupianView.setOnClickListener(null);
    tvWangongtupianView = null;
    imgWangongtupianView.setOnClickListener(null);
    imgWangongtupianView = null;
  }
}
