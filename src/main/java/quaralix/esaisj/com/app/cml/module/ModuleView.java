/*
 * Gives CML pages native UI: a loading dialog shown and hidden through CmlLoadingDialog,
 * full-screen image preview, alert and confirm dialogs, and toasts with an optional icon. The two
 * dialogs answer the same way, "1" when the button listener reports false and "0" when it reports
 * true.
 */
package quaralix.esaisj.com.app.cml.module;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import quaralix.esaisj.com.app.cml.CmlLoadingDialog;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImgLeftToast;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.NormalDialog;

@CmlModule(alias = "ModuleView")
public class ModuleView {

    @CmlMethod(alias = "showLoading")
    public void showLoading(final Context context) {
        CmlLoadingDialog.showLoadingDialog(context);
    }

    @CmlMethod(alias = "hideLoading")
    public void hideLoading() {
        CmlLoadingDialog.dismissLoadingDialog();
    }

    @CmlMethod(alias = "previewImage")
    public void previewImage(final Context context, @CmlParam(name = "index") int index, @CmlParam(name = "urls") ArrayList<String> urls) {
        Intent intent = new Intent(context, DutuxianshiActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("图片地址", urls);
        ActivityUtils.startActivity(intent);
    }

    @CmlMethod(alias = "alert")
    public void alert(Context context, @CmlParam(name = "title") String title, @CmlParam(name = "content") String content, @CmlParam(name = "confirmText") String confirmText, CmlCallback callback) {
        NormalDialog.instance(context, title, content, confirmText).setOnButtonClickListener(new Function2<View, Boolean, Boolean>() {
            @Override
            public Boolean invoke(View view, Boolean flag) {
                if (!flag) {
                    callback.onCallback("1");
                } else {
                    callback.onCallback("0");
                }
                return null;
            }
        }).show();
    }

    @CmlMethod(alias = "confirm")
    public void confirm(Context context, @CmlParam(name = "title") String title, @CmlParam(name = "content") String content, @CmlParam(name = "confirmText") String confirmText, @CmlParam(name = "cancelText") String cancelText, CmlCallback callback) {

        // This overload takes cancelText before confirmText, the reverse of this method's
        // parameter order.
        NormalDialog.instance(context, title, content, cancelText, confirmText).setOnButtonClickListener(new Function2<View, Boolean, Boolean>() {
            @Override
            public Boolean invoke(View view, Boolean flag) {
                if (!flag) {
                    callback.onCallback("1");
                } else {
                    callback.onCallback("0");
                }
                return null;
            }
        }).show();

    }

    @CmlMethod(alias = "showToast")
    public void showToast(Context context, @CmlParam(name = "message") String message, @CmlParam(name = "imageName") String imageName) {
        // A null imageName, or one naming no mipmap in this package, falls back to a plain text
        // toast; the resource lookup runs twice when it succeeds.
        if (imageName != null) {
            if (getResource(context, imageName) != 0) {
                ImgLeftToast.showTextWithImg(context, message, context.getResources().getDrawable(getResource(context, imageName)));
            } else {
                ToastUtils.show(message);
            }
        } else {
            ToastUtils.show(message);
        }
    }

    /**
     * Looks the name up as a mipmap in the app's own package; getIdentifier returns 0 when no such
     * resource exists, which showToast treats as no icon.
     */
    public int getResource(Context context, String imageName) {
        return context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
    }
}
