/*
 * Shows one outgoing-document request loaded from the server and lets the user pass or reject it.
 * initData reads the user id and session id from SPUtils and the record id, appAudit, notifyId,
 * type and appShow from the launching intent, then getDate fetches the record. On success setData
 * fills the text views, builds the department, member and attachment lists, and attaches the
 * attachment click listener. initView hides buttons based on appAudit and appShow, which must
 * already be set. The pass and reject buttons call check, which posts an audit only for appAudit
 * "1" or "2", and tapping an attachment opens it in an external viewer.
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
import com.caltetec.ruiHuaOA.bean.SendMessageBean;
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
 * 发文申请
 */
public class SendMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * ButterKnife needs these fields to be non-private so that the generated binder can assign
     * them.
     */
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_send_message_title)      //标题
            TextView tv_title;
    @Bind(R.id.act_send_message_number)     //子文号
            TextView tv_number;
    @Bind(R.id.act_send_message_type)        //紧急程度  ---类型
            TextView tv_type;
    @Bind(R.id.act_send_message_sende_date)       //制单日期
            TextView tv_sende_date;
    @Bind(R.id.act_send_message_drafter)         //拟稿人
            TextView tv_drafter;
    @Bind(R.id.act_send_message_abstract)        //摘要
            TextView tv_abstract;
    @Bind(R.id.act_send_message_remark)          //备注
            TextView tv_tremark;
    @Bind(R.id.act_send_message_scope_bumen_list)   //发送范围
            ListView lv_scope_bumen_list;
    @Bind(R.id.act_send_message_scope_member_list)   //发送范围
            ListView lv_scope_member_list;
    @Bind(R.id.act_send_message_lv_accessory_list)   //附件列表
            ListView lv_accessory_list;
    @Bind(R.id.act_send_message_but_pass)   //通过
            Button but1;
    @Bind(R.id.act_send_message_but_reject)   //驳回
            Button but2;


    private OkHttpUtils okHttpUtils;
    private String backlogId;
    /**
     * notifyId starts as the intent extra, and getDate replaces it with the server's value when it
     * succeeds. check sends whichever value is current at that moment.
     */
    private String notifyId;
    private String mUserId;

    private String mJsessionid;
    private String type;
    private String appAudit;//1:批示 2:传阅3:待审 0:已审

    /**
     * Stays null until getDate parses a reply. onItemClick reads it, and that is only reached
     * after setData has attached the listener.
     */
    private SendMessageBean sendMessageBean;
    private String appShow;

    /**
     * These lists are created once in initData, and the init methods only append to them, so each
     * run of setData adds rows to what is already there.
     */
    private List<BacklogTowTextListViewData> scope_bumen_list;
    private List<BacklogTowTextListViewData> scope_member_list;
    private List<BacklogOneTextListViewData> accessory_list;


    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // SPUtils.get gets "" as its default, so toString yields an empty id rather than throwing
        // when nothing is stored.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(SendMessageActivity.this, "JSESSIONID", "").toString();
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        scope_bumen_list = new ArrayList<>();
        scope_member_list = new ArrayList<>();
        accessory_list = new ArrayList<>();
        // getDate runs last because its URL needs okHttpUtils, mJsessionid and backlogId, which
        // are set above.
        getDate();

    }

    private void getDate() {
        // Both callbacks hide the loading view again, whether the request fails or succeeds.
        showLoading(true);
        //获取待办数据
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the loading view is hidden, a toast is shown, and the fields stay empty.
                showLoading(false);
                ToastUtils.showShortToast(SendMessageActivity.this, "获取数据失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "发文申请 数据......." + response);
                try {
                    // Malformed JSON is caught below. A parse that returns null falls through to
                    // the null checks that follow.
                    sendMessageBean = new Gson().fromJson(response, SendMessageBean.class);
                } catch (JsonSyntaxException e) {
                    ToastUtils.showShortToast(SendMessageActivity.this, "获取数据失败");
                    return;
                }

                // If any level of the reply is missing, the screen stays blank and no toast is
                // shown.
                if (sendMessageBean != null && sendMessageBean.getBody() != null && sendMessageBean.getBody().getData() != null) {
                    notifyId = sendMessageBean.getBody().getData().getNotifyId();
                    setData();
                }
            }
        });
    }

    /**
     * This relies on the body and data that getDate has just checked for null.
     */
    private void setData() {
        tv_title.setText(sendMessageBean.getBody().getData().getTitle());
        tv_number.setText(sendMessageBean.getBody().getData().getNum());
        tv_type.setText(sendMessageBean.getBody().getData().getDocType());
        tv_sende_date.setText(sendMessageBean.getBody().getData().getCreateDate());
        tv_drafter.setText(sendMessageBean.getBody().getData().getPerson());
        tv_abstract.setText(sendMessageBean.getBody().getData().getSummary());
        tv_tremark.setText(sendMessageBean.getBody().getData().getRemarks());

        //发送范围  部门
        initScopeBumenList(sendMessageBean.getBody().getData().getOfficeList());
        lv_scope_bumen_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, scope_bumen_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_scope_bumen_list);

        //发送范围  人员
        initScopeMemberList(sendMessageBean.getBody().getData().getUserList());
        lv_scope_member_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, scope_member_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_scope_member_list);

        //附件列表
        initAccessory_list(sendMessageBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);
        // The listener is attached only after sendMessageBean is set, so onItemClick never sees a
        // null bean.
        lv_accessory_list.setOnItemClickListener(this);

    }

