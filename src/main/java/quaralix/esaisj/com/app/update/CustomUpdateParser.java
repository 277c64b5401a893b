/*
 * Turns the server's JSON update response into the update library's UpdateEntity. An update is
 * offered only when updateStatus flags one and the served versionCode is above the installed
 * app's. Both parseJson overloads delegate to one synchronous routine, and the callback form just
 * forwards that result. A non-empty channel field is first reported to the listener registered
 * through setListener.
 */
package quaralix.esaisj.com.app.update;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.utils.GsonUtil;

public class CustomUpdateParser implements IUpdateParser {
    OnDataListener listener;

    public CustomUpdateParser setListener(OnDataListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json){
        //解析基本的更新数据，并构建一个更新数据实体类
        //解析json,自定义协议
        AppVersionBean updateBean = GsonUtil.json2Bean(json, AppVersionBean.class);
        // A response that fails to parse or has no payload yields null instead of an entity.
        if(updateBean == null || updateBean.payload == null){
            return null;
        }
        AppVersionBean.PayloadBean payloadBean = updateBean.payload;
        // The listener is called only when channel has text, and always with true.
        if (TextUtil.textNotEmpty(payloadBean.channel)) {
            listener.onChannelType(true);
        }

        //1.有新版本且可以更新 2.当前版本为强制版本
        boolean hasUpdate = payloadBean.updateStatus == 1 || payloadBean.updateStatus == 2;

        //说明当前版本小于当前新版本
        boolean isHasUpdate = payloadBean.versionCode > UpdateUtils.getVersionCode(XUpdate.getContext());
        //不更新
        if (!isHasUpdate) {
            // Status alone is not enough: status 1 with versionCode 12 against installed code 12
            // gives hasUpdate false, because 12 > 12 fails.
            hasUpdate = false;
        }

        // Status 2 makes the update forced and non-ignorable; any other status leaves it
        // ignorable, so status 1 with a newer build gives an optional update.
        return new UpdateEntity()
                .setHasUpdate(hasUpdate)
                .setForce(payloadBean.updateStatus == 2) //当前版本为强制版本
                .setIsIgnorable(payloadBean.updateStatus != 2)
                .setVersionCode(payloadBean.versionCode)
                .setVersionName(payloadBean.versionName)
                .setUpdateContent(payloadBean.modifyContent)
                .setDownloadUrl(payloadBean.downloadUrl)
                .setSize(payloadBean.apkSize);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        // Reports the parser as synchronous, so results come straight back from getParseResult.
        return false;
    }

    public interface  OnDataListener {
        void onChannelType(boolean isBussiness);
    }
}
