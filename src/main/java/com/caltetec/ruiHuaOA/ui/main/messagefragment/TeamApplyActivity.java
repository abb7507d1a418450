/*
 * Shows one request to join a company: it reads the request id from the intent extra "id", fetches
 * the details over HTTP and fills the name, company and reason fields from the parsed reply.
 * BaseActivity drives the screen through getLayoutId, initData and execute. initData has to run
 * before execute, because the request that execute starts reads companyinfoId. Views are bound by
 * ButterKnife in onCreate. Clicks on back, reject and consent all arrive in onViewClicked.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.TeamApplyBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class TeamApplyActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_apply_name)
    TextView tvApplyName;
    @Bind(R.id.tv_apply_company)
    TextView tvApplyCompany;
    @Bind(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @Bind(R.id.et_apply_advice)
    ContainsEmojiEditText etApplyAdvice;
    @Bind(R.id.act_team_apply_but_reject)
    Button but_reject;
    @Bind(R.id.act_team_apply_but_consent)
    Button but_consent;
    /**
     * Last parsed reply; set only in onSucces.
     */
    private TeamApplyBean teamApplyBean;
    /**
     * Request id from the intent; if the extra is absent it is null, and string concatenation
     * writes it into the query as "null".
     */
    private String companyinfoId;
    /**
     * Created in initData and used by onDestroy to cancel outstanding calls.
     */
    private OkHttpUtils okHttpUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_apply;
    }

    @Override
    protected void initData() {
        tvHeadTitle.setText("团队申请");
        // The caller must put the join-request id under the extra key "id".
        companyinfoId = getIntent().getStringExtra("id");
        ivBack.setImageResource(R.drawable.iv_back);
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    public void getJoinCompanyInfo(){
        // The session id is read from shared preferences with an empty default and appended as a
        // ;JSESSIONID= path parameter before the query. For example, id 42 with session abc gives
        // ...getJoinCompanyInfo;JSESSIONID=abc?companyinfoId=42.
        OkHttpUtils.newInstance(this).getAsyncData(BaseUrl.BASE_URL + "userInfo/searchcompany/getJoinCompanyInfo;" +
                    "JSESSIONID=" + SPUtils.get(this, "JSESSIONID", "") + "?companyinfoId=" + companyinfoId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                // Logs the raw reply body before parsing.
                Log.i("yu",  "获取加入企业的申请详情...................."+result);
                // Gson maps the JSON reply to TeamApplyBean; the fields are filled only when its
                // success flag is true, and otherwise they keep their layout text.
                teamApplyBean  = new Gson().fromJson(result, TeamApplyBean.class);
                if (teamApplyBean.isSuccess()){
                    // Name, company and reason come from the body's userName, companyName and
                    // remarks.
                    tvApplyName.setText(teamApplyBean.getBody().getUserName());
                    tvApplyCompany.setText(teamApplyBean.getBody().getCompanyName());
                    tvApplyReason.setText(teamApplyBean.getBody().getRemarks());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests through the field instance after the base teardown.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {
        // Only starts the fetch; the result is applied later, asynchronously, in onSucces.
        getJoinCompanyInfo();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated TeamApplyActivity$$ViewBinder; the layout's
        // views must already exist here, or findRequiredView fails.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.act_team_apply_but_reject, R.id.act_team_apply_but_consent})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the back arrow closes the screen with finish().
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_team_apply_but_reject:
                break;
            case R.id.act_team_apply_but_consent:
                break;
        }
    }
}
