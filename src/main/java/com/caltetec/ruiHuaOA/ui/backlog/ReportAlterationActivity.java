/*
 * Shows one pending report-change item and lets the user approve or reject it. initData reads the
 * session id and user id from shared preferences, and the item's id, role (appAudit), notify id,
 * type and display flag from the intent, then fetches the item. A successful reply is parsed into
 * reportAlterationBean and written into the bound views. Tapping one of the four review rows
 * fetches that stage's details into a full-screen dialog, and tapping an attachment opens it in an
 * external viewer. The pass and reject buttons send a saveAudit request whose parameters depend on
 * the role. The review rows and the attachment list depend on reportAlterationBean, which stays
 * null until the first fetch succeeds.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ReportAlterationBean;
import com.caltetec.ruiHuaOA.bean.ReportReexamineInforBean;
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
 * 待办事项 报告变更
 */

public class ReportAlterationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.iv_back)
    ImageView                            mIvBack;
    @Bind(R.id.tv_head_title)
    TextView                             mTvHeadTitle;
    @Bind(R.id.act_report_alteration_tv_report_name)
    TextView                             tv_report_name;
    @Bind(R.id.act_report_alteration_tv_report_number)
    EditText                             tv_report_number;
    @Bind(R.id.act_report_alteration_tv_jobcontent_type)
    TextView                             tv_jobcontent_type;
    @Bind(R.id.act_report_alteration_tv_achievement_type)
    TextView                             tv_achievement_type;
    @Bind(R.id.act_report_alteration_tv_report_standard)
    TextView                             tv_report_standard;
    @Bind(R.id.act_report_alteration_tv_principal)
    TextView                             tv_principal;
    @Bind(R.id.act_report_alteration_tv_report_date)
    TextView                             tv_report_date;
    @Bind(R.id.act_report_alteration_tv_pigeonhole_state)
    TextView                             tv_pigeonhole_state;
    @Bind(R.id.act_report_alteration_alteration_cause)
    TextView                             tv_alteration_cause;
    @Bind(R.id.act_report_alteration_lv_reportfile_list)
    ListView                             lv_reportfile_list;
    @Bind(R.id.act_report_alteration_ll_self_inspection)
    LinearLayout                         ll_self_inspection;
    @Bind(R.id.act_report_alteration_ll_stair_reexamine)
    LinearLayout                         ll_stair_reexamine;
    @Bind(R.id.act_report_alteration_ll_second_level_reexamine)
    LinearLayout                         ll_second_level_reexamine;
    @Bind(R.id.act_report_alteration_ll_proofread)
    LinearLayout                         ll_proofread;
    @Bind(R.id.act_report_alteration_but_pass)
    Button                               but1;
    @Bind(R.id.act_report_alteration_but_reject)
    Button                               but2;
    private OkHttpUtils              okHttpUtils;
    private String                   mJsessionid;
    private String                   mUserId;
    /**
     * Holds the parsed findBusiness reply. It is null until getDate succeeds, and setData,
     * showTree and onItemClick all read from it.
     */
    private ReportAlterationBean     reportAlterationBean;
    /**
     * Holds only the latest review-stage reply. Each tap on a review row replaces it.
     */
    private ReportReexamineInforBean reportReexamineInforBean;
    private String backlogId;
    /**
     * Filled by initReportfileList and handed to the list adapter in setData.
     */
    private List<BacklogOneTextListViewData> reportfile_list; //文件名称

    /**
     * Role taken from the intent. "0" hides both buttons and sends nothing. "1" sends the audit as
     * is. "2" enables the number field and sends its value along with the audit.
     */
    private String appAudit;
    /**
     * check compares only flag == YES, so YES (0) is sent as "yes" and any other value, including
     * NO, is sent as "no".
     */
    private int NO = 1;
    private final int YES = 0;
    /**
     * Starts as the intent value and is replaced by the notifyId in the fetched data when getDate
     * succeeds. Audits sent after a successful load use the server's value.
     */
    private String notifyId;
    private String type;
    /**
     * When it is "1", initView hides the reject button whatever the role is.
     */
    private String appShow;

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

        reportfile_list = new ArrayList<>();

        // The load starts from initData, so the views are filled asynchronously once the reply
        // arrives.
        getDate();
    }

    private void getDate() {
        // The loader is shown before the request and hidden in both callbacks.
        showLoading(true);
        //请求数据
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loader is hidden and a toast is shown; the fields stay empty.
                showLoading(false);
                ToastUtils.showShortToast(ReportAlterationActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "报告变更 数据......." + response);
                try {
                    // A reply that is not valid JSON is dropped without any message. The loader
                    // has already been hidden by this point.
                    reportAlterationBean = new Gson().fromJson(response, ReportAlterationBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // These nested checks protect setData, which dereferences getBody().getData() with
                // no checks of its own.
                if (reportAlterationBean != null && reportAlterationBean.getBody() != null && reportAlterationBean.getBody().getData() != null) {
                    notifyId = reportAlterationBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    /**
     * Appends one row per attachment to reportfile_list, using only the attachment's name. An
     * empty attachment list leaves the rows unchanged.
     */
    private void initReportfileList(List<ReportAlterationBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {

        for (int i = 0; i < workAttachments.size(); i++) {
            reportfile_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }
    }

    @OnClick({R.id.iv_back, R.id.act_report_alteration_ll_self_inspection, R.id.act_report_alteration_ll_stair_reexamine, R.id.act_report_alteration_ll_second_level_reexamine,
            R.id.act_report_alteration_ll_proofread, R.id.act_report_alteration_but_pass, R.id.act_report_alteration_but_reject})
    public void onClick(View view) {
        // The four review rows map to indexes 0 to 3 of the trees list, in screen order.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_report_alteration_ll_self_inspection: //自检复核
                showTree(0);
                break;
            case R.id.act_report_alteration_ll_stair_reexamine: //一次复核
                showTree(1);
                break;
            case R.id.act_report_alteration_ll_second_level_reexamine: //二次复核
                showTree(2);
                break;
            case R.id.act_report_alteration_ll_proofread: //校核
                showTree(3);
                break;
            case R.id.act_report_alteration_but_pass: //审核通过
                check(YES);
                break;
            case R.id.act_report_alteration_but_reject: //审核驳回
                check(NO);
                break;
        }
    }

    /**
     * Returns silently when the bean is not loaded or trees has too few entries. For example, with
     * trees of size 2 and index 3, the check 2 <= 3 holds, so nothing is fetched.
     */
    private void showTree(int index) {
        if (reportAlterationBean == null || reportAlterationBean.getBody() == null || reportAlterationBean.getBody().getData() == null
                || reportAlterationBean.getBody().getData().getTrees() == null || reportAlterationBean.getBody().getData().getTrees().size() <= index) {
            return;
        }
        // The chosen entry's sort value becomes the dialog type, and its id is sent as the treeId
        // of the detail request.
        showReexamineDialog(reportAlterationBean.getBody().getData().getTrees().get(index).getSort(), reportAlterationBean.getBody().getData().getTrees().get(index).getId());
    }

    /**
     * Runs only after getDate has confirmed that body and data are non-null. The cause field is
     * filled from getContractCategory.
     */
    private void setData() {
        tv_report_name.setText(reportAlterationBean.getBody().getData().getReportName());
        tv_report_number.setText(reportAlterationBean.getBody().getData().getReportNumber());
        tv_jobcontent_type.setText(reportAlterationBean.getBody().getData().getType());
        tv_achievement_type.setText(reportAlterationBean.getBody().getData().getAchievementType());
        tv_report_standard.setText(reportAlterationBean.getBody().getData().getReviewStandard());
        tv_principal.setText(reportAlterationBean.getBody().getData().getAlterBy());
        tv_report_date.setText(reportAlterationBean.getBody().getData().getAlterDate());
        tv_pigeonhole_state.setText(reportAlterationBean.getBody().getData().getRecordState());
        tv_alteration_cause.setText(reportAlterationBean.getBody().getData().getContractCategory());
        initReportfileList(reportAlterationBean.getBody().getData().getWorkAttachments());
        lv_reportfile_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, reportfile_list));
        // Resizes the list to fit all of its rows after the adapter is set, so every attachment is
        // shown without the list scrolling on its own.
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_reportfile_list);
        // Item clicks are registered only here, so attachments cannot be tapped before the data
        // has arrived.
        lv_reportfile_list.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("报告变更");
        mIvBack.setImageResource(R.drawable.iv_back);
        // Both this switch and the check below work on the raw intent extras appAudit and appShow.
        switch (appAudit) {
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                tv_report_number.setEnabled(true);
                break;
            default:
                break;
        }
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }
    }

    /**
     * type is the tree entry's sort value. The dialog is built only when the reply contains at
     * least one record.
     */
    private void showReexamineDialog(int type, String id) {
        showLoading(true);
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findTreeInfo;JSESSIONID=" + mJsessionid + "?treeId=" + id, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loader is hidden and no message is shown.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "报告复核....详情....." + response);
                try {
                    reportReexamineInforBean = new Gson().fromJson(response, ReportReexamineInforBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (reportReexamineInforBean != null && reportReexamineInforBean.getBody() != null && reportReexamineInforBean.getBody().getData() != null && reportReexamineInforBean.getBody().getData().size() > 0) {
                    // A new dialog is created on every successful tap, and its back icon dismisses
                    // only that dialog.
                    FullScreenDialog dialog = new FullScreenDialog(ReportAlterationActivity.this);
                    View viewDialog = LayoutInflater.from(ReportAlterationActivity.this).inflate(R.layout.dialog_report_reexamine, null);
                    ImageView iv_back = (ImageView) viewDialog.findViewById(R.id.iv_back);
                    TextView tvTitle = (TextView) viewDialog.findViewById(R.id.tv_head_title);
                    TextView tvText = (TextView) viewDialog.findViewById(R.id.dialog_report_reexamine_tv_title);
                    ListView listView = (ListView) viewDialog.findViewById(R.id.dialog_report_reexamine_listview);
                    iv_back.setImageResource(R.drawable.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The sort value picks the header title and the column caption, and the same
                    // value is passed to the adapter. A value outside these four cases leaves the
                    // header and the list empty, but the dialog is still shown.
                    switch (type) {
                        case 410:
                            tvTitle.setText("项目负责人复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportAlterationActivity.this, reportReexamineInforBean.getBody().getData(), type)); //复核
                            break;
                        case 420:
                            tvTitle.setText("一级复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportAlterationActivity.this, reportReexamineInforBean.getBody().getData(), type)); //复核
                            break;
                        case 430:
                            tvTitle.setText("二级复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportAlterationActivity.this, reportReexamineInforBean.getBody().getData(), type)); //复核
                            break;
                        case 440:
                            tvTitle.setText("校核");
                            tvText.setText("扣分");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportAlterationActivity.this, reportReexamineInforBean.getBody().getData(), type)); //扣分
                            break;
                    }
                    dialog.setContentView(viewDialog);
                    dialog.setCanceledOnTouchOutside(false);
                    //调用这个方法时，按对话框以外的地方不起作用。按返回键起作用
                    dialog.show();
                    // The full-screen size is applied after show(): setPromptWin sets both the
                    // width and the height of the dialog window to MATCH_PARENT.
                    setPromptWin(dialog);
                }
            }
        });
    }
    private void setPromptWin(Dialog dialog) {
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        // The layout this screen is built from. It must contain every id bound above.
        return R.layout.activity_report_alteration;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the attachment list is handled. The click position is used to pick the matching
        // attachment.
        if (parent.getId() == R.id.act_report_alteration_lv_reportfile_list) {
            // Passes the encoded attachment URL as the src parameter of the Office online
            // viewer. Position indexes the attachments directly, because the list rows were built
            // in that order.
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(reportAlterationBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
        }
    }
    /**
     * Sends a generic VIEW intent for the given address, so the system chooses which installed app
     * opens it.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Role "0" sends nothing. Role "1" sends notifyId, type, flag and role. Role "2" also needs a
     * non-blank report number, which is trimmed and URL-encoded: for example, " A-1 " is sent as
     * number=A-1.
     */
    private void check(final int flag) {
        switch (appAudit) {
            case "0": //抄送人
                break;
            case "1": //审核人
                // notifyId and type are appended to the query unencoded, and unlike the data loads
                // this request shows no loader.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                        + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ReportAlterationActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 46 报告变更 审批.........." + response);
                        try {
                            // Closes only when the reply has a "msg" string. Otherwise the JSON
                            // error is caught and the screen stays open with a failure toast.
                            ToastUtils.showShortToast(ReportAlterationActivity.this, new JSONObject(response).getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ReportAlterationActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            case "2": //填写人
                // Blank or whitespace-only input shows the "enter report number" prompt, and no
                // request is sent.
                if (!TextUtils.isEmpty(tv_report_number.getText().toString().trim())) {
                    okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                            + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit + "&number=" + Uri.encode(tv_report_number.getText().toString().trim()), new OkHttpUtils.OnReusltListener() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            ToastUtils.showShortToast(ReportAlterationActivity.this, "流程审核失败");
                        }

                        @Override
                        public void onSucces(Call call, String response) {
                            Log.i("yu", "待办Type = 46 报告变更 审批.........." + response);
                            try {
                                // As in the role "1" branch, the screen closes only when the reply
                                // has a "msg" string. Otherwise the failure toast is shown and the
                                // screen stays open.
                                ToastUtils.showShortToast(ReportAlterationActivity.this, new JSONObject(response).getString("msg"));
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast(ReportAlterationActivity.this, "流程审核失败");
                            }
                        }
                    });
                } else ToastUtils.showShortToast(this, "请输入报告编号");
                break;
        }
    }
}
