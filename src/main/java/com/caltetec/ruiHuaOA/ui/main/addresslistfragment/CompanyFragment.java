/*
 * Shows the user's company address book: a pull-to-refresh frame that loads the companies the user
 * has joined and their contact list, plus rows for friends, groups, inviting staff and the phone's
 * contacts. Requests go through OkHttpUtils, using the user id and session id that initData reads
 * from the "user" preferences. The company-list response is posted to mHandler, so its parsing and
 * adapter updates run on the main thread; the contacts response is handed to its adapter directly
 * in the callback. initData must run before execute, because execute uses the adapters that
 * initData creates. Companies where the user is an admin are gathered into data and companyIds for
 * the invite picker.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.ContactFriendTipBean;
import com.caltetec.ruiHuaOA.bean.Contacts;
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_companyName;
import com.caltetec.ruiHuaOA.ui.AddStaff.AddStaffActivity;
import com.caltetec.ruiHuaOA.ui.chat.MyFriendActivity;
import com.caltetec.ruiHuaOA.ui.mobiledirectory.ContactsActivity;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewNoBugLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业通讯录
 */
public class CompanyFragment extends BaseFragment {

    @Bind(R.id.ll_myfriend)
    LinearLayout mLlMyfriend;
    @Bind(R.id.ll_myqunzu)
    LinearLayout mLlMyqunzu;
    @Bind(R.id.ll_inviteman)
    LinearLayout mLlInviteman;
    @Bind(R.id.recy_company)
    RecyclerView mRecyCompany;
    @Bind(R.id.iv_logo3)
    ImageView mIvLogo3;
    @Bind(R.id.checkbox_link)
    CheckBox mCheckboxLink;
    @Bind(R.id.rl_linkman)
    RelativeLayout mRlLinkman;
    @Bind(R.id.scrollView)
    LinearLayout mScrollView;
    /**
     * Lists every joined company. Its click callbacks index into mHadJoinComanyBean by position,
     * so both must come from the same response.
     */
    private CompanyAdapter mCompanyAdapter;

    /**
     * Appended to each URL as a ";JSESSIONID=" path parameter; it is an empty string if nothing is
     * stored.
     */
    private String mJsessionid;
    private String mUserId;


