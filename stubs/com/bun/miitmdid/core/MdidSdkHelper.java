// Stand-in for MSA OAID's MdidSdkHelper (vendor SDK, not served by any registry). No device
// identifier service exists here: no certificate is accepted, and InitSdk reports the device not
// supported (INIT_NOT_SUPPORTED) without calling the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** What InitSdk returns: identifiers are not supported on this device. */
    public static final int INIT_NOT_SUPPORTED = -1;

    private MdidSdkHelper() {
    }

    /** No certificate can be checked here, so none is accepted. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        return INIT_NOT_SUPPORTED;
    }
}
