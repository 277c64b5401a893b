/*
 * Feeds errors straight into BaseObserver.onError(Throwable) and checks the BaseErrorBean it
 * passes to onError(BaseErrorBean). The cases cover HTTP error bodies, bare statuses, a network
 * failure and ApiException. errorOf also checks that each error ends with exactly one onComplete
 * call.
 */
package quaralix.esaisj.basic_core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import quaralix.esaisj.basic_core.rxjava.ApiException;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How an error answer of the backend reaches a screen: BaseObserver turns it into a BaseErrorBean
 * whose message the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * An observer that records the last error bean and counts onComplete calls; success answers
     * are ignored.
     */
    private static class Recorder extends BaseObserver<Object> {
        BaseErrorBean error;
        int completed;

        @Override
        public void onSuccess(Object o) {
        }

        @Override
        public void onError(BaseErrorBean bean) {
            error = bean;
        }

        @Override
        public void onComplete() {
            completed++;
        }
    }

    /**
     * Builds the exception Retrofit raises for a non-2xx answer with this status and JSON body.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    private static BaseErrorBean errorOf(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        // One onComplete per error is required, so an error path that skips or repeats completion
        // fails here.
        assertEquals(1, recorder.completed);
        return recorder.error;
    }

    @Test
    public void businessErrorBodyGivesItsMessageAndCode() {
        BaseErrorBean bean = errorOf(httpError(400, "{\"code\":\"1001\",\"msg\":\"余额不足\"}"));
        assertEquals("余额不足", bean.getError());
        assertEquals("1001", bean.getErrorCode());

        // A "code" in the payload wins over the top-level code.
        bean = errorOf(httpError(409, "{\"code\":\"1\",\"payload\":{\"msg\":\"订单已取消\",\"code\":\"2002\"}}"));
        assertEquals("2002", bean.getErrorCode());
        assertEquals("订单已取消", bean.getError());
    }

    @Test
    public void noPermissionAndInterceptedCodesShowNothing() {
        // A 409 with code 11001 and bodyless 401 and 555 statuses all give an empty message, so
        // the screens show nothing.
        assertEquals("", errorOf(httpError(409, "{\"code\":\"11001\",\"msg\":\"无权限\"}")).getError());
        assertEquals("", errorOf(httpError(401, "")).getError());
        assertEquals("", errorOf(httpError(555, "")).getError());
    }

    @Test
    public void statusWithoutBodyGivesDefaultMessages() {
        // A bodyless 500 gives the default error text, and a bodyless 404 gives the exception
        // text.
        assertEquals(BaseErrorBean.HTTP_RESPONSE_DEFAULT_ERROR_MSG, errorOf(httpError(500, "")).getError());
        assertEquals(BaseErrorBean.HTTP_RESPONSE_DEFAULT_EXCEPTION_MSG, errorOf(httpError(404, "")).getError());
        // No answer at all (network down) is a network error.
        assertEquals(BaseErrorBean.HTTP_RESPONSE_DEFAULT_ERROR_MSG, errorOf(new java.io.IOException("down")).getError());
    }

    @Test
    public void failedBusinessAnswerTakesTheMostSpecificMessage() throws Exception {
        // The converter throws ApiException for a 200 answer whose code is not "0".
        BaseErrorBean bean = errorOf(new ApiException("3003", "", "参数错误", "{}"));
        assertEquals("3003", bean.getCode());
        // With empty data, the third argument becomes the message.
        assertEquals("参数错误", bean.getError());

        // Non-empty text data is preferred to the message argument.
        bean = errorOf(new ApiException("3004", "请先实名认证", "失败", "{}"));
        assertEquals("请先实名认证", bean.getError());

        // When the data is a JSON object, the payload's msg wins over its outer msg.
        JSONObject data = new JSONObject("{\"msg\":\"外层\",\"payload\":{\"msg\":\"内层\"}}");
        assertEquals("内层", errorOf(new ApiException("3005", data, null, "{}")).getError());
        // "true"/"false" data is no message.
        assertEquals("失败", errorOf(new ApiException("3006", "false", "失败", "{}")).getError());
        // With empty data and a null message, the bean's msg stays null.
        assertNull(errorOf(new ApiException("3007", "", null, "{}")).getMsg());
    }
}
