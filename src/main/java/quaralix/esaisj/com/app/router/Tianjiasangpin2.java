package quaralix.esaisj.com.app.router;

/**
 * Deletes a picture (indexType 1: goods picture, 2: install picture) or the video of a goods row.
 */
public interface Tianjiasangpin2 {
    void deleteImage(int parentPosition, int indexType, int position);

    void deleteVideo(int position, int index);
}
