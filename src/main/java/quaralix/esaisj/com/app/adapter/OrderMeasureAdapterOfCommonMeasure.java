/*
 * Binds common measurement entries to the same recycler_item_dingdanxiangqing_measure row layout,
 * with the entry title, its formatted update date, and a rounded thumbnail of the first cover
 * picture.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData;
import quaralix.esaisj.com.app.utils.TimeUtils;

public class OrderMeasureAdapterOfCommonMeasure extends BaseQuickAdapter<MerchantMeasureDataListData.PayloadBean.MeasureDataListBean, BaseViewHolder> {

    public OrderMeasureAdapterOfCommonMeasure(List<MerchantMeasureDataListData.PayloadBean.MeasureDataListBean> data) {
        super(R.layout.recycler_item_dingdanxiangqing_measure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantMeasureDataListData.PayloadBean.MeasureDataListBean item) {
        helper.setText(R.id.tv_measure_title,item.getTitle());
        // TimeUtils.formatByString turns the raw updatedDate string into the displayed time.
        helper.setText(R.id.tv_measure_content, TimeUtils.formatByString(item.getUpdatedDate()));
        ImageView measureImg = helper.getView(R.id.iv_measure_logo);

        // The cover is center-cropped and given corners of radius 10.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        // A load starts only when the cover list is non-null and non-empty, using the first
        // cover's URL with the operateType=Thumb query appended; otherwise the image view is not
        // touched here.
        if (item.getCoverPictureUrlList()!=null && !item.getCoverPictureUrlList().isEmpty()){
            Glide.with(getContext()).load(item.getCoverPictureUrlList().get(0).getFileUrl()+ "?operateType=Thumb").apply(options).into(measureImg);
        }
    }
}
