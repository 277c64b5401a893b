/*
 * Stores one recent search history entry as category, top category and goods ids.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * 最近搜索历史记录
 */

public class SearchBean implements Serializable {

    public String categoryId;
    public String topCategoryId;
    public String goodsId;


}
