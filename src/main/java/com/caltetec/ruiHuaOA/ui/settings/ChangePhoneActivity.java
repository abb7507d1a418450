/*
 * Screen for changing the signed-in user's phone number in two steps. The user first enters the
 * password, which is MD5-hashed and checked by the validatePassword endpoint. On success the same
 * input field is reused for the new number and the code row appears. "Get code" requests an SMS
 * code and starts a 60-second countdown driven by a Handler and a self-reposting Runnable. "Next"
 * validates the code, then posts updateMobile, and on success saves the number under "phone" and
 * closes. Every request goes through the one OkHttpUtils instance created in initData, which
 * onDestroy cancels.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.ValidatePwdBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    /**
     * Holds the password in the first step and the new phone number in the second; the later
     * requests read the number from this field.
     */
    @Bind(R.id.et_mima)
    ContainsEmojiEditText mEtMima;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.et_code)
    ContainsEmojiEditText mEtCode;
    @Bind(R.id.rl_code)
    RelativeLayout mRlCode;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.btn_change_next)
    Button mBtnChangeNext;
    private OkHttpUtils okHttpUtils;
    /**
     * Countdown seconds left; 60 means no countdown is running, which is how the get-code click
     * tells whether it may start another.
     */
    private int TIME = 60;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        // Created here and used by all three requests; onDestroy cancels it, so requests still
        // pending at exit are dropped.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mTvHeadTitle.setText("更换手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the countdown so it does not keep running on unbound views
        handler.removeCallbacks(runnable);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_next, R.id.btn_change_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Starts only when idle and the number passes isMobileNO; calling run directly
                // shows the first tick at once instead of after one second.
                if (TIME == 60 && isMobileNO(mEtMima.getText().toString())) {
                    runnable.run();
                    verification("4");
                }
                break;
            case R.id.btn_next:
                // Checks the raw text length before trimming, so five characters plus a space
                // still pass here.
                if (mEtMima.getText().length()<6){
                    ToastUtils.showShortToast(MyApplication.mContext,"密码长度不能少于6位");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", SPUtils.get(this, "userId", "").toString());
                // The server receives only the MD5 hash of the trimmed password.
                map.put("password", MD5Utils.getMD5(mEtMima.getText().toString().trim()));
                VerificationPwd(map);
                break;
            case R.id.btn_change_next:
                validateMobileCode();
                break;
        }
    }


    public void validateMobileCode() {
        // Sends the number and code as typed, with type 4, the same type used when the code was
        // requested.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "validateMobileCode" + "?mobile=" + mEtMima.getText() +
                "&randomCode=" + mEtCode.getText() + "&type=4", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {
                try {
                    // Only a true "success" flag moves on to updateMobile; otherwise the server's
                    // "msg" is shown.
                    if (new JSONObject(data).optBoolean("success")){
                        updateMobile();
                    }else {
                        ToastUtils.showShortToast(ChangePhoneActivity.this, new JSONObject(data).optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateMobile() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", "").toString());
        map.put( "mobile", mEtMima.getText().toString());
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "userInfo/setup/updateMobile;JSESSIONID=" + SPUtils.get(this,"JSESSIONID",""),
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSucces(Call call, String data) {
                        try {
                            // The server message is shown whether or not the update worked.
                            ToastUtils.showShortToast(ChangePhoneActivity.this,new JSONObject(data).optString("msg"));
                            if (new JSONObject(data).optBoolean("success")){
                                // Saves the new number locally under "phone", then closes the
                                // screen.
                                SPUtils.put(ChangePhoneActivity.this,"phone",mEtMima.getText().toString());
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void verification(String type) {
        // The response is only checked for failure; a successful send changes nothing here,
        // because the countdown has already started.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "getRandomCode" + "?mobile=" + mEtMima.getText().toString() +
                "&type=" + type, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {
                Log.i("login", "onSucces:=============== " + data);
                try {
                    if (!new JSONObject(data).optBoolean("success")) {
                        ToastUtils.showShortToast(ChangePhoneActivity.this, new JSONObject(data).optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    Handler handler = new Handler();
    /**
     * One countdown tick: it re-posts itself, then decrements TIME and shows it. For example, the
     * first call makes TIME 59 and the sixtieth makes it 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Posting first keeps the one-second chain going; at zero the removeCallbacks
                // below cancels this just-posted tick.
                handler.postDelayed(this, 1000);
                mTvGetCode.setText("剩余（" + Integer.toString(--TIME) + "）");
                if (TIME == 0) {
                    handler.removeCallbacks(runnable);
                    // Resetting to 60 lets the get-code click start a new countdown.
                    TIME = 60;
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setText("获取验证码");
                }
                System.out.println("do...");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }

        }
    };

    /**
     * Accepts exactly 11 digits: a listed three-digit prefix and eight more, so 13812345678
     * matches while 16012345678 and 12-digit strings do not.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern
                .compile("^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public void VerificationPwd(Map<String, String> map) {
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "userInfo/setup/validatePassword;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {
                // Parses the reply into ValidatePwdBean with Gson, and only isSuccess decides the
                // branch.
                ValidatePwdBean validatePwdBean = new Gson().fromJson(data, ValidatePwdBean.class);
                if (validatePwdBean.isSuccess()) {
                    // Switches to the second step: shows the code row, clears the field for a
                    // numeric phone entry, and swaps btn_next for btn_change_next.
                    mRlCode.setVisibility(View.VISIBLE);
                    mEtMima.setHint("输入新的手机号码");
                    mEtMima.setText("");
                    mEtMima.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mBtnNext.setVisibility(View.GONE);
                    mBtnChangeNext.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShortToast(MyApplication.mContext, "密码错误,请重新输入");
                }
            }
        });
    }
}
