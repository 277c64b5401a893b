/*
 * Loading indicators each view must offer: a modal dialog and an inline bar, each with a show and
 * a dismiss method.
 */
package quaralix.esaisj.basic_core.mvp;

/**
 * @Name: MvpView
 * @Description: UI层需要实现的加载提示
 */
public interface MvpView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showLoadingBar();

    void dismissLoadingBar();
}
