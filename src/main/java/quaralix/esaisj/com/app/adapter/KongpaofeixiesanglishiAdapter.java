/*
 * Renders a history of communications on an order: who sent each entry, what kind of request it
 * was, its content, its time and any attached pictures. convert maps the numeric source and
 * communicate types to fixed labels. It then fills a TagFlowLayout with one image per picture URL,
 * and tapping any picture opens the full-screen viewer with the entry's whole list. The view
 * fields are reassigned on every bind, so they always refer to the row bound most recently.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetRunningFeeCommunicates;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

public class KongpaofeixiesanglishiAdapter extends BaseQuickAdapter<GetRunningFeeCommunicates.DataBean, BaseViewHolder> {

    private TagFlowLayout tabLayout_tupianpingzheng;
    private List<String> stringListName;
    private TextView tv_shuoming;//沟通内容
    private TextView tvMingcheng;
    private TextView tv_bukuan;//沟通类型

    public KongpaofeixiesanglishiAdapter( List<GetRunningFeeCommunicates.DataBean> data) {
        super(R.layout.item_kongpaofeixiesanglishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRunningFeeCommunicates.DataBean _Bean) {
        stringListName = new ArrayList<>();

        tvMingcheng = helper.getView(R.id.tv_mingcheng);
        tv_bukuan = helper.getView(R.id.tv_bukuan);
        tv_shuoming = helper.getView(R.id.tv_shuoming);

        // Types 0 and 2 show fixed labels; only type 1 shows the sender's own name from
        // getSourceName.
        if(_Bean.getSourceType()==0){
            tvMingcheng.setText("商家");
        }else if(_Bean.getSourceType()==1){
            tvMingcheng.setText(_Bean.getSourceName());
        }else if(_Bean.getSourceType()==2){
            tvMingcheng.setText("客服");
        }


        // Each communicate type from 0 to 8 maps to its own fixed label.
        if(_Bean.getCommunicateType()==0){
            tv_bukuan.setText("留言");
        }else if(_Bean.getCommunicateType()==1){
            tv_bukuan.setText("申请空跑费");
        }else if(_Bean.getCommunicateType()==2){
            tv_bukuan.setText("申请二次上门");
        }else if(_Bean.getCommunicateType()==3){
            tv_bukuan.setText("申请增项补款");
        }else if(_Bean.getCommunicateType()==4){
            tv_bukuan.setText("申请客服");
        }else if(_Bean.getCommunicateType()==5){
            tv_bukuan.setText("拒绝补款");
        }else if(_Bean.getCommunicateType()==6){
            tv_bukuan.setText("主动撤销");
        }else if(_Bean.getCommunicateType()==7){
            tv_bukuan.setText("同意补款");
        }else if(_Bean.getCommunicateType()==8){
            tv_bukuan.setText("客服介入");
        }


        // Type 7 shows a fixed text in place of the entry's content.
        if(_Bean.getCommunicateType()==7){
            tv_shuoming.setText("同意补款");
        }else {
            tv_shuoming.setText(_Bean.getContent());
        }


        helper.setText(R.id.tv_shijian,_Bean.getDateCreatedStr());

        tabLayout_tupianpingzheng = helper.getView(R.id.tabLayout_xiesangtupian);

        // A new TagAdapter is made on every bind; each tag is a view_imge ImageView that Glide
        // loads from the URL.
        tabLayout_tupianpingzheng.setAdapter(new TagAdapter<String>( _Bean.getPics()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                ImageView img = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge,
                        tabLayout_tupianpingzheng, false);
                Glide.with(getContext()).load(s).into(img);
                return img;
            }

        });

        tabLayout_tupianpingzheng.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // Only the URL list is sent, with no start index, whichever picture was tapped.
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) _Bean.getPics());
            getContext().startActivity(intent);
            return false;
        });





    }


}
