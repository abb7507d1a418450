/*
 * Shows the invite-friends screen. It supplies the layout id, sets the back icon and the title
 * text in initData, and sends clicks on the back icon and the four share icons to onViewClicked.
 * Its view fields are filled by myInviteActivity$$ViewBinder when onCreate calls ButterKnife.bind.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;

public class myInviteActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.toobar)
    LinearLayout toobar;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.share_weixin)
    ImageView shareWeixin;
    @Bind(R.id.share_penyouquan)
    ImageView sharePenyouquan;
    @Bind(R.id.share_qq)
    ImageView shareQq;
    @Bind(R.id.share_sina)
    ImageView shareSina;
    @Bind(R.id.thridlogin_layout)
    LinearLayout thridloginLayout;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Uses ivBack and tvHeadTitle, so the views must already be bound when this runs.
        ivBack.setImageResource(R.drawable.iv_back);
        tvHeadTitle.setText("邀请好友");
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meinvite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found in the activity's content at this call, so any field read before it is
        // still null.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.share_weixin, R.id.share_penyouquan, R.id.share_qq, R.id.share_sina})
    public void onViewClicked(View view) {
        // The clicked view's id picks the branch, and iv_back closes the screen with finish().
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_weixin:
                break;
            case R.id.share_penyouquan:
                break;
            case R.id.share_qq:
                break;
            case R.id.share_sina:
                break;
        }
    }
}
