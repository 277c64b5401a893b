/*
 * Full-screen promotional page with a transparent status bar. Its only exit is a button that opens
 * MainActivity.
 */
package quaralix.esaisj.com.app.module.activity.propaganda

import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.module.activity.main.MainActivity

class PropagandaActivity : BaseDesignActivity() {
    override fun getLayoutResId(): Int = R.layout.act_propaganda

    override fun initData() {
        statusBarOnly {
            transparent()
        }

        findViewById<TextView>(R.id.tv_to_main).setOnClickListener {
            ActivityUtils.startActivity(MainActivity::class.java)
            // Finishes everything except MainActivity, so pressing back from the main screen
            // cannot return here.
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }

    /**
     * The empty override swallows the back press, which leaves the button as the only way out.
     */
    override fun onBackPressedSupport() {

    }
}
