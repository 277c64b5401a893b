/*
 * Drives the screen where a customer rates a finished order's worker: the server's evaluation
 * labels are split into three category lists, one of which is shown as selectable tags. Tapping a
 * category row swaps the highlighted icon and text colour, installs that category's tags and
 * clears earlier tag picks, while each star bar tap shows a text label for its score. On submit
 * the active category is read back from the icon drawables, the picked tag positions are turned
 * into label beans, and the four scores and free text are packed into a PingjiaModel. That model
 * goes to the presenter only after the category, label and score checks pass; the success callback
 * closes the screen and the error callback shows the message and dismisses the loading dialog.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.EvaluateLabelBean;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.StarRatingBar;

public class PingjiashifuActivity extends BaseActivity<PingjiashifuPresenter> implements PingjiashifuView {


    @BindView(R.id.img_haoping)
    ImageView imgHaoping;
    @BindView(R.id.tv_haoping)
    TextView tvHaoping;
    @BindView(R.id.img_zhongping)
    ImageView imgZhongping;
    @BindView(R.id.tv_zhongping)
    TextView tvZhongping;
    @BindView(R.id.img_chaping)
    ImageView imgChaping;
    @BindView(R.id.tv_chaping)
    TextView tvChaping;
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;
    @BindView(R.id.sbv_yuyue)
    StarRatingBar sbvYuyue;
    @BindView(R.id.text_yuyue)
    TextView textYuyue;
    @BindView(R.id.sbv_jineng)
    StarRatingBar sbvJineng;
    @BindView(R.id.text_jineng)
    TextView textJineng;
    @BindView(R.id.sbv_taidu)
    StarRatingBar sbvTaidu;
    @BindView(R.id.text_taidu)
    TextView textTaidu;
    @BindView(R.id.sbv_fuwu)
    StarRatingBar sbvFuwu;
    @BindView(R.id.text_fuwu)
    TextView textFuwu;
    @BindView(R.id.addContent)
    EditText addContent;
    private String[] hao_evaluate={"技术不错","安装效率高","工作效率高","干活认真","价格合适","服务态度好","顾客很满意","上门准时"};
    private String[] zhong_evaluate={"技术一般"};
    private String[] cha_evaluate={"技术很差","做事拖沓","干活不负责"};

    /**
     * Filled only by getEvaluateLabel, bucketed by evaluate type; the tag layout shows one of
     * these lists at a time, and the positions in selectPosSet index into whichever one is
     * installed.
     */
    List<EvaluateLabelBean.PayloadBean> haopingList=new ArrayList<>();
    List<EvaluateLabelBean.PayloadBean> zhongpingList=new ArrayList<>();
    List<EvaluateLabelBean.PayloadBean> chapingList=new ArrayList<>();
    private HashMap labelMap=new HashMap(){{
        put("技术不错","");
        put("安装效率高","");
        put("工作效率高","");
        put("干活认真","");
        put("价格合适","");
        put("服务态度好","");
        put("顾客很满意","");
        put("上门准时","");
        put("技术一般","");

        put("技术很差","");
        put("做事拖沓","");
        put("干活不负责","");
    }};
    private Context context;
    /**
     * Rebuilt from scratch on every submit tap, so labels from an earlier failed attempt are not
     * carried over.
     */
    private List<PingjiaModel.MerchantEvaluateLabelBean> evaluateLabel;


    @Override
    protected PingjiashifuPresenter initPresenter() {
        return new PingjiashifuPresenter();
    }

    /**
     * The four score labels stay hidden until their star bar is first tapped.
     */
    @Override
    protected void initView() {
        context=this;
        BarUtils.setStatusBarLightMode(this,true);
        textYuyue.setVisibility(View.GONE);
        textJineng.setVisibility(View.GONE);
        textTaidu.setVisibility(View.GONE);
        textFuwu.setVisibility(View.GONE);

    }

    @Override
    protected void loadData() {
        // Passes null straight to the presenter.
        presenter.getEvaluateLabel(null);

    }

    @Override
    protected void initListen() {

        // Replaces the whole set with the layout's current selection instead of merging, so
        // selectPosSet always mirrors what is ticked on screen.
        tabLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedPositions) {
                selectPosSet.clear();
                for (Integer integer : selectedPositions) {
                    selectPosSet.add(integer);

                }
            }
        });
    }
    /**
     * Holds positions relative to the adapter currently installed, which is why every category
     * switch clears it before a new adapter is set.
     */
    private Set<Integer> selectPosSet=new HashSet<>();

    /**
     * Uses exact float equality, so only whole marks from 1 to 5 get a label; for example 4.0 gets
     * the second text, while 0 or 3.5 hide the view as INVISIBLE instead.
     */
    private void setStarName(TextView textView,float star_num ){
        if (star_num==5.0){textView.setText("非常好");}
        else if (star_num==4.0){textView.setText("好");}
        else if (star_num==3.0){textView.setText("一般");}
        else  if (star_num==2.0){textView.setText("差");}
        else  if (star_num==1.0){textView.setText("非常差");}else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    int evaluate=0;
    /**
     * One handler for the three category rows, the four star bars and the submit row, told apart
     * by view id.
     */
    @OnClick({R.id.img_zhongping_lin, R.id.img_chaping_lin, R.id.img_haoping_lin, R.id.sbv_fuwu, R.id.sbv_taidu, R.id.sbv_jineng, R.id.sbv_yuyue, R.id.re_lijifabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_haoping_lin:
                tabLayout.setVisibility(View.VISIBLE);
                evaluate=1;
                // Cleared before swapping adapters so old positions cannot index into the new
                // list.
                selectPosSet.clear();
                // The selected icon (g2 here, m2 and b2 below) is the marker the submit branch
                // compares against to learn which category is active.
                imgHaoping.setImageResource(R.mipmap.g2);
                imgChaping.setImageResource(R.mipmap.b1);
                imgZhongping.setImageResource(R.mipmap.m1);
                 tvHaoping.setTextColor(getResources().getColor(R.color.colorRed));
                 tvZhongping.setTextColor(getResources().getColor(R.color.second));
                 tvChaping.setTextColor(getResources().getColor(R.color.second));
                tabLayout.setAdapter(new TagAdapter<EvaluateLabelBean.PayloadBean>(haopingList) {
                    @Override
                    public View getView(FlowLayout parent, int position, EvaluateLabelBean.PayloadBean s) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_text,
                                tabLayout, false);
                        tv.setText(s.getEvaluateLabelContent());
                        return tv;
                    }
                });
                break;
            case R.id.img_zhongping_lin:
                tabLayout.setVisibility(View.VISIBLE);
                evaluate=2;
                selectPosSet.clear();
                imgHaoping.setImageResource(R.mipmap.g1);
                imgChaping.setImageResource(R.mipmap.b1);
                imgZhongping.setImageResource(R.mipmap.m2);
                tvZhongping.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvHaoping.setTextColor(getResources().getColor(R.color.second));
                tvChaping.setTextColor(getResources().getColor(R.color.second));
                tabLayout.setAdapter(new TagAdapter<EvaluateLabelBean.PayloadBean>(zhongpingList) {
                    @Override
                    public View getView(FlowLayout parent, int position, EvaluateLabelBean.PayloadBean s) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_text,
                                tabLayout, false);
                        tv.setText(s.getEvaluateLabelContent());
                        return tv;
                    }
                });
                break;
            case R.id.img_chaping_lin:
                tabLayout.setVisibility(View.VISIBLE);
                evaluate=3;
                selectPosSet.clear();
                imgHaoping.setImageResource(R.mipmap.g1);
                imgChaping.setImageResource(R.mipmap.b2);
                imgZhongping.setImageResource(R.mipmap.m1);
                tvChaping.setTextColor(getResources().getColor(R.color.second));
                tvZhongping.setTextColor(getResources().getColor(R.color.second));
                tvHaoping.setTextColor(getResources().getColor(R.color.second));
                tabLayout.setAdapter(new TagAdapter<EvaluateLabelBean.PayloadBean>(chapingList) {
                    @Override
                    public View getView(FlowLayout parent, int position, EvaluateLabelBean.PayloadBean s) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_text,
                                tabLayout, false);
                        tv.setText(s.getEvaluateLabelContent());
                        return tv;
                    }
                });
                break;
            case R.id.sbv_yuyue:
                // The first tap reveals the hidden label, then the text is set from the bar's
                // current mark.
                if( textYuyue.getVisibility()==View.GONE){
                    textYuyue.setVisibility(View.VISIBLE); }
                setStarName(textYuyue,sbvYuyue.getStarMark());break;
            case R.id.sbv_jineng:
                if( textJineng.getVisibility()==View.GONE){
                    textJineng.setVisibility(View.VISIBLE); }
                textJineng.setVisibility(View.VISIBLE);
                setStarName(textJineng,sbvJineng.getStarMark());break;
            case R.id.sbv_taidu:
                if( textTaidu.getVisibility()==View.GONE){
                    textTaidu.setVisibility(View.VISIBLE); }
                textTaidu.setVisibility(View.VISIBLE);
                setStarName(textTaidu,sbvTaidu.getStarMark());break;
            case R.id.sbv_fuwu:
                if( textFuwu.getVisibility()==View.GONE){
                    textFuwu.setVisibility(View.VISIBLE); }
                textFuwu.setVisibility(View.VISIBLE);
                setStarName(textFuwu,sbvFuwu.getStarMark());break;
            case R.id.re_lijifabu:
                PingjiaModel model=new PingjiaModel();
                // The order id comes from the launching intent's "Id" extra.
                model.setPayOrderId(getIntent().getStringExtra("Id"));
                evaluateLabel=new ArrayList<>();

                        // The active category is found by comparing each icon's drawable constant
                        // state with the selected resource, checking good, then middle, then bad;
                        // if none matches, the type stays unset and no labels are added.
                        if(imgHaoping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.g2).getConstantState())){
                            model.setMerchantEvaluateType("commGood");
                            // Each ticked position maps into the good list; for example positions
                            // {0, 2} add that list's first and third labels with their ids.
                            for (Integer integer : selectPosSet) {
                                PingjiaModel.MerchantEvaluateLabelBean evaluateLabelBean=new PingjiaModel.MerchantEvaluateLabelBean();
                                evaluateLabelBean.setEvaluateLabelContent(haopingList.get(integer).getEvaluateLabelContent());
                                evaluateLabelBean.setEvaluateLabelId(haopingList.get(integer).getEvaluateLabelId());
                                evaluateLabel.add(evaluateLabelBean);
                            }

                        }else if (imgZhongping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.m2).getConstantState())){
                            model.setMerchantEvaluateType("commMiddle");
                            for (Integer integer : selectPosSet) {
                                PingjiaModel.MerchantEvaluateLabelBean evaluateLabelBean=new PingjiaModel.MerchantEvaluateLabelBean();
                                evaluateLabelBean.setEvaluateLabelContent(zhongpingList.get(integer).getEvaluateLabelContent());
                                evaluateLabelBean.setEvaluateLabelId(zhongpingList.get(integer).getEvaluateLabelId());
                                evaluateLabel.add(evaluateLabelBean);
                            }

                        }else if (imgChaping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.b2).getConstantState())){
                            model.setMerchantEvaluateType("commBad");
                            for (Integer integer : selectPosSet) {
                                PingjiaModel.MerchantEvaluateLabelBean evaluateLabelBean=new PingjiaModel.MerchantEvaluateLabelBean();
                                evaluateLabelBean.setEvaluateLabelContent(chapingList.get(integer).getEvaluateLabelContent());
                                evaluateLabelBean.setEvaluateLabelId(chapingList.get(integer).getEvaluateLabelId());
                                evaluateLabel.add(evaluateLabelBean);
                            }
                        }
                model.setMerchantEvaluateLabel(evaluateLabel);
                // Scores are copied straight from the star bars, so an untouched bar contributes
                // its initial mark.
                model.setMerchantOrderScore(sbvYuyue.getStarMark());
                model.setMerchantSkillScore(sbvJineng.getStarMark());
                model.setMerchantAttitudeScore(sbvTaidu.getStarMark());
                model.setMerchantServiceScore(sbvFuwu.getStarMark());
                model.setMerchanteEvaluateContent(addContent.getText().toString());
                Log.d("achilde",model.toString());
                // All three icons in their unselected form means no category was chosen.
                if(imgHaoping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.g1).getConstantState())
                        &&imgZhongping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.m1).getConstantState())
                        &&imgChaping.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.b1).getConstantState())){
                    ToastUtils.show("请对师傅进行评价");
                }else if (evaluateLabel.size()<1){
                    ToastUtils.show("请选择对师傅综合评价");
                }else if (sbvYuyue.getStarMark()<1||sbvYuyue.getStarMark()<1||sbvJineng.getStarMark()<1||sbvTaidu.getStarMark()<1||sbvFuwu.getStarMark()<1){
                    ToastUtils.show("请给师傅整体表现评分");
                }else{  presenter.PostEvaluateToService(model);}
                break;


        }
    }
    /**
     * Called after a successful post; shows the success toast and closes the screen.
     */
    @Override
    public void postEvaluateToService() {
        ToastUtils.show("评价发布成功");
        finish();
    }

    /**
     * Shows the server or network message and dismisses the loading dialog.
     */
    @Override
    public void getError(String errorInfo) {
        ToastUtils.show(errorInfo);
        dismissLoadingDialog();
    }

    /**
     * Clears all three lists first so a repeated callback does not duplicate labels, then buckets
     * each payload item by its type string.
     */
    @Override
    public void getEvaluateLabel(EvaluateLabelBean evaluateLabelBean) {
        chapingList.clear();
        zhongpingList.clear();
        haopingList.clear();
        if(evaluateLabelBean!=null&&evaluateLabelBean.getPayload()!=null){
            if (evaluateLabelBean.getPayload().size()>0){
                for (EvaluateLabelBean.PayloadBean payloadBean : evaluateLabelBean.getPayload()) {
                    // For example a payload typed commGood, commBad, commGood gives two good
                    // labels and one bad label; items with any other type are dropped.
                    if (payloadBean.getEvaluateType().equals("commGood")){
                        haopingList.add(payloadBean);
                    }else if (payloadBean.getEvaluateType().equals("commMiddle")){
                        zhongpingList.add(payloadBean);
                    }else if (payloadBean.getEvaluateType().equals("commBad")){
                        chapingList.add(payloadBean);
                    }
                }

            }
        }
        // Shows the good labels by default without changing the category icons, so submitting
        // still requires tapping a category row first.
        tabLayout.setAdapter(new TagAdapter<EvaluateLabelBean.PayloadBean>(haopingList) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluateLabelBean.PayloadBean s) {
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_text,
                        tabLayout, false);
                tv.setText(s.getEvaluateLabelContent());
                return tv;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingjiashifu;
    }
}
