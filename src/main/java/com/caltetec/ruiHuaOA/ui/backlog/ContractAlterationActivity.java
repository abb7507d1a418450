/*
 * Shows one contract-alteration backlog item and lets the user approve or reject it. initData
 * reads the session from shared preferences and the item's keys from the intent extras, then
 * starts an asynchronous fetch; on success setData copies the parsed record into the text views
 * and fills the client and attachment lists. initView sets the header and uses the appAudit and
 * appShow extras to decide which action buttons stay visible. Pass and reject call check, which
 * sends the decision with notifyId, and a successful load replaces notifyId with the server's
 * value. Tapping an attachment hands its URL to an external viewer.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ContractAlterationBean;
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
 * Implements OnItemClickListener so that rows of the attachment list can open a preview. setData
 * registers this activity as that list's listener.
 */
public class ContractAlterationActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * The view fields are filled by ButterKnife through the binder and are cleared again on
     * unbind. They are package-visible so the binder can assign them.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Bind(R.id.act_contract_alteration_tv_contract_source)
    TextView tv_contract_source;
    @Bind(R.id.act_contract_alteration_alteration_number)
    TextView tv_alteration_number;
    @Bind(R.id.act_contract_alteration_tv_bid_name)
    TextView tv_bid_name;
    @Bind(R.id.act_contract_alteration_tv_bid_number)
    TextView tv_bid_number;
    @Bind(R.id.act_contract_alteration_tv_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_contract_alteration__tv_totality_contract_name)
    TextView tv_totality_contract_name;
    @Bind(R.id.act_contract_alteration_tv_department)
    TextView tv_department;
    @Bind(R.id.act_contract_alteration_tv_contract_sum)
    TextView tv_contract_sum;
    @Bind(R.id.act_contract_alteration_tv_signed_data)
    TextView tv_signed_data;
    @Bind(R.id.act_contract_alteration_tv_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_contract_alteration_tv_contract_take_effect_data)
    TextView tv_contract_take_effect_data;
    @Bind(R.id.act_contract_alteration_tv_contract_termination_data)
    TextView tv_contract_termination_data;
    @Bind(R.id.act_contract_alteration_tv_investment_volume)
    TextView tv_investment_volume;
    @Bind(R.id.act_contract_alteration_tv_opposite_contract_number)
    TextView tv_opposite_contract_number;
    @Bind(R.id.act_contract_alteration_tv_engineering_classification)
    TextView tv_engineering_classification;
    @Bind(R.id.act_contract_alteration_tv_pigeonhole_type)
    TextView tv_pigeonhole_type;
    @Bind(R.id.act_contract_alteration_tv_contractspecial_terms)
    TextView tv_contractspecial_terms;
    @Bind(R.id.act_contract_alteration_tv_payment_abstract)
    TextView tv_payment_abstract;
    @Bind(R.id.act_contract_alteration_tv_contract_type_declaration)
    TextView tv_contract_type_declaration;
    @Bind(R.id.act_contract_alteration_tv_remarks)
    TextView tv_remarks;
    @Bind(R.id.act_contract_alteration_alteration_cause)
    TextView tv_alteration_cause;
    @Bind(R.id.act_contract_alteration_alteration_person)
    TextView tv_alteration_person;
    @Bind(R.id.act_contract_alteration_alteration_data)
    TextView tv_alteration_data;
    @Bind(R.id.act_contract_alteration_lv_accessory_list)
    ListView lv_accessory_list;
    @Bind(R.id.act_contract_alteration_lv_client_list)
    ListView lv_client_list;

    @Bind(R.id.act_contract_alteration__but_pass)
    Button but1;
    @Bind(R.id.act_contract_alteration_but_reject)
    Button but2;

    /**
     * The HTTP helper and session values are all set in initData before getDate runs. getDate and
     * check both build their request URLs from them.
     */
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    private String mJsessionid;
    private String backlogId;
    /**
     * appAudit holds the audit mode as a string. "0" hides both buttons and makes check send
     * nothing, while "1" and "2" keep the buttons and send the decision.
     */
    private String appAudit;

    /**
     * Maps the button pressed to the request flag: YES (0) sends flag=yes. NO (1), or any other
     * nonzero value, sends flag=no.
     */
    private final int YES = 0;
    private int NO = 1;
    /**
     * notifyId starts as the intent extra. getDate overwrites it with the record's own notifyId,
     * so a decision sent before the load finishes uses the intent value.
     */
    private String notifyId;
    /**
     * The parsed record stays null until the first load succeeds. onItemClick reads it, but
     * setData registers that listener only after the record exists.
     */
    private ContractAlterationBean contractAlterationBean;
    private List<BacklogOneTextListViewData> accessory_list;
    private List<BacklogTowTextListViewData> client_list;
    private String type;
    /**
     * When appShow is "1", initView hides the reject button whatever the audit mode.
     */
    private String appShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_alteration;
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // SPUtils returns an Object, and toString turns it into the text placed in the request
        // URLs.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // Both lists are created before getDate starts, so the success callback always has lists
        // to append to.
        client_list = new ArrayList<BacklogTowTextListViewData>();
        accessory_list = new ArrayList<BacklogOneTextListViewData>();

        getDate();

    }

    /**
     * Shows the loading indicator, then requests the record by backlogId. The session id is sent
     * as a ";JSESSIONID=" path parameter before the query string, not as a cookie. Both callbacks
     * hide the indicator before doing anything else.
     */
    private void getDate() {
        showLoading(true);
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(ContractAlterationActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "合同变更数据......." + response);

                // A response that is not valid JSON for the bean returns quietly. The loader is
                // already hidden, so the screen stays up with empty fields and no message.
                try {
                    contractAlterationBean = new Gson().fromJson(response, ContractAlterationBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }

                // Each level of body and data is checked, because a missing level in the JSON
                // leaves a null. If any level is null, setData is skipped and the fields stay
                // empty.
                if (contractAlterationBean != null && contractAlterationBean.getBody() != null && contractAlterationBean.getBody().getData() != null) {
                    notifyId = contractAlterationBean.getBody().getData().getNotifyId();
                    setData();
                }

            }
        });
    }

    /**
     * Fills the screen from the loaded record and relies on getData being non-null, which getDate
     * checks before calling it. Each text view takes its getter's value without change.
     */
    private void setData() {
        tv_contract_source.setText(contractAlterationBean.getBody().getData().getExt());
        tv_alteration_number.setText(contractAlterationBean.getBody().getData().getContractNum());
        tv_bid_name.setText(contractAlterationBean.getBody().getData().getProjectName());
        tv_bid_number.setText(contractAlterationBean.getBody().getData().getProjectNum());
        tv_contract_name.setText(contractAlterationBean.getBody().getData().getContractName());
        tv_totality_contract_name.setText(contractAlterationBean.getBody().getData().getTotalContractName());
        tv_department.setText(contractAlterationBean.getBody().getData().getOfficeName());
        tv_contract_sum.setText(contractAlterationBean.getBody().getData().getContractPrice());
        tv_signed_data.setText(contractAlterationBean.getBody().getData().getContractDate());
        tv_main_client.setText(contractAlterationBean.getBody().getData().getClientName());
        tv_contract_take_effect_data.setText(contractAlterationBean.getBody().getData().getEffectiveDate());
        tv_contract_termination_data.setText(contractAlterationBean.getBody().getData().getClosingDate());
        tv_investment_volume.setText(contractAlterationBean.getBody().getData().getInvestmentAmount());
        // Concatenating with an empty string turns the value into text, so a null value shows as
        // the word null.
        tv_opposite_contract_number.setText(""+contractAlterationBean.getBody().getData().getContractOpposite());
        tv_engineering_classification.setText(contractAlterationBean.getBody().getData().getContractType());
        tv_pigeonhole_type.setText(contractAlterationBean.getBody().getData().getRecordState());
        tv_contractspecial_terms.setText(contractAlterationBean.getBody().getData().getSummaryPayment());
        tv_payment_abstract.setText(contractAlterationBean.getBody().getData().getContractSpecial());
        tv_contract_type_declaration.setText(contractAlterationBean.getBody().getData().getContractTypeDoc());
        tv_remarks.setText(contractAlterationBean.getBody().getData().getRemarks());
        tv_alteration_cause.setText(contractAlterationBean.getBody().getData().getContractCategory());
        tv_alteration_person.setText(contractAlterationBean.getBody().getData().getAlterBy());
        tv_alteration_data.setText(contractAlterationBean.getBody().getData().getAlterDate());

        // The client rows are built before the adapter is created. The height helper is called
        // after setAdapter, so it is handed the list once it already holds those rows.
        initClientListData(contractAlterationBean.getBody().getData().getWorkClientInfoList());
        lv_client_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, client_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_client_list);

        // The attachment rows follow the order of getWorkAttachments. onItemClick relies on this,
        // because it uses the tapped position as an index back into that same list.
        initAccessoryListData(contractAlterationBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);
        // The listener is registered only here, so attachment taps cannot happen before the record
        // is loaded.
        lv_accessory_list.setOnItemClickListener(this);

    }

    /**
     * Adds one single-text row per attachment, using its name. A null or empty list adds nothing.
     * Rows are appended, not replaced, so a second call would show each name twice.
     */
    private void initAccessoryListData(
            List<ContractAlterationBean.BodyBean.DataBean.WorkAttachmentsBeanX> workAttachments) {
        Log.i("yu", "合同变更附件............"+(workAttachments == null ? 0 : workAttachments.size()));
        if (workAttachments!=null&&workAttachments.size()>0){
            for (int i = 0; i < workAttachments.size(); i++) {
                accessory_list.add(new BacklogOneTextListViewData(
                        workAttachments.get(i).getAttachmentName()));
            }
        }


    }

    /**
     * Adds one two-text row per client, with the name first and an empty string in the second
     * column. A null list returns early and leaves the list empty.
     */
    private void initClientListData(
            List<ContractAlterationBean.BodyBean.DataBean.WorkClientInfoListBean> workClientInfoList) {
        if (workClientInfoList == null) {
            return;
        }
        for (int i = 0; i < workClientInfoList.size(); i++) {
            client_list.add(new BacklogTowTextListViewData(workClientInfoList.get(i).getName(), ""));
        }
    }

    /**
     * Reads appAudit and appShow, which are set only in initData, so it needs initData to have run
     * first.
     */
    @Override
    protected void initView() {

        mTvHeadTitle.setText("合同变更");
        mIvBack.setImageResource(R.drawable.iv_back);

        // Modes "2" and "1" leave both buttons visible, and "0" hides both. Any other value
        // matches no case and leaves the buttons as the layout defines them.
        switch (appAudit) {
            case "2":

                break;
            case "1":

                break;
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
        }

        // This check runs after the mode switch. For example, with mode "1" and appShow "1", only
        // the pass button remains.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing runs here, because all loading starts from initData through getDate.
     */
    @Override
    protected void execute() {

    }

    /**
     * One handler serves all three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.act_contract_alteration__but_pass, R.id.act_contract_alteration_but_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.act_contract_alteration__but_pass://通过
                check(YES);
                break;
            case R.id.act_contract_alteration_but_reject://驳回
                check(NO);
                break;
        }
    }

    /**
     * Only the attachment list has this activity as its listener, and the parent's id selects it.
     * The position picks the matching attachment from the loaded record.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.act_contract_alteration_lv_accessory_list://附件
                // The attachment URL is percent-encoded and appended as the src parameter of an
                // online document viewer.
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(contractAlterationBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
                break;
        }
    }

    /**
     * Opens the given address with an implicit ACTION_VIEW intent, so the system chooses which
     * installed app shows it. startActivity throws ActivityNotFoundException when no app can
     * handle the intent.
     */
    private void skipPreview(String s) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(s);
        intent.setData(content_url);

        startActivity(intent);
    }

    /**
     * Sends the audit decision for the current notifyId and type. Modes "1" and "2" send the
     * identical request, and both show a toast on network failure. Mode "0" sends nothing.
     */
    private void check(int sig) {
        // The mode decides whether a request is sent at all. appAudit is also sent back to the
        // server as a parameter.
        switch (appAudit) {
            case "2":
                // For example, check(YES) sends flag=yes and check(NO) sends flag=no, each with
                // the current notifyId and the type extra.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (sig == 0 ? "yes" : "no") + "&appAudit=" + appAudit + "", new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only shows a toast and leaves the screen open, so the
                        // user can press the button again.
                        ToastUtils.showShortToast(ContractAlterationActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 44 合同变更 审批.........." + response);
                        // The screen closes only if the response parses and contains "msg".
                        // getString throws JSONException for a missing key, so a malformed or
                        // msg-less reply leaves the screen open with a failure toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.showShortToast(ContractAlterationActivity.this, jsonObject.getString("msg"));
                            ContractAlterationActivity.this.finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ContractAlterationActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            case "1":
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (sig == 0 ? "yes" : "no") + "&appAudit=" + appAudit + "", new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ContractAlterationActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 44 合同变更 审批.........." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.showShortToast(ContractAlterationActivity.this, jsonObject.getString("msg"));
                            ContractAlterationActivity.this.finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ContractAlterationActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            // Mode "0" sends nothing. initView has already hidden both buttons in this mode.
            case "0":
                break;
        }
    }

}
