/*
 * Keeps at most one LoadingDialog in a static field: showing dismisses any earlier dialog before
 * creating one for the given context, and dismissing clears the field, so a second dismiss does
 * nothing.
 */
package quaralix.esaisj.com.app.cml;

import android.content.Context;

import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

public class CmlLoadingDialog {
    private static LoadingDialog mLoadingDialog;

    public static void showLoadingDialog(Context mContext) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = LoadingDialog.with(mContext);
        mLoadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
