// Replacement for RxEasyHttp (com.zhouyou.http): request callback. onStart runs on the calling
// thread when the request is executed; onSuccess then onCompleted, or onError alone, run on the
// Android main thread. T is the type the answer is parsed into (String: the raw body).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
