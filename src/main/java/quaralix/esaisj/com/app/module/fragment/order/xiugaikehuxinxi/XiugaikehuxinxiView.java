/*
 * Declares four callbacks on top of BaseView, each handing the view one result bean:
 * GetOrderCustomerInfo, AnalyzeAdressV2, GetBrAreaInfo2 or EditOrderCustomerInfo.
 */
package quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2;
import quaralix.esaisj.com.app.bean.EditOrderCustomerInfo;
import quaralix.esaisj.com.app.bean.GetBrAreaInfo2;
import quaralix.esaisj.com.app.bean.GetOrderCustomerInfo;

public interface XiugaikehuxinxiView extends BaseView {

    void getOrderCustomerInfo(GetOrderCustomerInfo getOrderCustomerInfo);

    void getAnalyzeAdressV2(AnalyzeAdressV2 analyzeAdressV2);

    void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo2);

    void editOrderCustomerInfo(EditOrderCustomerInfo editOrderCustomerInfo);
}
