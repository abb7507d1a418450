/*
 * Hosts the address-list screen, a fragment that places a CompanyFragment in its fl_addresslist
 * frame and can later swap other fragments into that frame by hiding the one shown. initData sets
 * up the HTTP helper, the fragment manager and the first child fragment. initView turns the
 * header's right button into a way to reach SearchActivity. switchContent relies on mManager and
 * currentFragment, which are set in initData, so it must not run before initData.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

public class AddresslistFragment extends BaseFragment {

    private Fragment companyfragment;
    private Fragment peoplefragment;
    /**
     * The fragment now shown in fl_addresslist. switchContent hides it and then replaces this
     * reference with the new one.
     */
    private Fragment currentFragment;
    private FragmentManager mManager;
    @Bind(R.id.fl_addresslist)
    FrameLayout mflAddresslist;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(getContext());
        companyfragment = new CompanyFragment();
        currentFragment = companyfragment;
        mManager = getFragmentManager();
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.add(R.id.fl_addresslist, currentFragment);
        transaction.commit();
    }

    @Override
    protected void initView() {
        //设置按钮样式为添加
        mTvHeadRight.setBackgroundResource(R.drawable.search_add);
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels requests made through the helper obtained in initData.
        okHttpUtils.cannclehttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addresslist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //切换页面
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = mManager.beginTransaction();
        if (!to.isAdded()) {
            //先隐藏当前的Fragment
            transaction.hide(currentFragment).add(R.id.fl_addresslist, to).commit();
        } else//隐藏当前的Fragment
        {
            transaction.hide(currentFragment).show(to).commit();
        }
        currentFragment = to;
    }
}
