/*
 * Shows a letter-indexed list of either bank names or logistics company names, returns the tapped
 * name through the Router, and closes. loadData chooses the endpoint by comparing the
 * INTENT_TYPE_NAME extra with a fixed title string. Each success path turns the names into
 * AZItemEntity items keyed by their first pinyin letter, sorts them and installs a new
 * ItemAdapter. The side bar listener reads mAdapter, which stays null until a response has been
 * shown, and scrolls to the first item for the touched letter.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuanzhewuliugongshi;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.azlist.AZItemEntity;
import quaralix.esaisj.basic_ui.azlist.AZTitleDecoration;
import quaralix.esaisj.basic_ui.azlist.AZWaveSideBarView;
import quaralix.esaisj.basic_ui.azlist.LettersComparator;
import quaralix.esaisj.basic_utils.PinyinUtils;
import quaralix.esaisj.com.app.adapter.ItemAdapter;
import quaralix.esaisj.com.app.bean.GetBanks;
import quaralix.esaisj.com.app.bean.Getlist;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.router.Wuliugongsi;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XuzhewuliugongshiActivity extends BaseActivity {
    @BindView(quaralix.esaisj.com.app.R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(quaralix.esaisj.com.app.R.id.bar_list)
    AZWaveSideBarView barList;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    public static final String INTENT_TYPE_EXPRESS = "选择物流公司";
    /**
     * Extra key whose value is both the toolbar title and the switch between the bank list and the
     * company list.
     */
    public static final String INTENT_TYPE_NAME = "方式";
    private Context context;
    /**
     * Set only inside a success callback; the side bar checks it for null because letters can be
     * touched before data arrives.
     */
    private ItemAdapter mAdapter;

    /**
     * Rebuilt from scratch on every successful response.
     */
    private List<String> nameLsit;
    private List<GetBanks> getBanks;

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_xuanzhewuliugongshi;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Stored first because the layout manager and the title decoration below take it as their
        // Context.
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        recyclerList.setLayoutManager(new LinearLayoutManager(context));
        recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(context)));
        abc.getTitleTextView().setText(getIntent().getStringExtra(INTENT_TYPE_NAME));
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        // Only this exact title selects the bank list; any other value, including a missing extra,
        // loads the company list.
        if (StringUtils.equals("选择银行", getIntent().getStringExtra(INTENT_TYPE_NAME))) {
            getList2();
        } else {
            getList();
        }
    }

    /**
     * Sends a GET with the saved bearer token; the body is parsed as a bare JSON array of
     * GetBanks.
     */
    private void getList2() {
        EasyHttp.get("api/ClaimApply/GetBanks")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors here only close the dialog, so the screen stays empty and no
                        // message is shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        getBanks = new ArrayList<>();
                        getBanks = GsonUtils.fromJson(s, new TypeToken<List<GetBanks>>() {
                        }.getType());
                        nameLsit = new ArrayList<>();
                        // Takes one name per bank in response order; the alphabetical order comes
                        // from the sort below.
                        for (int i = 0; i < getBanks.size(); i++) {
                            nameLsit.add(getBanks.get(i).getBankName());
                        }
                        //排序
                        List<AZItemEntity<String>> mSourceDatas = fillData(nameLsit.toArray(new String[nameLsit.size()]));
                        Collections.sort(mSourceDatas, new LettersComparator());
                        // Both lists report the picked name to the same Wuliugongsi receiver, then
                        // finish so control returns to the screen that opened this one.
                        recyclerList.setAdapter(mAdapter = new ItemAdapter(mSourceDatas).setListener(name -> {
                            Router.instance().getReceiver(Wuliugongsi.class).wuliugongsi(name);
                            finish();
                        }));

                    }


                });

    }

    /**
     * Sends a POST with the bearer token; the reply is an envelope whose code must equal 1, and
     * whose data is a list of groups that each hold items.
     */
    private void getList() {
        EasyHttp.post("api/PostCompany/GetList")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Matches exact message texts: a 401 opens login and asks the user to sign
                        // in again, an unresolvable host shows a network toast, and any other
                        // error only closes the dialog.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Getlist getlist = GsonUtils.fromJson(s, Getlist.class);
                        nameLsit = new ArrayList<>();
                        // For any other code no adapter is set, so the list stays as it was and
                        // the side bar keeps doing nothing.
                        if (getlist.getCode() == 1) {
                            // Flattens the groups in order; groups [[A, B], [C]] yield names A, B,
                            // C.
                            for (int i = 0; i < getlist.getData().size(); i++) {
                                for (int j = 0; j < getlist.getData().get(i).getItems().size(); j++) {
                                    nameLsit.add(getlist.getData().get(i).getItems().get(j).getName());
                                }
                            }
                            //排序
                            List<AZItemEntity<String>> mSourceDatas = fillData(nameLsit.toArray(new String[nameLsit.size()]));
                            Collections.sort(mSourceDatas, new LettersComparator());
                            recyclerList.setAdapter(mAdapter = new ItemAdapter(mSourceDatas).setListener(name -> {
                                Router.instance().getReceiver(Wuliugongsi.class).wuliugongsi(name);
                                finish();
                            }));
                        }


                    }


                });
    }

    /**
     * For each name, stores the name as the value and sets the sort letter to the uppercased first
     * character of its pinyin if that is A to Z, else "#"; for example a name whose pinyin starts
     * with "beijing" gets "B". Each name must produce a non-empty pinyin string for substring(0,
     * 1).
     */
    private List<AZItemEntity<String>> fillData(String[] date) {
        List<AZItemEntity<String>> mSourceDatas = new ArrayList<>();
        for (String string : date) {
            AZItemEntity<String> cityEntity = new AZItemEntity<>();
            cityEntity.setValue(string);
            String pinyin = PinyinUtils.getPingYin(string);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                cityEntity.setSortLetters(sortString.toUpperCase());
            } else {
                cityEntity.setSortLetters("#");
            }
            mSourceDatas.add(cityEntity);
        }
        return mSourceDatas;
    }

    @Override
    protected void initListen() {
        // getSortLettersFirstPosition returns -1 when no item carries the touched letter; the list
        // then stays where it is.
        barList.setOnLetterChangeListener(letter -> {
            if (mAdapter == null) {
                return;
            }
            int pos = mAdapter.getSortLettersFirstPosition(letter);
            if (pos != -1) {
                //滚动到指定的位置pos
                if (recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) (recyclerList.getLayoutManager())).scrollToPositionWithOffset(pos, 0);
                } else {
                    recyclerList.getLayoutManager().scrollToPosition(pos);
                }
            }
        });
    }
}