    @Bind(R.id.recy_linkman_company)
    RecyclerView mRecyLinkmanCompany;
    @Bind(R.id.mine_view_frame)
    PtrClassicFrameLayout mMineViewFrame;
    @Bind(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;

    /**
     * Holds the last successful company-list response. It is replaced only when isSuccess is true,
     * so a failed response keeps the previous list.
     */
    private HadJoinComanyBean mHadJoinComanyBean;
    /**
     * Created in initData. It receives what 0, with the company-list JSON in obj, and what 404
     * when the server gives no response.
     */
    private Handler mHandler;
    /**
     * Set by getContacts and null until the first contacts response arrives. The linkman item
     * clicks read from it.
     */
    private Contacts mContacts;


    LinkManAdapter mAdapter;
    private OkHttpUtils okHttpUtils;
    /**
     * Matched in onRequestPermissionsResult to recognise the contacts permission request.
     */
    private static final int REQUEST_CONTACTS = 1;
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private String isgly;
    /**
     * Badge that shows the number of pending friend applications.
     */
    @Bind(R.id.ll_myfriend_msg_count)
    TextView mMyfriend_MsgCount;

    /**
     * Registration lasts from here to onDestroy, so events can arrive while no view is bound. The
     * HTTP helper must exist before any request is made.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        okHttpUtils = OkHttpUtils.newInstance(getContext());

    }

    /**
     * Runs on the main thread for each MessageEvent_companyName. It reapplies the "isgly" admin
     * flag from preferences to the invite row and then reloads the company list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showorinvite(MessageEvent_companyName atest) {
        Log.i("EMGcmListenerService", "showorinvite: " + atest.message + SPUtils.get(getContext(), "isgly", ""));

        // The row is null-checked because the event may arrive while the views are unbound; the
        // reload still runs in that case.
        if (mLlInviteman != null) {
            // Only the stored string "1" shows the invite row; any other value, or a missing key,
            // hides it.
            if (SPUtils.get(getContext(), "isgly", "").toString().equals("1")) {
                mLlInviteman.setVisibility(View.VISIBLE);
            } else {
                mLlInviteman.setVisibility(View.GONE);
            }
        }
        getCompanyListBean();
    }

    @Override
    public int getLayoutId() {

        return R.layout.companyfragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view that the base class inflated from
        // getLayoutId.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        mCompanyAdapter = new CompanyAdapter(getContext());
        //读取ID token数据
        SharedPreferences sp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys become empty strings, and those go into the request URLs unchanged.
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");


        mAdapter = new LinkManAdapter(getContext(), R.layout.item_linkman);
        mRecyLinkmanCompany.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        // With nested scrolling off, the linkman list scrolls along with its parent instead of
        // scrolling on its own.
        mRecyLinkmanCompany.setNestedScrollingEnabled(false);
        mRecyLinkmanCompany.setAdapter(mAdapter);

        mRecyCompany.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        mRecyCompany.setAdapter(mCompanyAdapter);

        // The handler is bound to the thread that creates it, the main thread here, so
        // handleMessage can touch views and adapters.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case 0: {
                        // msg.obj is the raw JSON string posted by getCompanyListBean.
                        HadJoinComanyBean bean = new Gson().fromJson(msg.obj.toString(), HadJoinComanyBean.class);
                        if (bean.isSuccess()) {
                            mHadJoinComanyBean = bean;
                            mCompanyAdapter.setData(mHadJoinComanyBean);
                            // Both lists are cleared and refilled together, so index i in data
                            // matches index i in companyIds, and the invite picker relies on that
                            // pairing. For example, companies A (isgly 1), B (0) and C (1) give
                            // data [A, C] and companyIds [idA, idC].
                            data.clear();
                            companyIds.clear();
                            for (int i = 0; i < mHadJoinComanyBean.getBody().getData().getList().size(); i++) {
                                if (mHadJoinComanyBean.getBody().getData().getList().get(i).getIsgly() == 1) {
                                    //只收集当前用户是管理员的公司
                                    data.add(mHadJoinComanyBean.getBody().getData().getList().get(i).getCompanyName());
                                    companyIds.add(mHadJoinComanyBean.getBody().getData().getList().get(i).getCompanyId());
                                }
                            }
                        }
                        // Stops the refresh indicator whether or not the response reported
                        // success.
                        refreshcomplete();
                        break;
                    }
                    // Posted only from failure callbacks whose exception text contains "404".
                    case 404:
                        ToastUtils.showShortToast(getContext(), "服务器无响应");
                        mMineViewFrame.refreshComplete();
                        break;
                }
            }
        };
    }

    @Override
    protected void execute() {
        // Starts the first load and then wires the row callbacks. Each callback's position indexes
        // the list in mHadJoinComanyBean, which is set only after a successful load.
        initptr();
        mCompanyAdapter.setZuzhijiaGouClick(new CompanyAdapter.ZuzhijiaGouClick() {
            @Override
            public void jiagoulistener(int position) {
                // Opens the company's structure screen, passing its id and name plus the fixed
                // extras "visiable" = "0" and "tongxunlu".
                Intent intent = new Intent(getContext(), Organizational_StructureActivity.class);
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("visiable", "0");
                intent.putExtra("tongxunlu", "tongxunlu");
                startActivity(intent);
            }
        });
        mCompanyAdapter.setDepartmentClick(new CompanyAdapter.DepartmentClick() {
            @Override
            public void departmentListener(int position) {
                // Opens the user's department in that company, passing the office id and name, the
                // company id and name, and fixed flag extras.
                Intent intent = new Intent(getContext(), MarketActivity.class);
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("officeId", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeId());
                intent.putExtra("officeName", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeName());
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("visiable", "0");
                intent.putExtra("subordinateType", "0");
                intent.putExtra("tongxunlu", "tongxunlu");
                startActivity(intent);
            }
        });


        mAdapter.setOnItemClickListener(new LinkManAdapter.ItemClickListener() {

            @Override
            public void OnItemClickListener(int position, View view) {
                // Rows whose id is null are ignored, so no profile screen opens for them.
                if (mContacts.getBody().getGroup().get(position).getId() != null) {
                    Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                    intent.putExtra("id", mContacts.getBody().getGroup().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the friend badge on every resume; onPause fetches it again.
        getMyFriendMsgCount();
    }

    private void initptr() {
        // The first load is an automatic pull 150 ms later, which goes through the same
        // onRefreshBegin path as a manual pull.
        mMineViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMineViewFrame.autoRefresh();
            }
        }, 150);
        mMineViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh waits 1500 ms on the shared handler, then updates the invite row
                // and issues the company and contacts requests. onDestroyView removes these
                // pending runnables.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SPUtils.get(getContext(), "isgly", "").equals("1")) {
                            mLlInviteman.setVisibility(View.VISIBLE);
                        } else {
                            mLlInviteman.setVisibility(View.GONE);
                        }
                        getCompanyListBean();
                        getContacts();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        getMyFriendMsgCount();
    }

    /**
     * 获取提示数
     */
    private void getMyFriendMsgCount() {
        // Asks the server for pending friend applications. A failure is ignored, so the badge
        // keeps its previous state.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/contactFriendTip;JSESSIONID=" + mJsessionid
                + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // The response may land after unbind has cleared the field; returning early skips
                // both parsing and view updates.
                if (mMyfriend_MsgCount == null) {
                    return;
                }
                ContactFriendTipBean contactFriendTipBean = new Gson().fromJson(response, ContactFriendTipBean.class);
                // The badge shows only when isApply is 1 and number is positive. For example,
                // isApply 1 with number 3 shows "3", while isApply 0 hides the badge even when
                // number is 3.
                if (contactFriendTipBean.getBody().getData().getIsApply() == 1 && contactFriendTipBean.getBody().getData().getNumber() > 0) {
                    mMyfriend_MsgCount.setVisibility(View.VISIBLE);
                    mMyfriend_MsgCount.setText(contactFriendTipBean.getBody().getData().getNumber() + "");
                } else {
                    mMyfriend_MsgCount.setVisibility(View.GONE);
                }
            }
        });
    }


    public void getCompanyListBean() {
        // The response is not parsed here; it is forwarded to mHandler as what 0, so parsing
        // happens in handleMessage.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/getUserInfoJoinCompanyList;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure stops the loading and refresh indicators at once. Only failures whose
                // text contains "404" also lead to the "no response" toast through the handler.
                showLoading(false);
                refreshcomplete();
                if (e.toString().contains("404")) {
                    Message msg = new Message();
                    msg.what = 404;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onSucces(Call call, String response) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = response;

                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Any exception from refreshComplete is caught, for example when unbind has cleared the frame
     * field, so callers can use this without checks.
     */
    public void refreshcomplete() {
        try {
            mMineViewFrame.refreshComplete();
        } catch (Exception de) {

        }
    }

    public void getContacts() {
        // Parses the contact list into mContacts and hands it to mAdapter; item clicks later read
        // from the same object.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getIMUserContacts;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure path mirrors getCompanyListBean and uses the same 404 message.
                refreshcomplete();
                if (e.toString().contains("404")) {
                    Message msg = new Message();
                    msg.what = 404;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onSucces(Call call, String response) {
                mContacts = new Gson().fromJson(response, Contacts.class);
                mAdapter.setData(mContacts);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending delayed refresh before unbinding, so it cannot reach the views
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * True means the linkman list is hidden and the next tap will show it.
     */
    boolean isshow = true;

    @OnClick({R.id.rl_linkman, R.id.ll_myfriend, R.id.ll_myqunzu, R.id.ll_inviteman, R.id.ll_phone_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myfriend:
                startActivity(new Intent(getContext(), MyFriendActivity.class));
                break;
            case R.id.ll_myqunzu:
                startActivity(new Intent(getContext(), MyGroupActivity.class));
                break;
            case R.id.ll_inviteman:
                showPopwindow();
                break;
            case R.id.rl_linkman:
                // The first tap shows the list, checks the box and sets the flag to false. The
                // next tap hides the list, unchecks the box and resets the flag to true.
                if (isshow) {
                    isshow = false;
                    mRecyLinkmanCompany.setVisibility(View.VISIBLE);
                    mCheckboxLink.setChecked(true);
                } else {
                    mRecyLinkmanCompany.setVisibility(View.GONE);
                    mCheckboxLink.setChecked(false);
                    isshow = true;
                }
                break;
            case R.id.ll_phone_num:
                requestContactsPermissions();
                break;
        }
    }

    /**
     * Asks only for READ_CONTACTS. If it is already granted, the contacts screen opens at once;
     * otherwise the answer comes back as a permission result with REQUEST_CONTACTS.
     */
    private void requestContactsPermissions() {
        //判断是否已有权限
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);   //自定义的code
        } else {
            startActivity(new Intent(getContext(), ContactsActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // An empty result array, as when the dialog is cancelled, counts as denied and shows
            // the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getContext(), ContactsActivity.class));
            } else {
                Toast.makeText(getContext(), "请开启读取手机联系人权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Names of the companies the user administers, paired by index with companyIds.
     */
    List<String> data = new ArrayList<>();
    List<String> companyIds = new ArrayList<>();
    /**
     * Main-thread handler used only for the delayed refresh runnables, which are cleared in
     * onDestroyView.
     */
    private Handler handler = new Handler();

    /**
     * Shows a bottom popup with a wheel of the companies the user administers. Confirm opens
     * AddStaffActivity for the chosen company's id; cancel just dismisses the popup.
     */
    private void showPopwindow() {
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choosecompany, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, together with the background drawable set below,
        // lets a tap outside the popup or the back key dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        //设置popwindow的背景
        ColorDrawable dw = new ColorDrawable(0000000000);
        window.setBackgroundDrawable(dw);
        //设置popwindow的动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //底部弹出
        window.showAtLocation((View) getActivity().findViewById(R.id.ll_inviteman), Gravity.BOTTOM, 0, 0);

        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.queding);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = (Color.parseColor("#333333"));
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;
        wheelView.setStyle(style);
        // With no admin companies, the wheel stays empty and confirm gets no listener, so only
        // cancel or an outside tap closes the popup.
        if (data.size() != 0) {
            wheelView.setWheelData(data);  // 数据集合
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object item = wheelView.getSelectionItem();
                    Log.i("cwl", "onClick: " + item.toString());
                    // The wheel position picks the id. For example, with data [A, C] and
                    // companyIds [idA, idC], position 1 passes idC.
                    startActivity(new Intent(getContext(), AddStaffActivity.class).putExtra("companyId", companyIds.get(wheelView.getCurrentPosition())));
                    window.dismiss();
                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    public void onDestroy() {
        // Ends the EventBus registration made in onCreate and cancels outstanding requests through
        // the HTTP helper.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        okHttpUtils.cannclehttp();
    }
}
