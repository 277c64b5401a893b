// Replacement for RxEasyHttp (com.zhouyou.http): a CallBack whose onStart/onCompleted do nothing.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
