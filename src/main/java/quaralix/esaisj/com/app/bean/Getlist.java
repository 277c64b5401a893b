/*
 * Holds the logistics companies grouped under initial letters. Each group has a letter and its
 * company names.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * Logistics companies grouped by initial letter (api/PostCompany/GetList): code 1 on success.
 */
public class Getlist {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each group pairs one letter with its items. items can be null when the answer omits it, so
     * an index builder should skip such groups.
     */
    public static class DataBean {
        private String letter;
        private List<ItemsBean> items;

        public String getLetter() {
            return letter;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
