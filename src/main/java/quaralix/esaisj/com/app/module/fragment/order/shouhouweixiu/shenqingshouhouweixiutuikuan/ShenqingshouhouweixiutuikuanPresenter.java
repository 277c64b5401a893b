/*
 * Runs the after-sales refund request screen's server calls and reports their results to the view
 * attached through BasePresenter. The constructor builds an after-sales model and an upload model,
 * each from the same activity. Each public method starts one async request and passes an observer.
 * On success, the observer hands the result to the matching view callback. On failure, the
 * intervention check and the upload also give the user feedback, while the order-list request only
 * runs the base error handling.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene;
import quaralix.esaisj.com.app.bean.GoodsImg;
import quaralix.esaisj.com.app.model.AfterSalesModel;
import quaralix.esaisj.com.app.model.IAfterSalesModel;
import quaralix.esaisj.com.app.model.IUploadModel;
import quaralix.esaisj.com.app.model.UploadModel;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShenqingshouhouweixiutuikuanPresenter extends BasePresenter<ShenqingshouweixiutuikuanView> {

    /**
     * Model used for both after-sales queries: the intervention check and the order list.
     */
    private final IAfterSalesModel afterSalesModel;
    /**
     * Model used only by UploadFile to send a picked image.
     */
    private final IUploadModel uploadModel;

    /**
     * The activity is passed only to the model constructors; the presenter itself does not keep
     * it.
     */
    public ShenqingshouhouweixiutuikuanPresenter(FragmentActivity activity) {
        afterSalesModel = new AfterSalesModel(activity);
        uploadModel = new UploadModel(activity);
    }

    //是否需要客服介入
    public void GetIsNeedIntervene(String orderId) {
        afterSalesModel.getIsNeedIntervene(orderId, new BaseObserver<GetIsNeedIntervene>() {
            @Override
            public void onSuccess(GetIsNeedIntervene data) {
                getBaseView().getIsNeedIntervene(data);
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                super.onError(errorBean);
                // An error whose HTTP state is 200 is taken as the server refusing the refund. It
                // shows a one-button dialog that closes the host activity, which assumes
                // getContext_2 is a FragmentActivity. Any other error is only toasted.
                if (errorBean.getHttpState() == 200) {
                    TipDialog.with(getContext_2())
                            .message("师傅反馈产品问题，不允许申请退款！")
                            .yesText("确认")
                            .singleYesBtn()
                            .onYes(dialog -> ((FragmentActivity) getContext_2()).finish()).show();
                } else {
                    ToastUtils.show(errorBean.getError());
                }

            }
        });
    }


    /**
     * Wraps the single path in a one-element list because the upload model takes a list. The type
     * string is never sent; it is only echoed back with the URL so the view knows which slot the
     * image fills.
     */
    public void UploadFile(String files, String type) {
        final List<File> data = new ArrayList<>();
        data.add(new File(files));
        uploadModel.upload(
                data, new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> data) {
                        // One file went up, so only the first returned image's full URL is used.
                        getBaseView().goodsImg(data.get(0).getFullUrl(),type);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        super.onError(errorBean);
                        getBaseView().showError(errorBean.getError());
                    }
                }
        );
    }


    public void getActivistOrderList(String orderId) {
        afterSalesModel.getActivistOrderList(orderId, new BaseObserver<GetActivistOrderList>() {
            @Override
            public void onSuccess(GetActivistOrderList data) {
                getBaseView().getActivistOrderList(data);
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                // Only the base error handling runs here; the view gets no callback for this
                // failure.
                super.onError(errorBean);
            }
        });
    }
}
