/*
 * Lets the user pick a receiving group in one of two ways, and finishes itself once a choice is
 * made. A tap on the group row opens the user's existing groups. A tap on the create-group row
 * opens the member picker with the "choosequn" extra. BaseActivity calls the getLayoutId,
 * initView, initData and execute hooks. onCreate binds the views with ButterKnife after the base
 * call. The OkHttpUtils instance is assigned only in initData and is cancelled in onDestroy, so
 * onDestroy relies on initData having run.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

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
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

/*
 * 选择群的Activity
 *
 */
public class ChooseQunActivity extends BaseActivity {
    @Bind(R.id.iv_back)//返回键
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)//标题
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.rl_group)//我的群
    RelativeLayout mRlGroup;
    @Bind(R.id.rl_create_group)//创建新群
    RelativeLayout mRlCreateGroup;

    private OkHttpUtils okHttpUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_qun;
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("选择接收群");
        mIvBack.setImageResource(R.drawable.iv_back);
    }

    @Override
    protected void initData() {
        // The instance kept here is the one whose requests are cancelled when the screen is
        // destroyed.
        okHttpUtils=okHttpUtils.newInstance(this);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so no code after this point may touch them.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();

    }

    /**
     * These ids must match the three views whose click listeners the binder attaches.
     */
    @OnClick({R.id.iv_back, R.id.rl_group, R.id.rl_create_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // No result is returned, so backing out simply closes the chooser.
                finish();
                break;
            case R.id.rl_group://我的群
                startActivity(new Intent(this,MyGroup_reportActivity.class));
                // Finishing after the launch keeps this chooser out of the back stack, so Back
                // from the next screen skips it.
                finish();
                break;
            case R.id.rl_create_group://创建新群
                // The member picker creates the group and posts Message_jieshouQun.
                startActivity(new Intent(this, SelectmemberActivity.class).putExtra("choosequn", "choosequn"));
                finish();
                break;
        }
    }


}
