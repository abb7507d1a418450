/*
 * Runs a phone-number-plus-SMS-code screen that serves both sign-in and registration, with the
 * mode chosen by the "title" intent extra. Typing in the two fields recolors the main button and
 * the code link. Tapping the code link starts a 60-second countdown and requests a code, and the
 * reply's success flag sets codetrue. The main button ignores taps until codetrue holds. In login
 * mode it posts the credentials, stores the returned profile and opens MainActivity; in
 * registration mode it validates the code and passes the phone and code to RegisterActivity.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.VerLoginBean;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UmengUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Verification_loginActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.et_phone)
    ContainsEmojiEditText mEtPhone;
    @Bind(R.id.et_verification)
    ContainsEmojiEditText mEtVerification;
    @Bind(R.id.tv_time_verification)
    TextView mTvTimeVerification;
    @Bind(R.id.btn_ver_login)
    Button mBtnLogin;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private Context mContext;
    private String mTitle;
    /**
     * Seconds left on the countdown, where 60 means idle; the code link only acts when it equals
     * 60, so a code cannot be requested again mid-countdown.
     */
    private int i = 60;
    /**
     * Set from the getRandomCode reply's success flag; the main button does nothing while it is
     * false.
     */
    private boolean codetrue;
    /**
     * True in registration mode; selects type "1" rather than "2" for the code request and lets
     * verification open RegisterActivity.
     */
    private boolean isreg;
    /**
     * Latest text of the phone and code fields, kept by the watchers so each one can check the
     * other field.
     */
    private String tempphone = "";
    private String tempver = "";
    private String mPassword;
    private String mUserId;
    private OkHttpUtils okHttpUtils;

    /**
     * Only logs the push alias result, where code 0 is success and 6002 a timeout; nothing is
     * retried here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.i("llll", "gotResult: " + logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.i("llll", "gotResult: " + logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.i("llll", "gotResult: " + logs);
            }
        }
    };

    /**
     * Created with the activity, so ticks run on that thread's looper and may update views.
     */
    Handler handler = new Handler();
    /**
     * One countdown tick. It re-posts itself one second ahead before updating, so after the first
     * direct run() from onClick it keeps ticking: 60 becomes 59 and is shown, then 58, and so on.
     * At 0 it removes the tick it just posted, resets i to 60 and restores the link's text,
     * clickability and color.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, 1000);
                mTvTimeVerification.setText("剩余（" + Integer.toString(--i) + "）");
                if (i == 0) {
                    handler.removeCallbacks(this);
                    i = 60;
                    mTvTimeVerification.setClickable(true);
                    mTvTimeVerification.setText("获取验证码");
                    mTvTimeVerification.setTextColor(Color.parseColor("#00bcd4"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    @Override
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        //修改返回图标
        mIvBack.setImageResource(R.drawable.iv_back);
        mTitle = getIntent().getStringExtra("title");
        mTvHeadTitle.setText(mTitle);
        if (mTitle.equals("注册")) {
            mBtnLogin.setText("下一步");
            isreg = true;
        } else if (mTitle.equals("验证码登录")) {
            mBtnLogin.setText("登录");
            isreg = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick means no countdown update runs after the views are unbound;
        // cannclehttp is called on the helper created in initData.
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void initView() {
        // The button gets the active drawable only when both fields are non-empty and is gray
        // otherwise. The code link turns teal when the text passes isMobileNO, as a visual cue
        // only, since onClick checks the number again.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tempphone = s.toString();
                if (s.length() != 0 && tempver.length() != 0) {
                    mBtnLogin.setBackgroundResource(R.drawable.dakashape);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }
                if (s.length() == 0) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }
                //判断手机号 改变获取验证码颜色
                if (isMobileNO(s.toString())) {
                    mTvTimeVerification.setTextColor(Color.parseColor("#00bcd4"));
                } else {
                    mTvTimeVerification.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // This watcher only checks that the phone text is non-empty, so with any phone typed and
        // one code digit the button becomes active; clearing the code grays it again.
        mEtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tempver = s.toString();
                if (!tempphone.equals("")) {
                    mBtnLogin.setBackgroundResource(R.drawable.dakashape);
                }
                if (s.length() == 0) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }
        });

    }

    @Override
    protected void execute() {

    }

    /**
     * Posts a form to login with isCodeLogin=yes and type 2. The caller has already shown the
     * loading indicator, which is hidden on network failure or a false success flag.
     */
    public void login() {
        Map<String, String> map = new HashMap<>();
        map.put("username", mEtPhone.getText().toString());
        map.put("isCodeLogin", "yes");
        map.put("randomCode", mEtVerification.getText().toString());
        map.put("type", "2");


        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "login", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                Verification_loginActivity.this.showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                Gson gson = new Gson();
                VerLoginBean verLoginBean = gson.fromJson(response, VerLoginBean.class);
                // The profile goes into preferences under fixed keys, with phone stored as an
                // empty string, a missing photo as empty, and hadlogin set to true. The user id
                // becomes the push alias before MainActivity opens, and this activity is not
                // finished.
                if (verLoginBean.isSuccess()) {
                    UmengUtils.onLogin(verLoginBean.getBody().getUserId());
                    mPassword = verLoginBean.getBody().getPassword();
                    mUserId = verLoginBean.getBody().getUserId();
                    SPUtils.put(mContext, "userId", mUserId);
                    SPUtils.put(mContext, "JSESSIONID", verLoginBean.getBody().getJSESSIONID());
                    SPUtils.put(mContext, "phone", "");
                    SPUtils.put(mContext, "username", verLoginBean.getBody().getName());
                    SPUtils.put(mContext, "companyid", verLoginBean.getBody().getCompanyId());
                    SPUtils.put(mContext, "companyname", verLoginBean.getBody().getCompanyName());
                    SPUtils.put(mContext, "isgly", verLoginBean.getBody().getIsManager());
                    SPUtils.put(mContext, "userIcon", verLoginBean.getBody().getPhoto() == null ? "" : verLoginBean.getBody().getPhoto());
                    SPUtils.put(mContext, "hadlogin", true);
                    JPushInterface.setAlias(mContext, mUserId, mAliasCallback);
                    startActivity(new Intent(Verification_loginActivity.this, MainActivity.class));
                } else {
                    showLoading(false);
                    // The server's msg field is shown as the reason.
                    ToastUtils.showShortToast(mContext, verLoginBean.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.verification_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册butterKnife
        ButterKnife.bind(this);
    }

    //判断手机号是否合规
    public static boolean isMobileNO(String mobiles) {
        // Requires exactly 11 digits whose first three fall in the listed prefixes. 13812345678
        // matches as 138 plus eight digits, while 16012345678 fails because 16 is not listed;
        // matches() tests the whole string.
        Pattern p = Pattern
                .compile("^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @OnClick({R.id.tv_time_verification, R.id.btn_ver_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_verification://获取验证码
                // The trimmed number must be non-empty and pass isMobileNO, and the countdown must
                // be idle. runnable.run() starts the countdown before the request is sent, so it
                // runs whether or not the request succeeds.
                if (!(mEtPhone.getText().length() == 0) && (!mEtPhone.getText().toString().trim().equals("")) &&
                         isMobileNO(mEtPhone.getText().toString().trim()) && i == 60) {
                    runnable.run();
                    //获取验证码
                    if (isreg) {
                        getverification(mEtPhone.getText().toString().trim(), "1");
                    } else {
                        getverification(mEtPhone.getText().toString().trim(), "2");
                    }
                }
                break;
            case R.id.btn_ver_login://登录
                // codetrue only means a code was sent; the typed code itself is checked by the
                // server during login or verification.
                if (mTitle.equals("验证码登录")) {
                    //登录
                    if (codetrue) {
                        showLoading(true);
                        login();
                    }
                } else if (mTitle.equals("注册")) {
                    if (codetrue) {
                        verification("1");
                    }
                }
                break;
        }
    }


    /**
     * Sends a GET to validateMobileCode with the untrimmed phone and code in the query string, and
     * a network failure does nothing.
     */
    public void verification(String type) {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "validateMobileCode?mobile=" + mEtPhone.getText().toString() + "&randomCode=" + mEtVerification.getText().toString() + "&type=" + type, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                Log.i("login", "onSucces:=============== " + response);
                // The body's "success" flag decides, and the next screen opens only in
                // registration mode.
                boolean valid = false;
                try {
                    valid = new JSONObject(response).optBoolean("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (valid && isreg) {
                    Intent intent = new Intent(mContext, RegisterActivity.class);
                    intent.putExtra("mobile", mEtPhone.getText().toString());
                    intent.putExtra("code", mEtVerification.getText().toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    //验证码获取
    public void getverification(String mobile, String type) {
        // A parsed reply sets codetrue to its success flag. A network failure or unparseable body
        // leaves codetrue as it was, which may still be true from an earlier request.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "getRandomCode?mobile=" + mobile + "&type=" + type, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.optBoolean("success");
                    if (success) {
                        codetrue = true;
                    } else {
                        codetrue = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Closes the screen; the cleanup in onDestroy follows.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
