/*
 * Wraps a RefreshLayout so that pull-to-refresh and load-more stay disabled until a listener is
 * supplied, and maps page-loading outcomes onto its finish calls. The constructor switches both
 * gestures off. Each setter stores its listener, enables its gesture only when that listener is
 * non-null, and leaves pure-scroll mode. The callbacks given to the layout read the stored fields
 * when they fire. success, fail and loadNot call both finish methods, so one call ends either kind
 * of operation.
 */
package quaralix.esaisj.basic_core.utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout 的下拉刷新/上拉加载封装
 */
public class SmartRefreshUtils {

    private final RefreshLayout refreshLayout;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;

    private SmartRefreshUtils(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public static SmartRefreshUtils with(RefreshLayout refreshLayout) {
        return new SmartRefreshUtils(refreshLayout);
    }

    /**
     * 只保留越界回弹，不刷新也不加载更多，直到设置了监听
     */
    public SmartRefreshUtils pureScrollMode() {
        // Pure scroll is turned on only if no listener is set yet; calling this after a setter
        // leaves refresh or load-more active.
        refreshLayout.setEnablePureScrollMode(refreshListener == null && loadMoreListener == null);
        refreshLayout.setEnableOverScrollDrag(true);
        return this;
    }

    public SmartRefreshUtils setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(listener != null);
        // A new wrapper is installed on each call; a null listener disables the gesture, and the
        // wrapper then does nothing.
        refreshLayout.setOnRefreshListener(layout -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        return this;
    }

    public SmartRefreshUtils setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableLoadMore(listener != null);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadmore();
            }
        });
        return this;
    }

    /**
     * 本次刷新/加载结束
     */
    public void success() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * 本次刷新/加载失败
     */
    public void fail() {
        // Passing false marks the operation as failed to the layout.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * 没有更多数据了
     */
    public void loadNot() {
        refreshLayout.finishRefresh();
        // Ends load-more in the no-more-data state, so further pulls do not load until
        // resetNoMoreData is called.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 重新允许加载更多（刷新第一页时）
     */
    public void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface LoadMoreListener {
        void onLoadmore();
    }
}
