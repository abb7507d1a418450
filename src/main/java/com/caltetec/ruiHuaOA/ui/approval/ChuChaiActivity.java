/*
 * Drives a request form titled 出差: the user picks start and end times, types address, day count
 * and reason, chooses approvers and copy recipients on a member screen, and attaches pictures from
 * the gallery or the camera. Approver and recipient lists arrive as EventBus events, and picked
 * pictures accumulate in selectMedia. Submitting posts the form fields to saveOaEvection; if that
 * succeeds and pictures exist, they are sent one request at a time to saveFile, with onUploadDone
 * and mHandler advancing the shared index num until the last picture or the first failure. The
 * screen then opens SpApplyDetailActivity with the new record's id and finishes.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.LeaveBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_cc;
import com.caltetec.ruiHuaOA.event.MessageEvent_sp;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback for both time pickers and for UploadUtil, so onDateSet and onUploadDone
 * arrive here; the type field tells onDateSet which row opened the picker.
 */
public class ChuChaiActivity extends BaseActivity implements OnDateSetListener
        , UploadUtil.OnUploadProcessListener {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.btn_submit_approval)
    Button mBtnSubmitApproval;
    @Bind(R.id.rl_chuchai_submit)
    RelativeLayout mRlChuchaiSubmit;
    @Bind(R.id.iv_you2)
    ImageView mIvYou2;
    @Bind(R.id.tv_starttime_out)
    TextView mTvStarttimeOut;
    @Bind(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.iv_you3)
    ImageView mIvYou3;
    @Bind(R.id.tv_endtime_out)
    TextView mTvEndtimeOut;
    @Bind(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.et_chuchai_address)
    ContainsEmojiEditText mEtChuchaiAddress;
    @Bind(R.id.rl_chuchai_address)
    LinearLayout mRlChuchaiAddress;
    @Bind(R.id.et_chuchai_days)
    ContainsEmojiEditText mEtChuchaiDays;
    @Bind(R.id.rl_chuchai_tianshu)
    LinearLayout mRlChuchaiTianshu;
    @Bind(R.id.tv_out_reason)
    TextView mTvOutReason;
    @Bind(R.id.et_chuchai_reason)
    ContainsEmojiEditText mEtChuchaiReason;
    @Bind(R.id.iv_xiangji_chuchai)
    ImageView mIvXiangjiChuchai;
    @Bind(R.id.recy_pic)
    RecyclerView mRecyPic;
    @Bind(R.id.recy_sp_man)
    RecyclerView mRecySpMan;
    @Bind(R.id.recy_chaosong)
    RecyclerView mRecyChaosong;
    /**
     * Form fields posted by commit, filled key by key in onClick just before submitting; the map
     * is reused, so a second submit overwrites each key rather than adding to it.
     */
    private Map<String, String> chuchaiurl;
    private OkHttpUtils okHttpUtils;
    private LeaveBean mLeaveBean;
    GridImageAdapter mAdapter;
    private UploadUtil mUploadUtil;
    /**
     * Folder for the compressed copies written by savepic; mkdirs runs on each save.
     */
    private static String path = "/sdcard/chuchaipic/";
    /**
     * Multipart text fields sent with each picture upload: the saved record's id under "id" and a
     * file path under "file".
     */
    private Map<String, String> mFileMap;
    private String mFileName;


    /**
     * Registers for the approver and copy-recipient events, attaches this activity as the upload
     * listener and builds both time pickers; onDestroy undoes the registration and clears the
     * listener.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        chuchaiurl = new HashMap<>();
        mTvHeadTitle.setText("出差");
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        // Both pickers share the same settings and callback, so when a time is confirmed only the
        // type field separates start from end.
        starttime = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - Years)
                .setType(Type.ALL)
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        endtime = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - Years)
                .setType(Type.ALL)
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
    }

    /**
     * Pictures use a 6-column grid and the two person lists 4-column grids; the person adapters
     * are given MyApplication.mContext rather than this activity.
     */
    @Override
    protected void initView() {
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                6, GridLayoutManager.VERTICAL, false);
        mRecyPic.setLayoutManager(manager);
        mRecyPic.setAdapter(mAdapter);
        recipientadapter = new SpManAdapter(MyApplication.mContext);
        mRecySpMan.setLayoutManager(new FullyGridLayoutManager(
                MyApplication.mContext, 4));
        mRecySpMan.setAdapter(recipientadapter);
        mCCManAdapter = new CCManAdapter(MyApplication.mContext);
        mRecyChaosong.setLayoutManager(new FullyGridLayoutManager(
                MyApplication.mContext, 4));
        mRecyChaosong.setAdapter(mCCManAdapter);
        recipientadapter.setImageClickListener(new SpManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                // Only an item whose id is the literal string "null" opens member selection, with
                // an extra naming the list to fill; any other id is ignored.
                if (id.equals("null")) {
                    startActivity(new Intent(MyApplication.mContext, SelectmemberActivity.class)
                            .putExtra("leave_sp", "leave_sp"));
                }
            }
        });
        mCCManAdapter.setImageClickListener(new CCManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {

                // Same rule for copy recipients, marked by the leave_chaosong extra instead.
                if (id.equals("null")) {
                    startActivity(new Intent(MyApplication.mContext, SelectmemberActivity.class).putExtra("leave_chaosong", "leave_chaosong"));

                }

            }
        });
    }

    /**
     * Thirty 365-day years in milliseconds: 30 × 365 × 86,400,000 = 946,080,000,000; both pickers
     * reject times earlier than that span before the moment they were built.
     */
    long Years = 946080000000L;

    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chua_chai;
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel buttons and dims the activity to half
     * opacity while it is open; the dismiss listener restores full opacity however the popup
     * closes.
     */
    private void SelectPic() {

        View view = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A transparent background is set together with focusable and outside-touchable so a touch
        // outside the popup closes it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.iv_xiangji_chuchai),
                Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // initConfig runs before each picker opens so the picker receives the current
                // selectMedia; gallery results go to resultCallback and camera results to
                // resultCallback_paizhao.
                initConfig();
                PictureConfig.getPictureConfig()
                        .openPhoto(ChuChaiActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initConfig();
                PictureConfig.getPictureConfig().startOpenCamera
                        (ChuChaiActivity.this, resultCallback_paizhao);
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

    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {

        // Type 0 does nothing here; type 1 removes the picture at position from selectMedia and
        // tells the adapter that position is gone.
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0://添加图片
                    break;

                case 1://删除图片
                    selectMedia.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
            }

        }
    };

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha scales the whole window: 0.5 dims it while the popup shows, 1 restores it on
        // dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Pictures to upload, in upload order; commit and mHandler read it by the index num.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    // If the picker result shares no element with the current selection, it
                    // replaces the selection. If it shares any element, only its new elements are
                    // appended.
                    if (Collections.disjoint(selectMedia, resultList)) {
                        selectMedia = resultList;
                    } else {
                        for (LocalMedia media : resultList) {
                            if (!selectMedia.contains(media)) {
                                selectMedia.add(media);
                            }
                        }
                    }
                    Log.i("callBack_result", selectMedia.size() + "");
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
                    // Camera results are appended as they are, with no duplicate check and without
                    // the replace rule used for gallery results.
                    selectMedia.addAll(resultList);
                    Log.i("callBack_result", selectMedia.size() + "");
                    if (selectMedia != null) {
                        mAdapter.setList(selectMedia);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            };

    /**
     * Passes the current selectMedia to the picker together with a limit of 9 selections and a
     * 4-column grid.
     */
    private void initConfig() {
        // 先初始化参数配置，再做自己的操作
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setCompress(false);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(9);
        config.setSelectMode(1);
        config.setShowCamera(true);
        config.setEnablePreview(false);//预览功能
        config.setEnableCrop(false);//配置剪切功能
        config.setPreviewVideo(false);//视频预览功能
        config.setCheckNumMode(false);
        config.setCompressQuality(100);//压缩参数
        config.setImageSpanCount(4);//列表每行数量
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(1);//配置压缩
        PictureConfig.init(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches every bound click by view id.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.rl_chuchai_address, R.id.rl_chuchai_tianshu,
            R.id.btn_submit_approval, R.id.iv_back, R.id.iv_xiangji_chuchai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_start_time:

                // hintKb runs before each picker or popup; type records the tapped row, "1" for
                // start and "2" for end, and onDateSet reads it when a time is confirmed.
                hintKb();
                type = "1";
                endtime.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_end_time:
                hintKb();
                type = "2";
                endtime.show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_submit_approval:

                // Start and end must no longer show 请选择(必填), address and days must be non-empty,
                // and at least one approver must be picked; reason and copy recipients are not
                // checked. Failing any check shows a toast and sends nothing.
                if (mTvStarttimeOut.getText().toString().equals("请选择(必填)") ||
                        mTvEndtimeOut.getText().toString().equals("请选择(必填)") ||
                        mEtChuchaiAddress.getText().toString().length() == 0 ||
                        mEtChuchaiDays.getText().toString().length() == 0||
                        leave_sp.size() == 0) {
                    ToastUtils.showShortToast(this, "必填项不能为空");
                    return;
                }
                // Loading is hidden again by commit's failure paths, by its no-picture success
                // path or at the end of the upload chain.
                showLoading(true);
                chuchaiurl.put("startTime", mTvStarttimeOut.getText().toString());
                chuchaiurl.put("endTime", mTvEndtimeOut.getText().toString());
                chuchaiurl.put("address", mEtChuchaiAddress.getText().toString());
                chuchaiurl.put("dateCount", mEtChuchaiDays.getText().toString());
                chuchaiurl.put("reason", mEtChuchaiReason.getText().toString());
                StringBuffer buffer = new StringBuffer();
                if (leave_sp.size()!=0) {
                    // Joins approver ids with commas and no trailing comma: ids a, b and c give
                    // "a,b,c".
                    for (int i = 0; i < leave_sp.size(); i++) {
                        if (leave_sp.size() == i + 1) {
                            buffer.append(leave_sp.get(i).get("id"));
                        } else {
                            buffer.append(leave_sp.get(i).get("id") + ",");
                        }
                    }
                }

                chuchaiurl.put("approverId", buffer.toString());
                StringBuffer cc = new StringBuffer();
                // Copy recipients are joined the same way; an empty list leaves CCId as an empty
                // string.
                if (leave_cc.size()!=0) {
                    for (int i = 0; i < leave_cc.size(); i++) {
                        if (leave_cc.size() == i + 1) {
                            cc.append(leave_cc.get(i).get("id"));
                        } else {
                            cc.append(leave_cc.get(i).get("id") + ",");
                        }
                    }
                }
                // Company and user ids are read from SPUtils storage at submit time.
                chuchaiurl.put("companyId", SPUtils.get(this,"companyid","").toString());
                chuchaiurl.put("CCId", cc.toString());
                chuchaiurl.put("userId", SPUtils.get(this,"userId","").toString());

                commit();
                break;
            case R.id.iv_xiangji_chuchai:
                hintKb();
                SelectPic();
                break;
        }
    }

    /**
     * Posts the form. On success it either starts the image upload chain or, with no images, goes
     * straight to the detail screen. A network failure hides the loading indicator and shows a
     * message.
     */
    public void commit() {
        // The session id from SPUtils is appended to the URL path after ;JSESSIONID=, and the
        // upload URLs are built the same way.
        okHttpUtils.postAsnycData(chuchaiurl, BaseUrl.BASE_URL + "oaevection/oaevection/saveOaEvection" +
                ";JSESSIONID=" + SPUtils.get(this, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(ChuChaiActivity.this, "提交失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                // The reply is parsed into LeaveBean; on success its body id identifies the new
                // record for the uploads and for the detail screen.
                mLeaveBean = new Gson().fromJson(response, LeaveBean.class);
                if (mLeaveBean.isSuccess()) {
                    // With pictures, the one at index num is uploaded here and onUploadDone drives
                    // the rest; with none, the detail screen opens at once.
                    if (selectMedia.size() != 0) {
                        showLoading(true);
                        // The record id returned by the save goes with each upload so the files
                        // are attached to that record.
                        mFileMap = new HashMap<>();
                        mFileMap.put("id", mLeaveBean.getBody().getId());
                        mFileMap.put("file", selectMedia.get(num).getPath());
                        // Only paths ending in "jpeg", "jpg" or "png", in any case, are shrunk
                        // through PictureUtil and re-saved as PNG before upload. Any other ending
                        // is sent from its original path.
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            String pic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            // savepic returns null when the copy could not be written, and the
                            // original path is uploaded instead.
                            if (pic == null) pic = selectMedia.get(num).getPath();
                            mUploadUtil.getInstance().uploadFile(new File(pic), fileKey,
                                    BaseUrl.BASE_URL + "oaevection/oaevection/saveFile" + ";JSESSIONID=" +
                                            SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        } else {
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num)
                                            .getPath()), fileKey, BaseUrl.BASE_URL + "oaevection/oaevection/saveFile" +
                                            ";JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""),
                                    mFileMap);
                        }
                    } else {
                        showLoading(false);
                        startActivity(new Intent(ChuChaiActivity.this, SpApplyDetailActivity.class)
                                .putExtra("approvalId", mLeaveBean.getBody().getId()).putExtra("type", "出差")
                                .putExtra("fromtype", "1"));
                        finish();
                    }
                } else {
                    // A rejected save shows the server's msg and keeps the form open for another
                    // attempt.
                    ToastUtils.showShortToast(ChuChaiActivity.this, mLeaveBean.getMsg());
                    showLoading(false);
                }
            }
        });
    }


    // 将图片以PNG格式保存到本地，返回文件路径
    private String savepic(Bitmap mBitmap) {
        // The mount check only shows a warning; the write is still attempted.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShortToast(this, "SD卡不可用");
        }
        FileOutputStream fos = null;
        File file1 = new File(path);
        file1.mkdirs();

        // The file name depends on num, so each picture in a chain gets its own copy: num 2 gives
        // /sdcard/chuchaipic/2image.png.
        mFileName = path + num + "image.png";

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
                    // The path is returned from finally only when the stream was opened; if
                    // opening failed, fos stays null and the method falls through to return null.
                    return mFileName;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there;
     * onUploadDone posts to it instead of touching views or starting uploads itself. what 1 ends
     * the chain, what 0 uploads the picture at num.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showLoading(false);
                    // obj is set only after a failed upload; otherwise the save's message is
                    // shown. Both cases open the detail screen, since the record was saved before
                    // any upload began.
                    ToastUtils.showShortToast(ChuChaiActivity.this, msg.obj != null ? msg.obj.toString() : mLeaveBean.getMsg());
                        startActivity(new Intent(ChuChaiActivity.this, SpApplyDetailActivity.class)
                                .putExtra("approvalId", mLeaveBean.getBody().getId()).putExtra("type", "出差")
                                .putExtra("fromtype", "1"));
                    finish();
                    break;
                case 0:
                    // onUploadDone has already advanced num; the bound check keeps an index past
                    // the list from being read.
                    if (num < selectMedia.size()) {
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            // mFileMap is cleared and refilled for each picture so the previous
                            // upload's fields are not sent again; here "file" carries the saved
                            // copy's path.
                            mFileMap.clear();
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia.get(num).getPath();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            mFileMap.put("file", savepic);
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "oaevection/oaevection/saveFile" +
                                    ";JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        } else {
                            mFileMap.clear();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            mFileMap.put("file", selectMedia.get(num).getPath());
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num)
                                            .getPath()), fileKey,
                                    BaseUrl.BASE_URL + "oaevection/oaevection/saveFile" + ";JSESSIONID=" +
                                            SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        }

                    }
                    break;
            }


        }
    };

    /**
     * Index of the picture being uploaded; advanced only in onUploadDone.
     */
    private int num = 0;
    /**
     * Approver and copy-recipient lists, each entry a map read by its "id" key; getsp and getcc
     * replace them whole.
     */
    private List<Map<String, String>> leave_sp = new ArrayList<>();
    private List<Map<String, String>> leave_cc = new ArrayList<>();

    TimePickerDialog starttime, endtime;
    String type;

    /**
     * Formats picker milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone; this
     * text is shown and later posted unchanged as startTime and endTime.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        // type is set in onClick before a picker opens; any value other than "1" fills the end
        // time.
        if (type.equals("1")) {
            mTvStarttimeOut.setText(time);
        } else {
            mTvEndtimeOut.setText(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests and clears the upload listener so later upload callbacks are
        // not delivered to this activity through it; the unregister matches the register in
        // initData.
        okHttpUtils.cannclehttp();
        mUploadUtil.setOnUploadProcessListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsp(MessageEvent_sp sp) {
        // Reads the static MessageEvent_sp.message rather than the event object, and hands the
        // same list object to both leave_sp and the adapter.
        leave_sp = MessageEvent_sp.message;
        recipientadapter.setDatas(MessageEvent_sp.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcc(MessageEvent_cc cc) {
        leave_cc = MessageEvent_cc.message;
        mCCManAdapter.setDatas(MessageEvent_cc.message);
    }

    /**
     * Example with three pictures: successes at num 0 and 1 advance num to 1 and 2 and send what
     * 0; the success at num 2 equals size - 1 and sends what 1. Any failure sends what 1 at once,
     * so the remaining pictures are not uploaded.
     */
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
        mHandler.sendMessage(message1);
    }


    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }


    private SpManAdapter recipientadapter;
    private CCManAdapter mCCManAdapter;
    /**
     * Form-field name passed with every file upload.
     */
    String fileKey = "MultipartFile";
}
