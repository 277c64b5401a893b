/*
 * Feedback form: the user types into add_content and taps tijiao, and the trimmed text is posted
 * with the stored bearer token to the feedback endpoint. The screen closes only when the JSON
 * reply reports success. BaseActivity hooks supply the layout and a null presenter, so all the
 * work happens in the click handler and its HTTP callback, which shows a loading dialog for the
 * duration of the request.
 */
package quaralix.esaisj.com.app.module.fragment.me.yijianfankui;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AddFeedback;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class YijianfankuiActivity extends BaseActivity {


    /**
     * Bound by Butter Knife from add_content; onViewClicked reads it twice, trimming both times,
     * so the checked text and the sent text are the same.
     */
    @BindView(R.id.add_content)
    EditText addContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
    @Override
    protected void initView() {
        // The second argument true switches the status bar to light mode for this layout.
        BarUtils.setStatusBarLightMode(this,true);
        TosUtil.tosInit(this);


    }
    @Override
    protected void initListen() {

    }
    @Override
    protected void loadData() {

    }
    @OnClick({R.id.tijiao})
    public void onViewClicked() {
         // Whitespace-only input counts as empty, so "   " shows the prompt toast and sends
         // nothing.
         if (StringUtils.isEmpty(addContent.getText().toString().trim())){
             ToastUtils.show("请输入意见或建议");
         }else {
              // The token goes in a "Bearer " Authorization header and the text goes in the
              // feedBackContent parameter; onStart and onCompleted open and close the loading
              // dialog around the request.
              EasyHttp.post("api/Home/AddFeedback")
                      .headers("Authorization","Bearer "+SettingsUtil.getToken())
                      .params("feedBackContent",addContent.getText().toString().trim())
                      .execute(new SimpleCallBack<String>() {
                          @Override
                          public void onStart() {
                             showLoadingDialog();
                          }

                          @Override
                          public void onCompleted() {
                              dismissLoadingDialog();
                          }

                          @Override
                          public void onError(ApiException e) {
                              dismissLoadingDialog();
                           // Errors are told apart only by exact message text: the unauthorized
                           // reply opens the login screen, a domain-resolution failure shows a
                           // network toast, and any other error just closes the dialog.
                           if (StringUtils.equals(e.getMessage(),"HTTP 401 Unauthorized")){
                               LoginActivity.startActivity(getActivity());
                               ToastUtils.show("请重新登录");
                           }else if (StringUtils.equals(e.getMessage(),"无法解析该域名")){
                               ToastUtils.show("网络异常，请稍后重试");

                           }
                          }

                          @Override
                          public void onSuccess(String response) {
                              // The reply is parsed into AddFeedback; only isResult() true
                              // finishes the activity, otherwise a failure toast appears and the
                              // typed text stays in the form.
                              AddFeedback addFeedback = GsonUtils.fromJson(response, AddFeedback.class);
                              if (addFeedback.isResult()){
                                  ToastUtils.show("提交成功");
                                  finish();
                              }else {
                                  ToastUtils.show("提交失败");
                              }
                          }
                      });
         }
    }
}
