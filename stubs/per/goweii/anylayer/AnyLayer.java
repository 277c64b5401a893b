// Replacement for goweii AnyLayer: entry point creating a dialog layer.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    /** A layer shown as a full-screen dialog over the given context's window. */
    public static Layer dialog(Context context) {
        return new Layer(context);
    }
}
