/*
 * Goods-picture view model: forwards default-photo lookup by category, paged merchant photo
 * listing and batch deletion to GoodMapRepository, each returning that call's live data. It also
 * holds mapLiveData, created once in a loading state when onCreated calls initData.
 */
package quaralix.esaisj.com.app.viewmodel;

import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.DeletePicBean;
import quaralix.esaisj.com.app.bean.GoodMapBean;
import quaralix.esaisj.com.app.bean.SystemPicBean;
import quaralix.esaisj.com.app.repository.GoodMapRepository;

public class GoodMapViewModel extends BaseViewModel<GoodMapRepository> {
    /**
     * Seeded with an empty GoodMapBean so observers get a non-null payload; it is separate from
     * the live data getMerchantPhotos returns.
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> mapLiveData;
    @Override
    protected GoodMapRepository initRepository() {
        return new GoodMapRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
        initData();
    }

    private void initData() {
        mapLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GoodMapBean()), true);
    }

    /**
     * 根据分类ID获取默认的商品图片列表
     */
    public BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> getSysDefaultGoodsPhoto(String id) {
        return mRepository.getSysDefaultGoodsPhoto(id);
    }

    /**
     * 获取所有图片分页查询
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> getMerchantPhotos(int page,int pageSize) {
        // page and pageSize are passed through unchanged; no range check happens here.
        return mRepository.getMerchantPhotos(page,pageSize);
    }

    /**
     * 删除图片信息
     */
    public BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> deleteMerchantImageById(List<String> deleteIdLists) {
        // The whole ID list goes to the repository in one request.
        return mRepository.deleteMerchantImageById(deleteIdLists);
    }
}
