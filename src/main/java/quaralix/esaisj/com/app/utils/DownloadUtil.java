/*
 * Downloads one URL with a shared OkHttpClient and copies its body into saveDir/fileName. It
 * reports whole-percent progress and then ends with one success or one failure call. The request
 * is synchronous, so the caller's thread blocks, and every listener call runs on that same thread.
 */
package quaralix.esaisj.com.app.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a folder, telling the listener the progress and the result. Callers run it off
 * the main thread.
 */
public class DownloadUtil {
    /**
     * Created lazily; the synchronized get() guarantees only one instance, and all downloads share
     * its client.
     */
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        // try-with-resources closes the response on every exit, including the early returns below.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is reported with its status code, and no file is
            // created.
            if (!response.isSuccessful() || body == null) {
                listener.onDownloadFailed(new Exception("HTTP " + response.code()));
                return;
            }
            File dir = new File(saveDir);
            // mkdirs is tried only when the folder is missing; if it fails, the download stops.
            if (!dir.exists() && !dir.mkdirs()) {
                listener.onDownloadFailed(new Exception("cannot create " + saveDir));
                return;
            }
            File file = new File(dir, fileName);
            // contentLength is -1 when the server gives no length; then no progress is reported at
            // all.
            long total = body.contentLength();
            long sum = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sum += n;
                    if (total > 0) {
                        // sum is a long, so sum*100 does not overflow on large files; 4096 of
                        // 16384 bytes gives 25.
                        listener.onDownloading((int) (sum * 100 / total));
                    }
                }
            }
            // Called after the streams are closed, so the file is complete when the listener sees
            // it.
            listener.onDownloadSuccess(file);
        } catch (Exception e) {
            listener.onDownloadFailed(e);
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
