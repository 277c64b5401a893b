/*
 * Carries a serializable payload holding a single link string in its miMarketDeepLink field.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DeepLinkBean extends BaseBean implements Serializable {

    public PayLoad payload;

    public static class PayLoad implements Serializable {
        public String miMarketDeepLink;
    }
}
