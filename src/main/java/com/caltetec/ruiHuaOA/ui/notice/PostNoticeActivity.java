/*
 * Screen for writing and posting a notice: title, content, a type from three fixed choices, start
 * and end times, recipients, and optional pictures. Recipients arrive as EventBus events from the
 * member picker, either a list of people ids or a list of department ids, and the later event
 * replaces the earlier one. Posting first checks the fields with isNull, then sends the form with
 * okHttpUtils; the server's answer carries a notice id. Pictures are then uploaded one after
 * another: onUploadDone advances the shared index num and signals mHandler, which starts the next
 * upload or ends the flow on the main thread.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.SendNoticeBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_officeIdsList;
import com.caltetec.ruiHuaOA.event.MessageEvent_range;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.work_report.GridImageAdapter;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.PictureUtil;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UploadUtil;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.caltetec.ruiHuaOA.widget.ItemsDialogFragment;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostNoticeActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener, OnDateSetListener {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.et_title_postnotice)
    ContainsEmojiEditText mEtTitlePostnotice;
    @Bind(R.id.et_content_postnotice)
    ContainsEmojiEditText mEtContentPostnotice;
    @Bind(R.id.iv_select_img)
    ImageView mIvSelectImg;
    @Bind(R.id.rl_notice_range)
    RelativeLayout mRlNoticeRange;
    @Bind(R.id.btn_post_notice)
    Button mBtnPostNotice;

    @Bind(R.id.recy_pic)
    RecyclerView mRecyPic;
    private Context mContext;
    private SendNoticeBean mSaveUserInfoBean;
    @Bind(R.id.rl_notice_type)
    RelativeLayout mRl_notice_type;
    @Bind(R.id.tv_range_type_text)
    TextView mTv_range_type_text;
    @Bind(R.id.rl_start_time)
    RelativeLayout mRl_start_time;
    @Bind(R.id.rl_end_time)
    RelativeLayout mRl_end_time;
    @Bind(R.id.tv_start_time)
    TextView mTv_start_time;
    @Bind(R.id.tv_end_time)
    TextView mTv_end_time;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private OkHttpUtils okHttpUtils;
    private Map<String, String> postmap;
    private String mCompanyid;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A choice's position plus one becomes the type code sent to the server, so the order of this
     * array fixes the codes "1" to "3".
     */
    final String[] noticeItems = {"会议通告", "奖惩通告", "活动通告"};
    private Map<String, String> mFileMap;
    private UploadUtil mUploadUtil;
    private String mJsessionid;
    private String mUserId;
    private String mFileName;
    private List<String> mStringList;
    @Bind(R.id.tv_range_num)
    TextView mTvRangeNum;
    /**
     * Empty until a type is picked in showNoticeTypeDialog, and then holds "1", "2" or "3".
     */
    private String noticeItemsCode = "";
    private String temptitle = "";
    private String tempcontent = "";
    /**
     * The pictures to attach. The gallery callback replaces this list, the camera callback appends
     * to it, and the upload chain reads it by index num.
     */
    private List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();
    GridImageAdapter mAdapter;
    /**
     * Name of the multipart form field that carries each uploaded picture.
     */
    String fileKey = "MultipartFile";
    /**
     * Index of the picture being uploaded. sendNotice and mHandler read it, onUploadDone advances
     * it, and savepic uses it to name the compressed file.
     */
    private int num = 0;

    /**
     * Called by the picture grid: type 1 removes the picture at position from the shared list and
     * tells the adapter about that row only; type 2 does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 1:
                    selectMedia.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
                case 2:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Registers for the range events handled below; onDestroy unregisters with the same
        // object.
        EventBus.getDefault().register(mContext);
        mStringList = new ArrayList<>();
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        // Company id, user id and session id are read once here; the session id is appended to
        // both request URLs, and an empty string is used when a key is missing.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        mCompanyid = sp.getString("companyid", "");
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        postmap = new HashMap<>();
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("发布公告");
        // One picker serves both time rows: onClick sets noticeTimeCode before showing it, and
        // onDateSet reads that code to decide which field to fill.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        mTimePickerDialog = mDialogAll;

        //选择的图片显示在RecyclerView
        mAdapter = new GridImageAdapter(PostNoticeActivity.this, onAddPicClickListener);
        // Selected pictures are laid out six to a row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mRecyPic.setLayoutManager(manager);
        mRecyPic.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notice_ranges(MessageEvent_range event_range) {
        officeIds.delete(0, officeIds.length());
        mTvRangeNum.setText("已选择" + event_range.message.size() + "人");

        mStringList = event_range.message;
    }

    private StringBuffer officeIds = new StringBuffer();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notice_ranges_officeIds(MessageEvent_officeIdsList officeIds) {
        mStringList.clear();
        this.officeIds.delete(0, this.officeIds.length());
        if (MessageEvent_officeIdsList.officeIds != null && MessageEvent_officeIdsList.officeIds.size() > 0) {
            for (int i = 0; i < MessageEvent_officeIdsList.officeIds.size(); i++) {
                if (i == MessageEvent_officeIdsList.officeIds.size() - 1) {
                    this.officeIds.append(MessageEvent_officeIdsList.officeIds.get(i).getOfficeId());
                } else {
                    this.officeIds.append(MessageEvent_officeIdsList.officeIds.get(i).getOfficeId()).append(",");
                }
            }
        }
        mTvRangeNum.setText("已选择" + MessageEvent_officeIdsList.officeIds.size() + "个部门");
    }

    /**
     * Sets up the picture picker before each open: up to 9 items, a camera entry, no preview or
     * crop, and the current selectMedia list handed to the picker.
     */
    private void initConfig() {
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setCompress(false);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(9);
        config.setSelectMode(1);
        config.setShowCamera(true);
        config.setEnablePreview(false);
        config.setEnableCrop(false);
        config.setPreviewVideo(false);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(1);
        PictureConfig.init(config);
    }

    /**
     * Dims the whole window. The popup uses 0.5 while it is showing and puts back 1 when it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Bottom sheet with three choices: gallery, camera or cancel. Every way it closes runs the
     * dismiss listener, which removes the dimming.
     */
    private void showPopwindow() {
        LayoutInflater inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The popup gets a fully transparent background drawable, together with being focusable
        // and outside-touchable, so it can be dismissed by touching outside it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.iv_select_img), Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initConfig runs again just before opening, so the picker is given the selection
                // as it is at that moment.
                initConfig();
                PictureConfig.getPictureConfig().openPhoto(PostNoticeActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initConfig();
                PictureConfig.getPictureConfig().startOpenCamera(PostNoticeActivity.this, resultCallback_paizhao);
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
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    // Gallery result: the picker returns the whole selection, so it replaces the
                    // current one.
                    selectMedia = resultList;
                    Log.i("callBack_result", selectMedia.get(0) + "");
                    if (selectMedia != null) {
                        mAdapter.setList(selectMedia);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            };

    private PictureConfig.OnSelectResultCallback resultCallback_paizhao =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    selectMedia.addAll(resultList);
                    Log.i("callBack_result", selectMedia.size() + "");
                    if (selectMedia != null) {
                        mAdapter.setList(selectMedia);
                        mAdapter.notifyDataSetChanged();

                    }
                }
            };

    @Override
    protected void initView() {
        editTextListener();
    }

    /**
     * These listeners only change the post button's background: it is grey when the title or
     * content is empty and active otherwise. Posting is still checked by isNull. For example, with
     * title "A" and empty content the title listener sets grey.
     */
    private void editTextListener() {
        mEtTitlePostnotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                temptitle = s.toString();
                // tempcontent is the last text seen by the content listener, so the button turns
                // active here only when the content is also non-empty.
                if (s.length() == 0 || tempcontent.length() == 0) {
                    mBtnPostNotice.setBackgroundResource(R.drawable.btn_login_gray);
                } else {
                    mBtnPostNotice.setBackgroundResource(R.drawable.dakashape);
                }
                if (s.length() == 0) {
                    mBtnPostNotice.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }
        });
        mEtContentPostnotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tempcontent = s.toString();
                // The content listener marks the button active whenever the title is non-empty,
                // and the check below turns it grey again when the content was just emptied.
                if (!temptitle.equals("")) {
                    mBtnPostNotice.setBackgroundResource(R.drawable.dakashape);
                }
                if (s.length() == 0) {
                    mBtnPostNotice.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }
        });
    }

    @Override
    protected void execute() {

    }


    private String noticeTimeCode;
    /**
     * Single click handler for the form rows, the picture button and the post button.
     */
    @OnClick({R.id.rl_notice_range
            , R.id.rl_start_time
            , R.id.rl_end_time
            , R.id.iv_select_img
            , R.id.rl_notice_type, R.id.btn_post_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                // "1" means the start time row and "2" the end time row; onDateSet reads this code
                // when a time is chosen.
                noticeTimeCode = "1";
                mTimePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_end_time:
                noticeTimeCode = "2";
                mTimePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.iv_select_img:
                // Hides the keyboard before the picture popup is shown.
                hintKb();
                showPopwindow();
                break;
            case R.id.rl_notice_type:
                showNoticeTypeDialog();
                break;
            case R.id.rl_notice_range:
                startActivity(new Intent(mContext, SelectmemberActivity.class).putExtra("from", "notice_range"));
                break;
            case R.id.btn_post_notice:
                // isNull returns true only when every required field is filled, so a post is sent
                // only in that case.
                if (isNull())
                    issueNotice();
                break;
        }
    }

    /**
     * Builds the form fields and sends them; the loading indicator stays until the send fails, the
     * flow without pictures finishes, or mHandler ends the upload chain. mFileMap is created fresh
     * here for the upload requests that follow a successful send.
     */
    private void issueNotice() {
        showLoading(true);
        mFileMap = new HashMap<String, String>();
        postmap.clear();
        postmap.put("title", mEtTitlePostnotice.getText().toString());
        postmap.put("content", mEtContentPostnotice.getText().toString());
        postmap.put("files", "");
        postmap.put("companyId", SPUtils.get(mContext, "companyid", "").toString());
        // Joins the selected person ids with commas, for example "u1" and "u2" become "u1,u2". An
        // empty list gives "", as happens after a department selection.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mStringList.size(); i++) {
            if (i == mStringList.size() - 1) {
                buffer.append(mStringList.get(i));
            } else {
                buffer.append(mStringList.get(i) + ",");
            }
        }
        postmap.put("ids", buffer.toString().trim());
        postmap.put("officeIds", officeIds.toString().trim());
        // "" when no type has been chosen, otherwise "1" to "3".
        postmap.put("type", noticeItemsCode);
        // The dates are sent as the text shown in the fields, which onDateSet writes in yyyy-MM-dd
        // HH:mm:ss form.
        postmap.put("startDate", mTv_start_time.getText().toString().trim());
        postmap.put("endDate",  mTv_end_time.getText().toString().trim());
        postmap.put("userId", mUserId);
        sendNotice();
    }

    private void showNoticeTypeDialog() {
        ItemsDialogFragment itemsDialogFragment = new ItemsDialogFragment();
        itemsDialogFragment.show("", noticeItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTv_range_type_text.setText(noticeItems[which]);
                // which counts from 0, so choosing the first item stores the code "1".
                noticeItemsCode = (which+1)+"";
            }
        }, getFragmentManager());
    }

    public void sendNotice() {
        // The notice itself is posted without files; pictures are sent afterwards, one request
        // each, using the notice id from this response.
        okHttpUtils.postAsnycData(postmap, BaseUrl.BASE_URL + "notify/notify/addNotify;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(PostNoticeActivity.this, "网络错误，公告未发布");
            }

            @Override
            public void onSucces(Call call, String response) {

                mSaveUserInfoBean = new Gson().fromJson(response, SendNoticeBean.class);
                // With pictures, uploading starts at index num and the rest follow through
                // onUploadDone and mHandler. Without pictures, the server's message is shown and
                // the notice list opens in place of this screen.
                if (selectMedia.size() != 0) {
                    mFileMap.put("notifyId", mSaveUserInfoBean.getBody().getNotifyId());
                    mFileMap.put("file", selectMedia.get(num).getPath());
                    // The picture is shrunk and written out as a PNG; if that file cannot be
                    // written, the original file is uploaded instead.
                    String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                    if (savepic == null) savepic = selectMedia.get(num).getPath();
                    UploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "notify/notify/saveNotifyFile;JSESSIONID=" + mJsessionid, mFileMap);
                } else {
                    ToastUtils.showShortToast(PostNoticeActivity.this, mSaveUserInfoBean.getMsg());
                    showLoading(false);
                    startActivity(new Intent(PostNoticeActivity.this, NoticeActivity.class));
                    finish();
                }

            }
        });

    }

    /**
     * Created on the main thread when the activity is built, so both cases run on the main thread
     * whatever thread onUploadDone is called on. Case 0 uploads the picture at the already
     * advanced num, and case 1 ends the flow and closes the screen.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.i("cellll", "handleMessage: " + num);
                    if (num < selectMedia.size()) {
                        String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                        if (savepic == null) savepic = selectMedia.get(num).getPath();
                        mFileMap.put("notifyId", mSaveUserInfoBean.getBody().getNotifyId());
                        mFileMap.put("file", savepic);
                        UploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "notify/notify/saveNotifyFile;JSESSIONID=" + mJsessionid, mFileMap);
                    }
                    break;
                case 1:
                    showLoading(false);
                    // A message in obj comes from a failed upload; without one, the successful
                    // post's own server message is shown.
                    ToastUtils.showShortToast(mContext, msg.obj != null ? msg.obj.toString() : mSaveUserInfoBean.getMsg());
                    finish();
                    break;
            }
        }
    };

    //压缩后的图片存到SD卡上的这个目录
    private static String path = "/sdcard/noticepic/";

    /**
     * Writes the bitmap as a full-quality PNG to path + num + "image.png", for example
     * "/sdcard/noticepic/2image.png" when num is 2, so the same index reuses the same file name.
     * It returns that name only when the output stream was opened, and null otherwise. When
     * external storage is not mounted, a toast is shown but the write is still attempted.
     */
    private String savepic(Bitmap mBitmap) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShortToast(this, "SD卡不可用");
        }
        //保存图片的路径
        File file = new File(path);

        //创建这个文件夹
        file.mkdirs();
        mFileName = path + num + "image.png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFileName);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                    return mFileName;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        mUploadUtil.setOnUploadProcessListener(null);
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        Message message1 = new Message();
        // A failed upload ends the chain: the end step shows its failure instead of the save's message.
        if (responseCode != UploadUtil.UPLOAD_SUCCESS_CODE) {
            message1.what = 1;
            message1.obj = "附件上传失败";
        } else if (num == selectMedia.size() - 1) {
            message1.what = 1;
        } else {
            num++;
            message1.what = 0;
        }
        // The result is sent through the main-thread handler, not acted on here.
        mHandler.sendMessage(message1);
        Log.i("upload", "onUploadDone: " + message);
    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    TimePickerDialog mTimePickerDialog;

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        if (noticeTimeCode.equals("1")) {
            mTv_start_time.setText(time);
        } else {
            mTv_end_time.setText(time);
        }

    }

    /**
     * Formats epoch milliseconds with sf in the device's default time zone, for example as
     * "2020-01-31 08:05:00".
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    //非空校验
    public boolean isNull() {
        // Checks the fields in order and toasts only the first one that is missing. It returns
        // true when nothing is missing. The type check passes if either the shown type text or the
        // type code is non-empty.
        boolean b = false;
        if (TextUtils.isEmpty(mEtTitlePostnotice.getText().toString())) {
            ToastUtils.showShortToast(this,"请输入公告标题");
        } else if (TextUtils.isEmpty(mTv_start_time.getText().toString())) {
            ToastUtils.showShortToast(this,"请输入开始时间");
        } else if (TextUtils.isEmpty(mTv_end_time.getText().toString())) {
            ToastUtils.showShortToast(this,"请输入结束时间");
        } else if (TextUtils.isEmpty(mEtContentPostnotice.getText().toString())) {
            ToastUtils.showShortToast(this,"请输入公告内容");
        } else if (TextUtils.isEmpty(mTv_range_type_text.getText().toString()) && TextUtils.isEmpty(noticeItemsCode)) {
            ToastUtils.showShortToast(this,"请选择公示类型");
        } else if (TextUtils.isEmpty(mTvRangeNum.getText().toString())) {
            ToastUtils.showShortToast(this,"请选择公示范围");
        } else {
            b = true;
        }
        return b;
    }
}
