/*
 * Presenter for the referral screen: each public method asks the RecommandModel for one piece of
 * data and, on success, passes the parsed bean to the base view through the matching TuijianView
 * callback. The model is built once in the constructor, so both request methods depend on
 * construction having finished.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli;

import androidx.fragment.app.FragmentActivity;

import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.GetReferenceCode;
import quaralix.esaisj.com.app.bean.ReferenceTraderCount;
import quaralix.esaisj.com.app.model.IRecommandModel;
import quaralix.esaisj.com.app.model.RecommandModel;

public class TuijianPresenter extends BasePresenter<TuijianView> implements TuijianView {

    IRecommandModel recommandModel;


    public TuijianPresenter(FragmentActivity context) {
        // The base class receives an anonymous TuijianView whose four loading-indicator methods
        // are empty.
        super(context, new TuijianView() {
            @Override
            public void showLoadingDialog() {}

            @Override
            public void dismissLoadingDialog() {}

            @Override
            public void showLoadingBar() {}

            @Override
            public void dismissLoadingBar() {}
        });
        init(context);
    }

    private void init(FragmentActivity context) {
        // The model is built from getContext_2(), cast to FragmentActivity, after the super
        // constructor has run.
        recommandModel=new RecommandModel((FragmentActivity) getContext_2());
    }


    public void getReferenceCode(){
        // Only onSuccess is overridden; any other outcome is left to BaseObserver's own behaviour.
        recommandModel.getReferenceCode(new BaseObserver<GetReferenceCode>() {
            @Override
            public void onSuccess(GetReferenceCode getReferenceCode) {
                    getBaseView().getReferenceCode(getReferenceCode);
            }
        });
    }

    public void referenceTraderCount(){
        recommandModel.referenceTraderCount(new BaseObserver<ReferenceTraderCount>() {
            @Override
            public void onSuccess(ReferenceTraderCount referenceTraderCount) {
                getBaseView().referenceTraderCount(referenceTraderCount);
            }
        });
    }

}
