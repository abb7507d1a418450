/*
 * Shows the details of one project-change backlog item and lets the user approve or reject it,
 * optionally after changing the project leaders. initData reads the user and session ids from
 * SPUtils and the item id and mode flags from the launching intent. getDate then fetches the
 * record, parses it with Gson, and setData fills the text views and three lists. appAudit decides
 * both which controls initView enables and which saveAudit request check sends. In mode "2" the
 * comma-joined leader ids, first taken from the fetched record and later replaced by
 * getProjectLeader's EventBus event, are sent as userIds.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.caltetec.ruiHuaOA.bean.ProjectAlterationBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_backLog_projectLeader;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity:项目变更详情
 */
public class ProjectAlterationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_project_alteration_tv_contract_number)
    TextView tv_contract_number;
    @Bind(R.id.act_project_alteration_tv_alteration_number)
    TextView tv_alteration_number;
    @Bind(R.id.act_project_alteration_tv_contract_name)
    TextView tv_contract_name;
    @Bind(R.id.act_project_alteration_tv_contract_sum)
    TextView tv_contract_sum;
    @Bind(R.id.act_project_alteration_tv_main_client)
    TextView tv_main_client;
    @Bind(R.id.act_project_alteration_tv_project_classify)
    TextView tv_project_classify;
    @Bind(R.id.act_project_alteration_tv_project_name)
    TextView tv_project_name;
    @Bind(R.id.act_project_alteration_tv_scale_form)
    TextView tv_scale_form;
    @Bind(R.id.act_project_alteration_tv_scale_unit)
    TextView tv_scale_unit;
    @Bind(R.id.act_project_alteration_tv_scale_quantity)
    TextView tv_scale_quantity;
    @Bind(R.id.act_project_alteration_tv_project_location)
    TextView tv_project_location;
    @Bind(R.id.act_project_alteration_tv_construction_site)
    TextView tv_construction_site;
    @Bind(R.id.act_project_alteration_tv_establish_person)
    TextView tv_establish_person;
    @Bind(R.id.act_project_alteration_tv_establish_date)
    TextView tv_establish_date;
    @Bind(R.id.act_project_alteration_lv_client_linkman_list)
    ListView lv_client_linkman_list;
    @Bind(R.id.act_project_alteration_lv_constructionside_linkman_list)
    ListView lv_constructionside_linkman_list;
    @Bind(R.id.act_project_alteration_special_require)
    TextView tv_special_require;
    @Bind(R.id.act_project_alteration_project_survey)
    TextView tv_project_survey;
    @Bind(R.id.act_project_alteration_alteration_cause)
    TextView tv_alteration_cause;
    @Bind(R.id.act_project_alteration_tv_project_Leader)
    TextView tv_project_Leader;//项目负责人
    @Bind(R.id.act_project_alteration_iv_project_Leader_change)
    ImageView iv_project_Leader_change;//项目负责人更换
    @Bind(R.id.act_project_alteration_lv_accessory_list)
    ListView lv_accessory_list;
    /**
     * Pass button, whose click runs check(YES).
     */
    @Bind(R.id.act_project_alteration_but_pass)
    Button but1;
    /**
     * Reject button, whose click runs check(NO). initView hides it when appShow is "1".
     */
    @Bind(R.id.act_project_alteration_but_reject)
    Button but2;

    //    客户联系人集合
    private List<BacklogThreeTextListViewData> client_linkman_list;
    //        施工方联系人集合
    private List<BacklogThreeTextListViewData> construction_side_list;
    //    附件
    private List<BacklogOneTextListViewData> accessory_list;

    private String mUserId;//用户ID
    private String mJsessionid;//JEESIONID
    /**
     * Created in initData. getDate and check both send through it, so neither may run before
     * initData.
     */
    private OkHttpUtils okHttpUtils;
    private String backlogId;//待办ID
    /**
     * Set only on a successful fetch. setData and the attachment click read it; the click listener
     * is attached only inside setData, after the bean is set.
     */
    private ProjectAlterationBean projectAlterationBean;//待办数据bean
    /**
     * Leader names joined with a trailing comma. For example, leaders A and B give "A,B,", which
     * is shown as is in tv_project_Leader.
     */
    private StringBuffer projectLeaderNames;
    /**
     * Matching ids in the same order and format, for example "7,9,". Sent as userIds when appAudit
     * is "2".
     */
    private StringBuffer projectLeaderId;
    /**
     * Mode flag from the intent. "0" hides both buttons and sends nothing, "1" sends saveAudit
     * without ids, and "2" also sends userIds and leaves the leader icon clickable.
     */
    private String appAudit;
    /**
     * Passed through unchanged as the type parameter of saveAudit.
     */
    private String type;
    /**
     * Starts as the intent extra and is replaced by the fetched record's notifyId, which check
     * then sends.
     */
    private String notifyId;
    /**
     * Only the value "1" has an effect: it hides the reject button.
     */
    private String appShow;

    /**
     * check maps YES (0) to flag=yes and any other value, so NO (1), to flag=no.
     */
    private final int YES = 0, NO = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. EventBus requires at least one @Subscribe
        // method on the class, and getProjectLeader supplies it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        //             获取奥克哈特
        okHttpUtils = OkHttpUtils.newInstance(this);
        //        获取用户信息
        mUserId = SPUtils.get(this, "userId", "").toString();
        // Both ids are read once here, so later changes to the stored values do not reach this
        // screen.
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        //        获取待办id
        backlogId = getIntent().getStringExtra("id");
        // appAudit and appShow are used with switch and equals in initView and check, so the
        // launching intent must supply them.
        appAudit = getIntent().getStringExtra("appAudit");

        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // The lists and buffers are created before getDate, so setData and the init helpers have
        // something to append to.
        client_linkman_list = new ArrayList<>();
        construction_side_list = new ArrayList<>();
        accessory_list = new ArrayList<>();
        projectLeaderNames = new StringBuffer();
        projectLeaderId = new StringBuffer();
