package com.caltetec.ruiHuaOA.ui.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ChuChaiDetailBean;
import com.caltetec.ruiHuaOA.bean.GoOutDetailBean;
import com.caltetec.ruiHuaOA.bean.JiaBanDetailBean;
import com.caltetec.ruiHuaOA.bean.SaveAuditBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.SpLeaveDetailsBean;
import com.caltetec.ruiHuaOA.bean.YongyinDetailBean;
import com.caltetec.ruiHuaOA.ui.main.ImageActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SpApplyDetailActivity extends BaseActivity {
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
    @Bind(R.id.iv_icon)
    CircleImageView mIvIcon;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_department)
    TextView mTvDepartment;
    @Bind(R.id.tv_cancel_apply_leave)
    TextView mTvCancelApplyLeave;
    @Bind(R.id.tv_leave_type)
    TextView mTvLeaveType;
    @Bind(R.id.tv_time_month_leave)
    TextView mTvTimeMonthLeave;
    @Bind(R.id.tv_time_hour_leave)
    TextView mTvTimeHourLeave;
    @Bind(R.id.tv_time_hour2_leave)
    TextView mTvTimeHour2Leave;
    @Bind(R.id.tv_leave_days)
    TextView mTvLeaveDays;
    @Bind(R.id.tv_leave_long)
    TextView mTvLeaveLong;
    @Bind(R.id.tv_reason_leave)
    TextView mTvReasonLeave;
    @Bind(R.id.ll_leave)
    LinearLayout mLlLeave;
    @Bind(R.id.tv_time_month_out)
    TextView mTvTimeMonthOut;
    @Bind(R.id.tv_time_hour_out)
    TextView mTvTimeHourOut;
    @Bind(R.id.tv_time_hour2_out)
    TextView mTvTimeHour2Out;
    @Bind(R.id.tv_out_days)
    TextView mTvOutDays;
    @Bind(R.id.tv_out_long)
    TextView mTvOutLong;
    @Bind(R.id.tv_reason_out)
    TextView mTvReasonOut;
    @Bind(R.id.tv_time_month_chu)
    TextView mTvTimeMonthChu;
    @Bind(R.id.tv_time_hour_chu)
    TextView mTvTimeHourChu;
    @Bind(R.id.tv_time_hour2_chu)
    TextView mTvTimeHour2Chu;
    @Bind(R.id.tv_time_days)
    TextView mTvTimeDays;
    @Bind(R.id.tv_place)
    TextView mTvPlace;
    @Bind(R.id.tv_reason_chu)
    TextView mTvReasonChu;
    @Bind(R.id.tv_time_month)
    TextView mTvTimeMonth;
    @Bind(R.id.tv_time_hour)
    TextView mTvTimeHour;
    @Bind(R.id.tv_time_hour2)
    TextView mTvTimeHour2;
    @Bind(R.id.tv_jiaban_hours)
    TextView mTvJiabanHours;
    @Bind(R.id.tv_ishoilday)
    TextView mTvIshoilday;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.tv_yongyin_office)
    TextView mTvYongyinOffice;
    @Bind(R.id.tv_peoplename)
    TextView mTvPeoplename;
    @Bind(R.id.tv_yongyin_time)
    TextView mTvYongyinTime;
    @Bind(R.id.tv_yongyin_file)
    TextView mTvYongyinFile;
    @Bind(R.id.tv_file_num)
    TextView mTvFileNum;
    @Bind(R.id.tv_yongyin_type)
    TextView mTvYongyinType;
    @Bind(R.id.tv_yongyin_remark)
    TextView mTvYongyinRemark;
    @Bind(R.id.recy_sp_info_leave)
    RecyclerView mRecySpInfoLeave;
    @Bind(R.id.ll_out)
    LinearLayout mLlOut;
    @Bind(R.id.ll_chu)
    LinearLayout mLlChu;
    @Bind(R.id.ll_jiaban)
    LinearLayout mLlJiaban;
    @Bind(R.id.ll_yongy)
    LinearLayout mLlYongy;
    @Bind(R.id.btn_refuse)
    Button mBtnRefuse;
    @Bind(R.id.btn_agree)
    Button mBtnAgree;
    @Bind(R.id.ll_all)
    LinearLayout mLinearLayout;
    @Bind(R.id.recy_fujian)
    RecyclerView mRecyFujian;
    private String flag;
    private SpLeaveDetailsBean mSpLeaveDetailsBean;
    private StateInfoAdapter mInfoAdapter;
    private Map<String, String> saveAuditmap;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
    private String approvalId;
    private String taskId;
    private String taskname;
    private String procDefId, taskDefKey;
    private String procInsId;
    private String actStatus;
    private String procDefKey;
    private String activityName;
    private String title;
    private String type;


    @Override
    protected void initData() {
        mContext = SpApplyDetailActivity.this;
        okHttpUtils = okHttpUtils.newInstance(SpApplyDetailActivity.this);
        approvalId = getIntent().getStringExtra("approvalId");
        title = getIntent().getStringExtra("type") + "详情";
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.i_chongxinfaqi, "重新发起"));
        menuItems.add(new MenuItem(R.drawable.i_shanchudanju, "删除单据"));
        saveAuditmap = new HashMap<>();
        showLoading(true);
        mTvHeadRight.setBackgroundResource(R.drawable.gengduoselector);
        mTvHeadRight.setVisibility(View.INVISIBLE);
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("已处理")) {
            mTvCancelApplyLeave.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("chaosong")) {
            mTvCancelApplyLeave.setVisibility(View.GONE);
            type = "抄送";
        }
        fromtype = getIntent().getStringExtra("fromtype");
        mRecySpInfoLeave.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mRecyFujian.setLayoutManager(new FullyGridLayoutManager(mContext, 6));
        mFuJianAdapter = new FuJianAdapter(mContext);
        mRecyFujian.setAdapter(mFuJianAdapter);
        mFuJianAdapter.setImageClickListener(new FuJianAdapter.imageClickListener() {
            @Override
            public void imageListener(int pos, View v) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("images", (ArrayList<String>) imgs);
                intent.putExtra("position", pos);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);

                intent.putExtra("width", v.getWidth());
                intent.putExtra("height", v.getHeight());
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private String fromtype = "";
    private List<String> imgs = new ArrayList<>();
    private FuJianAdapter mFuJianAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        if (title.contains("请假")) {
            mLlLeave.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批")) {
                mInfoAdapter = new StateInfoAdapter(mContext, 0, "sp");
            } else {
                mInfoAdapter = new StateInfoAdapter(mContext, 0, type);
            }
            getLeaveDetails();
            i = 0;
        } else if (title.contains("外出")) {
            mLlOut.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批")) {
                mInfoAdapter = new StateInfoAdapter(mContext, 1, "sp");
            } else {
                mInfoAdapter = new StateInfoAdapter(mContext, 1, type);
            }
            getOutDetails();
            i = 1;
        } else if (title.contains("出差")) {
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批")) {
                mInfoAdapter = new StateInfoAdapter(mContext, 2, "sp");
            } else {
                mInfoAdapter = new StateInfoAdapter(mContext, 2, type);
            }
            mLlChu.setVisibility(View.VISIBLE);
            getChuDetails();
            i = 2;
        } else if (title.contains("加班")) {
            mLlJiaban.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批")) {
                mInfoAdapter = new StateInfoAdapter(mContext, 3, "sp");
            } else {
                mInfoAdapter = new StateInfoAdapter(mContext, 3, type);
            }
            getJiaDetails();
            i = 3;
        } else if (title.contains("用印")) {
            mLlYongy.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批")) {
                mInfoAdapter = new StateInfoAdapter(mContext, 4, "sp");
            } else {
                mInfoAdapter = new StateInfoAdapter(mContext, 4, type);
            }
            getYongDetails();
            i = 4;
        }
        if (mInfoAdapter != null) {
            mRecySpInfoLeave.setAdapter(mInfoAdapter);
            mInfoAdapter.setBtnListener(new StateInfoAdapter.BtnListener() {
                @Override
                public void btnlistener(String postion) {
                    remind(postion);
                }
            });
        }
    }


    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText(title);
    }

    @Override
    protected void execute() {
        mBtnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "no";
                saveAuditmap.clear();
                startActivityForResult(new Intent(mContext, RefuseActivity.class).putExtra("type", getIntent().getStringExtra("type")), 211);
            }
        });
        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAuditmap.clear();
                flag = "yes";
                saveAuditmap.put("taskId", taskId);
                saveAuditmap.put("taskName", taskname);
                saveAuditmap.put("taskDefKey", taskDefKey);
                saveAuditmap.put("procInsId", procInsId);
                saveAuditmap.put("procDefId", procDefId);
                saveAuditmap.put("actStatus", actStatus);
                saveAuditmap.put("flag", flag);
                saveAuditmap.put("procDefKey", procDefKey);
                saveAuditmap.put("approvalId", approvalId);
                saveAuditmap.put("CCId", "");
                saveAuditmap.put("comment", "");
                showLoading(true);
                saveAudit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            saveAuditmap.clear();
            saveAuditmap.put("taskId", taskId);//当前人的任务Id
            saveAuditmap.put("taskName", taskname);
            saveAuditmap.put("taskDefKey", taskDefKey);//流程节点Id
            saveAuditmap.put("procInsId", procInsId);//当前流程实例Id
            saveAuditmap.put("procDefId", procDefId);
            saveAuditmap.put("actStatus", actStatus);//节点状态
            saveAuditmap.put("flag", flag);//是否同意
            saveAuditmap.put("procDefKey", procDefKey);
            saveAuditmap.put("approvalId", approvalId);//流程实例对应的单据Id
            saveAuditmap.put("CCId", data.getStringExtra("CCid"));
            saveAuditmap.put("comment", data.getStringExtra("reason"));
            saveAudit();
        }
    }

    public void remind(String id) {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/remindApprover;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "")
                + "?approvalId=" + approvalId + "&userId=" + id + "&procDefKey=" + procDefKey, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
            }
        });
    }

    public void getLeaveDetails() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "leave/leave/getLeaveById;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?id=" + approvalId + "&type=" + fromtype, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                if (isFinishing()) {
                    return;
                }
                mSpLeaveDetailsBean = new Gson().fromJson(response, SpLeaveDetailsBean.class);
                SpLeaveDetailsBean.BodyBean.DataBean data = mSpLeaveDetailsBean.getBody().getData();
                if (data != null && data.getApprovalId() != null) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批") && !data.getApprovalStatus().equals("1")) {
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                    }
                    if (mSpLeaveDetailsBean.isSuccess() && data.getStartTime() != null) {
                        Glide.with(mContext).load(data.getPhoto()).error(R.drawable.i_wulianxiren).into(mIvIcon);
                        mTvName.setText(data.getUserName());
                        mTvDepartment.setText(data.getOfficeName());
                        mTvLeaveType.setText(data.getLeaveType());
                        if (data.getStartTime().length() >= 16) {
                            mTvTimeMonthLeave.setText(data.getStartTime().substring(5, 10) + "—" + data.getEndTime().substring(5, 10));
                            mTvTimeHourLeave.setText(data.getStartTime().substring(11, 16));
                            if (data.getEndTime().length() != 0) {
                                mTvTimeHour2Leave.setText(data.getEndTime().substring(11, 16));
                            }
                        }
                        mTvLeaveDays.setText(data.getLeaveDays() + "天");
                        mTvLeaveLong.setText(data.getLeaveTime() + "小时");
                        mTvReasonLeave.setText(data.getReason());
                        if (data.getFiles().length() != 0) {
                            imgs.clear();
                            mRecyFujian.setVisibility(View.VISIBLE);
                            String[] split = data.getFiles().split(",");
                            for (int j = 0; j < split.length; j++) {
                                imgs.add(split[j]);
                            }
                            mFuJianAdapter.setDatas(imgs);
                        }
                    }

                    if (data.getTaskId() != null) {
                        taskId = data.getTaskId();
                        procDefKey = data.getProcDefKey();
                        procInsId = data.getProcInsId();
                        taskname = data.getTaskName();
                        taskDefKey = data.getTaskDefKey();
                        procDefId = data.getProcDefId();
                        ccid = data.getCcId();
                        if (data.getActStatus() != null) {
                            actStatus = data.getActStatus().toString();
                        } else {
                            actStatus = "";
                        }
                        activityName = mSpLeaveDetailsBean.getBody().getData().getUserName();
                        if (getIntent().getStringExtra("from") == null) {
                            if (data.getStatus().equals("3")) {
                                mTvCancelApplyLeave.setVisibility(View.GONE);
                            } else if (data.getStatus().equals("4")) {
                                mTvCancelApplyLeave.setVisibility(View.GONE);
                            } else if (data.getStatus().equals("5")) {
                                mTvCancelApplyLeave.setVisibility(View.GONE);
                            }else{
                                mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    mInfoAdapter.setLeaveDatas(data.getProcess());
                }
            }
        });

    }

    public void getOutDetails() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "goout/goout/getGoOutById;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?id=" + approvalId + "&type=" + fromtype, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                if (isFinishing()) {
                    return;
                }
                GoOutDetailBean goOutDetailBean = new Gson().fromJson(response, GoOutDetailBean.class);
                GoOutDetailBean.BodyBean.DataBean data = goOutDetailBean.getBody().getData();
                if (data == null) {
                    return;
                }
                if (data != null && data.getApprovalId() != null) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getPhoto()).error(R.drawable.i_wulianxiren).into(mIvIcon);
                    mTvName.setText(data.getUserName());
                    mTvDepartment.setText(data.getOfficeName());
                    if (data.getStartTime().length() >= 16) {
                        mTvTimeMonthOut.setText(data.getStartTime().substring(5, 10) + "—" + data.getEndTime().substring(5, 10));
                        mTvTimeHourOut.setText(data.getStartTime().substring(11, 16));
                    }
                    if (data.getFiles().length() != 0) {
                        imgs.clear();
                        mRecyFujian.setVisibility(View.VISIBLE);
                        String[] split = data.getFiles().split(",");
                        for (int j = 0; j < split.length; j++) {
                            imgs.add(split[j]);
                        }
                        mFuJianAdapter.setDatas(imgs);
                    }
                    if (data.getEndTime().length() != 0) {
                        mTvTimeHour2Out.setText(data.getEndTime().substring(11, 16));
                    }
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批") && !data.getApprovalStatus().equals("1")) {
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                    }
                    mTvOutDays.setText(data.getGooutDay() + "天");
                    mTvOutLong.setText(data.getGooutTime() + "小时");
                    mTvReasonOut.setText(data.getGooutReason());
                }
                if (data.getTaskId() != null) {
                    taskId = data.getTaskId();
                    procDefKey = data.getProcDefKey();
                    procInsId = data.getProcInsId();
                    activityName = goOutDetailBean.getBody().getData().getUserName();
                    taskname = data.getTaskName();
                    procDefId = data.getProcDefId();
                    taskDefKey = data.getTaskDefKey();
                    actStatus = data.getActStatus() != null ? data.getActStatus().toString() : "";
                    ccid = data.getCcId();

                    if (getIntent().getStringExtra("from") == null) {
                        if (data.getStatus().equals("3")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("4")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("5")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        }else{
                            mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mInfoAdapter.setOutlist(data.getProcess());
            }
        });

    }

    public void getChuDetails() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oaevection/oaevection/getEvectionById;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?id=" + approvalId + "&type=" + fromtype, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                if (isFinishing()) {
                    return;
                }
                ChuChaiDetailBean chuChaiDetailBean = new Gson().fromJson(response, ChuChaiDetailBean.class);
                ChuChaiDetailBean.BodyBean.DataBean data = chuChaiDetailBean.getBody().getData();
                if (data == null) {
                    return;
                }
                if (data != null && data.getApprovalId() != null) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mTvDepartment.setText(data.getOfficeName());
                    if (data.getStartTime().length() >= 16) {
                        mTvTimeMonthChu.setText(data.getStartTime().substring(5, 10) + "—" + data.getEndTime().substring(5, 10));
                        mTvTimeHourChu.setText(data.getStartTime().substring(11, 16));
                        mTvTimeHour2Chu.setText(data.getEndTime().substring(11, 16));
                    }
                    Glide.with(mContext).load(data.getPhoto()).error(R.drawable.i_wulianxiren).into(mIvIcon);
                    mTvName.setText(data.getUserName());
                    mTvTimeDays.setText(data.getDateCount() + "天");
                    mTvPlace.setText(data.getAddress() + "");
                    mTvReasonChu.setText(data.getReason());
                    if (data.getFiles().length() != 0) {
                        imgs.clear();
                        mRecyFujian.setVisibility(View.VISIBLE);
                        String[] split = data.getFiles().split(",");
                        for (int j = 0; j < split.length; j++) {
                            imgs.add(split[j]);
                        }
                        mFuJianAdapter.setDatas(imgs);
                    }
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批") && !data.getApprovalStatus().equals("1")) {
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                    }


                }
                if (data.getTaskId() != null) {
                    taskId = data.getTaskId();
                    procDefKey = data.getProcDefKey();
                    procInsId = data.getProcInsId();
                    activityName = data.getUserName();
                    taskname = data.getTaskName();
                    procDefId = data.getProcDefId();
                    taskDefKey = data.getTaskDefKey();
                    actStatus = data.getActStatus() != null ? data.getActStatus().toString() : "";
                    ccid = data.getCcid();
                    if (getIntent().getStringExtra("from") == null) {
                        if (data.getStatus().equals("3")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("4")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("5")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        }else{
                            mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mInfoAdapter.setChulist(data.getProcess());
            }
        });
    }

    public void getJiaDetails() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "overtime/overtime/getOverTimeById;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?id=" + approvalId + "&type=" + fromtype, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                if (isFinishing()) {
                    return;
                }
                JiaBanDetailBean jiaBanDetailBean = new Gson().fromJson(response, JiaBanDetailBean.class);
                JiaBanDetailBean.BodyBean.DataBean data = jiaBanDetailBean.getBody().getData();
                if (data == null) {
                    return;
                }
                if (data != null && data.getApprovalId() != null) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    if (data.getStartTime().length() >= 16) {
                        mTvTimeHour2.setText(data.getEndTime().substring(11, 16));
                        mTvTimeMonth.setText(data.getStartTime().substring(5, 10) + "—" + data.getEndTime().substring(5, 10));
                        mTvTimeHour.setText(data.getStartTime().substring(11, 16));
                    }
                    Glide.with(mContext).load(data.getPhoto()).error(R.drawable.i_wulianxiren).into(mIvIcon);
                    mTvName.setText(data.getUserName());
                    mTvJiabanHours.setText(data.getLongTime() + "小时");
                    mTvIshoilday.setText(data.getIsHolidays() + "");
                    mTvReason.setText(data.getReason() + "");
                    if (data.getFiles().length() != 0) {
                        imgs.clear();
                        mRecyFujian.setVisibility(View.VISIBLE);
                        String[] split = data.getFiles().split(",");
                        for (int j = 0; j < split.length; j++) {
                            imgs.add(split[j]);
                        }
                        mFuJianAdapter.setDatas(imgs);
                    }
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批") && !data.getApprovalStatus().equals("1")) {
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                    }

                }
                if (data.getTaskId() != null) {
                    taskId = data.getTaskId();
                    procDefKey = data.getProcDefKey();
                    procInsId = data.getProcInsId();
                    activityName = data.getUserName();
                    taskname = data.getTaskName();
                    procDefId = data.getProcDefId();
                    taskDefKey = data.getTaskDefKey();
                    actStatus = data.getActStatus() != null ? data.getActStatus().toString() : "";
                    if (getIntent().getStringExtra("from") == null) {
                        if (data.getStatus().equals("3")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("4")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("5")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        }else{
                            mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mInfoAdapter.setJialist(data.getProcess());
            }
        });

    }

    public void getYongDetails() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "useseal/useseal/getUseSealById;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?id=" + approvalId + "&type=" + fromtype, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                if (isFinishing()) {
                    return;
                }
                YongyinDetailBean yongyinDetailBean = new Gson().fromJson(response, YongyinDetailBean.class);
                YongyinDetailBean.BodyBean.DataBean data = yongyinDetailBean.getBody().getData();
                if (data == null) {
                    return;
                }
                if (data != null && data.getApprovalId() != null) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mTvYongyinOffice.setText(data.getOfficeName());
                    mTvPeoplename.setText(data.getUser());
                    mTvYongyinTime.setText(data.getApplicationDate());
                    mTvYongyinFile.setText(data.getDocumentName());
                    mTvFileNum.setText(data.getDocumentCount() + "份");
                    mTvYongyinType.setText(data.getSealType());
                    mTvYongyinRemark.setText(data.getReason());
                    Glide.with(mContext).load(data.getPhoto()).error(R.drawable.i_wulianxiren).into(mIvIcon);
                    mTvName.setText(data.getUserName());
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("审批") && !data.getApprovalStatus().equals("1")) {
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                    }

                }
                if (data.getTaskId() != null) {
                    taskId = data.getTaskId();
                    procDefKey = data.getProcDefKey();
                    activityName = data.getUserName();
                    procInsId = data.getProcInsId();
                    taskname = data.getTaskName();
                    procDefId = data.getProcDefId();
                    taskDefKey = data.getTaskDefKey();
                    ccid = data.getCcid();
                    actStatus = data.getActStatus() != null ? data.getActStatus().toString() : "";
                    if (getIntent().getStringExtra("from") == null) {
                        if (data.getStatus().equals("3")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("4")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        } else if (data.getStatus().equals("5")) {
                            mTvCancelApplyLeave.setVisibility(View.GONE);
                        }else{
                            mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mInfoAdapter.setYonglist(data.getProcess());
            }
        });

    }

    public void saveAudit() {
        okHttpUtils.postAsnycData(saveAuditmap, BaseUrl.BASE_URL + "task/saveAudit;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }
            @Override
            public void onSucces(Call call, String response) {
                SaveAuditBean saveAuditBean = new Gson().fromJson(response, SaveAuditBean.class);
                ToastUtils.showShortToast(mContext, saveAuditBean.getMsg());
                showLoading(false);
                onResume();
                if (saveAuditBean.isSuccess()) {
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chuchai_spdetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void deleteInfo(Map<String, String> map) {
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "task/deleteTask;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("refresh", "refresh");
            setResult(190, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_cancel_apply_leave, R.id.tv_head_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_apply_leave:
                final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancle, null);
                final Dialog dialog = DialogUIUtils.showCustomAlert(mContext, dialogView, Gravity.CENTER, true, false).show();
                dialogView.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUIUtils.dismiss(dialog);
                    }
                });
                dialogView.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleApply();
                        DialogUIUtils.dismiss(dialog);
                    }
                });
                break;
            case R.id.tv_head_right:
                showpop();
                break;
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("refresh", "refresh");
                setResult(190, intent);
                finish();
                break;
        }
    }

    public void cancleApply() {
        canclemap = new HashMap<>();
        canclemap.put("procInsId", procInsId);
        canclemap.put("approvalId", approvalId);
        canclemap.put("procDefKey", procDefKey);
        canclemap.put("deleteReason", "mdzz");
        okHttpUtils.postAsnycData(canclemap, BaseUrl.BASE_URL + "task/endProcessInstance;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
                onResume();
                if (saveUserInfoBean.isSuccess()) {
                    mTvCancelApplyLeave.setVisibility(View.GONE);
                } else {
                    mTvCancelApplyLeave.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private Map<String, String> canclemap;

    TopRightMenu mTopRightMenu;
    List<MenuItem> menuItems;
    private String ccid;
    private Map<String, String> deleteMap;
    private static int i;

    public void showpop() {
        mTopRightMenu = new TopRightMenu(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        Log.i("cwl", "onClick: " + width);
        Log.i("cwl", "onClick: " + height);

        if (width == 720) {
            mTopRightMenu.setHeight(200);
            mTopRightMenu.setWidth(240);
        } else if (width > 720) {
            mTopRightMenu.setHeight(300);
            mTopRightMenu.setWidth(330);
        }
        mTopRightMenu.showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0://重新发起
                                if (i == 0) {
                                    startActivity(new Intent(mContext, LeaveActivity.class));
                                } else if (i == 1) {
                                    startActivity(new Intent(mContext, OutActivity.class));
                                } else if (i == 2) {
                                    startActivity(new Intent(mContext, ChuChaiActivity.class));
                                } else if (i == 3) {
                                    startActivity(new Intent(mContext, JiaBanActivity.class));
                                } else if (i == 4) {
                                    startActivity(new Intent(mContext, YongYinActivity.class));
                                }
                                finish();
                                break;
                            case 1://删除单据
                                final View dialogView2 = View.inflate(mContext, R.layout.delete_dialog, null);
                                final Dialog delete = DialogUIUtils.showCustomAlert(mContext, dialogView2, Gravity.CENTER, true, false).show();
                                TextView textView = (TextView) dialogView2.findViewById(R.id.tv_msg);
                                textView.setText("确定删除" + getIntent().getStringExtra("type") + "单吗?");
                                dialogView2.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUIUtils.dismiss(delete);
                                    }
                                });
                                dialogView2.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteMap = new HashMap<>();
                                        deleteMap.put("taskId", taskId);
                                        deleteMap.put("approvalId", approvalId);
                                        deleteMap.put("procDefKey", procDefKey);
                                        deleteMap.put("deleteReason", "mdzz");
                                        deleteMap.put("procInsId", procInsId);
                                        deleteInfo(deleteMap);
                                        DialogUIUtils.dismiss(delete);
                                    }
                                });
                                break;
                        }
                    }
                })
                .showAsDropDown(mTvHeadRight, -180, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        System.gc();
    }
}
