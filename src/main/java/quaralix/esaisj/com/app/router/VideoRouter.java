package quaralix.esaisj.com.app.router;

import java.io.File;

/**
 * Hands a chosen video file and its slot to the compensation form.
 */
public interface VideoRouter {
    void videoFile(File file, int position);
}
