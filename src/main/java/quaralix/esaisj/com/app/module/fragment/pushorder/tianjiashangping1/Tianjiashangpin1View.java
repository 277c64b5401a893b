/*
 * Callbacks through which the presenter delivers parsed responses to the screen. Both default to
 * doing nothing, so an implementer overrides only the ones it needs.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping1;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;

public interface Tianjiashangpin1View extends BaseView {
   default void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId){}
   default void onCategoriesCallback(GetCategories getCategories){}
}
