/*
 * Shows the company's attendance rule and lets an administrator edit, save or delete it. getRules
 * loads the rule into mAttendanceRulesBean, the single model that the labels and PlaceAdapter
 * read, and switches between the rule panel and the empty panel. Editing is locked behind a
 * password: showDialog collects it, and VerificationPwd sets change to true on success. While
 * change is true, taps open picker activities whose results return in onActivityResult under
 * request codes 1, 100, 101 and 102, updating labels or the model. Saving passes through isNull
 * and then saveRules, which encodes everything into one request. Deleting calls deleteRules, which
 * clears the stored rule id, resets the labels and reloads.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AttendanceRulesBean;
import com.caltetec.ruiHuaOA.bean.DeleteRulesBean;
import com.caltetec.ruiHuaOA.bean.SaveRulesBean;
import com.caltetec.ruiHuaOA.bean.ValidatePwdBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
*  出勤规则设置
* */
public class Attendance_rulesActivity extends BaseActivity {

    /**
     * Shared model for the place/wifi list. It is replaced by getRules and by an address result
     * (102), and edited in place by a wifi result (101). saveRules and isNull read it.
     */
    private AttendanceRulesBean mAttendanceRulesBean;
    /**
     * Set to true only in VerificationPwd after the password is accepted, and back to false in
     * onClick once a save passes isNull. Every picker launch and the delete action check it first.
     */
    private  boolean change=false;//是否开启修改并保存
    /**
     * Request code for the work-day picker; the time, wifi and address pickers use the literals
     * 100, 101 and 102.
     */
    private final int REQUEST_CODE=1;
    /**
     * Filled in initData and spliced into the request URLs; the session id travels as a
     * ;JSESSIONID= segment in the path.
     */
    private String  mCompanyid, mUserId,mJsessionid;
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    @Bind(R.id.iv_wuguize)
    ImageView mIvWuguize;
    @Bind(R.id.tv_wuguize)
    TextView mTvWuguize;
    @Bind(R.id.btn_setrule)
    Button mBtnSetrule;
    @Bind(R.id.ll_rules)
    LinearLayout mLlRules;
    @Bind(R.id.rl_none)
    RelativeLayout mRlNone;
    @Bind(R.id.tv_middle)
    TextView mTvMiddle;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.tv_workday)
    TextView mTvWorkday;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_work_day)
    LinearLayout mRlWorkDay;
    @Bind(R.id.tv_worktime)
    TextView mTvWorktime;
    @Bind(R.id.tv_worktime2)
    TextView mTvWorktime2;
    @Bind(R.id.iv_right2)
    ImageView mIvRight2;
    @Bind(R.id.rl_work_time)
    RelativeLayout mRlWorkTime;
    @Bind(R.id.recy_place)
    RecyclerView mRecyPlace;
    @Bind(R.id.btn_delete_rules)
    Button mBtnDeleteRules;
    private PlaceAdapter mPlaceAdapter;
    private String starttime="";
    private String endtime="";
    /**
     * Id of the loaded rule. It is sent with save and delete, passed to AddressActivity, and reset
     * to empty after a delete.
     */
    private  String ruleId="";
    private String wifiMac="";
    private String wifiName="";
    /**
     * List index of the place or wifi entry last tapped. A wifi result (101) writes into this
     * entry of the model list.
     */
    private int position=0;
    private String placename="";
    /**
     * Form body for password validation; showDialog clears and refills it before each
     * VerificationPwd call.
     */
    private Map<String,String> map;
    private OkHttpUtils okHttpUtils;
    /**
     * Both maps are keyed by list index and filled in getRules: placemap holds each entry's place
     * id, and wifimap holds its "wifimac"/"wifiname" pair.
     */
    private Map<Integer, String> placemap;
    private Map<Integer, Map<String, String>> wifimap;
    private Context mContext;
    private String mPlaceId;


    @Override
    protected void initData() {
        mContext=this;
        map=new HashMap<String,String>();
        placemap=new HashMap<Integer, String>();
        wifimap=new HashMap<Integer, Map<String, String>>();
        // Until the rule loads, an empty rule (a body with no list), as the server sends when none is set.
        mAttendanceRulesBean=new Gson().fromJson("{\"body\":{\"data\":{}}}",AttendanceRulesBean.class);
        okHttpUtils=OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("考勤规则");
        mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mEditor =mSharedPreferences.edit();
        // The company id comes through SPUtils, while userId and JSESSIONID are read straight from
        // the "user" preferences file.
        mCompanyid = SPUtils.get(this, "companyid", "").toString();//公司id
        mUserId = mSharedPreferences.getString("userId", "");
        mJsessionid = mSharedPreferences.getString("JSESSIONID", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // saveRules and VerificationPwd send through this instance; getRules and deleteRules call
        // OkHttpUtils.newInstance themselves.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        // The loading indicator stays up until getRules gets a response, either success or
        // failure.
        showLoading(true);
        mRecyPlace.setLayoutManager(new FullyLinearLayoutManager(this));
        mPlaceAdapter=new PlaceAdapter(mContext);
        mRecyPlace.setAdapter(mPlaceAdapter);
        // A place tap does nothing outside edit mode. In edit mode it remembers the index and
        // opens AddressActivity with the whole model and ruleId; the returned bean (request 102)
        // can replace the model.
        mPlaceAdapter.setPlaceClickListener(new PlaceAdapter.PlaceClickListener() {
            @Override
            public void placelistener(String addressname, int pos) {
                if (change){
                    position=pos;
                    placename=addressname;
                    startActivityForResult(new Intent(mContext,AddressActivity.class).putExtra("placebean",mAttendanceRulesBean).putExtra("ruleId",ruleId),102);

                }
            }
        });
        // A wifi tap opens WifiActivity only in edit mode; its result (101) updates the entry at
        // the remembered position.
        mPlaceAdapter.setWifiClickListener(new PlaceAdapter.WifiClickListener() {
            @Override
            public void wifilistener(int pos) {
                if (change){
                    position=pos;
                    Intent intent=new Intent(mContext,WifiActivity.class);
                    startActivityForResult(intent,101);
                }

            }
        });

    }

    @Override
    protected void execute() {
        getRules();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_rules;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The header edit/save text is shown only when the "isgly" preference is "1". INVISIBLE
        // rather than GONE keeps its space in the header.
        if (SPUtils.get(mContext,"isgly","").equals("1")) {
            mTvHeadRight.setVisibility(View.VISIBLE);
        }else {
            mTvHeadRight.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.rl_work_day, R.id.rl_work_time,R.id.btn_delete_rules,R.id.btn_setrule,R.id.tv_head_right,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_work_day://选择工作日

                // Outside edit mode the row ignores taps; the picker's result arrives in
                // onActivityResult under REQUEST_CODE.
                if (change) {
                    startActivityForResult(new Intent(this,WorkDayActivity.class),REQUEST_CODE);
                }

                break;
            case R.id.rl_work_time://修改上班时间
                if (change) {
                    startActivityForResult(new Intent(this,WorkTimeActivity.class),100);
                }

                break;
            case R.id.btn_delete_rules://删除规则

                // Delete asks for confirmation first: "取消" only closes the dialog, and "确认" calls
                // deleteRules and then closes it.
                if (change) {
                    final View rootView = View.inflate(mContext, R.layout.delete_dialog, null);
                    final Dialog delete = DialogUIUtils.showCustomAlert(mContext, rootView, Gravity.CENTER, true, false).show();
                    rootView.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUIUtils.dismiss(delete);
                        }
                    });
                    rootView.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteRules();
                            DialogUIUtils.dismiss(delete);
                        }
                    });
                }
                break;
            case R.id.btn_setrule://设置规则

                // Reached from the empty-rule panel. Instead of needing edit mode, it requires the
                // admin flag before asking for the password.
                if (SPUtils.get(mContext,"isgly","").equals("1")) {
                    showDialog();
                }else {
                    ToastUtils.showShortToast(mContext,"您不是当前公司管理员，无法设置考勤规则");
                }

                break;
            case R.id.tv_head_right://修改并保存
                // The header text works as a toggle. Outside edit mode it asks for the password.
                // In edit mode it saves only when isNull returns false, meaning every field is
                // filled. It then leaves edit mode, hides the edit arrows and the delete button,
                // and shows "修改" again. If a field is missing, isNull shows a toast and the screen
                // stays in edit mode.
                if (change){
                    if(!isNull()){
                        change=false;
                        mIvRight.setVisibility(View.GONE);
                        mIvRight2.setVisibility(View.INVISIBLE);
                        mBtnDeleteRules.setVisibility(View.GONE);
                        mTvHeadRight.setText("修改");
                        showLoading(true);
                        saveRules();
                    }

                }else {
                    showDialog();
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }
    /*
    *获取当前公司考勤规则
    * */
    public void  getRules(){

        String url= BaseUrl.BASE_URL+"/oa/oaAttendance/getCompanyRule;JSESSIONID="+mJsessionid+"?companyId="+mCompanyid+"&userId="+mUserId;
        OkHttpUtils.newInstance(mContext).getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);

            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                // The whole model is replaced with the server response, dropping any unsaved local
                // edits to the list.
                mAttendanceRulesBean=new Gson().fromJson(response,AttendanceRulesBean.class);
                AttendanceRulesBean.BodyBean.DataBean data = mAttendanceRulesBean.getBody().getData();
                // A non-null id means a rule exists. Without one, the empty panel is shown and the
                // header text is blanked.
                if ((data.getId())!=null){
                    mScrollView.setVisibility(View.VISIBLE);
                    mRlNone.setVisibility(View.GONE);
                    // Any exception while filling the labels or the adapter is swallowed, so the
                    // panel switch and map building below still run.
                    try {
                        mTvWorkday.setText(data.getWorkdays());
                        mTvWorktime.setText(data.getStartTime());
                        mTvWorktime2.setText(data.getEndTime());
                        ruleId=data.getId();
                        // The rule id is also saved to the "user" preferences so it outlives this
                        // screen.
                        mEditor.putString("ruleId",ruleId);
                        mEditor.commit();
                        mPlaceAdapter.setRulesBean(mAttendanceRulesBean.getBody().getData().getList());
                    }catch (Exception e){

                    }
                    mRlNone.setVisibility(View.GONE);
                    mLlRules.setVisibility(View.VISIBLE);
                    mTvHeadRight.setText("修改");
                    // Relies on the list being non-null whenever the rule has an id. Example: with
                    // two entries, placemap and wifimap each get keys 0 and 1.
                    for (int i = 0; i <data.getList().size() ; i++) {
                        Map<String,String>map=new HashMap<String, String>();
                        map.put("wifimac",data.getList().get(i).getWifi());
                        map.put("wifiname",data.getList().get(i).getWifiName());
                        placemap.put(i,data.getList().get(i).getPlaceId());
                        wifimap.put(i,map);

                    }

                }else {
                    mScrollView.setVisibility(View.GONE);
                    mRlNone.setVisibility(View.VISIBLE);
                    mTvHeadRight.setText("");
                }
            }
        });


    }
    /*
    * 删除规则
    * */
    public void  deleteRules(){
        String url=BaseUrl.BASE_URL+"oa/oaAttendance/deleteCompanyRule;JSESSIONID="+mJsessionid+"?ruleId="+ruleId;
        OkHttpUtils.newInstance(mContext).getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(mContext,"删除失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {

                // The server's message is shown as a toast whatever it says, and the local rule id
                // is cleared regardless. change is not reset here, so the screen stays in edit
                // mode.
                DeleteRulesBean deleteRulesBean=new Gson().fromJson(response,DeleteRulesBean.class);
                ToastUtils.showShortToast(mContext,deleteRulesBean.getMsg());
                ruleId="";
                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ruleId",ruleId);
                editor.commit();
                reset();
                // Reloading after the reset lets getRules switch to the empty panel when the
                // server no longer returns a rule.
                getRules();

            }
        });

    }

    /**
     * Puts the "未设置" placeholder in the work-day and start-time labels; the end-time label is left
     * as is, and setNullDada clears it separately.
     */
    public void reset(){
        mTvWorktime.setText("未设置");
        mTvWorkday.setText("未设置");

    }
    /*
        * 保存考勤规则
        * */
    public void  saveRules(){
        //上班时间
        if(mTvWorktime.getText().toString().contains("未设置")){
            starttime="未设置";
            endtime="未设置";
        }else if (mTvWorktime.getText().toString().contains("null")){
            starttime="未设置";
            endtime="未设置";
        }else if (mTvWorktime.getText().toString().equals("")){
            starttime="未设置";
            endtime="未设置";
        }else {
            starttime=mTvWorktime.getText().toString();
            endtime=mTvWorktime2.getText().toString();
        }

        // The request has five fixed place/wifi slots, a to e. Unused slots stay empty strings.
        String placea="";
        String placeb="";
        String placec="";
        String placed="";
        String placee="";
        String wifia="";
        String wifib="";
        String wific="";
        String wifid="";
        String wifie="";
        String wifiNamea="";
        String wifiNameb="";
        String wifiNamec="";
        String wifiNamed="";
        String wifiNamee="";
        // Only called after isNull has confirmed this list is non-null and non-empty.
        List<AttendanceRulesBean.BodyBean.DataBean.ListBean> list = mAttendanceRulesBean.getBody().getData().getList();
        // Index 0 fills slot a, index 1 slot b, and so on up to index 4 (slot e); entries at index
        // 5 or above are not sent. A null wifi or wifi name becomes "". A placeId is not checked,
        // so enc would send a null one as the text "null".
        for (int i = 0; i <list.size(); i++) {
            if (i==0){
                placea=list.get(i).getPlaceId();
                if (list.get(i).getWifi()==null){
                    wifia="";
                }else {
                    wifia=list.get(i).getWifi();
                }
                if (list.get(i).getWifiName()==null){
                    wifiNamea="";
                }else {
                    wifiNamea=list.get(i).getWifiName();
                }


            }else if(i==1){
                placeb=list.get(i).getPlaceId();
                if (list.get(i).getWifi()==null){
                    wifib="";
                }else {
                    wifib=list.get(i).getWifi();
                }
                if (list.get(i).getWifiName()==null){
                    wifiNameb="";
                }else {
                    wifiNameb=list.get(i).getWifiName();
                }
            }else if (i==2){
                placec=list.get(i).getPlaceId();
                if (list.get(i).getWifi()==null){
                    wific="";
                }else {
                    wific=list.get(i).getWifi();
                }
                if (list.get(i).getWifiName()==null){
                    wifiNamec="";
                }else {
                    wifiNamec=list.get(i).getWifiName();
                }
            }else if(i==3){
                placed=list.get(i).getPlaceId();
                if (list.get(i).getWifi()==null){
                    wifid="";
                }else {
                    wifid=list.get(i).getWifi();
                }
                if (list.get(i).getWifiName()==null){
                    wifiNamed="";
                }else {
                    wifiNamed=list.get(i).getWifiName();
                }

            }else if (i==4){
                placee=list.get(i).getPlaceId();
                if (list.get(i).getWifi()==null){
                    wifie="";
                }else {
                    wifie=list.get(i).getWifi();
                }
                if (list.get(i).getWifiName()==null){
                    wifiNamee="";
                }else {
                    wifiNamee=list.get(i).getWifiName();
                }

            }

        }
        // Everything goes in one GET query string, each value passed through enc. The work days
        // are sent as the label text joined with "、". Success only shows the server message and
        // does not reload the rule.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"oa/oaAttendance/saveCompanyRule;JSESSIONID="+mJsessionid+"?companyId="+mCompanyid+"&ruleId="+ruleId+"&startTime="+enc(starttime)
                +"&endTime="+enc(endtime)+"&workdays="+enc(mTvWorkday.getText().toString())+"&placea="+enc(placea)+"&placeb="+enc(placeb)+"&placec="+enc(placec)
                +"&placed="+enc(placed)+"&placee="+enc(placee)+"&wifia="+enc(wifia)+"&wifib="+enc(wifib)+"&wific="+enc(wific)+"&wifid="+enc(wifid)+"&wifie="+enc(wifie)
                +"&wifiNamea="+enc(wifiNamea)+"&wifiNameb="+enc(wifiNameb)+"&wifiNamec="+enc(wifiNamec)+"&wifiNamed="+enc(wifiNamed)+"&wifiNamee="+enc(wifiNamee),
                new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                SaveRulesBean saveRulesBean=new Gson().fromJson(response,SaveRulesBean.class);
                ToastUtils.showShortToast(mContext,saveRulesBean.getMsg());

            }
        });
    }

    /**
     * String.valueOf turns null into "null" before encoding. UTF-8 is always supported, so the
     * fallback branch returns the raw text only in theory.
     */
    private String enc(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuffer sb = new StringBuffer();
        /*用户选择星期几*/
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Joins the non-empty entries of "check", each followed by "、", then drops the
                // trailing separator. For example, ["A", "", "B"] builds "A、B、" and ends as "A、B".
                // If every entry is empty, the label becomes empty.
                for (int i = 0; i < data.getCharSequenceArrayListExtra("check").size(); i++) {
                    if (!data.getCharSequenceArrayListExtra("check").get(i).equals("")) {
                        sb.append(data.getCharSequenceArrayListExtra("check").get(i));
                        sb.append("、");
                    }
                }
                if (sb.length()>1) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                mTvWorkday.setText(sb);
            }
        }
        if (requestCode==100&&data!=null){
            mTvWorktime.setText(data.getStringExtra("work_time"));
            mTvWorktime2.setText(data.getStringExtra("work_time2"));
        }
        // A wifi name of "未设置" means no wifi was chosen, so both mac and name are stored as empty
        // strings.
        if (requestCode==101&&data!=null){
            wifiMac=data.getStringExtra("wifimac");
            wifiName=data.getStringExtra("wifi");
            if (wifiName.equals("未设置")){
                wifiMac="";
                wifiName="";
            }

            // With no list yet, a one-entry list with an empty place id is created and stored in
            // the model, not just in the adapter. Otherwise the entry at position is updated in
            // place.
            if (mAttendanceRulesBean.getBody().getData().getList()==null){
                List<AttendanceRulesBean.BodyBean.DataBean.ListBean> nullData=new ArrayList<>();
                AttendanceRulesBean.BodyBean.DataBean.ListBean listBean=new AttendanceRulesBean.BodyBean.DataBean.ListBean();
                listBean.setWifiName(wifiName);
                listBean.setWifi(wifiMac);
                listBean.setPlaceId("");
                nullData.add(listBean);
                mAttendanceRulesBean.getBody().getData().setList(nullData);
                mPlaceAdapter.setRulesBean(nullData);
            }else {
                mAttendanceRulesBean.getBody().getData().getList().get(position).setWifiName(wifiName);
                mAttendanceRulesBean.getBody().getData().getList().get(position).setWifi(wifiMac);
                mPlaceAdapter.setRulesBean(mAttendanceRulesBean.getBody().getData().getList());

            }

        }
        if (requestCode==102&&data!=null){
            AttendanceRulesBean address = (AttendanceRulesBean) data.getSerializableExtra("address");
            // The returned bean replaces the model only when it carries at least one entry; an
            // empty or null list leaves the current model untouched.
            if (address.getBody().getData().getList()!=null&&(address.getBody().getData().getList().size())>0) {
                mAttendanceRulesBean=address;
                mPlaceAdapter.setRulesBean(address.getBody().getData().getList());

            }

        }

    }
    public void showDialog(){
        View rootView = View.inflate(mContext, R.layout.dialog, null);
        final ContainsEmojiEditText et_pwd= (ContainsEmojiEditText) rootView.findViewById(R.id.et_jurisdiction);
        final Dialog setrule = DialogUIUtils.showCustomAlert(mContext, rootView, Gravity.CENTER, true, false).show();
        rootView.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(setrule);
            }
        });
        // Confirm acts only on non-empty input. It sends userId from SPUtils together with the MD5
        // hash of the trimmed password, then closes the dialog without waiting for the answer.
        rootView.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  if (et_pwd.getText().toString().trim()!=null&&!et_pwd.getText().toString().equals("")) {
                      map.clear();
                      map.put("userId", SPUtils.get(mContext,"userId","").toString());
                      map.put("password", MD5Utils.getMD5(et_pwd.getText().toString().trim()));
                      VerificationPwd();
                      DialogUIUtils.dismiss(setrule);
                  }

            }
        });
    }
    /**
     * An AlertDialog version of the delete confirmation. It cannot be cancelled by touching
     * outside, and it is sized to 74% of the display's width and 25% of its height. On a 1080×1920
     * display that gives a window of 799 by 480 pixels.
     */
    public void deleteDialog(){


        AlertDialog.Builder builder = new AlertDialog.Builder(Attendance_rulesActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.delete_dialog, null);
        builder.setView(layout);
        Button btn_quxiao = (Button) layout.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) layout.findViewById(R.id.btn_queren);
        builder.setCancelable(false);
        final AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();

        Window alertWindow = alertDialog1.getWindow();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = alertWindow.getAttributes();

        lParams.height = (int) (display.getHeight() * 0.25);
        lParams.width = (int) (display.getWidth() *0.74);

        alertWindow.setAttributes(lParams);
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRules();
                alertDialog1.dismiss();
            }
        });
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog1.dismiss();

            }
        });

    }
    /*
    * 验证管理员密码
    * */
    public  void VerificationPwd(){
        // Unlike the other requests, the session id here is read through SPUtils. A network
        // failure leaves the screen unchanged.
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "userInfo/setup/validatePassword;JSESSIONID=" +SPUtils.get(mContext,"JSESSIONID",""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                ValidatePwdBean validatePwdBean=new Gson().fromJson(response,ValidatePwdBean.class);
                // An accepted password turns on edit mode: arrows and the delete button appear,
                // the header reads "保存", and the rule panel is shown even when no rule exists yet.
                if (validatePwdBean.isSuccess()){
                    change=true;
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvRight2.setVisibility(View.VISIBLE);
                    mBtnDeleteRules.setVisibility(View.VISIBLE);
                    mTvHeadRight.setText("保存");
                    mRlNone.setVisibility(View.GONE);
                    mLlRules.setVisibility(View.VISIBLE);
                    //点修改，未设置考勤规则时，赋空数据
                    if (mAttendanceRulesBean.getBody().getData().getList()==null){
                        setNullDada();
                    }


                }else {
                    ToastUtils.showShortToast(mContext,"密码错误");
                }
            }
        });
    }

    /**
     * Shows the rule panel with placeholder labels and an empty end time, and gives the adapter
     * one entry whose wifi and place names are "未设置". That list goes only to the adapter: the
     * model's list stays null, so isNull keeps blocking a save until a wifi or address result
     * fills it.
     */
    private void setNullDada() {
        mScrollView.setVisibility(View.VISIBLE);
        reset();
        mTvWorktime2.setText("");
        mTvMiddle.setVisibility(View.GONE);
        List<AttendanceRulesBean.BodyBean.DataBean.ListBean> nullData=new ArrayList<>();
        AttendanceRulesBean.BodyBean.DataBean.ListBean listBean=new AttendanceRulesBean.BodyBean.DataBean.ListBean();
        listBean.setWifiName("未设置");
        listBean.setPlaceName("未设置");
        nullData.add(listBean);
        mPlaceAdapter.setRulesBean(nullData);
        Log.i("yu","考勤规则设置空数据..............");
    }

    /**
     * Returns true when something is missing, after a toast naming the first gap in this order:
     * work days, start time, end time, place/wifi list. Returns false only when all four are
     * present. For example, with work days set and a start time of "未设置", it shows "请设置工作时间" and
     * returns true.
     */
    public boolean isNull(){
        Boolean is=true;
        if (TextUtils.isEmpty(mTvWorkday.getText().toString())||mTvWorkday.getText().toString().equals("未设置")){

            ToastUtils.showShortToast(this,"请设置工作日");
        }else if (TextUtils.isEmpty(mTvWorktime.getText().toString())||mTvWorktime.getText().toString().equals("未设置")) {
            ToastUtils.showShortToast(this,"请设置工作时间");
        }else if (TextUtils.isEmpty(mTvWorktime2.getText().toString())||mTvWorktime2.getText().toString().equals("未设置")){
            ToastUtils.showShortToast(this,"请设置工作时间");
        }else  if(mAttendanceRulesBean.getBody().getData().getList() == null||mAttendanceRulesBean.getBody().getData().getList().size()==0){

            ToastUtils.showShortToast(this,"请设置考勤方式");
        }else {
            is=false;
        }
        return is;
    }
}
