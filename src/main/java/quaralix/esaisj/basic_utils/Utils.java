/*
 * Keeps one static Context for the process, set by init, which also initializes Blurred and then
 * runs each callback queued through onInit in the order added; getAppContext throws until init has
 * run.
 */
package quaralix.esaisj.basic_utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import per.goweii.burred.Blurred;

public class Utils {

    private static Context context;
    private static List<OnInit> sOnInits;

    public static void init(Context context) {
        Utils.context = context;
        Blurred.init(context);
        if (sOnInits != null) {
            for (OnInit sOnInit : sOnInits) {
                sOnInit.onInit(context);
            }
        }
    }

    public static Context getAppContext() {
        if (context == null) {
            throw new RuntimeException("Utils未在Application中初始化");
        }
        return context;
    }


    public interface OnInit {
        void onInit(Context context);
    }

    /**
     * Callbacks added after init are only stored and never run.
     */
    public static void onInit(OnInit onInit) {
        if (sOnInits == null) {
            sOnInits = new ArrayList();
        }
        sOnInits.add(onInit);
    }

}
