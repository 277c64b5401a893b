/*
 * Carries a payload list of Items, each a named location with an int total that reads 0 when
 * unset. The outer class and both nested types implement Serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 地图锁匠数量信息
 */
public class MapMasterCountBean extends BaseBean implements Serializable {
    public Payload payload;

    public static class Payload implements Serializable {
        public List<Items> items;
        public static class Items implements Serializable {
            public String location;
            public String name;
            public int total;
        }
    }
}
