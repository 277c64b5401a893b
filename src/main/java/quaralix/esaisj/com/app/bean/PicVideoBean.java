/*
 * Converts picture records from two other beans into OrderListBean.RowsBean.OrderPic lists, so
 * both sources share one picture type. Each method returns a new list with the same length and
 * order as its input and leaves the orderPic field untouched.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicVideoBean implements Serializable {
    public List<OrderListBean.RowsBean.OrderPic> orderPic;

    /**
     * Copies orderInfoId, processType, src and url one-to-one. A null input list throws
     * NullPointerException in the loop, and an empty one returns an empty list.
     */
    public List<OrderListBean.RowsBean.OrderPic> transId(List<GetMallOrdertail.OrderPicBean> orderPic){
        List<OrderListBean.RowsBean.OrderPic> orderPicStr=new ArrayList<>();
        for (GetMallOrdertail.OrderPicBean order:orderPic) {
            OrderListBean.RowsBean.OrderPic p=new OrderListBean.RowsBean.OrderPic();
            p.orderInfoID=order.getOrderInfoId();
            p.processType=order.getProcessType();
            p.src=order.getSrc();
            p.url=order.getUrl();
            orderPicStr.add(p);
        }
        return orderPicStr;
    }

    /**
     * The source has a single url, so it fills both src and url; orderInfoID is not set here.
     */
    public List<OrderListBean.RowsBean.OrderPic> transIdByShouhou(List<GetCustomerServiceDetails.DataBean.AftersalesPicList> orderPic){
        List<OrderListBean.RowsBean.OrderPic> orderPicStr=new ArrayList<>();
        for (GetCustomerServiceDetails.DataBean.AftersalesPicList order:orderPic) {
            OrderListBean.RowsBean.OrderPic p=new OrderListBean.RowsBean.OrderPic();
            p.processType=order.getProcessType();
            p.src=order.getUrl();
            p.url=order.getUrl();
            orderPicStr.add(p);
        }
        return orderPicStr;
    }
}
