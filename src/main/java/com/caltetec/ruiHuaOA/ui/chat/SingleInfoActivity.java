/*
 * Shows the chat-info screen for one contact: a header titled for chat info, the contact's avatar
 * and name taken from the launching intent, and rows for adding people, pinning and muting. Views
 * are bound by ButterKnife in onCreate after the base class has run, and the rest of the set-up is
 * split across the initData, initView and execute hooks. onDestroy releases the bindings and
 * cancels requests on the OkHttpUtils instance made in initData. Tapping the back icon or the
 * add-people row closes the screen.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：聊天信息
 */

public class SingleInfoActivity extends BaseActivity {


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
    @Bind(R.id.iv_icon)
    CircleImageView mIvIcon;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.iv_add)
    CircleImageView mIvAdd;
    @Bind(R.id.ll_add_people)
    LinearLayout mLlAddPeople;
    @Bind(R.id.check_top)
    CheckBox mCheckTop;
    @Bind(R.id.rl_new_top)
    RelativeLayout mRlNewTop;
    @Bind(R.id.check_nomessage)
    CheckBox mCheckNomessage;
    @Bind(R.id.rl_no_notify)
    RelativeLayout mRlNoNotify;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("聊天信息");
        // Kept in a field so onDestroy can cancel its requests; this is the only place it is
        // created.
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The avatar URL comes from the icon extra and the name from the name extra; if the image
        // fails to load, bg_pic is shown instead.
        Glide.with(this).load(intent.getStringExtra("icon")).error(R.drawable.bg_pic).into(mIvIcon);
        mTvUserName.setText(intent.getStringExtra("name"));
    }

    @Override
    protected void execute() {
        mCheckNomessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_add_people)
    public void onClick() {
        finish();
    }
}
