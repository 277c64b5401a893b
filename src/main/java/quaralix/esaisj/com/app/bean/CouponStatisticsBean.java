/*
 * Holds three coupon counts as strings and formats each for display. Empty or non-digit text shows
 * as 0, and values above 99 show as 99+. The payload starts as an empty Data, so its getters work
 * before any response fills it.
 */
package quaralix.esaisj.com.app.bean;

import android.text.TextUtils;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CouponStatisticsBean extends BaseBean {

    public Data payload = new Data();

    public Data getPayload() {
        return payload;
    }

    public void setPayload(Data payload) {
        this.payload = payload;
    }

    public static class Data {
        /**
         * 未使用
         */

        private String unusedCount;
        private String usedCount;
        private String expiredCount;

        public String getUsedCountStr(){
            return numberConvertStr(getUsedCount());
        }

        public String getUnusedCountStr(){
            return numberConvertStr(getUnusedCount());
        }

        public String getExpiredCountStr(){
            return numberConvertStr(getExpiredCount());
        }

        /**
         * TextUtils.isDigitsOnly rejects signs and decimal points, so "-1" and "1.5" both give
         * "0". Example: "7" returns "7" and "100" returns "99+". A digit string beyond int range,
         * such as ten nines, makes Integer.parseInt throw.
         */
        public String numberConvertStr(String number){
            if(TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)){
                return "0";
            }else {
                if(Integer.parseInt(number) > 99){
                    return "99+";
                }else {
                    // Returns the original text, so leading zeros stay: "007" shows as "007".
                    return number + "";
                }
            }
        }

        public String getUnusedCount() {
            return unusedCount;
        }

        public void setUnusedCount(String unusedCount) {
            this.unusedCount = unusedCount;
        }

        public String getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(String usedCount) {
            this.usedCount = usedCount;
        }

        public String getExpiredCount() {
            return expiredCount;
        }

        public void setExpiredCount(String expiredCount) {
            this.expiredCount = expiredCount;
        }
    }
}
