// Replacement for RxEasyHttp (com.zhouyou.http): headers sent with every request (EasyHttp.addCommonHeaders).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /** The stored name/value pairs, in insertion order. */
    public Map<String, String> asMap() {
        return headersMap;
    }
}
