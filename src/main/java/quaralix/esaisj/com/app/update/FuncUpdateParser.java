/*
 * Builds an UpdateEntity from the same JSON response as CustomUpdateParser, but trusts
 * updateStatus alone, with no comparison against the installed version code. It also swaps the
 * server's change notes for a fixed prompt saying the feature needs the app upgraded to the latest
 * version.
 */
package quaralix.esaisj.com.app.update;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.utils.GsonUtil;

// 功能版本更新解析器，没有版本号判断
public class FuncUpdateParser implements IUpdateParser {
    OnDataListener listener;

    public FuncUpdateParser setListener(OnDataListener listener) {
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
        // Unparseable JSON or a missing payload returns null rather than an entity.
        if(updateBean == null || updateBean.payload == null){
            return null;
        }
        // hasUpdate follows status only: status 1 or 2 offers the update even when versionCode
        // equals the installed one, and status 2 also forces it.
        AppVersionBean.PayloadBean payloadBean = updateBean.payload;
        if (TextUtil.textNotEmpty(payloadBean.channel)) {
            // Called only for a non-empty channel, and always with true.
            listener.onChannelType(true);
        }

        //1.有新版本且可以更新 2.当前版本为强制版本

        return new UpdateEntity()
                .setHasUpdate(payloadBean.updateStatus == 1 || payloadBean.updateStatus == 2)
                .setForce(payloadBean.updateStatus == 2) //当前版本为强制版本
                .setIsIgnorable(payloadBean.updateStatus != 2)
                .setVersionCode(payloadBean.versionCode)
                .setVersionName(payloadBean.versionName)
                .setUpdateContent("当前功能需要将APP升级到最新版本才可以使用，请点击立即升级按钮进行升级哦")
                .setDownloadUrl(payloadBean.downloadUrl)
                .setSize(payloadBean.apkSize);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    public interface  OnDataListener {
        void onChannelType(boolean isBussiness);
    }
}
