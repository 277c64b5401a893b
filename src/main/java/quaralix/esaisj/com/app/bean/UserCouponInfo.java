/*
 * Holds a user's coupon summary: a count of coupons not yet received, merchant coupon statistics
 * and a coupon activity with its links. MerchantCouponStatsBean also turns the unused count into
 * display text, capping large counts at "99+".
 */
package quaralix.esaisj.com.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class UserCouponInfo extends BaseBean implements Serializable {

    public String responseAt;
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {

        public Integer unreceivedCouponAmount;
        public MerchantCouponStatsBean merchantCouponStats;
        public CouponActivityCheckBean couponActivityCheck;



        public static class MerchantCouponStatsBean {
            /**
             * unusedCount : 3
             * usedCount : 0
             * expiredCount : 9
             * showCoupon : true
             * unusedCompensationCount : 2
             * compensationCountTotal : 4
             */
            public Integer unusedCount;
            public Integer usedCount;
            public Integer expiredCount;
            public Boolean showCoupon;
            public Integer unusedCompensationCount;
            public Integer compensationCountTotal;
            public Double unusedTotalMoney;

            /**
             * Returns "0" for null, empty or non-digit input such as "-3", "99+" when the parsed
             * value exceeds 99, and otherwise the input string unchanged; for example "150" gives
             * "99+" and "12" gives "12".
             */
            public String numberConvertStr(String count) {
                if (TextUtils.isEmpty(count)
                        || !TextUtils.isDigitsOnly(count)) {
                    return "0";
                }

                // Runs only after the digit check, so parseInt here only sees digits.
                if (Integer.parseInt(count)>99) {
                    return "99+";
                }
                return "" + count;
            }

            //未使用优惠券数量
            public String getUnusedCount() {
                // unusedCount must be non-null, since intValue is called on it; the int becomes a
                // string so numberConvertStr can check and cap it, for example 120 becomes "99+".
                String str = String.valueOf(unusedCount.intValue());
                return numberConvertStr(str);

            }

        }

        public static class CouponActivityCheckBean {

            public String id;
            public String activityName;
            public Boolean hasReceived;
            public String activityCode;
            public List<LinkListBean> linkList;

            /**
             * Each link carries a target link, image and banner URLs, a width and height, and the
             * client types it applies to as strings.
             */
            public static class LinkListBean {
                /**
                 * "name": "活动名称"
                 * "imageUrl": "海外安卓图片"
                 *"bannerUrl": "客户端banner背景图"
                 *"enterUrl": "服务端banner背景图"
                 * "clientTypeList": 端类型 1-安卓 2-ios 3-微信 4-海 外安卓 5-定义应用
                 */
                public String link;
                public String name;
                public List<String> clientTypeList;
                public String imageUrl;
                public String bannerUrl;
                public String enterUrl;
                public Integer width;
                public Integer height;
            }

        }
    }
}
