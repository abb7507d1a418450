/*
 * Shows one invoice-application record from the backlog and lets the user approve or reject it.
 * initData reads the session from SPUtils and the record id, audit mode, notify id, type and
 * display flag from the intent, then starts getDate. getDate fetches the record asynchronously,
 * parses it with Gson and fills the text views through setData. initView sets the header and hides
 * buttons according to appAudit and appShow. A button press goes through onClick to check, which
 * sends the audit request and closes the screen once the server replies with a message.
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
import com.caltetec.ruiHuaOA.bean.InvoiceApplyforBean;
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
 * Describe :发票申请详情及其审批界面
 */
public class InvoiceApplyforActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;// 标题

    @Bind(R.id.act_invoice_applyfor_project_number)
    TextView tv_project_number; // 项目编号
    @Bind(R.id.act_invoice_applyfor_invoice_applyfor_number)
    TextView tv_invoice_applyfor_number;
    @Bind(R.id.act_invoice_applyfor_project_name)
    TextView tv_project_name;
    @Bind(R.id.act_invoice_applyfor_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_invoice_applyfor_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_invoice_applyfor_bumen)
    TextView tv_bumen;
    @Bind(R.id.act_invoice_applyfor_creator)
    TextView tv_creator; // 创建人
    @Bind(R.id.act_invoice_applyfor_creator_date)
    TextView creator_date;
    @Bind(R.id.act_invoice_applyfor_company)
    TextView tv_company;
    @Bind(R.id.act_invoice_applyfor_invoice_type)
    TextView tv_invoice_type;   // 发票类型
    @Bind(R.id.act_invoice_applyfor_practical_company)
    TextView tv_practical_company;
    @Bind(R.id.act_invoice_applyfor_practical_taxid)
    TextView tv_practical_taxid;
    @Bind(R.id.act_invoice_applyfor_address)
    TextView tv_address;
    @Bind(R.id.act_invoice_applyfor_tel)
    TextView tv_tel;
    @Bind(R.id.act_invoice_applyfor_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.act_invoice_applyfor_bank_account)
    TextView bank_account;
    @Bind(R.id.act_invoice_applyfor_sum)
    TextView tv_sum; // 金额
    @Bind(R.id.act_invoice_applyfor_kp_require)
    TextView tv_kp_require;
    @Bind(R.id.act_invoice_applyfor_drawer)
    TextView tv_drawer;
    @Bind(R.id.act_invoice_applyfor_kp_date)
    TextView tv_kp_date;
    @Bind(R.id.act_invoice_applyfor_lp_date)
    TextView lp_date;
    @Bind(R.id.act_invoice_applyfor_but_pass)
    Button but1;
    @Bind(R.id.act_invoice_applyfor_but_reject)
    Button but2;

    /**
     * One client instance serves both the record fetch in getDate and the audit request in check.
     */
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    /**
     * Inserted into the path of both request URLs as a ";JSESSIONID=" segment, so the server sees
     * the stored session.
     */
    private String mJsessionid;
    /**
     * "0" hides both buttons in initView. Only "1" and "2" make check send a request, and the
     * value is echoed back as the appAudit parameter.
     */
    private String appAudit;
    /**
     * Starts as the intent extra and is replaced by the server's value after a successful load, so
     * the audit request uses the server's id whenever the record arrived.
     */
    private String notifyId;
    /**
     * Sent as the id query parameter of findBusiness.
     */
    private String backlogId;
    private String type;
    /**
     * "1" hides the reject button in initView.
     */
    private String appShow;

    /**
     * Set only by a successful Gson parse. setData reads it without checks, so it is called only
     * after getDate's null checks pass.
     */
    private InvoiceApplyforBean invoiceApplyforBean;

    /**
     * check compares flag only against YES, so any value other than 0, including NO, is sent as
     * "no".
     */
    private final int YES=0;
    private int NO=1;
    /**
     * The preferences and extras are read before getDate because its URL needs mJsessionid and
     * backlogId. An empty string is passed as the default for a missing preference key.
     */
    @Override
    protected void initData() {
        okHttpUtils=okHttpUtils.newInstance(this);
        mUserId= SPUtils.get(InvoiceApplyforActivity.this,"userId","").toString();
        mJsessionid=SPUtils.get(InvoiceApplyforActivity.this,"JSESSIONID","").toString();
        backlogId=getIntent().getStringExtra("id");
        appAudit=getIntent().getStringExtra("appAudit");
        notifyId=getIntent().getStringExtra("notifyId");
        type=getIntent().getStringExtra("type");
        appShow=getIntent().getStringExtra("appShow");

        getDate();
    }

    /**
     * 获取信息
     */
    private void getDate(){
       // Both callbacks hide the loading indicator first, so it never stays visible after the
       // request ends.
       showLoading(true);
        // With session "abc" and id "42", the request goes to BASE_URL +
        // "business/findBusiness;JSESSIONID=abc?id=42". Values are concatenated as they are,
        // without URL encoding.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
               // On failure the loading indicator is hidden and a message is shown; the fields
               // stay empty.
               showLoading(false);
               ToastUtils.showShortToast(InvoiceApplyforActivity.this, "获取数据失败");
            }

            @Override
            public void onSucces(Call call, String response) {
              showLoading(false);
                Log.i("yu", "发票申请 数据......." + response);
                // A reply that does not fit the bean returns here without a toast: loading is
                // already hidden and the fields stay empty.
                try {
                    invoiceApplyforBean = new Gson().fromJson(response,InvoiceApplyforBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Body and data are checked in turn. Only when both exist is notifyId replaced and
                // the views filled.
                if (invoiceApplyforBean != null && invoiceApplyforBean.getBody() != null && invoiceApplyforBean.getBody().getData() !=null){
                    notifyId=invoiceApplyforBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    /**
     * Precondition: invoiceApplyforBean, its body and its data are all non-null, as getDate
     * guarantees before calling this.
     */
    private void setData(){
        tv_project_number.setText(invoiceApplyforBean.getBody().getData().getProjectNum());
        tv_invoice_applyfor_number.setText(invoiceApplyforBean.getBody().getData().getInvoiceNum());
        tv_project_name.setText(invoiceApplyforBean.getBody().getData().getProjectName());
        tv_contract_name.setText(invoiceApplyforBean.getBody().getData().getContractName());
        tv_main_client.setText(invoiceApplyforBean.getBody().getData().getContractClientName());
        tv_bumen.setText(invoiceApplyforBean.getBody().getData().getOfficeName());
        tv_creator.setText(invoiceApplyforBean.getBody().getData().getCreateBy());
        creator_date.setText(invoiceApplyforBean.getBody().getData().getCreateDate());
        tv_company.setText(invoiceApplyforBean.getBody().getData().getExt());
        tv_invoice_type.setText(invoiceApplyforBean.getBody().getData().getInvoiceType());
        tv_practical_company.setText(invoiceApplyforBean.getBody().getData().getClientName());
        tv_practical_taxid.setText(invoiceApplyforBean.getBody().getData().getOrUnicode());
        tv_address.setText(invoiceApplyforBean.getBody().getData().getAddress());
        tv_tel.setText(invoiceApplyforBean.getBody().getData().getTelephone());
        tv_bank_name.setText(invoiceApplyforBean.getBody().getData().getBank());
        bank_account.setText(invoiceApplyforBean.getBody().getData().getBankNumber());
        // Concatenating with an empty string turns the amount into its string form before it
        // reaches setText.
        tv_sum.setText(""+invoiceApplyforBean.getBody().getData().getMoney());
        tv_kp_require.setText(invoiceApplyforBean.getBody().getData().getContent());
        // A null drawer name shows as empty text. Any other value is converted to its string form
        // by concatenation.
        tv_drawer.setText((invoiceApplyforBean.getBody().getData().getDrawerName()==null?"":""+invoiceApplyforBean.getBody().getData().getDrawerName()));
        tv_kp_date.setText(invoiceApplyforBean.getBody().getData().getInvoiceDate());
        lp_date.setText(invoiceApplyforBean.getBody().getData().getTakeDate());

    }

    /**
     * 调用接口,流程审批
     */
    private void check(final int flag){
        // Only appAudit "1" and "2" send a request, and any other value does nothing. Both cases
        // build the same URL, and both show a toast when the request fails.
        switch(appAudit){
            case "1":
        // For flag NO, notifyId "n1", type "21" and appAudit "1", the request goes to BASE_URL +
        // "business/saveAudit;JSESSIONID=abc?notifyId=n1&type=21&flag=no&appAudit=1".
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(InvoiceApplyforActivity.this, "流程审核失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                Log.i("yu", "待办Type = 21 发票申请 审批.........." + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // The screen closes only after the reply parses and contains "msg". A reply
                    // without "msg", or one that is not JSON, is logged, shows a failure toast and
                    // leaves the screen open.
                    ToastUtils.showShortToast(InvoiceApplyforActivity.this, json.getString("msg"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(InvoiceApplyforActivity.this, "流程审核失败");
                }
            }
        });
                break;
            // Apart from the echoed appAudit value, this branch behaves exactly like case "1".
            case "2":
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(InvoiceApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 21 发票申请 审批.........." + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            ToastUtils.showShortToast(InvoiceApplyforActivity.this, json.getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(InvoiceApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
        }
    }

    /**
     * The three ids match the listeners set in the binder. Back closes the screen without a
     * request, while pass and reject each start one audit request per click.
     */
    @OnClick({R.id.act_invoice_applyfor_but_pass,R.id.act_invoice_applyfor_but_reject,R.id.iv_back})
    public void  onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_invoice_applyfor_but_pass: // 通过
                check(YES);
                break;
            case R.id.act_invoice_applyfor_but_reject: // 不通过
                check(NO);
                break;
        }
    }


    /**
     * appAudit and appShow must be non-null here, since switching on a null string and calling
     * appShow.equals both throw NullPointerException.
     */
    @Override
    protected void initView() {
        mTvHeadTitle.setText("发票申请");
        mIvBack.setImageResource(R.drawable.iv_back);
        // "0" hides both buttons. "1", "2" and any unlisted value leave them visible, though for
        // an unlisted value check sends nothing.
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
      // appShow "1" hides only the reject button, so the user can still approve. Combined with
      // appAudit "0", both buttons end up hidden.
      if (appShow.equals("1")){
          but2.setVisibility(View.GONE);
      }
    }

    /**
     * Left empty; loading starts from initData through getDate.
     */
    @Override
    protected void execute() {

    }

    /**
     * The returned layout must contain every id that the binder looks up, or binding fails at the
     * first missing one.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_applyfor;
    }
}
