/*
 * Shows a two-tab screen whose pager pages are NotDealFragment and DealFragment, titled with the
 * pending and handled labels. initData fills the title and fragment lists and creates the
 * OkHttpUtils instance. initView gives both lists to a VpfagmentAdapter and links the TabLayout to
 * the pager. onDestroy unbinds the views and calls cannclehttp on that instance.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.ui.notice.VpfagmentAdapter;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批
 */

public class MyapprovalActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tab_sp)
    TabLayout mTabSp;
    @Bind(R.id.vp_sp)
    ViewPager mVpSp;
    private boolean visiable = false;
    /**
     * fragments and titles are paired by index: position 0 holds the pending fragment and its
     * title, and position 1 holds the handled ones.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private VpfagmentAdapter mAdapter;
    private OkHttpUtils okHttpUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the click handlers, which the header setup in initData
        // and the pager setup in initView read.
        ButterKnife.bind(this);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("我审批的");
        titles.add("待处理");
        titles.add("已处理");
        okHttpUtils = OkHttpUtils.newInstance(this);
        fragments.add(new NotDealFragment());
        fragments.add(new DealFragment());
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        // Only the back icon has a case here, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // The adapter gets the lists that initData fills, so the tab count and order follow those
        // two add calls.
        mAdapter = new VpfagmentAdapter(getSupportFragmentManager(), titles, fragments);
        mVpSp.setAdapter(mAdapter);
        mVpSp.setCurrentItem(0);
        // A limit of one keeps the page next to the current one alive, so with two pages both
        // fragments stay created.
        mVpSp.setOffscreenPageLimit(1);
        mTabSp.setupWithViewPager(mVpSp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myapproval;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Needs initData to have run first, because okHttpUtils is assigned only there.
        okHttpUtils.cannclehttp();
    }
}
