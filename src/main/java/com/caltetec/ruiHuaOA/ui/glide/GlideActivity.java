/*
 * Launch screen that picks where the app goes next. On the first run it writes isFirst as false
 * and opens SplashActivity. On later runs it waits three seconds and then reads the "hadlogin"
 * flag. A logged-in user goes to MainActivity and ChatMessageService is started. Otherwise storage
 * write permission is requested, and toLogin copies the bg_pic.png asset to /sdcard/ruiHua/ before
 * LoginActivity opens. The back key is swallowed throughout.
 */
package com.caltetec.ruiHuaOA.ui.glide;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.network.ChatMessageService;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.util.SPUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class GlideActivity extends Activity {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int WRITE_STORAGE_REQUEST = 1; //申请授权的返回
    private Boolean FIRST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glide);
        // The default of true makes a fresh install take the first-run branch.
        FIRST = (Boolean) SPUtils.get(this, "isFirst", true);
        if (FIRST) {
            // The flag is written before the guide opens, so the guide is shown only once even if
            // the user leaves it early.
            SPUtils.put(this, "isFirst", false);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            initView();
        }
    }

    protected void initView() {
        // The TimerTask runs on the Timer's own background thread after 3000 ms, not on the main
        // thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                // "hadlogin" must match the key written at login.
                SharedPreferences user = GlideActivity.this.getSharedPreferences("user", MODE_PRIVATE);
                if (user != null) {
                    boolean hadLogin = user.getBoolean("hadlogin", false);
                    Log.i("cwl", "run: " + hadLogin);
                    if (hadLogin) {
                        startActivity(new Intent(GlideActivity.this, MainActivity.class));
                        // The service is started with the application context, so its start is not
                        // tied to this activity.
                        MyApplication.mContext.startService(new Intent().setClass(MyApplication.mContext, ChatMessageService.class));
                        finish();
                    } else {
                        getPermission();
                    }
                }
            }
        }, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the user cannot leave during the three-second
        // wait.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //禁止使用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //6.0之后的手机权限需要手动动态请求
    public void getPermission() {
        //当前app是否拥有某个权限  PERMISSION_GRANTED:允许 PERMISSION_DENIED：拒绝
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            //没有授权，编写申请权限代码
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
        } else {
            toLogin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // toLogin runs whether the permission was granted or denied; grantResults is not checked.
        if (requestCode == WRITE_STORAGE_REQUEST) toLogin();
    }

    private void toLogin() {
        // The returned bitmap is ignored; the call is made only to write the image file.
        getImageFromAssetsFile(this, "bg_pic.png");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The asset opened is always bg_pic.png; filename only names the output file under
     * /sdcard/ruiHua/. Returns the decoded bitmap, or null if an IOException happens before
     * decoding.
     */
    public static Bitmap getImageFromAssetsFile(Context ct, String filename) {
        String packageName = ct.getPackageName();
        String path = "/sdcard/ruiHua/";
        File file = new File(path);
        boolean isFileExist = file.exists();
        if (!isFileExist) {
            // Creates any missing parent directories too.
            file.mkdirs();
        }
        Bitmap image = null;
        AssetManager am = ct.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = am.open("bg_pic.png");
            image = BitmapFactory.decodeStream(is);
            fos = new FileOutputStream(path + filename);
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Closing again is harmless after the explicit closes in the try block, since the
            // Closeable contract makes a second close a no-op; these calls matter when an
            // exception skips those closes.
            closeQuietly(fos);
            closeQuietly(is);
        }
        return image;

    }

    private static void closeQuietly(Closeable c) {
        // A stream that was never opened is skipped; a failed close is only logged.
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
