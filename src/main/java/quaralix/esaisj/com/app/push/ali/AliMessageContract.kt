/*
 * Defines the view and presenter pair for loading push subscription parameters. Default empty
 * bodies let implementers override only the callbacks they use.
 */
package quaralix.esaisj.com.app.push.ali

import quaralix.esaisj.basic_core.base.BaseView
import quaralix.esaisj.com.app.bean.NotificationCategoryBean

interface AliMessageContract {
    /**
     * 通知视图层
     */
    interface View : BaseView {
        //通知订阅推送参数请求结果
        fun onDeviceMessagePushParam(category: NotificationCategoryBean?) {}
    }

    /**
     * 通知逻辑
     */
    interface Presenter {
        // 获取订阅推送参数列
        fun getDeviceMessagePushParam(id: String?) {}
    }
}
