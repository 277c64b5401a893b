/*
 * Binds the activity's views to its fields and hooks up its click handlers in ButterKnife's
 * generated-binding style. The constructor looks up each id under the root view, casts it to the
 * field's type and stores it on the target. Six clickable views get a debouncing listener that
 * forwards to the target's single onViewClicked method, which has to tell them apart by the view
 * passed in. Those six views are kept here so unbind can remove their listeners, and after unbind
 * the target's bound fields are null.
 */
package quaralix.esaisj.com.app.module.fragment.order.kongpaofei;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class KongpaofeixiangqingActivity_ViewBinding implements Unbinder {
    private KongpaofeixiangqingActivity target;

    /**
     * Views that received click listeners, held so unbind can clear them; the two layout rows get
     * no field on the target, so these are their only references here.
     */
    private View viewTvWoyaoliuyan;
    private View viewTvJujueukuan;
    private View viewTvShenqingkefujieru;
    private View viewTvTongyibukuan;
    private View viewLinDianhua;
    private View viewLinXiesanglishi;

    public KongpaofeixiangqingActivity_ViewBinding(KongpaofeixiangqingActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set, or each
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final because the anonymous listeners
     * capture it.
     */
    public KongpaofeixiangqingActivity_ViewBinding(final KongpaofeixiangqingActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup and its listener wiring.
        View view;
        // The action bar id comes from the TUIKit conversation module's R; all other ids are the app's own.
        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
        // Each findRequiredViewAsType call throws if the id is absent under source or the view is
        // not of the given class, naming the field in the message; binding stops at the first
        // failure and leaves later fields unset.
        target.tvDianhua = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        target.tvMingcheng = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
        target.tvZhuangtai = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
        target.tvShijan = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_shijan, "field 'tvShijan'", TextView.class);
        target.tvKongpaozhuangtai = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaozhuangtai, "field 'tvKongpaozhuangtai'", TextView.class);
        target.tabLayoutTupianpingzheng = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tabLayout_tupianpingzheng, "field 'tabLayoutTupianpingzheng'", TagFlowLayout.class);
        target.tvKongpaofei = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaofei, "field 'tvKongpaofei'", TextView.class);
        target.tvKongpaifeijiner = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaifeijiner, "field 'tvKongpaifeijiner'", TextView.class);
        // Clickable views are found once as a plain View and then cast for the field, so the
        // field, the retained reference and the listener all use the same instance.
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
        target.tvWoyaoliuyan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
        viewTvWoyaoliuyan = view;
        // ButterKnife's debouncing wrapper drops further clicks on any view using it until the
        // main thread runs its posted re-enable step, and doClick passes the clicked view on so
        // onViewClicked can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_jujueukuan, "field 'tvJujueukuan' and method 'onViewClicked'");
        target.tvJujueukuan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_jujueukuan, "field 'tvJujueukuan'", TextView.class);
        viewTvJujueukuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
        target.tv_shenqingkefujieru = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
        viewTvShenqingkefujieru = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only field bound between two clickable views; its place in the sequence does not
        // change the result.
        target.tv_kongpaifeiyifujiner = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaifeiyifujiner, "field 'tv_kongpaifeiyifujiner'", TextView.class);
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_tongyibukuan, "field 'tvTongyibukuan' and method 'onViewClicked'");
        target.tvTongyibukuan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_tongyibukuan, "field 'tvTongyibukuan'", TextView.class);
        viewTvTongyibukuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_heji = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_heji, "field 'lin_heji'", LinearLayout.class);
        target.lin_dibu = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_dibu, "field 'lin_dibu'", LinearLayout.class);
        target.lin_yifukuan = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_yifukuan, "field 'lin_yifukuan'", LinearLayout.class);
        // Bound without a type cast, so the target field holds a plain View.
        target.view_yifukuan = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.view_yifukuan, "field 'view_yifukuan'");
        // The target has no field for this view; the description names only the method, and the
        // private reference kept here is what unbind later uses.
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_dianhua, "method 'onViewClicked'");
        viewLinDianhua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_xiesanglishi, "method 'onViewClicked'");
        viewLinXiesanglishi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KongpaofeixiangqingActivity target = this.target;
        // A second call fails here instead of working on a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own hold on the activity before clearing the activity's fields.
        this.target = null;


        target.abc = null;
        target.tvDianhua = null;
        target.tvMingcheng = null;
        target.tvZhuangtai = null;
        target.tvShijan = null;
        target.tvKongpaozhuangtai = null;
        target.tabLayoutTupianpingzheng = null;
        target.tvKongpaofei = null;
        target.tvKongpaifeijiner = null;
        target.tvWoyaoliuyan = null;
        target.tvJujueukuan = null;
        target.tv_shenqingkefujieru = null;
        target.tv_kongpaifeiyifujiner = null;
        target.tvTongyibukuan = null;
        target.lin_heji = null;
        target.lin_dibu = null;
        target.lin_yifukuan = null;
        target.view_yifukuan = null;

        // Listeners are detached through the retained references, which ends each view's reference
        // to a listener that captures the target.
        viewTvWoyaoliuyan.setOnClickListener(null);
        viewTvWoyaoliuyan = null;
        viewTvJujueukuan.setOnClickListener(null);
        viewTvJujueukuan = null;
        viewTvShenqingkefujieru.setOnClickListener(null);
        viewTvShenqingkefujieru = null;
        viewTvTongyibukuan.setOnClickListener(null);
        viewTvTongyibukuan = null;
        viewLinDianhua.setOnClickListener(null);
        viewLinDianhua = null;
        viewLinXiesanglishi.setOnClickListener(null);
        viewLinXiesanglishi = null;
    }
}
