/*
 * Hosts the app's five main pages in a view pager and keeps a bottom navigation bar and a row of
 * custom tab icons and labels in step with the selected page. Nav item taps, tab clicks, intent
 * extras and router calls all change pages through vpTab.setCurrentItem, which fires
 * onPageSelected to restyle the tabs. The activity registers with the Router in initView so other
 * modules can switch tabs, push unread counts or force a logout, and it unregisters in onDestroy.
 * On first load it reports the push device id, records notification settings, checks for an app
 * update and asks the presenter for the IM switch, whose answer sets QbApp.isImClose.
 */
package quaralix.esaisj.com.app.module.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.IGuide;
import com.qw.curtain.lib.OnViewInTopClickListener;
import com.silencedut.router.Router;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.dapter.FixedFragmentPagerAdapter;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.ReportDeviceIdBean;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.manager.LoginManager;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.home.HomeFragment;
import quaralix.esaisj.com.app.module.fragment.me.MeFragment;
import quaralix.esaisj.com.app.module.fragment.msg.MessageFragment;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderManageFragment;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderFragment;
import quaralix.esaisj.com.app.module.fragment.pushorder.PushOrderFragment;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.push.PushFactory;
import quaralix.esaisj.com.app.router.CmlEventReceiver;
import quaralix.esaisj.com.app.router.IMRouter;
import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.router.MessageCenterRouter;
import quaralix.esaisj.com.app.router.NoticeRouter;
import quaralix.esaisj.com.app.router.OrderListRouter;
import quaralix.esaisj.com.app.router.PushOrderSearchRouter;
import quaralix.esaisj.com.app.router.RefreshMsgRouter;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.AliyunAnalyticsUtil;
import quaralix.esaisj.com.app.utils.BottomNavigationViewHelper;
import quaralix.esaisj.com.app.utils.NotificationJumpUtil;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.widget.CustomScrollViewPager;

