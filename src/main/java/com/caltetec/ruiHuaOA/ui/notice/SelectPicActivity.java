/*
 * Gives BaseActivity only the activity_select_pic layout; its initData, initView and execute hooks
 * do nothing.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;

public class SelectPicActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pic;
    }
}
