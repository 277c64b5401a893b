/*
 * Stores a Dev choice with a backend address in SPUtils and reloads Config. It then checks that
 * Config.URL takes that address and that a request built by RetrofitUtils is answered by it.
 * Clearing the store brings back URL_PRD.
 */
package quaralix.esaisj.basic_core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;
import io.reactivex.Observable;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.Config;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The backend is the one the settings name (url_option / dev_url), and Retrofit follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    interface AgreementService {
        @GET
        Observable<BaseBean> get(@Url String url);
    }

    @After
    public void tearDown() {
        // Clears the stored settings and reloads Config, so later tests start from the production
        // address.
        SPUtils.getInstance().clear(true);
        Config.initUrl();
    }

    @Test
    public void requestsGoToTheBackendChosenInSettings() {
        String backendUrl = StandInBackend.start();
        SPUtils.getInstance().put("url_option", "Dev", true);
        SPUtils.getInstance().put("dev_url", backendUrl, true);
        Config.initUrl();
        assertEquals(backendUrl, Config.URL);

        // A relative @Url is resolved against the base address, so a success answer shows that the
        // request reached the chosen backend.
        BaseBean answer = RetrofitUtils.create(AgreementService.class).get("merchantapi/app/sdkConfig/getMobileAuthAppConfig").blockingFirst();
        assertTrue(answer.isSuccess());

        // Without a stored choice the production address stays.
        SPUtils.getInstance().clear(true);
        Config.initUrl();
        assertEquals(Config.URL_PRD, Config.URL);
    }
}
