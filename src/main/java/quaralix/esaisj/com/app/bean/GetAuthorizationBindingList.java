package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * Withdrawal accounts bound by authorisation (bindingType 1 Alipay, 2 WeChat).
 */
public class GetAuthorizationBindingList {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int bindingType;
        // The bound account's avatar and nickname (YuertixianActivity shows them in its dialog).
        private String headPortrait;
        private String nickName;

        public int getBindingType() {
            return bindingType;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
