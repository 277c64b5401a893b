// Replacement for RxEasyHttp (com.zhouyou.http): the error handed to CallBack.onError.
// getCode() is the HTTP status for an HTTP error (its cause is then a retrofit2.HttpException
// whose errorBody() can be read), or one of the codes below for other failures.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** Any failure not covered below. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be parsed into the callback's type. */
    public static final int PARSE_ERROR = 1001;
    /** The host could not be resolved or reached. */
    public static final int NETWORK_ERROR = 1002;
    /** Connecting or reading timed out. */
    public static final int TIMEOUT_ERROR = 1003;

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
