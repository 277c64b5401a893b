/*
 * Requests one page of workers in the "block" state and hands the result to the attached
 * LaheiView: the parsed WorkerStatusListData on success, or the exception's message on failure.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.lahei;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;

public class LaheiPresenter extends BasePresenter<LaheiView> {

    public void getBlockList(int page) {
        // The page number goes into the query string with a fixed page size of 10; the state is
        // sent both as a param and inside the JSON request body.
        PostRequest postRequest = EasyHttp.post("merchant/relation/queryWorkerPaging?page=" + page + "&pageSize=10&_c=1")
                .params("state", "block")
                .params("province", "")
                .params("city", "")
                .params("area", "")
                .params("street", "")
                .requestBody(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"state\":\"block\"}"));

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {
                // isAttach() guards each view callback, so a response that arrives after the view
                // is detached is dropped.
                if (isAttach()) {
                    getBaseView().getError(e.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String data) {
                // Parsing runs before the attachment check, so it still happens when the result is
                // then dropped.
                WorkerStatusListData workerStatusListData = GsonUtils.fromJson(data, WorkerStatusListData.class);
                if (isAttach()) {
                    getBaseView().getBlockList(workerStatusListData);
                }
            }
        });
    }
}
