/*
 * Runs a form titled 用印 that gathers a department, an agent, a date, a document name and count, a
 * seal kind, a remark, and approver and copy-to lists, then posts them to the server. initData
 * loads department names and sets up the fixed seal-kind list and the date picker, and initView
 * wires the two person grids. Row taps in onClick open a shared wheel popup (the type field sets
 * its meaning), the date picker, or a member-selection screen, and person choices arrive as
 * EventBus events. Submit validates the form, fills yongyinUrl and calls commityongyin.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.DepartmentBean;
import com.caltetec.ruiHuaOA.bean.LeaveBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_cc;
import com.caltetec.ruiHuaOA.event.MessageEvent_sp;
import com.caltetec.ruiHuaOA.event.Message_jianbanren;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is also the date picker's callback, so the picker built in initData reports the
 * chosen day to onDateSet.
 */
public class YongYinActivity extends BaseActivity implements OnDateSetListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.btn_submit_approval)
    Button mBtnSubmitApproval;
    @Bind(R.id.rl_yongyin_submit)
    RelativeLayout mRlYongyinSubmit;
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.tv_type_leave)
    TextView mTvTypeLeave;
    @Bind(R.id.rl_yongyin_department)
    RelativeLayout mRlYongyinDepartment;
    @Bind(R.id.tv_manager)
    TextView mTvManager;
    @Bind(R.id.rl_manager)
    LinearLayout mRlManager;
    @Bind(R.id.iv_you3)
    ImageView mIvYou3;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rl_date)
    RelativeLayout mRlDate;
    @Bind(R.id.et_yonyin_file)
    ContainsEmojiEditText mEtYonyinFile;
    @Bind(R.id.rl_file_name)
    LinearLayout mRlFileName;
    @Bind(R.id.et_hour_leave)
    ContainsEmojiEditText mEtHourLeave;
    @Bind(R.id.rl_file_num)
    LinearLayout mRlFileNum;
    @Bind(R.id.iv_you5)
    ImageView mIvYou5;
    @Bind(R.id.tv_yonyin_kind)
    TextView mTvYonyinKind;
    @Bind(R.id.rl_yongyin_kind)
    RelativeLayout mRlYongyinKind;
    @Bind(R.id.et_remark_yongyin)
    ContainsEmojiEditText mEtRemarkYongyin;
    @Bind(R.id.rl_remark)
    LinearLayout mRlRemark;
    @Bind(R.id.recy_sp_man)
    RecyclerView mRecySpMan;
    @Bind(R.id.recy_chaosong)
    RecyclerView mRecyChaosong;
    /**
     * Office names in the order the server returned them. showPopwindow relies on this order
     * matching mDepartmentBean's data list when it maps a wheel position back to an office id.
     */
    private List<String> department = new ArrayList<>();
    /**
     * The four seal-kind labels, fixed in initData; a label's list position plus one is what gets
     * sent as sealType.
     */
    private List<String> chapter = new ArrayList<>();
    /**
     * Set to "1" or "2" just before showPopwindow, so the popup's confirm handler knows whether to
     * fill the department or the seal kind.
     */
    private String type;
    TimePickerDialog time;
    /**
     * A millisecond amount subtracted from the current time to set the earliest date the picker
     * offers.
     */
    long Years = 946080000000L;
    /**
     * Formats picked dates as yyyy-MM-dd in the device's default time zone. The same text is shown
     * in mTvDate and sent as applicationDate.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays null until a well-formed department response arrives and is reset to null on an
     * incomplete one. While it is null, the popup refuses a department choice.
     */
    private DepartmentBean mDepartmentBean;
    /**
     * Office id of the chosen department, sent as officeId. It is static, so the value is held at
     * class level rather than per screen.
     */
    private static String pos;
    /**
     * Request parameters for the submit post, filled in onClick just before commityongyin reads
     * them.
     */
    private Map<String, String> yongyinUrl;
    private OkHttpUtils okHttpUtils;
    private SpManAdapter recipientadapter;//审批人适配器
    /**
     * Approver entries, each a map whose "id" value is joined into approverId. getsp replaces the
     * whole list, and submit is refused while it is empty.
     */
    private List<Map<String,String>> leave_sp=new ArrayList<>();
    /**
     * Copy-to entries, joined the same way into CCId. The list may stay empty, in which case an
     * empty string is sent.
     */
    private List<Map<String,String>> leave_cc=new ArrayList<>();
    private CCManAdapter mCCManAdapter;
    /**
     * Id of the agent chosen through a Message_jianbanren event, sent as agentId; it is static
     * like pos.
     */
    private static String useid;
    /**
     * One-based seal-kind index, which stays 0 until a kind is confirmed in the popup.
     */
    private int seal_pos;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);//需要最先注册
        okHttpUtils= OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        yongyinUrl=new HashMap<>();
        mTvHeadTitle.setText("用印");
        // The request is asynchronous, so department can still be empty if the popup is opened
        // right away.
        getDepartmentlist();
        chapter.add("公章");
        chapter.add("合同章");
        chapter.add("法人章");
        chapter.add("其他");
        // The picker offers no date earlier than the current time minus Years, shows only year,
        // month and day, and its wheels do not wrap around.
        time = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-Years)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
    }
    public void getDepartmentlist(){
        // The session id is appended to the path as ";JSESSIONID=", not sent as a cookie. A
        // failure shows a message, and the department list keeps its previous contents.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "maillist/invite/getMailListOfficeList;JSESSIONID="+SPUtils.get(this,"JSESSIONID","")+"?companyId="+SPUtils.get(this,"companyid",""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(YongYinActivity.this,"部门列表获取失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                // An unparsable body is swallowed here and leaves mDepartmentBean as it was,
                // possibly holding an earlier good result; the check below decides whether it is
                // used.
                try {
                    mDepartmentBean=new Gson().fromJson(response,DepartmentBean.class);
                } catch (JsonSyntaxException e) {

                }
                // A response with no body or no data clears mDepartmentBean, which blocks
                // department selection, and leaves the name list untouched.
                if(mDepartmentBean==null||mDepartmentBean.getBody()==null||mDepartmentBean.getBody().getData()==null){
                    mDepartmentBean=null;
                    return;
                }
                // Clearing first keeps repeated loads from duplicating names and keeps positions
                // aligned with getData().
                department.clear();
                for(int i=0;i<mDepartmentBean.getBody().getData().size();i++){
                    department.add(mDepartmentBean.getBody().getData().get(i).getOfficeName());
                }

            }
        });
    }

    /**
     * Both grids use four columns. Each adapter reports a tapped entry's id, and only the text
     * "null" starts member selection; any other id does nothing here.
     */
    @Override
    protected void initView() {
        recipientadapter=new SpManAdapter(MyApplication.mContext);
        mRecySpMan.setLayoutManager(new FullyGridLayoutManager(MyApplication.mContext, 4));
        mRecySpMan.setAdapter(recipientadapter);
        mCCManAdapter=new CCManAdapter(MyApplication.mContext);
        mRecyChaosong.setLayoutManager(new FullyGridLayoutManager(MyApplication.mContext, 4));
        mRecyChaosong.setAdapter(mCCManAdapter);
        recipientadapter.setImageClickListener(new SpManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if(id.equals("null")){
                    // The two grids start the same screen and differ only in the extra key:
                    // leave_sp here and leave_chaosong below.
                    startActivity(new Intent(MyApplication.mContext,SelectmemberActivity.class).putExtra("leave_sp","leave_sp"));
                }
            }
        });
        mCCManAdapter.setImageClickListener(new CCManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if(id.equals("null")){
                    startActivity(new Intent(MyApplication.mContext,SelectmemberActivity.class).putExtra("leave_chaosong","leave_chaosong"));
                }
            }
        });
    }

    /**
     * Nothing runs here; all setup lives in initData and initView.
     */
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yong_yin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the bound fields are still null until
        // that call returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.btn_submit_approval, R.id.iv_back, R.id.rl_yongyin_department, R.id.rl_manager, R.id.rl_date, R.id.rl_file_name, R.id.rl_file_num, R.id.rl_yongyin_kind})
    public void onClick(View view) {
        // Every id listed in @OnClick reaches this method, and the switch picks the action by view
        // id.
        switch (view.getId()) {
            case R.id.btn_submit_approval:
                // A field counts as unset while its label still reads 请选择(必填) or its text box is
                // empty. Department, agent, date, seal kind, document name, count and at least one
                // approver are required; remark and copy-to are optional.
                if(mTvTypeLeave.getText().toString().equals("请选择(必填)")||mTvManager.getText().toString().equals("请选择(必填)")
                        ||mTvDate.getText().toString().equals("请选择(必填)")||mEtYonyinFile.getText().toString().length()==0||
                        mEtHourLeave.getText().toString().length()==0||mTvYonyinKind.getText().toString().equals("请选择(必填)")||leave_sp.size()==0){
                    ToastUtils.showShortToast(this,"必填项不能为空");
                }else{
                    // Keys are overwritten on each submit, so a retry after a failed post sends
                    // the current form values.
                    yongyinUrl.put("applicationDate",mTvDate.getText().toString());
                    yongyinUrl.put("documentName",mEtYonyinFile.getText().toString());
                    yongyinUrl.put("documentCount",mEtHourLeave.getText().toString());
                    // Sent as text, for example "2" for the second kind in chapter.
                    yongyinUrl.put("sealType",""+seal_pos);
                    // Joins approver ids with commas and no trailing comma: ids 12 and 34 give
                    // "12,34", and a single id 12 gives "12".
                    StringBuffer sp=new StringBuffer();
                    if(leave_sp.size()!=0){
                        for(int i=0;i<leave_sp.size();i++){
                            if(leave_sp.size()==i+1){
                                sp.append(leave_sp.get(i).get("id"));
                            }else{
                                sp.append(leave_sp.get(i).get("id")+",");
                            }
                        }
                    }
                    yongyinUrl.put("approverId",sp.toString());
                    StringBuffer cc=new StringBuffer();
                    // Copy-to ids use the same join; with none chosen the loop is skipped and CCId
                    // is "".
                    if(leave_cc.size()!=0){
                        for(int i=0;i<leave_cc.size();i++){
                            if(leave_cc.size()==i+1){
                                cc.append(leave_cc.get(i).get("id"));
                            }else{
                                cc.append(leave_cc.get(i).get("id")+",");
                            }
                        }
                    }
                    yongyinUrl.put("CCId",cc.toString());
                    yongyinUrl.put("userId", SPUtils.get(MyApplication.mContext,"userId","").toString());
                    // pos and useid were stored when the department and agent labels were last
                    // set, and the check above requires both labels.
                    yongyinUrl.put("officeId",pos);
                    yongyinUrl.put("agentId",useid);
                    yongyinUrl.put("reason",mEtRemarkYongyin.getText().toString());
                    yongyinUrl.put("companyId",SPUtils.get(this,"companyid","").toString());
                    // The loading indicator stays up until commityongyin's callback hides it, on
                    // either outcome.
                    showLoading(true);
                    commityongyin();
                }
                break;
            case R.id.rl_yongyin_department:
                hintKb();
                // type must be set before showPopwindow because the confirm handler reads it to
                // pick the field to fill.
                type="1";
                showPopwindow(department);
                break;
            case R.id.rl_manager:
                // Opens member selection for the agent; getjinbanren applies the choice when a
                // Message_jianbanren event arrives.
                startActivity(new Intent(this, SelectmemberActivity.class).putExtra("yongyin","yongyin"));//选择经办人
                break;
            case R.id.rl_date:
                hintKb();
                // The chosen date comes back later, through onDateSet.
                time.show(getSupportFragmentManager(), "year-month-day");
                break;
            case R.id.rl_yongyin_kind:
                hintKb();
                type="2";
                showPopwindow(chapter);
                break;
            case R.id.iv_back:
                finish();
        }
    }

    /**
     * On success, this opens the detail screen for the new approval id with type "用印" and fromtype
     * "1", then closes this screen. On failure it hides the loading indicator and shows a
     * message.
     */
    public void commityongyin(){
        okHttpUtils.postAsnycData(yongyinUrl, BaseUrl.BASE_URL + "useseal/useseal/saveUseSeal;JSESSIONID="+SPUtils.get(this,"JSESSIONID","")
                , new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(YongYinActivity.this,"提交失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                // The server's message is shown for both success and rejection; only a true
                // success flag moves on to the detail screen.
                LeaveBean leaveBean=new Gson().fromJson(response,LeaveBean.class);
                ToastUtils.showShortToast(YongYinActivity.this,leaveBean.getMsg());
                if(leaveBean.isSuccess()){
                    startActivity(new Intent(YongYinActivity.this,SpApplyDetailActivity.class).putExtra("approvalId",leaveBean.getBody().getId()).
                            putExtra("type","用印").putExtra("fromtype","1"));
                    finish();
                }
            }
        });

    }

    /**
     * Builds a new popup on every call, with a wheel listing data. Its confirm button writes the
     * selection into the field that type picks.
     */
    private void showPopwindow(List<String> data) {
        final View view = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choosecompany, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The alpha is zero, so the popup background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The department row only supplies a window to attach to; Gravity.BOTTOM with zero offsets
        // puts the popup at the bottom of the screen for both lists.
        window.showAtLocation((View) findViewById(R.id.rl_yongyin_department),
                Gravity.BOTTOM, 0, 0);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.queding);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;
        wheelView.setStyle(style);
        wheelView.setWheelData(data); // 数据集合
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the type branch, so both cases use the item currently shown as
                // selected.
                Object selectionItem = wheelView.getSelectionItem();
                if(type.equals("1")){
                    if(mDepartmentBean==null){
                        ToastUtils.showShortToast(YongYinActivity.this,"部门列表未加载");
                        window.dismiss();
                        return;
                    }
                    mTvTypeLeave.setText(selectionItem.toString());
                    // The wheel position indexes getData() directly, which works because
                    // department was built from getData() in the same order; position 2, for
                    // example, picks the third office's id.
                    pos= mDepartmentBean.getBody().getData().get(wheelView.getCurrentPosition()).getOfficeId();
                    Log.i("cwl", "onClick: "+pos);
                }else if(type.equals("2")){
                    mTvYonyinKind.setText(selectionItem.toString());
                    // Positions start at 0, so position 0 stores 1 and position 3, the last of the
                    // four kinds, stores 4.
                    seal_pos=wheelView.getCurrentPosition()+1;
                }
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        mTvDate.setText(time);
    }
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getsp(MessageEvent_sp sp){
        leave_sp=MessageEvent_sp.message;
        recipientadapter.setDatas(MessageEvent_sp.message);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getcc(MessageEvent_cc cc){
        leave_cc=MessageEvent_cc.message;
        mCCManAdapter.setDatas(MessageEvent_cc.message);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void getjinbanren(Message_jianbanren event){
        mTvManager.setText(event.name);
        useid=event.id;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
