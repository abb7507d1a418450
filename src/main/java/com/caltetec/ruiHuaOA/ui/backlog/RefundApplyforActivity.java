/*
 * Shows one pending refund (退票) application and lets the user approve or reject it. initData reads
 * the stored user and session ids and the intent extras, then getDate fetches the record
 * asynchronously. On a usable response the parsed bean replaces notifyId, and setData copies its
 * values into the bound text views. initView sets the title and hides buttons according to
 * appAudit and appShow. The approve and reject buttons reach check through onClick, which sends
 * saveAudit with flag yes or no using notifyId, type, appAudit and mJsessionid, and closes the
 * screen on a JSON reply.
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
import com.caltetec.ruiHuaOA.bean.RefundApplyforBean;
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
 * 退票申请
 */
public class RefundApplyforActivity extends BaseActivity {

    /**
     * These fields are filled by the generated RefundApplyforActivity$$ViewBinder, which assigns
     * them directly. They must stay non-private for that assignment to compile, and each id must
     * exist in the layout.
     */
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_refund_applyfor_refund_number)
    TextView tv_refund_number;
    @Bind(R.id.act_refund_applyfor_refund_applyfor_number)
    TextView tv_applyfor_number;
    @Bind(R.id.act_refund_applyfor_project_name)
    TextView tv_project_name;
    @Bind(R.id.act_refund_applyfor_project_number)
    TextView tv_project_number;
    @Bind(R.id.act_refund_applyfor_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_refund_applyfor_bumen)
    TextView tv_bumen;
    @Bind(R.id.act_refund_applyfor_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_refund_applyfor_project_principal)
    TextView tv_project_principal;
    @Bind(R.id.act_refund_applyfor_invoice_type)
    TextView tv_invoice_type;
    @Bind(R.id.act_refund_applyfor_practical_company)
    TextView tv_practical_company;
    @Bind(R.id.act_refund_applyfor_practical_taxid)
    TextView tv_practical_taxid;
    @Bind(R.id.act_refund_applyfor_address)
    TextView tv_address;
    @Bind(R.id.act_refund_applyfor_tel)
    TextView tv_tel;
    @Bind(R.id.act_refund_applyfor_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.act_refund_applyfor_bank_account)
    TextView tv_bank_account;
    @Bind(R.id.act_refund_applyfor_kp_date)
    TextView tv_kp_date;
    @Bind(R.id.act_refund_applyfor_sum)
    TextView tv_sum;
    @Bind(R.id.act_refund_applyfor_taxrate)
    TextView tv_taxrate;
    @Bind(R.id.act_refund_applyfor_money)
    TextView tv_money;
    @Bind(R.id.act_refund_applyfor_tax)
    TextView tv_tax;
    @Bind(R.id.act_refund_applyfor_creator)
    TextView tv_creator;
    @Bind(R.id.act_refund_applyfor_establish_date)
    TextView tv_establish_date;
    @Bind(R.id.act_refund_applyfor_refund_cause)
    TextView tv_refund_cause;
    @Bind(R.id.act_refund_applyfor_cancellation)
    TextView tv_cancellation;
    @Bind(R.id.act_refund_applyfor_original_whether_refund)
    TextView tv_whether_refund;  // 原发票是否退票
    @Bind(R.id.act_refund_applyfor_invoice_code)
    TextView tv_invoice_code;
    @Bind(R.id.act_refund_applyfor_invoice_number)
    TextView tv_invoice_number;
    @Bind(R.id.act_refund_applyfor_refund_person)
    TextView tv_refund_person;
    @Bind(R.id.act_refund_applyfor_refund_date)
    TextView tv_refund_date;
    @Bind(R.id.act_refund_applyfor_but_pass)
    Button but1;
    /**
     * The reject control is a TextView used as a button, and its clicks reach onClick the same way
     * as those of but1.
     */
    @Bind(R.id.act_refund_applyfor_but_reject)
    TextView but2;
    private String mUserId;
    /**
     * Read from SPUtils with an empty default and spliced into request URLs as the ;JSESSIONID=
     * path parameter. If it was never stored, the URLs carry an empty value.
     */
    private String mJsessionid;
    /**
     * Starts as the intent extra and is replaced by the server's notifyId once getDate succeeds.
     * check therefore sends the fetched value whenever the record has loaded.
     */
    private String notifyId ;// 流程审批ID
    /**
     * An intent extra. With "0", initView hides both buttons and check does nothing. With "1" or
     * "2", check sends saveAudit. Any other value leaves the buttons shown, but check sends
     * nothing.
     */
    private String appAudit ;
    private String backlogId ;
    /**
     * Passed unchanged as the type query parameter of saveAudit.
     */
    private  String type ;
    private  String appShow ;  // 1 时隐藏拒绝按钮，只有同意按钮

    /**
     * check maps index == YES to flag=yes, and any other value, including NO, to flag=no.
     */
    private final int YES = 0;
    private int NO=1;
    /**
     * Null until getDate parses a response. setData reads it and is called only once body and data
     * are non-null.
     */
    private RefundApplyforBean refundApplyforBean;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        // This is the backlog item id, sent as the id query parameter of findBusiness.
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");
        // The fetch starts at the end of initData, after all extras are read, so the URL and the
        // later callbacks see their values.
        getDate();
    }

    /**
     * 获取退票申请数据
     */
    private void getDate() {
        showLoading(true);
        // For example, with session abc and id 42 the URL is BASE_URL +
        // business/findBusiness;JSESSIONID=abc?id=42. The values are concatenated as-is.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Loading is cleared on both outcomes. On failure the fields stay empty and a
                // toast is shown.
                showLoading(false);
                ToastUtils.showShortToast(RefundApplyforActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu","退票申请 数据......."+response);
                try {
                    // Malformed JSON throws JsonParseException, which is caught. The method then
                    // returns with the fields left blank and no toast shown.
                    refundApplyforBean = new Gson().fromJson(response, RefundApplyforBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // Each level is checked because a parse can yield a null bean or a missing body or
                // data. Any of these skips setData without notice.
                if (refundApplyforBean != null && refundApplyforBean.getBody() != null && refundApplyforBean.getBody().getData()!=null){
                    notifyId = refundApplyforBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });

    }
    /*
    设置值
     */
    private void setData(){
        // Precondition: refundApplyforBean, its body and its data are non-null. Only the check in
        // getDate's success callback ensures this, and calling setData before it throws
        // NullPointerException.
        tv_refund_number.setText( refundApplyforBean.getBody().getData().getInvoiceDetail());
        tv_applyfor_number.setText(refundApplyforBean.getBody().getData().getReturnNumber());
        tv_project_name.setText(refundApplyforBean.getBody().getData().getProjectName());

        tv_project_number.setText( refundApplyforBean.getBody().getData().getProjectNum());
        tv_contract_name.setText( refundApplyforBean.getBody().getData().getContractName());
        tv_bumen.setText( refundApplyforBean.getBody().getData().getOfficeName());

        tv_main_client.setText(refundApplyforBean. getBody().getData().getContractClientName());
        tv_project_principal.setText( refundApplyforBean.getBody().getData().getMasterName());
        tv_invoice_type.setText( refundApplyforBean.getBody().getData().getInvoiceType());

        tv_practical_company.setText(refundApplyforBean. getBody().getData().getClientName());
        tv_practical_taxid.setText(refundApplyforBean. getBody().getData().getUscCode());
        tv_address.setText(refundApplyforBean. getBody().getData().getAddress());

        tv_tel.setText(refundApplyforBean. getBody().getData().getTelephone());
        tv_bank_name.setText(refundApplyforBean. getBody().getData().getBank());
        tv_bank_account.setText(refundApplyforBean. getBody().getData().getBankNumber());

        tv_kp_date.setText(refundApplyforBean. getBody().getData().getInvoiceDate());
        // The sum view shows getTotalMoney, while tv_money below shows getTaxMoney and tv_tax
        // shows getTax.
        tv_sum.setText(refundApplyforBean. getBody().getData().getTotalMoney());
        tv_taxrate.setText(refundApplyforBean. getBody().getData().getTaxRate());

        tv_money.setText( refundApplyforBean.getBody().getData().getTaxMoney());
        tv_tax.setText( refundApplyforBean.getBody().getData().getTax());
        tv_creator.setText( refundApplyforBean.getBody().getData().getCreateBy());

        tv_establish_date.setText( refundApplyforBean.getBody().getData().getCreateDate());
        tv_refund_cause.setText( refundApplyforBean.getBody().getData().getReason());
        tv_cancellation.setText( refundApplyforBean.getBody().getData().getCancleReturn());

        tv_whether_refund.setText( refundApplyforBean.getBody().getData().getReturnType());
        tv_invoice_code.setText( refundApplyforBean.getBody().getData().getCode());
        tv_invoice_number.setText( refundApplyforBean.getBody().getData().getNumber());

        tv_refund_person.setText( refundApplyforBean.getBody().getData().getUname());
        tv_refund_date.setText(  refundApplyforBean.getBody().getData().getReturnDate());

    }

    @OnClick({R.id.act_refund_applyfor_but_pass, R.id.act_refund_applyfor_but_reject, R.id.iv_back})
    public void onClick(View view) {
        // These are the same three ids the binder attaches listeners to, so every tap on back,
        // approve or reject arrives here.
        switch (view.getId()) {
            case R.id.act_refund_applyfor_but_pass:        // 同意
                check(YES);
                break;
            case R.id.act_refund_applyfor_but_reject:          // 拒绝
                check(NO);
                break;
            case R.id.iv_back:
                // Back closes the screen without sending any approval.
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("退票申请");
        mIvBack.setImageResource(R.drawable.iv_back);
        // appAudit must be non-null here, because switching on a null String throws
        // NullPointerException. Only "0" changes visibility.
        switch (appAudit) {
            case "0":         // 0 时隐藏同意与拒绝两个按钮
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
            default:
                break;
        }
        // appShow must also be non-null. This runs after the switch, so with appAudit "0" both
        // buttons stay hidden. With appShow "1" and any other appAudit, only the approve button
        // remains.
        if (appShow.equals("1")){
            but2.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; loading starts from initData instead.
     */
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binder requires.
        return R.layout.activity_refund_applyfor;
    }
    /**
     * Only appAudit "1" and "2" send a request. For example, index YES with session abc, notifyId
     * n1, type t and appAudit "1" sends
     * saveAudit;JSESSIONID=abc?notifyId=n1&type=t&flag=yes&appAudit=1.
     */
    private void check(int index) {
        switch (appAudit) {
            case "1":
                // Unlike getDate, this request shows no loading indicator.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (index == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure leaves the screen open with the buttons as they were,
                        // so another tap sends the request again.
                        ToastUtils.showShortToast(RefundApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 40 退票申请 审批.........." + response);
                        // The screen closes only when the response is JSON with a "msg" key.
                        // Otherwise getString or the parse throws, and the activity stays open
                        // with a failure toast.
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            ToastUtils.showShortToast(RefundApplyforActivity.this, jsonObject1.getString("msg"));
                            // finish runs only after getString succeeds, so the server's message
                            // is shown as the screen closes.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(RefundApplyforActivity.this, "流程审核失败");
                        }

                    }
                });

                break;
            case "2":
                // This is the same request as case "1", and a network failure also shows a
                // toast.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (index == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(RefundApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 40 退票申请 审批.........." + response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            ToastUtils.showShortToast(RefundApplyforActivity.this, jsonObject1.getString("msg"));
                            // This has the same outcome as case "1": the msg text is shown and the
                            // screen closes.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(RefundApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            // "0" sends nothing, which matches initView hiding both buttons for it. Values other
            // than "0", "1" and "2" also end with no request.
            case "0":
                break;
        }

    }

}
