// Stand-in for com.luck.picture.lib.model.PictureConfig (LuckSiege PictureSelector 1.x): opens the gallery
// (the whole selection comes back: the files already chosen, then the new ones up to the most allowed) or
// the camera (the new photo), through PictureSelectActivity, and hands the files to the callback.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureConfig {
    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static final PictureConfig INSTANCE = new PictureConfig();
    FunctionConfig config = new FunctionConfig();
    OnSelectResultCallback callback;

    public static void init(FunctionConfig config) {
        INSTANCE.config = config;
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        start(activity, callback, false);
    }

    public void startOpenCamera(Activity activity, OnSelectResultCallback callback) {
        start(activity, callback, true);
    }

    private void start(Activity activity, OnSelectResultCallback callback, boolean camera) {
        this.callback = callback;
        activity.startActivity(new Intent(activity, PictureSelectActivity.class).putExtra(PictureSelectActivity.CAMERA, camera));
    }
}
