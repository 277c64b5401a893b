/*
 * Function object that opens the video picker for the activity each time it is invoked, passing
 * false, 101, 0 and 1.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import quaralix.esaisj.com.app.utils.PictureSelectorUtils

class ShouhoupeichangshenqingActivityInitViewVideoPickerAction(private val activity: ShouhoupeichangshenqingActivity) : (()->Unit) {
    override fun invoke() {
        PictureSelectorUtils.ofVideo(activity,false,101,0,1)
    }
}
