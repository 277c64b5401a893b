/*
 * Holds custom permission names as string constants, each prefixed with the app's package name, so
 * code can refer to them by field instead of repeating the literal strings.
 */
package quaralix.esaisj.com.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "quaralix.esaisj.com.app.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "quaralix.esaisj.com.app.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "quaralix.esaisj.com.app.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "quaralix.esaisj.com.app.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "quaralix.esaisj.com.app.permission.PUSH_WRITE_PROVIDER";
    }
}
