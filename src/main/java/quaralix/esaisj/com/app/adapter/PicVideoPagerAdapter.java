/*
 * Supplies one ViewPager page per order media entry. Entries with processType 11 get a video
 * player fragment and all others get a photo fragment, each given the entry's src.
 */
package quaralix.esaisj.com.app.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PhotoFragment;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PlayVideoFragment;

public class PicVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Replaced by the list passed to the constructor, so page count and content follow that list.
     */
    private List<OrderListBean.RowsBean.OrderPic> allList = new ArrayList<>();
    AppCompatActivity picVideoActivity;

    public PicVideoPagerAdapter(AppCompatActivity picVideoActivity, FragmentManager fm, List<OrderListBean.RowsBean.OrderPic> list) {
        super(fm);
        allList = list;
        this.picVideoActivity = picVideoActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // The null check sends entries without a processType down the photo path.
        if (allList.get(position).processType !=null && allList.get(position).processType.equals("11")){
            return PlayVideoFragment.newInstance(picVideoActivity, allList.get(position).src);
        }else {
            return PhotoFragment.newInstance(allList.get(position).src);
        }
    }

    @Override
    public int getCount() {
        return allList.size();
    }
}
