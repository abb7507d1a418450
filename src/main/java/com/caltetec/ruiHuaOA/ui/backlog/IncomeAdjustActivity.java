/*
 * Shows one income adjustment item from the backlog and lets the user pass or reject it. initData
 * reads the session id and user id from stored preferences, and the item id, appAudit, notifyId,
 * type and appShow from the launching intent, then calls getDate. getDate fetches the item; a
 * parsed response with data replaces notifyId with the server's value and fills the text views
 * through setData. initView shows or hides the buttons from appAudit and appShow. A tap on pass or
 * reject reaches check, which sends the decision to business/saveAudit and closes the screen once
 * the server answers with a message.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.IncomeAdjustBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入调整
 */
public class IncomeAdjustActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_income_adjust_adjust_bumen)
    TextView tv_adjust_bumen;
    @Bind(R.id.act_income_adjust_adjust_number)
    TextView tv_adjust_number;
    @Bind(R.id.act_income_adjust_adjust_date)
    TextView tv_adjust_date;
    @Bind(R.id.act_income_adjust_adjust_person)
    TextView tv_adjust_person;
    @Bind(R.id.act_income_adjust_type)
    TextView tv_type;
    @Bind(R.id.act_income_adjust_adjust_contract)
    TextView tv_adjust_contract;
    @Bind(R.id.act_income_adjust_fold_bumn)
    TextView tv_fold_bumn;
    @Bind(R.id.act_income_adjust_money)
    TextView tv_money;
    @Bind(R.id.act_income_adjust_remark)
    TextView tv_remark;
    @Bind(R.id.act_income_adjust_but_pass)
    Button but1;
    @Bind(R.id.act_income_adjust_but_reject)
    Button but2;
    /**
     * Created in initData; both getDate and check depend on it already being set.
     */
    private OkHttpUtils okHttpUtils;
    /**
     * Read from preferences with an empty default and sent as a ;JSESSIONID= path parameter on
     * each request.
     */
    private String mJsessionid;
    private String mUserId;
    private String backlogId;
    private IncomeAdjustBean incomeAdjustBean;
    /**
     * Audit mode from the intent. "0" hides both buttons in initView and makes check send nothing;
     * "1" and "2" keep the buttons and are sent back as the appAudit parameter.
     */
    private String appAudit;
    /**
     * Starts as the intent extra and is overwritten by the findBusiness response when that
     * response has data. check sends whichever value is current at the time of the tap.
     */
    private String notifyId;
    private String type;
    /**
     * Decision codes passed to check, which sends 0 as flag=yes and any other value as flag=no.
     */
    private final int YES = 0;
    private int NO = 1;
    /**
     * When "1", initView hides the reject button so only pass remains.
     */
    private String appShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_adjust;
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(IncomeAdjustActivity.this, "userId", "").toString();
        mJsessionid = SPUtils.get(IncomeAdjustActivity.this, "JSESSIONID", "").toString();
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");
        getDate();
    }

    /**
     * The loading indicator is shown here, and both callbacks hide it before doing anything else.
     */
    private void getDate() {
        showLoading(true);
        // Example: session s and item 42 give BASE_URL followed by
        // business/findBusiness;JSESSIONID=s?id=42.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(IncomeAdjustActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "收入调整 数据......." + response);
                try {
                    // On a malformed body this throws JsonParseException; the method then returns
                    // with the views left empty and no toast.
                    incomeAdjustBean = new Gson().fromJson(response, IncomeAdjustBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // All three levels are checked because setData calls getBody().getData() on every
                // line.
                if (incomeAdjustBean != null && incomeAdjustBean.getBody() != null
                        && incomeAdjustBean.getBody().getData() != null) {
                    // From here on, check sends the server's notifyId rather than the intent
                    // extra.
                    notifyId = incomeAdjustBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    private void setData() {
        tv_adjust_bumen.setText(incomeAdjustBean.getBody().getData().getOfficeName());
        tv_adjust_number.setText(incomeAdjustBean.getBody().getData().getOfficeNum());
        tv_adjust_date.setText(incomeAdjustBean.getBody().getData().getReviseDate());
        tv_adjust_person.setText(incomeAdjustBean.getBody().getData().getUserName());
        tv_type.setText(incomeAdjustBean.getBody().getData().getReviseType());
        tv_adjust_contract.setText(incomeAdjustBean.getBody().getData().getContractName());
        // Concatenating an empty string turns the value into a String before it is displayed.
        tv_fold_bumn.setText(incomeAdjustBean.getBody().getData().getInreviseOfficeName() + "");
        tv_money.setText(incomeAdjustBean.getBody().getData().getReviseMoney());
        tv_remark.setText(incomeAdjustBean.getBody().getData().getRemarks());
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("收入调整");
        mIvBack.setImageResource(R.drawable.iv_back);
        switch (appAudit) {
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            // "1" and "2" change nothing, leaving both buttons as the layout defines them.
            case "1":

                break;
            case "2":

                break;
        }
        // Runs after the switch, so with appShow "1" the reject button is hidden even when
        // appAudit is "1" or "2".
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.iv_back,R.id.act_income_adjust_but_pass, R.id.act_income_adjust_but_reject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_income_adjust_but_pass:
                // YES is 0, which check turns into flag=yes; NO becomes flag=no.
                check(YES);
                break;
            case R.id.act_income_adjust_but_reject:
                check(NO);
                break;

        }
    }

    /**
     * Submits the pass or reject decision. With "0" nothing is sent. "1" and "2" send the same
     * request, and both show a toast when the network fails. For example, flag
     * NO with appAudit "2" appends &flag=no&appAudit=2.
     */
    private void check(final int flag) {

        // Example: pass with appAudit "1", notifyId n7 and type t builds
        // business/saveAudit;JSESSIONID=s?notifyId=n7&type=t&flag=yes&appAudit=1 after BASE_URL.
        switch (appAudit) {
            case "0":

                break;
            case "1":
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == 0 ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
            ToastUtils.showShortToast(IncomeAdjustActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                Log.i("yu", "待办Type = 53 收入调整 审批.........." + response);
                                // Declared before the try; both new JSONObject and getString can
                                // throw JSONException, and the catch below handles either one.
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                            // The screen closes only when the response parses and has a "msg"
                            // field. A JSONException leaves it open with a failure toast.
                            ToastUtils.showShortToast(IncomeAdjustActivity.this, object.getString("msg"));
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(IncomeAdjustActivity.this, "流程审核失败");
                                }
                            }
                        });
                break;
            case "2":
                // The URL reads appAudit from the field rather than a literal, so it carries "2"
                // here.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == 0 ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.showShortToast(IncomeAdjustActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                Log.i("yu", "待办Type = 53 收入调整 审批.........." + response);
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    ToastUtils.showShortToast(IncomeAdjustActivity.this, object.getString("msg"));
                                    // finish follows the toast, so the server's msg text is shown
                                    // as the screen closes.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A body without valid JSON or without msg ends here, and the
                                    // screen stays open for another try.
                                    ToastUtils.showShortToast(IncomeAdjustActivity.this, "流程审核失败");
                                }
                            }
                        });
                break;
        }

    }
}
