/*
 * Builds a title-less dialog around a RecyclerView of order flow entries that is filled page by
 * page. The constructor loads the first page through addLoadMoreData, and a scroll listener asks
 * the listener for the following page at the list's end. The caller then passes that page back to
 * addLoadMoreData. currentPage, totalPages and loading are shared between the scroll listener and
 * addLoadMoreData, and they keep one page request open at a time.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.OrderDynamicAdapter;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;

/**
 * Bottom dialog listing an order's flow (dynamics). It shows the first page it is built with and
 * asks its listener for the next page when the list is scrolled to its end; addLoadMoreData appends
 * the page that arrives.
 */
public class DynamicDialog {

    public interface onLoadMoreListner {
        void loadMore(int pageindex);
    }

    private final Dialog dialog;
    private final OrderDynamicAdapter adapter;
    private final onLoadMoreListner listener;
    /**
     * Paging state is taken from each page's answer; both values start at 1, so without page data
     * no further page is ever asked for.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private boolean loading;

    public DynamicDialog(Context context, OrderDynamicBean.PayloadBean data, String payOrderId, onLoadMoreListner listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_order_dynamic, null);
        dialog.setContentView(view);
        RecyclerView rv = view.findViewById(R.id.rv_dynamic);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderDynamicAdapter(context);
        rv.setAdapter(adapter);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops or starts at the bottom with pages left and no
                // request open, e.g. on page 1 of 3 it asks for page 2; loading stays true until
                // addLoadMoreData runs.
                if (!recyclerView.canScrollVertically(1) && !loading && currentPage < totalPages && DynamicDialog.this.listener != null) {
                    loading = true;
                    DynamicDialog.this.listener.loadMore(currentPage + 1);
                }
            }
        });
        // A null payload or paging block leaves the list empty and the paging at one page.
        if (data != null && data.getDynamicDetailVoPaging() != null) {
            addLoadMoreData(data.getDynamicDetailVoPaging());
        }
    }

    public void showDialog() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Appends one page; the first entry of the whole list is marked "first", the last one "last".
     */
    public void addLoadMoreData(OrderDynamicBean.PayloadBean.DynamicDetailVoPagingBean page) {
        // Cleared first, so a null page still lets the next scroll ask again.
        loading = false;
        if (page == null) {
            return;
        }
        if (page.getCurrentPageNum() != null) {
            currentPage = page.getCurrentPageNum();
        }
        if (page.getTotalPages() != null) {
            totalPages = page.getTotalPages();
        }
        List<OrderDynamicBean.PayloadBean.DynamicDetailVoPagingBean.ElementListBean> rows =
                page.getElementList() == null ? new ArrayList<>() : page.getElementList();
        // Only the first entry of the first non-empty page gets "first".
        if (adapter.getData().isEmpty() && !rows.isEmpty()) {
            rows.get(0).setMarkStr("first");
        }
        adapter.addData(rows);
        // On the final page the last entry becomes "last", unless it is also the first (a
        // one-entry list), which keeps "first".
        if (currentPage >= totalPages && !adapter.getData().isEmpty()
                && !"first".equals(adapter.getData().get(adapter.getData().size() - 1).getMarkStr())) {
            adapter.getData().get(adapter.getData().size() - 1).setMarkStr("last");
            adapter.notifyItemChanged(adapter.getData().size() - 1);
        }
    }
}
