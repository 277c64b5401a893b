/*
 * Another action with an empty invoke body, so calling it has no effect.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

internal object OnClickNoopAction : () -> Unit {
    override fun invoke() {

    }

}
