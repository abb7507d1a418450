/*
 * Shows the signed-in user's profile and lets the user edit it. initData reads the user id and
 * session id from the "user" preferences and creates a Handler. Network and upload callbacks never
 * touch the views themselves; they post messages to that Handler: 1 carries the profile JSON, 0
 * the reply to a sex change, and 5 or 6 the outcome of an avatar upload. The profile is fetched on
 * every onResume. The avatar flow runs popup, then picture picker, then toUploadFile, which writes
 * the image to a fixed PNG and uploads it, and onUploadDone reports back through the Handler.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment.myinfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.PersonInfoBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.ui.main.minefragment.ChangeInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.PictureUtil;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UploadUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implementing the upload listener lets UploadUtil call onUploadDone here once the file has been
 * sent.
 */
public class MyInfoActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {

    /**
     * This field and the following bound fields are null until ButterKnife.bind(this) runs in
     * onCreate, and null again after unbind in onDestroy.
     */
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.iv_icon_myinfo)
    CircleImageView mIvIconMyinfo;
    @Bind(R.id.iv_you_name)
    ImageView mIvYouName;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.iv_you_sex)
    ImageView mIvYouSex;
    @Bind(R.id.tv_user_sex)
    TextView mTvUserSex;
    @Bind(R.id.iv_you_mail)
    ImageView mIvYouMail;
    @Bind(R.id.tv_user_mail)
    TextView mTvUserMail;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.iv_you_sign)
    ImageView mIvYouSign;
    @Bind(R.id.tv_user_sign)
    TextView mTvUserSign;
    @Bind(R.id.tv_user_company)
    TextView mTvUserCompany;
    @Bind(R.id.tv_user_department)
    TextView mTvUserDepartment;
    @Bind(R.id.tv_user_job)
    TextView mTvUserJob;
    @Bind(R.id.tv_user_job_num)
    TextView mTvUserJobNum;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl_user_icon)
    RelativeLayout mRlUserIcon;
    @Bind(R.id.rl_user_name)
    RelativeLayout mRlUserName;
    @Bind(R.id.rl_user_sex)
    RelativeLayout mRlUserSex;
    @Bind(R.id.rl_user_mail)
    RelativeLayout mRlUserMail;
    @Bind(R.id.rl_user_phone)
    RelativeLayout mRlUserPhone;
    @Bind(R.id.rl_user_sign)
    RelativeLayout mRlUserSign;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
    /**
     * Read once in initData. A missing key gives an empty string, and that value still goes into
     * every request URL.
     */
    private String mUserId;
    private String mJsessionid;
    /**
     * Holds the last parsed profile. It is null before the first load and after a failed parse, so
     * the row click handlers check it before reading values.
     */
    private PersonInfoBean mPersonInfoBean;
    /**
     * Every network and upload result reaches the views through this Handler.
     */
    private Handler mHandler;
    /**
     * A shared directory for the avatar file. savepic creates it if it is missing.
     */
    private static String path = "/sdcard/myHead/";//sd路径
    private Map<String, File> mFileMap;
    /**
     * Passed as the request-parameter map on upload. Nothing in this code adds entries, so the
     * upload sends no extra parameters.
     */
    private Map<String, String> urlmap;
    /**
     * Path of the PNG written by savepic, or null when writing failed. toUploadFile uploads only
     * when it is set.
     */
    private String mFileName;
    /**
     * Local path of the picked picture. It travels in the upload result message so the avatar can
     * show it without fetching it again.
     */
    private String userphoto;

    @Override
    protected void initData() {
        mContext = this;
        mFileMap = new HashMap<String, File>();
        urlmap = new HashMap<String, String>();
        okHttpUtils = OkHttpUtils.newInstance(this);
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = user.getString("userId", "");
        mJsessionid = user.getString("JSESSIONID", "");
        // A Handler created with no looper argument runs handleMessage on the thread that created
        // it, and the view updates below depend on that.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // The sex-save reply is parsed only so its message text can be shown as a
                        // toast.
                        SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(msg.obj.toString(), SaveUserInfoBean.class);
                        ToastUtils.showShortToast(MyInfoActivity.this, saveUserInfoBean.getMsg());
                        // The profile is reloaded once the save is answered, so it shows the new sex.
                        loadpersoninfo();
                        break;
                    case 1:
                        // Results that arrive after finish() has been called are ignored, since
                        // the screen is going away.
                        if (!isFinishing()) {
                            // A parse failure is turned into a null profile, and the break below
                            // then leaves the screen unchanged.
                            try {
                                mPersonInfoBean = new Gson().fromJson(msg.obj.toString(), PersonInfoBean.class);
                            } catch (Exception e) {
                                mPersonInfoBean = null;
                            }
                            if (mPersonInfoBean == null) break;
                            PersonInfoBean.BodyBean.DataBean data = mPersonInfoBean.getBody().getData();
                            if (data.getName() != null) {
                                mTvUserName.setText(data.getName());
                            }
                            // A sex value of "1" shows 男. Any other non-null value, such as the
                            // "2" sent by choosesex, shows 女. A null leaves the label as it was.
                            if (data.getSex() != null) {
                                if (data.getSex().equals("1")) {
                                    mTvUserSex.setText("男");
                                } else {
                                    mTvUserSex.setText("女");
                                }
                            }
                            mTvUserMail.setText(data.getEmail());
                            // Concatenating with "" turns whatever getMobile returns into a String
                            // for setText.
                            mTvUserPhone.setText(data.getMobile() + "");
                            mTvUserSign.setText(data.getSign());
                            // If the photo URL fails to load, Glide shows the i_wulianxiren
                            // drawable in the round avatar view instead.
                            Glide.with(MyInfoActivity.this)
                                    .load(data.getPhoto())
                                    .error(R.drawable.i_wulianxiren)
                                    .into(mIvIconMyinfo);
                            mTvUserCompany.setText(data.getCompanyName());
                            mTvUserDepartment.setText(data.getOfficeName());
                            mTvUserJob.setText(data.getRoleName());
                            mTvUserJobNum.setText(data.getNo());
                        }
                        break;


                    // obj is the local file path of the just-uploaded picture, loaded straight
                    // into the avatar.
                    case 5:// 图片加载
                        Log.i("", "handleMessage: " + msg.obj);
                        if (!isFinishing()) {
                            Glide.with(MyInfoActivity.this)
                                    .load(msg.obj)
                                    .error(R.drawable.i_wulianxiren)
                                    .into(mIvIconMyinfo);
                        }
                        break;
                    // Sent by onUploadDone for any response code other than
                    // UploadUtil.UPLOAD_SUCCESS_CODE.
                    case 6:
                        ToastUtils.showShortToast(MyInfoActivity.this, "头像上传失败");
                        break;


                    default:
                        break;
                }
            }
        };

    }


    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("个人信息");
    }

    public void loadpersoninfo() {
        // The session id goes in as a ";JSESSIONID=" path parameter before the query. For example,
        // session abc and user 42 give BASE_URL +
        // "userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=abc?id=42".
        String url = BaseUrl.BASE_URL + "userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=" + mJsessionid + "?id=" + mUserId;
        // Failures are dropped silently. Only a non-null body is forwarded, as message 1.
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
                if (response != null) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits saved in ChangeInfoActivity appear when the user
        // comes back.
        loadpersoninfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myinfo_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and any code that reads the bound fields needs
        // this call to have run.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        // Result code 222 with the boolean extra "refesh" set to true tells the calling screen to
        // reload. The key must match its spelling on the receiving side.
        Intent  intent=new Intent();
        intent.putExtra("refesh",true);
        setResult(222,intent);
        finish();
    }

    @OnClick({R.id.rl_user_icon, R.id.rl_user_name, R.id.rl_user_sex, R.id.rl_user_mail, R.id.rl_user_phone, R.id.rl_user_sign})
    public void onClick(View view) {
        // Name, mail and sign each open ChangeInfoActivity, with a "title" extra and, when a
        // profile is loaded, the current value as "info". The avatar and sex rows open popups
        // instead.
        switch (view.getId()) {
            case R.id.rl_user_icon:
                showPopwindow();
                break;
            case R.id.rl_user_name:
                //姓名
                Intent name = new Intent(mContext, ChangeInfoActivity.class);
                name.putExtra("title", "姓名");
                // Before the first profile arrives, the editor opens without the "info" extra.
                if (mPersonInfoBean != null) {
                    name.putExtra("info", mPersonInfoBean.getBody().getData().getName());
                }
                startActivity(name);
                break;
            case R.id.rl_user_sex:
                //性别
                choosesex();
                break;
            case R.id.rl_user_mail:
                Intent mail = new Intent(mContext, ChangeInfoActivity.class);
                mail.putExtra("title", "邮箱");
                if (mPersonInfoBean != null) {
                    mail.putExtra("info", mPersonInfoBean.getBody().getData().getEmail());
                }
                startActivity(mail);
                break;
            case R.id.rl_user_sign:
                //个人签名
                Intent sign = new Intent(mContext, ChangeInfoActivity.class);
                sign.putExtra("title", "签名");
                if (mPersonInfoBean != null) {
                    sign.putExtra("info", mPersonInfoBean.getBody().getData().getSign());
                }
                startActivity(sign);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views first, and then the shared client's cannclehttp is called.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();

    }

    //拍照或者选取本地图片
    private List<LocalMedia> selectMedia = new ArrayList<>();

    /**
     * Inflates the chooseheadimage layout as a bottom popup and dims the activity to alpha 0.5.
     * The dismiss listener restores alpha 1, so every way of closing the popup removes the
     * dimming: a button, a touch outside or the back key.
     */
    private void showPopwindow() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);//设置pop获得焦点,默认为false
        window.setOutsideTouchable(true);//默认为false
        // A background drawable, here fully transparent, is what lets a touch outside or the back
        // key dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        //自定义动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //第一项是布局中的任意一个控件就好
        window.showAtLocation((View) findViewById(R.id.iv_icon_myinfo), Gravity.BOTTOM, 0, 0);
        // btn_paizhao opens the camera and btn_choose opens the gallery. Each resets the picker
        // settings through initConfig first and uses its own result callback.
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initConfig();
                PictureConfig.getPictureConfig().openPhoto(MyInfoActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initConfig();
                PictureConfig.getPictureConfig().startOpenCamera(MyInfoActivity.this, resultCallback_paizhao);
                window.dismiss();
            }
        });
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //popWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Only the first selected item is used, and the picker is set to allow one. Its path is kept
     * for the avatar message and then uploaded.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            userphoto = resultList.get(0).getPath();
            toUploadFile(resultList);
            Log.i("cwl", "onSelect " + resultList.get(0).getPath());
        }
    };

    /**
     * Reuses the avatar popup layout with new labels: 男 sends sex "1", 女 sends "2", and 保密 only
     * closes the popup without any request.
     */
    private void choosesex() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);//设置pop获得焦点,默认为false
        window.setOutsideTouchable(true);//默认为false
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        //自定义动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //第一项是布局中的任意一个控件就好
        window.showAtLocation((View) findViewById(R.id.rl_user_sex), Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setText("女");
        btn_paizhao.setText("男");
        btn_paizhao.setTextColor(Color.parseColor("#00bcd4"));
        btn_choose.setTextColor(Color.parseColor("#FFF70202"));
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savesex("2");
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savesex("1");
                window.dismiss();
            }
        });
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setText("保密");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //popWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置window背景透明度
     *
     * @param bgAlpha 透明度
     */

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window, so 0.5 dims everything behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 保存性别
     *
     * @param type 性别
     */
    public void savesex(String type) {
        // The same path-and-query pattern as the profile URL, with the sex code added. Choosing 女
        // with session abc and user 42 gives "...saveUserSex;JSESSIONID=abc?id=42&sex=2".
        String url = BaseUrl.BASE_URL + "userInfo/myinfo/saveUserSex;JSESSIONID=" + mJsessionid + "?id=" + mUserId + "&sex=" + type;
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // The reply is posted as message 0, where it is toasted and followed by a profile
                // reload.
                Message message = new Message();
                message.obj = response;
                message.what = 0;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * The camera result takes the same path as a gallery pick: remember the first path, then
     * upload.
     */
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            Log.i("cwl", "onSelectSuccess: " + resultList.get(0).getPath());
            userphoto = resultList.get(0).getPath();
            toUploadFile(resultList);
        }


    };

    // 初始化配置
    private void initConfig() {
        // Picks a single image (max 1) without crop or preview. selectMedia is handed over as the
        // list of already-selected items.
        FunctionConfig config = new FunctionConfig();
        config.setType(1);//图片或视频
        config.setCompress(false);//压缩
        config.setEnablePixelCompress(true);//是否压缩
        config.setEnableQualityCompress(true);//是否质量压缩
        config.setMaxSelectNum(1);// 可选选数量
        config.setSelectMode(1);// 选择模式
        config.setShowCamera(true);// 是否现实相机

        config.setEnablePreview(false);// 是否预览
        config.setEnableCrop(false);// 是否允许裁剪
        config.setPreviewVideo(false);// 是否预览视频
        config.setCheckNumMode(false);// 是否显示数字

        config.setCompressQuality(100);//压缩质量
        config.setImageSpanCount(4);// 每行显示个数
        config.setSelectMedia(selectMedia);// 已选中的照片地址

        config.setCompressFlag(1);// 压缩方式
        // Both popup buttons call this before opening the picker, so each opening uses these
        // settings.
        PictureConfig.init(config);
    }


    private void toUploadFile(List<LocalMedia> resultList) {
        // The upload URL carries only the session id. The user is not named in it.
        final String uploadFile = BaseUrl.BASE_URL + "userInfo/myinfo/saveUserPhoto;JSESSIONID=" + mJsessionid;

        String fileKey = "MultipartFile";
        UploadUtil uploadUtil = UploadUtil.getInstance();
        // The listener is reattached on the shared instance before each upload, so onUploadDone
        // reports to this activity.
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
        Bitmap bitmap = PictureUtil.getSmallBitmap(resultList.get(0).getPath());
        // savepic writes the bitmap decoded by PictureUtil and sets mFileName, or clears it to
        // null on failure.
        savepic(bitmap);
        // When storage is unmounted or the file could not be opened, the upload is skipped. No
        // message is posted, so neither the success nor the failure message appears.
        if (mFileName == null) {
            return;
        }
        //file:图片文件 fileKey:关键字 uploadFile:请求地址 urlmap:请求参数
        uploadUtil.uploadFile(new File(mFileName), fileKey, uploadFile, urlmap);
    }

    /**
     * 上传服务器响应回调（即上传结束后会回调此方法提示上传状态）
     *
     * @param responseCode
     * @param message
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        Log.i("onUploadDone", "onUploadDone: " + message);
        // Both outcomes carry userphoto, but only message 5 uses it to show the new avatar.
        Message msg = new Message();
        // Only a saved upload switches the avatar to the local picture.
        msg.what = responseCode == UploadUtil.UPLOAD_SUCCESS_CODE ? 5 : 6;
        msg.obj = userphoto;
        mHandler.sendMessage(msg);
    }

    /**
     * Progress is reported but nothing is done with it.
     */
    @Override
    public void onUploadProcess(int uploadSize) {
        // 上传进度
    }


    //设置文件大小
    @Override
    public void initUpload(int fileSize) {
        // 初始化进度条的最大值
    }

    /**
     * Every call overwrites the same file, for example "/sdcard/myHead/image.png", so only the
     * latest picture is kept.
     */
    private void savepic(Bitmap mBitmap) {


        // With no mounted external storage, the user gets a toast and mFileName is cleared.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShortToast(MyInfoActivity.this, "SD卡不可用");
            mFileName = null;
            return;
        }

        File dir = new File(path);
        // The return value is not checked. If the directory cannot be made, opening the stream
        // below throws FileNotFoundException, and that path clears mFileName.
        dir.mkdirs();
        mFileName = path + "image" + ".png";
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(mFileName);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mFileName = null;
        } finally {
            // Flushing and closing in finally completes the file before uploadFile reads it. A
            // failure here is only logged, and mFileName keeps its path.
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
