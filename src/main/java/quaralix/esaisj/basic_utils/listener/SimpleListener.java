/*
 * Single callback with no arguments, signalling completion without a value.
 */
package quaralix.esaisj.basic_utils.listener;

public interface SimpleListener {

    void onResult();
}
