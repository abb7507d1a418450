/*
 * Four-page guide shown on first launch, built from full-page image views in a BGABanner. The user
 * reaches LoginActivity either by tapping the last page or by pressing the enter button. Both
 * paths finish the guide, so back does not return to it.
 */
package com.caltetec.ruiHuaOA.ui.glide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @Bind(R.id.btn_guide_enter)
    Button btnGuideEnter;

    @Override
    protected void initData() {
        // Order here is page order, so splash_4 is at index 3.
        List<View> views = new ArrayList<>();
        views.add(getPageView(R.drawable.splash_1));
        views.add(getPageView(R.drawable.splash_2));
        views.add(getPageView(R.drawable.splash_3));
        views.add(getPageView(R.drawable.splash_4));
        bannerGuideContent.setData(views);
    }

    @Override
    protected void initView() {
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Only a tap on the fourth, last page leaves the guide; taps on earlier pages do
                // nothing.
                if (position == 3) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_guide_enter)
    public void onClick(View view) {
        // The switch has one case, since only btn_guide_enter is bound to this method.
        switch (view.getId()) {
            case R.id.btn_guide_enter:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private View getPageView(@DrawableRes int resId) {
        ImageView view = new ImageView(this);
        view.setImageResource(resId);
        // CENTER_CROP fills the whole page and crops the image edges rather than leaving bars.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
