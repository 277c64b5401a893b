/*
 * Callbacks through which ShouhoupeichangshenqingPresenter delivers parsed responses, upload
 * results and error text to the after-sale claim screen.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddClaimApply;
import quaralix.esaisj.com.app.bean.ClaimApplyInfo;
import quaralix.esaisj.com.app.bean.GetClaimApplyReasons;
import quaralix.esaisj.com.app.bean.GoodsImg;

public interface ShouhoupeichangshenqingView extends BaseView {

    void getClaimApplyReasons(List<GetClaimApplyReasons> getClaimApplyReasons);

    /**
     * Receives null when the submit request fails.
     */
    void addClaimApply(AddClaimApply addClaimApply);

    /**
     * uploadImage1, uploadImage2 and uploadImage3 are chosen by the type passed to UploadFile:
     * "损坏" selects uploadImage1, "投诉" selects uploadImage2, and any other value selects
     * uploadImage3.
     */
    void uploadImage1(GoodsImg goodsImg);

    void uploadImage2(GoodsImg goodsImg);

    void uploadImage3(GoodsImg goodsImg);

    void showError(String s);

    void getClaimApplyInfo(ClaimApplyInfo claimApplyInfo);
}
