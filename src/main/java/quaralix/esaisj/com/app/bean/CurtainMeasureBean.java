/*
 * Declares a BaseBean subclass that adds no fields or methods.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CurtainMeasureBean extends BaseBean {

}
