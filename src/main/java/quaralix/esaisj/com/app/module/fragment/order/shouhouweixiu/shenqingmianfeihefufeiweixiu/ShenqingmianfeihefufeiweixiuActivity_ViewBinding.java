/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * target. It also gives four views a debouncing click listener that forwards to onViewClicked, and
 * keeps those four views so unbind can remove their listeners. unbind then nulls the target's
 * fields and can succeed only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingmianfeihefufeiweixiuActivity_ViewBinding implements Unbinder {
    private ShenqingmianfeihefufeiweixiuActivity target;

    private View llTijiaoshenqingView;

    private View linQiwangshangmenshijianView;

    private View linDianhuaView;

    private View linShohoulianxilianhuaView;

    public ShenqingmianfeihefufeiweixiuActivity_ViewBinding(ShenqingmianfeihefufeiweixiuActivity target) {
        // Uses the window's decor view, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShenqingmianfeihefufeiweixiuActivity_ViewBinding(final ShenqingmianfeihefufeiweixiuActivity target,
                                                            View source) {
        this.target = target;

        // abc is looked up with the R class imported at the top, while every other id uses
        // quaralix.esaisj.com.app.R. findRequiredViewAsType fails if the id is absent or the view
        // has another type, quoting the field name in its message.
        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
        target.rv = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.rv, "field 'rv'", RecyclerView.class);
        target.etWeixiushuoming = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.et_weixiushuoming, "field 'etWeixiushuoming'", EditText.class);
        target.tv_shohoulianxilianhua = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_shohoulianxilianhua, "field 'tv_shohoulianxilianhua'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_qiwangshangmenshijian = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_qiwangshangmenshijian, "field 'tv_qiwangshangmenshijian'", TextView.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        // ll_tijiaoshenqing is both a field and a click target, so it is fetched once, then cast
        // for the field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.ll_tijiaoshenqing, "field 'll_tijiaoshenqing' and method 'onViewClicked'");
        target.ll_tijiaoshenqing = Utils.castView(view, quaralix.esaisj.com.app.R.id.ll_tijiaoshenqing, "field 'll_tijiaoshenqing'", LinearLayout.class);
        llTijiaoshenqingView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_tips, "field 'tv_tips'", TextView.class);

        // These three rows are click targets only, with no field, so just the view reference is
        // kept for unbind.
        View view2 = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_qiwangshangmenshijian, "method 'onViewClicked'");
        linQiwangshangmenshijianView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_dianhua, "method 'onViewClicked'");
        linDianhuaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_shohoulianxilianhua, "method 'onViewClicked'");
        linShohoulianxilianhuaView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShenqingmianfeihefufeiweixiuActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abc = null;
        target.rv = null;
        target.etWeixiushuoming = null;
        target.tv_shohoulianxilianhua = null;
        target.recycler = null;
        target.tv_qiwangshangmenshijian = null;
        target.tvDianhua = null;
        target.ll_tijiaoshenqing = null;
        target.tv_tips = null;

        // Removing the listeners stops these views from calling onViewClicked on a target whose
        // view fields are now null.
        llTijiaoshenqingView.setOnClickListener(null);
        llTijiaoshenqingView = null;
        linQiwangshangmenshijianView.setOnClickListener(null);
        linQiwangshangmenshijianView = null;
        linDianhuaView.setOnClickListener(null);
        linDianhuaView = null;
        linShohoulianxilianhuaView.setOnClickListener(null);
        linShohoulianxilianhuaView = null;
    }
}
