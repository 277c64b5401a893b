/*
 * Holds one button of an order card: a title, an action tag, a style, a position and a display
 * flag, plus a red-dot flag, a click flag and an untyped payload map. Every field is a boxed type
 * or a reference, so a value that was never set reads as null rather than false or 0. The class
 * only stores and returns values and checks none of them.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 工单卡片按钮
 */
public class OrderInfoButtonListBean implements Serializable {
    private String title; //标题
    private String action; //点击事件标记
    private String style; //按钮的样式
    private Integer ord; //显示的顺序
    private Boolean display; //是否显示按钮
    private Boolean hasNew;//小红点
    /**
     * Raw Map, so its keys and values are untyped and a reader must cast what it takes out.
     */
    private Map payload;
    private Boolean enableClick; //是否可点击

    public Boolean getHasNew() {
        return hasNew;
    }

    public void setHasNew(Boolean hasNew) {
        this.hasNew = hasNew;
    }

    public Map getPayload() {
        return payload;
    }

    public void setPayload(Map payload) {
        this.payload = payload;
    }

    public Boolean getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(Boolean enableClick) {
        this.enableClick = enableClick;
    }

    public OrderInfoButtonListBean() {

    }

    /**
     * Sets only the five display fields; hasNew, payload and enableClick stay null until their
     * setters run, and unboxing a null Boolean throws NullPointerException.
     */
    public OrderInfoButtonListBean(String title, String action, String style, Integer ord, Boolean display) {
        this.title = title;
        this.action = action;
        this.style = style;
        this.ord = ord;
        this.display = display;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public Boolean getDisplay() {
        return display;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }
}
