package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Claim page answer named by ShoushoupeichangView.claimApplyPageListForApp; the tabs read none of
 * its members.
 */
public class ClaimApplyPageListForApp implements Serializable {
}