//     附件
    private void initAccessory_list(List<SendMessageBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        // A null or empty attachment list leaves accessory_list empty, and the adapter then shows
        // no rows.
        if (workAttachments != null && workAttachments.size() > 0) {
            for (int i = 0; i < workAttachments.size(); i++) {
                accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
            }
        }
    }

    //    发送范围--人员
    private void initScopeMemberList(List<SendMessageBean.BodyBean.DataBean.UserListBean> userList) {
        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                scope_member_list.add(new BacklogTowTextListViewData(userList.get(i).getName(), userList.get(i).getOfficeName()));
            }
        }
    }

    //发送范围--部门
    private void initScopeBumenList(List<SendMessageBean.BodyBean.DataBean.OfficeListBean> officeList) {
        if (officeList != null && officeList.size() > 0) {
            for (int i = 0; i < officeList.size(); i++) {
                // A department row has only a name, so its second column is set to an empty
                // string.
                scope_bumen_list.add(new BacklogTowTextListViewData(officeList.get(i).getName(), ""));
            }
        }
    }


    @Override
    protected void initView() {
        //设置标题
        mTvHeadTitle.setText("发文申请");
        //返回
        mIvBack.setImageResource(R.drawable.iv_back);

        // appAudit must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (appAudit) {
            case "1":  //1:批示


                break;
            case "2":  //2:传阅

                break;

            case "3": //待审

                break;
            // Only "0" hides both buttons. Cases "1", "2" and "3", and any other value, leave both
            // visible.
            case "0": //   0:已审
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                break;
        }

        // appShow must also be non-null. "1" hides only the reject button.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }
    }

    //返回、通过、驳回
    @OnClick({R.id.iv_back, R.id.act_send_message_but_pass, R.id.act_send_message_but_reject})
    public void onClick(View view) {
        // Pass calls check(0), which equals YES and sends flag=yes. Reject calls check(NO), which
        // is 1 and sends flag=no.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.act_send_message_but_pass:
                check(0);
                break;

            case R.id.act_send_message_but_reject:
                check(NO);
                break;
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_message;
    }

    /**
     * check compares its argument only with YES, so any value other than 0 sends "no".
     */
    private final int YES = 0;
    private int NO = 1;

    //通过或者驳回
    private void check(final int i) {
        // Requests are sent only for "1" and "2". For "3", "0" or any other value the buttons stay
        // visible but clicking them does nothing.
        switch (appAudit) {
            case "1":  //1:批示


                // For example, with notifyId "abc", type "t" and pass pressed, the query is
                // "?notifyId=abc&type=t&flag=yes&appAudit=1", built without URL encoding.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (i == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Both the "1" and "2" cases show a toast on failure.
                        ToastUtils.showShortToast(SendMessageActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 62 发文申请 审批.........." + response);
                        try {
                            ToastUtils.showShortToast(SendMessageActivity.this, new JSONObject(response).getString("msg"));
                            // The screen closes only after "msg" is read. A reply without it is
                            // caught below, and the screen stays open with a failure toast.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(SendMessageActivity.this, "流程审核失败");
                        }
                    }
                });

                break;
            case "2":  //2:传阅

                // This request is the same as in case "1", except that appAudit here is "2".
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (i == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(SendMessageActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 62 发文申请 审批.........." + response);
                        try {
                            ToastUtils.showShortToast(SendMessageActivity.this, new JSONObject(response).getString("msg"));
                            // As in case "1", the screen closes only when the reply has a "msg"
                            // string.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(SendMessageActivity.this, "流程审核失败");
                        }
                    }
                });
                break;

            case "3":// 待审

                break;
            case "0": // 0:已审
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity is the listener, so it checks the parent id to react only to the attachment
        // list.
        if (parent.getId() == R.id.act_send_message_lv_accessory_list) {
            // position indexes getWorkAttachments directly. This matches because accessory_list
            // was built from the same list in the same order. The URL is encoded.
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(sendMessageBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
        }
    }

    //    跳转到预览
    private void skipPreview(String uri) {
        // The intent is an implicit ACTION_VIEW, so startActivity throws ActivityNotFoundException
        // when no installed app can handle the URL.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }
}
