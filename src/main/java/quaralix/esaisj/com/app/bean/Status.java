/*
 * Groups several String ids from one selection together with a GetListByPage.RowsBean, a
 * GetSkuByCategory and a delete flag. It does not extend BaseBean. It only stores values through
 * plain getters and setters, with no validation and no link between the fields.
 */
package quaralix.esaisj.com.app.bean;

public class Status {
    private String id;
    private String fuwuleixing_id;
    private String sangpingleibie_id;
    private String shifonggongju_id;
    private String sangpingguige_id;
    /**
     * Holds the reference that was passed in, not a copy, so changes to that object show up here.
     */
    private GetListByPage.RowsBean rowsBean;


    /**
     * Starts false. Its accessors are isDelete() and setDelete, so bean-style tools see a property
     * named delete.
     */
    private boolean isDelete;
    private GetSkuByCategory getSkuByCategory;

    public GetListByPage.RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(GetListByPage.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    public String getSangpingleibie_id() {
        return sangpingleibie_id;
    }

    public void setSangpingleibie_id(String sangpingleibie_id) {
        this.sangpingleibie_id = sangpingleibie_id;
    }

    public String getFuwuleixing_id() {
        return fuwuleixing_id;
    }

    public void setFuwuleixing_id(String fuwuleixing_id) {
        this.fuwuleixing_id = fuwuleixing_id;
    }

    public String getSangpingguige_id() {
        return sangpingguige_id;
    }

    public void setSangpingguige_id(String sangpingguige_id) {
        this.sangpingguige_id = sangpingguige_id;
    }

    public String getShifonggongju_id() {
        return shifonggongju_id;
    }

    public void setShifonggongju_id(String shifonggongju_id) {
        this.shifonggongju_id = shifonggongju_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GetSkuByCategory getGetSkuByCategory() {
        return getSkuByCategory;
    }

    public void setGetSkuByCategory(GetSkuByCategory getSkuByCategory) {
        this.getSkuByCategory = getSkuByCategory;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
