package quaralix.esaisj.com.app.module.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.AppJobsTest;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.bean.SerializableHashMap;
import quaralix.esaisj.com.app.dialog.ServicePhoneDialog;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.qihuanzhanghao.QiehuanzhanghaoActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao.TianjiazizhanghaoActivity;
import quaralix.esaisj.com.app.module.fragment.me.about.AboutActivity;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponSelectedAct;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpCenterActivity;
import quaralix.esaisj.com.app.module.fragment.me.help.HelpWebActivity;
import quaralix.esaisj.com.app.module.fragment.me.help.OrderCourseActivity;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkEditAct;
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkSettingAct;
import quaralix.esaisj.com.app.module.fragment.me.master.MasterManageAct;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.haoping.HaopingFragment;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.ShouhoupeichangActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.hehuorenjihua.HehuorenjiahuaActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianshifu.TuijianshifuActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import quaralix.esaisj.com.app.module.fragment.me.yijianfankui.YijianfankuiActivity;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity;
import quaralix.esaisj.com.app.module.fragment.me.zhanghaoxinxi.ZhanghuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.service.ICouponApiService;

/**
 * The Me tab and the screens it opens (JOBS.md sections 8, 11, 12, 13, 15, J57, J58, J74),
 * against the stand-in backend with the seed merchant signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends AppJobsTest {

    @Before
    public void signInFirst() throws Exception {
        signIn();
    }

    private <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    private <T extends Activity> T start(Intent intent, Class<T> cls) {
        return start(cls, intent);
    }

    /** Starts the activity the app asked for last (after waiting for it). */
    private Activity follow(Class<? extends Activity> expected) {
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next, expected);
    }

    /** A tap as the user makes it; ButterKnife's debounce is lifted once the posted task runs. */
    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The view showing text in the dialog on screen that holds it (other screens may show dialogs of their own). */
    private static View inDialog(String text) {
        View[] found = new View[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** Rows the list's adapter holds (BRVAH adapters add a load-more footer to the item count). */
    private static int count(RecyclerView rv) {
        if (rv.getAdapter() instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    // ------------------------------------------------------------------ J60 the Me tab

    /** The Me tab as the user opens it from the main screen, once the account has loaded. */
    private View openMeTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.lin_wode));
        MeFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        assertNotNull(me);
        View root = me.getView();
        await(() -> "示例商家".contentEquals(((TextView) root.findViewById(R.id.tv_nicheng)).getText()));
        return root;
    }

    @Test
    public void meTabShowsTheAccountAndOpensTheCouponCentre() {
        View root = openMeTab();
        tap(root.findViewById(R.id.lin_daijinjuan));
        assertNotNull(follow(CouponCenterAct.class));
    }

    @Test
    public void closingTheAccountFromTheMeTabHandsOnTheLoginNumber() {
        View root = openMeTab();
        tap(root.findViewById(R.id.tv_logoff));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_right));
        Intent next = nextStarted();
        assertEquals(CancelAccount1Activity.class.getName(), next.getComponent().getClassName());
        // The close-account steps send their SMS code to this number.
        assertEquals(PHONE, next.getStringExtra("string_phone"));
    }

    // ------------------------------------------------------------------ J48a coupons

    @Test
    public void claimingACouponMovesItFromTheOffersToTheUnusedList() {
        CouponCenterAct act = start(CouponCenterAct.class);
        RecyclerView offers = act.findViewById(R.id.rv_unreceived);
        RecyclerView unused = act.findViewById(R.id.rv);
        await(() -> count(offers) == 1);
        assertEquals(0, count(unused));

        await(() -> offers.getChildCount() == 1);
        tap(offers.getChildAt(0).findViewById(R.id.iv_coupon_get));

        await(() -> count(unused) == 1);
        assertEquals(0, count(offers));
        assertEquals(View.GONE, offers.getVisibility());
        await(() -> unused.getChildCount() == 1);
        assertNotNull(withText(unused.getChildAt(0), "新人满100减20"));
    }

    // ------------------------------------------------------------------ J48c coupons for a quote

    @Test
    public void pickingACouponForAQuoteReturnsItChosen() {
        Map<String, Object> claim = new HashMap<>();
        claim.put("couponActivityParticipationId", "CO1001");
        RetrofitUtils.create(ICouponApiService.class).postReceivedCoupon(RetrofitUtils.convertParams(claim)).blockingFirst();
        String orderId = placeOrder(1);
        String quoteId = StandInBackend.get().addQuote(orderId, "张师傅", 300.0);

        // As Guyongshifu opens it: the order, the quote and "sorted".
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderId", orderId);
        map.put("quotedId", quoteId);
        map.put("sorted", true);
        SerializableHashMap extra = new SerializableHashMap();
        extra.setMap(map);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSelectedAct.class);
        intent.putExtra("map", extra);
        intent.putExtra("Baojia", true);
        CouponSelectedAct act = start(intent, CouponSelectedAct.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        OptimalCombinCoupons.DataBean offered = (OptimalCombinCoupons.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        assertEquals(1, offered.checkStatus);

        // Ticking a choosable coupon asks again with it as the one chosen.
        tap(rv.getChildAt(0).findViewById(R.id.aiv_select));
        await(() -> ((OptimalCombinCoupons.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).checkStatus == 0);

        tap(act.findViewById(R.id.tv_ok));
        Intent result = shadowOf(act).getResultIntent();
        OptimalCombinCoupons picked = (OptimalCombinCoupons) result.getSerializableExtra("result");
        assertEquals(1, picked.data.size());
        assertEquals(0, picked.data.get(0).checkStatus);
        assertEquals(2000L, (long) picked.data.get(0).money);
        assertTrue(act.isFinishing());
    }

    // ------------------------------------------------------------------ J48b compensation coupons

    @Test
    public void compensationCouponTabsShowTheirCountsAndABareLabelForNone() {
        PeichangquanActivity act = start(PeichangquanActivity.class);
        TextView expired = act.findViewById(R.id.tv_title_three);
        await(() -> expired.getText().length() > 0);
        assertEquals("已过期", expired.getText().toString());
        assertTrue(((TextView) act.findViewById(R.id.tv_title_one)).getText().toString().startsWith("未使用"));
    }

    // ------------------------------------------------------------------ J61 account information

    @Test
    public void accountInfoLoadsAndAnEmptyNicknameIsRefused() {
        ZhanghuxinxiActivity act = start(ZhanghuxinxiActivity.class);
        EditText nickname = act.findViewById(R.id.tv_yonghunicheng);
        await(() -> "示例商家".contentEquals(nickname.getText()));

        nickname.setText("  ");
        tap(act.findViewById(R.id.re_baocun));
        assertEquals("请输入用户昵称", lastToast());
        assertFalse(act.isFinishing());
    }

    // ------------------------------------------------------------------ J62 order notifications

    @Test
    public void theNotificationToggleTurnsProgressNoticesOnAndOff() {
        NotificationStatusAct act = start(NotificationStatusAct.class);
        ToggleButton tb = act.findViewById(R.id.tb);
        TextView text = act.findViewById(R.id.tv_text);
        await(() -> text.getText().length() > 0);
        boolean was = tb.isChecked();

        tap(tb);
        String on = "已开启，接受订单进度通知。";
        await(() -> was != text.getText().toString().equals(on));
        assertEquals("操作成功", lastToast());

        NotificationStatusAct again = start(NotificationStatusAct.class);
        TextView text2 = again.findViewById(R.id.tv_text);
        await(() -> text2.getText().length() > 0);
        assertEquals(!was, ((ToggleButton) again.findViewById(R.id.tb)).isChecked());
    }

    // ------------------------------------------------------------------ J63 favourite / blocked workers

    @Test
    public void workerManagementShowsTheEmptyFavouriteAndBlockedLists() {
        MasterManageAct act = start(MasterManageAct.class);
        View favourEmpty = act.findViewById(R.id.ll_favor_empty);
        await(() -> favourEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.rv).getVisibility());

        tap(act.findViewById(R.id.ll_block));
        View blockEmpty = act.findViewById(R.id.ll_block_empty);
        await(() -> blockEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.ll_add).getVisibility());
    }

    // ------------------------------------------------------------------ J66 about

    @Test
    public void aboutOpensThePrivacyPolicyDocument() {
        AboutActivity act = start(AboutActivity.class);
        tap(act.findViewById(R.id.llt_privacy));
        Activity doc = follow(YinanwentiActivity.class);
        assertEquals("示例平台隐私政策", doc.getIntent().getStringExtra(YinanwentiActivity.INTENT_EXTRA_NAME));
    }

    // ------------------------------------------------------------------ J65 feedback

    @Test
    public void blankFeedbackIsNotSent() {
        YijianfankuiActivity act = start(YijianfankuiActivity.class);
        ((EditText) act.findViewById(R.id.add_content)).setText("   ");
        tap(act.findViewById(R.id.tijiao));
        assertEquals("请输入意见或建议", lastToast());
        assertFalse(act.isFinishing());
    }

    // ------------------------------------------------------------------ J70 note templates

    @Test
    public void aNoteTemplateWithEmptyTextIsRefusedAndAFullOneIsSaved() {
        RemarkTemplateAct list = start(RemarkTemplateAct.class);
        tap(list.findViewById(R.id.ll_add));
        RemarkEditAct edit = (RemarkEditAct) follow(RemarkEditAct.class);

        ((EditText) edit.findViewById(R.id.et_name)).setText("上门前联系");
        tap(edit.findViewById(R.id.tv_save));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNotNull(withText(refused.getWindow().getDecorView(), "模板名称和内容都必须填写"));
        assertFalse(edit.isFinishing());

        refused.dismiss();
        ((EditText) edit.findViewById(R.id.et_content)).setText("请提前一小时电话联系客户");
        tap(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);
        assertEquals("保存成功", lastToast());

        RemarkTemplateAct reopened = start(RemarkTemplateAct.class);
        RecyclerView rv = reopened.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
    }

    // ------------------------------------------------------------------ J71 order marks

    @Test
    public void anEmptyOrderMarkIsRefusedAndASavedOneIsListed() {
        OrderMarkSettingAct setting = start(OrderMarkSettingAct.class);
        tap(setting.findViewById(R.id.tv_add));
        OrderMarkEditAct edit = (OrderMarkEditAct) follow(OrderMarkEditAct.class);
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("标记内容不能为空", lastToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_content)).setText("加急客户");
        tap(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);

        OrderMarkSettingAct reopened = start(OrderMarkSettingAct.class);
        RecyclerView rv = reopened.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
    }

    // ------------------------------------------------------------------ J74 review management

    @Test
    public void reviewManagementSwitchesBetweenItsFourTabs() {
        PingjiaguanliActivity act = start(PingjiaguanliActivity.class);
        TextView good = act.findViewById(R.id.tv_haoping);
        tap(good);
        assertEquals(act.getResources().getColor(R.color.colorPrimary), good.getCurrentTextColor());
        Fragment shown = null;
        for (Fragment host : act.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (!f.isHidden()) shown = f;
            }
        }
        assertTrue(shown instanceof HaopingFragment);
    }

    // ------------------------------------------------------------------ J75 help centre

    @Test
    public void aHelpCentreAnswerOpensInTheHelpPage() {
        StandInBackend.get().addHelpArticle("常见问题", "如何修改订单", "<p>在订单详情中点击修改。</p>");
        HelpCenterActivity act = start(HelpCenterActivity.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        await(() -> count(rv) > 0 && rv.getChildCount() > 0);
        tap(rv.getChildAt(0));
        HelpWebActivity web = (HelpWebActivity) follow(HelpWebActivity.class);
        assertEquals("如何修改订单", ((TextView) web.findViewById(R.id.tv_qa_title)).getText().toString());
    }

    // ------------------------------------------------------------------ J57 / J58 lists

    @Test
    public void afterSalesAndClaimListsOpenOnTheirAllTab() {
        ShouhouguanliActivity afterSales = start(ShouhouguanliActivity.class);
        assertTrue(((androidx.viewpager.widget.ViewPager) afterSales.findViewById(R.id.vp_view)).getAdapter().getCount() >= 4);
        ShouhoupeichangActivity claims = start(ShouhoupeichangActivity.class);
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) claims.findViewById(R.id.vp_view)).getAdapter().getCount());
    }

    // ------------------------------------------------------------------ J67 / J68 sub-accounts

    @Test
    public void addingASubAccountChecksTheFormLocally() {
        TianjiazizhanghaoActivity act = start(TianjiazizhanghaoActivity.class);
        tap(act.findViewById(R.id.re_dibu));
        assertEquals("请选择所属角色", lastToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void switchAccountListsTheLocalRows() {
        QiehuanzhanghaoActivity sw = start(QiehuanzhanghaoActivity.class);
        assertEquals(4, count(sw.findViewById(R.id.rv)));
    }

    // ------------------------------------------------------------------ J64 referral rebates

    @Test
    public void referralRebatesOpenFromTheMeTabAndListTheReferredMerchant() {
        StandInBackend.get().addReferredMerchant("13800000000", "13900000001", "推荐商家甲");
        StandInBackend.get().addReferredMerchant("13900000001", "13900000002", "推荐商家乙");
        View root = openMeTab();
        View entry = root.findViewById(R.id.lin_tuijianfanli);
        await(() -> entry.getVisibility() == View.VISIBLE);
        tap(entry);
        WodetuijianActivity act = (WodetuijianActivity) follow(WodetuijianActivity.class);
        TextView direct = act.findViewById(R.id.tv_zhijietuijian);
        await(() -> "直接推荐（1人）".contentEquals(direct.getText()));
        RecyclerView rv = act.findViewById(R.id.rv_wodetuijian);
        await(() -> rv.getChildCount() == 1);
        assertNotNull(withText(rv.getChildAt(0), "推荐商家甲"));

        // The indirect tab: whom the referred merchant referred in turn, with the referrer between.
        TextView indirectTab = act.findViewById(R.id.tv_jianjietuijian);
        await(() -> "间接推荐（1人）".contentEquals(indirectTab.getText()));
        tap(indirectTab);
        RecyclerView indirect = act.findViewById(R.id.rv_yonghuduijian);
        await(() -> indirect.getChildCount() == 1);
        assertNotNull(withText(indirect.getChildAt(0), "推荐商家乙"));
        assertNotNull(withText(indirect.getChildAt(0), "推荐商家甲"));
    }

    @Test
    public void referralWithdrawalIsSentToCustomerService() {
        WodetuijianActivity act = start(WodetuijianActivity.class);
        tap(act.findViewById(R.id.tv_qutixian));
        tap(inDialog("联系客服"));
        assertNotNull(follow(ServiceCenterActivity.class));
    }

    @Test
    public void withNoReferralTheMeTabHidesTheEntry() {
        View root = openMeTab();
        View entry = root.findViewById(R.id.lin_tuijianfanli);
        await(() -> entry.getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.v_tuijianfanli).getVisibility());
    }

    @Test
    public void thePartnerPlanOpensRecommendAWorker() {
        HehuorenjiahuaActivity plan = start(HehuorenjiahuaActivity.class);
        tap(plan.findViewById(R.id.lin_tuijianshifou));
        assertNotNull(follow(TuijianshifuActivity.class));
    }

    // ------------------------------------------------------------------ J76 ordering tutorials

    @Test
    public void theOrderingTutorialPlaysItsVideoInTheWebPage() {
        StandInBackend.get().addHelpArticle("下单教程", "如何下单", "https://v.qq.com/x/page/abc123.html");
        HelpCenterActivity help = start(HelpCenterActivity.class);
        tap(help.findViewById(R.id.iv_course));
        OrderCourseActivity course = (OrderCourseActivity) follow(OrderCourseActivity.class);
        // The link arrives with the tutorial; until then a tap on play does nothing.
        await(() -> course.getVUrl().length() > 0);
        tap(course.findViewById(R.id.rl_play));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://v.qq.com/txp/iframe/player.html?vid=abc123", web.getStringExtra(WebViewActivity.INTENT_URL));
    }

    @Test
    public void theTutorialsOrderButtonOpensTheLastCategoryOrElseThePlaceOrderTab() {
        OrderCourseActivity course = start(OrderCourseActivity.class);
        tap(course.findViewById(R.id.tv_order));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("publish", main.getStringExtra("type"));

        quaralix.esaisj.com.app.utils.SPUtils.setValue(RuntimeEnvironment.getApplication(), "categoryId", "C100");
        OrderCourseActivity again = start(OrderCourseActivity.class);
        tap(again.findViewById(R.id.tv_order));
        Intent model = nextStarted();
        assertEquals(OrderModelActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("C100", model.getStringExtra("topCategoryId"));
    }

    // ------------------------------------------------------------------ J77 customer service

    /** A phone app that takes the service number's call intent (Robolectric's device has none). */
    private static void installDialer() {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "test.dialer";
        dialer.activityInfo.name = "test.dialer.Call";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")), dialer);
    }

    /** The service centre as the Me tab's "online service" row opens it, with its call dialog confirmed. */
    private ServiceCenterActivity confirmServiceCall() {
        View root = openMeTab();
        tap(root.findViewById(R.id.lin_zaixiankefu));
        ServiceCenterActivity centre = (ServiceCenterActivity) follow(ServiceCenterActivity.class);
        assertNotNull(centre.getAccountInfo());
        tap(centre.findViewById(R.id.llt_service_phone));
        ServicePhoneDialog call = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServicePhoneDialog) call = (ServicePhoneDialog) f;
        }
        tap(call.getDialog().findViewById(R.id.sure));
        return centre;
    }

    @Test
    public void customerServiceCallsTheServiceNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        installDialer();
        confirmServiceCall();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void theHelpCentresContactOpensTheOnlineChatForTheSignedInMerchant() {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        tap(help.findViewById(R.id.ll_contact));
        ServiceCenterActivity centre = (ServiceCenterActivity) follow(ServiceCenterActivity.class);
        tap(centre.findViewById(R.id.llt_online_service));
        // The chat page is the service's web page; only what the app hands it is checked here.
        Intent chat = nextStarted();
        assertEquals(OnlineServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("示例商家", chat.getStringExtra(OnlineServiceActivity.INTENT_EXTRA_NICKNAME));
        assertEquals("13800000000", chat.getStringExtra(OnlineServiceActivity.INTENT_EXTRA_PHONE));
        OnlineServiceActivity page = start(chat, OnlineServiceActivity.class);
        assertNotNull(withText(page.getWindow().getDecorView(), "在线客服"));
    }

    @Test
    public void withoutTheCallPermissionTheServiceCallLeadsToTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        confirmServiceCall();
        View prompt = inDialog("拨打电话需要开启您的拨打电话权限后才能访问/读取").getRootView();
        tap(withText(prompt, "确定"));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void aDeviceThatCannotCallIsToldSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmServiceCall();
        await(() -> ShadowToast.getLatestToast() != null && "当前设备不支持拨打电话".equals(lastToast()));
    }

    // ------------------------------------------------------------------ J78 private-dealing examples

    @Test
    public void theRefundFormsTipOpensThePrivateDealingExamples() {
        String orderId = placeOrder(0);
        StandInBackend.get().markPaid(orderId);
        ShenqingtuikuanActivity refund = start(new Intent(RuntimeEnvironment.getApplication(), ShenqingtuikuanActivity.class)
                .putExtra("Id", orderId).putExtra("费用", "120"), ShenqingtuikuanActivity.class);
        TextView tip = refund.findViewById(R.id.tv_tip);
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.getText().length(), ClickableSpan.class);
        links[links.length - 1].onClick(tip);
        TipExampleAct examples = (TipExampleAct) follow(TipExampleAct.class);
        assertTrue(((TextView) examples.findViewById(R.id.tv_content)).getText().toString().startsWith("示例一：商家下单安装嵌入式壁龛置物柜"));
    }
}
