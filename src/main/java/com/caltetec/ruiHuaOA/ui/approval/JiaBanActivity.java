/*
 * Lets a user fill in an overtime request and submit it: start and end time from wheel pickers,
 * hours, a yes/no holiday choice, reason, approvers, copy recipients and image attachments.
 * onClick checks the required fields and packs them into jiabanUrl; commit posts that map, and the
 * record id in the reply keys every attachment upload. Uploads run one at a time: onUploadDone
 * advances the shared index num and messages mHandler, which either uploads the next file or opens
 * the detail screen and finishes. Approver and copy lists arrive over EventBus from the member
 * picker, so the registration in initData pairs with the unregistration in onDestroy.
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

/*
 * 加班申请
 * */
public class JiaBanActivity extends BaseActivity implements OnDateSetListener, UploadUtil.OnUploadProcessListener {
    /**
     * Folder for downscaled PNG copies. savepic names each copy after the current upload index, so
     * index 2 becomes /sdcard/jiabanpic/2image.png and a later submission reuses the same names.
     */
    private static String path = "/sdcard/jiabanpic/";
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
    @Bind(R.id.rl_jiaban_submit)
    RelativeLayout mRlJiabanSubmit;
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
    @Bind(R.id.et_jiaban_hour)
    ContainsEmojiEditText mEtJiabanHour;
    @Bind(R.id.rl_jiaban_hour)
    LinearLayout mRlJiabanHour;
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.tv_holiday)
    TextView mTvHoliday;
    @Bind(R.id.rl_holiday)
    RelativeLayout mRlHoliday;
    @Bind(R.id.tv_out_reason)
    TextView mTvOutReason;
    @Bind(R.id.et_jiaban_reason)
    ContainsEmojiEditText mEtJiabanReason;
    @Bind(R.id.iv_xiangji_jiaban)
    ImageView mIvXiangjiJiaban;
    @Bind(R.id.recy_pic)
    RecyclerView mRecyPic;
    @Bind(R.id.recy_sp_man)
    RecyclerView mRecySpMan;
    @Bind(R.id.recy_chaosong)
    RecyclerView mRecyChaosong;
    /**
     * Two separate dialogs share one callback, onDateSet. The type field records which dialog was
     * opened last.
     */
    TimePickerDialog starttime, endtime;
    /**
     * The start row sets "1" and the end row sets "2" just before showing their dialog. onDateSet
     * writes to the end field for any value other than "1".
     */
    String type;
    /**
     * 946080000000 = 30 × 365 × 86,400,000 ms, so the earliest moment each picker allows is about
     * 30 years before initData ran. Leap days are not counted.
     */
    long Years = 946080000000L; // 30年的毫秒数
    /**
     * Minute precision, no seconds. This text is exactly what goes into startTime and endTime.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Form fields for saveOverTime. onClick fills them just before commit, and a later submit
     * overwrites them key by key.
     */
    private Map<String, String> jiabanUrl;
    /**
     * The parsed save response. Its body id tags every attachment upload and is passed to the
     * detail screen opened at the end.
     */
    private LeaveBean mLeaveBean;
    /**
     * Approver entries taken from MessageEvent_sp. The "id" of each map is joined into approverId,
     * and submission is refused while this is null or empty.
     */
    private List<Map<String, String>> leave_sp;
    private OkHttpUtils okHttpUtils;
    private SpManAdapter recipientadapter;
    /**
     * Copy-recipient entries. This may stay null, and CCId is then sent as an empty string.
     */
    private List<Map<String, String>> leave_cc;
    private CCManAdapter mCCManAdapter;
    /**
     * 0 until the holiday popup is used, then 1 for 是 or 2 for 否. It is sent as isHolidays.
     */
    private int isHoli;
    /**
     * Attachments, in both display and upload order. The same list is passed to the picker as its
     * preselection.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    GridImageAdapter mAdapter;
    /**
     * Type 0 (the plus tile) does nothing here, because adding goes through the camera icon
     * instead. Type 1 removes the item at position from selectMedia and tells the adapter that
     * only that row went away.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//删除图片或者添加图片
            switch (type) {
                case 0:
                    // 点击+号
                    break;
                case 1:
                    // 点击删除图片
                    selectMedia.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // If the picker's result shares no element with the current list, the result replaces
            // it; otherwise the items not already in the list are appended. initConfig passes
            // selectMedia to the picker as the preselection.
            if (Collections.disjoint(selectMedia, resultList)) {
                // From here on the field refers to the picker's own result list. Later deletions
                // and camera appends therefore change that list.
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
                // setList hands over the current list and notifyDataSetChanged redraws the whole
                // grid, because items may have been replaced as well as added.
                mAdapter.setList(selectMedia);
                mAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * A camera shot is appended as it comes, without the overlap check that the gallery callback
     * makes.
     */
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao = new PictureConfig.OnSelectResultCallback() {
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
    private UploadUtil mUploadUtil;
    /**
     * Path of the most recent PNG that savepic wrote.
     */
    private String mFileName;
    /**
     * Multipart form fields sent with each file: the record id and a local path. commit creates
     * the map, and mHandler clears and refills it for every later file.
     */
    private Map<String, String> mFileMap;
    /**
     * Name of the form part that carries each file.
     */
    String fileKey = "MultipartFile";
    /**
     * Index into selectMedia of the file being uploaded. It starts at 0, only onUploadDone
     * advances it, and savepic also uses it in the copy's file name.
     */
    private int num = 0;
    /**
     * Created when the activity is constructed, so it handles messages on the main thread whatever
     * thread onUploadDone runs on. what 0 uploads selectMedia[num]; what 1 ends the flow.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // If num has run past the list, no upload starts here and no later message
                    // follows.
                    if (num<selectMedia.size()) {
                        // Only names ending "jpeg", "jpg" or "png", in any case, are downscaled
                        // and rewritten as PNG; other files go up unchanged.
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            // Cleared and refilled so that no value from the previous file carries
                            // over.
                            mFileMap.clear();
                            // savepic returns null when the write fails, and the original file is
                            // sent instead.
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia.get(num).getPath();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            mFileMap.put("file",savepic);
                            // The session id goes in as a ;JSESSIONID= path parameter read from
                            // SPUtils, so the upload runs in the same session as the save.
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "overtime/overtime/saveFile;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        }else{
                            mFileMap.clear();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            mFileMap.put("file", selectMedia.get(num).getPath());
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "overtime/overtime/saveFile;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        }
                    }
                    break;
                // Reached after the last file succeeds, with obj null so the save message shows,
                // or after any failed upload, with obj set.
                case 1:
                    showLoading(false);
                    ToastUtils.showShortToast(JiaBanActivity.this, msg.obj != null ? msg.obj.toString() : mLeaveBean.getMsg());
                    // Same exit as commit()'s no-attachment branch: toast the server message (or the
                    // failed upload's), open the record by its id, then finish.
                    startActivity(new Intent(JiaBanActivity.this,SpApplyDetailActivity.class)
                            .putExtra("approvalId", mLeaveBean.getBody().getId())
                            .putExtra("type", "加班").putExtra("fromtype","1"));
                    finish();
                    break;
            }
        }
    };

    /**
     * Registers with EventBus first so approver and copy events from the member picker reach getsp
     * and getcc. It then hooks this activity to UploadUtil for upload callbacks and builds both
     * pickers with identical settings. Each picker shows full date and time wheels, does not wrap
     * around, and is given only a lower bound of 30 years back.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        jiabanUrl = new HashMap<>();

        mIvBack.setImageResource(R.drawable.iv_back);
        okHttpUtils = okHttpUtils.newInstance(this);
        mTvHeadTitle.setText("加班");
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        // The start dialog. Its result lands in mTvStarttimeOut because onClick set type to "1".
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
     * Pictures sit in a 6-column grid, and approvers and copies in 4-column grids. A tap on an
     * approver or copy tile opens SelectmemberActivity only when the tile's id is the literal
     * string "null". The extra passed with it names which list to fill. The chosen members come
     * back through getsp or getcc, not as an activity result.
     */
    @Override
    protected void initView() {
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mRecyPic.setLayoutManager(manager);
        mRecyPic.setAdapter(mAdapter);

        recipientadapter = new SpManAdapter(MyApplication.mContext);
        mRecySpMan.setLayoutManager(new FullyGridLayoutManager(MyApplication.mContext, 4));
        mRecySpMan.setAdapter(recipientadapter);

        mCCManAdapter = new CCManAdapter(MyApplication.mContext);
        mRecyChaosong.setLayoutManager(new FullyGridLayoutManager(MyApplication.mContext, 4));
        mRecyChaosong.setAdapter(mCCManAdapter);

        recipientadapter.setImageClickListener(new SpManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")) {
                    startActivity(new Intent(MyApplication.mContext, SelectmemberActivity.class).putExtra("leave_sp", "leave_sp"));
                }


            }
        });
        mCCManAdapter.setImageClickListener(new CCManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")) {
                    startActivity(new Intent(MyApplication.mContext, SelectmemberActivity.class).putExtra("leave_chaosong", "leave_chaosong"));
                }


            }
        });
    }

    @Override
    protected void execute() {

    }

    /**
     * Shows a bottom popup with camera, gallery and cancel buttons, anchored on the camera icon.
     * The window is dimmed to half opacity while the popup is up, and the dismiss listener
     * restores it. That listener also runs after each button's own dismiss. Camera and gallery
     * both call initConfig first, so the picker starts from the current selectMedia.
     */
    private void SelectPic() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        //使其聚集
        window.setFocusable(true);
        //设置允许在外点击消失
        window.setOutsideTouchable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A background drawable is set so that touches outside the popup can dismiss it on older
        // platform versions.
        window.setBackgroundDrawable(dw);
        //设置弹出的动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.iv_xiangji_jiaban),
                Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initConfig();
                PictureConfig.getPictureConfig().openPhoto(JiaBanActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initConfig();
                // The camera result goes to resultCallback_paizhao, which appends. The gallery
                // result goes to resultCallback, which merges or replaces.
                PictureConfig.getPictureConfig().startOpenCamera(JiaBanActivity.this, resultCallback_paizhao);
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
        //popupWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * PictureConfig.init stores a single shared config, so this runs before every picker launch to
     * pick up the latest selectMedia. It caps each picker session at 9 items, turns off cropping
     * and preview, uses a 4-column picker grid, and passes the current list as the preselection.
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
        config.setSelectMedia(selectMedia);// 默认选中
        config.setCompressFlag(1);
        PictureConfig.init(config);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_jia_ban;
    }

    /**
     * ButterKnife.bind runs JiaBanActivity$$ViewBinder, which fails on any missing required view.
     * The layout must therefore already be set when this line runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the six clickable views. Picker and popup rows hide the keyboard first so
     * the popup or dialog is not covered. Submit requires that start, end and holiday no longer
     * show the placeholder 请选择(必填), that hours is not empty, and that at least one approver
     * exists; otherwise it shows 必填项不能为空.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.iv_back, R.id.btn_submit_approval, R.id.rl_holiday, R.id
            .iv_xiangji_jiaban})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                hintKb();
                type = "1";
                starttime.show(getSupportFragmentManager(),
                        "all");
                break;
            case R.id.rl_end_time:
                hintKb();
                type = "2";
                endtime.show(getSupportFragmentManager(),
                        "all");
                break;
            case R.id.btn_submit_approval:
                //提交
                if (!mTvStarttimeOut.getText().toString().equals("请选择(必填)") && !mTvEndtimeOut.getText()
                        .toString().equals("请选择(必填)")&&mEtJiabanHour.getText().toString().length()!=0 && !mTvHoliday.getText().toString()
                        .equals("请选择(必填)")&&leave_sp!=null&&leave_sp.size()!=0) {
                    showLoading(true);
                    jiabanUrl.put("startTime",mTvStarttimeOut.getText().toString());
                    jiabanUrl.put("endTime",mTvEndtimeOut.getText().toString());
                    jiabanUrl.put("longTime",mEtJiabanHour.getText().toString());
                    jiabanUrl.put("isHolidays",""+isHoli);
                    // Ids are joined with commas and no trailing comma: entries with ids 7, 9 and
                    // 12 give "7,9,12", and a single entry gives just its id.
                    StringBuffer buffer = new StringBuffer();
                    if (leave_sp.size() != 0) {
                        for (int i = 0; i < leave_sp.size(); i++) {
                            if (leave_sp.size() == i + 1) {
                                buffer.append(leave_sp.get(i).get("id"));
                            } else {
                                buffer.append(leave_sp.get(i).get("id") + ",");
                            }
                        }
                    }
                    jiabanUrl.put("approverId", buffer.toString());
                    // Copy-recipient ids are joined the same way. With no copy list, CCId is the
                    // empty string.
                    StringBuffer cc = new StringBuffer();
                    if (leave_cc == null || leave_cc.size() == 0) {


                    } else {


                        for (int i = 0; i < leave_cc.size(); i++) {
                            if (leave_cc.size() == i + 1) {
                                cc.append(leave_cc.get(i).get("id"));
                            } else {
                                cc.append(leave_cc.get(i).get("id") + ",");
                            }
                        }

                    }
                    // companyid and userId come from SPUtils and default to empty strings when
                    // nothing is stored.
                    jiabanUrl.put("companyId", SPUtils.get(JiaBanActivity.this, "companyid", "").toString());
                    jiabanUrl.put("reason",mEtJiabanReason.getText().toString());
                    jiabanUrl.put("CCId",cc.toString());
                    jiabanUrl.put("userId",SPUtils.get(JiaBanActivity.this, "userId", "").toString());
                    commit();


                } else {
                    ToastUtils.showShortToast(JiaBanActivity.this, "必填项不能为空");
                }
                break;
            case R.id.rl_holiday:
                hintKb();
                isholiday();
                break;
            case R.id.iv_xiangji_jiaban:
                hintKb();
                SelectPic();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    //提交
    public void commit() {
        // Posts the form. On success the body's id becomes the key for every attachment upload.
        // Loading stays visible until the last upload finishes or, with no attachments, until the
        // detail screen opens. onFailure hides the loading indicator and shows a toast.
        okHttpUtils.postAsnycData(jiabanUrl, BaseUrl.BASE_URL+"overtime/overtime/saveOverTime;JSESSIONID="+SPUtils.get(JiaBanActivity.this, "JSESSIONID", "").toString(), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(JiaBanActivity.this, "提交失败，请检查网络");

            }

            @Override
            public void onSucces(Call call, String str) {
                // Gson parses the whole reply. The result is kept in a field because mHandler and
                // the final detail screen read its id later.
                mLeaveBean = new Gson().fromJson(str, LeaveBean.class);
                if (mLeaveBean.isSuccess()) {
                    // Only the file at num is sent here. The rest follow one at a time through
                    // onUploadDone and mHandler.
                    if (selectMedia.size() != 0) {
                        showLoading(true);
                        mFileMap = new HashMap<>();
                        mFileMap.put("id", mLeaveBean.getBody().getId());
                        // Here "file" holds the original path even when a downscaled copy is
                        // uploaded. mHandler instead puts the copy's path under "file".
                        mFileMap.put("file", selectMedia.get(num).getPath());
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia.get(num).getPath();
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "overtime/overtime/saveFile;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);
                        }else{
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "overtime/overtime/saveFile;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), mFileMap);

                        }

                    } else {
                        showLoading(false);
                        ToastUtils.showShortToast(MyApplication.mContext, mLeaveBean.getMsg());
                        startActivity(new Intent(JiaBanActivity.this,SpApplyDetailActivity.class)
                                .putExtra("approvalId", mLeaveBean.getBody().getId())
                                .putExtra("type", "加班").putExtra("fromtype","1"));
                        finish();
                    }
                } else {
                    showLoading(false);
                    ToastUtils.showShortToast(MyApplication.mContext, mLeaveBean.getMsg());
                }
            }

        });

    }




    /**
     * Reuses the camera popup layout as a yes/no chooser. The button relabeled 是 sets isHoli to 1
     * and the one relabeled 否 sets it to 2. Each also writes its label into mTvHoliday, which is
     * what the submit check reads. Cancel changes neither.
     */
    private void isholiday() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        //使其聚集
        window.setFocusable(true);
        //设置允许在外点击消失
        window.setOutsideTouchable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        //设置弹出的动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.rl_holiday),
                Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setText("否");
        btn_paizhao.setText("是");
        btn_paizhao.setTextColor(Color.parseColor("#00bcd4"));
        btn_choose.setTextColor(Color.parseColor("#FFF70202"));
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvHoliday.setText("否");
                window.dismiss();
                isHoli = 2;
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvHoliday.setText("是");
                window.dismiss();
                isHoli = 1;
            }
        });
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setText("取消");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //popupWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Both dialogs call this. The type set in onClick decides which text view receives the
     * formatted time.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        if (type.equals("1")) {
            mTvStarttimeOut.setText(time);
        } else {
            mTvEndtimeOut.setText(time);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone using the shared sf pattern.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Reads the list from the static MessageEvent_sp.message rather than from the event object.
     * leave_sp and the adapter's data therefore come from that static list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsp(MessageEvent_sp sp) {
        //接收lianxiremen
        leave_sp =  MessageEvent_sp.message;
        recipientadapter.setDatas(MessageEvent_sp.message);
    }

    /**
     * Same as getsp, for copy recipients. The list feeds CCId on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcc(MessageEvent_cc cc) {
        //接收lianxiremen
        leave_cc =  MessageEvent_cc.message;
        mCCManAdapter.setDatas(MessageEvent_cc.message);
    }

    /**
     * Detaches from UploadUtil so an upload that finishes after this screen is gone no longer
     * calls onUploadDone here. It also unregisters from EventBus and calls cannclehttp on
     * okHttpUtils for pending requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mUploadUtil.setOnUploadProcessListener(null);
        okHttpUtils.cannclehttp();
    }

    /**
     * Writes the bitmap as a PNG named after num under path and returns that path. It returns null
     * when the output stream could not be opened or closing it threw. If external storage is not
     * mounted, the method only shows a toast and still attempts the write. For PNG the quality
     * value of 100 has no effect.
     */
    private String savepic(Bitmap mBitmap) {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {

        } else {
            ToastUtils.showShortToast(JiaBanActivity.this,
                    "SD卡不可用");
        }


        FileOutputStream outStream = null;
        File file = new File(path);
        // An existing folder is fine; mkdirs just returns false and the write goes ahead.
        file.mkdirs();// 创建文件夹
        mFileName = path + num + "image" + ".png";

        try {
            outStream = new FileOutputStream(mFileName);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The return values come from this finally block: a written file returns mFileName and
            // a stream that never opened returns null.
            try {
                if (outStream == null) {
                    return null;
                }
                outStream.flush();
                outStream.close();
                return mFileName;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Progress callbacks from UploadUtil are ignored; only the loading indicator shows while files
     * are being sent.
     */
    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    /**
     * Runs once per finished file and only decides the next step. The actual upload or exit runs
     * in mHandler. With a single attachment, num is 0 and equals size−1, so the first success
     * sends what 1 with obj null and the save message is shown.
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        // With three files, commit() sends index 0. The next two completions set num to 1, then 2,
        // each with what 0. When num is 2, equal to size−1, what 1 ends the flow.
        Message message1 = new Message();
        // A failed upload ends the chain: the end step shows its failure instead of the save's message.
        if (responseCode != UploadUtil.UPLOAD_SUCCESS_CODE) {
            message1.what = 1;
            message1.obj = "附件上传失败";
        } else if (num==(selectMedia.size()-1)) {
                    message1.what = 1;
                }else {
                    num++;
                    message1.what = 0;
                }
                mHandler.sendMessage(message1);
    }
}
