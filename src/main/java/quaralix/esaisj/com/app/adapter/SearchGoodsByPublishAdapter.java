/*
 * Shows each search result as a flow of tags. The first tag is the goods name with the current
 * keyword highlighted in red bold through HTML, and a second tag with the floor price is added
 * only when that price is present. The same highlighted name is also set into the title view. The
 * keyword is one shared field that setKeyWords replaces before redrawing every row, and load-more
 * paging comes from the library module built in addLoadMoreModule.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.SearchGoodsListBean;

public class SearchGoodsByPublishAdapter extends BaseQuickAdapter<SearchGoodsListBean.PayloadBean.ElementListBean, SearchGoodsAdapter.ViewHolder> implements LoadMoreModule {
    public String keyWords;
    public SearchGoodsByPublishAdapter(Context context, String keyWords) {
        super(R.layout.item_search_goods_publish);
        this.keyWords=keyWords;
    }

    public void setKeyWords(String keyWords){
        this.keyWords=keyWords;
        // Rebinds every row so the new keyword is highlighted; rows already drawn would otherwise
        // keep the old one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(SearchGoodsAdapter.ViewHolder helper, SearchGoodsListBean.PayloadBean.ElementListBean item) {
        // The order of this list fixes the tag positions: index 0 is always the goods name and
        // index 1 exists only when floorPrice is not empty, so a row has one or two tags.
        List<String> mVals=new ArrayList<>();
        String goodsName=item.goodsName;
        String colorPrice = "<font color=\"#FF4624\"><strong>" + keyWords+ "</strong></font>";
        // Built once per row and used both for the title view and for tag 0; keyWords must be
        // non-null, since String.replace throws NullPointerException on a null target.
        String textNoHtml=goodsName.replace(keyWords,colorPrice);
        TextView textView=helper.findView(R.id.tv_title);
        mVals.add(item.goodsName);
        if(TextUtil.textNotEmpty(item.floorPrice)){
            mVals.add(item.floorPrice);
        }

        textView.setText(Html.fromHtml(textNoHtml));
        TagFlowLayout tag=helper.getView(R.id.tabLayout);
        // A new TagAdapter is set on every bind, so a recycled row rebuilds its tags from this
        // item's list instead of showing the previous item's tags.
        tag.setAdapter(new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv= (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_wrap_tv, parent, false);
                // Position 0 ignores the raw string s and shows the highlighted HTML name at 15dp;
                // any other position shows s unchanged, in the accent color at 13dp.
                if(position==0) {
                    tv.setText(Html.fromHtml(textNoHtml));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }else {
                    tv.setText(s);
                    tv.setTextColor(getContext().getResources().getColor(R.color.fuzhuse_hong));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    // setPadding takes pixels, so this top offset of 3 does not scale with screen
                    // density.
                    tv.setPadding(0,3,0,0);
                }
                return tv;
            }
        });
    }


    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setVisible(int viewId, boolean visible) {
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
