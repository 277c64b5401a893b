/*
 * Callbacks the presenter uses to deliver a list page with its page index, a request error
 * message, or a delete result to the screen.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.GetListByPage;

public interface SangpinmobanView extends BaseView {
    void getListByPage(GetListByPage getListByPage,int skip);
    void getListByPageError(String error);
    void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates);
}
