// Stand-in for Aliyun one-click login's TokenResultListener (vendor SDK, not served by any
// registry): receives the TokenRet JSON of an environment check or a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
