/*
 * Shows one pending incoming-document item, lets the user pick handlers, and sends a pass or
 * reject decision. initData reads the user and session ids from shared preferences and the item's
 * ids and modes from the launching intent, then getDate fetches the item, and its success callback
 * fills the views through setData. appAudit decides which controls initView unlocks and what check
 * sends, and appShow can hide the reject button. The chosen handlers are kept in two parallel
 * StringBuffers, filled first from the server and replaced by picker events delivered through
 * EventBus between onCreate and onDestroy. Tapping an attachment opens its file through an
 * external viewer.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.InMessageApplyforBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_backLog_performer;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.Utils;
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
 *Description:待办——收文申请
 */	
public class InMessageApplyforActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.act_in_message_title)//来文标题
    TextView tv_title;
    @Bind(R.id.act_in_message_number)//来文编号
    TextView tv_number;
    @Bind(R.id.act_in_message_code)//来文字号
    TextView tv_code;
    @Bind(R.id.act_in_message_in_date)//来文日期
    TextView tv_in_date;
    @Bind(R.id.act_in_message_in_unit)//来文单位
    TextView tv_in_unit;
    @Bind(R.id.act_in_message_several)//份数
    TextView tv_several;
    @Bind(R.id.act_in_message_opinion)//意见
    TextView tv_opinion;
    @Bind(R.id.act_in_message_leader_text)//领导批示
    EditText ev_leader_text;
    @Bind(R.id.act_in_message_executor)//承办人
    TextView tv_executor;
    @Bind(R.id.act_in_message_iv_executor)
    ImageView iv_executor;
    @Bind(R.id.act_in_message_lv_accessory_list)//附件列表
    ListView lv_accessory_list;
    @Bind(R.id.act_in_message_but_pass)//通过
    Button but1;
    @Bind(R.id.act_in_message_but_reject)//驳回
    Button but2;

    /**
     * Starts as the intent extra and is replaced by the fetched item's notifyId once loading
     * succeeds, so a decision sent after loading uses the server's value.
     */
    private String notifyId;
    private OkHttpUtils okHttpUtils;//网络请求工具类
    private InMessageApplyforBean inMessageApplyforBean;
    private List<BacklogOneTextListViewData> accessory_list;//附件数据
    private String mUserId;
    private String mJsessionid;
    /**
     * Display names, each followed by a comma, the last one included; kept in the same order as
     * performerId.
     */
    private StringBuffer performerNames;//承办人
    private String appAudit;
    /**
     * Handler ids in the same order as performerNames; ids 3 and 7 give "3,7,", which check sends
     * as the handler parameter.
     */
    private StringBuffer performerId;
    private String backlogId;//待办的id
    private String type;
    private String appShow;

    public InMessageApplyforActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so getPerformer can receive the picker's selection; the unregister in
        // onDestroy closes this pairing.
        EventBus.getDefault().register(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);  //Activity主窗口与软键盘的显示与隐藏
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(InMessageApplyforActivity.this);
        // Both values default to an empty string when absent; the session id is put into the path
        // of every request this screen makes.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        backlogId = getIntent().getStringExtra("id");//从上个界面拿数据
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // These are created before getDate starts, so its async callback always appends into
        // existing objects.
        accessory_list = new ArrayList<>();//初始化
        performerNames = new StringBuffer();
        performerId = new StringBuffer();
        getDate();
    }

    private void getDate() {
        showLoading(true);
        // The session id goes in as a path parameter ahead of the query string. On failure the
        // loading indicator is hidden and a message is shown.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness" + ";JSESSIONID="+mJsessionid+"?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(InMessageApplyforActivity.this, "数据加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                Log.i("yu", "收文申请 数据......." + response);
                try {
                    // A body that cannot be parsed just returns: the loading indicator is already
                    // hidden and no error toast is shown.
                    inMessageApplyforBean = new Gson().fromJson(response, InMessageApplyforBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // All three levels are checked here because setData and onItemClick read body and
                // data without checking again.
                if (inMessageApplyforBean != null && inMessageApplyforBean.getBody() != null && inMessageApplyforBean.getBody().getData()!=null){
                    notifyId = inMessageApplyforBean.getBody().getData().getNotifyId();
                    setData();//初始化数据控件
                }
            }
        });
    }

    private void setData() {
        tv_title.setText(inMessageApplyforBean.getBody().getData().getTitle());//来文标题
        tv_number.setText(inMessageApplyforBean.getBody().getData().getNum());//来文编号
        tv_code.setText(inMessageApplyforBean.getBody().getData().getWordSize());//来文字号
        tv_in_date.setText(inMessageApplyforBean.getBody().getData().getIncomeDate());//来文日期
        tv_in_unit.setText(inMessageApplyforBean.getBody().getData().getIncomePart());//来文单位
        tv_several.setText(inMessageApplyforBean.getBody().getData().getCounts());//份数
        tv_opinion.setText(inMessageApplyforBean.getBody().getData().getRemarks());//备注
        ev_leader_text.setText(inMessageApplyforBean.getBody().getData().getOpinion());//领导意见
        // Handlers must be collected before tv_executor is set, since its text is read from
        // performerNames.
        initPerformerList(inMessageApplyforBean.getBody().getData().getUsers());//承办人的集合
        tv_executor.setText(performerNames.toString());//承办人
        initAccessory_listData(inMessageApplyforBean.getBody().getData().getWorkAttachments());//附件的集合
        lv_accessory_list.setAdapter(new BacklogOneTextListViewAdopter(InMessageApplyforActivity.this,
                R.layout.item_backlog_file_name_text, accessory_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv_accessory_list);//附件列表测量
        lv_accessory_list.setOnItemClickListener(this);
    }

    private void initAccessory_listData(List<InMessageApplyforBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        // A null or empty list adds nothing, so the attachment list shows no rows; otherwise each
        // attachment name becomes one row.
        if (workAttachments != null && workAttachments.size() > 0) {
            for (int i = 0; i < workAttachments.size(); i++) {
                accessory_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
            }
        }
    }

    /**
     * Collects the names and ids of the current handlers, so approving without a new pick sends
     * the handlers shown.
     */
    private void initPerformerList(List<InMessageApplyforBean.BodyBean.DataBean.UsersBean> users) {
        // Names and ids are appended without clearing first; for users A (id 3) and B (id 7) the
        // buffers become "A," then "A,B," and "3," then "3,7,".
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                performerNames.append(users.get(i).getName() + ",");
                performerId.append(users.get(i).getId() + ",");
            }
        }
    }

    /**
     * Flags passed to check: 0 is sent as "yes", and any other value is sent as "no".
     */
    private final int YES = 0;
    private int  NO = 1;
    @Override
    protected void initView() {
        mTvHeadTitle.setText("收文申请");
        mIvBack.setImageResource(R.drawable.iv_back);
        // Mode "0" hides both decision buttons and locks the opinion and the picker. Mode "1"
        // keeps the buttons but locks both inputs. Mode "2" unlocks both. Any other value leaves
        // the layout defaults.
        switch (appAudit){
            case "0"://显示状态
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                ev_leader_text.setEnabled(false);
                iv_executor.setClickable(false);
                break;
            case "1"://审核状态
                ev_leader_text.setEnabled(false);
                iv_executor.setClickable(false);
                break;
            case "2"://审批状态
                ev_leader_text.setEnabled(true);
                iv_executor.setClickable(true);
                break;
        }

        // Only the reject button is removed here; the pass button keeps whatever visibility the
        // mode switch gave it.
        if (appShow.equals("1")){
            but2.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.iv_back, R.id.act_in_message_iv_executor,R.id.act_in_message_but_pass,R.id.act_in_message_but_reject})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.act_in_message_iv_executor://承办人
                // The people chosen here come back as a MessageEvent_backLog_performer handled by
                // getPerformer; no activity result is awaited.
                startActivity(new Intent(InMessageApplyforActivity.this, SelectmemberActivity.class).putExtra("backLog_performer","backLog_performer"));
                break;
            case R.id.act_in_message_but_pass://通过
                check(YES);
                break;
            case R.id.act_in_message_but_reject://驳回
                check(NO);
                break;

        }
    }
    /**
     * Runs on the main thread because it updates tv_executor. The list is read from the event
     * class's static field, not from the instance passed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPerformer(MessageEvent_backLog_performer persons) {
        setProjectLeaders(MessageEvent_backLog_performer.persons);
    }

    private void setProjectLeaders(List<Map<String, String>> persons) {
        // Both buffers are emptied first, so a new pick replaces the server's handlers instead of
        // adding to them; an empty pick leaves both empty and clears the shown names.
        performerNames.delete(0, performerNames.length());
        performerId.delete(0, performerId.length());
        for (int i = 0; i < persons.size(); i++) {
            performerNames.append(persons.get(i).get("name").toString()+",");
            performerId.append(persons.get(i).get("id").toString()+",");

        }
        tv_executor.setText(performerNames.toString());
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from delivering picker events to a finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this screen does its loading in initData and its actions in the click handlers.
     */
    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_message;
    }

    /**
     * Mode "0" sends nothing. Mode "1" sends only the decision. Mode "2" also sends the opinion,
     * converted to UTF-8, and the handler ids. A reply with a "msg" field shows it and closes the
     * screen. Any other reply shows a failure toast and leaves the screen open.
     */
    private void check(int flag) {
        switch (appAudit) {

            case "0":
                break;
            case "1":
                // The pass button sends flag 0, so the request has flag=yes; reject sends flag 1,
                // giving flag=no. In this mode the opinion and handler are left out because both
                // inputs are locked.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL +"business/saveAudit" + ";JSESSIONID="+mJsessionid+
                        "?notifyId="+notifyId+"&type="+type+"&flag="+((flag==0)?"yes":"no")+"&appAudit="+appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(InMessageApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 55 收文申请 审批.........." + response);

                        try {
                            ToastUtils.showShortToast(InMessageApplyforActivity.this, new JSONObject(response).getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(InMessageApplyforActivity.this, "流程审核失败");
                        }

                    }
                });
                break;
            case "2":
                // The opinion is trimmed before conversion. handler is the comma-joined id string
                // with its trailing comma, for example handler=3,7,. It holds the server's
                // handlers unless a pick replaced them.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL +"business/saveAudit" + ";JSESSIONID="+mJsessionid+
                        "?notifyId="+notifyId+"&type="+type+"&flag="+((flag==0)?"yes":"no")+"&appAudit="+appAudit+"&opinion="+
                        Utils.convertStringToUTF8(ev_leader_text.getText().toString().trim())+"&handler="+performerId.toString(), new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(InMessageApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 55 收文申请 审批.........." + response);

                        try {
                            ToastUtils.showShortToast(InMessageApplyforActivity.this, new JSONObject(response).getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(InMessageApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the attachment list is handled; a click from any other list does nothing.
        switch (parent.getId()){
            case R.id.act_in_message_lv_accessory_list://附件预览
                // The position indexes workAttachments directly. This is valid because
                // accessory_list was built from that list in the same order. The file URL is
                // encoded and handed to the Office Online viewer for display.
                skipPreview("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(inMessageApplyforBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
                break;

        }
    }

    /**
     * An implicit ACTION_VIEW intent lets the system choose an installed app that can open the
     * viewer URL.
     */
    private void skipPreview(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);

        startActivity(intent);
    }
}
