/*
 * Lets the user pick a contact person in one of three ways: through a joined company's department
 * or organisation chart, from the server's IM contact list, or from the phone's address book.
 * initData reads the user id and session id from the "user" preferences and attaches
 * CompanyAdapter and LinkManAdapter to two RecyclerViews. execute then starts two asynchronous GET
 * requests and installs the click handlers. The company list reaches its adapter through mHandler,
 * while the contact list is parsed directly in its own callback. Picking an entry either opens
 * another screen or posts a MessageEvent_people on EventBus, and then finishes this activity.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.Contacts;
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_people;
import com.caltetec.ruiHuaOA.ui.mobiledirectory.ContactsActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChosePeopleActivity extends BaseActivity implements View.OnClickListener{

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
    @Bind(R.id.tv_phone_list)
    TextView mTvPhoneList;
    /**
     * Fills mRecyCompany from the parsed company list. Its two click callbacks pass a row position
     * that indexes into mHadJoinComanyBean's list.
     */
    private CompanyAdapter mCompanyAdapter;
    private Handler mHandler;
    private String mUserId;
    private String mJsessionid;
    /**
     * The last parsed IM contact list. Item clicks index into its group by the clicked position,
     * so those positions must match the order given to mAdapter.
     */
    private Contacts mContacts;
    LinkManAdapter mAdapter;
    /**
     * The last parsed company list, set by mHandler. The department and organisation-chart clicks
     * read it by position.
     */
    private HadJoinComanyBean mHadJoinComanyBean;
    private OkHttpUtils okHttpUtils;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult to
     * recognise the result of this request.
     */
    private static final int REQUEST_CONTACTS = 1;

    private static String[] PERMISSIONS_CONTACT = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};
    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Both values default to an empty string when absent. Both are placed in every request URL
        // built below.
        SharedPreferences pre = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = pre.getString("userId", "");
        mJsessionid = pre.getString("JSESSIONID", "");
        mCompanyAdapter = new CompanyAdapter(this);
        mAdapter = new LinkManAdapter(this, R.layout.item_linkman);
        FullyLinearLayoutManager manager3 = new FullyLinearLayoutManager(this);
        mRecyLinkmanCompany.setLayoutManager(manager3);
        // Nested scrolling is turned off for the contact list only, so it does not take part in
        // nested scrolling with an enclosing scrolling parent. mRecyCompany keeps the default.
        mRecyLinkmanCompany.setNestedScrollingEnabled(false);
        mRecyLinkmanCompany.setAdapter(mAdapter);
        FullyLinearLayoutManager manager2 = new FullyLinearLayoutManager(this);
        mRecyCompany.setLayoutManager(manager2);
        mRecyCompany.setAdapter(mCompanyAdapter);
        // The Handler is created here with no explicit Looper, so it runs on this thread's looper.
        // The company-list JSON posted from the HTTP callback is therefore parsed and handed to
        // the adapter on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // A message with what 0 carries the raw response body in msg.obj, and
                    // toString() gives back the JSON text for Gson. Any other what value is
                    // ignored.
                    case 0:
                        Gson gson = new Gson();
                        mHadJoinComanyBean = gson.fromJson(msg.obj.toString(), HadJoinComanyBean.class);
                        mCompanyAdapter.setData(mHadJoinComanyBean);
                        break;
                    default:
                        break;

                }
            }
        };
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("选择联系人");
        mTvPhoneList.setOnClickListener(this);
    }

    @Override
    protected void execute() {
        // Both requests start together and may finish in either order. Each one fills only its own
        // adapter.
        getCompanyListBean();
        getContacts();
        mCompanyAdapter.setDepartmentClick(new CompanyAdapter.DepartmentClick() {
            @Override
            public void departmentListener(int position) {
                // The extras come from the tapped company row. subordinateType "0" and flag "123"
                // are fixed values sent to MarketActivity.
                Intent intent = new Intent(ChosePeopleActivity.this, MarketActivity.class);
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("officeId", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeId());
                intent.putExtra("officeName", mHadJoinComanyBean.getBody().getData().getList().get(position).getOfficeName());
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("subordinateType", "0");
                intent.putExtra("flag","123");
                startActivity(intent);
                // Finishing removes this picker from the back stack, so pressing back in
                // MarketActivity does not return here.
                finish();
            }
        });
        mCompanyAdapter.setZuzhijiaGouClick(new CompanyAdapter.ZuzhijiaGouClick() {
            @Override
            public void jiagoulistener(int position) {
                Intent intent = new Intent(ChosePeopleActivity.this, Organizational_StructureActivity.class);
                intent.putExtra("companyId", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                intent.putExtra("companyName", mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyName());
                intent.putExtra("flag","123");
                startActivity(intent);
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new LinkManAdapter.ItemClickListener() {
            @Override
            public void OnItemClickListener(int position, View Button) {
                // Sends the chosen contact's name and getMobo() value to subscribers of
                // MessageEvent_people, then closes the picker.
                EventBus.getDefault().post(new MessageEvent_people(mContacts.getBody().getGroup().get(position).getName().toString(), mContacts.getBody().getGroup().get(position).getMobo()));
                finish();
            }
        });
    }

    public void getCompanyListBean() {
        // The session id goes into the path as a ;JSESSIONID= segment before the query, and the
        // user id goes in as the id parameter. For example, user 42 with session abc gives
        // getUserInfoJoinCompanyList;JSESSIONID=abc?id=42.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/getUserInfoJoinCompanyList" +
                ";JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                // The result is passed to mHandler rather than parsed here, so the adapter is
                // updated on the handler's thread.
                Message message = new Message();
                message.what = 0;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    public void getContacts() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getIMUserContacts" +
                ";JSESSIONID=" + mJsessionid + "?id=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String result) {
                // The contact list is parsed and given to mAdapter inside this callback, without
                // going through mHandler.
                Gson gson = new Gson();
                mContacts = gson.fromJson(result, Contacts.class);
                mAdapter.setData(mContacts);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_people;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the iv_back click listener through
        // ChosePeopleActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Back-arrow handler. It closes the picker with no choice made, so no MessageEvent_people is
     * posted.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels requests made through okHttpUtils.
        okHttpUtils.cannclehttp();
    }

    /**
     * In the shown code only tv_phone_list registers this listener (in initView), so a call here
     * means the user asked for the phone's address book.
     */
    @Override
    public void onClick(View v) {
        requestContactsPermissions();
    }

    /**
     * Opens ContactsActivity in chooseman mode at once if READ_CONTACTS is already granted.
     * Otherwise it asks for that permission and leaves the next step to
     * onRequestPermissionsResult.
     */
    private void requestContactsPermissions() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限没有被授予
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        } else {
            // 打开联系人界面
            startActivity(new Intent(this, ContactsActivity.class).putExtra("type","chooseman"));
            finish();
        }
    }

    // 申请权限回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty grantResults, which a cancelled
        // dialog can produce, counts as a denial and shows a toast. The activity then stays open
        // so the user can pick another way.
        if (requestCode == REQUEST_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 请求权限被授予
                startActivity(new Intent(this, ContactsActivity.class).putExtra("type","chooseman"));
                finish();
            } else {
                Toast.makeText(this, "请开启读取手机联系人权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