//        获取数据
        getDate();
    }

    /**
     * 获取数据
     */
    private void getDate() {
        // The indicator is cleared first in both callbacks, before any parsing, so a parse failure
        // does not leave it showing.
        showLoading(true);
        // The session id is sent as a ;JSESSIONID= path parameter ahead of the query, and
        // backlogId is appended without encoding as id.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;" + "JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                // On a network failure only a toast shows. The fields stay empty and no retry is
                // made.
                ToastUtils.showShortToast(ProjectAlterationActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "项目变更 数据......." + response);
                // Without body or data nothing is filled and notifyId keeps its intent value.
                try {
                    // Gson leaves fields that are absent from the JSON as null, which is why the
                    // null checks below come before any getter chain.
                    projectAlterationBean = new Gson().fromJson(response, ProjectAlterationBean.class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is dropped with no toast, and the screen keeps its empty
                    // fields.
                    return;
                }
                if (projectAlterationBean == null || projectAlterationBean.getBody() == null || projectAlterationBean.getBody().getData() == null) return;
                // Overwritten before setData, so any later check sends the server's notifyId
                // rather than the intent's.
                notifyId = projectAlterationBean.getBody().getData().getNotifyId();
                setData();
            }
        });
    }

    /**
     * 赋值
     */
    private void setData() {
        // The init helpers only append, so this method expects to run once per screen. A second
        // run would add every row and leader name again.
        tv_contract_number.setText(projectAlterationBean.getBody().getData().getContractNum());
        tv_alteration_number.setText(projectAlterationBean.getBody().getData().getProjectNum());
        tv_contract_name.setText(projectAlterationBean.getBody().getData().getContractName());
        tv_contract_sum.setText(projectAlterationBean.getBody().getData().getContractPrice());
        tv_main_client.setText(projectAlterationBean.getBody().getData().getClientName());
        tv_project_classify.setText(projectAlterationBean.getBody().getData().getContractType());
        tv_project_name.setText(projectAlterationBean.getBody().getData().getProjectName());
        tv_scale_form.setText(projectAlterationBean.getBody().getData().getScaleType());
        tv_scale_unit.setText(projectAlterationBean.getBody().getData().getScaleUnit());
        // Concatenating with "" turns the getter result into a String for setText, so a null shows
        // as the text "null".
        tv_scale_quantity.setText(projectAlterationBean.getBody().getData().getScaleQuantity() + "");
        tv_project_location.setText(projectAlterationBean.getBody().getData().getArea() + "");
        tv_construction_site.setText(projectAlterationBean.getBody().getData().getProjectSite());
        tv_establish_person.setText(projectAlterationBean.getBody().getData().getCreateBy());
        tv_establish_date.setText(projectAlterationBean.getBody().getData().getCreateDate());
//        客户联系人列表
        initClientLinkmanList(projectAlterationBean.getBody().getData().getWorkClientLinkmanList());
        // Each row uses item_backlog_details_three_text, with client name, contact name and mobile
        // in the order initClientLinkmanList built them.
        lv_client_linkman_list.setAdapter(new BacklogThreeTextListViewAdopter(this, R.layout.item_backlog_details_three_text, client_linkman_list));
        // Called after setAdapter. All three lists follow the same order here: fill, attach the
        // adapter, then resize.
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_client_linkman_list);
//        施工方联系人集合
        initConstructionSideLinkmanList(projectAlterationBean.getBody().getData().getWorkConstructionLinkmanList());
        lv_constructionside_linkman_list.setAdapter(new BacklogThreeTextListViewAdopter(this, R.layout.item_backlog_details_three_text, construction_side_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_constructionside_linkman_list);
//        特殊要求
        tv_special_require.setText(projectAlterationBean.getBody().getData().getRemarks());
//        项目简介
        tv_project_survey.setText(projectAlterationBean.getBody().getData().getProjectDesc());
//        变更原因
        tv_alteration_cause.setText(projectAlterationBean.getBody().getData().getAlterReason());
//        项目负责人
        iniProjectLeaderList(projectAlterationBean.getBody().getData().getLeaderNameStr());
        // Shows the comma-joined names with the trailing comma included, for example "A,B,".
        tv_project_Leader.setText(projectLeaderNames.toString());
//        附件
        initAccessoryListData(projectAlterationBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);

        // Attached only here, after the data is present, so onItemClick never runs while
        // projectAlterationBean is unset.
        lv_accessory_list.setOnItemClickListener(this);
    }

    /**
     * 附件列表集合数据初始化
     *
     * @param workAttachments 附件列表
     */
    private void initAccessoryListData(List<ProjectAlterationBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        // Appends one row per attachment name, in the order the server returned them.
        for (int i = 0; i < workAttachments.size(); i++) {
            accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }
    }

    /**
     * 项目负责人列表集合数据初始化
     *
     * @param leaderNameStr 负责人列表
     */
    private void iniProjectLeaderList(List<ProjectAlterationBean.BodyBean.DataBean.LeaderNameStrBean> leaderNameStr) {
        // For example, entries (A, 7) and (B, 9) give names "A,B," and ids "7,9,". An empty list
        // leaves both buffers empty.
        for (int i = 0; i < leaderNameStr.size(); i++) {
            projectLeaderNames.append(leaderNameStr.get(i).getName() + ",");
            projectLeaderId.append(leaderNameStr.get(i).getId() + ",");
        }
    }


    /**
     * 施工方联系人列表集合数据初始化
     *
     * @param workConstructionLinkmanList 施工方联系人列表数据
     */
    private void initConstructionSideLinkmanList(List<ProjectAlterationBean.BodyBean.DataBean.WorkConstructionLinkmanListBean> workConstructionLinkmanList) {
        for (int i = 0; i < workConstructionLinkmanList.size(); i++) {
            // Each row takes the linked client's name through getClientId().getName(), then the
            // contact's own name and mobile.
            construction_side_list.add(new BacklogThreeTextListViewData(workConstructionLinkmanList.get(i).getClientId().getName(), workConstructionLinkmanList.get(i).getName(), workConstructionLinkmanList.get(i).getLinkMobile()));
        }
    }

    /**
     * 客户联系人列表集合数据初始化
     *
     * @param workClientLinkmanList 客户联系人列表数据
     */
    private void initClientLinkmanList(List<ProjectAlterationBean.BodyBean.DataBean.WorkClientLinkmanListBean> workClientLinkmanList) {
        for (int i = 0; i < workClientLinkmanList.size(); i++) {
            // Same three-column mapping as the construction-side list, written into
            // client_linkman_list.
            client_linkman_list.add(new BacklogThreeTextListViewData(workClientLinkmanList.get(i).getClientId().getName(), workClientLinkmanList.get(i).getName(), workClientLinkmanList.get(i).getLinkMobile()));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("项目变更");
        mIvBack.setImageResource(R.drawable.iv_back);

        // For "0", no buttons are shown and the leader is locked. For "1", the buttons are shown
        // and the leader is locked. For "2", the buttons are shown and the leader can be changed.
        // Any other value matches no case and leaves the layout defaults.
        switch (appAudit) {
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                iv_project_Leader_change.setClickable(false);
                break;
            case "1":
                iv_project_Leader_change.setClickable(false);
                break;
            case "2":
                iv_project_Leader_change.setClickable(true);
                break;
        }
        // Checked after the switch, so it hides reject in modes "1" and "2" as well. The pass
        // button is unaffected.
        if (appShow.equals("1")) {
            but2.setVisibility(View.GONE);
        }


    }

    /**
     * Nothing runs here; the fetch already starts from initData.
     */
    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binder requires, or binding fails.
        return R.layout.activity_project_alteration;
    }

    /**
     * 按钮点击
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.act_project_alteration_iv_project_Leader_change, R.id.act_project_alteration_but_pass, R.id.act_project_alteration_but_reject})
    public void onClick(View view) {
        // All four bound views share this method, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
//             设置项目负责人
            case R.id.act_project_alteration_iv_project_Leader_change:
                // The extra marks the request as coming from this screen. No result is read back
                // here; the leaders change only when getProjectLeader receives its event.
                startActivity(new Intent(this, SelectmemberActivity.class).putExtra("backLog_projectLeader", "backLog_projectLeader"));
                break;
//              同意
            case R.id.act_project_alteration_but_pass:
                check(YES);
                break;
//              不同意
            case R.id.act_project_alteration_but_reject:
                check(NO);
                break;
        }
    }

    /**
     * 接收项目负责人修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProjectLeader(MessageEvent_backLog_projectLeader persons) {
        // Reads the static persons field of the event class, not the persons parameter.
        setProjectLeaders(MessageEvent_backLog_projectLeader.persons);
    }

    /**
     * 设置项目负责人
     *
     * @param persons
     */
    private void setProjectLeaders(List<Map<String, String>> persons) {
        // Both buffers are emptied first, so the new selection replaces the old one instead of
        // extending it.
        projectLeaderNames.delete(0, projectLeaderNames.length());
        projectLeaderId.delete(0, projectLeaderId.length());
        projectLeaderId.delete(0, projectLeaderId.length());

        // Rebuilds the same trailing-comma format as iniProjectLeaderList. For example, two picks
        // with ids 7 and 9 give "7,9," for userIds, and an empty list leaves both buffers empty.
        for (int i = 0; i < persons.size(); i++) {
            projectLeaderNames.append(persons.get(i).get("name").toString() + ",");
            projectLeaderId.append(persons.get(i).get("id").toString() + ",");
        }
        tv_project_Leader.setText(projectLeaderNames.toString());
    }

    /*
      * 附件列表点击事件
      */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the attachment list registers this listener, so the switch has a single case.
        switch (parent.getId()) {
//            附件预览
            case R.id.act_project_alteration_lv_accessory_list:
                // position indexes getWorkAttachments directly. This works because accessory_list
                // was built from that list in the same order. The attachment URL is encoded
                // before it is appended to the viewer link.
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(projectAlterationBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
                break;
        }

    }

    //        跳转预览
    private void skipPreview(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The string is parsed as is, so any encoding must already have been applied by the
        // caller.
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Hands the URI to whatever app handles ACTION_VIEW for it. If none does, startActivity
        // throws ActivityNotFoundException.
        startActivity(intent);
    }

    /**
     * 同意,不同意 的操作
     */
    private void check(int require) {
        // "0" sends nothing, "1" and "2" call saveAudit, and only "2" adds userIds. Any other
        // value does nothing.
        switch (appAudit) {
            case "0":
                break;
            case "1":
                // For example, check(YES) in mode "1" builds a query of the form
                // notifyId=<notifyId>&type=<type>&flag=yes&appAudit=1.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;" +
                                "JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                                + "&flag=" + (require == 0 ? "yes" : "no") + "&appAudit=" + appAudit,
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A network failure keeps the screen open so the user can tap
                                // again.
                                ToastUtils.showShortToast(ProjectAlterationActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                Log.i("yu", "待办Type = 41 项目变更 审批.........." + response);
                                try {
                                    ToastUtils.showShortToast(ProjectAlterationActivity.this, new JSONObject(response).getString("msg"));
                                    // The screen closes only when the reply is JSON with a "msg"
                                    // key. On a JSONException it stays open with a failure toast.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(ProjectAlterationActivity.this, "流程审核失败");
                                }
                            }
                        });

                break;
            case "2":
                // Same request as mode "1" plus userIds, taken from the raw id buffer, for example
                // userIds=7,9, including the trailing comma.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;" +
                                "JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                                + "&flag=" + (require == 0 ? "yes" : "no") + "&appAudit=" + appAudit
                                + "&userIds=" + projectLeaderId.toString(),
                        new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.showShortToast(ProjectAlterationActivity.this, "流程审核失败");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                Log.i("yu", "待办Type = 41 项目变更 审批.........." + response);
                                try {
                                    ToastUtils.showShortToast(ProjectAlterationActivity.this, new JSONObject(response).getString("msg"));
                                    // As in mode "1", the screen closes only after the reply
                                    // parses and holds msg.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(ProjectAlterationActivity.this, "流程审核失败");
                                }
                            }
                        });

                break;
        }
    }
}
