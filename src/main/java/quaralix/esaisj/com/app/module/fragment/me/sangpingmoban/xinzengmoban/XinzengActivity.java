/*
 * Builds the screen for creating or editing a goods template: a template name, a service category,
 * a product category with its SKU, a spec text, a remark and a grid of up to nine images, all sent
 * to the presenter on submit. When the intent extra "方式" equals "编辑", the screen loads the
 * template named by the "Id" extra through the presenter, and onGetGoodsTemplates fills the
 * fields. Images arrive three ways: the picture selector (request code 1, uploaded by the
 * presenter), a Chameleon gallery page (request code 4, returns a JSON list of paths) and
 * goodsImg. Each way ends in addPics, which appends unique paths to selectList2, the list the grid
 * adapter shows. The activity registers itself with Router in initView and unregisters in
 * onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.adapter.GridImageTuiAdapter;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.bean.GoodsTemplate;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.cml.CmlUtil;
import quaralix.esaisj.com.app.dialog.TianjiasangpingDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.router.Sangpinmoban;
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager;
import quaralix.esaisj.com.app.utils.PictureSelectorUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XinzengActivity extends BaseActivity<XinzengPresenter> implements Sangpinmoban, XinzengView {

    @BindView(quaralix.esaisj.com.app.R.id.recycler)
    RecyclerView recycler;
    private GridImageTuiAdapter adapter;
    @BindView(quaralix.esaisj.com.app.R.id.bind_mobanmingcheng)
    EditText bindMobanmingcheng;
    @BindView(quaralix.esaisj.com.app.R.id.bind_fuwuleimu)
    TextView bindFuwuleimu;
    @BindView(quaralix.esaisj.com.app.R.id.bind_sangpinleibie)
    TextView bindSangpinleibie;
    @BindView(quaralix.esaisj.com.app.R.id.bind_sangpinguige)
    EditText bindSangpinguige;
    /**
     * Backing list shared with the adapter through setList, so changes here only show after a
     * notify call; addPics and sangpinmoban change it, and submit reads the image paths from it.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private Context context;
    @BindView(quaralix.esaisj.com.app.R.id.add_content)
    EditText addContent;
    /**
     * SKU id chosen in the category dialog or taken from a loaded template; sent with both add and
     * update requests.
     */
    private String skuid;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    /**
     * Category id read from the loaded template in onGetGoodsTemplates; passed to getSkuByCategory
     * and to both submit requests.
     */
    private String catId;
    /**
     * Images received through goodsImg, kept unique by URL; addGoodsTemplates closes the screen
     * only when this list is empty.
     */
    private List<CmlGoodsImg> addToGalleryPics = new ArrayList<>();

    /**
     * Called by the adapter when the user taps its add-picture tile.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () ->
            selectImage();


    @Override
    protected void initListen() {

    }

    @Override
    protected XinzengPresenter initPresenter() {
        return new XinzengPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        Router.instance().register(this);
        // Four columns, so the nine-image maximum fills at most three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        //adapter
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // Nine is also the cap used by the two pickers in handleSelect and openGallery, so the
        // three stay in step.
        adapter.setSelectMax(9);
        adapter.setList(selectList2);
        TosUtil.tosInit(context);
        //dialog
        Dialogv3Util.init();
        //如果是编辑
        Intent intent = getIntent();
        // Chooses edit or add mode; submit reads the same extra again to decide between
        // UpdateTemplates and addGoodsTemplates.
        if (StringUtils.equals(intent.getStringExtra("方式"), "编辑")) {
            abc.getTitleTextView().setText("编辑模板");
            String aId = intent.getStringExtra("Id");
            presenter.getGoodsTemplates(aId);
        } else {
            abc.getTitleTextView().setText("添加模板");
        }
        recycler.setAdapter(adapter);

    }

    @Override
    protected void loadData() {

    }

    private void selectImage() {
        this.handleSelect();
    }


    private void handleSelect() {
        // Option 0 opens the camera and album picker; any other option opens the goods gallery
        // page.
        BottomSheetDialogUtil.init(this, new String[]{"拍摄/从相册选择", "商品图库"}, "", (view, pos) -> {
            if (pos == 0) {
                int size = selectList2.size();
                // The current image count and the cap of 9 go to the picker; its result returns
                // through onActivityResult case 1.
                PictureSelectorUtils.ofImage(this, true, 1, size, 9);
            } else {
                openGallery();
            }
        }).show();
    }

    private void openGallery() {
        Map<String, Object> options = new HashMap<>();
        // Only the free slots are offered: with 6 images already chosen, maxCount is "3".
        options.put("maxCount", String.valueOf(9 - selectList2.size()));
        String url = CmlUrl.createCmlUrl(CmlUrl.H5_URL_Gallery);
        url = CmlUtil.appendOptions(url, options);
        // Request code 4 is the case that onActivityResult passes to onGalleryData.
        CmlEngine.getInstance().launchPage(this, url, null, 4, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                //图片选择成功后，一定要调用此方法
                List<LocalMedia> localMedia = PictureSelectorUtils.forResult(this, resultCode, data);
                if (localMedia != null && localMedia.size() > 0) {
                    List<String> imgs = new ArrayList<>();
                    for (LocalMedia media : localMedia) {
                        imgs.add(media.getCompressPath());
                    }
                    presenter.uploadFiles(imgs);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // A cancelled gallery page is ignored.
                    onGalleryData(data);
                }
                break;
            default:
                break;
        }
    }

    private void onGalleryData(Intent data) {
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // The gallery page returns its choice as a JSON array of path strings under "result".
        String result = data.getStringExtra("result");
        List<String> paths = GsonUtils.fromJson(result, new TypeToken<List<String>>() {
        }.getType());

        addPics(paths);
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_xinzengmoban;
    }

    @OnClick({quaralix.esaisj.com.app.R.id.bind_fuwuleimu, quaralix.esaisj.com.app.R.id.bind_sangpinleibie,
            quaralix.esaisj.com.app.R.id.re_wancheng, quaralix.esaisj.com.app.R.id.lin_sangpinleibie,
            quaralix.esaisj.com.app.R.id.init_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.bind_fuwuleimu:
            case quaralix.esaisj.com.app.R.id.init_index:
                // Requests category index data, and the presenter answers through getInitIndex.
                presenter.getInitIndex();
                break;
            case quaralix.esaisj.com.app.R.id.bind_sangpinleibie:
            case quaralix.esaisj.com.app.R.id.lin_sangpinleibie:
                // Product categories depend on the service category, so it must be filled first.
                if (StringUtils.isEmpty(bindFuwuleimu.getText().toString().trim())) {
                    ToastUtils.show("请选择服务类目");
                    return;
                }
                presenter.getSkuByCategory(catId);
                break;
            case quaralix.esaisj.com.app.R.id.re_wancheng:
                submit();
                break;

        }
    }




    @Override
    public void sangpinmoban(int pos) {
        // pos is the adapter position. notifyItemRangeChanged rebinds the items after it so each
        // one gets its new, shifted position.
        selectList2.remove(pos);
        adapter.notifyItemRemoved(pos);
        adapter.notifyItemRangeChanged(pos, selectList2.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void getInitIndex(InitIndex data) {
        if (!ObjectUtils.isEmpty(data.getResult())) {

        }
    }

    @Override
    public void getSkuByCategory(GetSkuByCategory data) {

        // The dialog passes back the first and second level names and the SKU id; the label
        // "first>sen" uses the same format that onGetGoodsTemplates uses.
        new TianjiasangpingDialog(context).setData(data).setListener((first, sen, skuid, three) -> {
            this.skuid = skuid;
            bindSangpinleibie.setText(first + ">" + sen);
        }).show();
    }

    @Override
    public void addGoodsTemplates(AddGoodsTemplates data) {
        // When gallery images are pending the screen stays open; onAddMerchantPhotos is the other
        // callback that closes it.
        if (addToGalleryPics.size() == 0) {
            finish();//直接跳出模板页面
        }
    }

    @Override
    public void addGoodsTemplatesError(String data) {
        // Known messages get an extra hint or open the login screen, and the raw message is always
        // shown after that as well.
        if (StringUtils.equals(data, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(data, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        ToastUtils.show(data);
    }

    private void submit() {
        // Checks run in a fixed order, and only the first empty field gets a toast before
        // returning.
        if (StringUtils.isEmpty(bindMobanmingcheng.getText().toString().trim())) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (StringUtils.isEmpty(bindSangpinleibie.getText().toString().trim())) {
            ToastUtils.show("请选择商品类别");
            return;
        }
        if (StringUtils.isEmpty(bindFuwuleimu.getText().toString().trim())) {
            ToastUtils.show("请选择服务类目");
            return;
        }
        if (StringUtils.isEmpty(bindSangpinguige.getText().toString().trim())) {
            ToastUtils.show("请输入商品规格");
            return;
        }
        if (selectList2.size() == 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        List<String> imgs = new ArrayList<>();
        for (LocalMedia media : selectList2) {
            // Uses the stored path rather than a compressed one; for gallery images that path is
            // the URL.
            imgs.add(media.getPath());
        }
        if (!StringUtils.equals("编辑",getIntent().getStringExtra("方式"))) {
            presenter.addGoodsTemplates(bindMobanmingcheng.getText().toString().trim(),
                    catId, skuid, bindSangpinguige.getText().toString().trim(), imgs,
                    addContent.getText().toString().trim());
        } else {
            // Unlike the add request, the update also passes the template Id from the intent,
            // between catId and skuid.
            presenter.UpdateTemplates(bindMobanmingcheng.getText().toString().trim(),
                    catId, getIntent().getStringExtra("Id"), skuid,
                    bindSangpinguige.getText().toString().trim(), imgs,
                    addContent.getText().toString().trim());
        }
    }

    /**
     * Each incoming path is compared with everything already in selectList2, including paths added
     * earlier in the same call. For example, existing [a] and incoming [a, b, b] add only b, and
     * the duplicate toast appears once.
     */
    private void addPics(List<String> paths) {
        boolean isExist = false;
        for (String path : paths) {
            boolean repeat = false;

            for (LocalMedia localMedia : selectList2) {
                if (TextUtils.equals(path, localMedia.getPath())) {
                    repeat = true;
                    break;
                }
            }

            if (repeat) {
                isExist = true;
            } else {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setMimeType("image/jpeg");
                media.setCutPath(path);
                selectList2.add(media);
            }
        }
        if (isExist) {
            ToastUtils.show("请勿添加相同图片");
        }
        // Refreshes the whole grid because one call may add several items.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the URLs in the grid and also records the images in addToGalleryPics, which decides
     * whether addGoodsTemplates closes the screen.
     */
    @Override
    public void goodsImg(List<CmlGoodsImg> paths) {
        List<String> imgs = new ArrayList<>();
        for (CmlGoodsImg path : paths) {
            imgs.add(path.getUrl());
        }
        addPics(imgs);
        addToGallery(paths);
    }

    /**
     * Keeps only the images whose URL is not already in addToGalleryPics, then appends them.
     */
    private void addToGallery(List<CmlGoodsImg> paths) {
        List<CmlGoodsImg> newList = new ArrayList<>();
        for (CmlGoodsImg path : paths) {
            boolean repeat = false;
            for (CmlGoodsImg img : addToGalleryPics) {
                if (TextUtils.equals(path.getUrl(), img.getUrl())) {
                    repeat = true;
                    break;
                }
            }
            if (!repeat) {
                newList.add(path);
            }
        }
        addToGalleryPics.addAll(newList);
    }


    @Override
    public void showImgLoading() {
        // The same dialog is closed by hideImgLoading.
        WaitDialog.show(this, "数据正在上传...");
    }

    @Override
    public void hideImgLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onGetGoodsTemplates(GoodsTemplate data) {
        // Fills the form from the stored template, and its pics go through addPics so they are
        // deduplicated like any other image.
        GoodsTemplate.Template de = data.getDetail();
        bindMobanmingcheng.setText(de.getTitle());
        bindFuwuleimu.setText(de.getCategoriesName());
        bindSangpinleibie.setText(de.getProductName() + ">" + de.getSkuName());
        addContent.setText(de.getRemark());
        bindSangpinguige.setText(de.getGoodsRemark());
        catId = de.getCategoriesID();
        skuid = de.getSkuid();
        addPics(de.getPics());
    }

    @Override
    public void onAddMerchantPhotos(AddMerchantPhotos data) {
        finish();
    }
}
