/*
 * Empty view contract the list activity implements, adding nothing to BaseView.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ZhanghumingxiView extends BaseView{


}
