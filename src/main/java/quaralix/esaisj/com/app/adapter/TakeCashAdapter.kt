/*
 * Binds rows of a cash list. Each row has a channel/account line, a time and a log id with fixed
 * label prefixes, and two money amounts formatted by ArithUtil.doubleToString after a ¥ sign.
 * Empty or null fields are skipped, except the channel line, which is always written.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.TakeCashListBean

class TakeCashAdapter (newsData: MutableList<TakeCashListBean.Payload.ElementListDTO>?):
    BaseQuickAdapter<TakeCashListBean.Payload.ElementListDTO , BaseViewHolder>
        (R.layout.item_take_money , newsData),
    LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: TakeCashListBean.Payload.ElementListDTO) {
        // The channel line starts with channelName when it is non-empty, and the account is
        // appended after a space. Channel A with account 123 gives "A 123". The account alone
        // gives " 123" with a leading space. Neither gives an empty string.
        var prefix = ""
        if (TextUtil.textNotEmpty(item.channelName) && TextUtil.textNotEmpty(item.withdrawalAccount)) {
            prefix = item.channelName
        } else if (TextUtil.textNotEmpty(item.channelName)) {
            prefix = item.channelName
        }
        if (TextUtil.textNotEmpty(item.withdrawalAccount)) {
            prefix = prefix +" "+ item.withdrawalAccount
        }
        holder.setText(R.id.tv_channelName,prefix)

        if (TextUtil.textNotEmpty(item.depositTime)){
            holder.setText(R.id.tv_depositTime,"充值时间：${item.depositTime}")
        }
        if (TextUtil.textNotEmpty(item.depositFundLogId)) {
            holder.setText(R.id.tv_depositFundLogId, "充值单号：${item.depositFundLogId}")
        }
        // A null amount leaves its view untouched, while a zero amount is still written through
        // ArithUtil.doubleToString.
        if (item.depositMoney!=null){
            val depositMoney=item.depositMoney
            holder.setText(R.id.tv_depositMoney, "充值金额：¥${ArithUtil.doubleToString(depositMoney)}")
        }
        if (item.withdrawalMoneyLimit!=null){
            val withdrawalMoneyLimit=item.withdrawalMoneyLimit
            holder.setText(R.id.tv_withdrawalMoneyLimit, "可提现：¥${ArithUtil.doubleToString(withdrawalMoneyLimit)}")
        }
    }

    /**
     * Returns the load-more helper required by LoadMoreModule, bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
