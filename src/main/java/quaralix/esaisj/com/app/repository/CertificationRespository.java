/*
 * Wraps the upload service's certification calls: uploading images, reading an ID card or a
 * license by OCR, and checking a person's or an enterprise's real-name status. Each method builds
 * a BaseLiveData that starts in a loading state with an empty bean, hands the service call to one
 * of the base class's rx helpers (rxjavaWithLoading, rxjava or rxjavaCustomer), and returns the
 * LiveData at once. The request's outcome reaches the caller later, when the observer sets a
 * success or error value on that same LiveData. The methods share no state besides the Lifecycle
 * given to the base repository.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.IdentifyOCRBean;
import quaralix.esaisj.com.app.bean.IdentifyResultBean;
import quaralix.esaisj.com.app.bean.ImageBean;
import quaralix.esaisj.com.app.service.IUploadService;

public class CertificationRespository extends BaseRepository<IUploadService> {

    /**
     * The Lifecycle is only passed on to BaseRepository.
     */
    public CertificationRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 上传图片
     *
     * @param image
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> uploadImage(List<MultipartBody.Part> image) {
        // The LiveData is returned before the upload finishes, so its first value is a loading
        // wrapper around an empty list.
        BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new ArrayList<ImageBean>()), true);
        liveData.setShowErrorToast(true);
        // The multipart parts go to uploadImg unchanged, and this method uses rxjavaWithLoading
        // where the OCR methods below use rxjava.
        rxjavaWithLoading(this.apiService().uploadImg(image), new BaseObserver<List<ImageBean>>() {
            @Override
            public void onSuccess(List<ImageBean> bean) {
                // Only a null list becomes an error, built from an empty BaseErrorBean; an empty
                // list still counts as success.
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * IDCard OCR
     *
     * @param isFrontSide
     * @param url
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> idCardOCR(String isFrontSide,String url) {
        BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyOCRBean()), true);
        liveData.setShowErrorToast(true);
        // The map is a raw type, and isFrontSide is sent as the string it was given under the key
        // idCardSide, next to the image url.
        Map params = new HashMap();
        params.put("idCardSide", isFrontSide);
        params.put("url", url);
        // The two entries become a JSON request body with a utf-8 charset; the same media type
        // string is used by licenseOCR.
        RequestBody requestBody = RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"));
        rxjava(this.apiService().idCardOCR(requestBody), new BaseObserver<IdentifyOCRBean>() {
            @Override
            public void onSuccess(IdentifyOCRBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 校验个人的实名
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyPerson() {
        BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyResultBean()), true);
        liveData.setShowErrorToast(true);
        // Unlike rxjava and rxjavaWithLoading, rxjavaCustomer is also handed the liveData itself.
        rxjavaCustomer(liveData, this.apiService().identifyPerson(), new BaseObserver<IdentifyResultBean>() {
            @Override
            public void onSuccess(IdentifyResultBean bean) {
                // Success needs all three checks: a bean, a payload, and certificationResult true.
                // A reply that arrives with certificationResult false is posted as an error with
                // an empty BaseErrorBean, the same as a missing payload.
                if (bean != null && bean.payload != null && bean.payload.certificationResult) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // The error text and code are passed separately here, while the upload and OCR
                // methods pass the whole BaseErrorBean.
                liveData.setValue(error(baseErrorBean.getError(), baseErrorBean.getCode()));
            }
        });
        return liveData;
    }

    /**
     * licenseOCR
     *
     * @param url
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> licenseOCR(String url) {
        BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyOCRBean()), true);
        liveData.setShowErrorToast(true);
        // Only the image url is sent here; there is no side key as in idCardOCR.
        Map params = new HashMap();
        params.put("url", url);
        RequestBody requestBody = RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"));
        rxjava(this.apiService().licenseOCR(requestBody), new BaseObserver<IdentifyOCRBean>() {
            @Override
            public void onSuccess(IdentifyOCRBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 校验企业的实名认证
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyEnterprise() {
        BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyResultBean()), true);
        liveData.setShowErrorToast(true);
        // Uses the same request and result rules as identifyPerson, but calls the enterprise
        // endpoint.
        rxjavaCustomer(liveData, this.apiService().identifyEnterprise(), new BaseObserver<IdentifyResultBean>() {
            @Override
            public void onSuccess(IdentifyResultBean bean) {
                // As in identifyPerson, a false certificationResult is reported as an error, not
                // as a success carrying false.
                if (bean != null && bean.payload != null && bean.payload.certificationResult) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // The error text and code are passed separately, matching identifyPerson.
                liveData.setValue(error(baseErrorBean.getError(), baseErrorBean.getCode()));
            }
        });
        return liveData;
    }


}
