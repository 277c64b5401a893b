// Stand-in for Aliyun one-click login's click callback of a view added to the auth page (vendor
// SDK, not served by any registry).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
