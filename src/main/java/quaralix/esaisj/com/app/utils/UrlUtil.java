package quaralix.esaisj.com.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 将URL字符串解析为Entity和参数Map
 */

public class UrlUtil {
    /**
     * 切分URL的base和参数
     *
     * @param url
     * @return UrlEntity
     */
    public static UrlEntity parse(String url) {
        // params is always a non-null map, even for null or blank input. baseUrl stays null in
        // those two cases.
        UrlEntity entity = new UrlEntity();
        entity.params = new HashMap<>();
        if (url == null) {
            return entity;
        }
        url = url.trim();
        if (url.equals("")) {
            return entity;
        }

        // Only the text between the first and second '?' becomes the query. Anything after a
        // second '?' is dropped.
        String temp[] = url.split("\\?");

        entity.baseUrl = temp[0];
        if (temp.length == 1) {
            return entity;
        }

        temp = temp[1].split("&");

        for (String s : temp) {
            // For a pair written as a=b=c, only b is kept. For example, "h/p?a=1&b" gives baseUrl
            // "h/p" and params {a=1, b=""}. A repeated key keeps its last value.
            String p[] = s.split("=");
            if (p.length > 1) {
                entity.params.put(p[0], p[1]);
            } else {
                entity.params.put(p[0], "");
            }
        }

        return entity;
    }


    /**
     * 解析URL所得到的entity类
     */
    public static class UrlEntity {
        /**
         * 基本URL
         */
        public String baseUrl;
        /**
         * 参数
         */
        public Map<String, String> params;
    }
}
