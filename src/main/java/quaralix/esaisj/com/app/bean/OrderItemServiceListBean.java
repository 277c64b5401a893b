/*
 * Wraps a list of service types, each with an id, a name and an order count. The outer list has a
 * getter but no setter. Each item's private fields are set only through its constructor and have
 * no setters, so nothing here changes them afterwards.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderItemServiceListBean extends BaseBean {

    private List<OrderItemServiceBean> payload;

    public List<OrderItemServiceBean> getPayload() {
        return payload;
    }

    public static class OrderItemServiceBean {
        private String serviceTypeId;
        private String serviceTypeName;
        private int serviceTypeOrderCount;

        public OrderItemServiceBean(String serviceTypeId, String serviceTypeName, int serviceTypeOrderCount) {
            this.serviceTypeId = serviceTypeId;
            this.serviceTypeName = serviceTypeName;
            this.serviceTypeOrderCount = serviceTypeOrderCount;
        }

        public String getServiceTypeId() {
            return serviceTypeId;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public int getServiceTypeOrderCount() {
            return serviceTypeOrderCount;
        }
    }
}
