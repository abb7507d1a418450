/*
 * Shows one administrative stamping request from the to-do list and lets the user pass or reject
 * it. initData reads the session values from SPUtils and the record id, audit state, notify id,
 * type and appShow flag from the launching Intent, then fetches the record. On success the parsed
 * bean fills the text fields and the attachment list. initView reads appAudit and appShow, which
 * only initData sets: it hides both buttons when appAudit is "0" and hides reject when appShow is
 * "1". A button press sends saveAudit with flag yes or no, and tapping an attachment opens its URL
 * in an online document viewer.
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
import com.caltetec.ruiHuaOA.bean.AdministrationStampBean;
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
 * 行政盖章
 */
public class AdministrationStampActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * check turns YES into "&flag=yes". Any other value, including NO, becomes "&flag=no".
     */
    private final int YES = 0; // 通过
    private int NO = 1;        // 驳回

    private OkHttpUtils okHttpUtils;

    /**
     * Both values are read once in initData. The session id is spliced into each request path as
     * ";JSESSIONID=".
     */
    private String mUserId, mJsessionid;
    /**
     * Starts as the Intent extra. It is replaced by the server's value after a successful load, so
     * any audit sent after that load uses the server's id.
     */
    private String notifyId; // 消息id
    private AdministrationStampBean administrationStampBean;

    private String backlogId;
    /**
     * Passed through unchanged as the type parameter of saveAudit.
     */
    private String type; // 操作类型
    private String appAudit;
    private String appShow;// 权限

    // 附件列表
    private List<BacklogOneTextListViewData> accessory_list;

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Bind(R.id.act_administration_stamp_document_type)
    TextView tv_document_type;                                               // 文书类型
    @Bind(R.id.act_administration_stamp_number)
    TextView tv_number;                                                 // 编号
    @Bind(R.id.act_administration_stamp_stamp_company)
    TextView tv_stamp_company;                                     // 盖章公司
    @Bind(R.id.act_administration_stamp_proposer)
    TextView tv_proposer;                                                // 申请人
    @Bind(R.id.act_administration_stamp_application_date)
    TextView tv_application_date;                                  // 申请日期
    @Bind(R.id.act_administration_stamp_seal_type)
    TextView tv_seal_type;                                               // 印章种类
    @Bind(R.id.act_administration_stamp_explain)
    TextView tv_explain;                                                        // 说明
    @Bind(R.id.act_administration_stamp_accessory_list)
    ListView lv_accessory_list;
    @Bind(R.id.act_administration_stamp_but_pass)
    Button but1;
    @Bind(R.id.act_administration_stamp_but_reject)
    Button but2;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();

        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // The list is created before getDate so that the success callback has somewhere to add
        // attachment rows.
        accessory_list = new ArrayList<BacklogOneTextListViewData>();

        getDate();
    }

    private void getDate() {
        showLoading(true);
        // With id "42", the path reads business/findBusiness;JSESSIONID=<session>?id=42 after the
        // base URL.
        String url = BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId;
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loading state is hidden and a toast is shown; the fields stay blank.
                showLoading(false);
                //请求异常后的回调方法
                ToastUtils.showShortToast(AdministrationStampActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                // The loading state is hidden first in both callbacks, so it never outlasts the
                // response.
                showLoading(false);
                //请求成功后的回调方法
                Log.i("yu", "行政盖章 数据......." + response);
                try {
                    // A reply that is not valid JSON for the bean ends the callback silently. No
                    // toast is shown and the fields stay blank.
                    administrationStampBean = new Gson().fromJson(response, AdministrationStampBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // setData dereferences getBody().getData() many times, so both must be non-null
                // before it runs.
                if (administrationStampBean != null && administrationStampBean.getBody() != null
                        && administrationStampBean.getBody().getData() != null) {
                    notifyId = administrationStampBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    private void setData() {
        // 文书类型
        tv_document_type.setText(administrationStampBean.getBody().getData().getDocType());
        // 编号
        tv_number.setText(administrationStampBean.getBody().getData().getNum());
        // 盖章公司
        tv_stamp_company.setText(administrationStampBean.getBody().getData().getComSign());
        // 申请人
        tv_proposer.setText(administrationStampBean.getBody().getData().getSubmiter());
        // 申请日期
        tv_application_date.setText(administrationStampBean.getBody().getData().getSubmitDate());
        // 印章种类
        tv_seal_type.setText(administrationStampBean.getBody().getData().getSealType());
        // 说明
        tv_explain.setText(administrationStampBean.getBody().getData().getRemarks());

        // 附件
        initAccessoryListData(administrationStampBean.getBody().getData().getWorkAttachments());
        // The adapter is built only after initAccessoryListData has filled accessory_list, so it
        // shows every attachment name.
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);
        // The item listener is attached only after the data loads. Until then, taps on the list
        // are not handled.
        lv_accessory_list.setOnItemClickListener(this);
    }

    private void initAccessoryListData(List<AdministrationStampBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        // A null or empty attachment list adds nothing and leaves the list empty. Otherwise each
        // attachment adds its name in order, so three attachments give three rows and row 2 is the
        // third attachment.
        if (workAttachments == null || workAttachments.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < workAttachments.size(); i++) {
                accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
            }
        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("行政盖章");

        mIvBack.setImageResource(R.drawable.iv_back);

        // "1" and "2" leave both buttons visible. Only "0" hides them.
        switch (appAudit) {
            case "0":  // 0：不需要审批
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;

            case "1":  // 1：需要审批，待我审批
                break;

            case "2":  // 2：需要审批，已审批
                break;
        }
        // When appShow is "1", only the pass button remains, unless "0" has already hidden both.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.act_administration_stamp_but_pass, R.id.act_administration_stamp_but_reject})
    public void onClick(View view) {
        // Back closes the screen without sending any audit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_administration_stamp_but_pass:
                // 通过
                check(YES);
                break;
            case R.id.act_administration_stamp_but_reject:
                // 驳回
                check(NO);
                break;
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_administration_stamp;
    }

    /**
     * 审核
     */
    private void check(int flag) {
        // "0" sends nothing. "1" and "2" send the same request; both show a toast on failure.
        switch (appAudit) {
            case "0":   // 0：不需要审批
                break;
            case "1":   // 1：需要审批，待我审批
                // With flag YES, notifyId N, type T and appAudit "1", the query reads
                // ?notifyId=N&type=T&flag=yes&appAudit=1.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid +
                                "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                //请求异常后的回调方法
                                ToastUtils.showShortToast(AdministrationStampActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                //请求成功后的回调方法
                                Log.i("yu", "待办Type = 56 行政盖章 审批.........." + response);
                                try {
                                    // The reply must be JSON with a "msg" field. The screen closes
                                    // only when that parses; otherwise it stays open with a toast.
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Whatever text the server puts in msg is shown to the user
                                    // before the screen closes.
                                    ToastUtils.showShortToast(AdministrationStampActivity.this, jsonObject.getString("msg"));
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(AdministrationStampActivity.this, "流程审核失败");
                                }
                            }
                        });
                break;
            case "2":    // 2：需要审批，已审批
                // Apart from its log text, this branch builds the same URL as "1", with appAudit
                // "2" in the query.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid +
                                "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                //请求异常后的回调方法
                                ToastUtils.showShortToast(AdministrationStampActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                //请求成功后的回调方法
                                Log.i("yu", "待办Type = 56 行政盖章 审批.........." + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    ToastUtils.showShortToast(AdministrationStampActivity.this, jsonObject.getString("msg"));
                                    finish();
                                } catch (JSONException e) {
                                    // getString also throws JSONException when msg is absent. A
                                    // well-formed reply without msg therefore ends here too, and
                                    // the screen stays open.
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(AdministrationStampActivity.this, "流程审核失败");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity is the listener, so the switch checks which list was tapped. Only the
        // attachment list is handled.
        switch (parent.getId()) {
            case R.id.act_administration_stamp_accessory_list:
                // position indexes getWorkAttachments() directly. This lines up because
                // accessory_list holds one entry per attachment, in the same order. The attachment
                // URL is encoded and appended to the viewer address.
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(administrationStampBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
                break;
        }
    }

    /**
     * Opens the given address with a VIEW intent and lets the system choose the app. If no app
     * handles it, startActivity throws ActivityNotFoundException, which is not caught here.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        // This string is the value of Intent.ACTION_VIEW.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }
}
