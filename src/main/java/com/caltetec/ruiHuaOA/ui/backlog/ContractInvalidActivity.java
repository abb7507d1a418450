/*
 * Shows one contract-voiding backlog item and lets the user approve or reject it. initData reads
 * the session from SPUtils and reads the item id, audit mode and display flags from the launching
 * Intent. It then calls getDate, which fetches the item asynchronously and parses it with Gson
 * into contractInvalidBean; on success, setData fills the text fields and both lists. initView
 * hides the buttons according to appAudit and appShow, so those extras must already be read. A
 * button tap goes through onClick to check, which sends the decision along with the session id,
 * notifyId and type, and closes the screen once the reply carries a msg.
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
import com.caltetec.ruiHuaOA.bean.ContractInvalidBean;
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
 * The activity also serves as the item click listener for the attachment list, which setData
 * registers.
 */
public class ContractInvalidActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;


    /**
     * okHttpUtils is created in initData and shared by the load in getDate and the audit request
     * in check.
     */
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    /**
     * mJsessionid goes into every request URL as a ;JSESSIONID= path parameter. Because SPUtils
     * falls back to "", a missing session still produces a URL, just with an empty value.
     */
    private String mJsessionid;
    @Bind(R.id.act_contract_invalid_tv_contract_source)
    TextView tv_contract_source;
    @Bind(R.id.act_contract_invalid_contract_number)
    TextView tv_contract_number;
    @Bind(R.id.act_contract_invalid_tv_bid_name)
    TextView tv_bid_name;
    @Bind(R.id.act_contract_invalid_tv_bid_number)
    TextView tv_bid_number;
    @Bind(R.id.act_contract_invalid_tv_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_contract_invalid_tv_totality_contract_name)
    TextView tv_totality_contract_name;
    @Bind(R.id.act_contract_invalid_tv_department)
    TextView tv_department;
    @Bind(R.id.act_contract_invalid_tv_contract_sum)
    TextView tv_contract_sum;
    @Bind(R.id.act_contract_invalid_tv_signed_data)
    TextView tv_signed_data;
    @Bind(R.id.act_contract_invalid_tv_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_contract_invalid_tv_contract_take_effect_data)
    TextView tv_contract_take_effect_data;
    @Bind(R.id.act_contract_invalid_tv_contract_termination_data)
    TextView tv_contract_termination_data;
    @Bind(R.id.act_contract_invalid_tv_investment_volume)
    TextView tv_investment_volume;
    @Bind(R.id.act_contract_invalid_tv_opposite_contract_number)
    TextView tv_opposite_contract_number;
    @Bind(R.id.act_contract_invalid_tv_engineering_classification)
    TextView tv_engineering_classification;
    @Bind(R.id.act_contract_invalid_tv_pigeonhole_type)
    TextView tv_pigeonhole_type;
    @Bind(R.id.act_contract_invalid_tv_contractspecial_terms)
    TextView tv_contractspecial_terms;
    @Bind(R.id.act_contract_invalid_tv_payment_abstract)
    TextView tv_payment_abstract;
    @Bind(R.id.act_contract_invalid_tv_contract_type_declaration)
    TextView tv_contract_type_declaration;
    @Bind(R.id.act_contract_invalid_tv_remarks)
    TextView tv_remarks;
    @Bind(R.id.act_contract_invalid_alteration_cause)
    TextView tv_alteration_cause;
    @Bind(R.id.act_contract_invalid_alteration_person)
    TextView tv_alteration_person;
    @Bind(R.id.act_contract_invalid_alteration_data)
    TextView tv_alteration_data;
    @Bind(R.id.act_contract_invalid_lv_client_list)
    ListView lv_client_list;
    @Bind(R.id.act_contract_invalid_lv_accessory_list)
    ListView lv_accessory_list;
    @Bind(R.id.act_contract_invalid_but_pass)
    Button but1;
    @Bind(R.id.act_contract_invalid_but_reject)
    Button but2;




    /**
     * Holds the last parsed reply. setData and onItemClick both read through it, so it is only
     * usable after onSucces has passed its null checks.
     */
    private ContractInvalidBean contractInvalidBean;
    private String backlogId;
    /**
     * Backing lists for the two list adapters. They are created once in initData and appended to
     * by the init*ListData methods, and nothing clears them.
     */
    private List<BacklogTowTextListViewData> client_list;
    private List<BacklogOneTextListViewData> accessory_list;

    /**
     * notifyId starts as the Intent extra and is replaced by the server's value after a successful
     * load. check sends whichever value is current.
     */
    private String notifyId ;
    /**
     * YES and NO are only compared inside check to choose flag=yes or flag=no. Any value other
     * than YES yields "no".
     */
    private final int YES = 0;
    private int NO = 1;

    /*
    *  appAudit    待审核用，有审核就显示审核，无就不显示
    * */
    private String appAudit ; // 0不显示审核
    /**
     * type is passed unchanged as the type query parameter of the audit request.
     */
    private String type ;// 待办事项类型
    /**
     * appShow "1" hides only the reject button, in initView.
     */
    private String appShow ;
    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        // getStringExtra yields null for any extra the caller did not put. These values are
        // switched on in initView and check and inserted into the request URLs.
        backlogId  =getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");
        // The lists are created before getDate runs, so setData always has lists to append to.
        client_list = new ArrayList<>();
        accessory_list = new ArrayList<>();
        getDate();
    }

    /**
     * Shows the loading indicator, then requests the item. Both callbacks hide the indicator
     * again, so it is not left showing after either outcome.
     */
    private void getDate() {
        showLoading(true);
        // The request URL is BASE_URL + business/findBusiness;JSESSIONID=<session>?id=<backlogId>.
        // For example, session abc and id 7 give a URL ending in findBusiness;JSESSIONID=abc?id=7.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid +"?id="+backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the spinner is hidden and a toast is shown. The fields stay empty and
                // the buttons stay as initView left them.
                showLoading(false);
                ToastUtils.showShortToast(ContractInvalidActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "合同作废数据......." + response);
                // Malformed JSON returns silently, with no toast, and the fields stay empty.
                try {
                    contractInvalidBean = new Gson().fromJson(response, ContractInvalidBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // The screen only fills in when the whole chain from body to data is present; a
                // reply without data is treated like no reply.
                if (contractInvalidBean == null || contractInvalidBean.getBody() == null || contractInvalidBean.getBody().getData() == null) return;
                notifyId = contractInvalidBean.getBody().getData().getNotifyId();

                setData();
            }
        });

    }

    /**
     * Copies each data getter into its TextView, then rebuilds both lists. Each list's height
     * helper is called right after its adapter is set, so the helper sees the rows just added.
     */
    private void setData() {
        tv_contract_source.setText(contractInvalidBean.getBody().getData().getExt());
        tv_contract_number.setText(contractInvalidBean.getBody().getData().getContractNum());
        tv_bid_name.setText(contractInvalidBean.getBody().getData().getProjectName());
        tv_bid_number.setText(contractInvalidBean.getBody().getData().getProjectNum());
        tv_contract_name.setText(contractInvalidBean.getBody().getData().getContractName());
        tv_totality_contract_name.setText(contractInvalidBean.getBody().getData().getTotalContractName());
        tv_department.setText(contractInvalidBean.getBody().getData().getOfficeName());
        tv_contract_sum.setText(contractInvalidBean.getBody().getData().getContractPrice());
        tv_signed_data.setText(contractInvalidBean.getBody().getData().getContractDate());
        tv_main_client.setText(contractInvalidBean.getBody().getData().getClientName());
        tv_contract_take_effect_data.setText(contractInvalidBean.getBody().getData().getEffectiveDate());
        tv_contract_termination_data.setText( contractInvalidBean.getBody().getData().getClosingDate());
        tv_investment_volume.setText( contractInvalidBean.getBody().getData().getInvestmentAmount());
        // Concatenating with "" turns the getter's value into text. A null value shows as the word
        // null.
        tv_opposite_contract_number.setText( ""+contractInvalidBean.getBody().getData().getContractOpposite());
        tv_engineering_classification.setText( contractInvalidBean.getBody().getData().getContractType());
        tv_pigeonhole_type.setText( contractInvalidBean.getBody().getData().getRecordState());
        tv_contractspecial_terms.setText( contractInvalidBean.getBody().getData().getSummaryPayment());
        tv_payment_abstract.setText( contractInvalidBean.getBody().getData().getContractSpecial());
        tv_contract_type_declaration.setText( contractInvalidBean.getBody().getData().getContractTypeDoc());
        tv_remarks.setText( contractInvalidBean.getBody().getData().getRemarks());
        tv_alteration_cause.setText( contractInvalidBean.getBody().getData().getContractCategory());
        tv_alteration_person.setText( contractInvalidBean.getBody().getData().getAlterBy());
        tv_alteration_data.setText( contractInvalidBean.getBody().getData().getAlterDate());

        // Client rows use only the client name; the second text column is left empty.
        initClientListData(contractInvalidBean.getBody().getData().getWorkClientInfoList());
        lv_client_list.setAdapter(new BacklogTowTextListViewAdopter(this,R.layout.item_backlog_details_two_text,client_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_client_list);

        initAccessoryListData(contractInvalidBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this,R.layout.item_backlog_file_name_text,accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);

        // The listener is only set here, so tapping an attachment does nothing until a load
        // succeeds.
        lv_accessory_list.setOnItemClickListener(this);

    }

    /**
     * Adds one row per attachment, holding its name. Row i therefore matches attachment i, which
     * onItemClick relies on when it reads the url at the same position.
     */
    private void initAccessoryListData(List<ContractInvalidBean.BodyBean.DataBean.WorkAttachmentsBeanX> workAttachments) {
        for (int i = 0; i < workAttachments.size(); i++) {
            accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }
    }

    /**
     * A null client list leaves client_list empty, so the adapter shows no rows.
     */
    private void initClientListData(List<ContractInvalidBean.BodyBean.DataBean.WorkClientInfoListBean> workClientInfoList) {
        if (workClientInfoList == null) {
            return;
        }
        for (int i = 0; i < workClientInfoList.size(); i++) {
            client_list.add(new BacklogTowTextListViewData(workClientInfoList.get(i).getName(),""));
        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("合同作废");
        mIvBack.setImageResource(R.drawable.iv_back);
        switch (appAudit){
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
        }
        if (appShow .equals("1")){
            but2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void execute() {

    }

    /**
     * Dispatches by view id: the back icon closes the screen, and the pass and reject buttons call
     * check with YES or NO.
     */
    @OnClick({R.id.iv_back,R.id.act_contract_invalid_but_pass,R.id.act_contract_invalid_but_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_contract_invalid_but_pass:
                check(YES);
                break;
            case R.id.act_contract_invalid_but_reject:
                check(NO);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_invalid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getWorkAttachments() directly. The attachment url is encoded and
        // appended to the preview address.
        if (parent.getId() == R.id.act_contract_invalid_lv_accessory_list){
            // 附件通过 Office Online 预览
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(contractInvalidBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
        }



    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no app matches.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);


    }

    /**
     * appAudit "0" sends nothing, and neither does any value other than "1" or "2". "1" and "2"
     * send the same request, and both show a toast when the request fails.
     */
    private void check(int flag) {
        switch (appAudit){
            case "0":
                return;
            case "1":
                // For example, flag NO with appAudit "1" gives a query ending in
                // &type=<type>&flag=no&appAudit=1. The session again goes in as a path parameter
                // before the query.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId +"&type="+type+"&flag="+(flag==YES?"yes":"no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ContractInvalidActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 43 合同作废 审批.........." + response);
                        try {
                            // The screen closes only when the reply parses and has a msg field. A
                            // JSONException leaves it open with a failure toast.
                            ToastUtils.showShortToast(ContractInvalidActivity.this, new JSONObject(response).getString("msg"));
                            // finish runs right after the toast, so the server's msg is shown as
                            // the screen closes.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ContractInvalidActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            case "2":
            // Same request and reply handling as case "1"; only the appAudit value in the URL
            // differs.
            okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId +"&type="+type+"&flag="+(flag==YES?"yes":"no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showShortToast(ContractInvalidActivity.this, "流程审核失败");
                }

                @Override
                public void onSucces(Call call, String response) {
                    Log.i("yu", "待办Type = 43 合同作废 审批.........." + response);
                    try {
                        ToastUtils.showShortToast(ContractInvalidActivity.this, new JSONObject(response).getString("msg"));
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(ContractInvalidActivity.this, "流程审核失败");
                    }

                }
            });
                break;


        }
    }

}
