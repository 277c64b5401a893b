package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A request map handed to another screen through an Intent (the coupon picker's query).
 */
public class SerializableHashMap implements Serializable {
    public HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
