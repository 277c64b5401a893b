/*
 * Declares the single callback, getPassFailed, through which a DemoView receives an error string.
 */
package quaralix.esaisj.com.app.module.fragment;

import quaralix.esaisj.basic_core.base.BaseView;

public interface DemoView extends BaseView {
    void getPassFailed(String e);
}
