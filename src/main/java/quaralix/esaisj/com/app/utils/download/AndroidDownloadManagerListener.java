/*
 * Callbacks a download reports through: setup at start, then the saved path or the failure cause.
 */
package quaralix.esaisj.com.app.utils.download;

public interface AndroidDownloadManagerListener {
    //开始下载的时候走的方法，用来配置数据的
    void onPrepare();

    //当下载成功的时候走的方法
    void onSuccess(String path);

    //当下载失败的时候走的方法，可以测试的时候打印一下e
    void onFailed(Throwable e);
}
