/*
 * Holds one page of fund log entries: paging counters plus a list of entries whose amounts,
 * balances and times are all strings.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class FundLogDetail  extends BaseBean {

    public PayloadDTO payload;
    public String responseAt;

    public static class PayloadDTO implements Serializable{

        /**
         * Boxed Integers, so a missing counter is null; nothing here checks them against the size
         * of elementList.
         */
        public Integer totalPages;
        public Integer currentPageNum;
        public Integer totalElements;
        public Integer currentPageSize;
        public List<ElementListDTO> elementList;

        public static class ElementListDTO  implements Serializable {

            public String feeType;
            public String currentBalance;
            public String orderId;
            public String id;
            public String payChannel;
            public String transactionMoney;
            public String successAt;
        }
    }
}
