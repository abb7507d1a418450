/*
 * This screen shows the user's settings: the app version, the current cache size, rows that open
 * other settings screens, a cache-clear action and a log-out action. initData reads the stored
 * user id and session id, fills in the cache size and builds mHandler. Log-out runs in stages: a
 * confirm dialog calls exit(). exit() sends an async logout request with the session id in the
 * URL. Its success result goes as message 0 to mHandler, which parses the reply and, if the server
 * agrees, ends the push, analytics, XMPP and chat-service session, clears stored preferences,
 * opens the login screen and finishes.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AppversionBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.network.ChatMessageService;
import com.caltetec.ruiHuaOA.network.XmppConnection;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.DataCleanManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UmengUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Set;

import okhttp3.Call;

import org.jivesoftware.smack.packet.Presence;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.rl_account_safe)
    RelativeLayout mRlAccountSafe;
    @Bind(R.id.rl_notified)
    RelativeLayout mRlNotified;
    @Bind(R.id.iv_you_setting)
    ImageView mIvYouSetting;
    @Bind(R.id.rl_clean)
    RelativeLayout mRlClean;
    @Bind(R.id.rl_addvice)
    RelativeLayout mRlAddvice;
    @Bind(R.id.iv_you_about)
    ImageView mIvYouAbout;
    @Bind(R.id.rl_aboutus)
    RelativeLayout mRlAboutus;
    @Bind(R.id.tv_exit)
    TextView mTvExit;
    @Bind(R.id.tv_cache)
    TextView mtv_cache;
    @Bind(R.id.rl_exit)
    RelativeLayout mRlExit;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    private Handler mHandler;
    private OkHttpUtils okHttpUtils;
    /**
     * Read once in initData from the "user" preferences; exit() puts it into the logout URL so the
     * server can tell which session to end.
     */
    private String mJsessionid;
    private Context mContext;
    private String mUserId;
    private AppversionBean mAppversionBean;
    private static final int GET_UNDATAINFO_ERROR = 101;
    private static final int UPDATA_CLIENT = 99;//更新版本
    private static final int DOWN_ERROR = 120;
    private View newView;
    private View renewView;
    private PopupWindow popubnew;
    private PopupWindow popubrenew;
    private TextView tv_versioncode;
    private TextView tv_content;
    private TextView tv_content_title;
    private TextView tv_sure;
    private TextView tv_now;
    private TextView tv_ignore;
    private String mContent;

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("设置");
        // A missing key yields "", so a user with no stored session still reaches exit(), which
        // then sends an empty JSESSIONID.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        // Any failure while measuring the cache is only printed, and the label keeps its layout
        // text, which dialog_clean later compares against "0K".
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(mContext);
            mtv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Handler is built without a Looper argument, so it uses the looper of the thread
        // running initData. handleMessage therefore runs on that thread, and the UI work below is
        // done there even when the network callback arrives on another thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // msg.obj holds the raw response body that exit() placed there. Gson maps
                        // it onto SaveUserInfoBean; if the JSON is malformed, the bean stays null.
                        String data = msg.obj.toString();
                        SaveUserInfoBean saveUserInfoBean = null;
                        try {
                            saveUserInfoBean = new Gson().fromJson(data, SaveUserInfoBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // An unparsable reply ends handling here silently: no toast is shown, and
                        // the session is kept.
                        if (saveUserInfoBean == null) {
                            break;
                        }
                        String msg1 = saveUserInfoBean.getMsg();
                        // The server's message is shown whether or not the logout succeeded; only
                        // isSuccess() decides whether the local session is torn down.
                        ToastUtils.showShortToast(SettingActivity.this.mContext, msg1);
                        if (saveUserInfoBean.isSuccess()) {
                            UmengUtils.onLogout();
                            // An empty alias and null tags are passed to JPush, and the outcome
                            // arrives later through mAliasCallback, which only logs it.
                            JPushInterface.setAliasAndTags(mContext,"",null,mAliasCallback);
                            Intent intent = new Intent();
                            // Receivers registered for the "exit_app" action get this broadcast;
                            // what they do with it is up to them.
                            intent.setAction("exit_app");
                            sendBroadcast(intent);
                            startActivity(new Intent(SettingActivity.this.mContext, LoginActivity.class));
                            SharedPreferencesUtils.clear(SettingActivity.this);
                            SPUtils.clear(SettingActivity.this);

                            // A presence of type unavailable is sent, and the connection closed,
                            // whenever the link is connected. Otherwise the
                            // connection is left as is.
                            if (XmppConnection.getConnection().isConnected()){
                                Presence presence = new Presence(Presence.Type.unavailable);
                                XmppConnection.getConnection().sendPacket(presence);
                                XmppConnection.closeConnection();
                                Log.i("yu","IM下线.................");
                            }
                            // The service is stopped through the application context, so the stop
                            // does not depend on this activity, which finish() closes just after.
                            getApplicationContext().stopService(new Intent().setClass(getApplicationContext(),
                                    ChatMessageService.class));
                            SharedPreferencesUtils.clear(getApplicationContext());
                            finish();
                        }
                        break;
                    default:
                        break;

                }
            }
        };
    }
    /**
     * JPush result codes are only logged: 0 as success, 6002 as a timeout, and anything else with
     * its number. No retry is scheduled here, despite the text of the 6002 message.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override

        public void gotResult(int code, String alias, Set<String> tags) {

            String logs ;
            switch (code) {
                case 0: 
                    logs = "Set tag and alias success极光推送别名设置成功";

                    Log.i("llll", "gotResult: "+logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.i("llll", "gotResult: "+logs);
                    break;

                default:

                    logs = "极光推送设置失败，Failed with errorCode = " + code;

                    Log.i("llll", "gotResult: "+logs);
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind nulls the bound view fields, so code that runs after this point must
        // not touch the views.
        ButterKnife.unbind(this);
        // The OkHttpUtils instance is owned by this activity, because initData created it with
        // newInstance, and it is released here as the screen goes away.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        // Whatever getMyVersionName returns is put into the version label as is.
        mTvVersion.setText(getMyVersionName().toString());
    }

    @Override
    protected void execute() {

    }

    private String getMyVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for the basic package info only, which is enough to read versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves the six rows, dispatching on the tapped view's id. The back icon is
     * bound separately to the no-argument onClick.
     */
    @OnClick({R.id.rl_account_safe, R.id.rl_notified, R.id.rl_clean, R.id.rl_addvice, R.id.rl_aboutus, R.id.rl_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account_safe:
                startActivity(new Intent(mContext, AccountSafeActivity.class));
                break;
            case R.id.rl_notified:
                startActivity(new Intent(mContext, NotifyActivity.class));
                break;
            
            case R.id.rl_clean:
                dialog_clean(this);
                break;
            case R.id.rl_addvice:
                startActivity(new Intent(mContext, AdviceActivity.class));
                break;
           
            case R.id.rl_aboutus:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.rl_exit:
                showDialog();
                break;
            default:
        }
    }

    public void showDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        // The dialog is shown at once, and the returned Dialog is kept so that both buttons can
        // dismiss it.
        final Dialog show = DialogUIUtils.showCustomAlert(mContext, view, Gravity.CENTER,false,false).show();
        view.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        view.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // exit() only starts the request, so the dialog closes right away; the toast and
                // navigation come later, once mHandler gets the reply.
                exit();
                show.dismiss();
            }
        });
    }

    public void exit() {
        // The session id is sent as a ";JSESSIONID=" path parameter instead of a cookie. For
        // example, with id "abc" the request goes to BASE_URL + "logout;JSESSIONID=abc".
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "logout" + ";JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                // Only the body is passed on, tagged as what 0, which is the single case mHandler
                // acts on.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                mHandler.sendMessage(msg);

            }
        });

    }

    /**
     * 清除缓存
     */
    public void dialog_clean(Context context) {
        // The check relies on the label text, not on the real cache. For example, if it shows
        // "3.2M", the cache is cleared and the label set to "0K", so a second tap takes the
        // "nothing to clear" branch until the screen is opened again.
        String currentsize = mtv_cache.getText().toString();
        if (currentsize.equals("0K")) {
            ToastUtils.showShortToast(this, "暂无可清除缓存");
        } else {
            DataCleanManager.clearAllCache(context);
            mtv_cache.setText("0K");
            ToastUtils.showShortToast(this, "清除成功");
        }

    }

    /**
     * The back arrow just finishes the activity, so the screen below it comes back.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
