package quaralix.esaisj.basic_core.base;

import quaralix.esaisj.basic_core.mvp.MvpView;

/**
 * @Name: BaseView
 * @Description: UI层接口基类
 */
public interface BaseView extends MvpView {
}
