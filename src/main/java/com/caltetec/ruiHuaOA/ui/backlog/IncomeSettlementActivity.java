/*
 * Shows one income settlement to-do item and lets the user pass or reject it. initData reads the
 * user id and session id from saved preferences and the item's ids and flags from the launching
 * intent, then getDate fetches the record asynchronously. A successful parse fills the text views
 * through setData and replaces notifyId with the server's value. initView sets the title and hides
 * buttons according to appAudit and appShow. Pass and reject clicks go through onClick to check,
 * which sends the decision to saveAudit and, on a readable reply, opens BacklogActivity and closes
 * this screen.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.IncomeSettlementBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入结算
 */

public class IncomeSettlementActivity extends BaseActivity{
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Set only by a successful parse in getDate; setData reads it and assumes its body and data
     * are non-null.
     */
    private IncomeSettlementBean incomeSettlementBean;
    private OkHttpUtils okHttpUtils;

    /**
     * Both fall back to an empty string when the preference is absent; the session id is placed in
     * the path of every request as ;JSESSIONID=.
     */
    private String mUserId;
    private String mJsessionid;
    private String backlogId;  //待办实体id
    private String appAudit;  //审批   1:审核 2:审批 0:无
    private String notifyId;  //待办id
    private String type;  //待办type
    private String appShow;  //1:隐藏驳回按钮
    /**
     * These map to the flag parameter: check sends flag=yes when given 0 and flag=no for any other
     * value, so NO (1) means reject.
     */
    private final int YES = 0;
    private int NO = 1;
    @Bind(R.id.act_income_settlement_settlement_bumen)
    TextView tv_bumen;
    @Bind(R.id.act_income_settlement_odd)
    TextView tv_odd;
    @Bind(R.id.act_income_settlement_settlement_person)
    TextView tv_person;
    @Bind(R.id.act_income_settlement_settlement_date)
    TextView tv_date;
    @Bind(R.id.act_income_settlement_remark)
    TextView tv_remark;
    @Bind(R.id.act_income_settlement_sum)
    TextView tv_sum;
    @Bind(R.id.act_income_settlement_but_pass)
    Button but1;
    @Bind(R.id.act_income_settlement_but_reject)
    Button but2;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(IncomeSettlementActivity.this,"userId","").toString();
        mJsessionid = SPUtils.get(IncomeSettlementActivity.this,"JSESSIONID","").toString();
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");
        // The load starts only after the intent values are read, because the URL uses backlogId.
        getDate();
    }

    private void getDate(){
        showLoading(true);
        // Example: with session abc and id 7, the URL ends in
        // business/findBusiness;JSESSIONID=abc?id=7.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"business/findBusiness;JSESSIONID="+mJsessionid+"?id="+backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the spinner is cleared and a message is shown; the fields keep their
                // layout defaults.
                showLoading(false);
                ToastUtils.showShortToast(IncomeSettlementActivity.this,"数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu","收入结算 数据......."+response);
                // A malformed reply is dropped silently: the spinner is already cleared and the
                // fields keep their layout text.
                try {
                    incomeSettlementBean = new Gson().fromJson(response,IncomeSettlementBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Each level is checked here because setData dereferences body and data without
                // checks of its own.
                if (incomeSettlementBean != null && incomeSettlementBean.getBody() != null && incomeSettlementBean.getBody().getData() != null){
                    // The server's notifyId replaces the intent value, so a pass or reject after a
                    // successful load uses the id from the response.
                    notifyId = incomeSettlementBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    private void setData(){
        tv_bumen.setText(incomeSettlementBean.getBody().getData().getOfficeName());  //部门
        tv_odd.setText(incomeSettlementBean.getBody().getData().getNum());  //单据编号
        tv_person.setText(incomeSettlementBean.getBody().getData().getCreateBy());  //结算人
        tv_date.setText(incomeSettlementBean.getBody().getData().getCreateDate());  //结算日期
        tv_remark.setText(incomeSettlementBean.getBody().getData().getRemarks());  //备注
        // Appending an empty string turns the total into text whatever type getTotalMoney returns,
        // so setText receives a string.
        tv_sum.setText(incomeSettlementBean.getBody().getData().getTotalMoney()+"");  //结算金额
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("收入结算");
        mIvBack.setImageResource(R.drawable.iv_back);
        // Only 0 hides both buttons; 1 and 2 leave them visible. This reads appAudit and appShow,
        // which initData fills, so it relies on initData having run first.
        switch (appAudit){
            case "0":
                //隐藏Button
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1":
                //审核

                break;
            case "2":
                //审批

                break;
        }
        // This runs after the switch, so for appAudit 1 or 2 with appShow 1 only the pass button
        // remains.
        if (appShow.equals("1")){ //隐藏驳回按钮
            but2.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; all loading starts from initData.
     */
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_settlement;
    }

    @OnClick({R.id.iv_back, R.id.act_income_settlement_but_pass,R.id.act_income_settlement_but_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_income_settlement_but_pass:
                //通过
                check(YES);
                break;
            case R.id.act_income_settlement_but_reject:
                //驳回
                check(NO);
                break;
        }
    }

    //审核 驳回
    private void check(int CHECK){
        // When appAudit is 0 a click does nothing, and any value other than 0, 1 or 2 also sends
        // no request.
        switch (appAudit){
            case "0":  //隐藏button
                break;
            case "1":  //审核
                // Example: pass with appAudit 1, notifyId N and type T builds
                // business/saveAudit;JSESSIONID=...?notifyId=N&type=T&flag=yes&appAudit=1.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"business/saveAudit;JSESSIONID="+mJsessionid+"?notifyId="+notifyId+"&type=" +type+"&flag="+(CHECK == 0? "yes": "no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only shows a toast; the screen stays open, so the user
                        // can press the button again.
                        ToastUtils.showShortToast(IncomeSettlementActivity.this,"流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String data) {
                        Log.i("yu","待办Type = 52 收入申请 审批.........."+data);
                        try {
                            JSONObject jObject = new JSONObject(data);
                            String msg = jObject.getString("msg");
                            ToastUtils.showShortToast(IncomeSettlementActivity.this,msg);
                            // The screen leaves only after a reply whose JSON has "msg". If
                            // parsing fails, it stays open with a failure toast.
                            startActivity(new Intent(IncomeSettlementActivity.this, BacklogActivity.class));
                            finish();
                        }catch (JSONException e){
                            e.printStackTrace();
                            ToastUtils.showShortToast(IncomeSettlementActivity.this,"流程审核失败");
                        }
                    }
                });
                break;
            case "2": //审批
                // This is the same request as case "1".
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"business/saveAudit;JSESSIONID="+mJsessionid+"?notifyId="+notifyId+"&type=" +type+"&flag="+(CHECK == 0? "yes": "no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(IncomeSettlementActivity.this,"流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String data) {
                        // The log label matches the one in case 1, so the log does not show which
                        // branch ran.
                        Log.i("yu","待办Type = 52 收入申请 审批.........."+data);
                        try {
                            JSONObject jObject = new JSONObject(data);
                            String msg = jObject.getString("msg");
                            ToastUtils.showShortToast(IncomeSettlementActivity.this,msg);
                            startActivity(new Intent(IncomeSettlementActivity.this, BacklogActivity.class));
                            finish();
                        }catch (JSONException e){
                            e.printStackTrace();
                            ToastUtils.showShortToast(IncomeSettlementActivity.this,"流程审核失败");
                        }

                    }
                });
                break;
        }
    }

}
