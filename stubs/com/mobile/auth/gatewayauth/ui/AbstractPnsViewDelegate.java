// Stand-in for Aliyun one-click login's delegate of an XML layout added to the auth page (vendor
// SDK, not served by any registry). The stand-in never shows the auth page, so it never inflates.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
