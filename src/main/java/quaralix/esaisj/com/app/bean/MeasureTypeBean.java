/*
 * Models a response whose payload describes one measurement type by code, title, type and
 * description, with a list of image entries. Each image entry carries its own business code, title
 * and URL. The outer class and both nested types are Serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MeasureTypeBean extends BaseBean implements Serializable {
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {
        public String code;
        public String description;

        public String id;
        public List<ImgListBean> imgList;
        /**
         * As a primitive int it is never null, and it starts at 0.
         */
        public int measureIndex=0;//锁匠上传的照片
        public String title;
        public String type;

        public static class ImgListBean implements Serializable {
            public String businessCode;
            public String code;
            public String description;
            public String id;
            public String title;
            public String url;
        }
    }
}
