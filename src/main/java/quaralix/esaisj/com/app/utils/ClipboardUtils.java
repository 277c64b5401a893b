/*
 * Reads the first item of the primary clip as text and replaces the clip with a plain-text one,
 * both through the system ClipboardManager. Either call returns "" or does nothing when the
 * service is absent.
 */
package quaralix.esaisj.com.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the plain-text clipboard.
 */
public class ClipboardUtils {

    /** The first clip's text, or "" when the clipboard holds none. */
    public static CharSequence getText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // coerceToText also yields text for items holding a URI or an intent.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text;
    }

    public static void setText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // "text" is only the clip's label; the content is the text passed in.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
