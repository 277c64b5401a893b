/*
 * Initialises the toast library with the Application behind the given context. It does nothing for
 * a null context or when the application context is not an Application.
 */
package quaralix.esaisj.basic_core.utils;

import android.app.Application;
import android.content.Context;

import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

/**
 * 初始化页面里使用的 toast 工具
 */
public class TosUtil {

    public static void tosInit(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ToastUtils.init((Application) app);
        }
    }
}
