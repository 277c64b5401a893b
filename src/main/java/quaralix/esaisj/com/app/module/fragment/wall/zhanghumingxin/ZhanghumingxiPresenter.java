/*
 * Empty presenter; the list activity only uses its inherited isAttach check.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ZhanghumingxiPresenter extends BasePresenter<ZhanghumingxiView> {
}
