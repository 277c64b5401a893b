/*
 * Holds a selected service type plus four AreaBean.Payload levels, each created up front so a new
 * instance has no null level. isMapLoc starts false.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * 地图服务的bean
 */
public class MapServiceBean implements Serializable {
    public String typeId;
    public String typeName;
    public AreaBean.Payload sheng=new AreaBean.Payload();
    public AreaBean.Payload shi=new AreaBean.Payload();
    public AreaBean.Payload xian=new AreaBean.Payload();
    public AreaBean.Payload town=new AreaBean.Payload();
    public boolean isMapLoc=false;
}
