/*
 * Shows one project-registration backlog item and lets the user approve or reject it, optionally
 * changing the project leaders first. initData reads the session from prefs and the item's id,
 * audit mode and display flags from the intent, then getDate fetches the item. On success, setData
 * fills the text fields and the three lists. The appAudit mode drives both which controls initView
 * shows and which request check sends. Leader changes arrive through an EventBus subscriber,
 * registered in onCreate and unregistered in onDestroy. They overwrite the comma-joined name and
 * id buffers that the mode-2 audit request sends.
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
import com.caltetec.ruiHuaOA.bean.ProjectRegisterBean;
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
 * 项目登记
 */

public class ProjectRegisterActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Flag values passed to check. YES (0) becomes flag=yes in the audit URL, and any other value,
     * such as NO (1), becomes flag=no.
     */
    private final int YES = 0;
    private int NO = 1;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.act_project_register_tv_contract_number)
    TextView tv_contract_number;  //合同编号
    @Bind(R.id.act_project_register_project_number)
    TextView tv_project_number;   //项目编号
    @Bind(R.id.act_project_register_tv_contract_name)
    TextView tv_contract_name;   //合同名称
    @Bind(R.id.act_project_register_tv_contract_sum)
    TextView tv_contract_sum;     //合同金额
    @Bind(R.id.act_project_register_tv_main_client)
    TextView tv_main_client;      //主要委托人
    @Bind(R.id.act_project_register_project_classify)
    TextView tv_project_classify;    //项目分类
    @Bind(R.id.act_project_register_project_name)
    TextView tv_project_name;     //项目名称
    @Bind(R.id.act_project_register_scale_form)
    TextView tv_scale_form;       //规模形式
    @Bind(R.id.act_project_register_scale_unit)
    TextView tv_scale_unit;   //规模单位
    @Bind(R.id.act_project_register_scale_quantity)
    TextView tv_scale_quantity;    //规模数量
    @Bind(R.id.act_project_register_project_location)
    TextView tv_project_location;   //项目区位
    @Bind(R.id.act_project_register_construction_site)
    TextView tv_construction_site;     //工程地点/场地
    @Bind(R.id.act_project_register_establish_person)
    TextView tv_establish_person;    //建立人
    @Bind(R.id.act_project_register_establish_date)
    TextView tv_establish_date;      //建立日期
    @Bind(R.id.act_project_register_lv_client_linkman_list)
    ListView lv_client_linkman_list;             //委托方联系人列表
    @Bind(R.id.act_project_register_lv_constructionside_linkman_list)
    ListView lv_constructionside_linkman_list;  //建设方联系人列表
    @Bind(R.id.act_project_register_special_require)
    TextView tv_special_require;    //特殊要求
    @Bind(R.id.act_project_register_project_survey)
    TextView tv_project_survey;    //项目概况
    @Bind(R.id.act_project_register_tv_project_Leader)
    TextView tv_project_Leader;     //项目负责人
    @Bind(R.id.act_project_register_iv_project_Leader_change)
    ImageView iv_project_Leader_change; //项目负责人修改
    @Bind(R.id.act_project_register_lv_accessory_list)
    ListView lv_accessory_list;    //附件列表
    @Bind(R.id.act_project_register_but_pass)
    Button but1;   //通过
    @Bind(R.id.act_project_register_but_reject)
    Button but2;   //驳回

    /**
     * One client serves both the detail fetch and the audit requests.
     */
    private OkHttpUtils okHttpUtils;
    /**
     * mJsessionid goes into each request path as a ;JSESSIONID= segment. notifyId starts from the
     * intent but is replaced by the server value once getDate succeeds. appAudit and appShow come
     * from the intent, and initView switches and compares on them.
     */
    private String mUserId, mJsessionid, backlogId, notifyId, type, appAudit, appShow;
    /**
     * Comma-terminated leader names shown in tv_project_Leader, for example "A,B," for two
     * leaders. Filled from the server data and replaced by setProjectLeaders.
     */
    private StringBuffer projectLeaderNames;
    /**
     * Matching comma-terminated leader ids, sent as userIds when appAudit is 2.
     */
    private StringBuffer projectLeaderId;
    /**
     * Row data built from the bean in setData; these lists are only appended to, never cleared.
     */
    private List<BacklogThreeTextListViewData> client_linkman_list;               //委托方联系人列表数据
    private List<BacklogThreeTextListViewData> construction_side_list;          //建设方联系人列表数据
    private List<BacklogOneTextListViewData> accessory_list;        //附件列表数据
    /**
     * Last parsed detail response. onItemClick reads attachment URLs from it.
     */
    private ProjectRegisterBean projectRegisterBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus so getProjectLeader receives the selected leaders; paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // SPUtils.get returns an Object; toString gives the stored value, or the empty-string
        // default when nothing is stored.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        // All extras are read as Strings; a missing extra leaves its field null.
        backlogId = getIntent().getStringExtra("id");
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow=getIntent().getStringExtra("appShow");
        client_linkman_list = new ArrayList<>();
        construction_side_list = new ArrayList<>();
        accessory_list = new ArrayList<>();
        projectLeaderNames = new StringBuffer();
        projectLeaderId = new StringBuffer();
        // The fetch starts only after the lists and buffers exist, because the success path
        // appends into them.
        getDate();
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("项目登记");

        mIvBack.setImageResource(R.drawable.iv_back);
        // appAudit:审批类型: 0无审批   1审批  2项目负责人更改
        switch (appAudit) {
            // Hiding both buttons means check cannot be reached from them in this mode.
            case "0":
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                iv_project_Leader_change.setClickable(false);
                break;
            case "1":
                iv_project_Leader_change.setClickable(false);
                break;
            // Only mode 2 leaves the leader icon clickable, and it is the only mode whose audit
            // request sends the leader ids.
            case "2":
                iv_project_Leader_change.setClickable(true);
                break;
        }

        //appShow为1时隐藏驳回按钮
        if (appShow.equals("1")) {
            // This runs after the switch, so in mode 0, where reject is already gone, it changes
            // nothing; pass keeps whatever the switch set.
            but2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_register;
    }


    /**
     * Fetches the item by backlogId with the session in the path, e.g. BASE_URL +
     * business/findBusiness;JSESSIONID=<session>?id=<backlogId>. The loading indicator is shown
     * before the call and hidden on both failure and success.
     */
    private void getDate() {
        showLoading(true);
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness" + ";JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(ProjectRegisterActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "项目登记 数据......." + response);
                try {
                    projectRegisterBean = new Gson().fromJson(response, ProjectRegisterBean.class);
                } catch (JsonSyntaxException e) {
                    // Unparseable JSON returns quietly with the indicator already hidden and the
                    // views left unfilled.
                    return;
                }
                // A missing body or data also returns without filling the views or changing
                // notifyId.
                if (projectRegisterBean == null || projectRegisterBean.getBody() == null || projectRegisterBean.getBody().getData() == null) return;
                //notifyId为通知id，审核时需要用；
                notifyId = projectRegisterBean.getBody().getData().getNotifyId();
                // setData runs only after notifyId is updated, so an audit sent from the filled
                // screen uses the server's notifyId.
                setData();

            }
        });
    }

    /**
     * Copies each field of the data object into its view and builds the three lists. Each list is
     * filled before its adapter is created, and the height helper is called on the list after its
     * adapter is set.
     */
    private void setData() {
        tv_contract_number.setText(projectRegisterBean.getBody().getData().getContractNum());
        tv_project_number.setText(projectRegisterBean.getBody().getData().getProjectNum());
        tv_contract_name.setText(projectRegisterBean.getBody().getData().getContractName());
        tv_contract_sum.setText(projectRegisterBean.getBody().getData().getContractPrice());
        tv_main_client.setText(projectRegisterBean.getBody().getData().getClientName());
        tv_project_classify.setText(projectRegisterBean.getBody().getData().getContractType());
        tv_project_name.setText(projectRegisterBean.getBody().getData().getProjectName());
        tv_scale_form.setText(projectRegisterBean.getBody().getData().getScaleType());
        tv_scale_unit.setText(projectRegisterBean.getBody().getData().getScaleUnit());
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // the one used.
        tv_scale_quantity.setText(projectRegisterBean.getBody().getData().getScaleQuantity() + "");
        tv_project_location.setText(projectRegisterBean.getBody().getData().getArea());
        tv_construction_site.setText(projectRegisterBean.getBody().getData().getProjectSite());
        tv_establish_person.setText(projectRegisterBean.getBody().getData().getCreateBy());
        tv_establish_date.setText(projectRegisterBean.getBody().getData().getCreateDate());
        initClientLinkmanList(projectRegisterBean.getBody().getData().getWorkClientLinkmanList());
        lv_client_linkman_list.setAdapter(new BacklogThreeTextListViewAdopter(ProjectRegisterActivity.this, R.layout.item_backlog_details_three_text, client_linkman_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_client_linkman_list);
        initConstructionSideLinkmanList(projectRegisterBean.getBody().getData().getWorkConstructionLinkmanList());
        lv_constructionside_linkman_list.setAdapter(new BacklogThreeTextListViewAdopter(ProjectRegisterActivity.this, R.layout.item_backlog_details_three_text, construction_side_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_constructionside_linkman_list);
        tv_special_require.setText(projectRegisterBean.getBody().getData().getRemarks());
        tv_project_survey.setText(projectRegisterBean.getBody().getData().getProjectDesc());
        // Leader names and ids are appended to the buffers, so the text shows the comma-terminated
        // form.
        iniProjectLeaderList(projectRegisterBean.getBody().getData().getLeaderNameStr());
        tv_project_Leader.setText(projectLeaderNames.toString());
        initAccessoryListData(projectRegisterBean.getBody().getData().getWorkAttachments());
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(ProjectRegisterActivity.this, R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);
        // The item listener is attached only here, after projectRegisterBean has been assigned, so
        // a row click always has a bean to read from.
        lv_accessory_list.setOnItemClickListener(this);
    }

    /**
     * Adds one row per attachment, holding only its name, in server order. onItemClick relies on
     * that order to map a row position back to the attachment's URL.
     */
    private void initAccessoryListData(List<ProjectRegisterBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        for (int i = 0; i < workAttachments.size(); i++) {
            accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
        }

    }

    /**
     * Appends each leader as name plus comma and id plus comma; for example, (A, 7) and (B, 9)
     * give "A,B," and "7,9,". Earlier buffer contents are kept.
     */
    private void iniProjectLeaderList(List<ProjectRegisterBean.BodyBean.DataBean.LeaderNameStrBean> leaderNameStr) {
        for (int i = 0; i < leaderNameStr.size(); i++) {
            projectLeaderNames.append(leaderNameStr.get(i).getName() + ",");
            projectLeaderId.append(leaderNameStr.get(i).getId() + ",");
        }
    }

    /**
     * Each row is the linked client's name, the contact's name and the contact's mobile, in that
     * order, appended to construction_side_list.
     */
    private void initConstructionSideLinkmanList(List<ProjectRegisterBean.BodyBean.DataBean.WorkConstructionLinkmanListBean> workConstructionLinkmanList) {
        for (int i = 0; i < workConstructionLinkmanList.size(); i++) {
            construction_side_list.add(new BacklogThreeTextListViewData(workConstructionLinkmanList.get(i).getClientId().getName(), workConstructionLinkmanList.get(i).getName(), workConstructionLinkmanList.get(i).getLinkMobile()));
        }
    }

    /**
     * Same row shape as the construction-side list: client name, contact name, mobile, appended to
     * client_linkman_list.
     */
    private void initClientLinkmanList(List<ProjectRegisterBean.BodyBean.DataBean.WorkClientLinkmanListBean> workClientLinkmanList) {
        for (int i = 0; i < workClientLinkmanList.size(); i++) {
            client_linkman_list.add(new BacklogThreeTextListViewData(workClientLinkmanList.get(i).getClientId().getName(), workClientLinkmanList.get(i).getName(), workClientLinkmanList.get(i).getLinkMobile()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops leader events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.act_project_register_iv_project_Leader_change, R.id.act_project_register_but_pass, R.id.act_project_register_but_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_project_register_iv_project_Leader_change:
                // No result is read back from this launch; changed leaders arrive only through
                // getProjectLeader.
                startActivity(new Intent(this, SelectmemberActivity.class).putExtra("backLog_projectLeader", "backLog_projectLeader"));
                break;
            case R.id.act_project_register_but_pass:
                check(YES);
                break;
            case R.id.act_project_register_but_reject:
                check(NO);
                break;
        }
    }

    /**
     * Runs on the main thread because setProjectLeaders updates a TextView. It reads the static
     * persons list on the event class, not anything on the passed instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProjectLeader(MessageEvent_backLog_projectLeader persons) {
        setProjectLeaders(MessageEvent_backLog_projectLeader.persons);
    }

    /**
     * Empties both buffers, then rebuilds them from each map's name and id entries in the same
     * comma-terminated form. For example, two picks give "A,B," and "7,9,", and an empty list
     * leaves the leader text blank.
     */
    private void setProjectLeaders(List<Map<String, String>> persons) {
        //添加前先清空用户数据
        projectLeaderNames.delete(0, projectLeaderNames.length());
        projectLeaderId.delete(0, projectLeaderId.length());

        projectLeaderId.delete(0, projectLeaderId.length());
        for (int i = 0; i < persons.size(); i++) {
            projectLeaderNames.append(persons.get(i).get("name").toString() + ",");
            projectLeaderId.append(persons.get(i).get("id").toString() + ",");
        }
        tv_project_Leader.setText(projectLeaderNames.toString());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches on the list's id so only the attachment list opens a preview. position indexes
        // getWorkAttachments directly, matching the row order built in initAccessoryListData.
        switch (parent.getId()) {
            case R.id.act_project_register_lv_accessory_list:
                // Uri.encode percent-encodes the attachment URL, including its slashes and colon,
                // so the whole URL travels as the single src value of the viewer URL.
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(projectRegisterBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
                break;
        }
    }

    /**
     * Hands the URL to the system with a VIEW intent, letting whichever installed app handles it
     * open the preview.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Sends the approve or reject decision according to appAudit, using notifyId and type. Mode 0
     * sends nothing, mode 1 sends the decision, and mode 2 also sends the leader ids.
     */
    private void check(int flag) {
        switch (appAudit) {
            case "0":

                break;
            case "1":
                // Example: flag YES in mode 1 gives
                // business/saveAudit;JSESSIONID=<session>?notifyId=<notifyId>&type=<type>&flag=yes&appAudit=1.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit" + ";JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ProjectRegisterActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 39 项目登记 审批.........." + response);
                        try {
                            // A reply without a msg string throws JSONException and lands in the
                            // catch, so the screen stays open; only a readable msg closes it.
                            String msg = new JSONObject(response).getString("msg");
                            ToastUtils.showShortToast(ProjectRegisterActivity.this, msg);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ProjectRegisterActivity.this, "流程审核失败");
                        }

                    }
                });

                break;
            case "2":

                // Same request as mode 1 plus userIds, the id buffer as it stands, e.g.
                // &userIds=7,9, after two leaders are picked.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit" + ";JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type + "&flag=" + (flag == YES ? "yes" : "no") + "&appAudit=" + appAudit + "&userIds=" + projectLeaderId.toString(), new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(ProjectRegisterActivity.this, "流程审核失败");

                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 39 项目登记 审批.........." + response);
                        try {
                            // As in mode 1, finish runs only after msg has been read and shown.
                            String msg = new JSONObject(response).getString("msg");
                            ToastUtils.showShortToast(ProjectRegisterActivity.this, msg);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ProjectRegisterActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
        }
    }
}
