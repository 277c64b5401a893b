/*
 * Callbacks PushPresenter uses to report results; each has an empty default, so an implementing
 * screen overrides only the ones it needs.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetPayInfo;
import quaralix.esaisj.com.app.bean.InitIndex;

public interface PushView extends BaseView {
    default void onErrorCallback(String msg) {

    }

    default void onIndexDataCallback(InitIndex bean) {
    }

    default void onCategoriesCallback(GetCategories categories) {

    }

    default void onExtensionGetPayInfoCallback(GetPayInfo getPayInfo) {


    }
}
