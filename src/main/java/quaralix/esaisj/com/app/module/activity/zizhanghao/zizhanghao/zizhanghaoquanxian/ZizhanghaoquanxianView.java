/*
 * Declares the one callback, getError, that ZizhanghaoquanxianFragment implements to receive an
 * error message.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ZizhanghaoquanxianView extends BaseView {

    void getError(String e);
}
