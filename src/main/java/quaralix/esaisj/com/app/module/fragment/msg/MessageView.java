/*
 * Callbacks through which MessagePresenter delivers message-screen results to its view. Every
 * method has an empty default body, so an implementer overrides only the results it shows and the
 * rest are ignored.
 */
package quaralix.esaisj.com.app.module.fragment.msg;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.IMUnReadCountBean;
import quaralix.esaisj.com.app.bean.InAppMessageCountDetailVo;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.ServiceNoticeBean;

public interface MessageView extends BaseView {

    /**
     * Receives the payload only, with its retry flag already set by getIMUserId.
     */
    default void onImUserSig(IMUserBean.PayloadBean imUserBean) {

    }

    default void onServiceNoticeBean(ServiceNoticeBean serviceNoticeBean) {
    }

    default void onServiceNoticeUnReadMessageCount(IntegeBean integeBean) {
    }

    default void onAllUnReadMessageCount(IntegeBean integeBean) {
    }

    default void onIMUnReadMessageCount(IMUnReadCountBean imUnReadCountBean) {
    }

    default void onMallApiAccountInfo(GetMallApiAccountInfo bean) {
    }

    default void onGetDiscountMessageCategoriesInfo(InAppMessageCountDetailVo bean){

    }
}
