/*
 * Queries one page of workers linked to the merchant, either favorited or blocked, from the same
 * queryWorkerPaging endpoint with the Bearer token. The two methods differ only in the state value
 * and in which view callback receives the parsed WorkerStatusListData.
 */
package quaralix.esaisj.com.app.module.fragment.me.shifuguanli;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ShifuguanliPresenter extends BasePresenter<ShifuguanliView>{
    /**
     * Page size is fixed at 10, and both numbers are sent as strings. For example,
     * getFavoriteList(2) sends state=favorite, page=2, pageSize=10, so callers step page upward to
     * load further entries.
     */
    public void getFavoriteList(int page) {
        EasyHttp.post("mock/204/merchant/relation/queryWorkerPaging")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("state", "favorite")
                .params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The lifecycle and error callbacks are empty. No loading indicator is shown,
                    // and a failed request produces no view callback at all.
                    @Override
                    public void onError(ApiException e) {


                    }

                    @Override
                    public void onSuccess(String s) {
                        // The parsed result is forwarded without checking any response code.
                        WorkerStatusListData dataList = GsonUtils.fromJson(s, WorkerStatusListData.class);
                        if(isAttach()){
                            getBaseView().getFavoriteList(dataList);
                        }
                    }
                });
    }

    /**
     * This is identical to getFavoriteList, except that state is block and the result goes to
     * getBlockList.
     */
    public void getBlockList(int page) {
        EasyHttp.post("mock/204/merchant/relation/queryWorkerPaging")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("state", "block")
                .params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {


                    }

                    @Override
                    public void onSuccess(String s) {
                        WorkerStatusListData dataList = GsonUtils.fromJson(s, WorkerStatusListData.class);
                        if(isAttach()){
                            getBaseView().getBlockList(dataList);
                        }
                    }
                });
    }
}
