/*
 * Creates the four tab fragments, adds them to fl_main once, and switches between them from the
 * tab labels. It also registers a connection listener with the EMClient chat client for the
 * activity's lifetime. initData adds the fragments or recovers them by tag, and initView wires the
 * labels and shows tab 0 through select, which is the only code that changes the visible tab.
 * Permission results from activity-level requests are handed to CompanyFragment instances.
 */
package com.caltetec.ruiHuaOA.ui.main.mainactivity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyConnectionListener;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddresslistFragment;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.CompanyFragment;
import com.caltetec.ruiHuaOA.ui.main.messagefragment.MessageFragment;
import com.caltetec.ruiHuaOA.ui.main.minefragment.MineFragment;
import com.caltetec.ruiHuaOA.ui.main.workfragment.WorkFragment;
import com.hyphenate.chat.EMClient;

/**
 * Home screen: the four tabs 消息, 通讯录, 工作, 我的. All four are added at once and switched by
 * hide/show, so each keeps its view, its child fragment and its EventBus subscriptions.
 */
public class MainActivity extends BaseActivity {
    /**
     * Fresh instances. initData replaces them with any fragments the manager already holds after
     * the activity is recreated.
     */
    private final Fragment[] mFragments = {new MessageFragment(), new AddresslistFragment(), new WorkFragment(), new MineFragment()};
    private TextView[] mTabs;
    private MyConnectionListener mConnectionListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // The tags tab0 to tab3 let a recreated activity pick up its restored fragments
            // instead of adding a second copy on top.
            Fragment f = fm.findFragmentByTag("tab" + i);
            if (f == null) ft.add(R.id.fl_main, mFragments[i], "tab" + i);
            else mFragments[i] = f;
        }
        // Committed before initView's select, whose later transaction then shows or hides
        // fragments that are already queued for adding.
        ft.commit();
        // Registered here and removed in onDestroy, so the listener is attached only while this
        // activity exists.
        mConnectionListener = new MyConnectionListener(this);
        EMClient.getInstance().addConnectionListener(mConnectionListener);
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_message), (TextView) findViewById(R.id.tv_tab_addresslist),
                (TextView) findViewById(R.id.tv_tab_work), (TextView) findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        select(0);
    }

    @Override
    protected void execute() {

    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) ft.show(mFragments[i]);
            else ft.hide(mFragments[i]);
            // The active tab is blue and the others grey.
            mTabs[i].setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        }
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(mConnectionListener);
        super.onDestroy();
    }

    // CompanyFragment asks READ_CONTACTS through the activity, so its answer arrives here.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FragmentActivity puts a fragment index in the upper 16 bits of requests that a fragment
        // made itself, and super has already routed those. Only plain activity request codes are
        // forwarded.
        if ((requestCode >> 16) != 0) return;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyFragment) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
