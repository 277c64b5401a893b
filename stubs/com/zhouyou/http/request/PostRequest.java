// Replacement for RxEasyHttp (com.zhouyou.http): a POST request. Its body is, in this order of
// choice: the JSON of upJson, the body of requestBody (params then go to the query string), a
// multipart form when files were added (params as text parts), else a url-encoded form of params.
package com.zhouyou.http.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody body;
    private final List<FilePart> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.body = RequestBody.create(JSON, json == null ? "" : json);
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.body = requestBody;
        return this;
    }

    /** Adds a file part under key; the last argument (a progress listener) is not used. */
    public PostRequest params(String key, File file, String fileName, Object progressCallBack) {
        if (key != null && file != null) {
            files.add(new FilePart(key, file, fileName == null ? file.getName() : fileName));
        }
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl, Headers headers) {
        RequestBody requestBody;
        HttpUrl target = httpUrl;
        if (body != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            target = urlBuilder.build();
            requestBody = body;
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FilePart part : files) {
                String guessed = URLConnection.guessContentTypeFromName(part.fileName);
                MediaType type = MediaType.parse(guessed != null ? guessed : "application/octet-stream");
                multipart.addFormDataPart(part.key, part.fileName, RequestBody.create(type, part.file));
            }
            requestBody = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            requestBody = form.build();
        }
        return new Request.Builder().url(target).headers(headers).post(requestBody).build();
    }

    private static final class FilePart {
        final String key;
        final File file;
        final String fileName;

        FilePart(String key, File file, String fileName) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
        }
    }
}
