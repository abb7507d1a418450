/*
 * Shows one contract application from a to-do entry and lets the user approve or reject it.
 * initData reads the stored session values and the intent extras, then getDate fetches the record.
 * On success, setData copies its fields into the bound text views and fills the client and
 * attachment lists. initView sets the title and hides the approval buttons according to the
 * appAudit and appShow extras. Tapping an attachment opens it in an online document viewer, and
 * the pass and reject buttons send one audit request through check, which closes the screen when
 * the reply carries a message.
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
import com.caltetec.ruiHuaOA.bean.ContractApplyforBean;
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
 * Acts as its own item-click listener, but registers itself only on the attachment list, and only
 * inside setData.
 */
public class ContractApplyforActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_contract_applyfor_tv_contract_source)
    TextView tv_contract_source;
    @Bind(R.id.act_contract_applyfor_tv_contract_number)
    TextView tv_contract_number;
    @Bind(R.id.act_contract_applyfor_tv_bid_name)
    TextView tv_bid_name;
    @Bind(R.id.act_contract_applyfor_tv_bid_number)
    TextView tv_bid_number;
    @Bind(R.id.act_contract_applyfor_tv_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_contract_applyfor_tv_totality_contract_name)
    TextView tv_totality_contract_name;
    @Bind(R.id.act_contract_applyfor_tv_department)
    TextView tv_department;
    @Bind(R.id.act_contract_applyfor_tv_contract_sum)
    TextView tv_contract_sum;
    @Bind(R.id.act_contract_applyfor_tv_signed_data)
    TextView tv_signed_data;
    @Bind(R.id.act_contract_applyfor_tv_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_contract_applyfor_tv_contract_take_effect_data)
    TextView tv_contract_take_effect_data;
    @Bind(R.id.act_contract_applyfor_tv_contract_termination_data)
    TextView tv_contract_termination_data;
    @Bind(R.id.act_contract_applyfor_tv_investment_volume)
    TextView tv_investment_volume;
    @Bind(R.id.act_contract_applyfor_tv_opposite_contract_number)
    TextView tv_opposite_contract_number;
    @Bind(R.id.act_contract_applyfor_tv_engineering_classification)
    TextView tv_engineering_classification;
    @Bind(R.id.act_contract_applyfor_tv_pigeonhole_type)
    TextView tv_pigeonhole_type;
    @Bind(R.id.act_contract_applyfor_tv_contractspecial_terms)
    TextView tv_contractspecial_terms;
    @Bind(R.id.act_contract_applyfor_tv_payment_abstract)
    TextView tv_payment_abstract;
    @Bind(R.id.act_contract_applyfor_tv_contract_type_declaration)
    TextView tv_contract_type_declaration;
    @Bind(R.id.act_contract_applyfor_tv_remarks)
    TextView tv_remarks;
    @Bind(R.id.act_contract_applyfor_lv_client_list)
    ListView lv_client_list;//联系人信息列表
    @Bind(R.id.act_contract_applyfor_lv_accessory_list)
    ListView lv_accessory_list;//附件列表

    @Bind(R.id.act_contract_applyfor_but_pass)
    Button but1;
    @Bind(R.id.act_contract_applyfor_but_reject)
    Button but2;
    /**
     * Filled from the intent extras in initData. notifyId is later replaced by the value in the
     * loaded record. appAudit and appShow must be present, because initView switches on one and
     * calls equals on the other, and either action throws on null.
     */
    private String backlogId, appAudit,appShow, notifyId,type;
    private String mUserId, mJsessionid;
    private OkHttpUtils okHttpUtils;

    private ContractApplyforBean contractApplyforBean;

    /**
     * Passed to check as i. check only compares i with YES, so any value other than 0 sends
     * flag=no.
     */
    private final int YES = 0;
    private int NO = 1;
    /**
     * Both lists are only ever appended to, never cleared, and setData hands them to the adapters.
     */
    private List<BacklogTowTextListViewData> client_list;//用于存放 客户信息
    private List<BacklogOneTextListViewData> accessory_list;//用于存放 附件列表

    @Override
    public int getLayoutId() {
        // Layout that must contain every id bound by the annotations above; if any one is missing,
        // binding fails.
        return R.layout.activity_contract_applyfor;
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Session values read with an empty default and turned into strings; both are placed in
        // every request URL.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();

        backlogId = getIntent().getStringExtra("id");
        appAudit=getIntent().getStringExtra("appAudit");
        notifyId=getIntent().getStringExtra("notifyId");
        type=getIntent().getStringExtra("type");
        appShow=getIntent().getStringExtra("appShow");

        client_list = new ArrayList<>();
        accessory_list = new ArrayList<>();
        // The fetch starts only after both lists exist, because its success path appends to them.
        getDate();
    }

    private void getDate() {
        showLoading(true);
        // The session id goes in as a ;JSESSIONID= path parameter ahead of the query string, and
        // backlogId from the intent selects the record.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid+"?id="+backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loading state is cleared and a toast is shown. The fields stay
                // empty and nothing retries.
                showLoading(false);
                ToastUtils.showShortToast(ContractApplyforActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "合同申请数据......." + response);
                try {
                    // Malformed JSON ends the callback silently; the loading state has already
                    // been cleared above.
                    contractApplyforBean = new Gson().fromJson(response, ContractApplyforBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Each level is checked because setData reads getBody().getData() for every field
                // it fills.
                if (contractApplyforBean == null || contractApplyforBean.getBody() == null || contractApplyforBean.getBody().getData() == null) return;
                // The server's notifyId replaces the intent extra, so check sends the intent's
                // value until the record has loaded and the record's value after that.
                notifyId=contractApplyforBean.getBody().getData().getNotifyId();
                setData();
            }
        });
    }

    private void setData() {
        tv_contract_source.setText(contractApplyforBean.getBody().getData().getExt());//合同来源
        tv_contract_number.setText(contractApplyforBean.getBody().getData().getContractNum());//合同编号
        tv_bid_name.setText(contractApplyforBean.getBody().getData().getProjectName());//项目名称
        tv_bid_number.setText(contractApplyforBean.getBody().getData().getProjectNum());//项目编号
        tv_contract_name.setText(contractApplyforBean.getBody().getData().getContractName());//中标合同名称
        tv_totality_contract_name.setText(contractApplyforBean.getBody().getData().getTotalContractName());//合同名称
        tv_department.setText(contractApplyforBean.getBody().getData().getOfficeName());//承办部门
        tv_contract_sum.setText(contractApplyforBean.getBody().getData().getContractPrice());//合同金额
        tv_signed_data.setText(contractApplyforBean.getBody().getData().getContractDate());//签订日期
        tv_main_client.setText(contractApplyforBean.getBody().getData().getClientName());//主要客户
        tv_contract_take_effect_data.setText(contractApplyforBean.getBody().getData().getEffectiveDate());//合同开工日期
        tv_contract_termination_data.setText(contractApplyforBean.getBody().getData().getClosingDate());//合同完工日期
        tv_investment_volume.setText(contractApplyforBean.getBody().getData().getInvestmentAmount());//投资总额
        // Concatenating with "" turns the value into text, so a null value shows as the word null.
        tv_opposite_contract_number.setText(contractApplyforBean.getBody().getData().getContractOpposite() + "");//对应总包合同编号
        tv_engineering_classification.setText(contractApplyforBean.getBody().getData().getContractType() );//合同分类
        tv_pigeonhole_type.setText(contractApplyforBean.getBody().getData().getRecordState() );//入册类型
        tv_contractspecial_terms.setText(contractApplyforBean.getBody().getData().getSummaryPayment());//合同概要及付款情况
        tv_payment_abstract.setText(contractApplyforBean.getBody().getData().getContractSpecial());//合同特殊条款
        tv_contract_type_declaration.setText(contractApplyforBean.getBody().getData().getContractTypeDoc());//合同分类说明
        tv_remarks.setText(contractApplyforBean.getBody().getData().getRemarks());//备注

        //对客户信息列表赋值
        initClientListData(contractApplyforBean.getBody().getData().getWorkClientInfoList());
        // The client adapter receives client_list after initClientListData has filled it, and each
        // row uses a two-text item layout.
        lv_client_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, client_list));
        // Called after setAdapter, so the list it is given already has its adapter and rows.
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_client_list);

        //初始化附件列表
        initAccessoryListData(contractApplyforBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);
        // Item clicks are wired only after the rows exist. onItemClick reads the attachment at the
        // clicked position from the bean, and that matches accessory_list because both hold one
        // entry per attachment in the same order.
        lv_accessory_list.setOnItemClickListener(this);
    }
    /**
     * Adds one row per attachment, holding only the attachment's name. size() is called on the
     * list directly, so the record must carry a non-null attachment list.
     */
    private void initAccessoryListData(List<ContractApplyforBean.BodyBean.DataBean.WorkAttachmentsBeanX> workAttachments) {
        for (int i = 0; i < workAttachments.size(); i++) {
            accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }
    }
    /**
     * A null client list leaves client_list empty, so the adapter shows no rows; otherwise each
     * client becomes a row with its name and an empty second text.
     */
    private void initClientListData(List<ContractApplyforBean.BodyBean.DataBean.WorkClientInfoListBean> workClientInfoList) {
        if (workClientInfoList == null) {
            return;
        }
        for (int i = 0; i < workClientInfoList.size(); i++) {
            client_list.add(new BacklogTowTextListViewData(workClientInfoList.get(i).getName(), ""));
        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("合同申请");
        mIvBack.setImageResource(R.drawable.iv_back);

        // Only "0" changes anything here, by hiding both approval buttons. "1" and "2" keep both
        // buttons, and any other value falls through with no effect.
        switch (appAudit){
            case "0":
                but2.setVisibility(View.GONE);
                but1.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
        }
        // appShow "1" hides only the reject button and leaves pass visible; because this runs
        // after the switch, both buttons stay hidden when appAudit is "0".
        if (appShow.equals("1")){
            but2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.iv_back, R.id.act_contract_applyfor_but_pass,R.id.act_contract_applyfor_but_reject})
    public void onClick(View view) {
        // The three ids match the listeners the binder attaches; the pass button sends YES and the
        // reject button sends NO.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_contract_applyfor_but_pass:
                check(YES);
                break;
            case R.id.act_contract_applyfor_but_reject:
                check(NO);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //预览附件信息
        switch (adapterView.getId()){
            // Only the attachment list is handled, and position i indexes the bean's attachment
            // list directly. Uri.encode escapes the file URL so it stays a single src value: a
            // space becomes %20 and a slash becomes %2F, so a b/c.doc becomes a%20b%2Fc.doc.
            case R.id.act_contract_applyfor_lv_accessory_list://预览附件
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(contractApplyforBean.getBody().getData().getWorkAttachments().get(i).getUrl()));
                break;
        }
    }
    private void skipPreview(String uri){
        //启动系统中自带打开网页的应用
        Intent intent = new Intent();
        // ACTION_VIEW with an https URI lets the system choose an app to open it; if no app can
        // handle it, startActivity throws ActivityNotFoundException, which nothing here catches.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Sends the approve or reject decision when appAudit is "1" or "2"; any other value, including
     * "0" (whose buttons initView hides), sends nothing. For i == YES and appAudit "1", the query
     * ends with &flag=yes&appAudit=1. notifyId and type are taken from the fields, so a null value
     * is sent as the text null.
     */
    private void check(int i) {
        switch (appAudit) {
            case "1":
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (i == YES ? "yes" : "no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only shows a toast; the screen stays open and the
                        // buttons stay usable.
                        ToastUtils.showShortToast(ContractApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 50 投标申请 审批.........." + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // finish runs only after "msg" is read. A body that is not JSON, or
                            // has no "msg", leaves the screen open with a failure toast.
                            ToastUtils.showShortToast(ContractApplyforActivity.this, json.getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ContractApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            case "2":
                // Same request as case "1".
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (i == YES ? "yes" : "no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failure and success handling are also the same as in case "1".
                        ToastUtils.showShortToast(ContractApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 50 投标申请 审批.........." + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            ToastUtils.showShortToast(ContractApplyforActivity.this, json.getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ContractApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
        }
    }
}
