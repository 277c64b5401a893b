/*
 * Result of an operation passed through LiveData: a status code, optional data, a message and, for
 * errors, an error bean. The static factories pick the status. The error factories always leave
 * data null and fill errorBean.
 */
package quaralix.esaisj.com.app.base.mvvm;

import androidx.annotation.Nullable;

import quaralix.esaisj.basic_core.base.BaseErrorBean;

public class BaseLiveDataWrapper<T> {
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_LOADING = 1;

    public final int status;
    public final T data;
    @Nullable
    public final String message;
    public BaseErrorBean errorBean;

    /**
     * Only STATUS_SUCCESS counts as ok, so a loading wrapper returns false.
     */
    public boolean isOk() {
        return status == STATUS_SUCCESS;
    }

    public BaseLiveDataWrapper(int status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public BaseLiveDataWrapper(int status, @Nullable T data, @Nullable String message, @Nullable BaseErrorBean errorBean) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorBean = errorBean;
    }

    public static <T> BaseLiveDataWrapper<T> success(@Nullable T data) {
        return new BaseLiveDataWrapper<>(STATUS_SUCCESS, data, null);
    }

    /**
     * Builds an error bean that holds only the message; no code is set on it.
     */
    public static <T> BaseLiveDataWrapper<T> error(@Nullable String msg) {
        BaseErrorBean baseErrorBean = new BaseErrorBean();
        baseErrorBean.setMsg(msg);
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, msg, baseErrorBean);
    }

    public static <T> BaseLiveDataWrapper<T> error(@Nullable String msg, @Nullable String code) {
        BaseErrorBean baseErrorBean = new BaseErrorBean();
        baseErrorBean.setCode(code);
        baseErrorBean.setMsg(msg);
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, msg, baseErrorBean);
    }

    /**
     * The message is taken from getError of the bean, so the bean must not be null.
     */
    public static <T> BaseLiveDataWrapper<T> error(BaseErrorBean baseErrorBean) {
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, baseErrorBean.getError(), baseErrorBean);
    }

    /**
     * Unlike the error factories, loading keeps the given data.
     */
    public static <T> BaseLiveDataWrapper<T> loading(@Nullable T data) {
        return new BaseLiveDataWrapper<>(STATUS_LOADING, data, null);
    }
}
