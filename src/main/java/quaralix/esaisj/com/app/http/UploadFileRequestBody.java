/*
 * Streams a file as an upload body. On each chunk written it tells the listener the running byte
 * count and the total.
 */
package quaralix.esaisj.com.app.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how many bytes are written.
 */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final ProgressListener listener;

    public UploadFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // Declares raw bytes whatever the file holds.
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // File.length() returns 0 for a missing file, so such a body claims zero length.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once, at the start of the write.
        long total = contentLength();
        long written = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            // read returns -1 at the end of the file. An empty file never enters the loop, so the
            // listener is never called.
            while ((n = in.read(buf)) > 0) {
                sink.write(buf, 0, n);
                written += n;
                // Called once per chunk of up to 8192 bytes. hasFinish is true only when the count
                // reaches the starting total exactly. For example, a 20000-byte file gives calls
                // at 8192, 16384 and 20000, and only the last is finished.
                listener.onProgress(written, total, written == total);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);
    }
}
