// Stand-in for the merchant app's REST backend: a refused request. It goes back as an HTTP error
// status with the body {"code":..,"msg":..,"success":false}, the shape BaseObserver and the
// coroutine DSL read through BaseErrorBean.
package backend;

public class ApiError extends RuntimeException {
    public final int status;
    public final String code;

    public ApiError(int status, String code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    /** A business refusal: HTTP 400 with code "400". */
    public static ApiError bad(String msg) {
        return new ApiError(400, "400", msg);
    }

    public static ApiError bad(String code, String msg) {
        return new ApiError(400, code, msg);
    }

    /** A refusal whose whole body the caller reads (e.g. an UrgeProviderToService with data). */
    public com.google.gson.JsonObject body;

    public static ApiError withBody(String code, String msg, com.google.gson.JsonObject body) {
        ApiError e = new ApiError(400, code, msg);
        e.body = body;
        return e;
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "401", "请先登录");
    }
}
