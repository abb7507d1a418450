/*
 * Lists the departments of one company, whose name the launching intent puts in the title. A
 * tapped row opens MarketActivity; in selection mode, checking select-all returns every department
 * at once. initData registers with EventBus and reads the company id, flag and login values, and
 * execute shows the loading indicator and requests the department list. The response is parsed
 * twice: into DepartmentBean for the adapter, and into OrganizationBean for each row's type. Row
 * clicks forward a set of mode extras from this intent, a MessageEvent_finish carrying "finish"
 * closes the screen, and onDestroy unregisters, unbinds and cancels requests.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.DepartmentBean;
import com.caltetec.ruiHuaOA.bean.OrganizationBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_finish;
import com.caltetec.ruiHuaOA.event.MessageEvent_officeIdsList;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Organizational_StructureActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.chek_all)
    CheckBox selectAll;
    @Bind(R.id.recy_zuzhijiagou)
    RecyclerView mRecyZuzhijiagou;
    private String mCompanyId;
    private DepartmentBean mDepartmentBean;
    ZuzhiJiaGouAdapter mZuzhiJiaGouAdapter;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    private String mJsessionid;
    /**
     * Parsed from the same response as mDepartmentBean, so a row click reads its data list at the
     * same position as the department list.
     */
    private OrganizationBean organizationBean;
    /**
     * Taken from the "flag" extra; only the values "123" and "124" are passed on to
     * MarketActivity.
     */
    private String flag;


    @Override
    protected void initData() {


        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Registered here and unregistered in onDestroy; this registration lets onEventMainFinish
        // receive finish events.
        EventBus.getDefault().register(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mZuzhiJiaGouAdapter = new ZuzhiJiaGouAdapter(mContext);
        mCompanyId = getIntent().getStringExtra("companyId");
         flag = getIntent().getStringExtra("flag");
        mTvHeadTitle.setText(getIntent().getStringExtra("companyName"));

        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainFinish(MessageEvent_finish object) {
        // Only the exact text "finish" closes this activity; any other message is ignored.
        if (object.message.equals("finish")) {
            finish();
        }
    }


    public void getDepartmentlist() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "maillist/invite/getMailListOfficeList;JSESSIONID=" + mJsessionid + "?companyId=" + mCompanyId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the loading indicator is hidden, and the list and both beans
                // stay empty.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String data) {
                mDepartmentBean = new Gson().fromJson(data, DepartmentBean.class);
                mZuzhiJiaGouAdapter.setData(mDepartmentBean);
                mZuzhiJiaGouAdapter.notifyDataSetChanged();
                showLoading(false);

                // The same JSON is parsed again as OrganizationBean; its entries supply the
                // subordinateType extra for the row at the same position.
                organizationBean = new Gson().fromJson(data, OrganizationBean.class);
            }
        });
    }


    @Override
    protected void initView() {


        mRecyZuzhijiagou.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyZuzhijiagou.setAdapter(mZuzhiJiaGouAdapter);

        // Select-all acts only when this screen was opened with a "from" extra and the box becomes
        // checked; unchecking does nothing.
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getIntent().getStringExtra("from") != null) {
                    if (isChecked) {
                        if (mDepartmentBean != null) {
                            // With at least one department loaded, all of them are posted as one
                            // office-id list. A finish event then closes every subscribed screen,
                            // this one included, and finish is also called directly.
                            if (mDepartmentBean.getBody().getData().size() > 0) {
                                EventBus.getDefault().post(new MessageEvent_officeIdsList(mDepartmentBean.getBody().getData()));
                                EventBus.getDefault().post(new MessageEvent_finish("finish"));
                                finish();
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void execute() {
        // Either response callback of getDepartmentlist hides the indicator again.
        showLoading(true);
        getDepartmentlist();
        mZuzhiJiaGouAdapter.setItemClick(new ZuzhiJiaGouAdapter.ItemClick() {
            @Override
            public void itemClickListener(int position) {


                Intent intent = new Intent(mContext, MarketActivity.class);

                // Only the exact values "123" and "124" are forwarded; any other flag, or none,
                // leaves the extra unset.
                if (flag != null && flag.equals("123")) {

                    intent.putExtra("flag", "123");

                } else if (flag != null && flag.equals("124")) {

                    intent.putExtra("flag", "124");
                }

                // The visiable extra is always forwarded as "0", whatever value it had, while the
                // extras below keep the values they were received with.
                if (getIntent().getStringExtra("visiable") != null) {
                    intent.putExtra("visiable", "0");
                }
                if (getIntent().getStringExtra("add") != null) {
                    intent.putExtra("add", getIntent().getStringExtra("add"));
                }
                if (getIntent().getStringExtra("from") != null) {
                    intent.putExtra("from", getIntent().getStringExtra("from"));
                }

                if (getIntent().getStringExtra("report") != null) {
                    intent.putExtra("report", getIntent().getStringExtra("report"));
                }

                if (getIntent().getStringExtra("refuse") != null) {
                    intent.putExtra("refuse", getIntent().getStringExtra("refuse"));
                }
                if (getIntent().getStringExtra("choosequn") != null) {
                    intent.putExtra("choosequn", getIntent().getStringExtra("choosequn"));
                }

                //请假流程
                if (getIntent().getStringExtra("leave_sp") != null) {
                    intent.putExtra("leave_sp", getIntent().getStringExtra("leave_sp"));
                }
                if (getIntent().getStringExtra("leave_chaosong") != null) {
                    intent.putExtra("leave_chaosong", getIntent().getStringExtra("leave_chaosong"));
                }

                //搜索页面[创建聊天]
                if (getIntent().getStringExtra("establishChat") != null) {
                    // From here on, marker extras are passed with their own name as the value,
                    // whatever the incoming value was.
                    intent.putExtra("establishChat", "establishChat");
                }
                //搜索页面[创建群]
                if (getIntent().getStringExtra("establishGroup") != null) {
                    intent.putExtra("establishGroup", "establishGroup");
                }

                //选择审批负责人
                if (getIntent().getStringExtra("backLog_projectLeader") != null) {
                    intent.putExtra("backLog_projectLeader", "backLog_projectLeader");
                }

                //选择执行人
                if (getIntent().getStringExtra("backLog_performer") != null) {
                    intent.putExtra("backLog_performer", "backLog_performer");
                }


                // The tongxunlu mode is checked before yongyin, so an intent with both takes this
                // branch. Both of these modes finish this screen after starting MarketActivity,
                // while the default branch leaves it on the back stack.
                if (getIntent().getStringExtra("tongxunlu") != null) {
                    intent.putExtra("tongxunlu", "tongxunlu");
                    // position indexes both the department list and the organization list; for
                    // example, tapping the third row sends the office name and id from entry 2 of
                    // one list and the type from entry 2 of the other.
                    intent.putExtra("officeName", mDepartmentBean.getBody().getData().get(position).getOfficeName());
                    intent.putExtra("officeId", mDepartmentBean.getBody().getData().get(position).getOfficeId());
                    intent.putExtra("companyName", mTvHeadTitle.getText().toString());
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("subordinateType", organizationBean.getBody().getData().get(position).getType());
                    startActivity(intent);
                    finish();

                } else if (getIntent().getStringExtra("yongyin") != null) {

                    intent.putExtra("yongyin", "yongyin");
                    intent.putExtra("officeName", mDepartmentBean.getBody().getData().get(position).getOfficeName());
                    intent.putExtra("officeId", mDepartmentBean.getBody().getData().get(position).getOfficeId());
                    intent.putExtra("companyName", mTvHeadTitle.getText().toString());
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("subordinateType", organizationBean.getBody().getData().get(position).getType());
                    startActivity(intent);
                    finish();


                } else {
                    // Without either mode this screen stays open, so going back from
                    // MarketActivity returns to the department list.
                    intent.putExtra("officeName", mDepartmentBean.getBody().getData().get(position).getOfficeName());
                    intent.putExtra("officeId", mDepartmentBean.getBody().getData().get(position).getOfficeId());
                    intent.putExtra("companyName", mTvHeadTitle.getText().toString());
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("subordinateType", organizationBean.getBody().getData().get(position).getType());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_organizational__structure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the back-button click listener through the view
        // binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
