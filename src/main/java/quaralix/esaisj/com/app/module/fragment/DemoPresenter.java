/*
 * Requests a voice verification code for a phone number, sending the image code along with the
 * stored token as a bearer Authorization header. The EasyHttp callback shows the loading dialog
 * when the request starts and hides it on completion or on error, so the dialog is closed
 * whichever way the request ends.
 */
package quaralix.esaisj.com.app.module.fragment;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class DemoPresenter extends BasePresenter<DemoView> {

    public void sentVoiceCode(String phone,  String imgCode) {
        EasyHttp.post("api/AccountManage/SentVoiceCode")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PhoneNumber", phone)
                .params("imgCode", imgCode)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The dialog is closed here as well as in onCompleted, so a failed request
                        // cannot leave it on screen.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String t) {

                    }
                });
    }
}
