// Stand-in for TUIKit's TUICallback (Tencent IM, not served by any registry): the result of an
// IM call such as TUILogin.login. Only the members the app calls.
package com.tencent.qcloud.tuicore.interfaces;

public interface TUICallback {

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
