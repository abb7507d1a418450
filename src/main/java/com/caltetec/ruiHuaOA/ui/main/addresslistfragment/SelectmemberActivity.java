/*
 * Contact picker that lets the user choose people and then hands the choice back to the caller or
 * builds an IM group from it. initData reads the user id and session id from the "user"
 * preferences, sets up both lists, and creates the main-thread Handler. execute then loads the
 * joined-company list, which reaches the adapter through that Handler, and the contact list, which
 * goes straight to its adapter. Each check or uncheck arrives as a MessageEvent_selectNum and
 * updates selectlist (ids) and jieshou (icon/name/id maps). The confirm button picks one outcome
 * from the launching intent's extras: post an event carrying the selection, add members to an
 * existing group, or call createGroup and then addmembers and open the chat. Nearly every exit
 * deletes all Contacts_check rows.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.Addmembers;
import com.caltetec.ruiHuaOA.bean.Contacts;
import com.caltetec.ruiHuaOA.bean.CreateGroupBean;
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;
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
import com.caltetec.ruiHuaOA.event.MessageEvent_range;
import com.caltetec.ruiHuaOA.event.MessageEvent_reportman;
import com.caltetec.ruiHuaOA.event.MessageEvent_selectNum;
import com.caltetec.ruiHuaOA.event.MessageEvent_sp;
import com.caltetec.ruiHuaOA.event.Message_jianbanren;
import com.caltetec.ruiHuaOA.event.Message_jieshouQun;
import com.caltetec.ruiHuaOA.ui.chat.ChatActivity;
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

public class SelectmemberActivity extends BaseActivity {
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
    @Bind(R.id.recy_company)
    RecyclerView mRecyCompany;
    @Bind(R.id.iv_logo3)
    ImageView mIvLogo3;
    @Bind(R.id.checkbox_link)
    CheckBox mCheckboxLink;
    @Bind(R.id.rl_linkman)
    RelativeLayout mRlLinkman;
    @Bind(R.id.recy_linkman_company)
    RecyclerView mRecyLinkmanCompany;
    @Bind(R.id.tv_nums)
    TextView mTvNum;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.ll_confirm)
    LinearLayout mLlCorfim;
    /**
     * Company rows; its two click callbacks open department or organization screens for the
     * company at the clicked index.
     */
    private CompanyAdapter mCompanyAdapter;
    /**
     * Contact rows; filled by getContacts with the parsed Contacts body.
     */
    SelectmanAdapter mAdapter;
    /**
     * Set only by the Handler's what==0 case; the company click callbacks index into its list.
     */
    private HadJoinComanyBean mHadJoinComanyBean;
    private String mUserId;
    private String mJsessionid;
    /**
     * Form fields for the createGroup request, rebuilt by initurlmap on each group creation.
     */
    private Map<String, String> urlmap;
    /**
     * Form fields for the addUsers request: "members" is a comma-joined id list and "groupId" is
     * the target group.
     */
    private Map<String, String> addUsermap;
    private Handler mHandler;
    /**
     * Selected user ids in check order; it may hold one id more than once if the same id is
     * checked twice without an uncheck.
     */
    private List<String> selectlist = new ArrayList<>();


    /**
     * Comma-joined names of the selection, set by initurlmap and read by addmembers for the chat
     * title and the Message_jieshouQun event.
     */
    private StringBuffer mName;
    private OkHttpUtils okHttpUtils;
    private Contacts mContacts;
    /**
     * Holds the "from" extra; when non-null, confirm returns the selection as a MessageEvent_range
     * instead of any other outcome.
     */
    private String from_notice;
    /**
     * Selected people as maps with keys "icon", "name" and "id", kept in step with selectlist by
     * updateNum and sent as the payload of most confirm events.
     */
    private List<Map<String, String>> jieshou;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectmember;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Calls super first, so the screen is already closing when the Contacts_check rows are
     * deleted; a SQLException is only printed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void execute() {
        showLoading(true);
        getCompanyListBean();
        getContacts();
        mCompanyAdapter.setDepartmentClick(new CompanyAdapter.DepartmentClick() {
            @Override
            public void departmentListener(int position) {

                Intent intent = new Intent(SelectmemberActivity.this, MarketActivity.class);
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("officeId", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeId());
                intent.putExtra("officeName", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeName());
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("subordinateType", "0");
                intent.putExtra("flag", "124");
                if (getIntent().getStringExtra("add") != null) {
                    intent.putExtra("add", getIntent().getStringExtra("add"));
                }
                if (getIntent().getStringExtra("report") != null) {
                    intent.putExtra("report", getIntent().getStringExtra("report"));
                }
                if (getIntent().getStringExtra("refuse") != null) {
                    intent.putExtra("refuse", getIntent().getStringExtra("refuse"));
                }
                if (from_notice != null) {
                    intent.putExtra("from", from_notice);
                }
                if (getIntent().getStringExtra("choosequn") != null) {
                    intent.putExtra("choosequn", "choosequn");
                }
                if (getIntent().getStringExtra("leave_sp") != null) {
                    intent.putExtra("leave_sp", "leave_sp");
                }
                if (getIntent().getStringExtra("leave_chaosong") != null) {
                    intent.putExtra("leave_chaosong", "leave_chaosong");
                }
                if (getIntent().getStringExtra("establishChat") != null) {
                    intent.putExtra("establishChat", "establishChat");
                }
                if (getIntent().getStringExtra("establishGroup") != null) {
                    intent.putExtra("establishGroup", "establishGroup");
                }
                if (getIntent().getStringExtra("backLog_projectLeader") != null) {
                    intent.putExtra("backLog_projectLeader", "backLog_projectLeader");
                }
                if (getIntent().getStringExtra("backLog_performer") != null) {
                    intent.putExtra("backLog_performer", "backLog_performer");
                }
                // In "yongyin" mode this picker closes as soon as the next screen starts; in every
                // other mode it stays on the back stack.
                if (getIntent().getStringExtra("yongyin") != null) {
                    intent.putExtra("yongyin", "yongyin");
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(intent);
                }


            }
        });
        mCompanyAdapter.setZuzhijiaGouClick(new CompanyAdapter.ZuzhijiaGouClick() {
            // Builds the same mode extras as the department click, but sends only the company id
            // and name to Organizational_StructureActivity.
            @Override
            public void jiagoulistener(int position) {
                Intent intent = new Intent(SelectmemberActivity.this, Organizational_StructureActivity.class);
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("flag", "124");
                if (getIntent().getStringExtra("add") != null) {
                    intent.putExtra("add", getIntent().getStringExtra("add"));
                }
                if (from_notice != null) {
                    intent.putExtra("from", from_notice);
                }
                if (getIntent().getStringExtra("report") != null) {
                    intent.putExtra("report", getIntent().getStringExtra("report"));
                }
                if (getIntent().getStringExtra("refuse") != null) {
                    intent.putExtra("refuse", getIntent().getStringExtra("refuse"));
                }
                if (getIntent().getStringExtra("choosequn") != null) {
                    intent.putExtra("choosequn", "choosequn");
                }
                if (getIntent().getStringExtra("leave_sp") != null) {
                    intent.putExtra("leave_sp", "leave_sp");
                }
                if (getIntent().getStringExtra("leave_chaosong") != null) {
                    intent.putExtra("leave_chaosong", "leave_chaosong");
                }
                if (getIntent().getStringExtra("establishChat") != null) {
                    intent.putExtra("establishChat", "establishChat");
                }
                if (getIntent().getStringExtra("establishGroup") != null) {
                    intent.putExtra("establishGroup", "establishGroup");
                }
                if (getIntent().getStringExtra("backLog_projectLeader") != null) {
                    intent.putExtra("backLog_projectLeader", "backLog_projectLeader");
                }
                if (getIntent().getStringExtra("backLog_performer") != null) {
                    intent.putExtra("backLog_performer", "backLog_performer");
                }
                if (getIntent().getStringExtra("yongyin") != null) {
                    intent.putExtra("yongyin", "yongyin");
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemClickListener(new SelectmanAdapter.ItemClickListener() {
            @Override
            public void OnItemClickListener(int position, boolean ischeck) {
                if (ischeck) {
                    if (getIntent().getStringExtra("yongyin") != null) {
                        EventBus.getDefault().post(new Message_jianbanren(mContacts.getBody().getGroup().get(position).getId(), mContacts.getBody().getGroup().get(position).getName()));
                        finish();
                    }
                }
            }
        });
    }

    public void getCompanyListBean() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/getUserInfoJoinCompanyList;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(404);

            }

            @Override
            public void onSucces(Call call, String response) {
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                mHandler.sendMessage(message);
            }
        });
    }

    public void getContacts() {

        OkHttpUtils.newInstance(this).getAsyncData(BaseUrl.BASE_URL + "easemob/getIMUserContacts;JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(404);

            }

            @Override
            public void onSucces(Call call, String response) {

                mContacts = new Gson().fromJson(response, Contacts.class);
                mAdapter.setData(mContacts);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishthis(MessageEvent_finish finish) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNum(MessageEvent_selectNum event) {
        HashMap<String, String> map = new HashMap<>();
        if (event.ischecked) {
            selectlist.add(event.message);
            map.put("icon", event.photo);
            map.put("name", event.name);
            map.put("id", event.message);
            jieshou.add(map);
        } else {
            map.put("icon", event.photo);
            map.put("name", event.name);
            map.put("id", event.message);
            selectlist.remove(event.message);
            jieshou.remove(map);

        }
        // Both events carry the lists themselves, so listeners see the current selection after
        // every change.
        EventBus.getDefault().post(new MessageEvent_map(selectlist));
        EventBus.getDefault().post(new MessageEvent_reportman(jieshou));

        // The count is the size of selectlist, not of jieshou.
        mTvNum.setText(""+selectlist.size());

    }


    @Override
    protected void initView() {

        mIvBack.setImageResource(R.drawable.iv_back);
        // The "from" extra switches the title and stores from_notice, which later routes confirm
        // to the MessageEvent_range branch.
        if (getIntent().getStringExtra("from") != null) {
            mTvHeadTitle.setText("公示范围");
            from_notice = getIntent().getStringExtra("from");
        } else {
            mTvHeadTitle.setText("选择联系人");
        }
        // In "yongyin" mode a single item click ends the selection, so the confirm bar is hidden.
        if (getIntent().getStringExtra("yongyin") != null) {
            mLlCorfim.setVisibility(View.GONE);
        }

    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        EventBus.getDefault().register(this);
        urlmap = new HashMap<>();
        addUsermap = new HashMap<>();
        jieshou = new ArrayList<>();

        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        mCompanyAdapter = new CompanyAdapter(this);
        mAdapter = new SelectmanAdapter(this, R.layout.item_linkman);
        // Nested scrolling is turned off for the contacts list only, so it scrolls with its parent
        // instead of on its own.
        mRecyLinkmanCompany.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRecyLinkmanCompany.setNestedScrollingEnabled(false);
        mRecyLinkmanCompany.setAdapter(mAdapter);
        mRecyCompany.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRecyCompany.setAdapter(mCompanyAdapter);
        // Created on the main thread, so the network callbacks hand work to it and the parsing and
        // adapter update in handleMessage run on the UI thread. Case 0 carries the company-list
        // JSON; case 404 is the shared failure signal from every request.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        Gson gson = new Gson();
                        mHadJoinComanyBean = gson.fromJson(msg.obj.toString(), HadJoinComanyBean.class);
                        mCompanyAdapter.setData(mHadJoinComanyBean);
                        showLoading(false);
                        break;
                    case 404:
                        showLoading(false);
                        ToastUtils.showShortToast(SelectmemberActivity.this, "服务器无响应");
                        break;

                }
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                try {
                    List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                    Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.btn_confirm:
                if (from_notice != null) {
                    try {
                        List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                        Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new MessageEvent_range(selectlist));
                    finish();
                } else {
                    // Adds the selection to the existing group whose id is the "add" extra. Member
                    // ids come from jieshou, joined with commas: ids "a","b","c" give "a,b,c", and
                    // an empty selection gives "". The loading indicator is turned on inside the
                    // try, before the delete.
                    if (getIntent().getStringExtra("add") != null) {

                        try {
                            showLoading(true);
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        addUsermap.clear();
                        // A local buffer, so the mName field is not changed here.
                        StringBuffer mName = new StringBuffer();
                        for (int i = 0; i < jieshou.size(); i++) {
                            if (i == jieshou.size() - 1) {
                                mName.append(jieshou.get(i).get("id"));
                            } else {
                                mName.append(jieshou.get(i).get("id") + ",");
                            }
                        }
                        addUsermap.put("members", mName.toString().trim());
                        addUsermap.put("groupId", getIntent().getStringExtra("add"));
                        addmembers(getIntent().getStringExtra("add"));

                    } else if (getIntent().getStringExtra("report") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_jieshouren(jieshou));
                        finish();
                    } else if (getIntent().getStringExtra("refuse") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_jieshouren(jieshou));
                        finish();
                    } else if (getIntent().getStringExtra("leave_sp") != null) {
                        // Up to five approvers are accepted. With six selected, only a toast is
                        // shown, the rows are kept, and the screen stays open so the user can
                        // reduce the selection.
                        if (jieshou.size() > 5) {
                            ToastUtils.showShortToast(SelectmemberActivity.this, "审批人数不能超过5人");
                        }else {
                            try {
                                List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                                Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new MessageEvent_sp(jieshou));
                            // Every branch from here on also posts MessageEvent_finish, which this
                            // activity's own finishthis receives as well.
                            EventBus.getDefault().post(new MessageEvent_finish("finish"));
                            finish();
                        }
                    } else if (getIntent().getStringExtra("leave_chaosong") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_cc(jieshou));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    } else if (getIntent().getStringExtra("establishChat") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_establishChat(jieshou));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    } else if (getIntent().getStringExtra("establishGroup") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_establishGroup(jieshou));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    } else if (getIntent().getStringExtra("backLog_projectLeader") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_backLog_projectLeader(jieshou));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    } else if (getIntent().getStringExtra("backLog_performer") != null) {
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new MessageEvent_backLog_performer(jieshou));
                        EventBus.getDefault().post(new MessageEvent_finish("finish"));
                        finish();
                    } else {
                        // No mode extra is set: fill the request maps, then create a group; the
                        // loading indicator stays on until addmembers or a failure turns it off.
                        showLoading(true);
                        try {
                            List<Contacts_check> contacts_checks = Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().queryForAll();
                            Contacts_checkHelper.getInstance(SelectmemberActivity.this).getContacts().delete(contacts_checks);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        initurlmap();
                        createGroup();
                    }
                }


                break;
        }

    }


    /**
     * Fills both request maps from the current selection. groupName joins the names from jieshou,
     * for example "Li,Wang", and also keeps them in the mName field for addmembers. The group is
     * requested as public, with a limit of 500 users, approval "0", and the current user as owner.
     * "members" joins the ids from selectlist instead. An empty selection yields "" for both.
     */
    private void initurlmap() {
        urlmap.clear();
        addUsermap.clear();
        mName = new StringBuffer();
        for (int i = 0; i < jieshou.size(); i++) {
            if (i == jieshou.size() - 1) {
                mName.append(jieshou.get(i).get("name"));
            } else {
                mName.append(jieshou.get(i).get("name") + ",");
            }
        }
        Log.i("vvvvvv", "initurlmap: " + mName.toString());
        urlmap.put("groupName", mName.toString());
        urlmap.put("isPublic", "1");
        urlmap.put("maxusers", "500");
        urlmap.put("approval", "0");
        urlmap.put("owner", mUserId);
        Log.i("vvvvvvvvvvv", "initurlmap: " + selectlist.toString());
        //添加群组人员

        StringBuffer mName = new StringBuffer();
        for (int i = 0; i < selectlist.size(); i++) {
            if (i == selectlist.size() - 1) {
                mName.append(selectlist.get(i));
            } else {
                mName.append(selectlist.get(i) + ",");
            }
        }
        addUsermap.put("members", mName.toString().trim());


    }

    public void createGroup() {
        // Requires initurlmap to have run, since it posts urlmap and then relies on addUsermap
        // already holding "members".
        OkHttpUtils.newInstance(this).postAsnycData(urlmap, BaseUrl.BASE_URL + "easemob/createGroup;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(404);
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {

                // The new group id is read from the reply and stored as "groupId", completing
                // addUsermap before the members are added.
                CreateGroupBean createGroupBean = new Gson().fromJson(response, CreateGroupBean.class);
                ToastUtils.showShortToast(SelectmemberActivity.this, createGroupBean.getMsg());
                addUsermap.put("groupId", createGroupBean.getBody().getGroup().getData().getGroupid());
                addmembers(createGroupBean.getBody().getGroup().getData().getGroupid());
            }
        });
    }

    public void addmembers(final String groupId) {

        OkHttpUtils.newInstance(this).postAsnycData(addUsermap, BaseUrl.BASE_URL + "easemob/addUsers;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                showLoading(false);
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Addmembers addmembers = new Gson().fromJson(response, Addmembers.class);
                if (getIntent().getStringExtra("choosequn") != null) {
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    EventBus.getDefault().post(new Message_jieshouQun(addmembers.getBody().getGroup().getData().getGroupid(), mName.toString()));
                    SelectmemberActivity.this.finish();
                } else if (getIntent().getStringExtra("add") != null) {
                    ToastUtils.showShortToast(SelectmemberActivity.this, addmembers.getMsg());
                    SelectmemberActivity.this.finish();
                } else {

                    SelectmemberActivity.this.startActivity(new Intent(SelectmemberActivity.this, ChatActivity.class).putExtra("type", "group").putExtra("id", groupId).putExtra("name", mName.toString()));
                    EventBus.getDefault().post(new MessageEvent_finish("finish"));
                    SelectmemberActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
