/*
 * Logs the context's string form at debug level when a CML page calls onReady; nothing else
 * happens.
 */
package quaralix.esaisj.com.app.cml.module;

import android.content.Context;
import android.util.Log;

import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;

@CmlModule(alias = "ModuleLifecycle")
public class ModuleLifecycle {

    @CmlMethod(alias = "onReady")
    public void onReady(Context context) {
        Log.d("ModuleLifecycle", context.toString());
    }
}
