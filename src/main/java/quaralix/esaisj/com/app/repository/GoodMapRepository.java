/*
 * Loads and edits goods images through the goods API service: the system default photos for a
 * category, a page of the merchant's own photos, and deletion of merchant photos by id. Each
 * method creates a bare BaseLiveData, runs the call through rxjavaWithLoading, and returns the
 * LiveData at once. The observer later posts success when the response's payload is present and an
 * error otherwise.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.GsonUtil;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.DeletePicBean;
import quaralix.esaisj.com.app.bean.GoodMapBean;
import quaralix.esaisj.com.app.bean.SystemPicBean;
import quaralix.esaisj.com.app.service.IGoodsApiService;

public class GoodMapRepository extends BaseRepository<IGoodsApiService> {
    public GoodMapRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }


    /**
     * 系统默认商品图片
     * @param categoryId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> getSysDefaultGoodsPhoto(String categoryId) {

        // Built with the no-argument constructor, so there is no loading value at first and
        // setShowErrorToast is not called, unlike the certification methods.
        BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> liveData = new BaseLiveData<>();
        // categoryId is forwarded unchanged to the service.
        rxjavaWithLoading(apiService().getSysDefaultGoodsPhoto(categoryId), new BaseObserver<SystemPicBean>() {
            @Override
            public void onSuccess(SystemPicBean data) {
                // Success depends only on payload being non-null; a null payload becomes an error
                // built from an empty BaseErrorBean.
                if (data.payload != null) {
                    liveData.setValue(success(data));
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
     * 获取商家图库
     * @param page
     * @param size
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> getMerchantPhotos( int page  ,int size) {

        BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> liveData = new BaseLiveData<>();
        // page and size go to the service unchanged; this method does no checks or clamping of its
        // own.
        rxjavaWithLoading(apiService().getMerchantPhotos(page,size), new BaseObserver<GoodMapBean>() {
            @Override
            public void onSuccess(GoodMapBean data) {
                if (data.payload != null) {
                    liveData.setValue(success(data));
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
     * 删除商家图库图片
     * @param ids
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> deleteMerchantImageById(List<String> ids) {

        BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> liveData = new BaseLiveData<>();
        // The id list is turned into JSON text by GsonUtil.toJson and sent as the request body
        // with a utf-8 JSON media type.
        rxjavaWithLoading(apiService().deleteMerchantImageById(RequestBody.create(MediaType.parse("application/json;charset=utf-8") , GsonUtil.toJson(ids))), new BaseObserver<DeletePicBean>() {
            @Override
            public void onSuccess(DeletePicBean data) {
                // The delete counts as successful only when the response has a payload; otherwise
                // an empty BaseErrorBean is posted.
                if (data.payload != null) {
                    liveData.setValue(success(data));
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

}
