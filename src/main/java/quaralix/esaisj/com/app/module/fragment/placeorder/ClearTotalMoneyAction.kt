/*
 * Action that clears the add-goods screen's total money by passing null.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

internal class ClearTotalMoneyAction(
    private val activity: AddGoodsActivity
) : () -> Unit {
    override fun invoke() {
        activity.setTotalMoney(null)
    }

}
