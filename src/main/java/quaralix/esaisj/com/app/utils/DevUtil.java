/*
 * Builds a dialog with a free-text address field and three backend choices. It starts the field
 * from the stored "dev_url". A tap saves the choice, applies the new address through
 * Config.initUrl and toasts the resulting URL.
 */
package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;

import quaralix.esaisj.basic_core.base.Config;

/**
 * The hidden developer options: picks the backend (production, test, or a development address)
 * and stores it as "url_option" / "dev_url", which Config.initUrl reads.
 */
public class DevUtil {
    private final Activity activity;

    public DevUtil(Activity activity) {
        this.activity = activity;
    }

    public void setDevOptions() {
        final EditText devUrl = new EditText(activity);
        devUrl.setHint(Config.URL_DEV);
        devUrl.setText(SPUtils.getInstance().getString("dev_url", ""));
        String[] names = {"正式环境", "测试环境", "开发环境"};
        // The index is the same "which" used with names, so the two arrays must stay aligned. The
        // first choice stores an empty option.
        final String[] options = {"", "Test", "Dev"};
        new AlertDialog.Builder(activity)
                .setTitle("切换环境 (" + Config.URL + ")")
                .setView(devUrl)
                .setItems(names, (dialog, which) -> {
                    SPUtils.getInstance().put("url_option", options[which]);
                    String url = devUrl.getText().toString().trim();
                    if ("Dev".equals(options[which]) && !url.isEmpty()) {
                        SPUtils.getInstance().put("dev_url", url.endsWith("/") ? url : url + "/");
                    }
                    // Runs after both puts, so initUrl sees the new option and address.
                    Config.initUrl();
                    ToastUtils.show(Config.URL);
                })
                .show();
    }
}
