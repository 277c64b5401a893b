/*
 * Declares Retrofit calls for the withdrawal-account captcha flow: request an SMS or voice
 * captcha, then verify the entered code, posted as a prebuilt request body. The send calls carry
 * no body and return only the basic result bean.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.com.app.bean.VerifyCaptchaBean
import retrofit2.http.Body
import retrofit2.http.POST

interface IVerifyApiService {

    /**
     * 验证码交验
     */
    @POST("merchant/withdrawAccountService/verifyCaptcha")
    fun verifyCaptcha(@Body verifyCodeRequestBody: RequestBody?): Observable<VerifyCaptchaBean>


    /**
     * 发送短信验证码
     */
    @POST("merchant/withdrawAccountService/sendSmsCaptcha")
    fun sendSmsCaptcha(): Observable<BaseBean>

    /**
     * 发送语音验证码
     */
    @POST("merchant/withdrawAccountService/sendVoiceCaptcha")
    fun sendVoiceCaptcha(): Observable<BaseBean>

}
