/*
 * Sends the coupon requests for DaijinquanView through EasyHttp and turns each successful JSON
 * reply into a bean with GsonUtil before passing it on. There are four calls: a paged coupon list,
 * coupon counts, the unreceived list and claiming one coupon. Only the paged list keeps state, its
 * page counter. Replies reach the view only while it is attached. The claim call maps every
 * failure to one of two error strings that the activity tells apart.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GetCoupons;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class DaijinquanPresenter extends BasePresenter<DaijinquanView> {
    /**
     * A 1-based page index sent as pageIndex. It is shared across getCoupons calls and handed back
     * to the view with each page.
     */
    private int skipCount = 1;

    public void getCoupons(int status, boolean isRefres) {
        // A refresh resets to page 1, and every other call advances one page. For example, a
        // refresh followed by two loads requests pages 1, 2 and 3.
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        // Form POST with a bearer token, 10 rows per page, filtered by the status passed in.
        PostRequest postFormRequest = EasyHttp.post("api/Coupon/GetCoupons")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("pageIndex", String.valueOf(skipCount))
                .params("pageSize", String.valueOf(10))
                .params("status", String.valueOf(status));
        postFormRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Every callback checks isAttach, so a detached view receives nothing.
                if (isAttach()) {
                    getBaseView().getCouponsError(e.getMessage());
                }


            }

            @Override
            public void onSuccess(String response) {
                GetCoupons getCoupons = GsonUtil.json2Bean(response, GetCoupons.class);
                if (isAttach()) {
                    // Passes skipCount as it stands when the reply arrives, which includes any
                    // change made by a later getCoupons call.
                    getBaseView().getCoupons(getCoupons, skipCount);
                }

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void getCouponStatistics() {

        GetRequest getRequest = EasyHttp.get("/UserCouponServices/GetCouponCount")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken());
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (isAttach()) {
                    // A failure still calls onCouponStatistics, with a fresh empty
                    // CouponStatisticsBean.
                    getBaseView().onCouponStatistics(new CouponStatisticsBean());
                }


            }

            @Override
            public void onSuccess(String response) {
                CouponStatisticsBean couponStatisticsBean = GsonUtil.json2Bean(response, CouponStatisticsBean.class);
                if (isAttach()) {
                    getBaseView().onCouponStatistics(couponStatisticsBean);
                }

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        });


    }

    public void getUnreceivedCoupon() {
        GetRequest getRequest = EasyHttp.get("/product/couponReceivedService/findUnreceivedCouponList");
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Errors are dropped. The view gets no call, and the unreceived list keeps
                // whatever it already showed.
                if (isAttach()) {
                }


            }

            @Override
            public void onSuccess(String response) {
                CouponUnreceivedBean couponUnreceivedBean = GsonUtil.json2Bean(response, CouponUnreceivedBean.class);
                if (isAttach()) {
                    getBaseView().getUnreceivedCoupon(couponUnreceivedBean);
                }

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        });


    }

    public void postReceivedCoupon(Long couponActivityParticipationId, int position) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponActivityParticipationId", couponActivityParticipationId);

        // Sends the id as a JSON body with the single key couponActivityParticipationId, not as
        // form parameters.
        PostRequest postFormRequest = EasyHttp.post("/product/couponReceivedService/receivedCoupon")
                .headers("Content-Type", "application/json")
                .upJson(GsonUtils.toJson(paramsMap));

        postFormRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (isAttach()) {
                    // HTTP 409 maps to the claim-failure text that makes the activity show its
                    // dialog. Any other error maps to the shorter text, which is shown as a toast.
                    if (e.getCode() == 409) {
                        getBaseView().getCouponsError("优惠券领取失败");
                    } else {
                        getBaseView().getCouponsError("领取失败");
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                CouponPostResponse couponPostResponse = GsonUtil.json2Bean(response, CouponPostResponse.class);

                if (isAttach()) {
                    // On a successful transport the body's code still decides. A no-permission
                    // code, any other non-OK code, or an OK reply without a participation id all
                    // report the claim-failure text. Only an OK reply with a non-empty id reaches
                    // postReceivedCoupon.
                    if (couponPostResponse.getCode().equals(BaseErrorBean.HTTP_NO_PERMISSION_CODE)) {
                        getBaseView().getCouponsError("优惠券领取失败");
                    } else if (couponPostResponse.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                        if (!TextUtils.isEmpty(couponPostResponse.getPayload().getCouponActivityParticipationId())) {
                            getBaseView().postReceivedCoupon(couponPostResponse, position);
                        } else {
                            getBaseView().getCouponsError("优惠券领取失败");
                        }
                    } else {
                        getBaseView().getCouponsError("优惠券领取失败");
                    }
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        });


    }


}
