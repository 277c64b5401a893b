/*
 * Shows message categories in a pull-to-refresh list and opens MsgListActivity when one is tapped.
 * Categories load from MsgViewModel once at view setup and again on each pull. Each result
 * switches the multi-state view to empty or content, and a failure that carries an error bean
 * shows a toast. Load-more is turned off on both the refresh layout and the adapter. Each resume
 * asks the RefreshMsgRouter receiver for the message count.
 */
package quaralix.esaisj.com.app.module.fragment.msg

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.silencedut.router.Router
import kotlinx.android.synthetic.main.frag_msg.view.*
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.MsgCenterAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment
import quaralix.esaisj.com.app.bean.MsgListInfoBean
import quaralix.esaisj.com.app.databinding.FragMsgBinding
import quaralix.esaisj.com.app.router.RefreshMsgRouter
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.MsgViewModel

class MsgFragment : BaseDataBindingFragment<MsgViewModel, FragMsgBinding>(), View.OnClickListener {
    /**
     * Created in initView, which must run before any result reaches the observer, because the
     * observer writes to this adapter.
     */
    private lateinit var msgCenterAdapter : MsgCenterAdapter

    override fun getLayoutId() = R.layout.frag_msg


    override fun initView() {
        //防止因为notifyItemChanged而导致出现闪烁
        val manager = LinearLayoutManager(context)
        requireView().rv.layoutManager = manager
        (requireView().rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Starts with no rows; the observer fills it through setNewData.
        msgCenterAdapter = MsgCenterAdapter(null)
        requireView().rv.adapter = msgCenterAdapter
        requireView().srl.setRefreshHeader(ClassicsHeader(context))
        requireView().srl.setEnableLoadMore(false)
        msgCenterAdapter.loadMoreModule.isEnableLoadMore = false
        requireView().srl.setOnRefreshListener {
            getMessageCategoriesInfo()
        }
        msgCenterAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, MsgListActivity::class.java)
            // Position i indexes the adapter's current data, so the code and title passed on are
            // those of the tapped row.
            val category = msgCenterAdapter.data[i]
            intent.putExtra("categoryCode",category.categoryCode)
            intent.putExtra("title", category.title)
            context?.startActivity(intent)
        }

        // This first load runs without the refresh header being pulled.
        getMessageCategoriesInfo()
    }

    override fun onClick(v: View?) {
    }

    override fun onBoundViewModel() {
    }

    override fun onResume() {
        super.onResume()
        // Only the count is requested here; the category list does not reload on resume.
        Router.instance().getReceiver(RefreshMsgRouter::class.java).getMsgCount()
    }

    private fun getMessageCategoriesInfo(){
        // Observed with this fragment as lifecycle owner.
        mViewModel!!.getMessageCategoriesInfo().observe(this, Observer { resource ->
            if (resource == null) {
                return@Observer
            }
            if (resource.isOk && resource.data != null) {
                val msgListInfoBean = resource.data as MsgListInfoBean?
                val categories : List<MsgListInfoBean.PayLoad>? = msgListInfoBean?.payload
                requireView().srl.finishRefresh(true)
                // A null payload and an empty list both clear the adapter and show the empty
                // state, so old rows are dropped after an empty refresh.
                if (categories.isNullOrEmpty() || categories.size < 1) {
                    msgCenterAdapter.setNewData(ArrayList<MsgListInfoBean.PayLoad>())
                    MultiStateUtils.toEmpty(requireView().msv)
                }else {
                    msgCenterAdapter.setNewData(categories.toMutableList())
                    MultiStateUtils.toContent(requireView().msv)
                }
                //禁用加载更多
                msgCenterAdapter.loadMoreModule.loadMoreEnd(false)
                // Zero delay with noMoreData set keeps the footer in its finished state.
                requireView().srl.finishLoadMore(0, true, true)
            } else {
                val errorBean = resource.errorBean
                // The refresh header is finished here only when an error bean is present.
                if (errorBean != null) {
                    ToastUtils.show(errorBean.msg)
                    requireView().srl.finishRefresh()
                }
            }
        })
    }

}
