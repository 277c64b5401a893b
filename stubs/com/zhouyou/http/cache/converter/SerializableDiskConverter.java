// Replacement for RxEasyHttp (com.zhouyou.http): the disk cache converter the app hands to
// EasyHttp.setCacheDiskConverter. This replacement keeps no response cache, so it holds no state.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter {
    public SerializableDiskConverter() {
    }
}
