package quaralix.esaisj.basic_core.mvp;

/**
 * @Name: MvpPresenter
 * @Description: 逻辑层与UI层的绑定
 */
public interface MvpPresenter<V extends MvpView> {

    void attach(V view);

    void detach();
}
