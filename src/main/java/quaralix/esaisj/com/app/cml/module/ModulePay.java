/*
 * Opens the native payment dialog for a CML page and reports its outcome back as a JSON string.
 */
package quaralix.esaisj.com.app.cml.module;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.com.app.pay.ThirdPayPresenter;

@CmlModule(alias = "ModulePay")
public class ModulePay {

    @CmlMethod(alias = "pay")
    public void pay(Context context, Activity activity, CmlCallback<String> callback, @CmlParam(name = "orderIds") String orderIds,
                    @CmlParam(name = "tradeOrderId") String tradeOrderId,
                    @CmlParam(name = "extensionPayID") String extensionPayID,
                    @CmlParam(name = "thePayType") String thePayType) {
        if (callback != null) {
            // The activity must be a FragmentActivity or the cast throws. The sixth argument is
            // true only when thePayType is exactly "0", and the other booleans are fixed. With no
            // callback no dialog opens.
            new ThirdPayPresenter((FragmentActivity) activity).showNativePayDialog(thePayType, orderIds,
                    tradeOrderId, extensionPayID, false, TextUtils.equals("0", thePayType),
                    true, false, (status, message, payData) -> {
                        // Only status and message are sent, as {"result":status,"msg":message};
                        // payData is not forwarded.
                        final Map<String, String> statusMap = new HashMap<>();
                        statusMap.put("result", status);
                        statusMap.put("msg", message);
                        callback.onCallback(GsonUtils.toJson(statusMap));
                    });
        }

    }


}
