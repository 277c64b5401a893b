/*
 * Sends account-security requests for the DenglumimaView screen: an SMS or voice verification
 * code, a password change, a password change without the old password, a pay-password change, and
 * a code count. Each method builds an EasyHttp request that carries the saved token as a Bearer
 * Authorization header. Its callback shows the base loading dialog on start and hides it on
 * completion or error. Responses are parsed from JSON with Gson and passed to the view only while
 * isAttach() reports it attached, and errors are not forwarded to the view. Password fields are
 * RSA-encrypted through DecodeUtil before they are sent.
 */
package quaralix.esaisj.com.app.module.fragment.me.denglumima;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.Result;
import quaralix.esaisj.com.app.bean.VerificationCode;
import quaralix.esaisj.com.app.utils.DecodeUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class DenglumimaPresenter extends BasePresenter<DenglumimaView> {
    /**
     * Requests a code by GET, with the phone number and image code as query params. A status of 1
     * in the parsed VerificationCode goes to getVcodeWxSuccess, and any other status goes to
     * getVcodeWxFail, both carrying the result string.
     */
    public void getVcodeWx(String mobile, String imgCode) {

        EasyHttp.get("/merchant/accountManage/verificationCode") //获取手机验证码
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("phoneNumber", mobile)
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
                        // Only the dialog is closed here, and the view gets no failure callback,
                        // so a screen waiting on a code hears nothing after a network or server
                        // error.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        VerificationCode verificationCode = GsonUtils.fromJson(s, VerificationCode.class);
                        if (verificationCode.getStatus() == 1) {
                            // The response can arrive after the view has been detached, so the
                            // view is only called while it is still attached.
                            if (isAttach()) {
                                getBaseView().getVcodeWxSuccess(verificationCode.getResult());
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().getVcodeWxFail(verificationCode.getResult());
                            }
                        }
                    }
                });
    }


    /**
     * Follows the same flow as getVcodeWx, but POSTs to the voice-code endpoint with a capitalised
     * PhoneNumber key. It reports through the same getVcodeWx callbacks, so the view cannot tell
     * which kind of code was sent.
     */
    public void sentVoiceCode(String mobile, String imgCode) {

        EasyHttp.post("api/AccountManage/SentVoiceCode") //获取手机验证码
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PhoneNumber", mobile)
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        VerificationCode verificationCode = GsonUtils.fromJson(s, VerificationCode.class);
                        if (verificationCode.getStatus() == 1) {
                            if (isAttach()) {
                                getBaseView().getVcodeWxSuccess(verificationCode.getResult());
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().getVcodeWxFail(verificationCode.getResult());
                            }
                        }
                    }
                });
    }


    /**
     * Sends both passwords RSA-encrypted along with the phone and code. The parsed Result is
     * passed to the view unchecked, so the view must read it to decide success.
     */
    public void changePassword(String NewPassWord, String OldPassword, String Code, String PhoneNumber) {
        // The try covers building the request, including the encryption calls. If anything throws
        // before execute, the stack trace is printed and no callback runs, so no dialog appears
        // and the view is never told.
        try {
            EasyHttp.post("api/AccountManage/ChangePassword")
                    .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber", PhoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("OldPassword", DecodeUtil.RSAEncrypt(OldPassword))
                    .params("Code", Code)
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
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Result result = GsonUtils.fromJson(s, Result.class);
                            if (isAttach()) {
                                getBaseView().getResult(result);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts to the same ChangePassword endpoint as changePassword, but sends no OldPassword
     * parameter.
     */
    public void SubmitForgotPassword(String NewPassWord, String Code, String PhoneNumber) {
        try {
            EasyHttp.post("api/AccountManage/ChangePassword")
                    .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber", PhoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("Code", Code)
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
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Result result = GsonUtils.fromJson(s, Result.class);
                            if (isAttach()) {
                                getBaseView().getResult(result);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type is sent as its decimal string, so 2 becomes "2", because params takes string values.
     */
    public void changePayPassword(String NewPassWord, String OldPassword, String Code, String PhoneNumber, int Type) {
        try {
            EasyHttp.post("api/AccountManage/ChangePayPassword")
                    .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber", PhoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("OldPassword", DecodeUtil.RSAEncrypt(OldPassword))
                    .params("Code", Code)
                    .params("Type", String.valueOf(Type))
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
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Result result = GsonUtils.fromJson(s, Result.class);
                            if (isAttach()) {
                                getBaseView().getResult(result);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends only the token. The body is expected to be a bare integer such as "3", because it goes
     * straight to Integer.parseInt, which throws on anything else.
     */
    public void getCodeCount() {
        EasyHttp.post("api/WeixinOpen/GetCodeCount")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (isAttach()) {
                            getBaseView().getCodeCount(Integer.parseInt(s));
                        }

                    }
                });

    }
}
