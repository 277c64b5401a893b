/*
 * Holds a list of id and label pairs in a public payload field; the list is null until assigned.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DiscountLabelBean extends BaseBean {
    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {
        public String id;
        public String label;
    }
}
