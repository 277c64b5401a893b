/*
 * Shows a two-button confirmation dialog with a fixed title and phone number. The left button does
 * nothing. The right button first goes through PermissionRequestUtil for CALL_PHONE. Its callback
 * then asks AndPermission for the runtime grant, and on success it dials if the device can place
 * calls, or shows a toast if not. A denial is handed to PermissionUtil.
 */
package quaralix.esaisj.com.app.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.dialog.CommonDialog;

public class TelDialogUtils {

    public static void showTipOffTelDialog(Context context) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setTitle("举报监督电话")
                .setContent("400-000-0000")
                .setLeft("取消")
                .setRight("呼叫")
                .setClickListener(new CommonDialog.IClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // The only permission requested is CALL_PHONE, which is needed to dial
                        // directly instead of opening the dialer.
                        List<String> list = new ArrayList<>();
                        list.add(Manifest.permission.CALL_PHONE);
                        // The lambda is the continuation that requestPermission invokes. Returning
                        // null satisfies the callback's return type.
                        PermissionRequestUtil.INSTANCE.requestPermission(context, list, () -> {
                            AndPermission
                                    .with(context)
                                    .runtime()
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .onGranted(strings -> {
                                        // The number is checked before dialing, so devices without
                                        // telephony get a toast instead of a failed call.
                                        if (SystemAppUtil.phoneCallAvailable("4000000000")) {
                                            PhoneUtils.call("4000000000");
                                        } else {
                                            ToastUtils.show("当前设备不支持拨打电话");
                                        }
                                    })
                                    .onDenied(permissions -> PermissionUtil.hasAlwaysDeniedPermission(context, permissions))
                                    .start();
                            return null;
                        });
                    }
                });
        // The dialog is created and shown immediately. Nothing keeps a reference to it afterwards.
        Dialog dialog = builder.create();
        dialog.show();
    }
}
