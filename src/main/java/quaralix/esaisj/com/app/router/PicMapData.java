package quaralix.esaisj.com.app.router;

import java.util.ArrayList;

/**
 * Passes picks between the merchant's own pictures and the system pictures of the picture store.
 */
public interface PicMapData {
    default void goodToSystemCount(int count) {
    }

    default void goodToSystem(ArrayList<String> list) {
    }

    default void systemToGood(ArrayList<String> list) {
    }

    default void systemToGoodCount(int count) {
    }
}
