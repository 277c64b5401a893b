package quaralix.esaisj.com.app.utils.download;

/**
 * File names for downloads.
 */
public class AndroidDownloadManager {

    /** The last path segment of the url, without its query, e.g. ".../a/b.mp4?x=1" gives "b.mp4". */
    public static String getFileNameByUrl(String url) {
        if (url == null) {
            return "download";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }
}
