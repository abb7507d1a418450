/*
 * Does for fragments what the activity base does for screens. onCreateView only inflates
 * getLayoutId and binds nothing; once the host activity exists, initData, initView and execute run
 * in that order. The fragment keeps its own loading dialog built on the host activity, and
 * onDestroyView dismisses and drops it so a recreated view builds a fresh one.
 */
package com.caltetec.ruiHuaOA.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog mLoading;

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void execute();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    // Runs after the subclass has bound its views in its own onCreateView.
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        execute();
    }

    public void showLoading(boolean show) {
        if (show) {
            // With no host activity, or one that is finishing, there is no window to show the
            // dialog in, so the call returns without showing it.
            if (getActivity() == null || getActivity().isFinishing() || (mLoading != null && mLoading.isShowing())) return;
            if (mLoading == null) {
                mLoading = new ProgressDialog(getActivity());
                mLoading.setMessage("加载中...");
                mLoading.setCancelable(false);
                mLoading.setCanceledOnTouchOutside(false);
            }
            mLoading.show();
        } else if (mLoading != null && mLoading.isShowing()) {
            try {
                mLoading.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        showLoading(false);
        mLoading = null;
        super.onDestroyView();
    }
}
