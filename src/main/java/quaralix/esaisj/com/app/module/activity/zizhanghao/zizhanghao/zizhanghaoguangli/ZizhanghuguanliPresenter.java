/*
 * Presenter typed to ShoushouguanliView whose only state is an int skipCount starting at 1.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShoushouguanliView;

public class ZizhanghuguanliPresenter extends BasePresenter<ShoushouguanliView> {

    private int skipCount = 1;

}
