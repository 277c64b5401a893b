/*
 * Response bean holding a list of images. Each image has a URL, id, name and a selection flag that
 * starts false.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SystemPicBean extends BaseBean {

    public List<PayLoad> payload;

    public static class PayLoad {
        public String imageUrl;
        public String imageId;
        public String name;
        public boolean isSelected = false;
    }
}
