/*
 * Screen shown after a phone number change that sends the user back to login. The action bar's
 * left icon and the complete button both call logout. logout opens LoginActivity and then asks
 * ActivityUtils to finish all activities, so earlier screens do not stay on the back stack.
 */
package quaralix.esaisj.com.app.module.activity.phone

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.module.activity.login.LoginActivity

import per.goweii.actionbarex.common.ActionBarCommon

class ChangePhoneCompleteActivity : BaseDesignActivity(), View.OnClickListener {
    override fun getLayoutResId(): Int = R.layout.activity_change_phone_complete

    override fun initData() {
        // The back arrow does not just close this screen. It takes the same logout path as the
        // complete button.
        findViewById<ActionBarCommon>(R.id.action_bar).leftIconView.setOnClickListener {
            logout()
        }

        findViewById<TextView>(R.id.tv_complete).setOnClickListener(this)
    }

    //点击了完成
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_complete -> logout()
        }
    }

    private fun logout() {
        LoginActivity.startActivity(this)
        ActivityUtils.finishAllActivities()
    }

}
