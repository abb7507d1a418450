/*
 * Shows the signed-in user's profile and the companies they belong to, and lets them switch the
 * current company. A pull-to-refresh, started automatically from execute, calls loadpersoninfo and
 * getCompanylist; both are async GETs built from the userId and JSESSIONID read in initData. The
 * company list marks the current company; it is stored in the "user" prefs and announced with a
 * MessageEvent_companyName on EventBus. Picking a row calls selectcompany, which changes the label
 * and prefs only after the server reports success. A Message_refreshAll event clears the stored
 * company and reloads the list. initView and execute rely on the adapter and HTTP helper that
 * initData creates.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.CompanyListBean;
import com.caltetec.ruiHuaOA.bean.CompanySelectBean;
import com.caltetec.ruiHuaOA.bean.PersonInfoBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_companyName;
import com.caltetec.ruiHuaOA.event.Message_refreshAll;
import com.caltetec.ruiHuaOA.ui.main.minefragment.myinfo.MyInfoActivity;
import com.caltetec.ruiHuaOA.ui.settings.SettingActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.Utils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_usericon_person)
    CircleImageView mIvUsericonPerson;
    @Bind(R.id.tv_username_person)
    TextView mTvUsernamePerson;
    @Bind(R.id.iv)
    ImageView mIv;
    @Bind(R.id.tv_dangqiancompany)
    TextView mTvDangqiancompany;
    @Bind(R.id.checkbox_company)
    CheckBox mCheckboxCompany;
    @Bind(R.id.lv_companename_mine)
    RecyclerView mLvCompanenameMine;
    @Bind(R.id.iv_guanli)
    ImageView mIvGuanli;
    @Bind(R.id.rl_guanliqiye)
    RelativeLayout mRlGuanliqiye;
    @Bind(R.id.iv_jiaru)
    ImageView mIvJiaru;
    @Bind(R.id.rl_jiaruqiye)
    RelativeLayout mRlJiaruqiye;
    @Bind(R.id.rl_qr_code)
    RelativeLayout mQr_code;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;
    @Bind(R.id.rl_settings)
    RelativeLayout mRlSettings;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_dangqian_company)
    RelativeLayout mRlDangqianCompany;
    @Bind(R.id.mine_view_frame)
    PtrClassicFrameLayout mMineViewFrame;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    /**
     * Whether the company list is currently expanded; only the rl_dangqian_company click flips it.
     */
    private boolean show = false;
    private PersonInfoBean mPersonInfoBean;
    /**
     * Runs the delayed reload in onRefreshBegin.
     */
    private Handler handler = new Handler();
    private CompanyListBean mCompanyListBean;
    private SharedPreferences mSp;
    private String mUserId;
    private String mJsessionid;
    private SharedPreferences.Editor mEditor;
    private OkHttpUtils okHttpUtils;
    /**
     * pos and companyName carry the chosen row from the item click to selectcompany's success
     * callback. A second pick made before the first response arrives overwrites them, so the first
     * response then stores the second pick's values.
     */
    private int pos;
    private String companyName = "";

    @Override
    protected void initData() {
        // A RecyclerView shows no rows without a layout manager; this one lists the companies
        // vertically.
        mLvCompanenameMine.setLayoutManager(new LinearLayoutManager(getContext()));
        mCompany_adapter = new Recy_Company_Adapter(getContext());
        mLvCompanenameMine.setAdapter(mCompany_adapter);
        // The "user" prefs hold userId and JSESSIONID. This class also writes "companyid",
        // "companyname" and "isgly" there. Missing keys read as "".
        mSp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");
        mEditor = mSp.edit();

        okHttpUtils = okHttpUtils.newInstance(getContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }


    @Override
    protected void initView() {
        mTvHeadTitle.setText("我的");

        mIvUsericonPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyInfoActivity.class);
                // Request code 221 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 221);
            }
        });

        mCompany_adapter.setItemListener(new Recy_Company_Adapter.ItemListener() {
            @Override
            public void ItemClickListener(int position) {
                // The label changes once the server accepts the selection. pos and companyName
                // are saved for the success callback.
                showLoading(true);
                // position indexes mCompanyListBean, the same bean handed to the adapter in
                // getCompanylist, so rows and entries line up.
                String companyId = mCompanyListBean.getBody().getData().get(position).getCompanyId();
                String officeId = mCompanyListBean.getBody().getData().get(position).getOfficeId();
                pos=position;
                companyName = mCompanyListBean.getBody().getData().get(position).getCompanyName();
                selectcompany(companyId, officeId);

            }


        });

    }

    public void selectcompany(String companyId, String officeId) {


        // Sends the session as a ;JSESSIONID= path parameter, followed by the user, company and
        // office ids as query parameters.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/currentcompany/getUserInfoCurrentCompany;JSESSIONID=" + mJsessionid + "?id=" + mUserId + "&companyId=" + companyId + "&officeId=" + officeId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the loading indicator is hidden; the label and prefs
                // keep the previous company.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The loading indicator closes one second after any response, whether or not the
                // server accepted the choice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                    }
                }, 1000);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean returns false when "success" is missing or is not a boolean, so
                    // such a response saves nothing.
                    if (jsonObject.optBoolean("success")) {

                        CompanySelectBean companySelectBean = new Gson().fromJson(response, CompanySelectBean.class);
                        //拿到数据成功后保存当前企业信息
                        mEditor.putString("companyid", companySelectBean.getBody().getData().get(pos).getCompanyId());

                        // pos, an index into the company list, is reused here to index the data
                        // list of this response.
                        mEditor.putString("isgly", companySelectBean.getBody().getData().get(pos).getIsManager());
                        mEditor.putString("companyname", companyName);
                        mTvDangqiancompany.setText(companyName);
                        // commit writes synchronously, so anyone reacting to the event posted next
                        // already reads the new company from prefs.
                        mEditor.commit();
                        EventBus.getDefault().post(new MessageEvent_companyName(companyName));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is read only for result code 222; a 222 result with no Intent would make data
        // null here.
        if (resultCode == 222) {
            boolean isrefesh = data.getBooleanExtra("refesh", false);
            if (isrefesh) {
                loadpersoninfo();
            }
        }
    }

    Recy_Company_Adapter mCompany_adapter;

    private void initptr() {
        //自动刷新
        mMineViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMineViewFrame.autoRefresh();
            }
        }, 150);
        mMineViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadpersoninfo();
                        getCompanylist();
                    }
                }, 1500);



            }
        });
    }

    @Override
    protected void execute() {
        initptr();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once per fragment. onCreateView registers again only when onDestroyView has
        // unregistered, so each new view is subscribed once.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. Resets the stored company to "", "0" and "", tells listeners
     * the name is now empty, and then reloads the list, which restores whichever company the
     * server marks as current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAll(Message_refreshAll messageEvent) {
        mEditor.putString("companyid", "");
        mEditor.putString("isgly", "0");
        mEditor.putString("companyname", "");
        mEditor.commit();
        EventBus.getDefault().post(new MessageEvent_companyName(""));
        getCompanylist();
    }

    /**
     * Marks as current the first entry with isCurrent == 1. For entries A(0), B(1), C(1), index 1
     * is selected and B is saved and posted. If no entry is marked, the prefs and label keep their
     * old values.
     */
    public void getCompanylist() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/currentcompany/getUserInfoCompanyList;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Completes the refresh directly and also through mHandler's 404 case; the second
                // call then has nothing left to complete.
                refreshcpmplete();
                Message message = new Message();
                message.what = 404;
                mHandler.sendMessage(message);
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    mCompanyListBean = new Gson().fromJson(response, CompanyListBean.class);
                    mMineViewFrame.refreshComplete();
                    mMineViewFrame.setLoadMoreEnable(false);
                    for (int p = 0; p < mCompanyListBean.getBody().getData().size(); p++) {
                        // An entry found here is written to the adapter selection, the label,
                        // prefs and EventBus together, so all four agree.
                        if (mCompanyListBean.getBody().getData().get(p).getIsCurrent() == 1) {
                            mCompany_adapter.setSelect(p);
                            mTvDangqiancompany.setText(mCompanyListBean.getBody().getData().get(p).getCompanyName());
                            mEditor.putString("companyid", mCompanyListBean.getBody().getData().get(p).getCompanyId());
                            mEditor.putString("isgly", mCompanyListBean.getBody().getData().get(p).getIsManager());
                            mEditor.putString("companyname", mCompanyListBean.getBody().getData().get(p).getCompanyName());
                            mEditor.commit();
                            EventBus.getDefault().post(new MessageEvent_companyName(mCompanyListBean.getBody().getData().get(p).getCompanyName()));
                            break;
                        }
                    }
                    mCompany_adapter.setDatas(mCompanyListBean);

                    // An empty list shows the no-company text and clears the current-company
                    // label, since the loop above set nothing.
                    if (mCompanyListBean.getBody().getData().size() == 0) {
                        mTvCompany.setText("未加入企业");
                        mTvDangqiancompany.setText("");
                    } else {
                        mTvCompany.setText("当前企业");
                    }

                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * The catch covers the frame being null after unbind, when a late response arrives after the
     * view is gone.
     */
    public void refreshcpmplete() {
        try {
            mMineViewFrame.refreshComplete();
        } catch (Exception e) {

        }
    }

    public void setChangeListener() {

    }

    public void loadpersoninfo() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 404;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSucces(Call call, String response) {
                Log.i("response", "onSucces: " + response);
                // An unparsable or empty body leaves mPersonInfoBean null and skips the view updates.
                try {
                    mPersonInfoBean = new Gson().fromJson(response, PersonInfoBean.class);
                } catch (Exception e) {
                    mPersonInfoBean = null;
                }
                if (mPersonInfoBean != null && mPersonInfoBean.isSuccess()) {
                    try {
                        if (mPersonInfoBean.getBody().getData().getName() != null) {
                            mTvUsernamePerson.setText(mPersonInfoBean.getBody().getData().getName());
                        }
                        if (mPersonInfoBean.getBody().getData().getPhoto() != null) {
                            Glide.with(getContext()).load(mPersonInfoBean.getBody().getData().getPhoto()).error(R.drawable.i_wulianxiren).into(mIvUsericonPerson);
                            // Saves the photo URL under "userIcon" through SPUtils, apart from the
                            // "user" prefs this class edits.
                            SPUtils.put(getContext(), "userIcon", mPersonInfoBean.getBody().getData().getPhoto());
                        } else {
                            mIvUsericonPerson.setImageResource(R.drawable.i_wulianxiren);
                        }
                    } catch (Exception e) {

                    }
                }

                // Runs whatever the outcome, so the header always closes after a profile response.
                try {
                    mMineViewFrame.refreshComplete();
                    mMineViewFrame.setLoadMoreEnable(false);
                } catch (Exception e) {

                }

            }
        });
    }
    /**
     * Created without a Looper, so it runs on the thread that builds the fragment. Both failure
     * callbacks send what = 404 here to end the refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 404:
                    try {
                        mMineViewFrame.refreshComplete();
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId. Binding comes after that so every field exists
        // before initData and initView use it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistered here, paired with the register calls in onCreate and onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the six clickable rows; each case either toggles the list or opens another
     * screen.
     */
    @OnClick({R.id.rl_dangqian_company, R.id.rl_guanliqiye, R.id.rl_jiaruqiye, R.id.rl_qr_code, R.id.rl_settings, R.id.rl_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dangqian_company:
                // show, the list's visibility and the checkbox change together, so a tap always
                // turns all three the opposite way.
                if (!show) {
                    mLvCompanenameMine.setVisibility(View.VISIBLE);
                    mCheckboxCompany.setChecked(true);
                    show = true;
                } else {
                    mLvCompanenameMine.setVisibility(View.GONE);
                    mCheckboxCompany.setChecked(false);
                    show = false;
                }
                break;
            case R.id.rl_guanliqiye:
                startActivity(new Intent(getContext(), ManageCompanyActivity.class));
                break;
            case R.id.rl_jiaruqiye:
                startActivity(new Intent(getContext(), JoinCompanyActivity.class));
                break;
            case R.id.rl_invite:
                startActivity(new Intent(getContext(), myInviteActivity.class));
                break;

            case R.id.rl_qr_code:
                Utils.skipPreview(getContext(), "http://cdn.vendor.example/jeeplus-resource-data/static/JiangjiangQrcode/xiazai.html#");
                break;
            case R.id.rl_settings:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }
}
