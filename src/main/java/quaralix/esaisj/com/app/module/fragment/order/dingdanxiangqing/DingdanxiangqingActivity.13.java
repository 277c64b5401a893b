package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import java.util.Date;
import java.util.Objects;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanxiangqingsangpingxinxiAdapter;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.IMMasterBean;
import quaralix.esaisj.com.app.bean.RefundBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.utils.tim.TIMTestUtils;

public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {



    @BindView(R.id.rl_refund_title)
    RelativeLayout rl_refund_title;

    @BindView(R.id.tv_refund_title)
    TextView tv_refund_title;

    private GetMallOrdertail mGetMallOrdertail;

    private DingdanxiangqingsangpingxinxiAdapter dingdanxiangqingsangpingxinxiAdapter;

    private void startOnlineService() {
        if (mGetMallOrdertail == null) {
            return;
        }
        // At least one goods entry is required, because the first entry supplies the title and
        // thumbnail.
        if (mGetMallOrdertail.getGoodImage() == null || mGetMallOrdertail.getGoodImage().size() == 0) {
            return;
        }

        String tmpgoodThumb = "";
        // Uses the first image of the first entry if it has one, else that entry's own url. Either
        // way the thumbnail query is appended.
        if (mGetMallOrdertail.getGoodImage().get(0).getImages() != null && mGetMallOrdertail.getGoodImage().get(0).getImages().size() > 0) {
            tmpgoodThumb = mGetMallOrdertail.getGoodImage().get(0).getImages().get(0).getUrl() + "?operateType=Thumb";
        } else {
            tmpgoodThumb = mGetMallOrdertail.getGoodImage().get(0).getUrl() + "?operateType=Thumb";
        }

        Date orderTime = DateUtils.parseToDate(mGetMallOrdertail.getOrderTime(), "yyyy/MM/dd HH:mm:ss");

        long ordertime = System.currentTimeMillis() / 1000;
        if (orderTime != null) {
            ordertime = orderTime.getTime();
        }

        double tmpordernum = 0;//订单数量
        // Streams need API 24 (N). The loop gives the same sum on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tmpordernum = mGetMallOrdertail.getGoodImage().stream().mapToDouble(GetMallOrdertail.GoodImageBean::getAmount).sum();
        } else {
            for (GetMallOrdertail.GoodImageBean item : mGetMallOrdertail.getGoodImage()) {
                tmpordernum += item.getAmount();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("tmptype", "order");//订单类型
        bundle.putString("tmpTitle", mGetMallOrdertail.getGoodImage().get(0).getSkuTitle());
        bundle.putString("tmporderThumb", tmpgoodThumb);
        bundle.putString("tmporderid", mGetMallOrdertail.getPayOrderID());
        bundle.putLong("tmpordertime", System.currentTimeMillis() / 1000);
        bundle.putString("tmpordernum", ArithUtil.doubleToString2(tmpordernum));
        bundle.putInt("isauto", 0);

        OnlineServiceActivity.startUrl(context, "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY", null, null, bundle);

    }

    @Override
    public void onGetLatestRefund(RefundBean bean) {
        // The refund banner shows only for a non-empty status. Tapping it opens the after-sales
        // detail for aftersalesServiceId.
        if (bean.payload != null && TextUtil.textNotEmpty(bean.payload.refundStatus)) {
            rl_refund_title.setVisibility(View.VISIBLE);
            tv_refund_title.setText(bean.payload.refundStatus);
            rl_refund_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到售后详情
                    Intent intent = new Intent(context, FuwuxiangqingActivity.class);
                    intent.putExtra("Id", bean.payload.aftersalesServiceId);
                    startActivity(intent);
                }
            });
        } else {
            rl_refund_title.setVisibility(View.GONE);
        }

    }

    @Override
    public void waitHandleTraderPenaltys(WaitHandleTraderPenaltys waitHandleTraderPenaltys) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdanxiangqing;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void loadData() {


    }


    private Context context;
    private boolean isLoginIM;

    IMMasterBean.PayloadBean imMasterBean;

    public void toChatActivity(IMMasterBean.PayloadBean bean) {
        String productStr = "";
        // With several items, each adds "titleXamount," and the summed total is cast to int.
        // Amounts 2 and 1.5 end with "共3套". A single item gives "title,共amount套;".
        if (dingdanxiangqingsangpingxinxiAdapter.getData().size() > 1) {
            double total = 0;
            for (GetMallOrdertail.GoodImageBean item : dingdanxiangqingsangpingxinxiAdapter.getData()) {
                productStr += item.getSkuTitle() + "X" + ArithUtil.doubleToString2(item.getAmount()) + ",";
                total += item.getAmount();
            }
            productStr = productStr + "共" + (int) total + "套";
        } else {
            for (GetMallOrdertail.GoodImageBean item : dingdanxiangqingsangpingxinxiAdapter.getData()) {
                productStr += item.getSkuTitle() + ",共" + ArithUtil.doubleToString2(item.getAmount()) + "套" + ";";
            }
        }
        TIMTestUtils.startChatActivity(mGetMallOrdertail.getPayOrderID(), productStr, mGetMallOrdertail.getCustomerProvince() + mGetMallOrdertail.getCustomerCity()
                + mGetMallOrdertail.getCustomerDistrict() + mGetMallOrdertail.getCustomerAddress(), bean.userId, bean.nick, bean.faceUrl);
    }

    @Override
    public void getWorkerTimUserId(IMMasterBean.PayloadBean bean) {
        // Kept so the IMLogin success callback can open the chat once login completes, including
        // when login waits on a signature fetch.
        imMasterBean = bean;
        //判断本地是否已缓存IM用户数据
        IMUserBean.PayloadBean payloadBean = (IMUserBean.PayloadBean) SPUtils.getObject(getActivityContext(), "IMUser");
        // With no cached IM user, a signature is fetched first. onImUserSig caches it and logs in.
        if (payloadBean == null) {
            presenter.getImUserSig(false);
        } else {
            // Both the local flag and the TUILogin session must hold. If either is false, log in
            // again with the cached credentials instead of opening the chat.
            if (isLoginIM && TUILogin.isUserLogined()) {
                toChatActivity(bean);
            } else {
                Objects.requireNonNull(payloadBean);
                // Resetting retry lets a failure of this login show the toast and request a new
                // signature.
                payloadBean.retry = false;
                IMLogin(payloadBean);
            }
        }
    }

    @Override
    public void onImUserSig(IMUserBean.PayloadBean imUserBean) {
        // Only a result carrying both userId and userSig is cached and used. Otherwise nothing
        // happens and no chat opens.
        if (TextUtil.textNotEmpty(imUserBean.userId) && TextUtil.textNotEmpty(imUserBean.userSig)) {
            SPUtils.setObject(getActivityContext(), "IMUser", imUserBean);
            IMLogin(imUserBean);
        }
    }

    private void IMLogin(IMUserBean.PayloadBean bean) {
        QbApp.tuiLogin(bean.userId, bean.userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                isLoginIM = true;
                if (imMasterBean != null) {
                    toChatActivity(imMasterBean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A bean with retry set fails silently: no toast and no new signature request.
                // getWorkerTimUserId always clears retry on the cached bean before logging in.
                if (bean.retry) {
                    return;
                }
                ToastUtils.show("暂时无法连接至即时通讯");

                // Only error code 6206 asks the presenter for a fresh signature, passing true. Any
                // other error ends with the toast.
                if (errorCode == 6206) {
                    presenter.getImUserSig(true);
                }
            }
        });
    }


    private void hideTotalMoney() {

    }

}
