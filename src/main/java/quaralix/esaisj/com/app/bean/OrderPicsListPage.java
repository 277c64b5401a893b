/*
 * Maps one page of job pictures. code sits beside a DataBean holding total and the rows of this
 * page, and each row gives a title, one cover URL, a picture count and the list of picture URLs.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * A page of a worker's finished-job pictures (api/Search/OrderPicsListPage): per job the goods
 * title, the cover picture and all its pictures.
 */
public class OrderPicsListPage {
    /**
     * Primitive int, so a missing code reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String skuTitle;
            private String url;
            /**
             * picNum is its own int and is not derived from picList, so it can differ from
             * picList.size().
             */
            private int picNum;
            private List<String> picList;

            public String getSkuTitle() {
                return skuTitle;
            }

            public String getUrl() {
                return url;
            }

            public int getPicNum() {
                return picNum;
            }

            public List<String> getPicList() {
                return picList;
            }
        }
    }
}
