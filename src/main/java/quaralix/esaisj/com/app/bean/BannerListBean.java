/*
 * Response model whose payload holds an id and a list of banner entries. Each entry extends
 * LocalImageInfo, so it is also an image item of that library type.
 */
package quaralix.esaisj.com.app.bean;

import com.stx.xhb.androidx.entity.LocalImageInfo;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class BannerListBean extends BaseBean {

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean {

        public String id;
        public List<MobileBannerListBean> mobileBannerList;

        public static class MobileBannerListBean extends LocalImageInfo {

            public String activityCode;
            public String bannerUrl;
            public String link;
            public String bannerCode;

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public String getBannerCode() {
                return bannerCode;
            }

            public void setBannerCode(String bannerCode) {
                this.bannerCode = bannerCode;
            }

            /**
             * The only constructor. It passes sourceRes to LocalImageInfo and sets bannerCode, so
             * an entry built in code has bannerUrl and link left null.
             */
            public MobileBannerListBean(int sourceRes, String bannerCode) {
                super(sourceRes);
                this.bannerCode = bannerCode;
            }
        }
    }
}
