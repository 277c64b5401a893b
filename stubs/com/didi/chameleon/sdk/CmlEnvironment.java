// Stand-in for Chameleon's CmlEnvironment (page engine, not served by any registry): the
// engine-wide flags the app sets. The stand-in engine keeps them but loads no bundles.
package com.didi.chameleon.sdk;

import com.didi.chameleon.sdk.adapter.ICmlDegradeAdapter;

public class CmlEnvironment {

    public static boolean CML_ALLOW_BUNDLE_CACHE = true;
    public static boolean CML_DEGRADE = false;

    private static ICmlDegradeAdapter degradeAdapter;

    private CmlEnvironment() {
    }

    public static void setDegradeAdapter(ICmlDegradeAdapter adapter) {
        degradeAdapter = adapter;
    }
}
