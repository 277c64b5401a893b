/*
 * Parses the map that authV2 returns once, in the constructor, into three strings that the getters
 * return unchanged. The "result" string is split on '&', and each piece on its first '='. Only
 * result_code and auth_code are kept, and every other key is dropped. A null map leaves all three
 * fields null. An empty result still keeps resultStatus.
 */
package quaralix.esaisj.com.app.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map the Alipay SDK's authV2 returns, read: resultStatus, and from "result" (a
 * "key=value&key=value" string) result_code and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes around each value of "result"
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first '=' keeps any later '=' in the value, so auth_code=a=b gives
            // a=b. A piece with no '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears twice, the later value overwrites the earlier one.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
