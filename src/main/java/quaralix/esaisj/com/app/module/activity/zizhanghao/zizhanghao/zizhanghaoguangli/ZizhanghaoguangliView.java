/*
 * View contract whose single added callback hands an error message to the screen.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ZizhanghaoguangliView extends BaseView {

    void getError(String errorMsg);
}
