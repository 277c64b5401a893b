// Replacement for RxEasyHttp (com.zhouyou.http): the entry point. init() and getInstance()
// configure one shared OkHttp client (timeouts, retries on I/O failure, base URL, common
// headers, debug logging); get()/post() start requests that execute() really sends.
// The response cache settings are accepted and kept, but no response is cached.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final long DEFAULT_TIMEOUT_MS = 60_000L;
    private static volatile EasyHttp instance;

    private OkHttpClient client;
    private String baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private boolean debug;
    private String debugTag = "EasyHttp";
    private long readTimeOut = DEFAULT_TIMEOUT_MS;
    private long writeTimeOut = DEFAULT_TIMEOUT_MS;
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private SerializableDiskConverter cacheDiskConverter;
    private long cacheMaxSize;
    private int cacheVersion;

    private EasyHttp() {
    }

    /**
     * The Application argument is ignored and only the shared instance is created, unlike
     * RxEasyHttp, whose init keeps the application as its context.
     */
    public static void init(Application app) {
        getInstance();
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag == null ? "EasyHttp" : tag;
        this.debug = isPrintException;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** How many times a request that failed with an I/O error is sent again. */
    public synchronized EasyHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** Milliseconds before the first retry. */
    public synchronized EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = Math.max(0, retryDelay);
        return this;
    }

    /** Milliseconds added to the delay for each further retry. */
    public synchronized EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = Math.max(0, retryIncreaseDelay);
        return this;
    }

    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public synchronized EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        this.cacheDiskConverter = converter;
        return this;
    }

    public synchronized EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public synchronized EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            commonHeaders.asMap().putAll(headers.asMap());
        }
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        copy.asMap().putAll(commonHeaders.asMap());
        return copy;
    }

    public synchronized boolean isDebug() {
        return debug;
    }

    public synchronized String getDebugTag() {
        return debugTag;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized int getRetryDelay() {
        return retryDelay;
    }

    public synchronized int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
