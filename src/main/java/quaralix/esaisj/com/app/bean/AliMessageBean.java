/*
 * Response model whose payload is a NotificationCategoryBean, exposed both as a public field and
 * through a getter and a setter.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AliMessageBean extends BaseBean {
    public NotificationCategoryBean payload;

    public NotificationCategoryBean getPayload() {
        return payload;
    }

    public void setPayload(NotificationCategoryBean payload) {
        this.payload = payload;
    }
}
