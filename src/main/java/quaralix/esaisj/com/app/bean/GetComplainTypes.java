/*
 * Carries a list of complaint types under code and msg, each type with an id and two text fields,
 * name and complainTypeTitle. The two text fields sit side by side with no link between them, so a
 * screen reading one gets null if the answer filled only the other.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetComplainTypes implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null, not empty, when absent, so a list built from it must handle both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    
        private String complainTypeTitle;

        public String getComplainTypeTitle() {
            return complainTypeTitle;
        }

        public void setComplainTypeTitle(String complainTypeTitle) {
            this.complainTypeTitle = complainTypeTitle;
        }
    }
}
