/*
 * Shows one reimbursement request awaiting approval and lets the user pass or reject it. initData
 * reads the stored user id and session id plus the intent extras, then calls getDate to fetch the
 * record asynchronously. Its success callback parses the JSON with Gson, takes the notifyId the
 * server returns and hands off to setData, which fills the text fields and the detail list.
 * initView sets the header and hides buttons according to the appAudit and appShow extras. A click
 * on pass or reject calls check, which sends the audit with the session id, notifyId and type and
 * closes the screen once the server answers with a message.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ReimbureseApplyforBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *审批表类型notifyType=52
 */

public class ReimbureseApplyforActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Bind(R.id.act_reimburese_applyfor_whether_projet_reimburese)
    TextView tv_whether_projet_reimburese;//是否是项目报销
    @Bind(R.id.act_reimburese_applyfor_number)
    TextView tv_number;
    @Bind(R.id.act_reimburese_applyfor_project)
    TextView tv_project;
    @Bind(R.id.act_reimburese_applyfor_project_leader)
    TextView tv_project_leader;
    @Bind(R.id.act_reimburese_applyfor_reimburese_person)
    TextView tv_person;
    @Bind(R.id.act_reimburese_applyfor_bumen)
    TextView tv_bumen;
    @Bind(R.id.act_reimburese_applyfor_reimburese_date)
    TextView tv_date;
    @Bind(R.id.act_reimburese_applyfor_card_no)
    TextView tv_num;
    @Bind(R.id.act_reimburese_applyfor_details_list)
    ListView lv_details_list;
    @Bind(R.id.act_reimburese_applyfor_sum)
    TextView tv_sum;
    @Bind(R.id.act_reimburese_applyfor_but_pass)
    Button but1;
    @Bind(R.id.act_reimburese_applyfor_but_reject)
    Button but2;

    /**
     * Rows for the detail list: initDetailsLlist appends to it and the adapter built in setData
     * reads it, so it has to exist before getDate's reply arrives.
     */
    private List<BacklogTowTextListViewData> details_list;

    private ReimbureseApplyforBean reimbureseApplyforBean;

    /**
     * backlogId, appAudit, type and appShow come from intent extras and keep those values;
     * notifyId also starts as an extra but is replaced by the value in the fetched record.
     */
    private String mUserId, mJsessionid, backlogId, appAudit, notifyId, type, appShow;
    private OkHttpUtils okHttpUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburese_applyfor;
    }

    @Override
    protected void initData() {
        this.okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(this, "userId", "").toString();
        // The stored session id is sent as a ;JSESSIONID path parameter in every request URL
        // below.
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();

        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");
        details_list = new ArrayList<>();
        // getDate is started last, after details_list has been created, because setData appends to
        // that list.
        getDate();
    }

    private void getDate() {
        showLoading(true);
        // For example, session abc and id 42 give BASE_URL +
        // "business/findBusiness;JSESSIONID=abc?id=42"; the id is concatenated as is, without URL
        // encoding.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(ReimbureseApplyforActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "报销申请 数据......." + response);
                try {
                    reimbureseApplyforBean = new Gson().fromJson(response, ReimbureseApplyforBean.class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON ends the callback here with no toast; the loader is already
                    // hidden, so the screen just stays empty.
                    return;
                }

                // setData dereferences getBody().getData() many times, so that chain is checked
                // first; a reply without data leaves every field blank.
                if (reimbureseApplyforBean != null && reimbureseApplyforBean.getBody() != null && reimbureseApplyforBean.getBody().getData() != null) {
                    // From here on check sends the server's notifyId rather than the one passed in
                    // the intent.
                    notifyId = reimbureseApplyforBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    private void setData() {
        tv_whether_projet_reimburese.setText(reimbureseApplyforBean.getBody().getData().getExt());
        tv_number.setText(reimbureseApplyforBean.getBody().getData().getNumber());
        tv_project.setText(reimbureseApplyforBean.getBody().getData().getProjectName());
        tv_project_leader.setText(reimbureseApplyforBean.getBody().getData().getMasterName());
        tv_person.setText(reimbureseApplyforBean.getBody().getData().getSubmitterName());
        tv_bumen.setText(reimbureseApplyforBean.getBody().getData().getOfficeName());
        tv_date.setText(reimbureseApplyforBean.getBody().getData().getSubmitterDate());
        tv_num.setText(reimbureseApplyforBean.getBody().getData().getBankCard());

        // Rows are appended before the adapter is created, so the adapter sees the full list from
        // its first layout.
        initDetailsLlist(reimbureseApplyforBean.getBody().getData().getWorkAccountList());
        lv_details_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, details_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_details_list);

        // Appending an empty string turns the amount into text, so setText receives a
        // CharSequence.
        tv_sum.setText(reimbureseApplyforBean.getBody().getData().getMoney() + "");
    }

    /**
     * Builds one row per account entry, with the entry's abstract plus a full-width colon as the
     * label and its money as text. For example, abstract "Taxi" and money 35 give the row
     * ("Taxi：", "35"). A null or empty list adds nothing, and rows already present are kept, not
     * cleared.
     */
    private void initDetailsLlist(List<ReimbureseApplyforBean.BodyBean.DataBean.WorkAccountListBean> workAccountList) {
        if (workAccountList != null && workAccountList.size() > 0) {
            for (int i = 0; i < workAccountList.size(); i++) {
                details_list.add(new BacklogTowTextListViewData(workAccountList.get(i).getMoneyAbstract() + "：", workAccountList.get(i).getMoney() + ""));
            }
        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("报销申请");
        mIvBack.setImageResource(R.drawable.iv_back);

        // appAudit "0" hides both buttons, while "1", "2" and any other value keep them. This
        // reads the extra set in initData; if the extra is missing, the switch on a null String
        // throws NullPointerException.
        switch (appAudit) {
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
        }
        // appShow "1" leaves only the pass button; a null appShow throws here as well.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }

    /**
     * The three ids match the views the binder wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.act_reimburese_applyfor_but_pass, R.id.act_reimburese_applyfor_but_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_reimburese_applyfor_but_pass:
                // Passing YES makes check send flag=yes; reject passes NO and sends flag=no.
                check(YES);
                break;
            case R.id.act_reimburese_applyfor_but_reject:
                check(NO);
                break;
        }
    }

    /**
     * YES and NO are only compared in check, where YES becomes "yes" and any other value becomes
     * "no".
     */
    private final int YES = 0;
    private int NO = 1;

    private void check(int flag) {
        // Only appAudit "1" and "2" send an audit; any other value makes pass and reject do
        // nothing. Both branches build the same request, and both show a toast when the
        // request itself fails.
        switch (appAudit) {
            case "1":
                // With notifyId 7, type t and flag YES, the query ends
                // ?notifyId=7&type=t&flag=yes&appAudit=1.
                this.okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid
                        + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ReimbureseApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 52 报销申请 审批.........." + response);
                        try {
                            // The screen closes only when the reply parses and holds a "msg"
                            // string; on a JSONException it stays open with a failure toast.
                            ToastUtils.showShortToast(ReimbureseApplyforActivity.this, new JSONObject(response).getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ReimbureseApplyforActivity.this, "流程审核失败");
                        }

                    }
                });
                break;
            case "2":
                // Same request as case "1" except that appAudit=2 goes into the query.
                this.okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid
                        + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ReimbureseApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 52 报销申请 审批.........." + response);
                        try {
                            ToastUtils.showShortToast(ReimbureseApplyforActivity.this, new JSONObject(response).getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ReimbureseApplyforActivity.this, "流程审核失败");
                        }

                    }
                });
                break;
        }
    }
}
