/*
 * Runs the request form for going out. The user picks start and end times in two time pickers,
 * types day and hour counts and a reason, and adds photos from the gallery or the camera.
 * Approvers and copy recipients are picked on another screen and come back through EventBus. On
 * submit the fields are checked and gathered into outmap, posted with OkHttpUtils, and the reply
 * is parsed into a LeaveBean. When the save succeeds and there are photos, they are uploaded one
 * at a time: each UploadUtil callback posts to mHandler, which uploads the next index or, after
 * the last one, opens the detail screen and finishes. num is the shared cursor for that chain and
 * starts at 0.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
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

//外出
public class OutActivity extends BaseActivity implements OnDateSetListener,UploadUtil.OnUploadProcessListener {
    //返回键
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    //标题
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    //提交申请
    @Bind(R.id.btn_submit_approval)
    Button mBtnSubmitApproval;
    @Bind(R.id.rl_out_submit)
    RelativeLayout mRlOutSubmit;
    //箭头
    @Bind(R.id.iv_you2)
    ImageView mIvYou2;
    //外出开始日期
    @Bind(R.id.tv_starttime_out)
    TextView mTvStarttimeOut;
    //外出开始时间控制
    @Bind(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    //箭头
    @Bind(R.id.iv_you3)
    ImageView mIvYou3;
    //外出结束日期
    @Bind(R.id.tv_endtime_out)
    TextView mTvEndtimeOut;
    //外出结束时间控制
    @Bind(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    //填写天数
    @Bind(R.id.et_tianshu_out)
    ContainsEmojiEditText mEtTianshuOut;
    //填写天数控制
    @Bind(R.id.rl_out_tianshu)
    LinearLayout mRlOutTianshu;
    //填写小时
    @Bind(R.id.et_hour_out)
    ContainsEmojiEditText mEtHourOut;
    //填写小时控制
    @Bind(R.id.rl_out_hour)
    LinearLayout mRlOutHour;
    //外出原因
    @Bind(R.id.tv_out_reason)
    TextView mTvOutReason;
    //外出原因填写
    @Bind(R.id.et_out_reason)
    ContainsEmojiEditText mEtOutReason;
    //外出拍照按钮
    @Bind(R.id.iv_xiangji_out)
    ImageView mIvXiangjiOut;
    //外出照片显示
    @Bind(R.id.recy_pic)
    RecyclerView mRecyPic;
    //审批人
    @Bind(R.id.recy_sp_man)
    RecyclerView mRecySpMan;
    //抄送人
    @Bind(R.id.recy_cc_man)
    RecyclerView mRecyCcMan;
    /**
     * Thirty years of 365 days in milliseconds: 86,400,000 per day × 365 × 30 = 946,080,000,000.
     * The leading 24L keeps the product in long arithmetic, where int would overflow. Both pickers
     * subtract it from the current time to get their earliest selectable moment.
     */
    long Years = 24L * 60 * 60 * 1000 * 365 * 30;
    /**
     * Both pickers share this activity as their callback, so the type field records which one was
     * opened.
     */
    TimePickerDialog starttime;
    TimePickerDialog endtime;
    /**
     * Set to "1" before the start picker is shown and to "2" before the end picker; onDateSet
     * fills the start text only for "1".
     */
    String type;
    /**
     * Used for both chosen times, and those strings are sent as startTime and endTime, so the
     * server gets minute precision in 24-hour form.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    GridImageAdapter mAdapter;
    /**
     * Passed as the file key to every uploadFile call, for the first photo and for the later ones.
     */
    String fileKey = "MultipartFile";
    /**
     * Photos in upload order. The picker config, the grid adapter and the upload chain all read
     * this list, and the gallery callback may replace it with the returned list.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private SpManAdapter recipientadapter;
    private CCManAdapter mCCManAdapter;
    /**
     * Approvers and copy recipients, as maps whose "id" entry is joined into comma lists on
     * submit; the EventBus handlers replace them, and leave_sp must be non-empty to submit.
     */
    private List<Map<String,String>> leave_sp = new ArrayList<>();
    private List<Map<String,String>> leave_cc = new ArrayList<>();
    private OkHttpUtils okHttpUtils;
    private Context mContext;
    /**
     * Form fields for the save request, filled only in the submit branch of onClick and posted by
     * commitOut.
     */
    private Map<String,String> outmap;
    //图片上传
    private UploadUtil mUploadUtil;
    /**
     * Reply to the save request; its body id ties every uploaded photo and the detail screen to
     * the saved record.
     */
    private LeaveBean mLeaveBean;
    private Map<String, String> mFileMap;
    /**
     * Index of the photo being uploaded: commitOut uploads at it, onUploadDone advances it, and
     * savepic uses it in the name of the compressed copy.
     */
    private int num = 0;
    private String mFileName;
    /**
     * Folder for the compressed copies of photos; savepic writes one file per index here.
     */
    private static String path = "/sdcard/outpic/";




    @Override
    protected void initData() {
        // Registration lets getsp and getcc receive selection results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        outmap = new HashMap<>();
        okHttpUtils = OkHttpUtils.newInstance(this);
        mContext = this;
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("外出");
        //图片上传
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        // The settings match those of endtime, and only the type field set in onClick tells
        // onDateSet which text to fill. setMinMillseconds bars times earlier than thirty years
        // before the dialog was built.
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
     * Delivered on the main thread, so the adapter can be updated here. leave_sp and the adapter
     * both get the list from the static MessageEvent_sp.message field, not from the event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsp(MessageEvent_sp sp){
        leave_sp = MessageEvent_sp.message;
        recipientadapter.setDatas(MessageEvent_sp.message);
    }

    /**
     * Copy-recipient counterpart of getsp; the list read from MessageEvent_cc.message is the one
     * joined into CCId on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcc(MessageEvent_cc cc){
        leave_cc = MessageEvent_cc.message;
        mCCManAdapter.setDatas(MessageEvent_cc.message);
    }
    @Override
    protected void initView() {
        //    --------------------------图片上传--------------------------------
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Photo thumbnails in six columns of a vertical grid; approvers and copy recipients below
        // use four columns each.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mRecyPic.setLayoutManager(manager);
        mRecyPic.setAdapter(mAdapter);

        recipientadapter = new SpManAdapter(mContext);
        mRecySpMan.setLayoutManager(new FullyGridLayoutManager(mContext,4));
        mRecySpMan.setAdapter(recipientadapter);

        mCCManAdapter = new CCManAdapter(mContext);
        mRecyCcMan.setLayoutManager(new FullyGridLayoutManager(mContext,4));
        mRecyCcMan.setAdapter(mCCManAdapter);
        // An item whose id is the string "null" opens the member picker with a leave_sp extra, and
        // the chosen members return through getsp; clicks on other items do nothing.
        recipientadapter.setImageClickListener(new SpManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")){
                    startActivity(new Intent(mContext, SelectmemberActivity.class).putExtra("leave_sp","leave_sp"));
                }
            }
        });
        // The same rule for copy recipients, with a leave_chaosong extra, answered through getcc.
        mCCManAdapter.setImageClickListener(new CCManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")){
                    startActivity(new Intent(mContext, SelectmemberActivity.class).putExtra("leave_chaosong","leave_chaosong"));
                }
            }
        });
    }

    @Override
    protected void execute() {

    }


    /**
     * Shows a bottom popup with camera, gallery and cancel buttons. The window is dimmed to half
     * alpha while it is open, and the dismiss listener restores full alpha, whether the popup
     * closes through a button or an outside tap.
     */
    private void SelectPic() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
// 设置window的可聚焦性
        window.setFocusable(true);
// 设置允许在外点击消失
        window.setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The anchor view only supplies the window token; Gravity.BOTTOM with zero offsets places
        // the popup at the bottom of the screen.
        window.showAtLocation((View) findViewById(R.id.iv_xiangji_out), Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initConfig runs before each opening, so the picker gets the current selectMedia
                // as its existing selection.
                initConfig();
                PictureConfig.getPictureConfig().openPhoto(OutActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initConfig();
                PictureConfig.getPictureConfig().startOpenCamera(OutActivity.this, resultCallback_paizhao);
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
     * Dims or restores the activity's whole window; SelectPic passes 0.5 to dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    //图片上传开始
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        // Type 1 removes the photo at position from selectMedia and tells the adapter about that
        // single removal; type 0 is ignored.
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 1:
                    selectMedia.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    break;
                case 0:
                    break;
            }
        }
    };


    /**
     * Sets up the picker with at most 9 items in 4 columns, no crop or preview, and the current
     * selectMedia as the existing selection. PictureConfig.init receives it, and both popup
     * buttons call this before opening the picker.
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

    // 图片选择结果回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // 多图选择增加后图片的集合
            if(Collections.disjoint(selectMedia, resultList)){
                selectMedia = resultList;
            }else{
                for (LocalMedia media : resultList) {
                    if (!selectMedia.contains(media)) {
                        selectMedia.add(media);
                    }
                }
            }

            Log.i("callBack_result", "" + selectMedia.size());

            if (selectMedia != null) {
                mAdapter.setList(selectMedia);
                mAdapter.notifyDataSetChanged();
            }
        }
    };
    //拍照
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // 多图选择增加后图片的集合
            selectMedia.addAll(resultList);

            Log.i("callBack_result", "" + selectMedia.size());

            if (selectMedia != null) {
                mAdapter.setList(selectMedia);
                mAdapter.notifyDataSetChanged();
            }
        }
    };


    //    -----------------------图片上传结束----------------------------------
    @Override
    public int getLayoutId() {
        return R.layout.activity_out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the listed ids; ButterKnife routes these clicks here through the generated
     * binder.
     */
    @OnClick({R.id.rl_start_time, R.id.btn_submit_approval, R.id.iv_xiangji_out,R.id.iv_back,R.id.rl_end_time, R.id.rl_out_tianshu, R.id.rl_out_hour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                hintKb();
                type = "1";
                starttime.show(getSupportFragmentManager(),"all");
                break;
            case R.id.rl_end_time:
                hintKb();
                type="2";
                endtime.show(getSupportFragmentManager(),"all");
                break;
            case R.id.btn_submit_approval:

                // Submitting needs both times changed from the 请选择(必填) text, non-empty day and
                // hour fields and at least one approver; the reason, copy recipients and photos
                // may be empty.
                if (mTvStarttimeOut.getText().toString().equals("请选择(必填)") || mTvEndtimeOut.getText().toString().equals("请选择(必填)") || mEtTianshuOut.getText().toString().length()==0 || mEtHourOut.getText().toString().length()==0 || leave_sp.size()==0){
                    ToastUtils.showShortToast(mContext,"必填项不能为空");
                }else {
                    // The loading indicator stays on until the save fails, the save ends without
                    // photos, or mHandler ends the upload chain.
                    showLoading(true);
                    outmap.put("startTime",mTvStarttimeOut.getText().toString());
                    outmap.put("endTime",mTvEndtimeOut.getText().toString());
                    outmap.put("gooutDay",mEtTianshuOut.getText().toString());
                    outmap.put("gooutTime",mEtHourOut.getText().toString());
                    // companyId and userId are read from SPUtils with empty-string defaults.
                    outmap.put("companyId", SPUtils.get(mContext, "companyid", "").toString());
                    StringBuffer buffer = new StringBuffer();
                    if (leave_sp.size()!=0){
                        for (int i = 0; i < leave_sp.size(); i++) {
                            // Joins approver ids with commas and no trailing one, since the last
                            // index skips the separator: ids 12, 7 and 30 give "12,7,30".
                            if (leave_sp.size() == i + 1) {
                                buffer.append(leave_sp.get(i).get("id"));
                            } else {
                                buffer.append(leave_sp.get(i).get("id") + ",");
                            }
                        }
                    }
                    outmap.put("approverId",buffer.toString());
                    // The same join for copy recipients; with none selected, CCId is sent as an
                    // empty string.
                    StringBuffer cc = new StringBuffer();
                    if (leave_cc.size()!=0){
                        for (int i = 0; i < leave_cc.size(); i++) {
                            if (leave_cc.size()==i+1){
                                cc.append(leave_cc.get(i).get("id"));
                            }else {
                                cc.append(leave_cc.get(i).get("id")+",");
                            }
                        }
                    }
                    outmap.put("CCId",cc.toString());
                    outmap.put("userId",SPUtils.get(this,"userId","").toString());
                    outmap.put("gooutReason",mEtOutReason.getText().toString());
                    commitOut();

                }

                break;
            case R.id.iv_xiangji_out:
                hintKb();
                SelectPic();
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
    //提交外出
    public void commitOut(){
        // The session id is appended to the path after a semicolon as ;JSESSIONID=, the same form
        // the photo uploads use.
        okHttpUtils.postAsnycData(outmap, BaseUrl.BASE_URL  + "goout/goout/saveGoOut;JSESSIONID="+ SPUtils.get(this,"JSESSIONID","").toString(), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(mContext,"提交失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                // Gson maps the reply to LeaveBean, and isSuccess picks between the upload chain,
                // opening the detail screen at once, or only showing the server message.
                mLeaveBean = new Gson().fromJson(response,LeaveBean.class);
                if (mLeaveBean.isSuccess()){
                    // With photos, the upload at index num (0 at this point) starts here and the
                    // rest follow through onUploadDone and mHandler; without photos the detail
                    // screen opens at once.
                    if (selectMedia.size()!=0) {
                        showLoading(true);
                        mFileMap = new HashMap<String, String>();
                        mFileMap.put("id",mLeaveBean.getBody().getId());
                        mFileMap.put("file",selectMedia.get(num).getPath());
                        // 如果是jpeg或png，先压缩再上传
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")){
                            // For a lower-cased path ending in jpeg, jpg or png, the image is
                            // shrunk by PictureUtil.getSmallBitmap and rewritten as PNG by
                            // savepic; other files are sent unchanged.
                            String upfilePath = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            // savepic returns null when the copy cannot be written, and the
                            // original file is uploaded instead.
                            if (upfilePath == null) upfilePath = selectMedia.get(num).getPath();
                            // The result of uploadFile arrives in onUploadDone, which drives the
                            // next step.
                            mUploadUtil.getInstance().uploadFile(new File(upfilePath), fileKey,  BaseUrl.BASE_URL + "goout/goout/saveFile;JSESSIONID=" + SPUtils.get(mContext,"JSESSIONID",""),mFileMap);
                        }else {
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey,  BaseUrl.BASE_URL + "goout/goout/saveFile;JSESSIONID=" + SPUtils.get(mContext,"JSESSIONID",""),mFileMap);
                        }

                    }else {
                        showLoading(false);
                        ToastUtils.showShortToast(mContext,mLeaveBean.getMsg());
                        // mHandler sends the same three extras when the upload chain ends.
                        startActivity(new Intent(OutActivity.this,SpApplyDetailActivity.class).putExtra("approvalId",mLeaveBean.getBody().getId()).putExtra("type","外出").putExtra("fromtype","1"));
                        finish();
                    }
                }else {
                    showLoading(false);
                    ToastUtils.showShortToast(mContext,mLeaveBean.getMsg());
                }
            }
        });
    }


    /**
     * Called by whichever picker was confirmed; any type other than "1" fills the end time.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        if (type.equals("1")){
            mTvStarttimeOut.setText(time);
        }else {
            mTvEndtimeOut.setText(time);
        }

    }
    //毫秒转为日期字符串
    public String getDateToString(long time) {
        // Formats with sf, giving the text that is shown and later sent to the server.
        Date d = new Date(time);
        return sf.format(d);
    }




    /**
     * Undoes initData and onCreate: EventBus, upload listener, view bindings and pending HTTP calls.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mUploadUtil.setOnUploadProcessListener(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        Message message1 = new Message();
        // After the last index it signals finish (what 1); otherwise it advances num and signals
        // the next upload (what 0). With 3 photos, indices 0, 1, 2 are uploaded, and the callback
        // for index 2 finishes.
        // A failed upload ends the chain: the end step shows its failure instead of the save's message.
        if (responseCode != UploadUtil.UPLOAD_SUCCESS_CODE) {
            message1.what = 1;
            message1.obj = "附件上传失败";
        } else if (num==selectMedia.size()-1){
            message1.what = 1;
        }else {
            num++;
            message1.what = 0;
        }
        // mHandler was created with the activity on the main thread, so the next upload and the
        // closing UI work run there, whatever thread UploadUtil calls back on.
        mHandler.sendMessage(message1);
    }

    /**
     * Progress callbacks are not used; only onUploadDone moves the chain forward.
     */
    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that built the activity, the main
     * thread. What 0 uploads the photo at num, and what 1 ends the flow.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Skips the upload once num has reached the list size.
                    if (num<selectMedia.size()){
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")){
                            // mFileMap is cleared and refilled, so each upload carries only the
                            // record id and this photo's file path.
                            mFileMap.clear();
                            String upfilePath = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (upfilePath == null) upfilePath = selectMedia.get(num).getPath();
                            mFileMap.put("id",mLeaveBean.getBody().getId());
                            mFileMap.put("file",upfilePath);
                            mUploadUtil.getInstance().uploadFile(new File(upfilePath), fileKey,  BaseUrl.BASE_URL + "goout/goout/saveFile;JSESSIONID=" + SPUtils.get(mContext,"JSESSIONID",""),mFileMap);
                        }else {
                            mFileMap.clear();
                            mFileMap.put("id",mLeaveBean.getBody().getId());
                            mFileMap.put("file",selectMedia.get(num).getPath());
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey,  BaseUrl.BASE_URL + "goout/goout/saveFile;JSESSIONID=" + SPUtils.get(mContext,"JSESSIONID",""),mFileMap);
                        }

                    }
                    break;
                case 1:
                    showLoading(false);
                    // A null obj means every photo was uploaded, and the toast then shows the
                    // message from the save reply.
                    ToastUtils.showShortToast(mContext,msg.obj != null ? msg.obj.toString() : mLeaveBean.getMsg());
                    startActivity(new Intent(mContext,SpApplyDetailActivity.class).putExtra("approvalId",mLeaveBean.getBody().getId()).putExtra("type","外出").putExtra("fromtype","1"));
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Writes the bitmap as PNG into path, with the current num in the name, and returns that path
     * or null; e.g. num 2 writes /sdcard/outpic/2image.png. Quality 100 has no effect on the
     * lossless PNG format.
     */
    private String savepic(Bitmap mBitmap ) {
        // 首先保存图片
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果SD不可用
            // Only a toast: the method still tries to write, and if the file cannot be opened it
            // returns null.
            ToastUtils.showShortToast(this,"SD卡不可用");
        }

        FileOutputStream fos = null;
        File file = new File(path);
        // mkdirs creates any missing parent folders; its result is not checked, so a folder that
        // cannot be made shows up as FileNotFoundException below.
        file.mkdirs();// 创建文件夹
        // With num in the name, each photo in one chain gets its own file.
        mFileName = path + num + "image.png";


        try {
            fos = new FileOutputStream(mFileName);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // fos stays null only when the FileOutputStream constructor threw, meaning no file
                // was opened.
                if (fos == null) {
                    return null;
                }
                fos.flush();
                fos.close();
                // Returning inside finally means the path is returned whenever flush and close
                // succeed. It is null when the file could not be opened or they throw IOException.
                return mFileName;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
