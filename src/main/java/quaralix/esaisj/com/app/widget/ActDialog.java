/*
 * Shows a centered pop-up with a transparent background and a picture loaded by Glide from a URL.
 * Tapping the close icon only dismisses it; tapping the picture dismisses it and opens the stored
 * URL as a Chameleon page with a white toolbar. The constructor only stores the values, so
 * showDialog must be called to set up the window, wire the clicks, load the image and show the
 * dialog.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.didi.chameleon.sdk.CmlEngine;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;

public class ActDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for Glide and for the Activity cast when the picture is tapped, so it must be an
     * Activity for that launch to work.
     */
    Context context;
    /**
     * url is the page opened when the picture is tapped; imageUrl is the picture shown.
     */
    String url,imageUrl;
    public ActDialog(@NonNull Context context, String picaddr,String url) {
        super(context);
        setContentView(R.layout.layout_act_dialog);
        setCanceledOnTouchOutside(true);
        this.context=context;
        this.url=url;
        this.imageUrl=picaddr;
    }

    public void showDialog(){
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        //居中显示
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        findViewById(R.id.iv_close).setOnClickListener(this);
        AppCompatImageView imageView=findViewById(R.id.iv_pic);
        imageView.setOnClickListener(this);
        // The load is started just before show(), so the picture may appear after the dialog is
        // already visible.
        Glide.with(context).load(imageUrl).into(imageView);
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_pic:
                dismiss();
                // The map is passed to the Chameleon engine as page options; here it only sets the
                // toolbar background to the white colour resource.
                Map<String, Object> props = new HashMap<String, Object>();
                props.put("toolBarBackgroundColor", ContextCompat.getColor(getContext(), R.color.white));
                // An empty or missing URL makes the picture tap just close the dialog.
                if (TextUtil.textNotEmpty(url))
                    CmlEngine.getInstance().launchPage((Activity) context, url,props);
                break;
        }
    }
}
