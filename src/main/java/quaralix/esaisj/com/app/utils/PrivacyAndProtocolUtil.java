package quaralix.esaisj.com.app.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.com.app.widget.PrivacyAndProtocolDialog;

/**
 * Shows the privacy and protocol dialog until the user has agreed once. The dialog's agree button
 * stores "privacy_and_protocol_enable" = false.
 */
public class PrivacyAndProtocolUtil {

    /**
     * @return true when consent is already stored; otherwise the dialog is shown, the listener hears
     * its buttons, and false is returned.
     */
    public static boolean checkPrivacyAndProtocol(FragmentActivity activity, DialogInterface.OnClickListener listener) {
        if (PreferencesHelper.getBoolean(activity, "privacy_and_protocol_enable", true)) {
            PrivacyAndProtocolDialog.getInstance(activity).show(listener);
            return false;
        }
        return true;
    }
}
