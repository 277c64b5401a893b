// Stand-in for Chameleon's CmlCallback (page engine, not served by any registry): how a module
// method answers the page that called it.
package com.didi.chameleon.sdk.module;

public interface CmlCallback<T> {
    void onCallback(T data);
}
