/*
 * Renames a chat group. The group id, description and member limit come from the launching intent.
 * Tapping save posts them, with the typed name, to the group-info endpoint. On success the screen
 * returns the new name under "groupname" with result code 222 and closes. On failure it shows a
 * message and stays open.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Intent;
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
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangeGroupNameActivity extends BaseActivity {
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
    @Bind(R.id.toobar)
    LinearLayout mToobar;
    @Bind(R.id.et_groupname)
    ContainsEmojiEditText mEtGroupname;
    /**
     * Filled from the launching intent's string extras; any missing extra stays null.
     */
    private String groupId;
    private String groupName;
    private OkHttpUtils okHttpUtils;
    private String maxusers;
    private String desc;

    @Override
    protected void execute() {

    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("群名称");
        mTvHeadRight.setText("保存");

        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        maxusers = getIntent().getStringExtra("maxusers");
        desc = getIntent().getStringExtra("desc");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_group_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                // An empty field sends nothing and shows nothing. Text is not trimmed, so a name
                // of only spaces is sent as typed.
                if (mEtGroupname.getText().length() != 0) {
                    final String newName = mEtGroupname.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("groupId", groupId);
                    map.put("groupName", newName);
                    // The description and member limit are sent back as they were received, along
                    // with the new name.
                    map.put("desc", desc);
                    map.put("maxusers", maxusers);


                    // The session id comes from SPUtils here, not from the "user" preferences. On
                    // failure a message is shown: the screen stays open and no result is set.
                    okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "easemob/changeGroupInfo;JSESSIONID="+ SPUtils.get(this,"JSESSIONID",""), new OkHttpUtils.OnReusltListener() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ToastUtils.showShortToast(ChangeGroupNameActivity.this, "修改失败");
                        }

                        @Override
                        public void onSucces(Call call, String result) {
                            ToastUtils.showShortToast(ChangeGroupNameActivity.this, "修改成功");
                            Intent intent = new Intent();
                            // The caller gets the name that was sent with the request.
                            intent.putExtra("groupname", newName);
                            // The launching screen can tell this reply apart by code 222 and read
                            // the name under "groupname".
                            setResult(222, intent);
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
