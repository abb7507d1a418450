/*
 * Runs the password login screen. It prefills the last account and changes the login button's look
 * while the fields fill. A tap sends the username and an MD5 hex of the trimmed password to the
 * server's login endpoint. The HTTP callback passes the raw reply, or a failure code, to a
 * Handler, which parses it. On success the Handler saves the session data to the "user"
 * preferences, sets the push alias, starts the chat service and opens the main screen.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.LoginBean;
import com.caltetec.ruiHuaOA.network.ChatMessageService;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SP_historyUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UmengUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_account)
    ContainsEmojiEditText mEtAccount;
    @Bind(R.id.et_pwd)
    ContainsEmojiEditText mEtPwd;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.tv_verification_code_login)
    TextView mTvVerificationCodeLogin;
    @Bind(R.id.tv_forgetpwd)
    TextView mTvForgetpwd;
    @Bind(R.id.tv_register_now)
    TextView mTvRegisterNow;
    @Bind(R.id.ll_login)
    LinearLayout mLlLogin;
    /**
     * Request parameters, reused on every login tap and cleared after a successful login.
     */
    private Map<String, String> account;
    SharedPreferences mSharedPreferences;
    /**
     * The editor lives as long as the activity; its writes are saved only by the commit in the
     * success branch.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * 网络请求
     */
    private OkHttpUtils okHttpUtils;

    private LoginBean mLoginBean;
    private Handler mHandler;
    private Context mContext;


    @Override
    protected void initView() {
        // Prefills only when an earlier successful login stored an account name; a first run
        // leaves the field empty.
        if (SP_historyUtils.get(this, "history_account", "").toString().length() != 0) {
            mEtAccount.setText(SP_historyUtils.get(this, "history_account", "").toString());
        }
        editTextListener();
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        // Created here and cancelled in onDestroy, so requests do not outlive the screen.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mSharedPreferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        account = new HashMap<>();
        mContext = this;
        // This Handler is built without a Looper, so it uses the creating thread's Looper. Parsing
        // and UI work then run there, whatever thread the HTTP callback runs on.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes: 1 carries the login reply body, and 404 is sent when the request fails.
                // Every branch that does not finish the screen hides the loading indicator.
                switch (msg.what) {
                    case 1:
                        mLoginBean = new Gson().fromJson(msg.obj.toString(), LoginBean.class);
                        if (mLoginBean.isSuccess()) {
                            // The push alias is set to the user id so pushes reach this user;
                            // mAliasCallback only logs the outcome.
                            JPushInterface.setAliasAndTags(getApplicationContext(), mLoginBean.getBody().getUserId(),
                                    null, mAliasCallback);
                            //友盟统计登录
                            UmengUtils.onLogin(mLoginBean.getBody().getUserId());

                            mEditor.putString("userId", mLoginBean.getBody().getUserId());
                            mEditor.putString("JSESSIONID", mLoginBean.getBody().getJSESSIONID());
                            mEditor.putString("phone", mLoginBean.getBody().getUsername());
                            mEditor.putString("username", mLoginBean.getBody().getName());
                            mEditor.putString("companyid", mLoginBean.getBody().getCompanyId());
                            mEditor.putString("companyname", mLoginBean.getBody().getCompanyName());
                            mEditor.putString("isgly", mLoginBean.getBody().getIsManager());
                            // Stores the same MD5 hex that was sent as the password, recomputed
                            // from the field's current text.
                            mEditor.putString("userPassword", getMD5(mEtPwd.getText().toString().trim()));
                            // The account name is kept in a separate history store so initView can
                            // prefill it on the next launch.
                            SP_historyUtils.put(LoginActivity.this, "history_account", mLoginBean.getBody().getUsername());

                            // A missing photo is saved as an empty string, so "userIcon" is always
                            // written.
                            if (mLoginBean.getBody().getPhoto() != null) {
                                mEditor.putString("userIcon", mLoginBean.getBody().getPhoto());
                            } else {
                                mEditor.putString("userIcon", "");
                            }

                            // commit writes synchronously, so the values are on disk before the
                            // main screen starts.
                            mEditor.putBoolean("hadlogin", true);
                            mEditor.commit();
                            account.clear();
                            // Starts the chat service, opens the main screen and finishes, so Back
                            // does not return to login.
                            Intent service = new Intent().setClass(LoginActivity.this, ChatMessageService.class);
                            startService(service);
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // Shows the server's message and hides the loader so the user can try
                            // again.
                            ToastUtils.showShortToast(mContext, mLoginBean.getMsg());
                            showLoading(false);
                        }
                        break;
                    case 404:
                        showLoading(false);
                        break;
                    case 3:
                        showLoading(false);
                        break;
                }
            }
        };
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The views exist only after binding, so mLlLogin is used after this call.
        ButterKnife.bind(this);
        mLlLogin.setBackgroundResource(R.drawable.bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels pending requests so no reply is posted to the Handler after the screen is gone.
        okHttpUtils.cannclehttp();
    }

    /**
     * Turns the request result into Handler messages. A failure sends 404, and a reply sends code
     * 1 with the body as a string.
     */
    public void login(Map<String, String> params) {
        okHttpUtils.postAsnycData(params, BaseUrl.BASE_URL + "login", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onSucces(Call call, String result) {
                // obtainMessage takes a pooled Message that already targets mHandler.
                Message message = mHandler.obtainMessage();
                message.obj = result;
                message.what = 1;
                mHandler.sendMessage(message);
            }

        });
    }
    /**
     * Latest text of each field, kept by the watchers so each watcher can check the other field.
     */
    private String tempacc = "";
    private String temppwd = "";

    @OnClick({R.id.btn_login, R.id.tv_verification_code_login, R.id.tv_forgetpwd, R.id.tv_register_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // If either field is empty, the tap does nothing and shows no message. The length
                // check counts the raw text, but the hash uses the trimmed text. For example,
                // "12345" is rejected, while " 1234 " passes and "1234" is hashed.
                if (mEtAccount.getText().length() != 0 && mEtPwd.getText().toString().length() != 0) {
                    if (mEtPwd.getText().length() < 6) {
                        ToastUtils.showShortToast(mContext, "密码长度不能小于6位数");
                        break;
                    }
                    account.put("username", mEtAccount.getText().toString());
                    account.put("password", getMD5(mEtPwd.getText().toString().trim()));
                    // The loader stays until the Handler hides it on failure, or the screen
                    // finishes on success.
                    showLoading(true);
                    login(account);
                }
                break;
            case R.id.tv_verification_code_login:
                // Verification-code login and registration open the same activity; only the
                // "title" extra differs.
                Intent intent = new Intent(LoginActivity.this, Verification_loginActivity.class);
                intent.putExtra("title", "验证码登录");
                startActivity(intent);
                break;
            case R.id.tv_forgetpwd:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.tv_register_now:
                Intent registerIntent = new Intent(LoginActivity.this, Verification_loginActivity.class);
                registerIntent.putExtra("title", "注册");
                startActivity(registerIntent);
                break;
        }
    }

    private void editTextListener() {
        // The button turns white with accent text only when the password is non-empty and the
        // saved account text is non-empty. For example, with account "abc", typing "1" makes it
        // white and deleting the "1" makes it gray.
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                temppwd = s.toString();
                if (s.length() != 0 && !tempacc.equals("")) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_white);
                    mBtnLogin.setTextColor(Color.parseColor("#00bcd4"));
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }

                if (s.length() == 0) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }


            }
        });


        // The white style here depends only on the password text, so the length check below turns
        // the button gray again when the account is empty. For example, with password "123456" and
        // the account cleared, the button is set white and then gray.
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tempacc = s.toString();
                if (!temppwd.equals("")) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_white);
                    mBtnLogin.setTextColor(Color.parseColor("#00bcd4"));
                }

                if (s.length() == 0) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }
        });
    }

    /**
     * Hashes the string's bytes in the platform default charset. The first argument of 1 makes the
     * BigInteger positive. Hex conversion drops leading zeros, so a digest whose first byte is
     * 0x0a gives 31 characters, not 32. Any exception, including a null argument, is caught, and
     * null is returned.
     */
    public static String getMD5(String val) {
        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();
            BigInteger bigInt = new BigInteger(1, m);    //转换为16进制的md5值
            result = bigInt.toString(16);
        } catch (Exception e) {

        }
        return result;
    }

    private static String path = "/sdcard/ruiHua/icon/";// sd路径
    private String mFileName;

    /**
     * Only logs the alias result: code 0 as success, 6002 as a timeout, and any other code with
     * its number. Nothing is retried here.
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
                    break;
            }
        }
    };
}
