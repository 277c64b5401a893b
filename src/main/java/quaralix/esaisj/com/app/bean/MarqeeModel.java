package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * 跑马灯消息
 */
public class MarqeeModel implements Serializable
{

    /**
     * 规则是："冷却中，xx时后再次显示"
     */
    public String tipShowTime = "";

    /**
     * 规则是：1.全局禁用 2.仅当天禁用 0.正常
     */
    public String isBanTipShow = "";
}
