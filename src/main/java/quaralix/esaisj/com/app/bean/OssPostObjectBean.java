/*
 * Carries what the server issues for a POST upload to object storage: an access key id, a policy
 * with its signature, a directory prefix, and the host, endpoint and bucket, all wrapped with code
 * and msg. A caller checks code, then reads payload, whose fields are plain strings passed through
 * as received.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class OssPostObjectBean implements Serializable {
    public static class PayloadDTO implements Serializable {
    
        /**
         * Pairs with policy and signature; the three are issued together and only hold together as
         * one set.
         */
        private String accessKeyId;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        /**
         * Directory prefix given by the server; this class adds no separator and no file name.
         */
        private String dir;

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        /**
         * policy and signature stay in the server's encoding; nothing here decodes, checks or
         * refreshes them.
         */
        private String policy;

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        private String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * host, ossEndpoint and bucket are three separate strings, and none is built from the
         * others here.
         */
        private String host;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        private String ossEndpoint;

        public String getOssEndpoint() {
            return ossEndpoint;
        }

        public void setOssEndpoint(String ossEndpoint) {
            this.ossEndpoint = ossEndpoint;
        }

        private String bucket;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }

    /**
     * Primitive int that reads as 0 when missing; check it before trusting payload, which may be
     * null.
     */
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

    private PayloadDTO payload;

    public PayloadDTO getPayload() {
        return payload;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }
}
