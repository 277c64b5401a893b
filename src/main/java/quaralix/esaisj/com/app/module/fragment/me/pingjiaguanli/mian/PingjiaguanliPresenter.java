package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * Loads the merchant's own evaluations page by page. Each tab creates its own instance, so each
 * tab keeps a separate page counter.
 */
public class PingjiaguanliPresenter extends BasePresenter<PingjiaguanliView> {
    /**
     * 1-based page number sent with the next list request.
     */
    private int skipCount = 1;

    /**
     * 商家评价列表
     *
     * @param evaluateType commGood, commMiddle or commBad; empty for all levels
     */
    public void getEvaluation(String evaluateType, boolean isRefresh) {
        if (isRefresh) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        final int page = skipCount;
        EasyHttp.get(Config.EvaluatePageList)
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("evaluateType", evaluateType)
                .params("pageSize", String.valueOf(10))
                .params("page", String.valueOf(skipCount))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!isRefresh && skipCount == page)
                            skipCount--;
                        if (isAttach())
                            getBaseView().getError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        ShiFuPingjiaBean shiFuPingjiaBean = GsonUtils.fromJson(t, ShiFuPingjiaBean.class);
                        if (isAttach())
                            getBaseView().getEvaluationListPage(shiFuPingjiaBean, skipCount);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
