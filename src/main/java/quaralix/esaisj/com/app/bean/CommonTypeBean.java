/*
 * Holds one type record with its id, code, name and description, plus a list of entries that each
 * carry a code, name, id and description. All fields are public and start as null.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CommonTypeBean extends BaseBean{

    public PayloadBean payload;
    public String responseAt;


    public static class PayloadBean {

        public String description;
        public String id;
        public String typeCode;
        public String typeName;
        public List<TypeListBean> typeList;

        public static class TypeListBean {

            public String code;
            public String description;
            public String id;
            public String name;
        }
    }
}
