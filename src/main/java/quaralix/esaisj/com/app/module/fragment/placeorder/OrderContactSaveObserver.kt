/*
 * Handles the result of saving order contacts from an edit dialog in ClientInfoActivity. On
 * success it closes the dialog, copies the four trimmed field values into the activity's contact
 * properties and shows the main contact and phone in tv_order_contactor. On error it shows the
 * server message. Both error and completion dismiss the waiting dialog.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.widget.EditText
import android.widget.TextView
import com.kongzue.dialog.v3.CustomDialog
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.utils.ToastUtils

class OrderContactSaveObserver(
    private val dialog: CustomDialog,
    private val activity: ClientInfoActivity,
    private val etContact: EditText,
    private val etContactNumber: EditText,
    private val etTechContact: EditText,
    private val etTechContactNumber: EditText
) :
    BaseObserver<BaseBean>() {
    override fun onSuccess(it: BaseBean) {
        dialog.doDismiss()
        // The fields are read when the success arrives, not when the request was sent, so any
        // edits made in the meantime are what gets stored.
        activity.contacts = etContact.text.toString().trim()
        activity.contactsPhone = etContactNumber.text.toString().trim()
        activity.techContacts = etTechContact.text.toString().trim()
        activity.techContactsPhone = etTechContactNumber.text.toString().trim()

        // Only the main contact and phone are shown, joined by one space; the tech contact values
        // are stored but not displayed here.
        activity.findViewById<TextView>(R.id.tv_order_contactor).text =
            activity.contacts + " " + activity.contactsPhone
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        activity.dismissWaitingDialog()
        // The edit dialog stays open on error, because only onSuccess dismisses it.
        ToastUtils.show(activity, baseErrorBean.msg)
    }

    override fun onComplete() {
        activity.dismissWaitingDialog()
        super.onComplete()
    }
}
