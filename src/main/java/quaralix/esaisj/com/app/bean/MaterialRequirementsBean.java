/*
 * A response whose payload is a plain list of strings, left null when absent.
 */
package quaralix.esaisj.com.app.bean;

import java.util.ArrayList;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MaterialRequirementsBean extends BaseBean {
    public ArrayList<String> payload;
}
