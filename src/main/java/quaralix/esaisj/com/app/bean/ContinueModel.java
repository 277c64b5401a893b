/*
 * Keeps OrderAllBean values keyed by string in a LinkedHashMap, so iteration follows insertion
 * order.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ContinueModel implements Serializable {
    /**
     * Starts as an empty map, so reads see null only after setMap passes null.
     */
    public LinkedHashMap<String, OrderAllBean> map = new LinkedHashMap<>();

    public LinkedHashMap<String, OrderAllBean> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, OrderAllBean> map) {
        this.map = map;
    }
}
