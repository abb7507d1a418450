/*
 * Lets a signed-in user change their password in three server calls made one after another. A tap
 * on the confirm button checks that the three fields are filled in and that the new password
 * matches its confirmation. It then posts the MD5 of the old password to validatePassword. If that
 * succeeds, it posts the old and new hashes to modifyPwd, and if that succeeds it logs out. After
 * the logout call returns, it broadcasts exit_app, clears the push alias, opens the login screen,
 * marks the user as logged out and finishes. The user id and session id are read from the "user"
 * preferences in initData, and the session id is appended to every URL.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.ValidatePwdBean;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class ChangePwdActivity extends BaseActivity {

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.et_old_pwd)
    ContainsEmojiEditText mEtOldPwd;
    @Bind(R.id.et_new_pwd)
    ContainsEmojiEditText mEtNewPwd;
    @Bind(R.id.et_confirm_new_pwd)
    ContainsEmojiEditText mEtConfirmNewPwd;
    @Bind(R.id.btn_confirm_change)
    Button mBtnConfirmChange;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Created in initData and used for all three requests; onDestroy calls its cannclehttp.
     */
    private OkHttpUtils okHttpUtils;
    /**
     * Request body for the validation step; it is cleared before it is filled and again when the
     * response arrives.
     */
    private Map<String, String> pwdMap;
    /**
     * Request body for the change step; it is never cleared, so a later attempt overwrites the
     * same three keys.
     */
    private Map<String, String> NewPwdMap;
    private String mUserId;
    /**
     * Empty string if the preference is missing, in which case each URL ends in ";JSESSIONID="
     * with nothing after it.
     */
    private String mJsessionid;

    @Override
    protected void initData() {
        pwdMap = new HashMap<>();
        NewPwdMap = new HashMap<>();
        okHttpUtils = OkHttpUtils.newInstance(this);
        //设置返回箭头样式
        mIvBack.setImageResource(R.drawable.iv_back);
        // This is the same "user" preferences file that exit() later writes hadlogin into.
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = user.getString("userId", "");
        mJsessionid = user.getString("JSESSIONID", "");

        //设置头部标题
        mTvHeadTitle.setText("修改密码");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released here, after super.onDestroy, and the HTTP helper is told to cancel
        // afterwards.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the activity's content, so it has to come after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm_change)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_change:
                hintKb();
                // The check uses the raw length, so a field holding only spaces passes it; after
                // trimming, that field becomes "" when it is compared and hashed.
                if (mEtOldPwd.getText().length() == 0 || mEtConfirmNewPwd.getText().length() == 0 || mEtNewPwd.getText().length() == 0) {
                    ToastUtils.showShortToast(this, "密码不能为空");
                    return;
                }
                // Trimmed values are compared, so a new password "abc " and a confirmation "abc"
                // count as equal.
                if (mEtConfirmNewPwd.getText().toString().trim().equals(mEtNewPwd.getText().toString().trim())) {
                    pwdMap.clear();
                    pwdMap.put("userId", mUserId);
                    // Only the MD5 of the trimmed old password is sent, never the text itself.
                    pwdMap.put("password", MD5Utils.getMD5(mEtOldPwd.getText().toString().trim()));
                    // This request only checks the old password; the change itself is requested
                    // from its success callback.
                    validatePassword(pwdMap);

                } else {
                    ToastUtils.showShortToast(this, "两次输入的密码不一致");
                }
                break;

        }
    }

    /***
     * 验证原密码是否正确
     *
     * @param pwdmap
     */
    public void validatePassword(Map<String, String> pwdmap) {
        // The session id goes into the path as a ";JSESSIONID=" parameter rather than a cookie, so
        // the server ties the request to the stored session.
        okHttpUtils.postAsnycData(pwdmap, BaseUrl.BASE_URL + "userInfo/setup/validatePassword;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String result) {
                ValidatePwdBean validatePwdBean = new Gson().fromJson(result, ValidatePwdBean.class);
                // The validation body is discarded whatever the answer is.
                pwdMap.clear();
                if (validatePwdBean.isSuccess()) {
                    NewPwdMap.put("userId", mUserId);
                    // The old password is hashed again from the field as it reads when the
                    // response arrives.
                    NewPwdMap.put("oldPassword", MD5Utils.getMD5(mEtOldPwd.getText().toString().trim()));
                    // The new hash is taken from the confirmation field, which matched the
                    // new-password field after trimming when the button was tapped.
                    NewPwdMap.put("newPassword", MD5Utils.getMD5(mEtConfirmNewPwd.getText().toString().trim()));
                    setNewPwd(NewPwdMap);

                } else {
                    ToastUtils.showShortToast(ChangePwdActivity.this, "原密码不正确");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the change request is never sent.
                ToastUtils.showShortToast(ChangePwdActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    /***
     * 设置新密码
     *
     * @param newPwdMap
     *
     * userId	是	string	用户id
     * oldPassword	是	string	旧密码(md5加密密码)
     * newPassword	是	string	新密码(md5加密密码)
     * */

    public void setNewPwd(Map<String, String> newPwdMap) {
        okHttpUtils.postAsnycData(newPwdMap, BaseUrl.BASE_URL + "userInfo/setup/modifyPwd;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String result) {
                ValidatePwdBean validatePwdBean = new Gson().fromJson(result, ValidatePwdBean.class);
                // The server's message is shown whether or not the change succeeded.
                ToastUtils.showShortToast(ChangePwdActivity.this, validatePwdBean.getMsg());
                // A successful change forces a logout, so the user has to sign in again with the
                // new password.
                if (validatePwdBean.isSuccess()) exit();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The request may or may not have reached the server, so the outcome is unknown.
                ToastUtils.showShortToast(ChangePwdActivity.this, "网络错误，无法确认密码是否修改成功");
            }
        });
    }

    /**
     * Logs out on the server, then tears down the local session whether or not that call succeeds.
     */
    public void exit() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "logout;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String result) {
                Intent intent = new Intent();
                // Any receiver registered for the exit_app action gets this broadcast.
                intent.setAction("exit_app");
                sendBroadcast(intent);
                //极光推送别名置空
                JPushInterface.setAliasAndTags(MyApplication.mContext, "", null, mAliasCallback);
                startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = user.edit();
                //标记为未登录
                edit.putBoolean("hadlogin", false);
                // commit writes synchronously, so the logged-out flag is stored before the
                // activity finishes.
                edit.commit();
                finish();

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed logout request still runs the local logout; the empty result is never
                // read there.
                onSucces(call, "");
            }
        });

    }


    // 极光推送别名设置回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 means success and 6002 a timeout, and any other code is logged as a failure;
            // each case only writes a log line, and nothing here retries.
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


    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back arrow closes the screen without sending any request.
        finish();
    }
}
