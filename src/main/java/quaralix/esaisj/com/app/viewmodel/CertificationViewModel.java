/*
 * Certification view model: builds the multipart upload for one image and forwards OCR and
 * real-name identity requests to CertificationRespository, each returning the repository's live
 * data for that call. It keeps no state of its own, so onCreated is empty.
 */
package quaralix.esaisj.com.app.viewmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.IdentifyOCRBean;
import quaralix.esaisj.com.app.bean.IdentifyResultBean;
import quaralix.esaisj.com.app.bean.ImageBean;
import quaralix.esaisj.com.app.repository.CertificationRespository;

public class CertificationViewModel extends BaseViewModel<CertificationRespository> {

    @Override
    protected CertificationRespository initRepository() {
        return new CertificationRespository(mLifecycleOwner.getLifecycle());
    }


    @Override
    protected void onCreated() {
    }

    /**
     * 上传图片
     *
     * @param realPath 文件路径
     */
    public BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> uploadImage(String realPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The single path is wrapped in a list so the loop builds one form part; example:
        // "/x/a.jpg" gives a part named files with filename a.jpg.
        List<File> files = new ArrayList<>();
        files.add(new File(realPath));
        for (File file : files) {
            // Each part is declared image/jpeg whatever the file's real type; OkHttp reads the
            // file only when the body is written, so a bad path fails at send time, not here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), requestFile);
        }
        // build() needs at least one part, which the single file always supplies; only the parts
        // list is handed to the repository.
        return mRepository.uploadImage(builder.build().parts());
    }

    /**
     * 身份证识别
     *
     * @param realPath 文件路径
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> idCardOCR(String idCardSide, String realPath) {
        // idCardSide and the raw path go to the repository unchanged; no file check happens here.
        return mRepository.idCardOCR(idCardSide, realPath);
    }

    /**
     * 营业执照识别
     *
     * @param realPath 文件路径
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> licenseOCR(String realPath) {
        return mRepository.licenseOCR(realPath);
    }


    /**
     * 个人实名认证
     *
     * @return 认证结果
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyPerson() {
        return mRepository.identifyPerson();
    }

    /**
     * 企业实名认证
     *
     * @return 认证结果
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyEnterprise() {
        return mRepository.identifyEnterprise();
    }
}
