package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * One uploaded picture: its address on the file service.
 */
public class CmlGoodsImg implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
