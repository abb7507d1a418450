/*
 * Registers a new account and then signs the user in. A confirm click checks that the two password
 * fields match. It then sends the mobile number and code from the launching intent, the name and
 * the hashed password to registerUser. On success it immediately posts the mobile number and a
 * hashed password to login. The login reply goes through mHandler, is parsed into a LoginBean,
 * written to the "user" preferences, and followed by opening MainActivity.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.LoginBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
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
    @Bind(R.id.et_name)
    ContainsEmojiEditText mEtName;
    @Bind(R.id.et_psd)
    ContainsEmojiEditText mEtPsd;
    @Bind(R.id.et_confirm_new_pwd)
    ContainsEmojiEditText mEtConfirmNewPwd;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Registration request parameters; the map is cleared and refilled on every confirm click.
     */
    private Map<String, String> mMap;
    private OkHttpUtils okHttpUtils;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Receives raw login responses from login's success callback; it is created in initData, so
     * login must not run before initData.
     */
    private Handler mHandler;
    /**
     * Last parsed login reply; loginhx reads its user id from it, so it is non-null only after a
     * login response has been handled.
     */
    private LoginBean mLoginBean;
    /**
     * Login request parameters, refilled after each successful registration and before login is
     * called.
     */
    private Map<String, String> account;

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {
        mMap = new HashMap<>();
        account = new HashMap<>();
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("注册");
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is the response string passed on by login; a body Gson cannot parse as
                // JSON throws here instead of reaching the else branch.
                mLoginBean = new Gson().fromJson(msg.obj.toString(), LoginBean.class);
                if (mLoginBean.isSuccess()) {
                    showLoading(false);
                    mEditor.putString("userId", mLoginBean.getBody().getUserId());
                    mEditor.putString("JSESSIONID", mLoginBean.getBody().getJSESSIONID());
                    mEditor.putString("phone", mLoginBean.getBody().getUsername());
                    mEditor.putString("username", mLoginBean.getBody().getName());
                    mEditor.putString("companyid", mLoginBean.getBody().getCompanyId());
                    mEditor.putString("companyname", mLoginBean.getBody().getCompanyName());
                    mEditor.putString("isgly", mLoginBean.getBody().getIsManager());
                    // A missing photo is stored as an empty string, so "userIcon" always holds a
                    // string after a successful login.
                    if(mLoginBean.getBody().getPhoto()!=null){
                        mEditor.putString("userIcon",mLoginBean.getBody().getPhoto());
                    }else {
                        mEditor.putString("userIcon","");
                    }
                    mEditor.putBoolean("hadlogin", true);
                    // commit writes synchronously, so the values are saved before MainActivity
                    // starts and can read them.
                    mEditor.commit();
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    // finish removes the register screen, so back navigation from MainActivity
                    // does not return here.
                    finish();
                } else {
                    ToastUtils.showShortToast(RegisterActivity.this, mLoginBean.getMsg());
                    showLoading(false);
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Signs in to the Hyphenate chat server with the logged-in user id and the MD5 of the confirm
     * field. mLoginBean must already hold a login body, or this line throws a
     * NullPointerException.
     */
    public void loginhx() {
        EMClient.getInstance().login(mLoginBean.getBody().getUserId(), getMD5(mEtConfirmNewPwd.getText().toString().trim()), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Group and conversation lists are loaded before MainActivity is opened.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                // runOnUiThread puts the toast on the main thread, whichever thread delivers the
                // callback.
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisterActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // On failure only a message is shown, and the user stays on this screen.
            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisterActivity.this, "登录聊天服务器失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * post提交注册
     */
    public void commitinfo(Map<String, String> params) {
        // Posts to BASE_URL + "registerUser". The caller has already called showLoading(true).
        // Each failure path here turns the indicator off, while the success path leaves it on for
        // the login that follows.
        okHttpUtils.postAsnycData(params, BaseUrl.BASE_URL + "registerUser",
                new OkHttpUtils.OnReusltListener() {

                    @Override
                    public void onSucces(Call call, String response) {
                        SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                        if (saveUserInfoBean.isSuccess()) {
                            account.clear();
                            // The login username is the mobile number from the launching intent,
                            // the same value sent as "mobile" at registration.
                            account.put("username", getIntent().getStringExtra("mobile"));
                            account.put("password", MD5Utils.getMD5(mEtConfirmNewPwd.getText().toString().trim()));
                            Log.i("password", "onClick: register succeeded, logging in");
                            // Chains straight into login; the loading indicator stays visible
                            // until the login reply is handled.
                            login(account);

                        } else {
                            showLoading(false);

                            ToastUtils.showShortToast(RegisterActivity.this, saveUserInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure hides the indicator and leaves the form filled in, so
                        // the user can press confirm again.
                        showLoading(false);
                        ToastUtils.showShortToast(RegisterActivity.this, "网络连接失败，请稍后重试");
                    }

                });

    }

    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                hintKb();
                // mMap is reused across clicks, so it is emptied before this attempt's four keys
                // are put.
                mMap.clear();
                mMap.put("mobile", getIntent().getStringExtra("mobile"));
                mMap.put("randomCode", getIntent().getStringExtra("code"));
                mMap.put("name", mEtName.getText().toString());
                // The comparison uses the untrimmed text, while the hash below uses the trimmed
                // text. So "abc " and "abc " match, and the hash of "abc" is sent. Two empty
                // fields are also equal and go on to registration.
                if (mEtPsd.getText().toString().equals(mEtConfirmNewPwd.getText().toString())) {
                    Log.i("login, ", "onClick: 密码一样");
                    // Uses this class's getMD5, whose output can be shorter than 32 hex
                    // characters.
                    mMap.put("password", getMD5(mEtPsd.getText().toString().trim()));
                    showLoading(true);
                    commitinfo(mMap);
                } else {
                    // On a mismatch no request is sent and the loading indicator is never shown.
                    ToastUtils.showShortToast(this, "两次输入的密码不一致");
                }
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * post提交登录
     */
    public void login(Map<String, String> params) {
        // Posts params to BASE_URL + "login". The success body is handed to mHandler as msg.obj,
        // so parsing, preference writes and navigation happen in handleMessage on mHandler's
        // thread.
        okHttpUtils.postAsnycData(params, BaseUrl.BASE_URL + "login",
                new OkHttpUtils.OnReusltListener() {

                    @Override
                    public void onSucces(Call call, String response) {
                        Message msg = mHandler.obtainMessage();
                        msg.obj = response;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Registration has already succeeded at this point, so the message tells
                        // the user to go back and log in rather than register again.
                        showLoading(false);
                        ToastUtils.showShortToast(RegisterActivity.this, "注册成功，登录失败，请返回登录");
                    }

                });

    }

    /**
     * Returns the hex MD5 of val's bytes in the platform default charset. BigInteger drops leading
     * zero digits, so a digest whose first byte is 0x0A gives 31 characters instead of 32. Any
     * exception, including one from a null val, is swallowed and null is returned.
     */
    public static String getMD5(String val) {
        MessageDigest md5 = null;
        String md5Str = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            BigInteger m = new BigInteger(1, md5.digest());//加密
            md5Str = m.toString(16);
        } catch (Exception e) {

        }
        return md5Str;
    }
}