/**
 * Implements the router interfaces so callers of Router.instance().getReceiver can reach this
 * activity, but only between register in initView and unregister in onDestroy.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, ViewPager.OnPageChangeListener, Tiaozhuanquanbudingdan, Tiaozhuanfabudingdan, LoginRouter, NoticeRouter, RefreshMsgRouter, IMRouter {


    /**
     * Page indexes follow the fragment order set in loadData: 0 home, 1 order management, 2 place
     * order, 3 messages, 4 me.
     */
    @BindView(R.id.vp_tab)
    CustomScrollViewPager vpTab;
    /**
     * Its menu items are addressed by the same indexes as the pager pages, both in onPageSelected
     * and in showBottomNavigationBadge.
     */
    @BindView(R.id.navigation)
    public BottomNavigationView navigation;
    /**
     * Icon and label pairs for pages 0, 1, 3 and 4; page 2 has no pair here, so onPageSelected
     * only checks its nav item.
     */
    @BindView(R.id.iv_shouye)
    ImageView ivShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.iv_dingdanguali)
    ImageView ivDingdanguali;
    @BindView(R.id.tv_dingdanguali)
    TextView tvDingdanguali;
    @BindView(R.id.iv_wode)
    ImageView ivWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.iv_xiaoxi)
    ImageView iv_xiaoxi;
    @BindView(R.id.tv_xiaoxi)
    TextView tv_xiaoxi;
    @BindView(R.id.ll_bb)
    LinearLayout llBb;

    /**
     * Anchor view for the guide overlay built in showCurtain.
     */
    @BindView(R.id.ll_layer)
    LinearLayout ll_layer;
    @BindView(R.id.blurView)
    RealtimeBlurView blurView;


    private FixedFragmentPagerAdapter mPagerAdapter;
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always prompt, since the current time minus 0 is far above 2000 ms.
     */
    private long exitTime = 0;
    /**
     * Set in initView and used as the context for the exit toast in onKeyDown.
     */
    private Context context;


    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the activity list that QbApp keeps.
        QbApp.getInstance().addActivity(this);
        // A cmlUrl extra is handed to NotificationJumpUtil; isTrimEmpty trims first, so an extra
        // holding only spaces is ignored just like a missing one.
        if (!StringUtils.isTrimEmpty(getIntent().getStringExtra("cmlUrl"))) {
            NotificationJumpUtil.jumpCml(this, getIntent().getStringExtra("cmlUrl"));
        }
        // Crash reports get the user id only when user info, its payload and a non-empty id all
        // exist; any null along the chain skips tagging without throwing.
        if (SettingsUtil.getUserInfo()!=null){
            if (SettingsUtil.getUserInfo().getPayload()!=null){
                if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().getId())){
                    CrashReport.putUserData(this,"userId",SettingsUtil.getUserInfo().getPayload().getId());
                    CrashReport.setUserId(SettingsUtil.getUserInfo().getPayload().getId());
                }
            }
        }
        SPUtils.clearApiName(this);
    }

    @Override
    protected void initView() {
        // Must run before any router call reaches this activity; onDestroy undoes it.
        Router.instance().register(this);
        context = this;
        // A null tint list keeps each icon's own colors instead of tinting it with the item state
        // color.
        navigation.setItemIconTintList(null);

        BottomNavigationViewHelper.disableShiftMode(navigation);

        navigation.setItemTextAppearanceActive(R.style.bottom_selected_text);
        navigation.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Converts 20 dp to pixels, because setItemIconSize takes a pixel size.
        navigation.setItemIconSize((int) Allutils.dp2px(getResources(), 20));
    }

    @Override
    protected void loadData() {
        // The listener goes in before the adapter and first selection, so later page changes
        // restyle the tabs.
        vpTab.addOnPageChangeListener(this);
        // A limit of 4 keeps every one of the five fragments alive, so switching tabs does not
        // rebuild them.
        vpTab.setOffscreenPageLimit(4);
        mPagerAdapter = new FixedFragmentPagerAdapter(getSupportFragmentManager());
        vpTab.setAdapter(mPagerAdapter);
        // This order fixes the page indexes used everywhere else in the class.
        mPagerAdapter.setFragmentList(
                HomeFragment.create(),
                OrderManageFragment.create(),
                PlaceOrderFragment.create(),
                new MessageFragment(),
                MeFragment.create()
        );
        vpTab.setCurrentItem(0);
        // setCurrentItem(0) on a new pager already at 0 does not fire onPageSelected, so it is
        // called by hand to style the first tab.
        onPageSelected(vpTab.getCurrentItem());
        reportPushDeviceId();
        statisticsNotification();
        QbApp.getInstance().upDateApk();
        presenter.getIMSwitch();
    }


    @Override
    public void getMsgCount() {

    }

    @Override
    public void onGetUnReadMessageCount(Integer payload) {
        // Unread message counts from the presenter go straight to the badge logic.
        refreshUnReadDot(payload);
    }

    @Override
    public void refreshUnReadDot(int count) {
        // Index 3 is the messages item, so its badge shows the unread count.
        showBottomNavigationBadge(count, 3);
    }

    /**
     * Shows a guide layer over ll_layer that blocks touches until the iv_ok view is tapped; the
     * tap dismisses it and stores isShowHomeTips as true.
     */
    private void showCurtain() {
        new Curtain(this)
                .with(ll_layer)
                .setTopView(R.layout.layer_home)
                .setInterceptTouchEvent(true)
                .addOnTopViewClickListener(R.id.iv_ok, new OnViewInTopClickListener<IGuide>() {
                    @Override
                    public void onClick(View current, IGuide currentHost) {
                        currentHost.dismissGuide();
                        SPUtils.setValue(getContext_2(), "isShowHomeTips", true);
                    }
                })
                .show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets all four custom tabs to gray and the neutral text color, then highlights only the
     * selected one; for example position 3 turns the message icon orange, colors its label and
     * checks nav item 3.
     */
    @Override
    public void onPageSelected(int position) {
        ivShouye.setImageResource(R.mipmap.tab_home_gray);
        ivDingdanguali.setImageResource(R.mipmap.tab_order_gray);
        iv_xiaoxi.setImageResource(R.mipmap.tab_msg_gray);
        ivWode.setImageResource(R.mipmap.tab_mine_gray);

        tvShouye.setTextColor(getResources().getColor(R.color.neirong));
        tvDingdanguali.setTextColor(getResources().getColor(R.color.neirong));
        tv_xiaoxi.setTextColor(getResources().getColor(R.color.neirong));
        tvWode.setTextColor(getResources().getColor(R.color.neirong));

        switch (position) {
            case 0:
                ivShouye.setImageResource(R.mipmap.tab_home_orange);

                tvShouye.setTextColor(getResources().getColor(R.color.colorPrimary));

                navigation.getMenu().getItem(0).setChecked(true);
                break;
            case 1:
                ivDingdanguali.setImageResource(R.mipmap.tab_order_orange);

                tvDingdanguali.setTextColor(getResources().getColor(R.color.colorPrimary));
                navigation.getMenu().getItem(1).setChecked(true);
                break;
            case 3:
                iv_xiaoxi.setImageResource(R.mipmap.tab_msg_orange);
                tv_xiaoxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                navigation.getMenu().getItem(3).setChecked(true);
                break;
            case 4:
                ivWode.setImageResource(R.mipmap.tab_mine_orange);
                tvWode.setTextColor(getResources().getColor(R.color.colorPrimary));
                navigation.getMenu().getItem(4).setChecked(true);
                break;
            // Covers page 2 and any other index; it only checks nav item 2, since there is no
            // custom tab pair to highlight.
            default:
                navigation.getMenu().getItem(2).setChecked(true);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initListen() {
        // Routes the launch intent's type extra to a page once listeners are set up.
        parseIntent(getIntent());
    }

    /**
     * Returning true lets the tapped item show as selected; returning false keeps the previous
     * selection.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                vpTab.setCurrentItem(0);
                return true;
            case R.id.navigation_msg:
                vpTab.setCurrentItem(3);
                return true;
            case R.id.navigation_mine:
                vpTab.setCurrentItem(4);
                return true;
            case R.id.navigation_order:
                // The order tab opens only when PermissUtils.wodedingdan is set; otherwise it asks
                // for the MY_ORDER permission and returns false so the bar does not move to the
                // order item.
                if (PermissUtils.wodedingdan) {
                    vpTab.setCurrentItem(1);
                    return true;
                } else {
                    PermissUtils.hasPermiss(this, "MY_ORDER", new PermissUtils.IListener() {
                        @Override
                        public void onNext() {

                        }
                    });
                    return false;
                }
            default:
        }
        // Ids not handled above leave the selection unchanged.
        return false;

    };

    @Override
    public void stopGetMagCount() {
    }


    /**
     * Starts MainActivity through ActivityUtils and then asks ActivityUtils to finish every
     * activity it tracks.
     */
    public static void startActivity(Activity activity) {
        ActivityUtils.startActivity(activity, MainActivity.class);
        ActivityUtils.finishAllActivities();
    }

    /**
     * Handles the custom tab row; the wallet-id view leads to page 3 and the publish button is
     * gated by the publish permission check.
     */
    @OnClick({R.id.lin_shouye, R.id.lin_dingdanguali, R.id.aiv_fabudingdan, R.id.lin_wode, R.id.lin_wodeqianbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_shouye:
                vpTab.setCurrentItem(0);
                break;
            case R.id.lin_dingdanguali:
                vpTab.setCurrentItem(1);
                break;
            case R.id.aiv_fabudingdan:
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        // A stored non-empty categoryId opens the order template page for that
                        // category; with none stored, the user is sent to the place-order page,
                        // index 2.
                        if (SPUtils.getValue(MainActivity.this, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(MainActivity.this, "categoryId", String.class))) {
                            Intent intent = new Intent(MainActivity.this, OrderModelActivity.class);
                            intent.putExtra("topCategoryId", SPUtils.getValue(MainActivity.this, "categoryId", String.class));
                            MainActivity.this.startActivity(intent);
                        } else {
                            MainActivity.this.vpTab.setCurrentItem(2);
                        }
                    }
                });
                break;
            case R.id.lin_wodeqianbao:
                vpTab.setCurrentItem(3);
                break;
            case R.id.lin_wode:
                vpTab.setCurrentItem(4);

                break;
            default:
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        // Re-runs tab routing for the new intent's type extra, which falls back to home when
        // missing.
        parseIntent(intent);
        // A non-blank relaunchCml extra opens its page after the tab switch has been posted.
        if (!StringUtils.isTrimEmpty(intent.getStringExtra("relaunchCml"))) {
            NotificationJumpUtil.jumpCml(this, intent.getStringExtra("relaunchCml"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread-message polling runs only while the activity is in the foreground; onPause stops
        // it.
        Router.instance().getReceiver(MessageCenterRouter.class).startGetUnreadMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Router.instance().getReceiver(MessageCenterRouter.class).stopGetUnreadMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    /**
     * Maps a type string to a page: the wallet label goes to 3, home to 0, publish to 2, and
     * anything else to 1, the order page. For example type all selects page 1 and 300 ms later
     * sends the map with type all to the CML receiver, moves the order list to that tab and
     * refreshes its counts.
     */
    @Override
    public void tiaozhuanquanbudingdan(String type) {
        // Returns early when the views are not bound yet, so a router call before binding does
        // nothing.
        if (vpTab == null) {
            return;
        }
        if (StringUtils.equals(type, "我的钱包")) {

            vpTab.setCurrentItem(3);
        } else if (TextUtils.equals(type, "home")) {
            vpTab.setCurrentItem(0);
        } else if (TextUtils.equals(type, "publish")) {
            vpTab.setCurrentItem(2);
        }else {

            vpTab.setCurrentItem(1);
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // A no-argument Handler posts to the calling thread's looper, so the three router
            // calls run 300 ms after the page switch, on that thread.
            new Handler().postDelayed(() -> {
                Router.instance().getReceiver(CmlEventReceiver.class).sendEvent(map);
                Router.instance().getReceiver(OrderListRouter.class).toTab(type);
                Router.instance().getReceiver(OrderListRouter.class).refreshTabCount();
            }, 300);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK; a search result from the push order page is passed on
        // to the search receiver as a plain string.
        if (resultCode == RESULT_OK && PushOrderFragment.REQUEST_CODE_PUSH_ORDER_SEARCH == requestCode) {
            String result = data.getStringExtra("result");
            Router.instance().getReceiver(PushOrderSearchRouter.class).onSearchCallback(result);
        } else if (requestCode == Config.REQUEST_CODE_LAUNCH_CML && resultCode == Activity.RESULT_OK) {
            // Wraps a CML page result as {eventId: pageResult, content: {result, storageKey}}
            // before sending it to the CML event receiver.
            Map<String, Object> map = new HashMap<>();
            String result = data.getStringExtra("result");
            String storageKey = data.getStringExtra("storageKey");
            Map<String, Object> content = new HashMap<>();
            content.put("result", result);
            content.put("storageKey", storageKey);
            map.put("content", content);
            map.put("eventId", "pageResult");
            Router.instance().getReceiver(CmlEventReceiver.class).sendEvent(map);
        }
    }

    /**
     * 上报 阿里云推送设备id
     */
    private void reportPushDeviceId() {
        // Tells the server which notification channel ids to use for normal and order pushes,
        // along with this device's push id.
        ReportDeviceIdBean notificationChannel = new ReportDeviceIdBean();
        notificationChannel.setNormal("qbdj_1");
        notificationChannel.setOrder("order");
        Map<String, Object> pushParams = new HashMap<>();
        pushParams.put("notificationChannel", notificationChannel);
        pushParams.put("aliYunDeviceId", PushFactory.getPushService().getDeviceId());
        pushParams.put("aliYunAppKey", "YOUR_ALIYUN_APP_KEY");
        // The params map is sent as a JSON body; the callbacks do nothing with the response.
        RetrofitUtils.create(IAccountApiService.class)
                .reportMessageCenterDevicePushClient(RetrofitUtils.convertParams(pushParams, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean model) {

                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                    }
                });
    }

    /**
     * aliyun统计 通知栏 开启/禁止 信息
     */
    private void statisticsNotification() {
        AliyunAnalyticsUtil.statisticsNotificationStatus(this);
        // Channel settings are recorded only on API 26 and above, since notification channels
        // exist from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AliyunAnalyticsUtil.statisticsNotificationChannel(this);
        }
    }

    @Override
    public void onForceLogout() {
        // Logout clears the token, all cookies and the shared preference data before closing the
        // other activities and opening the login screen.
        SettingsUtil.removeToken();

        ///清除该清除的信息、
        CookieJarImpl.getInstance(this).getCookieStore().removeAllCookie();
        PreferencesHelper.putString(getContext_2(), "0", "");
        SPUtils.cleanSpData(getContext_2());
        // Closes every tracked activity except MainActivity, which then finishes itself after
        // starting login.
        ActivityUtils.finishOtherActivities(MainActivity.class, false);
        LoginManager.getInstance().onDestroy();
        LoginActivity.startActivity(this);
        finish();
        SPUtils.setObject(getContext_2(), "IMUser", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: a press at 10000 ms prompts, one at 11500 ms (gap
        // 1500) exits, but one at 12500 ms (gap 2500) only prompts again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Exiting finishes all activities, kills this process and calls System.exit.
                ActivityUtils.finishAllActivities();
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
            }
            // Returning true stops the default back handling, which would otherwise finish the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void tiaozhuanfabudingdan() {
        // Reuses the type router; publish selects page 2.
        tiaozhuanquanbudingdan("publish");
    }

    /**
     * Reads the type extra, defaulting to home when it is missing or empty, and posts the switch
     * so it runs after the current main-thread work finishes.
     */
    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "home";
        }
        // The lambda needs an effectively final copy, since type may be reassigned above.
        String finalType = type;
        new Handler().post(() -> tiaozhuanquanbudingdan(finalType));
    }

    /**
     * After the publish permission check, a given categoryId opens the order template page; an
     * empty one retries with the stored categoryId, which runs the permission check again. With
     * nothing stored it restarts MainActivity with type publish, closes other activities and asks
     * the registered MainActivity to show page 2.
     */
    public static void jumpToOrderModelPage(FragmentActivity context, String categoryId) {
        PermissUtils.hasPermissPublishEx(context, new PermissUtils.IListener() {
            @Override
            public void onNext() {
                if (TextUtils.isEmpty(categoryId)) {
                    if (SPUtils.getValue(context, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(context, "categoryId", String.class))) {
                        // The stored value is non-empty here, so the repeat call takes the else
                        // branch and does not loop.
                        jumpToOrderModelPage(context, SPUtils.getValue(context, "categoryId", String.class));
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("type", "publish");
                        context.startActivity(intent);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    }
                } else {
                    Intent intent = new Intent(context, OrderModelActivity.class);
                    intent.putExtra("topCategoryId", categoryId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showOtherDialog(String typeName) {

        View view = View.inflate(getActivity(), R.layout.dialog_other_dialog_tip, null);
        // Shows the tip as a full-width dialog aligned to the bottom, with typeName quoted inside
        // the message text.
        CustomDialog.show((AppCompatActivity) getContext_2(), view, (dialog, v) -> {
            TextView tvClose = (TextView) v.findViewById(R.id.tv_close);
            TextView tvTypeTips = (TextView) v.findViewById(R.id.tv_type_tips);
            String tips = "“" + typeName + "”类目手机端暂不支持，请到【示例应用】\nPC端发布此类目的订单。";
            tvTypeTips.setText(tips);
            ((AppCompatImageView) v.findViewById(2131296382)).setOnClickListener(view1 -> dialog.doDismiss());
            // The close text and the image view found above both dismiss the dialog.
            tvClose.setOnClickListener(view12 -> dialog.doDismiss());
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
        );

    }

    /**
     * @param number 展示底部导航栏消息数量
     */
    public void showBottomNavigationBadge(int number, int index) {

        // The bar's first child is the menu view; without it there is nothing to badge.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        if (menuView == null) {
            return;
        }
        // index selects the menu item; 3 is the messages item in refreshUnReadDot.
        View itemView = menuView.getChildAt(index);
        BottomNavigationItemView itemView1 = (BottomNavigationItemView) itemView;
        View v = itemView1.findViewById(R.id.badge_root);
        TextView badgeNumber;
        // The badge layout is inflated and added at most once per item; later calls find it again
        // by badge_root and reuse it.
        if (v == null) {
            v = LayoutInflater.from(this)
                    .inflate(R.layout.badge, menuView, false);
            itemView1.addView(v);
        }

        badgeNumber = (TextView) v.findViewById(R.id.tv_number);

        // Zero or negative counts hide the badge; counts above 99 show 99+, so 150 shows 99+ and 7
        // shows 7.
        if (number <= 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            if (number > 99) {
                badgeNumber.setText("99+");
            } else {
                badgeNumber.setText(String.valueOf(number));
            }
        }
    }

    @Override
    public void getIMSwitchSuccess(BooleanBean imBean) {
        // A null bean leaves isImClose as it was; a true payload starts IM and marks it open,
        // false marks it closed.
        if (imBean != null) {
            if (imBean.payload) {
                QbApp.getInstance().initIM();
            }
            QbApp.isImClose = !imBean.payload;
        }
    }

    @Override
    public void getIMSwitchFail() {
        // A failed switch request treats IM as open by setting isImClose to false.
        QbApp.isImClose = false;
    }
}
