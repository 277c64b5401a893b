/*
 * View contract whose callbacks default to no-ops, so an implementer overrides only the ones it
 * needs.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.SolutionBean;

public interface YinanwentiView extends BaseView {

    default void onSolutionDataCallback(SolutionBean result){}
    default void onPrivacyDataCallback(String result){}
}
