/*
 * Binds the views of DingdanzhifuchenggongActivity's layout to that activity's fields and routes
 * clicks on three of them to its onViewClicked method. The constructor looks up eighteen views by
 * id. tv_chakandingdan, tv_jixuxiadan and iv_bottom_banner also get click listeners, with a
 * private reference kept here. unbind reverses both steps, nulling every field it set and removing
 * the three listeners, and may be called only once per instance.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DingdanzhifuchenggongActivity_ViewBinding implements Unbinder {
    private DingdanzhifuchenggongActivity target;

    private View tvChakandingdanView;
    private View tvJixuxiadanView;
    private View ivBottomBannerView;

    public DingdanzhifuchenggongActivity_ViewBinding(DingdanzhifuchenggongActivity target) {
        // Passing the decor view makes lookups cover the whole window, so this must run after the
        // layout is installed.
        this(target, target.getWindow().getDecorView());
    }

    public DingdanzhifuchenggongActivity_ViewBinding(final DingdanzhifuchenggongActivity target, View source) {
        this.target = target;

        target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
        target.tvJiner = Utils.findRequiredViewAsType(source, R.id.tv_jiner, "field 'tvJiner'", TextView.class);
        target.tvTishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tvTishi1'", TextView.class);
        target.tvTishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tvTishi2'", TextView.class);
        // Splitting lookup from the type check lets the same View both fill the field and receive
        // the listener. Either step throws IllegalStateException with the quoted description when
        // the id is missing or the class is wrong.
        View view = Utils.findRequiredView(source, R.id.tv_chakandingdan, "field 'tv_chakandingdan' and method 'onViewClicked'");
        target.tv_chakandingdan = Utils.castView(view, R.id.tv_chakandingdan, "field 'tv_chakandingdan'", TextView.class);
        tvChakandingdanView = view;
        // Each listener forwards the clicked view to onViewClicked, which tells the three sources
        // apart by id. The debouncing base class ignores repeat clicks until it re-arms after the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linDingdanhao = Utils.findRequiredViewAsType(source, R.id.lin_dingdanhao, "field 'linDingdanhao'", LinearLayout.class);
        target.lin_zhifujiner = Utils.findRequiredViewAsType(source, R.id.lin_zhifujiner, "field 'lin_zhifujiner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jixuxiadan, "field 'tv_jixuxiadan' and method 'onViewClicked'");
        target.tv_jixuxiadan = Utils.castView(view, R.id.tv_jixuxiadan, "field 'tv_jixuxiadan'", TextView.class);
        tvJixuxiadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.re_chakandingdan = Utils.findRequiredViewAsType(source, R.id.re_chakandingdan, "field 're_chakandingdan'", LinearLayout.class);
        target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        // The field is typed AppCompatImageView, so the layout must hold that class or a subclass
        // at this id.
        view = Utils.findRequiredView(source, R.id.iv_bottom_banner, "field 'iv_bottom_banner' and method 'onViewClicked'");
        target.iv_bottom_banner = Utils.castView(view, R.id.iv_bottom_banner, "field 'iv_bottom_banner'", AppCompatImageView.class);
        ivBottomBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        // The ids for tv_tip and abc come from other modules' R classes but are still looked up in
        // the same source tree.
        target.tv_tip = Utils.findRequiredViewAsType(source, com.didi.chameleon.sdk.R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
        target.ll_tip_top = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'll_tip_top'", LinearLayout.class);
        target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
        target.tv_retips = Utils.findRequiredViewAsType(source, R.id.tv_retips, "field 'tv_retips'", TextView.class);
    }

    @Override
    public void unbind() {
        DingdanzhifuchenggongActivity target = this.target;
        // A null target means this binding was already undone, so a repeat call fails at once
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDingdanhao = null;
        target.tvJiner = null;
        target.tvTishi1 = null;
        target.tvTishi2 = null;
        target.tv_chakandingdan = null;
        target.linDingdanhao = null;
        target.lin_zhifujiner = null;
        target.tv_jixuxiadan = null;
        target.re_chakandingdan = null;
        target.abc = null;
        target.tv_success = null;
        target.iv_bottom_banner = null;
        target.ll_tips = null;
        target.tv_tip = null;
        target.tv_order_title = null;
        target.ll_tip_top = null;
        target.cv_banner = null;
        target.tv_retips = null;

        // Only the three click views are held here; the stored references let their listeners be
        // removed even though the activity fields were nulled above.
        tvChakandingdanView.setOnClickListener(null);
        tvChakandingdanView = null;
        tvJixuxiadanView.setOnClickListener(null);
        tvJixuxiadanView = null;
        ivBottomBannerView.setOnClickListener(null);
        ivBottomBannerView = null;
    }
}
