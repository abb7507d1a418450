/*
 * Loads the pictures into a pager, one ImageView per page, and animates the whole pager between
 * the thumbnail's rect and full screen. initData reads the extras, and initView builds the pager
 * and waits for its first layout to zoom in. close zooms out and then finishes. Both directions go
 * through zoom, which skips the animation when it cannot place the rect. mClosing keeps close from
 * running more than once.
 */
package com.caltetec.ruiHuaOA.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pictures. Extras: "images" (ArrayList of URLs), "position", and the screen rect of the
 * tapped thumbnail ("locationX", "locationY", "width", "height"), from which the picture zooms in
 * and back out on close. A tap closes.
 */
public class ImageActivity extends BaseActivity {
    private ViewPager mPager;
    private ArrayList<String> mImages;
    private int mPosition;
    private boolean mClosing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before the base onCreate runs, so the window is already full-screen when
        // the layout first shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mImages = (ArrayList<String>) getIntent().getSerializableExtra("images");
        // A missing extra gives an empty pager rather than a null list.
        if (mImages == null) mImages = new ArrayList<>();
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        mPager = (ViewPager) findViewById(R.id.vp_image);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // bg_pic is shown if a URL fails to load.
                Glide.with(ImageActivity.this).load(mImages.get(position)).error(R.drawable.bg_pic).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set before the first draw so that zoom sees getCurrentItem equal to mPosition and
        // animates in.
        mPager.setCurrentItem(mPosition);
        mPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the zoom-in runs once. By pre-draw time
                // the pager has the width and height that zoom divides by.
                mPager.getViewTreeObserver().removeOnPreDrawListener(this);
                zoom(true, null);
                return true;
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // A picture tap and the back key can both arrive; the flag keeps the zoom-out and finish
        // from running twice.
        if (mClosing) return;
        mClosing = true;
        zoom(false, new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /** Scales the pager between the thumbnail's rect and full screen; without a rect it just runs end. */
    private void zoom(boolean in, Runnable end) {
        Intent i = getIntent();
        int w = i.getIntExtra("width", 0), h = i.getIntExtra("height", 0);
        // Falls back to a plain end when there is no rect, when the pager has not been laid out,
        // or when the user has swiped away from the starting picture, since the rect belongs to
        // that picture's thumbnail.
        if (w <= 0 || h <= 0 || mPager.getWidth() == 0 || mPager.getHeight() == 0 || mPager.getCurrentItem() != mPosition) {
            if (end != null) end.run();
            return;
        }
        int[] loc = new int[2];
        mPager.getLocationOnScreen(loc);
        // Example: a 1080×1920 pager at screen (0,0) and a 270×480 thumbnail at (100,300) give sx
        // = sy = 0.25, tx = 100 and ty = 300, so the pager sits exactly over the thumbnail.
        float sx = (float) w / mPager.getWidth(), sy = (float) h / mPager.getHeight();
        float tx = i.getIntExtra("locationX", 0) - loc[0], ty = i.getIntExtra("locationY", 0) - loc[1];
        // Scaling about the top-left corner means the translation is just the offset between the
        // two top-left corners.
        mPager.setPivotX(0);
        mPager.setPivotY(0);
        if (in) {
            mPager.setScaleX(sx);
            mPager.setScaleY(sy);
            mPager.setTranslationX(tx);
            mPager.setTranslationY(ty);
            mPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(250);
        } else {
            // finish runs only after the 250 ms zoom-out ends.
            mPager.animate().scaleX(sx).scaleY(sy).translationX(tx).translationY(ty).setDuration(250).withEndAction(end);
        }
    }
}
