// Stand-in for Weex's WXEnvironment (page engine, not served by any registry): the remote-debug
// fields the app sets. Nothing reads them: no page engine runs here.
package com.taobao.weex;

public class WXEnvironment {

    public static boolean sDebugServerConnectable;
    public static boolean sRemoteDebugMode;
    public static String sRemoteDebugProxyUrl;

    private WXEnvironment() {
    }
}
