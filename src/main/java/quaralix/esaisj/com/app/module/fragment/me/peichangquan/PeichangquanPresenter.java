/*
 * Fetches the data for the compensation coupon screen and hands results to the attached
 * PeichangquanView. Coupon pages come through a Retrofit service built by RetrofitUtils,
 * subscribed on the RxJava io scheduler and observed on the Android main thread, with skipCount
 * tracking the page. Counts, unclaimed coupons and claims use EasyHttp callbacks that parse the
 * response string with GsonUtil. Each callback checks isAttach before it reaches the view, so
 * replies that arrive after the view detaches are dropped; parsing still happens before that
 * check.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.CouponPageBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class PeichangquanPresenter extends BasePresenter<PeichangquanView> {
  /**
   * The 1-based page number of the latest list request, shared between refresh and load-more.
   */
  private int skipCount = 1;

  /**
   * needLoading true restarts at page 1, and false moves to the next page. For example, after page
   * 1, two load-mores request pages 2 and 3; if page 3 fails, the counter returns to 2, so the
   * next load-more asks for page 3 again.
   */
  public void getCoupons(int currentTab, boolean needLoading) {
    if (needLoading) {
      skipCount = 1;
    } else {
      skipCount++;
    }
    // Records this request's page so that a failure can tell whether a newer request has already
    // changed the counter.
    final int page = skipCount;

    RetrofitUtils.create(ICouponApiService.class)
        .getFindCouponPaging("COMPENSATION", skipCount, 10, currentTab)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CouponPageBean>() {
          @Override
          public void onSuccess(CouponPageBean pageBean) {
            if (!isAttach()) return;
            // The view treats a skipCount of 1 as a first page to replace the list with, and any
            // other value as a page to append.
            getBaseView().getCoupons(pageBean, skipCount);
          }

          @Override
          public void onError(BaseErrorBean errorBean) {
            dismissLoadingDialog();
            // The counter is rolled back only for a load-more that is still the latest request; a
            // failed refresh keeps page 1.
            if (!needLoading && skipCount == page) skipCount--;
            if (!isAttach()) return;
            getBaseView().getCouponsError(errorBean.getMsg());
          }
          @Override
          public void onComplete() {
            dismissLoadingDialog();
            super.onComplete();
          }
        });
  }

  public void getCouponStatistics(String couponType) {
    // Sends the token from SettingsUtil as a Bearer Authorization header and the coupon type as
    // the couponType parameter.
    EasyHttp.get("/UserCouponServices/GetCouponCount")
        .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
        .params("couponType",couponType)
        .execute(new SimpleCallBack<String>() {

          @Override
          public void onError(ApiException e) {
            if (!isAttach()) return;
            // On failure the view still receives a callback, with a newly constructed bean in
            // place of a parsed reply.
            getBaseView().onCouponStatistics(new CouponStatisticsBean());
          }

          @Override
          public void onSuccess(String t) {
            CouponStatisticsBean couponStatisticsBean = GsonUtil.json2Bean(t, CouponStatisticsBean.class);
            if (!isAttach()) return;
            getBaseView().onCouponStatistics(couponStatisticsBean);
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
    EasyHttp.get("/product/couponReceivedService/findUnreceivedCouponList")
            .execute(new SimpleCallBack<String>() {
              @Override
              public void onStart() {

              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(ApiException e) {
                // A failure to load unclaimed coupons gives the view no callback.
                if (!isAttach()) return;
              }

              @Override
              public void onSuccess(String s) {
                CouponUnreceivedBean couponUnreceivedBean = GsonUtil.json2Bean(s, CouponUnreceivedBean.class);
                if (!isAttach()) return;
                getBaseView().getUnreceivedCoupon(couponUnreceivedBean);
              }
            });
  }
  /**
   * 领取优惠券
   * */
  public void postReceivedCoupon(Long id, int position) {
    Map<String, Object> params = new HashMap<>();
    // The request body is a JSON object with the single key couponActivityParticipationId holding
    // the coupon id.
    params.put("couponActivityParticipationId", id);

    EasyHttp.post("/product/couponReceivedService/receivedCoupon")
            .headers("Content-Type", "application/json")
            .upJson(GsonUtils.toJson(params))
            .execute(new SimpleCallBack<String>() {
              @Override
              public void onStart() {

              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(ApiException e) {
                if (!isAttach()) return;
                // Both branches report through getCouponsError and differ only in their message: a
                // 409 gives 优惠券领取失败, any other code such as 500 gives 领取失败.
                if (e.getCode() == 409) {
                  getBaseView().getCouponsError("优惠券领取失败");
                }else {
                  getBaseView().getCouponsError("领取失败");
                }
              }

              @Override
              public void onSuccess(String s) {
                CouponPostResponse couponPostResponse = GsonUtil.json2Bean(s, CouponPostResponse.class);
                if (!isAttach()) return;
                // A claim counts as successful only when the code equals HTTP_RESULT_OK and the
                // payload carries a non-empty couponActivityParticipationId. The no-permission
                // code, an empty id and any other code all report 优惠券领取失败.
                if (couponPostResponse.getCode().equals(BaseErrorBean.HTTP_NO_PERMISSION_CODE)) {
                  getBaseView().getCouponsError("优惠券领取失败");
                } else if (couponPostResponse.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                  if (!TextUtils.isEmpty(couponPostResponse.getPayload().getCouponActivityParticipationId())) {
                    getBaseView().postReceivedCoupon(couponPostResponse, position);
                  }else {
                    getBaseView().getCouponsError("优惠券领取失败");
                  }
                } else {
                  getBaseView().getCouponsError("优惠券领取失败");
                }
              }
            });
  }
}
