/*
 * Binds technician-management rows: name, praise rate as a percentage, score, cooperation count,
 * service areas joined into one line, and a remark. Taps on the edit area are reported as child
 * clicks. The adapter supports paging through LoadMoreModule.
 */
package quaralix.esaisj.com.app.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MasterManageBean

/**
 * 描述: 师傅管理
 */
class MasterManageAdapter(newsData: MutableList<MasterManageBean.PayloadDTO.ElementListDTO>?) : BaseQuickAdapter<MasterManageBean.PayloadDTO.ElementListDTO, BaseViewHolder>(
    R.layout.item_master_manage, newsData
),LoadMoreModule{

    init {
       // Registering ll_edit sends taps on it to the adapter's child-click listener.
       addChildClickViewIds(R.id.ll_edit)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun convert(holder: BaseViewHolder, item: MasterManageBean.PayloadDTO.ElementListDTO) {
        // Every field is always written; an absent value leaves its view empty.
        if (TextUtil.textNotEmpty(item.locksmithName)) {
            holder.setText(R.id.tv_name, item.locksmithName)
        } else {
            holder.setText(R.id.tv_name, "")
        }

        if (TextUtil.textNotEmpty(item.praiseRate)) {
            holder.setText(R.id.tv_praiseRate, TextUtil.stringSetTrimZero((item.praiseRate!!.toDouble()*100).toString())+"%")
        } else {
            holder.setText(R.id.tv_praiseRate, "")
        }

        if (item.score!=null){
            // The score is shown with the suffix "分" appended.
            holder.setText(R.id.tv_score, item.score.toString()+"分")
        } else {
            holder.setText(R.id.tv_score, "")
        }

        if (TextUtil.textNotEmpty(item.cooperationCount)) {
            holder.setText(R.id.tv_cooperationCount, item.cooperationCount)
        } else {
            holder.setText(R.id.tv_cooperationCount, "")
        }

        if (item.serviceArea!=null && item.serviceArea!!.size>0){
            var str=""
            // Entries are joined with "、", and only the first gets no separator, so ["A","B","C"]
            // becomes "A、B、C".
            for (text in item.serviceArea!!){
                str+=if (str.isEmpty()) text else "、$text"
            }
            holder.setText(R.id.tv_area,str)
        } else {
            holder.setText(R.id.tv_area, "")
        }

        if (TextUtil.textNotEmpty(item.remark)) {
            holder.setText(R.id.tv_remark, item.remark)
        }else{
            holder.setText(R.id.tv_remark,  "")
        }

    }
}
