/*
 * Shows the message tab: a header with a plus menu, the user's signature and photo, today's date
 * and punch-card status, a list of company notices, the latest push notice and an embedded
 * conversation list. A pull-to-refresh fires automatically shortly after initView and runs five
 * independent server requests, whose callbacks fill these views. Punching in or out goes through
 * the permission check, then initLocation and getRules; getRules' success starts a single location
 * fix. The location listener compares that fix with up to five rule points or the Wi-Fi prefix,
 * then calls sign_on or sign_off according to xiaban. EventBus events refresh the chat list,
 * company list and punch status, and start a direct chat or group creation.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.AttendanceRulesBean;
import com.caltetec.ruiHuaOA.bean.EstablishGroupBean;
import com.caltetec.ruiHuaOA.bean.PersonInfoBean;
import com.caltetec.ruiHuaOA.bean.PushCompanyInfoListBean;
import com.caltetec.ruiHuaOA.bean.PushInfoBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.ToadyAttendanceBean;
import com.caltetec.ruiHuaOA.bean.TodaytimeBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_chatMessageMap;
import com.caltetec.ruiHuaOA.event.MessageEvent_companyName;
import com.caltetec.ruiHuaOA.event.MessageEvent_establishChat;
import com.caltetec.ruiHuaOA.event.Message_refresh_btn;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.main.minefragment.myinfo.MyInfoActivity;
import com.caltetec.ruiHuaOA.ui.qr_code.CaptureActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.iv_user_icon_message)
    CircleImageView mIvUserIconMessage;
    @Bind(R.id.tv_user_title_message)
    TextView mTvUserTitleMessage;
    @Bind(R.id.tv_time_message)
    TextView mTvTimeMessage;
    @Bind(R.id.tv_daka_message)
    TextView mTvDakaMessage;
    @Bind(R.id.tv_daka_time)
    TextView mTvDakaTime;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.company_recy)
    RecyclerView mCompanyRecy;
    @Bind(R.id.fl_list)
    FrameLayout mFlList;
    @Bind(R.id.cptr_ptr)
    PtrClassicFrameLayout mCptrPtr;
    @Bind(R.id.iv_company_logo)
    CircleImageView mIvCompanyLogo;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rl_yidong)
    RelativeLayout mRlYidong;

    /**
     * Created in initData and filled only by getpushCompanyInfoList's success callback.
     */
    private CompantListAdapter mCompantListAdapter;
    /**
     * Read from SPUtils in initData and appended as a ;JSESSIONID= path parameter to every request
     * URL in this class except createGroup, which reads the stored value again itself.
     */
    private String mJsessionid;
    private String mUserId;
    /**
     * Holds the first eleven characters of the connected access point's BSSID, or null when there
     * is none or it is shorter. It is sent as the wifi parameter of both punch requests and
     * compared with the rule's wifi value in the location listener.
     */
    private String wifi;
    /**
     * Starts as the stored value from initData. A successful getRules replaces it and writes it
     * back to SPUtils, so the punch requests use the rule id the server returned.
     */
    private String ruleId;

    private Context mContext;
    /**
     * Request code for CaptureActivity, which onActivityResult checks before showing the scanned
     * text.
     */
    private static final int REQUEST_QR_CODE = 1;
    TopRightMenu mTopRightMenu;

    /**
     * Order matters: onMenuItemClick treats position 0 as the first item (scan) and 1 as the
     * second (create chat).
     */
    List<MenuItem> menuItems;
    /**
     * Up to five attendance points filled by getRules from the rule list by index (entry 0 into
     * mlocation1, and so on). The location listener reads them back by the same index, so entries
     * past the fifth never take part in the distance check.
     */
    private LatLng mlocation1;
    private LatLng mlocation2;
    private LatLng mlocation3;
    private LatLng mlocation4;
    private LatLng mlocation5;
    /**
     * Created in initData, added into fl_list by initchat, and reloaded by onStart and onMessage.
     */
    MyConversationListFragment myConversationListFragment;
    /**
     * Last rule response. The location listener reads its list size and wifi value. startLocation
     * is only called from getRules' success path, after this field has been assigned.
     */
    private AttendanceRulesBean mAttendanceRulesBean;
    private OkHttpUtils okHttpUtils;

    //上班打卡  下班打卡
    private String type_daka;
    /**
     * True for an off-duty punch (下班), false for on-duty. It is set in getPermission and read by
     * the location listener to choose sign_off or sign_on.
     */
    private boolean xiaban;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * super inflates the layout given by getLayoutId; binding happens right after, so the fields
     * are set before any later lifecycle step uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pending callbacks on handler, including the delayed refresh runnable from initptr, are
     * removed before the views are unbound, so that runnable does not run against cleared fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * autoRefresh is posted 150 ms later rather than called directly, so initptr below has already
     * installed the refresh handler by the time the refresh starts.
     */
    @Override
    protected void initView() {
        mTvHeadTitle.setText("消息");
        mTvHeadRight.setBackgroundResource(R.drawable.tianjia);
        //下拉刷新
        mCptrPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCptrPtr.autoRefresh(true);
            }
        }, 150);
        initptr();
        initchat();
    }

    EMMessageListener emMessagrListener;
    int unreadMessageCount;
    /**
     * Relies on myConversationListFragment having been created by initData. The child goes into
     * the R.id.fl_list container through the activity's fragment manager, not a child fragment
     * manager.
     */
    private void initchat() {
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_list, myConversationListFragment).commit();

    }

    /**
     * Each time the fragment starts, the embedded conversation list reloads its data and redraws.
     * This needs the instance created in initData.
     */
    @Override
    public void onStart() {
        super.onStart();
        myConversationListFragment.initData();
        myConversationListFragment.initView();
    }

    /**
     * Being sticky, this also receives the last posted chat event when registration happens in
     * onCreate. The null check covers an event arriving before initData has created the child
     * fragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent_chatMessageMap message) {
        Log.i("yu", "消息界面收到新消息.............................................");
        if (myConversationListFragment == null) return;
        myConversationListFragment.initData();
        myConversationListFragment.initView();

    }

    /**
     * On a pull, waits 1500 ms on handler, then fires the five loads and closes the refresh
     * indicator at once without waiting for any response. Each callback updates its own views
     * whenever it arrives, and any exception from refreshComplete is ignored.
     */
    private void initptr() {
        mCptrPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新执行的操作

                        getTodayTime();
                        loadpersoninfo();
                        getpushCompanyInfoList();
                        getTodayAttendance();
                        pushInfoList();

                        try {
                            mCptrPtr.refreshComplete();
                        } catch (Exception e) {
                        }


                    }
                }, 1500);
            }
        });

    }

    /**
     * Shows the server's time and weekday separated by three spaces. A failure only hides the
     * loading indicator.
     */
    public void getTodayTime() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getTodayTime;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                TodaytimeBean todaytimeBean = new Gson().fromJson(result.toString(), TodaytimeBean.class);
                mTvTimeMessage.setText(todaytimeBean.getBody().getData().getTime() + "   " + todaytimeBean.getBody().getData().getWeek());
            }
        });
    }

    /**
     * Reads the user, session and rule ids stored in SPUtils, using an empty string when a key is
     * missing. It then sets up the company list and the two header menu items, and creates the
     * conversation fragment that initchat and onStart use.
     */
    @Override
    public void initData() {
        okHttpUtils=okHttpUtils.newInstance(getContext());
        mContext = getContext();
        mUserId = SPUtils.get(mContext, "userId", "").toString();
        mJsessionid = SPUtils.get(mContext, "JSESSIONID", "").toString();
        ruleId = SPUtils.get(mContext, "ruleId", "").toString();
        mCompantListAdapter = new CompantListAdapter(getContext());
        LinearLayoutManager linearLayoutManager=new
                LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mCompanyRecy.setLayoutManager(linearLayoutManager);
        mCompanyRecy.setNestedScrollingEnabled(false);//控制recycleview滑动顺畅
        mCompanyRecy.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#f5f5f5")));
        mCompanyRecy.setAdapter(mCompantListAdapter);

        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.i_8saoyisao, "扫一扫"));
        menuItems.add(new MenuItem(R.drawable.i_8duihua, "创建对话"));
        // This must run before initchat, onStart and onMessage touch the child; onMessage alone
        // checks for null.
        myConversationListFragment = new MyConversationListFragment();
    }

    /**
     * Registration here pairs with the unregister in onDestroy, so subscriptions cover the whole
     * fragment lifetime rather than one view lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Reached through the listeners that the ViewBinder attaches to the two views. The view id
     * decides between opening the plus menu and opening the punch dialog.
     */
    @OnClick({R.id.tv_head_right, R.id.tv_daka_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                //右上角加号
                showtopright();
                break;
            case R.id.tv_daka_message:

                //打卡
                daka();

                break;
            default:
                break;


        }
    }

    /**
     * Shows a centered custom dialog. The button with id btn_quxiao starts an on-duty punch (上班)
     * and btn_queren an off-duty one (下班); each one dismisses the dialog after calling
     * getPermission.
     */
    public void daka() {
        View cancelChat = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_message, null);
        final Dialog sign = DialogUIUtils.showCustomAlert(getContext(), cancelChat, Gravity.CENTER, true, false).show();
        cancelChat.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_daka="上班";
                getPermission(type_daka);
                DialogUIUtils.dismiss(sign);
            }
        });
        cancelChat.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_daka="下班";
                getPermission(type_daka);
                DialogUIUtils.dismiss(sign);

            }
        });
    }

    /**
     * Builds a new menu on each tap, sized from the display. For example, a 1080×1920 display
     * gives a menu 360 wide (1080/3) and 300 tall (1920/6.4). The menu drops down under the plus
     * button, shifted 180 px to the left.
     */
    public void showtopright() {
        mTopRightMenu = new TopRightMenu(getActivity());
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.i("cwl", "onClick: " + width);
        Log.i("cwl", "onClick: " + height);
        mTopRightMenu.setWidth(width / 3);
        mTopRightMenu.setHeight((int) (height / 6.4));
        mTopRightMenu
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            // 0-扫一扫，1-选择成员-创建群聊
                            case 0:
                                //进入扫一扫界面
                                Intent intent = new Intent(getContext(), CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_QR_CODE);
                                break;
                            case 1:
                                //进入创建群聊选择成员
                                startActivity(new Intent(getContext(), SelectmemberActivity.class).putExtra("establishChat", "establishChat"));
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(mTvHeadRight, -180, 0);
    }



    /**
     * Null until initLocation creates it. destroyLocation resets both fields, so each punch
     * attempt works with a fresh client and option.
     */
    private AMapLocationClient         locationClient   = null;
    private AMapLocationClientOption   locationOption = null;
    /**
     * A company-name event reloads the company notice list and today's punch status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(MessageEvent_companyName companyMessage){
        getpushCompanyInfoList();
        getTodayAttendance();
    }
    /**
     * Without location permission it only asks for it and returns, so the punch does not continue
     * after a grant and the user has to tap again. Both branches create the location client before
     * getRules, because getRules' success calls startLocation on that client. Both also capture
     * the Wi-Fi prefix before any fix can be handled.
     */
    public void getPermission(String type_daka) {
        int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST);
            return;
        } else {
            Log.i("com.wx.wheelview", "getPermission: "+type_daka);
            if (type_daka.equals("上班")){
                xiaban=false;
                initLocation();
                showLoading(true);
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // 未连接wifi时BSSID可能为空
                String bssid = wifiInfo.getBSSID();
                // Example: a BSSID of 00:11:22:33:44:55 gives 00:11:22:33, the first four octets.
                // A null BSSID, or one shorter than eleven characters, leaves wifi null, and that
                // never matches the rule's wifi value.
                wifi = bssid != null && bssid.length() >= 11 ? bssid.substring(0, 11) : null;
                getRules();
            }else   if (type_daka.equals("下班")){
                xiaban=true;
                initLocation();
                showLoading(true);
                getRules();
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String bssid = wifiInfo.getBSSID();
                wifi = bssid != null && bssid.length() >= 11 ? bssid.substring(0, 11) : null;

            }
        }

    }
    /**
     * Only an explicit denial shows a toast. An empty grantResults array, as when the request is
     * interrupted, shows nothing, and a grant does not resume the punch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("com.wx.wheelview", "onRequestPermissionsResult: "+requestCode);
        if (requestCode == LOCATION_REQUEST) {

            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast(getContext(),"开启启定位权限已被拒绝");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Releases the location client, unbinds again and ends the EventBus registration made in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sent to refresh the punch button. It reloads today's attendance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatebtn(Message_refresh_btn message_refresh_btn){
        getTodayAttendance();
    }

    /**
     * Looks only at the first entry of the returned data. An empty start or end time counts as not
     * fully punched: the button stays enabled and the label shows the start time, or 无 when there
     * is none. Example: start 09:01 with an empty end gives 最近打卡:09:01 and a clickable 打卡 button.
     * With both times present, the button turns grey, becomes unclickable and the label shows the
     * end time.
     */
    public void getTodayAttendance() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getTodayAttendance;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                ToadyAttendanceBean toadyAttendanceBean = new Gson().fromJson(result.toString(), ToadyAttendanceBean.class);
                if (toadyAttendanceBean.getBody().getData().get(0).getStartTime().length() == 0 || toadyAttendanceBean.getBody().getData().get(0).getEndTime().length() == 0) {//说明还没打卡
                    mTvDakaMessage.setClickable(true);
                    mTvDakaMessage.setBackgroundResource(R.drawable.dakashape);
                    mTvDakaMessage.setText("打卡");
                    if (toadyAttendanceBean.getBody().getData().get(0).getStartTime().length() != 0) {
                        mTvDakaTime.setText("最近打卡:" + toadyAttendanceBean.getBody().getData().get(0).getStartTime());
                    } else {
                        mTvDakaTime.setText("最近打卡:无");
                    }

                } else {
                    mTvDakaMessage.setClickable(false);
                    mTvDakaMessage.setText("已打卡");
                    mTvDakaMessage.setBackgroundResource(R.drawable.dakashape_gray);
                    mTvDakaTime.setText("最近打卡:" + toadyAttendanceBean.getBody().getData().get(0).getEndTime());
                }

            }
        });
    }

    /**
     * A rule with a non-null id starts the location fix, saves the id and loads the attendance
     * points. A null id shows 暂无考勤规则 and hides the loading indicator, so no fix is requested and
     * no punch follows.
     */
    public void getRules() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "/oa/oaAttendance/getCompanyRule;JSESSIONID=" + mJsessionid + "?companyId=" + SPUtils.get(getContext(), "companyid", "") + "&userId=" + mUserId + "&ruleId=" + ruleId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                mAttendanceRulesBean = new Gson().fromJson(result.toString(), AttendanceRulesBean.class);
                if (mAttendanceRulesBean.getBody().getData().getId() != null) {
                    //开始定位
                    startLocation();
                    SPUtils.put(mContext, "ruleId", mAttendanceRulesBean.getBody().getData().getId());
                    ruleId = mAttendanceRulesBean.getBody().getData().getId();
                    for (int i = 0; i < mAttendanceRulesBean.getBody().getData().getList().size(); i++) {
                        AttendanceRulesBean.BodyBean.DataBean.ListBean listBean = mAttendanceRulesBean.getBody().getData().getList().get(i);
                        // Entries with an empty latitude are skipped, so their slot keeps whatever
                        // it held before (null on the first run). The listener then passes over
                        // that index.
                        if (listBean.getLatitude().length() == 0) continue;
                        double lati = Double.parseDouble(listBean.getLatitude().toString());
                        double lonti = Double.parseDouble(listBean.getLongitude().toString());
                        Log.i("yu", "消息界面打卡. 位置信息..........." + lati + "....." + lonti);
                        // Entry i goes into slot i+1. Entries at index 5 or later are parsed and
                        // logged but not stored.
                        if (i == 0) {
                            mlocation1 = new LatLng(lati, lonti);
                        } else if (i == 1) {
                            mlocation2 = new LatLng(lati, lonti);
                        } else if (i == 2) {
                            mlocation3 = new LatLng(lati, lonti);
                        } else if (i == 3) {
                            mlocation4 = new LatLng(lati, lonti);
                        } else if (i == 4) {
                            mlocation5 = new LatLng(lati, lonti);
                        }
                    }

                } else {
                    ToastUtils.showShortToast(mContext, "暂无考勤规则，无法考勤");
                    showLoading(false);

                }

            }
        });
    }

    //推送消息
    private void pushInfoList() {
        // Asks for page 1 with up to 100 type-1 notices but shows only the first one's content and
        // date. An empty list hides the row, and a network failure changes nothing.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "pushInfo/pushInfoList;JSESSIONID=" + mJsessionid + "?type=1&mobile=android&pageNo=1&pageSize=100", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                PushInfoBean pushInfoBean = new Gson().fromJson(result, PushInfoBean.class);
                if (pushInfoBean.getBody().getData().size() != 0) {
                    mRlYidong.setVisibility(View.VISIBLE);
                    mTvContent.setText(pushInfoBean.getBody().getData().get(0).getContent());
                    mTvDate.setText(pushInfoBean.getBody().getData().get(0).getCreateDate());
                } else {
                    mRlYidong.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * On-duty punch, sent with cardType=1 and the ruleId and wifi captured earlier. The server
     * message is always toasted. On success the label shows the local time, for example
     * 最近打卡：08:57, but unlike sign_off the button stays enabled.
     */
    public void sign_on() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/addPunchCard;JSESSIONID=" + mJsessionid + "?userId=" + mUserId + "&companyId=" + SPUtils.get(getContext(), "companyid", "") + "&ruleId=" + ruleId + "&wifi=" + wifi + "&cardType=1", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(result.toString(), SaveUserInfoBean.class);

                ToastUtils.showShortToast(getContext(), saveUserInfoBean.getMsg());
                if (saveUserInfoBean.isSuccess()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String t = sdf.format(new Date(System.currentTimeMillis()));
                    mTvDakaTime.setText("最近打卡：" + t);
                }
                showLoading(false);
            }
        });
    }

    /**
     * Replaces the whole company list with the parsed response through the adapter's setDatas.
     */
    public void getpushCompanyInfoList() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "pushInfo/pushCompanyInfoList;JSESSIONID=" + mJsessionid + "?mobile=android", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                PushCompanyInfoListBean pushCompanyInfoListBean = new Gson().fromJson(result.toString(), PushCompanyInfoListBean.class);
                mCompantListAdapter.setDatas(pushCompanyInfoListBean);
            }
        });
    }


    /**
     * Tapping the push notice row opens YiDongActivity.
     */
    @Override
    protected void execute() {
        mRlYidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, YiDongActivity.class));
            }
        });

    }
    /**
     * Reads the static MessageEvent_establishChat.person rather than the event instance. A single
     * selected entry opens a direct chat (type friend) with that person's id, name and icon. A
     * larger selection goes to createGroup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectPersons(MessageEvent_establishChat messageEvent_establish) {
        //进入这里代表选择成员已完毕 拿到选择成员
        establishChatPersons = MessageEvent_establishChat.person;
        if (establishChatPersons != null) {
            if (establishChatPersons.size() <= 1) {//只有你一个人
                startActivity(new Intent(getContext(), CustomChatActvity.class).putExtra("type", "friend").putExtra("id", establishChatPersons.get(0).get("id")).putExtra("name", establishChatPersons.get(0).get("name")).putExtra("icon", establishChatPersons.get(0).get("icon")));//传个人数据  type 好友:friend  群组:group
            } else {//发起群聊
                createGroup(MessageEvent_establishChat.person);
            }
        }
    }

    /**
     * Joins names with a full-width comma and ids with a plain comma, each entry followed by its
     * separator. Example: A with id 1 and B with id 2 give groupName A，B， and members 1,2,.
     */
    private void createGroup(List<Map<String, String>> person) {
        StringBuffer groupName = new StringBuffer();//群名称
        StringBuffer personsId = new StringBuffer();//成员id
        for (int i = 0; i < person.size(); i++) {
            groupName.append(person.get(i).get("name").toString() + "，");
            personsId.append(person.get(i).get("id").toString() + ",");
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupName", groupName.toString());
        // The owner is read from the same userId key as mUserId, but through
        // MyApplication.mContext.
        params.put("owner", SPUtils.get(MyApplication.mContext, "userId", "").toString());
        params.put("members", personsId.toString());
        showLoading(true);
        //创建群组
        okHttpUtils.postAsnycData(params, BaseUrl.BASE_URL+"easemob/createGroupAndjoinMember;JSESSIONID="+SPUtils.get(MyApplication.mContext,"JSESSIONID",""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            showLoading(false);
            ToastUtils.showShortToast(getContext(), "创建群组失败");
            }

            @Override
            public void onSucces(Call call, String result) {
                showLoading(false);
                EstablishGroupBean bean=new Gson().fromJson(result,EstablishGroupBean.class);
                // On success it opens the new group chat only when data is present. A success with
                // null data just ends after hiding the loading indicator.
                if (bean.isSuccess()){
                    if (bean.getBody().getData()!=null){
                        startActivity(new Intent(getContext(), CustomChatActvity.class).putExtra("type", "group").putExtra("id", bean.getBody().getData().getGroupid()).putExtra("name", bean.getBody().getData().getName()).putExtra("icon", bean.getBody().getData().getGroupImage()));//传个人数据  type 好友:friend  群组:group
                    }
                }else {
                    ToastUtils.showShortToast(getContext(),bean.getMsg());
                }
            }
        });
    }

    /**
     * Shows the signature in quotes when it is non-empty, otherwise the name. Loads the photo with
     * a fallback image on error and makes the avatar open MyInfoActivity. On failure it also
     * closes the refresh indicator, ignoring any exception from it.
     */
    public void loadpersoninfo() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    mCptrPtr.refreshComplete();
                } catch (Exception r) {
                }
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                PersonInfoBean personInfoBean = new Gson().fromJson(result.toString(), PersonInfoBean.class);
                if (personInfoBean.getBody().getData().getSign() != null && !personInfoBean.getBody().getData().getSign().equals("")) {
                    mTvUserTitleMessage.setText("“ " + personInfoBean.getBody().getData().getSign() + " ”");//个人标题
                } else {
                    mTvUserTitleMessage.setText(personInfoBean.getBody().getData().getName());
                }
                if (personInfoBean.getBody().getData().getPhoto() != null) {
                    Glide.with(getContext())
                            .load(personInfoBean.getBody().getData().getPhoto().toString())
                            .error(R.drawable.i_wulianxiren)
                            .into(mIvUserIconMessage);//头像
                }
                mIvUserIconMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), MyInfoActivity.class));
                    }
                });
            }
        });
    }
    /**
     * Off-duty punch, sent with cardType=2. It hides the loading indicator before checking the
     * result. On success it shows the local HH:mm time and greys the button out so it cannot be
     * tapped again.
     */
    public void sign_off() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/addPunchCard;JSESSIONID=" + mJsessionid + "?userId=" + mUserId + "&companyId=" + SPUtils.get(mContext, "companyid", "") + "&ruleId=" + ruleId + "&wifi=" + wifi + "&cardType=2", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(result.toString(), SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
                showLoading(false);
                if (saveUserInfoBean.isSuccess()) {

                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String t = sdf.format(new Date(System.currentTimeMillis()));
                    mTvDakaTime.setText("最近打卡：" + t);
                    mTvDakaMessage.setText("已打卡");
                    mTvDakaMessage.setClickable(false);
                    mTvDakaMessage.setBackgroundResource(R.drawable.dakashape_gray);
                }
            }
        });
    }

    /**
     * Request code matched in onRequestPermissionsResult. It only shares its value with
     * REQUEST_QR_CODE, which is handled in onActivityResult.
     */
    private static final int LOCATION_REQUEST = 1;

    /**
     * Set from each successful fix and used as the origin of every distance check.
     */
    private LatLng currentLocation;

    /**
     * Set only in the out-of-range branch of the location listener.
     */
    private boolean istrueWifi = false;
    private List<Map<String, String>> establishChatPersons;//拿到选中的对象
    /**
     * Only a RESULT_OK reply to the scanner request with a non-null intent shows its result extra,
     * as a short toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==  Activity.RESULT_OK) {
            if (requestCode == REQUEST_QR_CODE) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * 初始化定位
     *
     */

    private void initLocation() {
        destroyLocation();
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for one high-accuracy fix with address lookup, a 30000 ms network timeout, no
        // sensor use and no cached location. setLocationProtocol is a static call, so the HTTP
        // protocol applies to every client, not just this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false); // 设置是否gps优先
        mOption.setHttpTimeOut(30000); // 设置网络请求超时时间
        mOption.setInterval(2000); // 设置定位间隔
        mOption.setNeedAddress(true); // 设置是否返回逆地理地址信息
        mOption.setOnceLocation(true); // 设置是否单次定位
        mOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置网络请求的协议
        mOption.setSensorEnable(false); // 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); // 设置是否使用缓存定位
        return mOption;
    }

    /**
     * 开始定位
     *
     */

    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    /**
     * 停止定位
     *
     */

    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }
    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    /**
     * Created when the fragment is constructed and used only for the delayed refresh.
     * onDestroyView clears it.
     */
    Handler handler = new Handler();
    /**
     * 定位回调返回监听
     *
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                // 如果定位成功（errorCode=0）
                if (errorCode != 0) {
                    showLoading(false);
                    ToastUtils.showShortToast(mContext,"定位失败,请重新定位");
                } else {
                    stopLocation();
                    currentLocation = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                    // e starts at Float.MAX_VALUE, so no usable point counts as out of range. Each
                    // index overwrites e with the distance to its non-null slot and stops at the
                    // first one within 300, so afterwards e is the last distance checked. Example:
                    // points at 450 and 120 give e=450, then e=120, then break, and the punch goes
                    // ahead.
                    float   e=Float.MAX_VALUE;
                    for (int i=0;i<mAttendanceRulesBean.getBody().getData().getList().size();i++){
                        if (i==0){
                             if (mlocation1 != null) e = AMapUtils.calculateLineDistance(currentLocation,mlocation1);
                        }else if (i==1){
                             if (mlocation2 != null) e = AMapUtils.calculateLineDistance(currentLocation,mlocation2);
                        }else if (i==2){
                             if (mlocation3 != null) e = AMapUtils.calculateLineDistance(currentLocation,mlocation3);
                        }else if (i==3){
                             if (mlocation4 != null) e = AMapUtils.calculateLineDistance(currentLocation,mlocation4);
                        }else if (i==4){
                             if (mlocation5 != null) e = AMapUtils.calculateLineDistance(currentLocation,mlocation5);
                        }
                        if (e<=300)break;
                    }
                    Log.i("cwl", "onLocationChanged: "+e);
                    if (e<=300) {
                        if (xiaban){
                            sign_off();
                        }else {
                            sign_on();
                        }
                            //距离小于300米 打卡
                    } else {
                        // The Wi-Fi prefix is compared with the rule's single wifi value. The loop
                        // below repeats that same comparison, so istrueWifi always ends up equal
                        // to it.
                        istrueWifi = wifi != null && wifi.equals(mAttendanceRulesBean.getBody().getData().getWifi());
                        for (int i=0;i<mAttendanceRulesBean.getBody().getData().getList().size();i++){
                            if (wifi != null && wifi.equals(mAttendanceRulesBean.getBody().getData().getWifi())){
                                istrueWifi=true;
                                break;
                            }else {
                                istrueWifi=false;
                            }
                        }

                        // A match punches with the same in/out choice as the distance branch.
                        // Otherwise it tells the user they are outside the attendance area and
                        // hides the loading indicator.
                        if (istrueWifi){//判断wifi 是不是在考勤范围内
                            if (xiaban){
                                sign_off();
                            }else {
                                sign_on();
                            }
                        }else {
                            ToastUtils.showShortToast(mContext,"您不在考勤范围内");
                            showLoading(false);
                        }
                    }
                    Log.i("两点之间距离", "result: "+e);

                }
            }
        }
    };

}
