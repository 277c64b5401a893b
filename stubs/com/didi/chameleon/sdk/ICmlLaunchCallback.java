// Stand-in for Chameleon's ICmlLaunchCallback (page engine, not served by any registry). The app
// only passes null; the stand-in engine reports nothing through it.
package com.didi.chameleon.sdk;

public interface ICmlLaunchCallback {
}
