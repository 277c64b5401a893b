package quaralix.esaisj.com.app.router;

import quaralix.esaisj.com.app.bean.GetListByPage;

/**
 * Hands the chosen goods template back to the goods row at position.
 */
public interface Xuanzesangpinmoban {
    void xuanzesangpinmoban(GetListByPage.RowsBean getListByPage, int position);
}
