/*
 * Shows a loading dialog with its own style and layout, and makes the window background
 * transparent so only the layout's content is visible.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import quaralix.esaisj.basic_ui.R;

public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context) {
        super(context, R.style.dialogOfLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.basic_ui_dialog_loading);
        Window window = getWindow();
        // Fails at once if the dialog has no window, before its background is changed.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


}
