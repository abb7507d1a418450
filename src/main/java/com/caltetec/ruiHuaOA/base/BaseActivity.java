/*
 * Gives every screen a shared lifecycle. onCreate registers a receiver that finishes the activity,
 * inflates getLayoutId, binds views, then runs initData, initView and execute in that order.
 * Screens show and hide one lazily built loading dialog through showLoading, and onDestroy
 * dismisses it and unregisters the receiver before the framework teardown.
 */
package com.caltetec.ruiHuaOA.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog mLoading;
    // Closes every open screen when "exit_app" is broadcast (logout, kicked off, server switch).
    private final BroadcastReceiver mExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void execute();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three-argument registerReceiver and RECEIVER_NOT_EXPORTED exist only from API 33, so
        // older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mExitReceiver, new IntentFilter("exit_app"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mExitReceiver, new IntentFilter("exit_app"));
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initData();
        initView();
        execute();
    }

    public void showLoading(boolean show) {
        if (show) {
            // A show call does nothing while the dialog is already up, and a single
            // showLoading(false) hides it however many shows came before.
            if (isFinishing() || (mLoading != null && mLoading.isShowing())) return;
            if (mLoading == null) {
                mLoading = new ProgressDialog(this);
                mLoading.setMessage("加载中...");
                mLoading.setCancelable(false);
                mLoading.setCanceledOnTouchOutside(false);
            }
            mLoading.show();
        } else if (mLoading != null && mLoading.isShowing()) {
            // dismiss can throw IllegalArgumentException when the dialog's window is already
            // detached; catching it keeps hiding from crashing the screen.
            try {
                mLoading.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Nothing happens when no view holds focus, since there is then no window token to pass.
        if (imm != null && focus != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        showLoading(false);
        mLoading = null;
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets super.onDestroy still run.
            unregisterReceiver(mExitReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }
}
