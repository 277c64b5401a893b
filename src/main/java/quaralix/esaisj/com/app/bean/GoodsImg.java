/*
 * Pairs two forms of one goods picture address, fullUrl and url. Nothing here derives one from the
 * other, so a caller sets each one separately.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsImg implements Serializable {

    private String fullUrl;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
