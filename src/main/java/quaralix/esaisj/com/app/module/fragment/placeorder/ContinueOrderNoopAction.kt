/*
 * Action whose invoke has an empty body, so calling it does nothing.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

internal object ContinueOrderNoopAction : () -> Unit {
    override fun invoke() {

    }

}
