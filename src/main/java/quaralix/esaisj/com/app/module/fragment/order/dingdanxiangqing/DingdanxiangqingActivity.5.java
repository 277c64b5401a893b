package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Order detail screen that reacts to urge-provider results, payment results and bottom menu
 * actions.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView,
        ThirdPayContract.View, PayResultRouter {

    @Override
    public void urgeProviderToService(UrgeProviderToService urgeProviderToService,int scene) {
        if (urgeProviderToService.getCode() == 0 && !ObjectUtils.isEmpty(urgeProviderToService.getData())) {
            // A pending supplementary payment request must be handled before urging the provider
            if(scene == 1) {
                TipDialog.with(getContext())
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes((dialog -> {
                            isAgreeBukuan(true);
                        }))
                        .show(3);
            }else{
                TipDialog.with(getContext())
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅预约")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes((dialog -> {
                            isAgreeBukuan(true);
                        }))
                        .show(3);
            }

        } else if (urgeProviderToService.getCode() == 1) {

            SpannableString spannableString = new SpannableString("确定");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The span covers both characters of "确定", so the whole button label is recoloured.
            spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if(scene == 1) {
                // Only this exact server message gets the dialog variant below; any other code-1
                // message shows the countdown.
                if (StringUtils.equals("催师傅失败，当前订单已完工！", urgeProviderToService.getMsg())) {
                    TipDialog.with(getContext())
                            .message(urgeProviderToService.getMsg())
                            .singleYesBtn()
                            .singisLanseBtn()
                            .yesText(spannableString)
                            .onYes(dialog -> {
                                quaralix.esaisj.com.app.bean.GetMallOrdertail(getIntent().getStringExtra("Id"));
                            }).
                            show(3);
                } else {
                    // Minutes until the provider may be urged again
                    long time = 0;
                    // Without data the wait stays 0, so the short message without a countdown is
                    // shown.
                    if(urgeProviderToService.getData()!=null){
                        time = urgeProviderToService.getData().getNextUrgingPeroid();
                    }
                    String guanggao =  "平台已督促师傅尽快上门施工。";
                    String huaxiao = "";
                    if(time>=60){
                        // Whole hours and leftover minutes, so 90 gives "1小时30分钟" and 120 gives
                        // "2小时", with no zero-minute part.
                        long hour = time/60; long Minute = time%60;
                        if(Minute >0) huaxiao = hour+"小时"+Minute+"分钟后师傅未施工，可再催师傅施工";
                        else huaxiao = hour+"小时后师傅未施工，可再催师傅施工";
                    }else {
                        huaxiao = time + "分钟后师傅未施工，可再催师傅施工";
                    }
                    String news = guanggao + huaxiao;
                    // A zero or negative wait replaces the whole text built above, dropping the
                    // countdown and the trailing full stop.
                    if(time<=0) news = "平台已督促师傅尽快上门施工";

                    TipDialog.with(getContext())
                            .message(news)
                            .singleYesBtn()
                            .yesText(spannableString)
                            .onYes(dialog -> {
                                quaralix.esaisj.com.app.bean.GetMallOrdertail(getIntent().getStringExtra("Id"));
                            }).
                            show(3);
                }
            }else{
                // Minutes until the provider may be urged again
                long time = 0;
                if(urgeProviderToService.getData()!=null){
                    time = urgeProviderToService.getData().getNextUrgingPeroid();
                }
                String guanggao =  "平台已督促师傅尽快预约施工时间。";
                String huaxiao = "";
                if(time>=60){
                    long hour = time/60; long Minute = time%60;
                    if(Minute >0) huaxiao = hour+"小时"+Minute+"分钟";
                    else huaxiao = hour+"小时";
                }else {
                    huaxiao = time + "分钟";
                }
                String news = guanggao + huaxiao;
                // Unlike the scene 1 branch, the suffix is appended after the unit here, so 45
                // gives "…45分钟后师傅未预约，可再催师傅预约".
                huaxiao ="后师傅未预约，可再催师傅预约";
                news+=huaxiao;
                if(time<=0) news = "平台已督促师傅尽快预约";
                TipDialog.with(getContext())
                        .message(news)
                        .singleYesBtn()
                        .yesText(spannableString)
                        .singisLanseBtn()
                        .onYes(dialog -> {
                            quaralix.esaisj.com.app.bean.GetMallOrdertail(getIntent().getStringExtra("Id"));
                        }).
                        show(3);
            }
        } else if (TextUtil.textNotEmpty(urgeProviderToService.getMsg())) {
            ToastUtils.show(urgeProviderToService.getMsg());
        }
    }

    @Override
    public void getError(String m) {
        // Matched by exact text, so a 401 sends the user to log in again.
        if(StringUtils.equals(m,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if(StringUtils.equals(m,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
        }
        // The loading dialog is dismissed for every error, including messages that show no toast.
        dismissLoadingDialog();
    }
}
