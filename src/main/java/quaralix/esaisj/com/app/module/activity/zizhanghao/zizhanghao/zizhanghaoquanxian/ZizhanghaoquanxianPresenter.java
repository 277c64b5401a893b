/*
 * Presenter bound to ShoushouguanliView, with an integer skipCount that starts at 1 and no methods
 * of its own.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShoushouguanliView;

public class ZizhanghaoquanxianPresenter extends BasePresenter<ShoushouguanliView> {

    private int skipCount = 1;

}
