// Stand-in for Chameleon's ICmlView (page engine, not served by any registry): a view that shows
// a page. Only the members the app calls.
package com.didi.chameleon.sdk.container;

import com.didi.chameleon.sdk.module.CmlCallback;

import java.util.Map;

public interface ICmlView {

    /** Shows the page at url. */
    void render(String url, Map<String, Object> options);

    /** Calls a JS module method of the shown page with JSON arguments. */
    void invokeJsMethod(String module, String method, String args, CmlCallback callback);

    void onResume();

    void onPause();

    void onStop();
}
