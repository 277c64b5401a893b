/*
 * Binds the views and click handlers of YuertixianActivity through ButterKnife's Unbinder
 * contract. The constructor looks up eight typed views by resource id and writes them into the
 * activity's fields. It then attaches debounced click listeners to four more views, all of which
 * route into the activity's single onViewClicked method. Those four views are kept here only so
 * unbind can detach their listeners. unbind may run once; it clears the target reference and every
 * bound field.
 */
package quaralix.esaisj.com.app.module.fragment.wall.yuertixian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class YuertixianActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: it is non-null from construction until unbind, and a null
     * value makes a second unbind throw.
     */
    private YuertixianActivity target;

    /**
     * The activity has no fields for these clickable views, so this object must hold them itself
     * in order to remove their listeners in unbind.
     */
    private View viewLinZhifubao;
    private View viewReTijiaoshenqing;
    private View viewLinWeixin;
    private View viewTvQuanbutixian;

    public YuertixianActivity_ViewBinding(YuertixianActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public YuertixianActivity_ViewBinding(final YuertixianActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the given class; the quoted
        // text only names the field in that failure message. Field and id names can differ, as
        // tv_bangdingzhuangtai is bound to tv_zhifubaobangdingzhuangtai.
        target.bindTixianjiner = Utils.findRequiredViewAsType(source, R.id.bind_tixianjiner, "field 'bindTixianjiner'", MoneyEditText.class);
        target.tv_ketixianjiner = Utils.findRequiredViewAsType(source, R.id.tv_ketixianjiner, "field 'tv_ketixianjiner'", TextView.class);
        target.tv_tixiancishu = Utils.findRequiredViewAsType(source, R.id.tv_tixiancishu, "field 'tv_tixiancishu'", TextView.class);
        target.tv_bangdingzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhifubaobangdingzhuangtai, "field 'tv_bangdingzhuangtai'", TextView.class);
        target.tv_weixinbangdingzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_weixinbangdingzhuangtai, "field 'tv_weixinbangdingzhuangtai'", TextView.class);
        target.tv_wenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tv_wenxintishi'", TextView.class);
        target.tv_chaoguocishu = Utils.findRequiredViewAsType(source, R.id.tv_chaoguocishu, "field 'tv_chaoguocishu'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);

        // All four clickable views share one handler, so onViewClicked must branch on clickView's
        // id. The debouncing listener drops a second tap that arrives before the first has been
        // handled.
        viewLinZhifubao = Utils.findRequiredView(source, R.id.lin_zhifubao, "method 'onViewClicked'");
        viewLinZhifubao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewReTijiaoshenqing = Utils.findRequiredView(source, R.id.re_tijiaoshenqing, "method 'onViewClicked'");
        viewReTijiaoshenqing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewLinWeixin = Utils.findRequiredView(source, R.id.lin_weixin, "method 'onViewClicked'");
        viewLinWeixin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        viewTvQuanbutixian = Utils.findRequiredView(source, R.id.tv_quanbutixian, "method 'onViewClicked'");
        viewTvQuanbutixian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        YuertixianActivity target = this.target;
        // Reading into a local and nulling the field first makes any repeat call fail fast instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields stops it from holding views after it has been torn
        // down.
        target.bindTixianjiner = null;
        target.tv_ketixianjiner = null;
        target.tv_tixiancishu = null;
        target.tv_bangdingzhuangtai = null;
        target.tv_weixinbangdingzhuangtai = null;
        target.tv_wenxintishi = null;
        target.tv_chaoguocishu = null;
        target.srl = null;

        // Each listener captures the target, so removing it breaks the reference from the view
        // back to the activity.
        viewLinZhifubao.setOnClickListener(null);
        viewLinZhifubao = null;
        viewReTijiaoshenqing.setOnClickListener(null);
        viewReTijiaoshenqing = null;
        viewLinWeixin.setOnClickListener(null);
        viewLinWeixin = null;
        viewTvQuanbutixian.setOnClickListener(null);
        viewTvQuanbutixian = null;
    }
}
