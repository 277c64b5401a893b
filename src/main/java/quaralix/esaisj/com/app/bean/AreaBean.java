/*
 * Response model whose payload is a list of areas, each with a code, a name and a full code.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AreaBean extends BaseBean implements Serializable {
    public List<Payload> payload;

    public static class Payload implements Serializable {
        /**
         * In a newly constructed Payload, each of these strings starts empty rather than null.
         */
        public String areaCode = "";
        public String areaName = "";
        public String areaFullCode = "";
    }
}
