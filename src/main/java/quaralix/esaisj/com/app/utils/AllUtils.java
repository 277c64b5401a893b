/*
 * Static helpers for screens: clipboard copy, phone calls and image saving that check permissions
 * first, one shared loading dialog, time-difference formatting, phone masking, substring
 * extraction and image URL prefixing. Image saving runs saveImg, then showRequestDialog, then
 * downLoadPic on a new thread. The download callbacks dismiss the shared dialog and post toasts to
 * the main looper. The static requestDialog is the only shared state, and each show call dismisses
 * the previous dialog before it replaces it.
 */
package quaralix.esaisj.com.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.dialog.RequestDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.SaveUtils;
import quaralix.esaisj.com.app.utils.download.AndroidDownloadManager;

public class AllUtils {

    public static void SystemCopy(Context mContext, String str) {
        // Null or empty text, or a missing clipboard service, leaves the clipboard unchanged.
        if (TextUtils.isEmpty(str)) return;
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) return;
        //将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("text", str));
    }

    private static Boolean permissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission( context,  permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the permission is already granted, the AndPermission request still runs and reaches
     * onGranted. Otherwise a CommonDialog explains the permission first, and the request starts
     * only when its right button is pressed. In both paths, a permission denied for good opens the
     * settings dialog.
     */
    public static  void callPhone(Context context , String str){
        if (permissionGranted(context, Manifest.permission.CALL_PHONE)) {
            AndPermission.with(context).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(data -> {
                if (SystemAppUtil.phoneCallAvailable(str)) {
                    PhoneUtils.call(str);
                } else {
                    ToastUtils.show("当前设备不支持拨打电话");
                }

            }).onDenied(data -> {
                // 用户否定了请求，比如拒绝开启权限等。
                if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                    //  这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否去设置中授权。
                    showSettingDialog(context, data);
                }
            }).start();
        } else {
            CommonDialog dialog = new CommonDialog.Builder(context)
                    .setTitle("提示")
                    .setContent("拨打电话需要开启您的拨打电话权限后才能访问/读取")
                    .setRight("确定")
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void rightClick() {
                            AndPermission.with(context).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(data -> {
                                if (SystemAppUtil.phoneCallAvailable(str)) {
                                    PhoneUtils.call(str);
                                } else {
                                    ToastUtils.show("当前设备不支持拨打电话");
                                }

                            }).onDenied(data -> {
                                // 用户否定了请求，比如拒绝开启权限等。
                                if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                                    //  这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否去设置中授权。
                                    showSettingDialog(context, data);
                                }
                            }).start();
                        }

                        @Override
                        public void leftClick() {

                        }
                    }).create();
            dialog.show();
        }
    }

    public static void saveImg(Context context, String mUrl) {

        int permissionCheckWrite = PermissionChecker.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The whole storage group is requested. The loading dialog appears only after the grant,
        // and downLoadPic is responsible for dismissing it.
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> {
            // Storage permission are allowed.
            //显示一个dialog加载
            AllUtils.showRequestDialog(context);
            //下载图片到路径
            downLoadPic(context, mUrl);
        }).onDenied(permissions -> {
            // Storage permission are not allowed.
            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                //    Dialog引导用户到应用程序设置权限页。
                showSettingDialog(context, permissions);
            }
        }).start();

    }

    private static void downLoadPic(Context context,String mUrl) {
        // mUrl must be non-null, because isEmpty is called on it directly.
        if (mUrl.isEmpty()) return;

        // The download runs on a new thread into the app-specific external Downloads folder, using
        // a file name taken from the URL.
        new Thread(() -> DownloadUtil.get().download(mUrl, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(),
                AndroidDownloadManager.getFileNameByUrl(mUrl), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // A Toast needs a Looper, so it is shown on the main thread.
                        boolean isSaveSuccess = SaveUtils.saveImgFileToAlbum(context, file.getPath());
                        // The dialog is dismissed before the toast in both outcomes, so it never
                        // stays up after a result.
                        AllUtils.dismissRequestDialog();
                        if (isSaveSuccess) {
                            showToastOnMain(context, "保存成功");
                        } else {
                            showToastOnMain(context, "保存失败");
                        }
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        // The Toast is shown on the main thread.
                        AllUtils.dismissRequestDialog();
                        showToastOnMain(context, "下载失败，请重新下载!");
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }
                })).start();

    }

    private static void showToastOnMain(Context context, String msg) {
        // Posting to the main looper makes this callable from the download thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Holds the single loading dialog shared by all callers, along with the context it was built
     * with.
     */
    static RequestDialog requestDialog;

    public static void showRequestDialog(Context mContext) {
        // Dismisses the earlier dialog first, so at most one tracked dialog is ever on screen.
        dismissRequestDialog();
        requestDialog = new RequestDialog(mContext, "");
        if (!requestDialog.isShowing()) {
            requestDialog.show();
        }

    }

    public static void showRequestDialog(Context mContext, String msg) {
        dismissRequestDialog();
        requestDialog = new RequestDialog(mContext, msg);
        if (!requestDialog.isShowing()) {
            requestDialog.show();
        }

    }

    /**
     * hide keeps the instance in the field, unlike a replacement. Exceptions are swallowed, and
     * requestDialog is never reset to null, so repeated calls reach the same instance.
     */
    public static void hideRequestDialog() {
        if (requestDialog != null) {
            try {
                requestDialog.hide();
            } catch (Exception e) {
            }
        }
    }

    public static void dismissRequestDialog() {
        if (requestDialog != null) {
            try {
                requestDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
    /**
     * The settings screen is started with this request code, so the result comes back to the
     * caller under 1.
     */
    public static final int REQUEST_CODE_SETTING = 1;

    /**
     * Display setting dialog.
     */
    public static void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        // The readable permission names are joined one per line into the resource string, and "权限"
        // is appended.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames)) + "权限";

        new AlertDialog.Builder(context).setCancelable(false).setTitle("提示").setMessage(message).setPositiveButton("设置", (dialog, which) -> {
            AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
        }).setNegativeButton("取消", (dialog, which) -> {
        }).show();
    }

    /**
     * Strings longer than 6 characters have indices 3 to 6 replaced, for example "12345678901"
     * becomes "123****8901" and "1234567" becomes "123****". Shorter strings are returned as they
     * are, and null throws.
     */
    public static StringBuilder phone(String phone) {
        StringBuilder stringBuilder = new StringBuilder(phone);
        if (phone.length() > 6) {
            stringBuilder.replace(3, 7, "****");
        }
        return stringBuilder;
    }

    /**
     * Both strings use "yyyy-MM-dd HH:mm:ss". Hours are not folded into days. For example, a
     * difference of 5405000 ms gives 90 minutes, then 1 hour and 30 minutes, then 5 seconds, so
     * "1小时30分钟5秒". An end before the start, or a parse failure, leaves the result as "0小时0分钟0秒".
     */
    public static String countTime(String startSr, String endSr) {

        StringBuffer buffer = new StringBuffer();

        long hour = 0;

        long min = 0;

        long sec = 0;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date start;

        try {

            start = df.parse(startSr);

            Date end = df.parse(endSr);

            long mss = end.getTime() - start.getTime();

            if (mss < 0) {

                return "0小时0分钟0秒";
            } else {

                min = mss / (60 * 1000);

                hour = min / 60;

                min = min % 60; // 求出小时后剩余的分钟数

                // 求剩余秒
                sec = mss / 1000 % 60;

            }

        } catch (ParseException e) {

            System.out.println("传入的时间格式不符合规定");

        }
        buffer.append(hour).append("小时");
        buffer.append(min).append("分钟");
        buffer.append(sec).append("秒");

        return buffer.toString();

    }



    /**
     * Returns {days, hours, minutes} and drops the seconds. For example, 90061000 ms gives {1, 1,
     * 1}. Integer division truncates toward zero, so a negative difference gives parts that are
     * zero or negative, such as -90061000 giving {-1, -1, -1}. A parse failure returns {0, 0, 0}.
     */
    public static int[] countTimeWithColor(String startSr, String endSr) {

        StringBuffer buffer = new StringBuffer();
        SpannableStringBuilder span = new SpannableStringBuilder();
        long day = 0;

        long hour = 0;

        long min = 0;

        long sec = 0;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date start;

        try {

            start = df.parse(startSr);

            Date end = df.parse(endSr);

            long mss = end.getTime() - start.getTime();

            day = mss / (1000 * 60 * 60 * 24);

            hour = (mss - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

            min = (mss - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);

            sec = (mss - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)- min*(1000 * 60)) / 1000;//换算为秒

        } catch (ParseException e) {

            System.out.println("传入的时间格式不符合规定");

        }
        buffer.append(hour).append("小时");
        buffer.append(min).append("分钟");
        buffer.append(sec).append("秒");

        return new int[]{(int)day,(int) hour,(int) min};
    }

    public static  String covnDate(String data){
        Date time = null;
        String formatDate = "";
        try {
            // DateFormat.parse(String) does not require the whole string to be consumed, so text
            // after the seconds, such as a fraction or zone, is ignored.
            time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data);
            formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        // An input that cannot be parsed gives an empty string.
        return formatDate;
    }


    /**
     *  统一处理错误信息
     */
    public static  void chuliError(String  msg ,Activity activity ){
        // Only these two exact messages are handled, and any other message is ignored.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")){
            LoginActivity.startActivity(activity);
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(msg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }


    /**
     * Returns the text between the first strStart and the first strEnd, without strStart. For
     * example, "a[bc]d" with "[" and "]" gives indices 1 and 4, so "[bc", then "bc". If either
     * marker is missing, an explanatory message is returned instead of null. An end marker found
     * before the start marker makes substring throw.
     */
    public static String subString(String str, String strStart, String strEnd) {

        /* 找出指定的2个字符在 该字符串里面的 位置 */

        int strStartIndex = str.indexOf(strStart);

        int strEndIndex = str.indexOf(strEnd);


        /* index 为负数 即表示该字符串中 没有该字符 */

        if (strStartIndex < 0) {

            return "字符串 :---->" + str + "<---- 中不存在 " + strStart + ", 无法截取目标字符串";

        }

        if (strEndIndex < 0) {

            return "字符串 :---->" + str + "<---- 中不存在 " + strEnd + ", 无法截取目标字符串";

        }

        /* 开始截取 */

        String result = str.substring(strStartIndex, strEndIndex).substring(strStart.length());

        return result;

    }

    public static List<String> getPics(List<String> pics) {
        List<String> finalPics = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            // Any entry containing "http" anywhere is kept unchanged. Every other entry is treated
            // as a relative path and prefixed with Config.IMGURL, and order and duplicates are
            // preserved.
            if (pics.get(i).contains("http")) {
                finalPics.add(pics.get(i));
            } else {
                finalPics.add(Config.IMGURL + pics.get(i));
            }
        }
        return finalPics;
    }


    public static String getFilesPath(Context context) {
        String cachePath;
        // The external app files directory is used when media is mounted or the storage is not
        // removable. Otherwise the internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //外部储存可用
            cachePath = context.getExternalFilesDir(null).getPath();
        } else {
            //外部储存不可用
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }
}
