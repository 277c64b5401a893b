/*
 * Keeps the login session and related settings in the default SPUtils store, which is backed by
 * SharedPreferences, as one entry per key: a token, a phone number, a boolean flag, and the
 * user-info and permission records. The two records are stored as raw JSON strings and parsed back
 * with Gson on every read, so each getter returns a fresh object and never a cached one.
 * removeToken clears every key except the flag.
 */
package quaralix.esaisj.com.app.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import quaralix.esaisj.com.app.bean.LoginBean;
import quaralix.esaisj.com.app.bean.PermissionBean;

/**
 * @Description local sp file management tool
 */
public class SettingsUtil {

    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_DUANXINTIME = "KEY_DUANXINTIME";
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static final String KEY_PERMISSION = "KEY_PERMISSION";

    /**
     * The flag lives under KEY_DUANXINTIME, and getTime returns false until this has been called
     * once.
     */
    public static void setTime(boolean timez){
        SPUtils.getInstance().put(KEY_DUANXINTIME, timez);
    }
    public static boolean getTime(){
        return SPUtils.getInstance().getBoolean(KEY_DUANXINTIME, false);
    }
    public static void setToken( String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }
    public static void setPhone( String phone) {
        SPUtils.getInstance().put(KEY_PHONE, phone);
    }
    public static String getPhone() {
        return SPUtils.getInstance().getString(KEY_PHONE,"");
    }
    
    /**
     * Clears the token, the phone number and both JSON records, but leaves the KEY_DUANXINTIME
     * flag as it was. After this call, getUserInfo and getPermissInfo return null.
     */
    public static void removeToken() {
        SPUtils.getInstance().remove(KEY_TOKEN);
        SPUtils.getInstance().remove(KEY_PHONE);
        SPUtils.getInstance().remove(KEY_USER_INFO);
        SPUtils.getInstance().remove(KEY_PERMISSION);
    }
    /**
     * Returns null when nothing is stored or the stored value is empty. Otherwise it parses the
     * JSON again on each call, so repeated calls cost a parse each time and return separate
     * objects.
     */
    public static LoginBean getUserInfo() {
        String string = SPUtils.getInstance().getString(KEY_USER_INFO, "");
        if(TextUtils.isEmpty(string)){
            return null;
        }
        return GsonUtils.getGson().fromJson(string, LoginBean.class);
    }
    /**
     * Stores the string as it is given. getUserInfo later parses it as LoginBean, so callers must
     * pass JSON that matches that type.
     */
    public static void setUserInfo(String userInfo) {
        SPUtils.getInstance().put(KEY_USER_INFO, userInfo);
    }
    //用户需不需要完善信息
    public static boolean isImperfect() {
        // Returns false when there is no stored user, payload or merchant. Otherwise it returns
        // true for any identity status other than exactly "Incomplete", including a null status.
        LoginBean userInfo = SettingsUtil.getUserInfo();
        if (userInfo == null || userInfo.getPayload() == null || userInfo.getPayload().getMerchant() == null) {
            return false;
        }
        return !TextUtils.equals("Incomplete", userInfo.getPayload().getMerchant().getIdentityStatus());
    }

    public static void setPermissInfo(String permissionInfo) {
        SPUtils.getInstance().put(KEY_PERMISSION, permissionInfo);
    }
    /**
     * Mirrors getUserInfo: null when empty, otherwise a fresh Gson parse into PermissionBean.
     */
    public static PermissionBean getPermissInfo() {
        String string = SPUtils.getInstance().getString(KEY_PERMISSION, "");
        if(TextUtils.isEmpty(string)){
            return null;
        }
        return GsonUtils.getGson().fromJson(string, PermissionBean.class);
    }
}
