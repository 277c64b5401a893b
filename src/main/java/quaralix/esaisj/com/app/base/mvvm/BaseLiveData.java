/*
 * MutableLiveData for wrapper values that also carries display flags: whether errors show as a
 * toast or a dialog, the dialog's confirm text, and whether a loading indicator shows and with
 * what text. The flags are only stored here, and the value-handling and observer methods pass
 * straight to MutableLiveData.
 */
package quaralix.esaisj.com.app.base.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class BaseLiveData<T extends BaseLiveDataWrapper<?>> extends MutableLiveData<T> {
    //全局的错误是否Toast
    private boolean showErrorToast = true;
    //全局的错误是否Dialog
    private boolean showErrorDialog = false;
    //确认按钮
    private String showErrorDialogConfirm = "好的";
    //加载等待的文字
    private String showLoadingMsg = "";
    //是否显示加载等待
    private boolean isShowLoading = false;

    public BaseLiveData() {
        super();
    }

    /**
     * All display flags keep their defaults: toast on, dialog off, no loading indicator.
     */
    public BaseLiveData(T value) {
        super(value);
    }

    /**
     * Giving a loading text turns the loading indicator on.
     */
    public BaseLiveData(T value, String showLoadingMsg) {
        super(value);
        this.showLoadingMsg = showLoadingMsg;
        isShowLoading = true;
    }

    /**
     * Turns on the error dialog with the given confirm text. The loading text is stored, but
     * isShowLoading stays false.
     */
    public BaseLiveData(T value, String showLoadingMsg, String showErrorDialogConfirm) {
        super(value);
        this.showErrorDialogConfirm = showErrorDialogConfirm;
        this.showLoadingMsg = showLoadingMsg;
        showErrorDialog = true;
    }
    
    /**
     * Leaves the loading text empty and the error display at its defaults.
     */
    public BaseLiveData(T value, boolean isShowLoading) {
        super(value);
        this.isShowLoading = isShowLoading;
    }


    public String getShowErrorDialogConfirm() {
        return showErrorDialogConfirm;
    }

    public void setShowErrorDialogConfirm(String showErrorDialogConfirm) {
        this.showErrorDialogConfirm = showErrorDialogConfirm;
    }

    public String getShowLoadingMsg() {
        return showLoadingMsg;
    }

    public void setShowLoadingMsg(String showLoadingMsg) {
        this.showLoadingMsg = showLoadingMsg;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public boolean isShowErrorDialog() {
        return showErrorDialog;
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }

    /**
     * Behaves as in MutableLiveData: postValue may be called off the main thread, while setValue
     * must be called on it.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(observer);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        super.removeObservers(owner);
    }
}
