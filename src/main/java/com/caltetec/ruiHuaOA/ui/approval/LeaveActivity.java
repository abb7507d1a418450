/*
 * Lets a user fill in a leave request, choose approvers, copy recipients and image attachments,
 * and submits it in two stages. onClick validates the form and copies its values into leaveUrl.
 * sendLeave then posts that map, and on success the saved record's id drives a chain of attachment
 * uploads, one per element of selectMedia, indexed by num. Each upload reports back through
 * onUploadDone, which posts to mHandler so that the next upload, or the final step that opens
 * SpApplyDetailActivity and finishes, runs on the main thread. Approver and copy lists arrive as
 * EventBus events, and the two date pickers share one callback, told apart by type.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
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
 * 请假
 */
public class LeaveActivity extends BaseActivity implements OnDateSetListener, UploadUtil.OnUploadProcessListener {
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
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.tv_type_leave)
    TextView mTvTypeLeave;
    @Bind(R.id.rl_leave_type)
    RelativeLayout mRlLeaveType;
    @Bind(R.id.iv_you2)
    ImageView mIvYou2;
    @Bind(R.id.tv_starttime_leave)
    TextView mTvStarttimeLeave;
    @Bind(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.iv_you3)
    ImageView mIvYou3;
    @Bind(R.id.tv_endtime_leave)
    TextView mTvEndtimeLeave;
    @Bind(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.et_tianshu_leave)
    ContainsEmojiEditText mEtTianshuLeave;
    @Bind(R.id.rl_leave_tianshu)
    LinearLayout mRlLeaveTianshu;
    @Bind(R.id.et_hour_leave)
    ContainsEmojiEditText mEtHourLeave;
    @Bind(R.id.rl_leave_hour)
    LinearLayout mRlLeaveHour;
    @Bind(R.id.tv_leave_reason)
    TextView mTvLeaveReason;
    @Bind(R.id.et_leave_reason)
    EditText mEtLeaveReason;
    @Bind(R.id.iv_xiangji_leave)
    ImageView mIvXiangjiLeave;
    @Bind(R.id.recy_pic)
    RecyclerView mRecyPic;
    @Bind(R.id.recy_sp_man)
    RecyclerView mRecySpMan;
    @Bind(R.id.recy_chaosong)
    RecyclerView mRecyChaosong;
    /**
     * Both pickers are built once in initData with the same settings and report to onDateSet on
     * this activity.
     */
    TimePickerDialog starttime;
    TimePickerDialog endtime;
    private OkHttpUtils okHttpUtils;
    List<String> data_type = new ArrayList<>();
    /**
     * Holds "1" or "2" for whichever picker onClick opened last; onDateSet reads it to choose the
     * start or the end label.
     */
    String type;
    /**
     * Leave type code sent to the server. showPopwindow sets it to the wheel position plus one, so
     * it runs from 1 to 7 for the seven entries. It stays 0 until a choice is confirmed, but
     * submit is refused while the label still shows its placeholder.
     */
    private int type_leave;
    private SpManAdapter recipientadapter;
    private CCManAdapter mCCManAdapter;
    /**
     * Thirty years in milliseconds: 1000 x 60 x 60 x 24 x 365 x 30 = 946,080,000,000. The 1000L
     * literal makes the product long, since the int result would overflow; leap days are not
     * counted.
     */
    long Years = 1000L * 60 * 60 * 24 * 365 * 30;//30年
    /**
     * Pattern for the picked times, which are also sent unchanged as startTime and endTime; HH
     * gives a 24-hour clock.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Approvers and copy recipients as maps that carry an "id" entry; getsp and getcc replace
     * these lists with the ones carried by the events.
     */
    private List<Map<String, String>> leave_sp;
    private List<Map<String, String>> leave_cc;
    private LeaveBean mLeaveBean;
    /**
     * Form parameters for the save request. The map is reused across submits, and each submit
     * overwrites all eleven keys.
     */
    private Map<String, String> leaveUrl;
    private Context mContext;
    /**
     * Folder that receives the compressed PNG copies of picked images before they are uploaded.
     */
    private static String path = "/sdcard/leavepic/";//sd路径保留
    private String mFileName;
    GridImageAdapter mAdapter;
    //写入数组中的路径
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Form fields for each upload request. sendLeave creates the map, and the handler clears and
     * refills it for every later file.
     */
    private Map<String, String> mFileMap;
    private UploadUtil mUploadUtil;
    /**
     * Multipart field name under which each file is sent.
     */
    String fileKey = "MultipartFile";
    /**
     * Index of the attachment being uploaded; only onUploadDone advances it, and only after a
     * successful upload.
     */
    private int num = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 uploads the attachment at num; message 1 ends the flow with a toast and
            // the move to the detail screen.
            switch (msg.what) {
                case 0:
                    // Guards the index. onUploadDone sends 0 only after raising num to at most the
                    // last index, so this check normally passes.
                    if (num < selectMedia.size()) {
                        //jpeg、png图片压缩后上传
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            // Clearing first leaves no entry from the previous file; the record id
                            // stays the same for every file of one request.
                            mFileMap.clear();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            // The scaled bitmap from getSmallBitmap is written as a PNG under
                            // path. If savepic returns null, the original file is uploaded
                            // instead.
                            String url = savepic(PictureUtil.getSmallBitmap((selectMedia.get(num).getPath())));
                            if (url == null) {
                                url = selectMedia.get(num).getPath();
                            }
                            mFileMap.put("file", url);
                            // The session id is added to the URL as a ;JSESSIONID= path parameter,
                            // the same way as for the save request.
                            mUploadUtil.getInstance().uploadFile(
                                    new File(url), fileKey, BaseUrl.BASE_URL + "leave/leave/saveFile;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), mFileMap);
                        } else {
                            mFileMap.clear();
                            mFileMap.put("id", mLeaveBean.getBody().getId());
                            mFileMap.put("file", selectMedia.get(num).getPath());
                            mUploadUtil.getInstance().uploadFile(
                                    new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "leave/leave/saveFile;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), mFileMap);
                        }
                    }

                    break;
                case 1:
                    showLoading(false);
                    // A non-null obj is the failure text set by onUploadDone; otherwise the save
                    // response's own message is shown.
                    ToastUtils.showShortToast(mContext, msg.obj != null ? msg.obj.toString() : mLeaveBean.getMsg());
                    // The detail screen opens even after a failed attachment, because the leave
                    // record was already saved; its id, the type label and fromtype "1" are passed
                    // as extras.
                    startActivity(new Intent(mContext, SpApplyDetailActivity.class).putExtra("approvalId", mLeaveBean.getBody().getId()).putExtra("type", "请假").putExtra("fromtype", "1"));
                    finish();
                    break;
            }
        }
    };
    //删除已选图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//type==1：移除已选择的图片
            // Only type 1, removal, is handled: the item at position leaves selectMedia and the
            // adapter is told to remove that row. Other types are ignored.
            switch (type) {
                case 1:
                    selectMedia.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
                default:
                    break;
            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // If the picked list shares no item with the current one, it replaces it and earlier
            // picks are dropped. Otherwise only the items not already held are appended.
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
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Camera results are always appended, with no duplicate check, unlike the gallery
            // callback above, which may replace the list.
            selectMedia.addAll(resultList);
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                mAdapter.setList(selectMedia);
                mAdapter.notifyDataSetChanged();
            }
        }

    };


    /**
     * mContext is set before EventBus registration and before any later use as a Context. The
     * upload listener is set on the instance from UploadUtil.getInstance(), so onUploadDone
     * reaches this activity until onDestroy clears it.
     */
    @Override
    protected void initData() {
        leave_sp = new ArrayList<>();
        leave_cc = new ArrayList<>();
        mIvBack.setImageResource(R.drawable.iv_back);
        okHttpUtils = okHttpUtils.newInstance(this);
        mTvHeadTitle.setText("请假");
        mContext = this;
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        EventBus.getDefault().register(mContext);
        leaveUrl = new HashMap<>();
        initleavedata();
        //starttime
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
        // Built like starttime above: the earliest selectable moment is now minus Years, about
        // thirty years back, with no upper bound set. Both dialogs call back into this activity.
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
     * Appends to data_type each time it runs, and initData calls it once. The order matters
     * because showPopwindow sends position plus one: the first label goes out as 1 and the seventh
     * as 7.
     */
    private void initleavedata() {
        data_type.add("事假");
        data_type.add("病假");
        data_type.add("调休");
        data_type.add("年假");
        data_type.add("婚假");
        data_type.add("产假");
        data_type.add("其他");


    }

    //发送数据
    public void sendLeave() {
        // On network failure the loader is hidden and a message is shown. On success, attachments
        // upload one by one from index num, or, if there are none, the detail screen opens directly.
        okHttpUtils.postAsnycData(leaveUrl, BaseUrl.BASE_URL + "leave/leave/saveLeave;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException exception) {
                showLoading(false);
                ToastUtils.showShortToast(mContext, "提交失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String result) {
                // Parses the response into LeaveBean; its body id identifies the new record for
                // the uploads and the detail screen.
                mLeaveBean = new Gson().fromJson(result, LeaveBean.class);
                if (mLeaveBean.isSuccess()) {
                    //上传附件
                    if (selectMedia.size() != 0) {
                        // With attachments, only the first is sent here, at num, which starts at
                        // 0, and onUploadDone drives the rest through mHandler. The map is created
                        // before any handler message 0, which clears and reuses it.
                        mFileMap = new HashMap<>();
                        mFileMap.put("id", mLeaveBean.getBody().getId());
                        mFileMap.put("file", selectMedia.get(num).getPath());
                        showLoading(true);
                        //jpeg、png图片压缩后上传
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            String url = savepic(PictureUtil.getSmallBitmap((selectMedia.get(num).getPath())));
                            if (url == null) {
                                url = selectMedia.get(num).getPath();
                            }
                            mUploadUtil.getInstance().uploadFile(
                                    new File(url), fileKey, BaseUrl.BASE_URL + "leave/leave/saveFile;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), mFileMap);
                        } else {
                            mUploadUtil.getInstance().uploadFile(
                                    new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "leave/leave/saveFile;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), mFileMap);
                        }
                    } else {
                        // With no attachments, the flow ends at once with the save's message and
                        // the detail screen.
                        ToastUtils.showShortToast(mContext, mLeaveBean.getMsg());
                        showLoading(false);
                        startActivity(new Intent(LeaveActivity.this, SpApplyDetailActivity.class).putExtra("approvalId", mLeaveBean.getBody().getId()).putExtra("type", "请假").putExtra("fromtype", "1"));
                        finish();
                    }
                } else {
                    // The server refused the save, so the form stays as filled and the user can
                    // change it and submit again.
                    ToastUtils.showShortToast(mContext, mLeaveBean.getMsg());
                    showLoading(false);
                }
            }
        });
    }

    /**
     * Saves the bitmap as PNG under path, named by num, and returns the file name. It returns null
     * if the file cannot be opened or the stream cannot be flushed or closed. The storage check only
     * shows a toast and does not stop the write.
     */
    private String savepic(Bitmap mBitmap) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
        } else {
            ToastUtils.showShortToast(this, "SD卡不可用");
        }
        FileOutputStream fos = null;
        File files = new File(path);
        // mkdirs creates any missing parent folders and just returns false when the folder already
        // exists.
        files.mkdirs();
        // The name comes from num. With num 2 the file is /sdcard/leavepic/2image.png, so each
        // attachment in one run gets its own file, and a later run writes to the same names again.
        mFileName = path + num + "image.png";
        try {
            fos = new FileOutputStream(mFileName);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The name is returned only from here, once flush and close both succeed. A failed
            // open leaves fos null and falls through to return null.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    return mFileName;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Attaches adapters to the three lists and routes item taps on the approver and copy grids to
     * the member picker.
     */
    @Override
    protected void initView() {
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 6, 1, false);
        mRecyPic.setLayoutManager(manager);
        mRecyPic.setAdapter(mAdapter);
        recipientadapter = new SpManAdapter(mContext);
        mRecySpMan.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mRecySpMan.setAdapter(recipientadapter);
        mCCManAdapter = new CCManAdapter(mContext);
        mRecyChaosong.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mRecyChaosong.setAdapter(mCCManAdapter);
        recipientadapter.setImageClickListener(new SpManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                // Only an item whose id is the string "null" opens the picker, here with the extra
                // leave_sp; taps on other items do nothing. getsp is where MessageEvent_sp updates
                // replace leave_sp.
                if (id.equals("null")) {
                    Intent intent = new Intent(mContext, SelectmemberActivity.class).putExtra("leave_sp", "leave_sp");
                    startActivity(intent);
                }
            }
        });
        mCCManAdapter.setImageClickListener(new CCManAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                // Same pattern for copy recipients, with the extra leave_chaosong; getcc replaces
                // leave_cc.
                if (id.equals("null")) {
                    Intent intent = new Intent(mContext, SelectmemberActivity.class).putExtra("leave_chaosong", "leave_chaosong");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave;
    }

    //选择请假类型
    private void showPopwindow() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.choosecompany, null);
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体可点击
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup sits at the bottom of the window; the rl_leave_type view only supplies the
        // window it is attached to.
        window.showAtLocation((View) this.findViewById(R.id.rl_leave_type), Gravity.BOTTOM, 0, 0);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancle);
        TextView tv_confirm = (TextView) view.findViewById(R.id.queding);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;
        wheelView.setStyle(style);
        // The wheel shows data_type in order, so each wheel position maps to the label at the same
        // index.
        wheelView.setWheelData(data_type);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the label and stores position plus one: picking the third entry,
                // position 2, sets type_leave to 3. Cancel or an outside tap keeps the earlier
                // choice.
                Object item = wheelView.getSelectionItem();
                mTvTypeLeave.setText(item.toString());
                type_leave = wheelView.getCurrentPosition() + 1;
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and attaches the click listeners
        // through LeaveActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.btn_submit_approval, R.id.rl_leave_type,R.id.iv_xiangji_leave ,R.id.iv_back,
            R.id.rl_leave_tianshu, R.id.rl_leave_hour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                hintKb();
                // type must be set before the dialog opens, because onDateSet reads it to decide
                // which label to fill.
                type = "1";
                starttime.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_end_time:
                hintKb();
                type = "2";
                endtime.show(getSupportFragmentManager(), "all");
                break;
            //提交申请
            case R.id.btn_submit_approval:
                // Submitting needs a leave type, both times, non-empty day and hour fields and at
                // least one approver. The labels are compared with their placeholder text, so a
                // label that still reads the placeholder counts as unset. The reason and copy
                // recipients are optional.
                if (mTvTypeLeave.getText().toString().equals("请选择(必填)") || mTvStarttimeLeave.getText().toString().equals("请选择(必填)") || mTvEndtimeLeave.getText().toString().equals("请选择(必填)")
                        || mEtTianshuLeave.getText().toString().length() == 0 || mEtHourLeave.getText().toString().length() == 0
                        || leave_sp.size() == 0
                        ) {
                    Log.i("sssssssssss", "onClick: 未填鞋");
                    ToastUtils.showShortToast(mContext, "必填项不能为空");
                } else {
                    // The loader shown here is hidden by sendLeave's failure and refusal paths, or
                    // by the handler's final step.
                    showLoading(true);
                    leaveUrl.put("reason", mEtLeaveReason.getText().toString());
                    leaveUrl.put("leaveTime", mEtHourLeave.getText().toString());
                    leaveUrl.put("leaveDays", mEtTianshuLeave.getText().toString());
                    leaveUrl.put("leaveType", type_leave + "");
                    leaveUrl.put("companyId", SPUtils.get(mContext, "companyid", "").toString());
                    // Approver ids are joined with commas and no trailing comma, so ids a, b and c
                    // give "a,b,c".
                    StringBuffer sb = new StringBuffer();
                    if (leave_sp.size() != 0) {
                        for (int j = 0; j < leave_sp.size(); j++) {
                            if (leave_sp.size() == (j + 1)) {
                                sb.append(leave_sp.get(j).get("id"));
                            } else {
                                sb.append(leave_sp.get(j).get("id") + ",");
                            }
                        }
                    }
                    leaveUrl.put("approverId", sb.toString());
                    // Copy recipients are joined the same way; with none chosen, CCId is sent as
                    // an empty string.
                    StringBuffer cc = new StringBuffer();
                    if (leave_cc.size() != 0) {
                        for (int q = 0; q < leave_cc.size(); q++) {
                            if (leave_cc.size() == (q + 1)) {
                                cc.append(leave_cc.get(q).get("id"));
                            } else {
                                cc.append(leave_cc.get(q).get("id") + ",");
                            }
                        }
                    }
                    leaveUrl.put("CCId", cc.toString());
                    // Times are sent exactly as the labels show them, in the yyyy-MM-dd HH:mm:ss
                    // form that onDateSet writes.
                    leaveUrl.put("startTime", mTvStarttimeLeave.getText().toString());
                    leaveUrl.put("endTime", mTvEndtimeLeave.getText().toString());
                    leaveUrl.put("userId", SPUtils.get(mContext, "userId", "").toString());
                    leaveUrl.put("delFlag", "0");
                    sendLeave();
                }

                break;
            //请假类型
            case R.id.rl_leave_type:
                hintKb();
                showPopwindow();
                break;
            //相机
            case R.id.iv_xiangji_leave:
                hintKb();
                SelectPic();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    //选择图片
    private void SelectPic() {
        // The screen is dimmed to half opacity while the popup shows, and the dismiss listener
        // restores full opacity whichever button closed it.
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.chooseheadimage, null);
        backgroundAlpha(0.5f);
        //构建一个popupwindow的布局
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体可点击
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) this.findViewById(R.id.iv_xiangji_leave), Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) view.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initConfig runs before each open, so the picker gets the current selectMedia and
                // the limit of nine.
                initConfig();
                PictureConfig.getPictureConfig().openPhoto(LeaveActivity.this, resultCallback);
                window.dismiss();
            }
        });
        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initConfig();
                // Camera results go to resultCallback_paizhao, which appends; gallery results go
                // to resultCallback, which may replace the whole list.
                PictureConfig.getPictureConfig().startOpenCamera(LeaveActivity.this, resultCallback_paizhao);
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
        //popupWindow消失屏幕变为不透明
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
        // alpha applies to the whole activity window, from 0 for fully transparent to 1 for
        // opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /*
   *配置当前选择图片
   */
    private void initConfig() {
        // Builds the picker settings and hands them to PictureConfig.init; both picker buttons
        // call this just before opening.
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        //是否压缩
        config.setCompress(false);
        //是否开启像素压缩
        config.setEnablePixelCompress(true);
        //是否开启质量压缩
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(9);
        config.setSelectMode(1);
        config.setShowCamera(true);
        config.setEnablePreview(false);
        config.setEnableCrop(false);
        config.setPreviewVideo(false);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);//压缩质量
        config.setImageSpanCount(4);
        // Passing the current list lets the picker see what is already chosen when it opens.
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(1);
        PictureConfig.init(config);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        if (type.equals("1")) {
            mTvStarttimeLeave.setText(time);
        } else {
            mTvEndtimeLeave.setText(time);
        }
    }

    public String getDateToString(long time) {
        // Formats with sf in the device's default time zone.
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the object and the upload listener registered in initData. The last call
        // cancels pending requests.
        EventBus.getDefault().unregister(mContext);
        mUploadUtil.setOnUploadProcessListener(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsp(MessageEvent_sp sp) {
        leave_sp = MessageEvent_sp.message;
        recipientadapter.setDatas(MessageEvent_sp.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcc(MessageEvent_cc cc) {
        // Same as getsp, for copy recipients; the CCId join reads this list on submit.
        leave_cc = MessageEvent_cc.message;
        mCCManAdapter.setDatas(MessageEvent_cc.message);
    }


    @Override
    public void initUpload(int fileSize) {

    }


    @Override
    public void onUploadProcess(int uploadSize) {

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
            // num is raised before the message is sent, so the handler uploads the next item.
            num++;
            message1.what = 0;
        }
        mHandler.sendMessage(message1);
    }

}
