/*
 * Declares a log tag, the path of a bundled HTML shell page, and one method that supplies HTML.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

public interface YinanwentiJavascript {
    public static final String TAG="AppActivity";
    public final static String ASSET_PATH = "file:///android_asset/html_shell.html";
    public String getHTML();
}
