/*
 * Sends four EasyHttp POST requests and hands each result to the attached YinanwentiView. Three of
 * them pass a plain string to onPrivacyDataCallback, and one parses a SolutionBean for
 * onSolutionDataCallback. The two Home requests show a loading dialog on start and dismiss it on
 * success, on error and on completion. Each success handler checks isAttach before touching the
 * view, so a response that arrives after the view has detached is dropped. Failures are not
 * reported to the view.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.ExtraTipsBean;
import quaralix.esaisj.com.app.bean.SolutionBean;
import quaralix.esaisj.com.app.utils.GsonUtil;

public class YinanwentiPresenter extends BasePresenter<YinanwentiView> {

    /**
     * The response body is forwarded unparsed; an error leaves the view without any callback.
     */
    public void getPrivacyData(){
        EasyHttp.post("api/WeixinOpen/LegalNotices").execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String t) {
                if(!isAttach()){
                    return;
                }
                getBaseView().onPrivacyDataCallback(t);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void getServiceStatementData(){
        // Uses the same view callback as getPrivacyData, so both documents arrive through
        // onPrivacyDataCallback.
        EasyHttp.post("api/WeixinOpen/ServiceStatement").execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String t) {
                if(!isAttach()){
                    return;
                }
                getBaseView().onPrivacyDataCallback(t);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    public void getSolutionData(){
        EasyHttp.post("api/Home/GetProblemSource").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String json) {
                dismissLoadingDialog();
                // Parsing happens before the attach check, and a null bean is not forwarded.
                SolutionBean t=GsonUtil.json2Bean(json,SolutionBean.class);
                if(!isAttach()){
                    return;
                }
                if(t!=null){
                    getBaseView().onSolutionDataCallback(t);
                }

            }
        });
    }
    public void getExtraServiceProblem(){
        EasyHttp.post("api/Home/GetExtraServiceProblem").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String json) {
                dismissLoadingDialog();
                ExtraTipsBean t=GsonUtil.json2Bean(json,ExtraTipsBean.class);
                if(!isAttach()){
                    return;
                }

                // Only the first entry's Content is forwarded, and only if the list is non-empty
                // and that text is non-empty. For example, two entries send only the first one's
                // Content, and an empty list does not call the view at all.
                if(t!=null&&t.result!=null&&t.result.size()>0&&TextUtil.textNotEmpty(t.result.get(0).Content)){
                    getBaseView().onPrivacyDataCallback(t.result.get(0).Content);
                }

            }
        });
    }
}
