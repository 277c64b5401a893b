// Stand-in for Aliyun one-click login's auth-page event listener (vendor SDK, not served by any
// registry): code names the event, jsonString carries its details.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
