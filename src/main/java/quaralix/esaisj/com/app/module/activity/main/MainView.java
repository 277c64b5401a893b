/*
 * Lists the callbacks the main screen implements. MainPresenter calls getIMSwitchSuccess and
 * getIMSwitchFail.
 */
package quaralix.esaisj.com.app.module.activity.main;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.BooleanBean;

/**
 * The main screen's side of MainPresenter.
 */
public interface MainView extends BaseView {

    void onGetUnReadMessageCount(Integer payload);

    void showOtherDialog(String typeName);

    void getIMSwitchSuccess(BooleanBean imBean);

    void getIMSwitchFail();
}
