/*
 * Holds the update-check response that both update parsers deserialize from JSON: a payload
 * describing the published build, with its version, status, download URL, size and channel, plus a
 * response timestamp.
 */
package quaralix.esaisj.com.app.update;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AppVersionBean extends BaseBean {

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean {

        public String channel;
        public String downloadUrl;
        public Integer versionCode;
        public String versionName;
        public String modifyContent;
        public Integer updateStatus;
        public Integer apkSize;
        public String apkMd5;
        public boolean currentVersion;
        public String id;
    }
}
