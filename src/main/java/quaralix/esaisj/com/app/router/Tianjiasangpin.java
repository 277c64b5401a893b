package quaralix.esaisj.com.app.router;

import quaralix.esaisj.com.app.bean.SearchGoodsListBean;

/**
 * Requests from the goods rows and the goods dialogs to the page that adds goods. The old goods page
 * handles the first three; the rest belong to the new goods page.
 */
public interface Tianjiasangpin {
    /** Pick pictures for the row at position. */
    void tianjiasangpin(int position);

    /** Pick an install video for the row at position. */
    void tianjiashipin(int position);

    /** A row changed its price. */
    void modifyMoney();

    default void changeOrderModel(int orderType) {
    }

    default void showAddGoodsButton() {
    }

    default void hideAddGoodsButton() {
    }

    default void resetGoods() {
    }

    default void chooseOtherGoods(String goodsName, int itemPosition) {
    }

    default void setSearchFromGoodsKind(SearchGoodsListBean.PayloadBean.ElementListBean bean, int itemPosition) {
    }
}
