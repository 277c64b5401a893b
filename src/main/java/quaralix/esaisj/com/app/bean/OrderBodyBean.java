/*
 * Holds order-list query parameters with preset values: skipCount 1, MaxResultCount 10, filter
 * codes -1, empty search strings and null optional filters. All fields are public and mutable.
 */
package quaralix.esaisj.com.app.bean;

public class OrderBodyBean {

    public int skipCount=1;
    public int MaxResultCount=10;
    public int OrderStatus=-1;
    public int OrderTab=-1;
    public int OrderType=-1;
    public int OrderTime=-1 ;
    public String labelColorCode="-1";
    public String SynSearch="";
    public String payOrderId="";
    public boolean IsFetchSingle=false;
    public Integer praiseProcessSearchType = null;
    public String serviceTypeId = null;//	不传默认显示锁匠所有品类

}
