/*
 * Holds one image record: its id, content type and URL.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class ImageBean extends BaseVO {

    public String id;
    public String contentType;
    public String url;
}
