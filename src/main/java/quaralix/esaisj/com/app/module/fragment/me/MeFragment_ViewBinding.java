/*
 * Connects MeFragment's views to the fragment. The constructor looks up each required view under
 * source by id, stores the typed ones in the fragment's fields, and gives each clickable view a
 * debouncing listener that forwards the click to target.onViewClicked. Clickable views are also
 * kept in this object's own fields, so unbind can remove their listeners after nulling the
 * fragment's fields. Every click, whichever view it comes from, reaches the same onViewClicked,
 * which gets the tapped view to tell the cases apart. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import quaralix.esaisj.com.app.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    private MeFragment target;

    /**
     * Views that get a click listener in the constructor, kept so unbind can detach every
     * listener, including those on views the fragment has no field for.
     */
    private View viewLlCompensation;
    private View viewLinTuijianfanli;
    private View viewLinHelpCenter;
    private View viewLlAccountSave;
    private View viewLinShouhouguanli;
    private View viewLinShouhoupeichang;
    private View viewLlWorkerManagement;
    private View viewReZhanghaoxinxi;
    private View viewRemarkLayout;
    private View viewLlOrderMark;
    private View viewLlOrderNotification;
    private View viewLlLoginOther;
    private View viewLinDaijinjuan;
    private View viewLinSangpinmoban;
    private View viewLinPingjiaguanli;
    private View viewLinZaixiankefu;
    private View viewLinHezuorexian;
    private View viewLinYijianfankui;
    private View viewLinWoyaojiedan;
    private View viewReTuichudenglu;
    private View viewLinZizhanghao;
    private View viewLinQiehuanzhanghao;
    private View viewReZhanghuyuer;
    private View viewExtraClick;
    private View viewTvLogoff;
    private View viewLltAbout;

    /**
     * Every lookup below searches only under source, and a missing id throws IllegalStateException
     * with the quoted field or method description in the message.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Display-only views: each is found and cast to the declared class in one call, which also
        // throws if the view found has a different class.
        target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
        target.tvYonghuleixing = Utils.findRequiredViewAsType(source, R.id.tv_yonghuleixing, "field 'tvYonghuleixing'", TextView.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        target.tv_zhanghuyuer = Utils.findRequiredViewAsType(source, R.id.tv_zhanghuyuer, "field 'tv_zhanghuyuer'", TextView.class);
        target.tv_pinganyuer = Utils.findRequiredViewAsType(source, R.id.tv_pinganyuer, "field 'tv_pinganyuer'", TextView.class);
        target.ll_account_right = Utils.findRequiredViewAsType(source, R.id.ll_account_right, "field 'll_account_right'", LinearLayout.class);
        // vRed stays a plain View, so no cast is made and any view type under that id is accepted.
        target.vRed = Utils.findRequiredView(source, R.id.v_youhuiquan_red, "field 'vRed'");
        target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.aiv_coupon = Utils.findRequiredViewAsType(source, R.id.aiv_coupon, "field 'aiv_coupon'", AppCompatImageView.class);
        target.v_compensation = Utils.findRequiredView(source, R.id.v_compensation, "field 'v_compensation'");

        // Views that are both fields and click targets are found once as a View, cast for the
        // fragment's field, and then kept here for unbind. The description names both uses, so an
        // error about a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.ll_compensation, "field 'll_compensation' and method 'onViewClicked'");
        target.ll_compensation = Utils.castView(view, R.id.ll_compensation, "field 'll_compensation'", LinearLayout.class);
        viewLlCompensation = view;
        // The debouncing listener drops a second click that comes before the main thread has
        // re-enabled clicks after the first, so a quick double tap calls onViewClicked once. The
        // anonymous listener captures target, so the view keeps a reference to the fragment until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_compensation_num = Utils.findRequiredViewAsType(source, R.id.tv_compensation_num, "field 'tv_compensation_num'", TextView.class);
        // Same pattern as ll_compensation: one lookup feeds the cast field, the listener and the
        // kept reference.
        View view1 = Utils.findRequiredView(source, R.id.lin_tuijianfanli,"field 'lin_tuijianfanli' and method 'onViewClicked'");
        target.lin_tuijianfanli = Utils.castView(view1, R.id.lin_tuijianfanli, "field 'lin_tuijianfanli'", LinearLayout.class);
        viewLinTuijianfanli = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // A plain View field with no listener, so unbind only nulls it.
        target.v_tuijianfanli = Utils.findRequiredView(source, R.id.v_tuijianfanli, "field 'v_tuijianfanli'");
        View view2 = Utils.findRequiredView(source, R.id.lin_help_center, "field 'lin_help_center' and method 'onViewClicked'");
        target.lin_help_center = Utils.castView(view2, R.id.lin_help_center, "field 'lin_help_center'", LinearLayout.class);
        viewLinHelpCenter = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found, cast and given a listener the same way as the rows above.
        View view3 = Utils.findRequiredView(source, R.id.ll_account_save, "field 'll_account_save' and method 'onViewClicked'");
        target.ll_account_save = Utils.castView(view3, R.id.ll_account_save, "field 'll_account_save'", LinearLayout.class);
        viewLlAccountSave = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout containers bound only as fields; they get no listener, so unbind nulls them
        // without touching any listener.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        View view4 = Utils.findRequiredView(source, R.id.lin_shouhouguanli, "field 'lin_shouhouguanli' and method 'onViewClicked'");
        target.lin_shouhouguanli = Utils.castView(view4, R.id.lin_shouhouguanli, "field 'lin_shouhouguanli'", LinearLayout.class);
        viewLinShouhouguanli = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lin_shouhoupeichang, "field 'lin_shouhoupeichang' and method 'onViewClicked'");
        target.lin_shouhoupeichang = Utils.castView(view5, R.id.lin_shouhoupeichang, "field 'lin_shouhoupeichang'", LinearLayout.class);
        viewLinShouhoupeichang = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_worker_management, "field 'll_worker_management' and method 'onViewClicked'");
        target.ll_worker_management = Utils.castView(view6, R.id.ll_worker_management, "field 'll_worker_management'", LinearLayout.class);
        viewLlWorkerManagement = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.re_zhanghaoxinxi, "field 're_zhanghaoxinxi' and method 'onViewClicked'");
        // Cast to RelativeLayout, unlike the LinearLayout rows around it, so a layout that puts
        // another type under this id fails at bind time.
        target.re_zhanghaoxinxi = Utils.castView(view7, R.id.re_zhanghaoxinxi, "field 're_zhanghaoxinxi'", RelativeLayout.class);
        viewReZhanghaoxinxi = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.remark_layout, "field 'remark_layout' and method 'onViewClicked'");
        target.remark_layout = Utils.castView(view8, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
        viewRemarkLayout = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_order_mark, "field 'll_order_mark' and method 'onViewClicked'");
        target.ll_order_mark = Utils.castView(view9, R.id.ll_order_mark, "field 'll_order_mark'", LinearLayout.class);
        viewLlOrderMark = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.ll_order_notification, "field 'll_order_notification' and method 'onViewClicked'");
        target.ll_order_notification = Utils.castView(view10, R.id.ll_order_notification, "field 'll_order_notification'", LinearLayout.class);
        viewLlOrderNotification = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_login_other, "field 'll_login_other' and method 'onViewClicked'");
        target.ll_login_other = Utils.castView(view11, R.id.ll_login_other, "field 'll_login_other'", LinearLayout.class);
        viewLlLoginOther = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text-only view placed between two clickable rows; each lookup stands on its own, so the
        // order of these calls has no effect on the result.
        target.tv_account_save_tips = Utils.findRequiredViewAsType(source, R.id.tv_account_save_tips, "field 'tv_account_save_tips'", TextView.class);
        // The last view that is both a fragment field and a click target; the views after it are
        // click-only.
        View view12 = Utils.findRequiredView(source, R.id.lin_daijinjuan, "field 'lin_daijinjuan' and method 'onViewClicked'");
        target.lin_daijinjuan = Utils.castView(view12, R.id.lin_daijinjuan, "field 'lin_daijinjuan'", LinearLayout.class);
        viewLinDaijinjuan = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views: the fragment has no field for them, so the description names only the
        // method, and the reference kept here is the only one the binding holds.
        viewLinSangpinmoban = Utils.findRequiredView(source, R.id.lin_sangpinmoban, "method 'onViewClicked'");
        viewLinSangpinmoban.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same click-only pattern; the fragment tells this view from the others by the View it
        // receives in onViewClicked.
        viewLinPingjiaguanli = Utils.findRequiredView(source, R.id.lin_pingjiaguanli, "method 'onViewClicked'");
        viewLinPingjiaguanli.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinZaixiankefu = Utils.findRequiredView(source, R.id.lin_zaixiankefu, "method 'onViewClicked'");
        viewLinZaixiankefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinHezuorexian = Utils.findRequiredView(source, R.id.lin_hezuorexian, "method 'onViewClicked'");
        viewLinHezuorexian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinYijianfankui = Utils.findRequiredView(source, R.id.lin_yijianfankui, "method 'onViewClicked'");
        viewLinYijianfankui.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinWoyaojiedan = Utils.findRequiredView(source, R.id.lin_woyaojiedan, "method 'onViewClicked'");
        viewLinWoyaojiedan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also click-only; the binding gives no field that would let the fragment change this
        // view's state.
        viewReTuichudenglu = Utils.findRequiredView(source, R.id.re_tuichudenglu, "method 'onViewClicked'");
        viewReTuichudenglu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinZizhanghao = Utils.findRequiredView(source, R.id.lin_zizhanghao, "method 'onViewClicked'");
        viewLinZizhanghao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLinQiehuanzhanghao = Utils.findRequiredView(source, R.id.lin_qiehuanzhanghao, "method 'onViewClicked'");
        viewLinQiehuanzhanghao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only, even though the text field tv_zhanghuyuer was bound separately above.
        viewReZhanghuyuer = Utils.findRequiredView(source, R.id.re_zhanghuyuer, "method 'onViewClicked'");
        viewReZhanghuyuer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up by a numeric resource id written out instead of a named R.id constant. It is
        // still required, and its clicks still go to onViewClicked.
        viewExtraClick = Utils.findRequiredView(source, 2131298953, "method 'onViewClicked'");
        viewExtraClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another click-only view with the same forwarding and debouncing.
        viewTvLogoff = Utils.findRequiredView(source, R.id.tv_logoff, "method 'onViewClicked'");
        viewTvLogoff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last click target; its listener, like every other one here, forwards to
        // onViewClicked.
        viewLltAbout = Utils.findRequiredView(source, R.id.llt_about, "method 'onViewClicked'");
        viewLltAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // use it while any later unbind call sees null and throws.
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every field the constructor set on the fragment, so fragment code that runs
        // afterwards finds null instead of views from a torn-down layout.
        target.tvNicheng = null;
        target.tvYonghuleixing = null;
        target.tvZhanghao = null;
        target.tv_zhanghuyuer = null;
        target.tv_pinganyuer = null;
        target.ll_account_right = null;
        target.vRed = null;
        target.tv_coupon_num = null;
        target.aiv_coupon = null;
        target.v_compensation = null;
        target.ll_compensation = null;
        target.tv_compensation_num = null;
        target.lin_tuijianfanli = null;
        target.v_tuijianfanli = null;
        target.lin_help_center = null;
        target.ll_account_save = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.nsv = null;
        target.lin_shouhouguanli = null;
        target.lin_shouhoupeichang = null;
        target.ll_worker_management = null;
        target.re_zhanghaoxinxi = null;
        target.remark_layout = null;
        target.ll_order_mark = null;
        target.ll_order_notification = null;
        target.ll_login_other = null;
        target.tv_account_save_tips = null;
        target.lin_daijinjuan = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold a
        // listener that captures the fragment.
        viewLlCompensation.setOnClickListener(null);
        viewLlCompensation = null;

        viewLinTuijianfanli.setOnClickListener(null);
        viewLinTuijianfanli = null;

        viewLinHelpCenter.setOnClickListener(null);
        viewLinHelpCenter = null;

        viewLlAccountSave.setOnClickListener(null);
        viewLlAccountSave = null;

        viewLinShouhouguanli.setOnClickListener(null);
        viewLinShouhouguanli = null;

        viewLinShouhoupeichang.setOnClickListener(null);
        viewLinShouhoupeichang = null;

        viewLlWorkerManagement.setOnClickListener(null);
        viewLlWorkerManagement = null;

        viewReZhanghaoxinxi.setOnClickListener(null);
        viewReZhanghaoxinxi = null;

        viewRemarkLayout.setOnClickListener(null);
        viewRemarkLayout = null;

        viewLlOrderMark.setOnClickListener(null);
        viewLlOrderMark = null;

        viewLlOrderNotification.setOnClickListener(null);
        viewLlOrderNotification = null;

        viewLlLoginOther.setOnClickListener(null);
        viewLlLoginOther = null;

        viewLinDaijinjuan.setOnClickListener(null);
        viewLinDaijinjuan = null;

        // Click-only views are released the same way; the binding's references were the only ones
        // it held for them.
        viewLinSangpinmoban.setOnClickListener(null);
        viewLinSangpinmoban = null;

        viewLinPingjiaguanli.setOnClickListener(null);
        viewLinPingjiaguanli = null;

        viewLinZaixiankefu.setOnClickListener(null);
        viewLinZaixiankefu = null;

        viewLinHezuorexian.setOnClickListener(null);
        viewLinHezuorexian = null;

        viewLinYijianfankui.setOnClickListener(null);
        viewLinYijianfankui = null;

        viewLinWoyaojiedan.setOnClickListener(null);
        viewLinWoyaojiedan = null;

        viewReTuichudenglu.setOnClickListener(null);
        viewReTuichudenglu = null;

        viewLinZizhanghao.setOnClickListener(null);
        viewLinZizhanghao = null;

        viewLinQiehuanzhanghao.setOnClickListener(null);
        viewLinQiehuanzhanghao = null;

        viewReZhanghuyuer.setOnClickListener(null);
        viewReZhanghuyuer = null;

        // The view found by numeric id is released like the rest.
        viewExtraClick.setOnClickListener(null);
        viewExtraClick = null;

        viewTvLogoff.setOnClickListener(null);
        viewTvLogoff = null;

        // The last listener removed, after which the binding holds no view or fragment references.
        viewLltAbout.setOnClickListener(null);
        viewLltAbout = null;
    }
}
