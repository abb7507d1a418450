/*
 * Screen showing the companies the user has joined and the user's company applications, as two
 * vertical lists. initData reads the user id and session id from the "user" preferences and sets
 * mContext, which initView needs, so initData must run first. Each onResume starts both list
 * requests; their parsed replies fill the adapters and are also cached, because the row tap
 * handlers look rows up by position in those cached beans. A tap on an application row either
 * opens a dialog that posts a re-application and then reloads both lists, or sends a reminder
 * request.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ApplyHistory;
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.PromptDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ManageCompanyActivity extends BaseActivity {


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
    @Bind(R.id.recy_had_join)
    RecyclerView mRecyHadJoin;
    @Bind(R.id.recy_apply)
    RecyclerView mRecyApply;
    /**
     * Set in initData and used for the layout managers, adapters, intents and toasts.
     */
    private Context mContext;
    Adapter_hadjoin mAdapter_hadjoin;
    Adapter_apply mApply;
    private String mUserId,mJsessionid;
    private OkHttpUtils okHttpUtils;
    /**
     * Last parsed joined-company reply; the joined-list tap handler indexes its list by adapter
     * position, so it must match what the adapter shows.
     */
    private HadJoinComanyBean mHadJoinComanyBean;
    /**
     * Kept from the last non-empty apply-history reply; the re-apply handler reads row pos from
     * it.
     */
    private ApplyHistory mApplyHistory;
    private PromptDialog.Builder promptDialog;
    /**
     * Copied from the tapped row when the dialog opens and read again when the user confirms; flag
     * is set here, but the form sends the literal "yes".
     */
    private String taskId, taskDefKey, taskName, procDefId, procDefKey, procInsId, flag, approvalId;
    /**
     * Rebuilt on every confirm, so no value carries over from an earlier re-application.
     */
    private Map<String, String> sendAginUrl;


    @Override
    protected void initData() {
        // The loading indicator shown here is cleared when either list request finishes.
        mContext = this;
        okHttpUtils = okHttpUtils.newInstance(this);
        mTvHeadTitle.setText("管理企业");
        mIvBack.setImageResource(R.drawable.iv_back);
        showLoading(true);
        // Missing keys fall back to empty strings, and those empty values then go into every
        // request URL.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
    }

    @Override
    protected void initView() {
        mRecyHadJoin.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off on both lists, so they do not run their own nested-scroll
        // handling.
        mRecyHadJoin.setNestedScrollingEnabled(false);
        mRecyApply.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyApply.setNestedScrollingEnabled(false);
        mAdapter_hadjoin = new Adapter_hadjoin(mContext);
        mApply = new Adapter_apply(mContext);
        mRecyHadJoin.setAdapter(mAdapter_hadjoin);
        mRecyApply.setAdapter(mApply);

        // The position passed in indexes mHadJoinComanyBean's list; its companyId goes to
        // CompanyInfoActivity as the "companyId" extra.
        mAdapter_hadjoin.setLinlayoutclicklistener(new Adapter_hadjoin.Linlayoutclicklistener() {
            @Override
            public void clicklistener(int position) {
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("companyId",mHadJoinComanyBean.getBody().getData().getList().get(position).getCompanyId());
                startActivity(intent);
            }
        });

    mApply.setRemindListener(new Adapter_apply.remindListener() {
        @Override
        public void remind(String companyId,String master,String type,int pos) {
            // The adapter passes a label as type; only "再次申请" and "提醒一下" lead to an action, and
            // any other value is ignored.
            if (type.equals("再次申请")){
                ApplyHistory.BodyBean.DataBean dataBean = mApplyHistory.getBody().getData().get(pos);

                taskId = dataBean.getTaskId();
                taskDefKey = dataBean.getTaskDefKey();
                taskName = dataBean.getTaskName();
                procDefId = dataBean.getProcDefId();
                procDefKey = dataBean.getProcDefKey();
                procInsId = dataBean.getProcInsId();
                approvalId = dataBean.getApprovalId();
                flag = "yes";

                // A new builder is made on each tap, so each dialog's buttons capture the current
                // row's values.
                promptDialog =new PromptDialog.Builder(ManageCompanyActivity.this);
                promptDialog.setNegativeButton("暂不加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("main", "取消操作");
                        dialog.dismiss();
                    }
                });
                // The positive button receives the text entered in the dialog as str, which is
                // sent as the "comment" field.
                promptDialog.setPositiveButton("确认申请", new PromptDialog.CustomOnClickListener() {
                    @Override
                    public void onClick(PromptDialog view,String str) {
                        sendAginUrl = new HashMap<>();

                        sendAginUrl.put("taskId", taskId);
                        sendAginUrl.put("taskName", taskName);
                        sendAginUrl.put("taskDefKey", taskDefKey);
                        sendAginUrl.put("procInsId", procInsId);
                        sendAginUrl.put("procDefId", procDefId);
                        sendAginUrl.put("procDefKey", procDefKey);
                        sendAginUrl.put("flag", "yes");
                        sendAginUrl.put("approvalId", approvalId);
                        sendAginUrl.put("comment",str);
                        sendagin(sendAginUrl);

                        // The dialog closes right after the request is queued, without waiting for
                        // the reply.
                        view.dismiss();
                    }
                });

                promptDialog.create().show();
            }else if (type.equals("提醒一下")){
                sendRemind(companyId,master);
            }
        }
    });

    }

    @Override
    protected void execute() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Posts the re-application form, shows the server's message and reloads both lists; failures are shown as a toast.
     */
    public void sendagin(Map<String, String> again){
        // The session id is placed in the path after ";JSESSIONID=", ahead of any query string.
        okHttpUtils.postAsnycData(again, BaseUrl.BASE_URL + "task/aginProcessInstance;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(mContext, "申请失败，请重试");
            }

            @Override
            public void onSucces(Call call, String response) {
                // The reply is parsed as SaveUserInfoBean only to show its msg; both lists are
                // then reloaded so the changed application status appears.
                ToastUtils.showShortToast(mContext, new Gson().fromJson(response, SaveUserInfoBean.class).getMsg());
                getHadJoin();
                getApplyHistory();
            }
        });
    }

    public void sendRemind(String id,String glyname){
        // master and companyId are concatenated into the query string; on success the server's msg
        // is shown as a toast.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"userInfo/managecompany/remindApprover;JSESSIONID="+mJsessionid+"?master="+glyname+"&companyId="+id, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext,saveUserInfoBean.getMsg());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again each time the screen returns, for example coming back
        // from CompanyInfoActivity, so both lists refresh.
        getHadJoin();
        getApplyHistory();
    }

    public void getHadJoin() {
        Log.d("main", "开始已加入企业接口请求");
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/getUserInfoJoinCompanyList;JSESSIONID="+mJsessionid+"?id="+mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(mContext, "加载失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                Log.d("main", "已经加入企业:" + response);
                // Unlike the apply history, this cache and the adapter are replaced by every
                // successful reply, even an empty one.
                mHadJoinComanyBean = new Gson().fromJson(response, HadJoinComanyBean.class);
                mAdapter_hadjoin.setData(mHadJoinComanyBean);
                showLoading(false);
            }
        });
    }

    public void getApplyHistory() {


        // pageNo=1 and pageSize=10 are fixed, so only the first ten applications are requested.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/searchcompany/getMyOfficeList;JSESSIONID="+mJsessionid+"?userId=" + mUserId + "&pageNo=1&pageSize=10", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(mContext, "加载失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                Log.d("main", "正在申请企业:" + response);
                ApplyHistory applyHistory = new Gson().fromJson(response, ApplyHistory.class);
                // The list is only replaced when the reply is non-empty, so an empty reply leaves
                // the earlier rows shown, in the adapter and for taps.
                if (applyHistory.getBody().getData()!=null&&applyHistory.getBody().getData().size()!=0){
                    mApplyHistory = applyHistory;
                    mApply.setData(mApplyHistory);
                }

                // Runs whether or not the list was replaced, so an empty reply still clears the
                // loading indicator.
                showLoading(false);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_company;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the back-icon click handler through
        // ManageCompanyActivity$$ViewBinder; the fields are null until this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


}
