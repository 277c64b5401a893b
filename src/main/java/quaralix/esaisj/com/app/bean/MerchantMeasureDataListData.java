/*
 * Holds a merchant's saved measurement records. code and msg describe the outcome, and
 * payload.measureDataList holds one entry per record. Each entry has an id, a title, an update
 * time as text, and cover pictures given as objects with a fileUrl. Every member has a getter and
 * setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantMeasureDataListData implements Serializable {
    public static class PayloadBean implements Serializable {
        /**
         * One saved measurement record. id is the handle a caller would pass on to open or change
         * the record.
         */
        public static class MeasureDataListBean implements Serializable {
        
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * updatedDate stays text and nothing here parses it, so any ordering by time needs
             * parsing first.
             */
            private String updatedDate;

            public String getUpdatedDate() {
                return updatedDate;
            }

            public void setUpdatedDate(String updatedDate) {
                this.updatedDate = updatedDate;
            }

            /**
             * Despite its name this list holds CoverPictureBean objects, not strings, so addresses
             * come from getFileUrl() on each item. The list is null when a record has no cover.
             */
            private List<CoverPictureBean> coverPictureUrlList;

            public List<CoverPictureBean> getCoverPictureUrlList() {
                return coverPictureUrlList;
            }

            public void setCoverPictureUrlList(List<CoverPictureBean> coverPictureUrlList) {
                this.coverPictureUrlList = coverPictureUrlList;
            }
        
            public static class CoverPictureBean implements Serializable {
            
                private String fileUrl;

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }
}
    
        /**
         * measureDataList is null when the answer carries no records, so an empty screen must
         * handle null as well as an empty list.
         */
        private List<MeasureDataListBean> measureDataList;

        public List<MeasureDataListBean> getMeasureDataList() {
            return measureDataList;
        }

        public void setMeasureDataList(List<MeasureDataListBean> measureDataList) {
            this.measureDataList = measureDataList;
        }
    }

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * payload is null on a failed or empty answer, so check code first.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }
}
