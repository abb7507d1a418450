/*
 * Lets a user set a new password. The confirm click trims and checks both fields. It then posts
 * the login name and random code from the launching intent, the hashed new password, a "yes"
 * code-change flag and type "3" to userInfo/setup/modifyPwd. The server's msg is shown as a toast,
 * and the screen closes only when the reply reports success.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.os.Bundle;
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
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {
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
    @Bind(R.id.et_new_pwd)
    ContainsEmojiEditText mEtNewPwd;
    @Bind(R.id.et_confirm_new_pwd)
    ContainsEmojiEditText mEtConfirmNewPwd;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Request parameters, rebuilt as a new map on each confirm click.
     */
    private Map<String, String> mMap;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        // okHttpUtils is created here and used by onClick and onDestroy, so initData must run
        // before either.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mTvHeadTitle.setText("设置密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String newPwd = mEtNewPwd.getText().toString().trim();
                // The check runs after trimming, so a password made only of spaces counts as
                // empty.
                if (newPwd.isEmpty()) {
                    ToastUtils.showShortToast(SetPwdActivity.this, "请输入新密码");
                    break;
                }
                // Both sides are trimmed, matching the value that is hashed below.
                if (!newPwd.equals(mEtConfirmNewPwd.getText().toString().trim())) {
                    ToastUtils.showShortToast(SetPwdActivity.this, "两次输入的密码不一致");
                    break;
                }
                mMap = new HashMap<>();
                mMap.put("isCodeModify", "yes");
                mMap.put("loginName", getIntent().getStringExtra("loginName"));
                // The confirm field equals newPwd at this point, so either field yields the same
                // hash.
                mMap.put("newPassword", MD5Utils.getMD5(mEtConfirmNewPwd.getText().toString().trim()));
                mMap.put("randomCode", getIntent().getStringExtra("randomCode"));
                mMap.put("type", "3");
                okHttpUtils.postAsnycData(mMap, BaseUrl.BASE_URL + "userInfo/setup/modifyPwd",
                        new OkHttpUtils.OnReusltListener() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Nothing is retried automatically; the form keeps its text, so
                                // the user can press confirm again.
                                ToastUtils.showShortToast(SetPwdActivity.this, "网络异常，密码未修改");
                            }

                            @Override
                            public void onSucces(Call call, String response) {
                                try {
                                    JSONObject answer = new JSONObject(response);
                                    // getString throws if the reply has no "msg" key, and the
                                    // catch below then runs, with no toast and the screen left
                                    // open. optBoolean returns false for a missing "success" key,
                                    // so that reply keeps the screen open.
                                    ToastUtils.showShortToast(SetPwdActivity.this, answer.getString("msg"));
                                    if (answer.optBoolean("success")) {
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON also ends here, leaving the
                                    // screen open.
                                    e.printStackTrace();
                                }
                            }

                        });

                break;

            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }
}
