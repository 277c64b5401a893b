package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The service categories of the old place-order page (api/OrderCenter/GetCategories): code 0 on
 * success, each with id, name and picture path.
 */
public class GetCategories implements Serializable {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String categoriesName;
        private String pics;

        public String getId() {
            return id;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public String getPics() {
            return pics;
        }
    }
}
