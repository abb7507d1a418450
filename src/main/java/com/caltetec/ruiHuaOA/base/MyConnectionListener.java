/*
 * Handles loss of the chat connection for the Activity given at construction. onDisconnected moves
 * to that Activity's UI thread and branches on the error code. For 207 it shows a toast and clears
 * the JPush alias. For 206 it also logs out of EMClient, broadcasts "exit_app", opens
 * LoginActivity and wipes stored preferences through initSP. For 303 it only logs, and for any
 * other code it shows a toast only when NetUtils reports no network; mAliasCallback logs how each
 * alias change turned out.
 */
package com.caltetec.ruiHuaOA.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;

import java.util.Set;

public class MyConnectionListener implements EMConnectionListener {

    /**
     * Serves both as the thread to post to and as the Context for toasts, broadcasts, starting
     * LoginActivity and clearing SPUtils, so it must be a live Activity for as long as the
     * listener is registered.
     */
    Activity context;

    public MyConnectionListener(Activity context){
        this.context = context;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {

        // Posting the whole branch to the UI thread keeps toasts and startActivity on the main
        // thread, whatever thread invoked this callback.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The known codes are tested first, so 207, 206 and 303 never reach the network
                // check and never show the network toast, even when offline.
                if(error == 207){
                    // 显示帐号已经被移除
                    ToastUtils.showShortToast(context,"帐号已经被移除");
                    //极光推送别名清空
                    JPushInterface.setAliasAndTags(context,"",null,mAliasCallback);
                }else if (error == 206) {
                    // 显示帐号在其他设备登录,被迫下线
                    ToastUtils.showShortToast(context,"帐号在其他设备登录,被迫下线");
                    //极光推送别名清空
                    JPushInterface.setAliasAndTags(context,"",null,mAliasCallback);
                    //环信退出
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Log.e( "main", "帐号在其他设备登录,被迫下线,下线成功了");
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.e("main", "帐号在其他设备登录,被迫下线,下线失败了！"+s);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                    //退出所有界面
                    Intent intent =new Intent();
                    // This broadcast carries only the action string and no extras, so any receiver
                    // registered for "exit_app" gets it.
                    intent.setAction("exit_app");
                    context.sendBroadcast(intent);
                    //到达登录界面
                    context.startActivity(new Intent(context, LoginActivity.class));
                    //清空SharedPreferences
                    initSP();
                }else if(error == 303){
                    Log.i("EMGcmListenerService", "main: 环信登陆密码错误");
                }else if(!NetUtils.hasNetwork(context)){
                    ToastUtils.showShortToast(context,"当前网络不可用，请检查网络设置");
                }
            }
        });
    }

    /**
     * Removes everything SPUtils keeps for this context; in the 206 branch it runs after the login
     * screen has been requested.
     */
    public void initSP() {
        SPUtils.clear(context);
    }

    /**
     * 极光推送别名
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Only logs and never retries: 0 is success, 6002 is a timeout whose message suggests
        // retrying after 60 seconds, and any other code is logged as is.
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
                    break;
            }
        }
    };
}
