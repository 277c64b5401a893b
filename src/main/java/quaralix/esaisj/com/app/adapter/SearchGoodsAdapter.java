/*
 * Shows each search result as a breadcrumb "top category>category>goods name" in the title view,
 * with every occurrence of the current keyword wrapped in red bold HTML tags that Html.fromHtml
 * turns into styled text. All rows share one keyword field, and setKeyWords replaces it and
 * redraws the bound rows. Paging comes from the library's load-more module, which
 * addLoadMoreModule creates.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.SearchGoodsListBean;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoodsListBean.PayloadBean.ElementListBean, SearchGoodsAdapter.ViewHolder> implements LoadMoreModule{
    String keyWords;
    public SearchGoodsAdapter(Context context,String keyWords) {
        super(R.layout.item_search_goods);
        this.keyWords=keyWords;
    }
    public void setKeyWords(String keyWords){
        this.keyWords=keyWords;
        // Rebinds the rows so their highlight follows the new keyword; without this, rows already
        // on screen keep the old highlight until they are recycled.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(SearchGoodsAdapter.ViewHolder helper, SearchGoodsListBean.PayloadBean.ElementListBean item) {
        String textNoHtml=item.topCategoryName+">"+item.categoryName+">"+item.goodsName;
        String colorPrice = "<font color=\"#FF4624\"><strong>" + keyWords+ "</strong></font>";
        // String.replace is literal and case-sensitive and wraps every match, so a keyword found
        // in both the category and the name is highlighted twice; keyWords must not be null here,
        // because replace throws NullPointerException on a null target.
        textNoHtml=textNoHtml.replace(keyWords,colorPrice);
        TextView textView=helper.findView(R.id.tv_title);
        textView.setText(Html.fromHtml(textNoHtml));
    }


    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setVisible(int viewId, boolean visible) {
            // Hides with INVISIBLE rather than GONE, so the view keeps its space in the layout.
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
