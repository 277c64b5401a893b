package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Favourite or blocked workers of the old H5 worker screens; their callbacks read none of its
 * members.
 */
public class WorkerStatusListData implements Serializable {
}
