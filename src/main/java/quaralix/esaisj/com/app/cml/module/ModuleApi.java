/*
 * Gives CML pages native image picking, single-file upload and key/value saving, each answering
 * through a CmlCallback. chooseImage takes one of two routes: inside a CmlContainerActivity it
 * registers a result listener and parses the activity result later, while elsewhere it hands the
 * picker a listener directly. Both routes first let the user choose camera or storage and request
 * the matching permission, and every image reply is built by parseLocalMedia.
 */
package quaralix.esaisj.com.app.cml.module;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.cml.module.model.response.app.ChooseImageResponse;
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog;
import quaralix.esaisj.com.app.model.IUploadModel;
import quaralix.esaisj.com.app.model.UploadModel;
import quaralix.esaisj.com.app.utils.PermissionRequestUtil;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.SPUtils;

@CmlModule(alias = "ModuleApi")
public class ModuleApi {

    @CmlMethod(alias = "chooseImage")
    public void chooseImage(final Activity activity, final CmlCallback<ChooseImageResponse> callback, @CmlParam(name = "count") String count) {
        // Without a callback the selection would have no receiver, so no dialog or picker is
        // opened.
        if (callback == null) {
            return;
        }

        // A null or empty count selects up to 9 images, and "3" allows 3; any other non-numeric
        // text makes Integer.parseInt throw before a dialog appears.
        final int selectCount = TextUtils.isEmpty(count) ? 9 : Integer.parseInt(count);
        // The container delivers the picker's outcome through its activity result, so the listener
        // has to be in place before the picker is launched below.
        if (activity instanceof CmlContainerActivity) {
            //给容器设置回调
            ((CmlContainerActivity) activity).setResultListener((requestCode, resultCode, data) -> {
                //解析选择结果后回传给callback
                List<LocalMedia> result = PictureSelectorUtils.forResult(activity, resultCode, data);
                ChooseImageResponse chooseImageResponse = parseLocalMedia(result);
                callback.onCallback(chooseImageResponse);
            });
            // The sheet's Boolean choice is passed unchanged to both the permission request and
            // the picker, and the picker opens only from the permission callback.
            NewBottomSheetDialog.openCameraOrExternalStorage(activity, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean flag) {
                    PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(activity, flag, () -> {
                        //调用封装方法选择图片
                        PictureSelectorUtils.ofImage(activity, flag, 5,
                                0, selectCount);
                        // The Kotlin function types here return Unit, so returning null is what
                        // satisfies them from Java.
                        return null;
                    });
                    return null;
                }
            });
        } else {
            // Without the container's result listener, the picker reports straight to the
            // OnResultCallbackListener below.
            NewBottomSheetDialog.openCameraOrExternalStorage(activity, flag -> {
                PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(activity, flag, () -> {
                    PictureSelectorUtils.ofImage(activity, flag, 0, selectCount, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            ChooseImageResponse chooseImageResponse = parseLocalMedia(result);
                            callback.onCallback(chooseImageResponse);
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled pick still answers the page, with an empty path list, so
                            // the page is not left waiting.
                            ChooseImageResponse chooseImageResponse = parseLocalMedia(null);
                            callback.onCallback(chooseImageResponse);
                        }
                    });
                    return null;
                });
                return null;
            });
        }
    }

    /**
     * Uploads the single file at filePath to action, or to "fileservice/uploadImg" when action is
     * null or empty. The activity must be a FragmentActivity or the cast throws, and with a null
     * callback nothing is uploaded.
     */
    @CmlMethod(alias = "uploadFile")
    public void uploadFile(@CmlParam(name = "filePath") String filePath, @CmlParam(name = "action") String action, CmlCallback callback, Activity activity) {
        final String finAction = TextUtils.isEmpty(action) ? "fileservice/uploadImg" : action;
        if (callback != null) {
            IUploadModel iUploadModel = new UploadModel((FragmentActivity) activity);
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(filePath));
            iUploadModel.uploadByCml(finAction, fileList, new BaseObserver<List<CmlGoodsImg>>() {
                @Override
                public void onSuccess(List<CmlGoodsImg> s) {
                    callback.onCallback(s);
                }

                @Override
                public void onError(BaseErrorBean errorBean) {
                    super.onError(errorBean);
                    // The page receives the error body only after the base observer's own onError
                    // has run.
                    callback.onCallback(errorBean.getErrorBody());
                }
            });
        }
    }

    /**
     * Builds the reply from the compressed paths in selection order: two picked images give a
     * two-element list, and null or empty input gives an empty list, never null.
     */
    final ChooseImageResponse parseLocalMedia(final List<LocalMedia> result) {
        List<String> filePaths = new ArrayList<>();
        //因为压图，所以Path取各compressPath
        if (result != null && !result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                filePaths.add(result.get(i).getCompressPath());
            }
        }
        ChooseImageResponse chooseImageResponse = new ChooseImageResponse();
        chooseImageResponse.setFilePaths(filePaths);
        return chooseImageResponse;
    }

    @CmlMethod(alias = "setStorage")
    public void setStorage(Activity activity, @CmlParam(name = "key") String key, @CmlParam(name = "value") String value, CmlCallback<String> callback) {

        if (callback != null) {
            // The value is saved only when key and value are both non-empty, yet the key is echoed
            // either way, so the reply does not show whether anything was written.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                SPUtils.setValue(activity,key,value);
            }
            callback.onCallback(key);
        }
    }
}
