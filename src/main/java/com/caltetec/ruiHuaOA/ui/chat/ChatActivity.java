/*
 * Hosts a ChatFragment in the fl_chart frame and builds its arguments from the launching intent. A
 * "type" extra means a group chat with chatType 2. A "to_user_id" extra means a single chat with
 * chatType 1, using the peer details passed in. Otherwise the peer's name and photo are fetched
 * first, and the screen closes if that fetch fails. Back presses go to the fragment, and they
 * reopen MainActivity when this is the only activity left.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.UserNickNameBean;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;
import com.hyphenate.util.EasyUtils;

import java.io.IOException;

import okhttp3.Call;

public class ChatActivity extends BaseActivity {
    @Bind(R.id.fl_chart)
    FrameLayout mFlChart;
    /**
     * Set back to null in onDestroy.
     */
    public static ChatActivity activityInstance;
    private ChatFragment chatFragment;
    /**
     * One bundle per screen; whichever branch runs fills it and then attaches it to chatFragment
     * before the fragment is added.
     */
    private Bundle mArgs;

    String id;
    String toChatUsername;
    private SharedPreferences mSp;
    private String mUserId;
    private String mJsessionid;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void execute() {

    }

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mSp = getSharedPreferences("user", Activity.MODE_PRIVATE);
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");
        showLoading(true);
        okHttpUtils = OkHttpUtils.newInstance(this);
        // The "id" extra is read through getExtras(), so every launch must supply extras; it
        // becomes the fragment's "userId" in all three branches.
        id = getIntent().getExtras().getString("id");

        toChatUsername = getIntent().getStringExtra("name");
        chatFragment = new ChatFragment();
        mArgs = new Bundle();
        // group chat, single chat with known peer data, or single chat whose peer data must be fetched first
        if (getIntent().getStringExtra("type") != null) {
            mArgs.putInt("chatType", 2);
            mArgs.putString("userId", id);
            mArgs.putString("name", toChatUsername);
            chatFragment.setArguments(mArgs);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chart, chatFragment).commit();
            showLoading(false);
        } else if (getIntent() != null && getIntent().getStringExtra("to_user_id") != null) {
            showLoading(false);
            mArgs.putInt("chatType", 1);
            mArgs.putString("userId", id);
            mArgs.putString("name", toChatUsername);
            mArgs.putString("to_user_id", getIntent().getStringExtra("to_user_id"));
            mArgs.putString("to_headportrait", getIntent().getStringExtra("to_headportrait"));
            mArgs.putString("to_username", getIntent().getStringExtra("to_username"));

            chatFragment.setArguments(mArgs);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chart, chatFragment).commit();
            Log.i("sssssssss", "onSucces: " + getIntent().getStringExtra("to_username"));
        } else {
            // In this branch the loading indicator stays on and no fragment is added until the
            // reply arrives.
            getname();
        }
    }

    @Override
    protected void initView() {
    }

    /**
     * Asks the server for the peer's nickname and photo, using id as the "username" query value.
     * On a network failure, or a reply without body or data, the screen closes. Otherwise the name
     * fills both "name" and "to_username", the photo fills "to_headportrait", and id doubles as
     * "to_user_id".
     */
    public void getname() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getIMUserPhotoNickname;JSESSIONID=" + mJsessionid + "?username=" + id, new OkHttpUtils.OnReusltListener() {

            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                finish();
            }

            @Override
            public void onSucces(Call call, String result) {
                showLoading(false);
                Gson gson = new Gson();
                UserNickNameBean userNickNameBean = gson.fromJson(result, UserNickNameBean.class);
                if (userNickNameBean == null || userNickNameBean.getBody() == null
                        || userNickNameBean.getBody().getData() == null) {
                    finish();
                    return;
                }
                mArgs.putInt("chatType", 1);
                mArgs.putString("userId", id);
                mArgs.putString("name", userNickNameBean.getBody().getData().getName());
                mArgs.putString("to_user_id", id);
                mArgs.putString("to_headportrait", userNickNameBean.getBody().getData().getPhoto());
                mArgs.putString("to_username", userNickNameBean.getBody().getData().getName());
                chatFragment.setArguments(mArgs);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_chart, chatFragment).commit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whether the screen closes depends on
        // ChatFragment.onBackPressed.
        chatFragment.onBackPressed();
        // When EasyUtils reports this as the only activity, MainActivity is started so that
        // leaving the chat lands on the main screen.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
