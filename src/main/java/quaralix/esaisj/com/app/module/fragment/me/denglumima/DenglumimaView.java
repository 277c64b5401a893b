/*
 * Callbacks through which DenglumimaPresenter delivers code results, password results and the code
 * count.
 */
package quaralix.esaisj.com.app.module.fragment.me.denglumima;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.Result;

public interface DenglumimaView extends BaseView {

    void getVcodeWxSuccess(String s);
    void getVcodeWxFail(String s);
    void getResult(Result result);
    void getCodeCount(int codeCount);
}
