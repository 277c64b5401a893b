/*
 * Response model whose payload is a single string.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ChannelPayBean extends BaseBean implements Serializable {

    public String payload;

}
