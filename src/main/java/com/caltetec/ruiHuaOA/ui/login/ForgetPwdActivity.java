/*
 * Runs a 60-second countdown on the code label and gates the next step on the server's answer.
 * Tapping the label with a valid number starts the countdown and requests the code. The reply sets
 * codetrue, and the next button moves on only while that flag is set and a code has been typed.
 * The countdown runnable, the counter i and the flag are shared by the click handler, the network
 * callback and onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

import java.io.IOException;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgot password: the phone number gets an SMS code (getRandomCode type 3); the number and the code
 * go on to SetPwdActivity, which sends them with the new password.
 */
public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.et_phone)
    ContainsEmojiEditText mEtPhone;
    @Bind(R.id.et_verification)
    ContainsEmojiEditText mEtVerification;
    @Bind(R.id.tv_time_verification)
    TextView mTvTimeVerification;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    private OkHttpUtils okHttpUtils;
    /**
     * Set only from the "success" field of a code request's reply. It is false until a reply
     * arrives, and false again if a later request is refused.
     */
    private boolean codetrue;
    /**
     * Seconds left. 60 means no countdown is running, and onClick uses that value to refuse a
     * second request while one is counting.
     */
    private int i = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before updating, so it runs once a second until i reaches 0. Example:
            // the first call makes i 59 and shows 剩余（59）. Fifty-nine calls later i is 0, the
            // pending repost is removed, i goes back to 60 and the label resets.
            handler.postDelayed(this, 1000);
            mTvTimeVerification.setText("剩余（" + Integer.toString(--i) + "）");
            if (i == 0) {
                handler.removeCallbacks(this);
                i = 60;
                mTvTimeVerification.setText("获取验证码");
                mTvTimeVerification.setTextColor(Color.parseColor("#00bcd4"));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("忘记密码");
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown before unbind nulls the label that the runnable writes to.
        handler.removeCallbacks(runnable);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @OnClick({R.id.iv_back, R.id.tv_time_verification, R.id.btn_next})
    public void onClick(View view) {
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time_verification:
                if (!Verification_loginActivity.isMobileNO(phone)) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                } else if (i == 60) {
                    // Run directly instead of posted, so the label shows 59 at once; the code
                    // request follows in the same tap.
                    runnable.run();
                    getverification(phone);
                }
                break;
            case R.id.btn_next:
                String code = mEtVerification.getText().toString().trim();
                // Both checks matter: the flag shows that the server accepted a code request, and
                // the length shows that something was typed.
                if (!codetrue || code.length() == 0) {
                    ToastUtils.showShortToast(this, "请先获取并输入验证码");
                    break;
                }
                startActivity(new Intent(this, SetPwdActivity.class).putExtra("loginName", phone).putExtra("randomCode", code));
                finish();
                break;
        }
    }

    private void getverification(String mobile) {
        // The number goes into the query unencoded. It has already passed isMobileNO in onClick.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + BaseUrl.login.verifiaction + "?mobile=" + mobile + "&type=3", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(ForgetPwdActivity.this, "获取验证码失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optBoolean gives false when the field is missing, so a reply without
                    // "success" also blocks the next step. A JSON parse error leaves the flag as
                    // it was.
                    codetrue = object.optBoolean("success");
                    if (!codetrue) ToastUtils.showShortToast(ForgetPwdActivity.this, object.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
