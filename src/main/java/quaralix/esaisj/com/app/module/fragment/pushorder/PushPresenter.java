/*
 * Sends the three authorised POST requests this screen uses, each with the saved token as a bearer
 * header. It parses JSON bodies into beans and passes them to the attached PushView. Pay-info and
 * index calls show a loading dialog for the duration of the request. The category call instead
 * drives the state view and refresh helper handed in by the caller.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder;

import com.blankj.utilcode.util.GsonUtils;
import com.kennyc.view.MultiStateView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetPayInfo;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class PushPresenter extends BasePresenter<PushView> {

    /**
     * Posts the ids as a form parameter; a failure only closes the dialog and never reaches the
     * view.
     */
    public void getExtensionGetPayInfo(String ids) {
        EasyHttp.post("api/OrderCenter/ExtensionGetPayInfo")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("ids", ids)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        // Opened here and closed in onCompleted or onError.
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
                    public void onSuccess(String body) {
                        GetPayInfo data = GsonUtils.fromJson(body, GetPayInfo.class);
                        // A detached view gets no callback, so a response that arrives late does
                        // not reach a destroyed screen.
                        if (isAttach()) {
                            getBaseView().onExtensionGetPayInfoCallback(data);
                        }
                    }
                });
    }

    /**
     * Errors are passed on to onErrorCallback with the exception message, which is matched against
     * known messages there.
     */
    public void getIndexData() {
        EasyHttp.post("api/Home/InitIndex")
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
                        if (isAttach()) {
                            getBaseView().onErrorCallback(e.getMessage());
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String body) {
                        InitIndex data = GsonUtils.fromJson(body, InitIndex.class);
                        if (isAttach()) {
                            getBaseView().onIndexDataCallback(data);
                        }
                    }
                });
    }

    /**
     * Both arguments may be null; each is checked before use, and no loading dialog is shown for
     * this request.
     */
    public void getCategories(MultiStateView msv, SmartRefreshUtils refreshUtils) {
        EasyHttp.post("api/OrderCenter/GetCategories")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        // On completion the content layer is shown and the refresh is marked
                        // successful.
                        if (msv != null) {
                            MultiStateUtils.toContent(msv);
                        }
                        if (refreshUtils != null) {
                            refreshUtils.success();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure marks the refresh failed and shows the empty state, whose tap
                        // retries from the fragment.
                        if (refreshUtils != null) {
                            refreshUtils.fail();
                        }
                        if (msv != null) {
                            MultiStateUtils.toEmpty(msv);
                        }
                    }

                    @Override
                    public void onSuccess(String body) {
                        // The parsed bean is passed on even when its code is non-zero; the view
                        // decides whether that counts as an error.
                        GetCategories content = GsonUtils.fromJson(body, GetCategories.class);
                        if (isAttach()) {
                            getBaseView().onCategoriesCallback(content);
                        }
                    }
                });
    }
}
