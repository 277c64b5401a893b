// Stand-in for ChinaUMS's UnifyPayPlugin (vendor pay SDK, not served by any registry). No payment
// is made here: every request is cancelled, and the user is told so. Nothing is ever paid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class UnifyPayPlugin {

    private static final String TAG = "UnifyPayPlugin";
    private static UnifyPayPlugin instance;

    private final Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin(context);
        }
        return instance;
    }

    /** Cancels the request: logs it and shows that the payment was cancelled. */
    public void sendPayRequest(UnifyPayRequest request) {
        Log.w(TAG, "pay request on channel " + (request == null ? null : request.payChannel) + " cancelled: pay service not available");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
