package quaralix.esaisj.com.app.base.mvvm;

/**
 * 通用 dialog service 接口定义
 * 定义android ui层定制 show&hide Loading Toast...
 * 服务形式在合适的实现收拢
 * 隔离基础库ui业务
 */
public interface ICommonDialogService {

    /**
     * Empty loading text, shown with no message.
     */
    String DEFAULT_LOADING_MSG = "";

    /**
     * Default confirm button label for error dialogs.
     */
    String DEFAULT_ERROR_CONFIRM_MSG = "好的";

    /**
     * 显示默认进度 dialog
     */
    void showLoading(String loadingMsg);

    /**
     * 隐藏进度弹窗
     */
    void hideLoading();

    void showToast(String error);

    /**
     * 显示确认style 弹窗
     */
    void showErrorDialog(String error, String confirm);

}
