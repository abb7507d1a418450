/*
 * A settings screen with two checkboxes, each saved through SPUtils and applied to the chat SDK
 * when it is toggled. The first box, stored under "notifiy", installs an EaseUI settings provider
 * that allows or blocks notification, sound and vibration for every message. The second, stored
 * under "no_notify", disables Hyphenate offline push from 22 to 8 or enables it again, each time
 * on a new background thread. initData attaches both listeners and then restores the saved values
 * into the boxes.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.exceptions.HyphenateException;

public class NotifyActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.check_notify)
    CheckBox mCheckNotify;
    @Bind(R.id.rl_new_notify)
    RelativeLayout mRlNewNotify;
    @Bind(R.id.check_notify_xiaban)
    CheckBox mCheckNotifyXiaban;
    @Bind(R.id.rl_no_notify)
    RelativeLayout mRlNoNotify;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Obtained in initData and used by notifyListener to install its settings provider.
     */
    EaseUI easeUI;

    @Override
    protected void initData() {
        //设置返回箭头样式
        mIvBack.setImageResource(R.drawable.iv_back);
        easeUI = EaseUI.getInstance();
        //设置头部标题
        mTvHeadTitle.setText("通知");
        // The listeners are attached before the saved state is restored. setChecked only fires a
        // listener when the value changes, so restoring re-applies a setting only if it differs
        // from the box's initial state in the layout.
        mCheckNotify.setOnCheckedChangeListener(new notifyListener());
        mCheckNotifyXiaban.setOnCheckedChangeListener(new no_notifyListener());

        // Defaults to true when nothing has been saved; the key is spelled "notifiy" here and in
        // both writes below, so it must stay the same in all three places.
        mCheckNotify.setChecked((Boolean) SPUtils.get(this, "notifiy", true));
        // Defaults to false, which leaves offline push in whatever state the SDK already holds.
        mCheckNotifyXiaban.setChecked((Boolean) SPUtils.get(this, "no_notify", false));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public class notifyListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //保存状态并开启新消息提醒
                SPUtils.put(NotifyActivity.this, "notifiy", true);
                // All four answers are true, so every message may notify, play sound and vibrate.
                easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {
                    @Override
                    public boolean isMsgNotifyAllowed(EMMessage message) {
                        return true;
                    }

                    @Override
                    public boolean isMsgSoundAllowed(EMMessage message) {
                        return true;
                    }

                    @Override
                    public boolean isMsgVibrateAllowed(EMMessage message) {
                        return true;
                    }

                    @Override
                    public boolean isSpeakerOpened() {
                        return true;
                    }
                });
            } else {
                SPUtils.put(NotifyActivity.this, "notifiy", false);
                // Notification, sound and vibration are refused for every message, but
                // isSpeakerOpened still returns true, as it does in the enabled branch.
                easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {
                    @Override
                    public boolean isMsgNotifyAllowed(EMMessage message) {

                        return false;
                    }

                    @Override
                    public boolean isMsgSoundAllowed(EMMessage message) {
                        return false;
                    }

                    @Override
                    public boolean isMsgVibrateAllowed(EMMessage message) {

                        return false;
                    }

                    @Override
                    public boolean isSpeakerOpened() {
                        return true;
                    }
                });
            }
        }
    }

    /***
     * 夜间不接收消息
     */
    public class no_notifyListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag is saved before the SDK call runs, and a failed call is only printed, so
            // the stored flag can differ from the server-side push setting.
            if (isChecked) {
                //保存状态并关闭22点至8点的离线推送
                SPUtils.put(NotifyActivity.this, "no_notify", true);
                // The push manager call runs on a new thread rather than the UI thread, and each
                // toggle starts another thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The arguments are the start and end hours, so the quiet window runs
                            // from 22 across midnight to 8.
                            EMClient.getInstance().pushManager().disableOfflinePush(22, 8);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                SPUtils.put(NotifyActivity.this, "no_notify", false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Enabling offline push again removes the night-time window.
                            EMClient.getInstance().pushManager().enableOfflinePush();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }
}
