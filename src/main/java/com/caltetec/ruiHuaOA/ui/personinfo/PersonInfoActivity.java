/*
 * Shows a colleague's profile fetched from the server and offers call, SMS, email and chat actions
 * on it. initData reads the id to show from the intent, reads the signed-in user id and session
 * from the user SharedPreferences, and builds a Handler. execute starts the asynchronous request
 * in getmemberinfo, whose success callback posts the JSON to that Handler, which parses it into
 * mPersonInfoMapBean and fills the views. Click handlers read back what the Handler wrote into the
 * views, and the call and SMS paths first check runtime permission, resuming in
 * onRequestPermissionsResult when it had to be requested.
 */
package com.caltetec.ruiHuaOA.ui.personinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.PersonInfoMapBean;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult
     * to decide which action to resume.
     */
    private final int REQUEST_CODE_PHONE=100;
    private final int REQUEST_CODE_SMS=101;

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_usericon_person)
    CircleImageView mIvUsericonPerson;
    @Bind(R.id.tv_username_person)
    TextView mTvUsernamePerson;
    @Bind(R.id.iv_company_logo_person)
    CircleImageView mIvCompanyLogoPerson;
    @Bind(R.id.tv_company_name_person)
    TextView mTvCompanyNamePerson;
    @Bind(R.id.iv_renzheng_person)
    ImageView mIvRenzhengPerson;
    @Bind(R.id.tv_department_person)
    TextView mTvDepartmentPerson;
    @Bind(R.id.tv_leave_person)
    TextView mTvLeavePerson;
    @Bind(R.id.tv_leave_time_person)
    TextView mTvLeaveTimePerson;
    @Bind(R.id.tv_phone_person)
    TextView mTvPhonePerson;
    @Bind(R.id.tv_email_person)
    TextView mTvEmailPerson;
    @Bind(R.id.tv_jobnumber_person)
    TextView mTvJobnumberPerson;
    @Bind(R.id.tv_job_person)
    TextView mTvJobPerson;
    @Bind(R.id.tv_address_person)
    TextView mTvAddressPerson;
    @Bind(R.id.tv_state_person)
    TextView mTvStatePerson;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Created in initData; receives message what 0 carrying the raw response JSON from
     * getmemberinfo.
     */
    private Handler mHandler;

    private OkHttpUtils okHttpUtils;

    //接收用户id，sp存储的id
    private String id;
    /**
     * Both default to an empty string when the preferences lack them; mJsessionid is placed in the
     * request URL.
     */
    private String mUserId;
    private String mJsessionid;

    private PersonInfoMapBean mPersonInfoMapBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(PersonInfoActivity.this);
        id = getIntent().getStringExtra("id");
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        // Built with no Looper argument, so it uses the looper of the thread running initData, and
        // handleMessage runs there.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 0:
                        // The response must carry body, data and userInfo, since each level is
                        // dereferenced below without checks.
                        mPersonInfoMapBean = new Gson().fromJson(msg.obj.toString(), PersonInfoMapBean.class);
                        PersonInfoMapBean.BodyBean.DataBean.UserInfoBean userInfo = mPersonInfoMapBean.getBody().getData().getUserInfo();
                        mTvUsernamePerson.setText(userInfo.getName());
                        mTvCompanyNamePerson.setText(userInfo.getCompanyName());
                        mTvPhonePerson.setText(userInfo.getMobile());
                        // String concatenation turns the area into text even when it is not a
                        // String; a null area shows as the word null.
                        mTvAddressPerson.setText(userInfo.getArea() + "");
                        mTvDepartmentPerson.setText(userInfo.getOfficeName());
                        mTvEmailPerson.setText(userInfo.getEmail());
                        mTvJobnumberPerson.setText(userInfo.getNo());
                        mTvJobPerson.setText(userInfo.getRoleName());
                        // Glide loads the photo asynchronously into the round image and falls back
                        // to bg_pic_yuan when loading fails; the company logo below uses the same
                        // fallback.
                        Glide
                                .with(PersonInfoActivity.this)
                                .load(userInfo.getPhoto())
                                .error(R.drawable.bg_pic_yuan)
                                .into(mIvUsericonPerson);
                        Glide
                                .with(PersonInfoActivity.this)
                                .load(mPersonInfoMapBean.getBody().getData().getLogo())
                                .error(R.drawable.bg_pic_yuan)
                                .into(mIvCompanyLogoPerson);
                        // A status of "1" selects i_1yirenzheng and any other value selects
                        // i_1weirenzheng.
                        if ((mPersonInfoMapBean.getBody().getData().getStatus()).equals("1")) {
                            mIvRenzhengPerson.setImageResource(R.drawable.i_1yirenzheng);
                        }else{
                            mIvRenzhengPerson.setImageResource(R.drawable.i_1weirenzheng);
                        }
                        Log.i("", "handleMessage: "+isFinishing()+userInfo.getName());
                        break;
                }
            }
        };

    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("个人信息");
        // Viewing one's own profile (intent id equal to the stored userId) blanks and disables the
        // header right text, so the chat action is only offered for other users.
        if(id.equals(mUserId)){
            mTvHeadRight.setClickable(false);
            mTvHeadRight.setText("");
        }else{
            mTvHeadRight.setClickable(true);
            mTvHeadRight.setText("发起聊天");
        }
    }
    @Override
    protected void execute() {
        showLoading(true);
        getmemberinfo();
    }

    /**
     * The session id goes in as a ;JSESSIONID= path parameter before the query: with session abc
     * and id 7 the path ends in getMailListColleagueInfoMap;JSESSIONID=abc?id=7. A failure only
     * hides the loading indicator.
     */
    public void getmemberinfo() {
        //成员信息
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"maillist/colleague/getMailListColleagueInfoMap;JSESSIONID="+mJsessionid+"?id="+id,new OkHttpUtils.OnReusltListener() {

            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String json) {
                showLoading(false);
                Log.i("个人信息", "onSucces: " + json.toString());
                try {
                    // Only an errorCode of "-1" forwards the JSON; optString returns an empty
                    // string when the key is missing, so such responses, like malformed JSON
                    // caught below, leave the views unfilled.
                    if (new JSONObject(json).optString("errorCode").equals("-1")) {

                        // The JSON is handed over by message so parsing and view updates run on
                        // mHandler's thread rather than inside the network callback.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = json;
                        mHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @OnClick({R.id.tv_phone_person, R.id.tv_email_person, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_person:
                showPopwindow();
                break;
            case R.id.tv_email_person:
                sendMail(mTvEmailPerson.getText().toString());
                break;
            case R.id.tv_head_right:
                // Company name text is set in the same handler step that assigns
                // mPersonInfoMapBean, which the extras below read. The chat screen gets id, name,
                // photo and type friend, and this screen then finishes.
                if (!(mTvCompanyNamePerson.getText().equals("")))
                {
                    startActivity(new Intent(this, CustomChatActvity.class).putExtra("id",id).putExtra("name",mTvUsernamePerson.getText().toString()).putExtra("icon",mPersonInfoMapBean.getBody().getData().getUserInfo().getPhoto()).putExtra("type","friend"));
                    Log.i("yu", "发起聊天对象......id："+id+"昵称："+mTvUsernamePerson.getText()+"头像："+mPersonInfoMapBean.getBody().getData().getUserInfo().getPhoto());
                    finish();
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Reuses the chooseheadimage sheet with its two buttons relabelled for calling and texting;
     * each choice dismisses the sheet, and the dismiss listener undoes the dimming applied at the
     * start.
     */
    private void showPopwindow() {

        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.chooseheadimage, null);
        //设置屏幕背景转暗
        backgroundAlpha(0.5f);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // and fits its buttons.
        final PopupWindow window = new PopupWindow(contentView, -1, -2);
        //设置点击窗口外边窗口消失
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A transparent background drawable together with focusable and outside-touchable lets a
        // tap outside or the back key close the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);

        //设置退出动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置窗口显示在底部
        window.showAtLocation((View) findViewById(R.id.tv_phone_person), Gravity.BOTTOM , 0, 0);


        Button btn_paizhao = (Button) contentView.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) contentView.findViewById(R.id.btn_choose);

        btn_choose.setText("发送短信");
        btn_paizhao.setText("拨打电话");
        btn_paizhao.setTextColor(Color.parseColor("#fd7474"));
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestsmspermission();

                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestphonepermission();
                window.dismiss();
            }
        });

        Button btn_cancle = (Button) contentView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }
    
    /**
     * Below API 23 permissions are granted at install, so the call goes straight through;
     * otherwise a missing CALL_PHONE grant triggers the request, and callPhone waits for
     * onRequestPermissionsResult.
     */
    private void requestphonepermission()
    {
        if(Build.VERSION.SDK_INT >= 23) {
            int readPhotoPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (readPhotoPermission != PackageManager.PERMISSION_GRANTED) {
                //没有拨打电话的权限，需要申请
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},REQUEST_CODE_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }
    
    /**
     * Same flow as requestphonepermission, but for SEND_SMS, using the trimmed phone text and an
     * empty message body.
     */
    private void requestsmspermission()
    {
        if(Build.VERSION.SDK_INT >= 23) {
            int readPhotoPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (readPhotoPermission != PackageManager.PERMISSION_GRANTED) {
                //没有发送短信的权限，需要申请
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},REQUEST_CODE_SMS);
            } else {
                doSendSMSTo(mTvPhonePerson.getText().toString().trim(), "");
            }
        } else {
            doSendSMSTo(mTvPhonePerson.getText().toString().trim(), "");
        }
    }
    
    
    
    /**
     * ACTION_CALL dials at once without a confirmation screen, which requires CALL_PHONE; the
     * number is whatever the phone view shows.
     */
    private void callPhone(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mTvPhonePerson.getText().toString().trim()));
        startActivity(intent);
    }
    
    public void doSendSMSTo(String phoneNumber, String message) {
        // Only numbers PhoneNumberUtils accepts as global numbers open the messaging screen; an
        // empty phone text starts nothing.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }
    
    /**
     * Removing all callbacks and messages keeps a response that arrived just before teardown from
     * reaching handleMessage after unbind has cleared the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        showLoading(false);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 设置屏幕的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the activity's whole window: 0.5 dims it behind the popup, and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 发送邮件
     */
    private void sendMail(String url) {
        // 系统邮件系统的动作为android.content.Intent.ACTION_SEND
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // 设置邮件格式
        emailIntent.setType("plain/text");
        // 设置邮件默认标题
        String emilBody = url + "";
        // The subject is left empty. The shown address is set as the recipient and also put in
        // the body text.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{url});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        // 设置要默认发送的内容
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emilBody);
        // 调用系统的邮件系统
        startActivityForResult(Intent.createChooser(emailIntent, "请选择邮件"), 1001);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading grantResults; a denied request ends
        // without any action.
        if(requestCode==REQUEST_CODE_PHONE&& PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED){
            callPhone();
        }else if(requestCode==REQUEST_CODE_SMS&&PermissionChecker.checkSelfPermission(this, Manifest.permission.SEND_SMS)==PackageManager.PERMISSION_GRANTED){
            doSendSMSTo(mTvPhonePerson.getText().toString(), "");
        }
    }
}
