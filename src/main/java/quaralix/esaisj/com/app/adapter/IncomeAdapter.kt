/*
 * Binds transaction-record rows showing fee type, order id, payment channel, amount, balance and
 * completion time. It supports paging through LoadMoreModule, with addLoadMoreModule returning a
 * BaseLoadMoreModule built on this adapter. Each text is written only when its value is non-empty.
 * The amount's colour depends on its sign, and the time is converted from an ISO 8601 string
 * before formatting.
 */
package quaralix.esaisj.com.app.adapter

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.FundLogDetail

/**
 * 描述: 交易记录
 */
class IncomeAdapter(newsData: MutableList<FundLogDetail.PayloadDTO.ElementListDTO>?) : BaseQuickAdapter<FundLogDetail.PayloadDTO.ElementListDTO, BaseViewHolder>(
    R.layout.item_income, newsData
),LoadMoreModule{

    /**
     * Lint is told the method needs API 26 (Android O), and the ResourceAsColor warning is
     * silenced because getColor turns each colour id into a colour value before setTextColor gets
     * it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ResourceAsColor")
    override fun convert(
        helper: BaseViewHolder,
        item: FundLogDetail.PayloadDTO.ElementListDTO
    ) {
        if (TextUtil.textNotEmpty(item.feeType)) {
            helper.setText(R.id.tv_feetype,item.feeType)
        }
        if (TextUtil.textNotEmpty(item.orderId)) {
            helper.setText(R.id.tv_order_id, item.orderId)
        }
         if (TextUtil.textNotEmpty(item.payChannel)) {
             // The channel is wrapped in full-width brackets, so a value X is shown as "（X）".
             helper.setText(R.id.tv_channel,"（"+item.payChannel+"）")
        }
        if (TextUtil.textNotEmpty(item.transactionMoney)) {
            helper.setText(R.id.tv_money, item.transactionMoney)
            // A "+" anywhere in the string selects the red colour; for example, "+12.00" is red
            // and "-12.00" uses the content colour.
            if (item.transactionMoney.contains("+")){
                helper.setTextColor(R.id.tv_money,context.resources.getColor(R.color.fuzhuse_hong))
            }else{
                helper.setTextColor(R.id.tv_money,context.resources.getColor(R.color.neirong))
            }
        }
        if (TextUtil.textNotEmpty(item.currentBalance)) {
            // The balance gets the label "余额：" in front of it.
            helper.setText(R.id.tv_balance, "余额：" + item.currentBalance)
        }
        if (TextUtil.textNotEmpty(item.successAt)) {
            // The ISO 8601 string is converted by DateUtils and then formatted as "yyyy-MM-dd
            // HH:mm:ss". If formatDate returns null, the time view is left unchanged.
            val convertISO8601ToUTC = DateUtils.convertISO8601ToUTC(item.successAt)
            DateUtils.formatDate(convertISO8601ToUTC, "yyyy-MM-dd HH:mm:ss")?.let {
                helper.setText( R.id.tv_time,
                    it
                )
            }
        }

    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

}
