// Replacement for goweii Blurred: holds the application context that blurring would use. The app
// only initialises it; no blur is requested anywhere.
package per.goweii.burred;

import android.content.Context;

public final class Blurred {

    private static Context sContext;

    private Blurred() {
    }

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
