/*
 * Holds the result of a goods request. code and msg describe the outcome, and payload describes
 * the goods: its condition, a pick-up message, a cancelled-pick-up time and a list of pictures.
 * Every member has a getter and setter, so the object can come from an answer or be filled by
 * hand.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsResultBean implements Serializable {
    /**
     * PictureListBean wraps a single url string per picture. Readers collect getUrl() from each
     * item to get plain addresses.
     */
    public static class PayloadBean implements Serializable {
        public static class PictureListBean implements Serializable {
        
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    
        private String goodsCondition;

        public String getGoodsCondition() {
            return goodsCondition;
        }

        public void setGoodsCondition(String goodsCondition) {
            this.goodsCondition = goodsCondition;
        }

        private String pickUpMessage;

        public String getPickUpMessage() {
            return pickUpMessage;
        }

        public void setPickUpMessage(String pickUpMessage) {
            this.pickUpMessage = pickUpMessage;
        }

        /**
         * Unlike its siblings this field is public and also has accessors, so it can be written
         * directly as well. It is kept as text and is null when nothing was cancelled or the
         * answer omits it.
         */
        public String cancelPickedUpAt;

        public String getCancelPickedUpAt() {
            return cancelPickedUpAt;
        }

        public void setCancelPickedUpAt(String cancelPickedUpAt) {
            this.cancelPickedUpAt = cancelPickedUpAt;
        }

        /**
         * pictureList is null when the answer has no pictures, so callers must check for null as
         * well as for emptiness.
         */
        private List<PictureListBean> pictureList;

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PictureListBean> pictureList) {
            this.pictureList = pictureList;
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
     * payload is null when the request failed or the answer left it out, so check code before
     * reading it.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }
}
