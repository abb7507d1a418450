/*
 * Runs the about screen: it checks the server for a newer release, offers and installs the update,
 * and hides an environment switch and a detail page behind taps on the about row. A tap on the
 * check row calls getAppversion, which compares the server version with the installed versionName
 * through isNewer. A newer version travels as a message to mHandler, which opens the update popup;
 * otherwise a no-update popup appears. Accepting the update runs downLoadApk, which on a worker
 * thread downloads the package, checks its package name and signatures against the installed app
 * and starts the installer, reporting failures through updateHandler. Taps on the about row are
 * read by clickStyle together with the repeating runnable, which share time, clickCounts and i.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.AppversionBean;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 用于关于我们的界面
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Assigned by the binder class when ButterKnife.bind runs and set back to null by
     * ButterKnife.unbind in onDestroy; the fields are package-visible so the binder can assign
     * them.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.iv_logo)
    CircleImageView mIvLogo;
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.iv_new)
    ImageView mIvNew;
    @Bind(R.id.rl_check_new)
    RelativeLayout mRlCheckNew;
    @Bind(R.id.rl_about_us)
    RelativeLayout mRlAboutUs;
    /**
     * Created in initData; onDestroy calls cannclehttp on it when the screen closes.
     */
    private OkHttpUtils okHttpUtils;
    private Context mContext;
    private Handler mHandler;

    @Override
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        // UPDATA_CLIENT opens the update popup with msg.obj as the download url; the other two
        // codes only show a toast.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UPDATA_CLIENT:
                        // 对话框通知用户升级程序
                        showRenewWindow(mRlCheckNew, msg.obj.toString());
                        break;
                    case GET_UNDATAINFO_ERROR:
                        // 获取更新信息失败
                        Toast.makeText(getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                        break;
                    case DOWN_ERROR:
                        // 下载apk失败
                        Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("关于");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so nothing may touch them after this point.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the views up in the activity's content view, so it runs only after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    private String mContent;
    /**
     * Message codes for mHandler; updateHandler handles its own codes, 2 and 3.
     */
    private static final int UPDATA_CLIENT = 99;
    private static final int GET_UNDATAINFO_ERROR = 101;
    private static final int DOWN_ERROR = 120;
    /**
     * Holds the last parsed version response; showRenewWindow reads its version and content when
     * it first builds the popup.
     */
    private AppversionBean mAppversionBean;
    /**
     * Each popup and its view are created on first use and reused afterwards.
     */
    private PopupWindow popubnew;
    private View newView;
    private PopupWindow popubrenew;
    private View renewView;
    private TextView tv_sure;
    private TextView tv_content;
    private TextView tv_ignore;
    private TextView tv_versioncode;
    private TextView tv_content_title;
    private TextView tv_now;
    /**
     * Counts the 200 ms ticks of runnable since the last reset; clickStyle and runnable both set
     * it back to zero.
     */
    int i;
    /**
     * Only codes 2 and 3 show a toast; downLoadApk sends 3 when the download, the package check or
     * the install fails.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 2:
                    ToastUtils.showShortToast(AboutUsActivity.this, "获取服务器更新信息超时");
                    break;
                case 3:
                    ToastUtils.showShortToast(AboutUsActivity.this, "获取服务器更新信息失败");
                    break;

                default:
                    break;
            }
        }
    };

    public void getAppversion() {
        // Requests the latest release info, passing the session id stored under JSESSIONID as a
        // path parameter and asking for type 2; a failed request is ignored and the user sees
        // nothing.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "app/version/getAppversion;JSESSIONID="
                + SPUtils.get(mContext, "JSESSIONID", "") + "?type=2", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // Parsing expects body, data and version all to be present; a null at any level
                // throws inside this callback.
                mAppversionBean = new Gson().fromJson(response, AppversionBean.class);
                StringBuffer houtai_ver = new StringBuffer();
                // Splits on a literal dot, because the brackets stop the regex from matching any
                // character, so "2.3.1" becomes {"2","3","1"}.
                String[] serverParts = mAppversionBean.getBody().getData().getVersion().split("[.]");
                for (int i = 0; i < serverParts.length; i++) {
                    houtai_ver.append(serverParts[i]);
                }
                StringBuffer app_ver = new StringBuffer();
                String[] appParts = getMyVersionName().toString().trim().split("[.]");
                for (int i = 0; i < appParts.length; i++) {
                    app_ver.append(appParts[i]);
                }
                // Only a strictly newer server version leads to the update popup; an equal or
                // older one shows the no-update popup instead.
                if (isNewer(serverParts, appParts)) {
                    // The message is obtained from updateHandler, but mHandler.sendMessage makes
                    // mHandler its target, so it reaches the UPDATA_CLIENT case there.
                    Message checkMsg = updateHandler.obtainMessage();
                    checkMsg.what = UPDATA_CLIENT;
                    if(mAppversionBean.getBody().getData().getContent() !=null){
                        // mContent keeps the release notes as text, or an empty string when the
                        // server sends none.
                        mContent=mAppversionBean.getBody().getData().getContent().toString();
                    }else{
                        mContent="";
                    }
                    // The download url is what the handler passes on to showRenewWindow.
                    checkMsg.obj = mAppversionBean.getBody().getData().getUrl();
                    mHandler.sendMessage(checkMsg);
                } else {
                    showNewWindow(mRlCheckNew);
                }
            }
        });

    }

    /** Compares dotted versions part by part as numbers ("1.1.0" is newer than "1.0.10"). */
    private static boolean isNewer(String[] server, String[] app) {
        // Loops to the longer array's length and treats a missing part as 0. For example, "2.0"
        // against "2.0.0" finds every part equal and returns false, while "3.10" against "3.9"
        // returns true at 10 > 9, where comparing the strings would give the opposite result.
        for (int i = 0; i < Math.max(server.length, app.length); i++) {
            // Each part must be a plain integer after trimming; any other text makes
            // Integer.parseInt throw NumberFormatException to the caller.
            int a = i < server.length ? Integer.parseInt(server[i].trim()) : 0;
            int b = i < app.length ? Integer.parseInt(app[i].trim()) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    /**
     * Shows a full-screen popup telling the user there is no newer version; its view and its
     * dismiss button are built only on the first call.
     */
    public void showNewWindow(View parent) {

        if (popubnew == null) {
            newView = LayoutInflater.from(this).inflate(R.layout.popub_nonnewversion, null);
            popubnew = new PopupWindow(newView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv_sure = (TextView) newView.findViewById(R.id.tv_sure_nonewversion);
            tv_sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popubnew.dismiss();
                }
            });

        }
        // The background, together with outside-touchable and focusable, lets touches outside the
        // popup dismiss it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popubnew.setBackgroundDrawable(cd);
        // Dims the activity window to 40% opacity while the popup is up; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popubnew.setOutsideTouchable(true);
        popubnew.setFocusable(true);
        // 设置layout在PopupWindow中显示的位置
        popubnew.showAtLocation((View) parent.getParent(), Gravity.CENTER, 0, 0);
        popubnew.update();
        // The listener is set anew on every call, replacing the previous one.
        popubnew.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * 下载文件
     *
     * @param url
     */
    protected void downLoadApk(final String url) {

        // The dialog cannot be cancelled, so the user waits until the worker thread dismisses it
        // in finally.
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);// 设置进度条不能被 取消//设置点提示框以外的位置不能让提示框消失
        pd.show();
        // Download, check and install run on a new thread so the main thread keeps handling input
        // while the file arrives.
        new Thread() {
            @Override
            public void run() {

                try {
                    File file = getFileFromServer(url, pd);
                    // Pauses one second after the download before the package is inspected.
                    sleep(1000);
                    // A null file, returned when storage is not mounted, also fails this check, so
                    // every unusable download ends in the catch. A file that fails is deleted
                    // first so it does not stay on storage.
                    if (!hasSameSignature(file)) {
                        if (file != null) {
                            file.delete();
                        }
                        throw new IOException("apk package or signature does not match");
                    }
                    installApk(file); // 安装APK文件
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 3;
                    updateHandler.sendMessage(msg);
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike, so the dialog always closes.
                    pd.dismiss();
                }
            }

        }.start();
    }

    /***
     * 从服务器获取 安装包
     *
     * @param path
     * @param pd
     * @return
     * @throws Exception
     */
    private File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示sd卡可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sdPath = Environment.getExternalStorageDirectory().getPath() + "/" + "ruiHua/";
            } else {
                sdPath = "/" + "ruiHua/";
            }
            // Creates the ruiHua folder if needed; the download is always written to ruiHuaOA.apk
            // there, and FileOutputStream replaces any earlier file of that name.
            File fileDir = new File(sdPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // 获取到文件的大小
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Waits up to 5 s to connect and 15 s between reads; a timeout throws out to the catch
            // in downLoadApk.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            // Progress is counted in KiB. A 5,242,880-byte file gives a maximum of 5120, and each
            // pass sets the bar to the running byte total divided by 1024.
            pd.setMax(conn.getContentLength() / 1024);
            InputStream is = conn.getInputStream();
            File file = new File(sdPath, "ruiHuaOA.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // read returns -1 at the end of the stream; only the len bytes actually read are
            // written.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                pd.setProgress(total / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Accepts the file only if it parses as a package with at least one signature, has this app's
     * own package name and carries the same signatures as the installed app; any missing piece
     * returns false.
     */
    private boolean hasSameSignature(File apk) {
        if (apk == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals also compares length and order, so a package with an extra or
            // different signature is rejected.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取当前版本号
     *
     * @return
     */
    private String getMyVersionName() {
        // Reads versionName of the running app; getAppversion trims it and splits it on dots for
        // the comparison.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    // 安装apk
    protected void installApk(File apkPath) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            // The authority must match a FileProvider declared by the app, or getUriForFile
            // throws.
            Uri apkUri = FileProvider.getUriForFile(this, "com.caltetec.ruiHuaOA.myfileprovoder", apkPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Shows the update popup, whose download button passes url to downLoadApk. Views, texts and
     * listeners are set up only when the popup is first created, so later calls reuse the version,
     * notes and url from the first call.
     */
    public void showRenewWindow(View parent, final String url) {

        if (popubrenew == null) {
            renewView = LayoutInflater.from(this).inflate(R.layout.popub_versionmore, null);
            popubrenew = new PopupWindow(renewView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tv_ignore = (TextView) renewView.findViewById(R.id.tv_ignore_more);
            tv_content = (TextView) renewView.findViewById(R.id.tv_content_version);
            tv_versioncode = (TextView) renewView.findViewById(R.id.tv_versioncode_version);
            tv_content_title = (TextView) renewView.findViewById(R.id.tv_contenttitle_version);
            tv_ignore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popubrenew.dismiss();
                }


            });
            tv_sure = (TextView) renewView.findViewById(R.id.tv_now);
            // The notes view is hidden when content is null or empty; the title view shows content
            // as text and is hidden only when content is null.
            if (mAppversionBean != null && mAppversionBean.getBody().getData() != null) {
                if (mAppversionBean.getBody().getData().getContent() == null || "".equals(mAppversionBean.getBody().getData().getContent())) {
                    tv_content.setVisibility(View.GONE);
                }
                tv_versioncode.setText("V " + mAppversionBean.getBody().getData().getVersion());
                if (mAppversionBean != null && mAppversionBean.getBody().getData().getContent() != null) {
                    tv_content_title.setText(mAppversionBean.getBody().getData().getContent().toString());
                } else {
                    tv_content_title.setVisibility(View.GONE);
                }
            }
            tv_sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismissing first clears the popup before the progress dialog appears.
                    popubrenew.dismiss();
                    downLoadApk(url);
                }
            });
        }
        ColorDrawable cd = new ColorDrawable(0x000000);
        popubrenew.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to 80% opacity here, against 40% for the no-update popup; dismissing
        // restores 100%.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popubrenew.setOutsideTouchable(true);
        popubrenew.setFocusable(true);
        // 设置layout在PopupWindow中显示的位置
        popubrenew.showAtLocation((View) parent.getParent(), Gravity.CENTER, 0, 0);
        popubrenew.update();
        popubrenew.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }


    /**
     * time marks the reference moment of the current tap sequence and is 0 when none is running;
     * clickCounts counts the quick taps after the first.
     */
    private long time;
    private int clickCounts;
    /**
     * Tells a single tap on the about row from a burst of five. A lone tap starts runnable, which
     * opens the detail page about a second later. Quick repeated taps cancel it, and the fifth
     * quick tap shows the environment sheet.
     */
    private void clickStyle() {
        // First tap of a sequence: records the time and schedules runnable to start ticking in 200
        // ms.
        if(time == 0){
            i=0;
            time = System.currentTimeMillis();
            clickCounts = 0;
            System.out.println("do...点击的时间："+time);
            handler.postDelayed(runnable, 200);
        }else{
            long temp = System.currentTimeMillis();
            long l = temp - time;
            // Tap within 400 ms of the reference: cancels the pending detail page and is counted.
            // time is refreshed only at counts 2 and 3, so taps two and three must both land
            // within 400 ms of the first, and taps four and five each within 400 ms of the tap
            // before.
            if(l < 400){
                handler.removeCallbacks(runnable);
                i=0;
                clickCounts++;
                if(clickCounts==2){
                    time = System.currentTimeMillis();
                }else if(clickCounts==3){
                    time = System.currentTimeMillis();
                }else if(clickCounts == 4){
                    // Fifth quick tap: offers three server environments. time and clickCounts are
                    // reset right after the sheet opens, so the next tap starts a new sequence.
                    final List<TieBean> strings = new ArrayList<>();
                    strings.add(new TieBean("开发"));
                    strings.add(new TieBean("线上"));
                    strings.add(new TieBean("测试"));
                    DialogUIUtils.showSheet(mContext, strings, "取消", Gravity.BOTTOM, true, false, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            Log.i("onItemClick", "onItemClick: "+text+ position);
                            if (text.toString().equals("开发")) {
                                // Stores the choice as "0", "1" or "2" under "type" and sets
                                // BASE_URL from the matching key in MyApplication.settings,
                                // falling back to the address written here when that key is
                                // absent.
                                SPUtils.put(mContext, "type", "0");
                                BaseUrl.BASE_URL = MyApplication.settings.getProperty("devBaseUrl", "http://dev.oa-server.example:8080/jeeplus/f/");
                            } else if (text.toString().equals("线上")) {
                                SPUtils.put(mContext, "type", "1");
                                BaseUrl.BASE_URL = MyApplication.settings.getProperty("onlineBaseUrl", "http://oa-server.example:8080/jeeplus/f/");
                            } else if (text.toString().equals("测试")) {
                                SPUtils.put(mContext, "type", "2");
                                BaseUrl.BASE_URL = MyApplication.settings.getProperty("testBaseUrl", "http://203.0.113.10:8084/jeeplus/f/");
                            }
                            //退出到登录页面
                            EMClient.getInstance().logout(true, new EMCallBack() {

                                @Override
                                public void onSuccess() {
                                    JPushInterface.setAliasAndTags(mContext, "", null, mAliasCallback);
                                    Intent intent = new Intent();
                                    intent.setAction("exit_app");
                                    sendBroadcast(intent);
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putBoolean("hadlogin", false);
                                    editor.commit();
                                    finish();
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }

                                @Override
                                public void onError(int code, String error) {
                                }
                            });

                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                    time = 0;
                    clickCounts = 0;
                }
            }else{
                // Tap 400 ms or more after the reference: clears the sequence without acting and
                // starts no new one, so only the tap after this begins afresh. This also covers a
                // burst that stopped short of five, whose runnable was already cancelled.
                time = 0;
                clickCounts = 0;
                handler.removeCallbacks(runnable);
                i=0;
            }

        }
    }

    /**
     * The binder class wires the same three ids and calls this method for each click.
     */
    @OnClick({R.id.rl_check_new, R.id.rl_about_us,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_new:
                getAppversion();
                break;
            case R.id.rl_about_us:
                clickStyle();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Set alias callBack
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Only logs the result: 0 as success, 6002 as a timeout per its log text and any other
            // code as a failure with that code; nothing is retried here.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.i("llll", "gotResult: "+logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.i("llll", "gotResult: "+logs);
                    break;

                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.i("llll", "gotResult: "+logs);
                    break;
            }
        }

    };

    Handler handler = new Handler();
    /**
     * Ticks every 200 ms by reposting itself. On the fifth tick, about one second after the first
     * tap, it stops, clears the tap sequence and opens AboutUsDetailActivity; clickStyle cancels
     * it whenever a quick second tap arrives.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                // Reposting before counting keeps the ticks going; removeCallbacks below drops
                // that repost once i exceeds 4.
                handler.postDelayed(this, 200);

                i++;

                if(i>4){
                    handler.removeCallbacks(runnable);

                    time = 0;
                    clickCounts = 0;

                    startActivity(new Intent(AboutUsActivity.this,AboutUsDetailActivity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };
}
