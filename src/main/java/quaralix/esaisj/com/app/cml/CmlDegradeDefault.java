package quaralix.esaisj.com.app.cml;

import com.didi.chameleon.sdk.adapter.ICmlDegradeAdapter;

/**
 * The degrade adapter CmlConfig hands to CmlEnvironment.
 */
public class CmlDegradeDefault implements ICmlDegradeAdapter {
}
