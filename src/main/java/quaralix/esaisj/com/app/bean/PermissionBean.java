/*
 * Jackson-mapped permission tree. The payload is a list of top categories, each with a name and
 * parent permissions; each parent permission has an id, name, code and selected flag, plus lists
 * of sub-permissions and data scopes. Every class implements Serializable, and @JsonProperty ties
 * each JSON key to the field of the same name.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PermissionBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public List<PayloadDTO> payload;

    @JsonProperty("responseAt")
    public String responseAt;

    public static class PayloadDTO implements Serializable {

        @JsonProperty("topCategoryName")
        public String topCategoryName;
        @JsonProperty("parentPermission")
        public List<ParentPermissionDTO> parentPermission;

        public static class ParentPermissionDTO implements Serializable {

            @JsonProperty("permissionId")
            public String permissionId;
            @JsonProperty("permissionName")
            public String permissionName;
            @JsonProperty("permissionCode")
            public String permissionCode;
            /**
             * Boxed Boolean, so an unset flag is null rather than false; handle null before
             * unboxing.
             */
            @JsonProperty("selected")
            public Boolean selected;
            @JsonProperty("subPermission")
            public List<SubPermission> subPermission;
            @JsonProperty("permissionDataScope")
            public List<PermissionDataScope> permissionDataScope;

            /**
             * Leaf level: it has the same id, name, code and selected fields as the parent but no
             * further nesting.
             */
            public static class SubPermission implements Serializable {
                @JsonProperty("permissionId")
                public String permissionId;
                @JsonProperty("permissionName")
                public String permissionName;
                @JsonProperty("permissionCode")
                public String permissionCode;
                @JsonProperty("selected")
                public Boolean selected;
            }


            /**
             * A data scope choice with a name, an Integer value and an Integer sort, all boxed and
             * nullable.
             */
            public static class PermissionDataScope implements Serializable {

                @JsonProperty("name")
                public String name;
                @JsonProperty("value")
                public Integer value;
                @JsonProperty("sort")
                public Integer sort;
                @JsonProperty("selected")
                public Boolean selected;
            }
        }
    }
}
