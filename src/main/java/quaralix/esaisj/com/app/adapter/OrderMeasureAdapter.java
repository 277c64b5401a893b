/*
 * Binds measurement records to recycler_item_dingdanxiangqing_measure rows, with the room as
 * title, the formatted update time, and a rounded thumbnail of the first scene picture.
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
import quaralix.esaisj.com.app.bean.OrderMeasureListBean;
import quaralix.esaisj.com.app.utils.TimeUtils;

public class OrderMeasureAdapter extends BaseQuickAdapter<OrderMeasureListBean.PayloadBean.MeasureDataVoBean, BaseViewHolder> {

    public OrderMeasureAdapter(List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean> data) {
        super(R.layout.recycler_item_dingdanxiangqing_measure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMeasureListBean.PayloadBean.MeasureDataVoBean item) {
        helper.setText(R.id.tv_measure_title,item.getRoom());
        // TimeUtils.formatByString turns the raw updatedAt string into the displayed time.
        helper.setText(R.id.tv_measure_content, TimeUtils.formatByString(item.getUpdatedAt()));
        ImageView measureImg = helper.getView(R.id.iv_measure_logo);

        // The thumbnail is center-cropped and given corners of radius 10.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        // The image is loaded only when at least one scene picture exists, using the first one's
        // URL with the operateType=Thumb query appended. With no pictures, no load is started for
        // this row.
        if (item.getScenePictureList()!=null && !item.getScenePictureList().isEmpty()){
            Glide.with(getContext()).load(item.getScenePictureList().get(0).getFileUrl()+ "?operateType=Thumb").apply(options).into(measureImg);
        }
    }
}
