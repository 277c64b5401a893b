/*
 * Maintenance notice screen: when the intent carries both begin and end strings it shows the
 * time-range row and hides the alternate text, and otherwise it does the reverse.
 */
package quaralix.esaisj.com.app.module.activity.systemmaintenance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.ActSysMaintenBinding
import quaralix.esaisj.com.app.nova.BaseActivity

class SystemMaintenAct: BaseActivity<ActSysMaintenBinding>(R.layout.act_sys_mainten){
    override fun initView() {
        if(intent.getStringExtra("begin")!=null&&intent.getStringExtra("end")!=null){
            findViewById<LinearLayout>(R.id.ll_timestr).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_text2).visibility=View.GONE
            val begin=intent.getStringExtra("begin") as String
            val ends=intent.getStringExtra("end") as String
            // Each value's dashes become slashes before the two are joined by one dash, so begin
            // "1-2" and end "3-4" show as "1/2-3/4".
            findViewById<TextView>(R.id.tv_timestr).text = begin.replace("-","/")+
                    "-"+ends.replace("-","/")
        }else{
            findViewById<LinearLayout>(R.id.ll_timestr).visibility=View.GONE
            findViewById<TextView>(R.id.tv_text2).visibility=View.VISIBLE
        }

    }

    override fun initData() {

    }
}
