/*
 * Lets the user browse the offices of an organisation and pick people from them, then either hands
 * the chosen people back to the screen that opened it or uses them to create or extend a group
 * chat. Which of these happens depends on string extras in the launching intent. The confirm
 * button tests those extras in a fixed order, and only the first one present takes effect.
 * Navigation between offices goes through getMemberList, which fetches either a member list or a
 * list of sub-offices depending on subordinateType. Ticks are kept in static maps, written to a
 * Contacts_check row on each change, and restored by queryDb; confirming deletes all those rows.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.Addmembers;
import com.caltetec.ruiHuaOA.bean.Contacts_selectBean;
import com.caltetec.ruiHuaOA.bean.CreateGroupBean;
import com.caltetec.ruiHuaOA.bean.DepartmentBean;
import com.caltetec.ruiHuaOA.bean.MemberBean;
import com.caltetec.ruiHuaOA.bean.OrganizationBean;
import com.caltetec.ruiHuaOA.db.Contacts_check;
import com.caltetec.ruiHuaOA.db.Contacts_checkHelper;
import com.caltetec.ruiHuaOA.event.MessageEvent_backLog_performer;
import com.caltetec.ruiHuaOA.event.MessageEvent_backLog_projectLeader;
import com.caltetec.ruiHuaOA.event.MessageEvent_cc;
import com.caltetec.ruiHuaOA.event.MessageEvent_establishChat;
import com.caltetec.ruiHuaOA.event.MessageEvent_establishGroup;
import com.caltetec.ruiHuaOA.event.MessageEvent_finish;
import com.caltetec.ruiHuaOA.event.MessageEvent_jieshouren;
import com.caltetec.ruiHuaOA.event.MessageEvent_map;
import com.caltetec.ruiHuaOA.event.MessageEvent_people;
import com.caltetec.ruiHuaOA.event.MessageEvent_range;
import com.caltetec.ruiHuaOA.event.MessageEvent_reportman;
import com.caltetec.ruiHuaOA.event.MessageEvent_sp;
import com.caltetec.ruiHuaOA.event.Message_jianbanren;
import com.caltetec.ruiHuaOA.event.Message_jieshouQun;
import com.caltetec.ruiHuaOA.ui.chat.ChatActivity;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewNoBugLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketActivity extends BaseActivity {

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
    @Bind(R.id.tv_select_num)
    TextView mTvNums;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.tv_department)
    TextView mTvDepartment;
    @Bind(R.id.recy_man)
    RecyclerView mRecyMan;
    @Bind(R.id.rv_section)
    RecyclerView mRv_section;
    @Bind(R.id.rv_subordinate)
    RecyclerView mRv_subordinate;
    @Bind(R.id.ll_select_confirm)
    LinearLayout mLlSelectConfirm;
    /**
     * Holds the member list from the last response whose type was "0". The tick callback indexes
     * it by adapter position, so it must be the list that mManAdapter is showing.
     */
    private MemberBean mMemberBean;
    private DepartmentBean mDepartmentBean;
    private String mUserId;
    private String mJsessionid;

    private OkHttpUtils okHttpUtils;
    ZuzhiJiaGouAdapter mZuzhiJiaGouAdapter;
    SubordinateAdpoter subordinateAdpoter;
    private ManAdapter mManAdapter;
    /**
     * Static, so it is shared by every instance and outlives the activity. initData replaces it
     * with an empty map on each launch. Keys are member ids, so a tick stays with its person when
     * the list shows another office.
     */
    private static Map<String, Map<String, String>> erji_map;

    /**
     * Replaced with a new map on every tick and every untick, so it only ever holds one entry: the
     * current officeName mapped to erji_map.
     */
    private static Map<String, Map<String, Map<String, String>>> select_info = new HashMap<>();
    /**
     * Nested as company name, then office name, then member id, then the id/photo/name fields.
     * This whole tree is what gets stored in the database row.
     */
    private static Map<String, Map<String, Map<String, Map<String, String>>>> mList;
    private Contacts_selectBean mSelectBean;
    private Map<String, String> erji_info_Map;
    /**
     * One instance is reused for every save, so each createOrUpdate writes the same object holding
     * the latest tree.
     */
    Contacts_check contacts_check = new Contacts_check();
    private String companyName;
    private String officeId;
    private String companyId;
    private String officeName;
    private String subordinateType;
    private Map<Integer, Boolean> state;
    private OrganizationBean organizationBean;
    /**
     * Filled only by getmap. Its strings are joined with commas to build the members field of the
     * group requests, and the from branch posts the list as it is.
     */
    private List<String> members = new ArrayList<>();
    private Map<String, String> urlmap;
    private Map<String, String> addUsermap;
    private String flag;
    private StringBuffer mName;
    /**
     * Filled by getjieshou. The name key of each entry feeds the group name, and most confirm
     * branches post the whole list.
     */
    private List<Map<String, String>> mMapList = new ArrayList<>();  //接受人

    @Override
    protected void initData() {
        // Every field set here is read later by execute, the click handlers and the network
        // callbacks.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mSelectBean = new Contacts_selectBean();
        // The static maps are reset here, so a new launch starts with no ticks until queryDb loads
        // saved ones into the adapter.
        erji_map = new HashMap<>();
        mList = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        // Registered here and unregistered in onDestroy; getmap and getjieshou receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        state = new HashMap<>();
        urlmap = new HashMap<>();
        addUsermap = new HashMap<>();
        companyName = getIntent().getStringExtra("companyName");
        officeId = getIntent().getStringExtra("officeId");
        companyId = getIntent().getStringExtra("companyId");
        officeName = getIntent().getStringExtra("officeName");
        subordinateType = getIntent().getStringExtra("subordinateType");
        flag = getIntent().getStringExtra("flag");
        mZuzhiJiaGouAdapter = new ZuzhiJiaGouAdapter(MyApplication.mContext);
        subordinateAdpoter = new SubordinateAdpoter(this);
        // Any value of visiable hides the confirm bar; it is shown only when the extra is absent.
        if (getIntent().getStringExtra("visiable") != null) {
            mLlSelectConfirm.setVisibility(View.GONE);
        } else {
            mLlSelectConfirm.setVisibility(View.VISIBLE);

        }
        // Flag "124" passes an extra argument to ManAdapter. Flag "123" is the single-pick mode,
        // where one tap closes the screen, so the confirm bar is hidden.
        if (flag != null && flag.equals("124")) {
            mManAdapter = new ManAdapter(this, "124", mUserId, officeName);
        } else if (flag != null && flag.equals("123")) {
            mLlSelectConfirm.setVisibility(View.GONE);
            mManAdapter = new ManAdapter(this, mUserId, officeName);
        } else {
            mManAdapter = new ManAdapter(this, mUserId, officeName);
            Log.i("", "initData: ManAdapter初始化成功");
        }
        mRecyMan.setLayoutManager(new LinearLayoutManager(this));
        mRecyMan.setAdapter(mManAdapter);
        mRv_section.setLayoutManager(new LinearLayoutManager(this));
        mRv_section.setAdapter(mZuzhiJiaGouAdapter);
        // A horizontal strip of the parent offices from the last sub-office response; tapping one
        // goes back up to that office.
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(MarketActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRv_subordinate.setLayoutManager(linearLayoutManager);
        mRv_subordinate.setAdapter(subordinateAdpoter);
    }

    @Override
    protected void initView() {
        // companyName and officeName come from the intent extras read in initData, so initData
        // must already have run.
        mTvHeadTitle.setText(companyName);
        mTvCompanyName.setText(companyName);
        mTvDepartment.setText(officeName);
        mIvBack.setImageResource(R.drawable.iv_back);
        // In yongyin mode one tap returns a person through the member callback, so the confirm bar
        // is hidden here as well.
        if (getIntent().getStringExtra("yongyin") != null) {
            mLlSelectConfirm.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmap(MessageEvent_map event) {
        // The count shown is the size of the event's list. The list reference itself is kept in
        // members, and the later confirm requests read from it.
        mTvNums.setText("" + event.message.size());
        members = event.message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getjieshou(MessageEvent_reportman event_reportman) {
        // Reads the static message field of MessageEvent_reportman, not a field of the event
        // argument.
        mMapList = MessageEvent_reportman.message;
    }

    @Override
    protected void execute() {
        // The loading indicator is hidden by the network callbacks, on failure as well as on
        // success.
        showLoading(true);
        // getMemberList only starts an asynchronous request, while queryDb reads the database and
        // sets the adapter's selection straight away.
        getMemberList();
        queryDb();
        mManAdapter.setManClick(new ManAdapter.ManClick() {
            @Override
            public void ClickListener(final int position, boolean check) {
                Log.i("check", "ClickListener===: " + check);
                // position indexes mMemberBean, the last list loaded with type "0".
                final MemberBean.BodyBean.DataBean dataBean = mMemberBean.getBody().getData().get(position);
                // Flag "123" returns only the tapped name, asks the opening screens to finish
                // through MessageEvent_finish, and closes this one.
                if (flag != null && flag.equals("123")) {
                    EventBus.getDefault().post(new MessageEvent_people(dataBean.getName(), null));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else {
                    // tongxunlu opens the person's detail screen by id instead of selecting them.
                    if (getIntent().getStringExtra("tongxunlu") != null) {
                        Intent intent = new Intent(MarketActivity.this, PersonInfoActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        finish();
                    } else if (getIntent().getStringExtra("yongyin") != null) {
                        // yongyin returns the single tapped person's id and name.
                        EventBus.getDefault().post(new Message_jianbanren(dataBean.getId(), dataBean.getName()));
                        finish();

                    } else {
                        Log.i("check", "ClickListener: " + check);
                        // Each tick gets a new detail map, so no two entries in erji_map share one
                        // map.
                        erji_info_Map = new HashMap<>();
                        // Replaced so that select_info holds only the current office.
                        select_info = new HashMap<>();
                        if (check) {
                            try {
                                // A missing photo is stored as an empty string, so every entry has
                                // its id, photo and name keys.
                                if (dataBean.getPhoto() != null) {
                                    erji_info_Map.put("id", dataBean.getId());
                                    erji_info_Map.put("photo", dataBean.getPhoto().toString());
                                    erji_info_Map.put("name", dataBean.getName());
                                } else {
                                    erji_info_Map.put("id", dataBean.getId());
                                    erji_info_Map.put("photo", "");
                                    erji_info_Map.put("name", dataBean.getName());
                                }
                                // Ticking the same person twice overwrites the entry under their
                                // id instead of adding a duplicate.
                                erji_map.put(dataBean.getId(), erji_info_Map);
                                Log.i("officeName", "ClickListener: " + officeName + String.valueOf(erji_map));
                                // The stored path is company name, then officeName, then erji_map.
                                // officeName is always the one from the intent, because office
                                // navigation changes only officeId and subordinateType, so ticks
                                // made in sub-offices are filed under it too.
                                select_info.put(officeName, erji_map);
                                mList.put(companyName, select_info);
                                mSelectBean.setList(mList);
                                contacts_check.setWord(mSelectBean);
                                // Saving on every tick lets the ticks survive leaving and
                                // reopening the screen until a confirm deletes the rows.
                                Contacts_checkHelper.getInstance(MyApplication.mContext).getContacts().createOrUpdate(contacts_check);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Unticking removes the person by their id and then saves the
                            // reduced map, so the stored state always matches the screen.
                            erji_map.remove(dataBean.getId());
                            select_info.put(officeName, erji_map);
                            mList.put(companyName, select_info);
                            mSelectBean.setList(mList);
                            contacts_check.setWord(mSelectBean);
                            try {
                                Contacts_checkHelper.getInstance(MyApplication.mContext).getContacts().createOrUpdate(contacts_check);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        });

        // Entering a sub-office uses organizationBean from the last response whose type was not
        // "0", then fetches again with the tapped office's id and type.
        mZuzhiJiaGouAdapter.setItemClick(new ZuzhiJiaGouAdapter.ItemClick() {
            @Override
            public void itemClickListener(int position) {
                officeId = organizationBean.getBody().getData().get(position).getOfficeId();
                subordinateType = organizationBean.getBody().getData().get(position).getType();
                getMemberList();
            }
        });

        // Same as the sub-office click, but the position indexes the parents list, so the user
        // moves back up the hierarchy.
        subordinateAdpoter.setItemClick(new SubordinateAdpoter.ItemClick() {
            @Override
            public void itemClickListener(int position) {
                officeId = organizationBean.getBody().getParents().get(position).getOfficeId();
                subordinateType = organizationBean.getBody().getParents().get(position).getType();
                getMemberList();
            }
        });
    }

    /**
     * Loads saved ticks for the current company and office into the adapter. Every stored row is
     * scanned, and each row that has the company overwrites stringMapMap. For example, if row A
     * holds office Y and a later row B holds only office Z under the same company, B's lookup of Y
     * gives null, and the adapter falls back to erji_map.
     */
    public void queryDb() {
        try {
            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
            Log.i("queryDb", "queryDb: " + contacts_checks.size());
            if (contacts_checks == null || contacts_checks.size() == 0) {
                mManAdapter.setSelect(erji_map);
            } else {
                Map<String, Map<String, String>> stringMapMap = null;
                for (int i = 0; i < contacts_checks.size(); i++) {
                    if (contacts_checks.get(i).getWord().getList().get(companyName) != null) {
                        stringMapMap = contacts_checks.get(i).getWord().getList().get(companyName).get(officeName);
                    }
                }
                // When nothing is stored for this office, the adapter shares erji_map, which
                // initData left empty.
                if (stringMapMap == null || stringMapMap.size() == 0) {
                    mManAdapter.setSelect(erji_map);
                } else {
                    mManAdapter.setSelect(stringMapMap);
                    // erji_map then becomes the loaded map itself. Later ticks add to it and
                    // remove from it, and it is saved back under the same keys.
                    erji_map = stringMapMap;
                Log.i("queryDb", "queryDb:contacts_checks " + contacts_checks.get(contacts_checks.size() - 1).getWord().getList().toString());

                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The session id goes into the path as ;JSESSIONID=..., and officeId and type follow as query
     * parameters. The two item-click callbacks change officeId and type before each new call.
     */
    public void getMemberList() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "maillist/invite/getMailListMembersList" + ";JSESSIONID=" + mJsessionid + "?officeId=" + officeId + "&type=" + subordinateType, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only hides the loading indicator; the lists keep what they already
                // showed.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // Type "0" means the response is a member list. Any other type means a list of
                // sub-offices, which is parsed twice: as DepartmentBean for the vertical list and
                // as OrganizationBean for the click handlers and the parents strip.
                if (subordinateType.equals("0")) {
                    mRecyMan.setVisibility(View.VISIBLE);
                    mRv_section.setVisibility(View.GONE);
                    // Replacing mMemberBean here also changes which person each position stands
                    // for in the tick callback.
                    mMemberBean = new Gson().fromJson(response, MemberBean.class);
                    mManAdapter.setData(mMemberBean);
                    mManAdapter.notifyDataSetChanged();
                    showLoading(false);
                } else {
                    mRecyMan.setVisibility(View.GONE);
                    mRv_section.setVisibility(View.VISIBLE);
                    mDepartmentBean = new Gson().fromJson(response, DepartmentBean.class);
                    mZuzhiJiaGouAdapter.setData(mDepartmentBean);
                    mZuzhiJiaGouAdapter.notifyDataSetChanged();
                    showLoading(false);
                    // organizationBean must be set before either office list is tapped, because
                    // both click handlers read it.
                    organizationBean = new Gson().fromJson(response, OrganizationBean.class);
                    subordinateAdpoter.setData(organizationBean.getBody().getParents());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields. initData and initView read those fields, so they depend on the
        // binding having run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Extras are tested in this order, and only the first one present takes effect. Every
            // branch except leave_sp with more than five people deletes all Contacts_check rows,
            // so saved ticks do not carry over into the next picker.
            case R.id.btn_confirm:
                // add holds an existing group id, so members are added to that group and no new
                // group is created.
                if (getIntent().getStringExtra("add") != null) {
                    try {
                        showLoading(true);
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    addUsermap.clear();
                    StringBuffer buffer = new StringBuffer();
                    // Joins with commas, leaving none after the last item: ["u1","u2","u3"] gives
                    // "u1,u2,u3". An empty list gives an empty string.
                    for (int i = 0; i < members.size(); i++) {
                        if (i == members.size() - 1) {
                            buffer.append(members.get(i));
                        } else {
                            buffer.append(members.get(i) + ",");
                        }
                    }
                    addUsermap.put("members", buffer.toString().trim());
                    addUsermap.put("groupId", getIntent().getStringExtra("add"));

                    addmembers(getIntent().getStringExtra("add"));
                } else if (getIntent().getStringExtra("from") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // from returns the members list rather than mMapList.
                    EventBus.getDefault().post(new MessageEvent_range(members));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("report") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // report and refuse both post the same event type with mMapList.
                    EventBus.getDefault().post(new MessageEvent_jieshouren(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("leave_sp") != null) {
                    // More than five entries shows a short toast and keeps the screen open with
                    // its rows kept; exactly five is accepted.
                    if (mMapList.size() > 5) {
                        ToastUtils.showShortToast(MyApplication.mContext, "审批人数不能超过5人");
                    } else {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_sp(mMapList));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    }
                } else if (getIntent().getStringExtra("leave_chaosong") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_cc(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("establishChat") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_establishChat(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("establishGroup") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_establishGroup(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("backLog_projectLeader") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_backLog_projectLeader(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("backLog_performer") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_backLog_performer(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else if (getIntent().getStringExtra("refuse") != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_jieshouren(mMapList));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    finish();
                } else {
                    try {
                        showLoading(true);
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // initurlmap must run first, because createGroup posts urlmap and addmembers
                    // needs the members field and mName.
                    initurlmap();
                    createGroup();
                }
                break;
        }
    }

    /**
     * Builds the create request and the members field. The group name is the name values of
     * mMapList joined by commas; entries named "a" and "b" give "a,b".
     */
    private void initurlmap() {
        urlmap.clear();
        addUsermap.clear();
        mName = new StringBuffer();
        for (int i = 0; i < mMapList.size(); i++) {
            if (i == mMapList.size() - 1) {
                mName.append(mMapList.get(i).get("name"));
            } else {
                mName.append(mMapList.get(i).get("name") + ",");
            }
        }
        Log.i("vvvvvv", "initurlmap: " + mName.toString());
        urlmap.put("groupName", mName.toString());
        // Every new group is sent the same fixed settings; only the name and the owner vary.
        urlmap.put("isPublic", "1");
        urlmap.put("maxusers", "100");
        urlmap.put("approval", "0");
        urlmap.put("owner", mUserId);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < members.size(); i++) {
            if (i == members.size() - 1) {
                buffer.append(members.get(i));
            } else {
                buffer.append(members.get(i) + ",");
            }
        }
        // groupId is not set here; createGroup adds it once the server returns the new group's id.
        addUsermap.put("members", buffer.toString().trim());

    }

    /**
     * Posts urlmap. On success it writes the returned group id into addUsermap and then calls
     * addmembers, so members are added only after the group exists. On failure it only hides the
     * loading indicator.
     */
    public void createGroup() {
        okHttpUtils.postAsnycData(urlmap, BaseUrl.BASE_URL + "easemob/createGroup;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                CreateGroupBean createGroupBean = new Gson().fromJson(response, CreateGroupBean.class);
                ToastUtils.showShortToast(MarketActivity.this, createGroupBean.getMsg());
                // Must come before addmembers, because the add request reads the group id from
                // addUsermap rather than from the argument.
                addUsermap.put("groupId", createGroupBean.getBody().getGroup().getData().getGroupid());
                addmembers(createGroupBean.getBody().getGroup().getData().getGroupid());
            }
        });
    }

    /**
     * The request takes its group id from addUsermap, which both callers fill first. The groupId
     * argument is used only to open the chat screen.
     */
    public void addmembers(final String groupId) {

        okHttpUtils.postAsnycData(addUsermap, BaseUrl.BASE_URL + "easemob/addUsers;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Addmembers addmembers = new Gson().fromJson(response, Addmembers.class);
                // choosequn returns the group id from this response together with mName, the
                // joined name string built by initurlmap.
                if (getIntent().getStringExtra("choosequn") != null) {
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    EventBus.getDefault().post(new Message_jieshouQun(addmembers.getBody().getGroup().getData().getGroupid(), mName.toString()));
                    finish();
                } else {

                    // For an existing group, shows the server's message and closes without opening
                    // a chat.
                    if (getIntent().getStringExtra("add") != null) {
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        ToastUtils.showShortToast(MarketActivity.this, addmembers.getMsg());
                        finish();
                    } else {
                        // Opens the chat screen for the new group, titled with the joined names,
                        // then closes the picker chain.
                        startActivity(new Intent(MarketActivity.this, ChatActivity.class).putExtra("type", "group").putExtra("id", groupId).putExtra("name", mName.toString()));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Sets the bound view fields back to null through the generated binder's unbind.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
