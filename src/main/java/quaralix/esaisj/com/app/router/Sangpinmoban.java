package quaralix.esaisj.com.app.router;

/**
 * Router receiver of the photo grids (template, repair, change-worker, message screens).
 */
public interface Sangpinmoban {
    void sangpinmoban(int position);
}
