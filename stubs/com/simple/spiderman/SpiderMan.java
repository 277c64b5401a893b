// Stand-in for SpiderMan (com.simple.spiderman), a crash viewer that shows uncaught exceptions on
// screen: not part of this build, so init() installs nothing and crashes keep the default handler.
package com.simple.spiderman;

import android.content.Context;

public final class SpiderMan {
    private SpiderMan() {
    }

    public static void init(Context context) {
    }
}
