/*
 * Single-method callback that delivers one result of type E.
 */
package quaralix.esaisj.basic_utils.listener;

public interface SimpleCallback<E> {
    void onResult(E result);
}
