package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.PicVideoPagerAdapter;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.PicVideoBean;

/**
 * Pages through an order's pictures and videos (PicVideoBean in the "picVideoBean" extra),
 * starting at the "index" extra; a video page plays in PlayVideoFragment, a picture in PhotoFragment.
 */
public class PicVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_video);
        PicVideoBean bean = (PicVideoBean) getIntent().getSerializableExtra("picVideoBean");
        List<OrderListBean.RowsBean.OrderPic> list = bean != null && bean.orderPic != null ? bean.orderPic : new ArrayList<>();
        int index = getIntent().getIntExtra("index", 0);
        TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PicVideoPagerAdapter(this, getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + list.size());
            }
        });
        if (index >= 0 && index < list.size()) {
            viewPager.setCurrentItem(index, false);
        }
        tvIndex.setText(list.isEmpty() ? "0/0" : (viewPager.getCurrentItem() + 1) + "/" + list.size());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
