// Stand-in for Aliyun one-click login's log reporter (vendor SDK, not served by any registry).
// Nothing is reported: the sign-in service doesn't run here.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
