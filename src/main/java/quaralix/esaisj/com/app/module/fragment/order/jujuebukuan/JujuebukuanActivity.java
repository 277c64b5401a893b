/*
 * Shows a refusal form whose title comes from the type extra and whose amount comes from the 费用
 * extra, then posts the refusal with the entered reason. On success the page returns RESULT_OK to
 * its caller and closes. On failure it shows the server's message and stays open for another try.
 */
package quaralix.esaisj.com.app.module.fragment.order.jujuebukuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Refuses a worker's extra-payment request (补款): the amount comes in the "费用" extra, the request
 * id in "orderExtensionPayID"; "type" (增项 / 空跑费) or "方式" names where it came from. The merchant
 * must give a reason; the refusal goes to ApplyExtension/CustomerWaitCheck with isAgree false.
 */
public class JujuebukuanActivity extends AppCompatActivity {

    private String orderExtensionPayID;
    private EditText etReason;
    /**
     * True while a request is in flight. It blocks a second submit until the success or error
     * callback resets it.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujuebukuan);
        orderExtensionPayID = getIntent().getStringExtra("orderExtensionPayID");
        String money = getIntent().getStringExtra("费用");
        String type = getIntent().getStringExtra("type");
        TextView tvTitle = findViewById(R.id.tv_title);
        // With no type the title is the general refusal text; otherwise the type is appended, so
        // type 增项 gives 拒绝增项.
        tvTitle.setText(TextUtils.isEmpty(type) ? "拒绝补款" : "拒绝" + type);
        TextView tvMoney = findViewById(R.id.tv_money);
        // A missing amount extra is shown as 0 instead of the text null.
        tvMoney.setText("补款金额：¥" + (money == null ? "0" : money));
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The reason is trimmed, so a reason of only spaces counts as empty and is refused.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show("请输入拒绝原因");
            return;
        }
        // This check comes after the reason check, so an empty reason still gets its prompt while
        // a request is pending.
        if (submitting) {
            return;
        }
        submitting = true;
        EasyHttp.post("api/ApplyExtension/CustomerWaitCheck")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("id", orderExtensionPayID)
                .params("isAgree", "false")
                .params("rejectReason", reason)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        submitting = false;
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        submitting = false;
                        ToastUtils.show("已拒绝补款");
                        // The caller learns of the refusal from this result code before the page
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
