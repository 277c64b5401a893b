/*
 * Holds a responseAt string and a payload list of strings; both stay null until filled.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class LocationBean extends BaseBean implements Serializable {

    public String responseAt;
    public List<String> payload;
}
