// Stand-in for Chameleon's Weex page view (page engine, not served by any registry). No page
// engine runs here: render shows, in a TextView, that this is a stand-in and the page URL. Calls
// into the page's JS are only logged.
package com.didi.chameleon.weex.container;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.chameleon.sdk.container.ICmlView;
import com.didi.chameleon.sdk.module.CmlCallback;

import java.util.Map;

public class CmlWeexView extends FrameLayout implements ICmlView {

    private static final String TAG = "CmlWeexView";

    /** Host of the view, told which ICmlView shows the page. */
    public interface IDegradeToH5 {
        void setView(ICmlView view);
    }

    private final TextView textView;
    private IDegradeToH5 degradeToH5;
    private String url;

    public CmlWeexView(Context context) {
        this(context, null);
    }

    public CmlWeexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDegradeToH5(IDegradeToH5 degradeToH5) {
        this.degradeToH5 = degradeToH5;
    }

    public void onCreate() {
        if (degradeToH5 != null) {
            degradeToH5.setView(this);
        }
    }

    public void onDestroy() {
        degradeToH5 = null;
    }

    @Override
    public void render(String url, Map<String, Object> options) {
        this.url = url;
        textView.setText("STAND-IN PAGE: the Chameleon/Weex page engine is not part of this build.\n\n" + url);
    }

    @Override
    public void invokeJsMethod(String module, String method, String args, CmlCallback callback) {
        Log.d(TAG, "no page engine; not sent to " + url + ": " + module + "." + method + "(" + args + ")");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
