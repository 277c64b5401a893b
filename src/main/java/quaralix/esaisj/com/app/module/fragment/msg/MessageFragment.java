package quaralix.esaisj.com.app.module.fragment.msg;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationHeaderView;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.InAppMessageCountDetailVo;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.ServiceNoticeBean;
import quaralix.esaisj.com.app.router.IMRouter;
import quaralix.esaisj.com.app.router.MessageCenterRouter;

/**
 * The message tab: the service-notice row and the discount-notice row (ConversationHeaderView
 * opens their lists), refreshed on every resume. While the main screen is in the foreground it
 * polls the total unread count for the tab's badge.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageView, MessageCenterRouter {

    private static final long UNREAD_INTERVAL = 30_000;

    @BindView(R.id.message_service_notice)
    ConversationHeaderView serviceNoticeView;
    @BindView(R.id.tv_empty_msg)
    TextView tvEmptyMsg;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable unreadTask = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.getAllUnReadMessageCount();
            }
            handler.postDelayed(this, UNREAD_INTERVAL);
        }
    };

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListen() {
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getServiceNoticeInfo();
        presenter.getServiceNoticeUnReadMessageCount();
        presenter.getDiscountMessageCategoriesInfo();
    }

    @Override
    public void onDestroyView() {
        stopGetUnreadMessage();
        Router.instance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onServiceNoticeBean(ServiceNoticeBean bean) {
        if (serviceNoticeView == null || bean.getPayload() == null) {
            return;
        }
        ServiceNoticeBean.Payload.Message message = bean.getPayload().getPushCenterInAppMessageVo();
        if (message == null) {
            tvEmptyMsg.setVisibility(View.VISIBLE);
            return;
        }
        tvEmptyMsg.setVisibility(View.GONE);
        serviceNoticeView.setMessage(message.getTitle());
        if (message.getPushedAt() != null) {
            serviceNoticeView.setTime(message.getPushedAt().getTime());
        }
    }

    @Override
    public void onServiceNoticeUnReadMessageCount(IntegeBean integeBean) {
        if (serviceNoticeView != null && integeBean.payload != null) {
            serviceNoticeView.setUnreadCount(integeBean.payload);
        }
    }

    @Override
    public void onGetDiscountMessageCategoriesInfo(InAppMessageCountDetailVo bean) {
        if (serviceNoticeView == null || bean == null || bean.payload == null || bean.payload.isEmpty()) {
            return;
        }
        InAppMessageCountDetailVo.PayloadBean discount = bean.payload.get(0);
        serviceNoticeView.setCategoryCode(discount.categoryCode);
        serviceNoticeView.setUnreadCouponCount(discount.unReadCount);
        if (discount.content != null) {
            serviceNoticeView.setTvMessageC(discount.content);
        }
        if (discount.createdAt != null) {
            serviceNoticeView.setTimeCoupou(discount.createdAt);
        }
    }

    @Override
    public void onAllUnReadMessageCount(IntegeBean integeBean) {
        if (integeBean.payload != null) {
            Router.instance().getReceiver(IMRouter.class).refreshUnReadDot(integeBean.payload);
        }
    }

    @Override
    public void startGetUnreadMessage() {
        handler.removeCallbacks(unreadTask);
        handler.post(unreadTask);
    }

    @Override
    public void stopGetUnreadMessage() {
        handler.removeCallbacks(unreadTask);
    }
}
