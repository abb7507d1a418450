/*
 * Shows the account-and-security screen, with the stored phone number and rows that open the
 * change-phone and change-password screens. onCreate binds the view fields. initData sets the
 * header and creates the OkHttpUtils helper that onDestroy later passes to cannclehttp. onResume
 * refreshes the number. Taps arrive through the two onClick overloads that the binder wires.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;

/**
 * 账号与安全
 */

public class AccountSafeActivity extends BaseActivity{

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.rl_change_phone)
    RelativeLayout mRlChangePhone;
    @Bind(R.id.rl_change_pwd)
    RelativeLayout mRlChangePwd;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private String phone;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("账号与安全");
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取手机号码
        phone = SPUtils.get(this, "phone", "").toString();
        mTvPhoneNumber.setText(phone);
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_change_phone, R.id.rl_change_pwd})
    public void onClick(View view) {
        // Any id other than the two rows falls through the switch and does nothing.
        switch (view.getId()) {
            // 修改手机号码
            case R.id.rl_change_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            // 修改密码
            case R.id.rl_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        this.finish();
    }
}
