package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * The goods (service) categories of the worker search: id, name, the old category id the worker
 * queries use, and customType ("OTHER" marks the catch-all category).
 */
public class GoodsCategoryBean extends BaseBean implements Serializable {
    public List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public static class PayloadBean implements Serializable {
        public String id;
        public String name;
        public String legacyCategoryId;
        public String customType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLegacyCategoryId() {
            return legacyCategoryId;
        }

        public void setLegacyCategoryId(String legacyCategoryId) {
            this.legacyCategoryId = legacyCategoryId;
        }
    }
}
