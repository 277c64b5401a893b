/*
 * Reads a Retrofit response body as text, inspects its top-level JSON value, and either
 * deserializes the whole text into the target type with Gson or throws ApiException. Objects with
 * a "code" field count as success when the code is "0", or "1" together with "data"; other codes
 * fail unless a "res" field is present. Arrays, strings and booleans are always deserialized
 * directly.
 */
package quaralix.esaisj.basic_core.rxjava;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

/**
 * 数据解析转换器。
 * 异常判断。
 */
public class AcResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private TypeAdapter<T> adapter;
    private final Gson gson;
    private Type type;

    public AcResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // An OkHttp body can be read only once, so the text is kept and reused for both the
            // org.json probe and Gson.
            String response = value.string();
            Object jsonType = new JSONTokener(response).nextValue();
            if (jsonType instanceof JSONObject){
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.has("code")) {
                    return gson.fromJson(response, type);
                } else {
                    if (jsonObject.has("code") && jsonObject.getString("code").equals("0")) {
                        // 请求成功 返回T类型
                        return gson.fromJson(response, type);
                    } else if (jsonObject.has("code") && jsonObject.getString("code").equals("1") && jsonObject.has("data")) {
                        return gson.fromJson(response, type);
                    } else {
                        String message = null;
                        if (jsonObject.has("msg")) {
                            message = jsonObject.getString("msg");
                        }
                        // When both fields are present, "result" overwrites "msg" as the exception
                        // message.
                        if (jsonObject.has("result")) {
                            message = jsonObject.getString("result");
                        }
                        String msg = "";
                        if (jsonObject.has("code")) {
                            msg = jsonObject.getString("code");
                        }
                        // Example: {"code":"2","msg":"bad"} has neither data nor res, so it throws
                        // ApiException("2", "", "bad", body).
                        if (jsonObject.has("data")) {
                            throw new ApiException(msg, jsonObject.get("data"), message, response);
                        } else if (jsonObject.has("res")) {
                            return gson.fromJson(response, type);
                        } else {
                            throw new ApiException(msg, "", message, response);
                        }
                    }
                }
            }
            if (jsonType instanceof JSONArray){
                return gson.fromJson(response, type);
            }
            if(jsonType instanceof String || jsonType instanceof Boolean){
                return gson.fromJson(response, type);
            }
            // Any other top-level value, such as a number, yields null.
            return null;
        } catch (JsonSyntaxException | JSONException e) {
            // Parse errors become unchecked; ApiException is not a JSONException, so it passes
            // through unwrapped.
            throw new RuntimeException(e);
        } finally {
            // Runs on every path, including thrown exceptions, so the body is always released.
            value.close();
        }
    }
}
