/*
 * Hub screen for approvals. It links to the user's applications, the approvals assigned to them,
 * the items copied to them and five new-application forms, and it shows badge counts for pending
 * approvals and copies. onCreate binds the annotated views. Every onResume shows a loading
 * indicator and requests the counts, and the response callback hides the indicator and updates the
 * two badges. onDestroy unbinds the views and calls cannclehttp on the shared OkHttpUtils.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.MySpNumBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class ApprovalActivity extends BaseActivity {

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
    @Bind(R.id.iv_sq)
    ImageView mIvSq;
    @Bind(R.id.tv_myapply_approval)
    TextView mTvMyapplyApproval;
    @Bind(R.id.rl_apply)
    RelativeLayout mRlApply;
    @Bind(R.id.iv_sp)
    ImageView mIvSp;
    @Bind(R.id.tv_rednum_sp)
    TextView mTvRednumSp;
    @Bind(R.id.tv_myapproval_approval)
    TextView mTvMyapprovalApproval;
    @Bind(R.id.rl_sp)
    RelativeLayout mRlSp;
    @Bind(R.id.iv_cc)
    ImageView mIvCc;
    @Bind(R.id.tv_rednum_cc)
    TextView mTvRednumCc;
    @Bind(R.id.tv_chaosong_approval)
    TextView mTvChaosongApproval;
    @Bind(R.id.rl_copy)
    RelativeLayout mRlCopy;
    @Bind(R.id.ll_leave)
    LinearLayout mLlLeave;
    @Bind(R.id.ll_out)
    LinearLayout mLlOut;
    @Bind(R.id.ll_chuchai)
    LinearLayout mLlChuchai;
    @Bind(R.id.ll_jiaban)
    LinearLayout mLlJiaban;
    @Bind(R.id.ll_yongyin)
    LinearLayout mLlYongyin;
    /**
     * Set in initData to this activity and later used to read the stored session id.
     */
    private Context mContext;
    /**
     * Created in initData and used by every count request; onDestroy calls cannclehttp on it.
     */
    private OkHttpUtils okHttpUtils;
    @Override
    protected void initData() {
        mTvHeadTitle.setText("审批");
        mIvBack.setImageResource(R.drawable.iv_back);
        mContext = this;
        okHttpUtils=OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    /**
     * Refreshing here rather than in onCreate updates the badges each time the user comes back
     * from a child screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading(true);
        getRedNums();
    }

    public void getRedNums(){
      // The session id stored under "JSESSIONID" goes into the URL as a ;JSESSIONID= path
      // parameter rather than as a cookie.
      okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/aduitShow;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the indicator is hidden on failure; the badges keep their previous state.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
               showLoading(false);
                // Read before parsing so the views are left alone once the activity is closing.
                boolean finishing = isFinishing();
                // Any parse error or null in the body chain, such as a missing data object, is
                // caught and only logged, and the badges stay as they were.
                try {
                    MySpNumBean mySpNumBean=new Gson().fromJson(response,MySpNumBean.class);
                    if (!finishing) {
                        // Only the approval badge waits on isSuccess; the copy badge below is
                        // updated whatever isSuccess returns.
                        if (mySpNumBean.isSuccess()) {
                            if (mySpNumBean.getBody().getData().getAduitCount().equals("0")) {
                                // A count of exactly "0" hides the badge with INVISIBLE, which
                                // keeps its space in the layout; any other string, for example
                                // "3", is shown as it is.
                                mTvRednumSp.setVisibility(View.INVISIBLE);
                            } else {
                                mTvRednumSp.setVisibility(View.VISIBLE);
                                mTvRednumSp.setText(mySpNumBean.getBody().getData().getAduitCount());
                            }

                        }
                        if (mySpNumBean.getBody().getData().getCopyCount().equals("0")) {
                            mTvRednumCc.setVisibility(View.INVISIBLE);
                        } else {
                            mTvRednumCc.setVisibility(View.VISIBLE);
                            mTvRednumCc.setText(mySpNumBean.getBody().getData().getCopyCount());
                        }
                    }
                }catch (Exception e){
                    Log.e("Exception", "onSucces: "+e.toString()  );
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's content, so the content view has to be
        // in place by the time this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back,  R.id.rl_apply, R.id.rl_sp, R.id.rl_copy, R.id.ll_leave, R.id.ll_out, R.id.ll_chuchai, R.id.ll_jiaban, R.id.ll_yongyin})
    public void onClick(View view) {
        // Each row id opens its own screen with no extras, and the back icon only finishes this
        // activity.
        switch (view.getId()) {

            case R.id.rl_apply:
                startActivity(new Intent(this, MyApplyActivity.class));
                break;
            case R.id.rl_sp:
                startActivity(new Intent(this, MyapprovalActivity.class));//我的审批
                break;
            case R.id.rl_copy:
                startActivity(new Intent(this, ChaoSongActivity.class));//抄送人
                break;
            case R.id.ll_leave:
                Intent leave = new Intent(this, LeaveActivity.class);
                startActivity(leave);
                break;
            case R.id.ll_out:
                Intent out = new Intent(this, OutActivity.class);
                startActivity(out);
                break;
            case R.id.ll_chuchai:
                Intent chuchai = new Intent(this, ChuChaiActivity.class);
                startActivity(chuchai);
                break;
            case R.id.ll_jiaban:
                Intent overtime = new Intent(this, JiaBanActivity.class);
                startActivity(overtime);
                break;
            case R.id.ll_yongyin:
                Intent yongyin = new Intent(this, YongYinActivity.class);
                startActivity(yongyin);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
