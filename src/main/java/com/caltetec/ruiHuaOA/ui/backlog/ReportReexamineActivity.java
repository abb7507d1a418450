/*
 * Shows one report review task, lets the user open each review stage's details, and submits a pass
 * or reject decision. initData reads the task id, audit mode, notify id, type and appShow from the
 * Intent, and the user and session ids from SPUtils, then getDate fetches the record. setData
 * fills the text fields and the attachment list from it. The stage rows, attachment taps and
 * decision buttons all read that shared reportReexamineBean. The stage rows open a full-screen
 * detail dialog, attachment taps open a web preview, and the buttons call check, which sends
 * saveAudit and closes the screen on a JSON reply.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caltetec.ruiHuaOA.bean.ReportReexamineBean;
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
 * 报告复核
 */
public class ReportReexamineActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_report_reexamine_tv_report_name)   //报告名称
            TextView tv_report_name;
    /**
     * Declared as an EditText because in entry mode (appAudit "2") initView enables it, and check
     * sends its trimmed text as the report number.
     */
    @Bind(R.id.act_report_reexamine_tv_report_number)  //报告编号
            EditText tv_report_number;
    @Bind(R.id.act_report_reexamine_tv_jobcontent_type) //工作内容类别
            TextView tv_jobcontent_type;
    @Bind(R.id.act_report_reexamine_tv_achievement_type) //成果形式类别
            TextView tv_achievement_type;
    @Bind(R.id.act_report_reexamine_tv_report_standard)  //报告标准
            TextView tv_report_standard;
    @Bind(R.id.act_report_reexamine_tv_report_date)  //报告日期
            TextView tv_report_date;
    @Bind(R.id.act_report_reexamine_tv_principal)  //项目负责人
            TextView tv_principal;
    @Bind(R.id.act_report_reexamine_tv_pigeonhole_state)  // 归档状态
            TextView tv_pigeonhole_state;
    @Bind(R.id.act_report_reexamine_lv_reportfile_list)  //报告文件列表
            ListView lv_reportfile_list;
    /**
     * Row labels for the attachment list, one per work attachment in server order. onItemClick
     * relies on this order matching workAttachments.
     */
    private List<BacklogOneTextListViewData> reportfile_list;


    @Bind(R.id.act_report_reexamine_ll_self_inspection)   //自查
            LinearLayout ll_self_inspection;
    @Bind(R.id.act_report_reexamine_ll_stair_reexamine)   //一级复核
            LinearLayout ll_stair_reexamine;
    @Bind(R.id.act_report_reexamine_ll_second_level_reexamine) //二级复核
    LinearLayout ll_second_level_reexamine;
    @Bind(R.id.act_report_reexamine_ll_proofread)  // 校核
            LinearLayout ll_proofread;

    /**
     * but1 is pass and but2 is reject. initView hides both in view mode, and hides but2 whenever
     * appShow is "1".
     */
    @Bind(R.id.act_report_reexamine_but_pass)  //审核通过
            Button but1;

    @Bind(R.id.act_report_reexamine_but_reject)  //审核不合格
            Button but2;
    private OkHttpUtils okHttpUtils;
    /**
     * The "id" extra from the Intent; it is sent as the id query parameter to findBusiness.
     */
    private String backlogId;
    private ReportReexamineBean reportReexamineBean;
    private String mUserId;
    /**
     * Session id from SPUtils. Every request puts it into the URL as a ;JSESSIONID= path parameter
     * before the query string.
     */
    private String mJsessionid;
    /**
     * Holds the latest stage detail reply; each showReexamineDialog call replaces it.
     */
    private ReportReexamineInforBean reportReexamineInforBean;
    /**
     * Audit mode from the Intent: "0" view, "1" audit, "2" entry. Both initView and check switch
     * on it. Any other string leaves both buttons visible, but check then sends nothing.
     */
    private String appAudit;
    private String appShow;

    /**
     * Reads appAudit and appShow, which only initData assigns, so it relies on initData having run
     * first. A string switch on a null appAudit would throw a NullPointerException.
     */
    @Override
    protected void initView() {
        mTvHeadTitle.setText("报告复核");
        mIvBack.setImageResource(R.drawable.iv_back);
        switch (appAudit) {
            case "0"://查看状态
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
            case "1"://审核状态
                break;
            case "2"://录入状态
                // Only entry mode makes the report number editable, because only check's entry
                // branch sends it.
                tv_report_number.setEnabled(true);
                break;
        }
        // This runs after the mode switch, so with appShow "1" the reject button is hidden in
        // audit and entry modes as well. In view mode both buttons are already gone.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }

    }

    /**
     * notifyId starts as the Intent extra and is replaced by the server's value once getDate
     * succeeds. type stays the Intent extra and is sent to saveAudit. The int parameter named type
     * in showReexamineDialog shadows this field.
     */
    private String notifyId,type;

    /**
     * Reads the ids and the mode before starting getDate, because the request URL needs
     * mJsessionid and backlogId. The SPUtils defaults are empty strings, so a missing session
     * gives an empty JSESSIONID rather than a null.
     */
    @Override
    protected void initData() {

        okHttpUtils = okHttpUtils.newInstance(this);

        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // The list must exist before getDate's reply reaches setData, which appends to it.
        reportfile_list = new ArrayList<>();  //报告文件列表
        getDate();
    }

    /**
     * Shows the loader, GETs findBusiness for backlogId, and hides the loader on either outcome.
     * Only a failed request shows a toast. A body that Gson cannot parse, or one without body or
     * data, leaves the screen blank with no message.
     */
    private void getDate() {
        showLoading(true);
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(ReportReexamineActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "报告复核 数据......." + response);
                try {
                    reportReexamineBean = new Gson().fromJson(response, ReportReexamineBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }

                if (reportReexamineBean != null && reportReexamineBean.getBody() != null && reportReexamineBean.getBody().getData() != null) {
                    // The server's notifyId overrides the Intent's value, so a later check posts
                    // the id that belongs to this record.
                    notifyId = reportReexamineBean.getBody().getData().getNotifyId();
                    setData();
                }

            }
        });
    }

    /**
     * Expects non-null body and data, which getDate checks before calling it. The rows are filled
     * before the adapter is built. The height is fixed after setAdapter because it measures the
     * adapter's rows. The item listener is attached last, so an item tap can only arrive once
     * workAttachments is loaded.
     */
    private void setData() {
        tv_report_name.setText(reportReexamineBean.getBody().getData().getReportName());
        tv_report_number.setText(reportReexamineBean.getBody().getData().getReportNumber());
        tv_jobcontent_type.setText(reportReexamineBean.getBody().getData().getType());
        tv_achievement_type.setText(reportReexamineBean.getBody().getData().getAchievementType());
        tv_report_standard.setText(reportReexamineBean.getBody().getData().getReviewStandard());
        tv_report_date.setText(reportReexamineBean.getBody().getData().getReportDate());
        tv_principal.setText(reportReexamineBean.getBody().getData().getMasterName());
        tv_pigeonhole_state.setText(reportReexamineBean.getBody().getData().getRecordState());

        initReportfileList(reportReexamineBean.getBody().getData().getWorkAttachments());
        lv_reportfile_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, reportfile_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_reportfile_list);
        lv_reportfile_list.setOnItemClickListener(this);
    }

    /**
     * Appends one row per attachment, holding only its name. It appends rather than replaces, so
     * rows would pile up if it ran twice on the same list. Index i here equals the ListView
     * position that onItemClick later uses.
     */
    private void initReportfileList(List<ReportReexamineBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        for (int i = 0; i < workAttachments.size(); i++) {
            reportfile_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }
    }

    @OnClick({R.id.act_report_reexamine_ll_self_inspection, R.id.act_report_reexamine_ll_stair_reexamine, R.id.act_report_reexamine_ll_second_level_reexamine, R.id.act_report_reexamine_ll_proofread, R.id.act_report_reexamine_but_pass, R.id.act_report_reexamine_but_reject, R.id.iv_back})
    public void onClick(View view) {
        // The four rows map to trees 0 to 3 in this order. A row whose tree is missing, or any row
        // before the record has loaded, does nothing.
        int trees = reportReexamineBean == null || reportReexamineBean.getBody() == null || reportReexamineBean.getBody().getData() == null
                || reportReexamineBean.getBody().getData().getTrees() == null ? 0 : reportReexamineBean.getBody().getData().getTrees().size();
        switch (view.getId()) {
            case R.id.act_report_reexamine_ll_self_inspection:
                if (trees <= 0) break;
                showReexamineDialog(reportReexamineBean.getBody().getData().getTrees().get(0).getSort(), reportReexamineBean.getBody().getData().getTrees().get(0).getId());
                break;
            case R.id.act_report_reexamine_ll_stair_reexamine:
                if (trees <= 1) break;
                showReexamineDialog(reportReexamineBean.getBody().getData().getTrees().get(1).getSort(), reportReexamineBean.getBody().getData().getTrees().get(1).getId());
                break;
            case R.id.act_report_reexamine_ll_second_level_reexamine:
                if (trees <= 2) break;
                showReexamineDialog(reportReexamineBean.getBody().getData().getTrees().get(2).getSort(), reportReexamineBean.getBody().getData().getTrees().get(2).getId());
                break;
            case R.id.act_report_reexamine_ll_proofread:
                if (trees <= 3) break;
                showReexamineDialog(reportReexamineBean.getBody().getData().getTrees().get(3).getSort(), reportReexamineBean.getBody().getData().getTrees().get(3).getId());
                break;
            case R.id.act_report_reexamine_but_pass: //审核通过
                // YES is 0 and NO is 1, so check(YES) ends up sending flag=yes and check(NO) sends
                // flag=no.
                check(YES);
                break;
            case R.id.act_report_reexamine_but_reject:  //审核不合格
                check(NO);
                break;
            case R.id.iv_back:
                // The back arrow closes the screen without sending any decision.
                finish();
                break;
        }

    }


    /**
     * type is the tree entry's sort code and id is its tree id. The method GETs findTreeInfo for
     * that id and builds a full-screen dialog only if the reply has at least one data item. A
     * failed request or an unparsable reply just hides the loader, with no message.
     */
    private void showReexamineDialog(final int type, final String id) {
        showLoading(true);
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findTreeInfo;JSESSIONID=" + mJsessionid + "?treeId=" + id, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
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

                // An empty data list shows no dialog and no message, so a stage without items
                // looks like nothing happened.
                if (reportReexamineInforBean != null && reportReexamineInforBean.getBody() != null && reportReexamineInforBean.getBody().getData() != null && reportReexamineInforBean.getBody().getData().size() > 0) {
                    final FullScreenDialog dialog = new FullScreenDialog(ReportReexamineActivity.this);

                    View viewDialog = LayoutInflater.from(ReportReexamineActivity.this).inflate(R.layout.dialog_report_reexamine, null);

                    // These lookups search the dialog's own inflated layout. So iv_back and
                    // tv_head_title here are the dialog's header views, not the activity's views
                    // with the same ids.
                    ImageView iv_back = (ImageView) viewDialog.findViewById(R.id.iv_back);
                    TextView tvTitle = (TextView) viewDialog.findViewById(R.id.tv_head_title);
                    TextView tvText = (TextView) viewDialog.findViewById(R.id.dialog_report_reexamine_tv_title);
                    ListView listView = (ListView) viewDialog.findViewById(R.id.dialog_report_reexamine_listview);


                    iv_back.setImageResource(R.drawable.iv_back);
                    // The dialog's back arrow only dismisses the dialog; the activity stays open.
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The sort code picks the title and the column heading. Codes 410, 420 and 430
                    // use the heading 复核, while 440 gives the title 校核 and the heading 扣分. Any
                    // other code still shows the dialog, but with no title text and no adapter, so
                    // its list stays empty. The adapter also receives the code.
                    switch (type) {
                        case 410://项目负责人复核
                            tvTitle.setText("项目负责人复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportReexamineActivity.this, reportReexamineInforBean.getBody().getData(), type));
                            break;
                        case 420://一级复核
                            tvTitle.setText("一级复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportReexamineActivity.this, reportReexamineInforBean.getBody().getData(), type));
                            break;
                        case 430://二级复核
                            tvTitle.setText("二级复核");
                            tvText.setText("复核");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportReexamineActivity.this, reportReexamineInforBean.getBody().getData(), type));
                            break;
                        case 440://校核
                            tvTitle.setText("校核");
                            tvText.setText("扣分");
                            listView.setAdapter(new ReportReexamineInforAdopter(ReportReexamineActivity.this, reportReexamineInforBean.getBody().getData(), type));
                            break;
                    }

                    dialog.setContentView(viewDialog);
                    // Touches outside the dialog are ignored, which leaves the header arrow as the
                    // in-layout way to close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Called after show. It sets the dialog window to MATCH_PARENT in both
                    // directions so the dialog covers the screen.
                    setPromptWin(dialog);

                }

            }
        });


    }

    /**
     * Copies the window's current attributes and overwrites only width and height, so the other
     * attributes keep their values when written back.
     */
    private void setPromptWin(Dialog dialog) {

        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_reexamine;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id test limits the action to the attachment list, since the activity is registered
        // as an item listener.
        if (parent.getId() == R.id.act_report_reexamine_lv_reportfile_list) {

            // position indexes workAttachments directly. This works because initReportfileList
            // added the rows in the same order. The file opens through the Office web viewer,
            // which fetches the src URL itself, so the URL is encoded.
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(reportReexamineBean.getBody().getData().getWorkAttachments().get(position).getUrl()));

        }

    }

    /**
     * Starts an ACTION_VIEW intent for the URL and lets the system choose an app to open it.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * YES is 0 and NO is 1. The audit branch of check tests flag == 0 and the entry branch tests
     * flag == YES; they agree because YES is 0.
     */
    private final int YES = 0;
    private int NO = 1;


    /**
     * Sends pass (YES) or reject (NO) as flag=yes or flag=no. View mode sends nothing. Both
     * sending branches show the server's "msg" and finish. A reply that is not JSON, or has no
     * "msg", is caught and the screen stays open with a failure toast.
     */
    private void check(int flag) {
        // Unlike getDate and showReexamineDialog, these requests show no loader, so nothing blocks
        // a second tap while a request is pending.
        switch (appAudit) {
            case "0"://查看
                break;
            case "1"://审核
                // notifyId is the server's value if getDate succeeded, and the Intent's value
                // otherwise. appAudit is sent back as "1".
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid +
                                "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == 0 ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.showShortToast(ReportReexamineActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                Log.i("yu", "待办Type = 45 报告复核 审批.........." + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    ToastUtils.showShortToast(ReportReexamineActivity.this, jsonObject.getString("msg"));
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(ReportReexamineActivity.this, "流程审核失败");
                                }
                            }
                        });
                break;
            case "2"://录入
                // Entry mode needs a report number. Blank or whitespace-only text shows 请输入报告编号
                // and sends nothing. The trimmed number is passed through Uri.encode before it
                // joins the query, so " A 1 " is sent as A%201, and an & or a space cannot split
                // the parameter.
                if (!TextUtils.isEmpty(tv_report_number.getText().toString().trim())) {
                    okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid +
                                    "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit + "&number=" + Uri.encode(tv_report_number.getText().toString().trim()),
                            new OkHttpUtils.OnReusltListener() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtils.showShortToast(ReportReexamineActivity.this, "流程审核失败");
                                }

                                @Override
                                public void onSucces(Call call, String response) {
                                    Log.i("yu", "待办Type = 45 报告复核 审批.........." + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        ToastUtils.showShortToast(ReportReexamineActivity.this, jsonObject.getString("msg"));
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.showShortToast(ReportReexamineActivity.this, "流程审核失败");
                                    }
                                }
                            });
                } else {
                    ToastUtils.showShortToast(ReportReexamineActivity.this, "请输入报告编号");
                }
                break;
        }

    }
}
