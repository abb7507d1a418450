/*
 * Shows one work report, its list of readers and its comments, and lets the user post a comment or
 * reply to someone else's. initData builds the adapters and layout managers, reads the report id,
 * session id and user id, and sets up the header for the report kind given in the "title" extra.
 * initView makes a tapped comment switch the input into reply mode, and execute sends three
 * independent GET requests whose callbacks fill the views. The fields commentOrreply and mReviewId
 * carry the reply target from the comment click handler to Send. Send resets them after each
 * successful post and then reloads the comment list.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.CommentBean;
import com.caltetec.ruiHuaOA.bean.ReadmanListBean;
import com.caltetec.ruiHuaOA.bean.ReportDetailBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.ui.main.ImageActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ReportDetailActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the activity's ViewBinder
     * and cleared by ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.et_comment)
    ContainsEmojiEditText mEtComment;
    @Bind(R.id.btn_send_comment)
    Button mBtnSendComment;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_user_icon_post)
    CircleImageView mIvUserIconPost;
    @Bind(R.id.tv_user_name_post)
    TextView mTvUserNamePost;
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_today_summary)
    TextView mTvTodaySummary;
    @Bind(R.id.tv_day_remark)
    TextView mTvDayRemark;

    @Bind(R.id.recy_readman)
    RecyclerView mRecyReadman;
    @Bind(R.id.recy_comment)
    RecyclerView mRecyComment;
    @Bind(R.id.tv_thiscontent)
    TextView mTvThiscontent;
    @Bind(R.id.tv_nextcontent)
    TextView mTvNextcontent;
    @Bind(R.id.tv_today_summary2)
    TextView mTvTodaySummary2;
    @Bind(R.id.tv_starttime_week)
    TextView mTvStarttimeWeek;
    @Bind(R.id.ll_start)
    LinearLayout mLlStart;
    @Bind(R.id.tv_endtime_week)
    TextView mTvEndtimeWeek;
    @Bind(R.id.ll_end)
    LinearLayout mLlEnd;
    @Bind(R.id.recy_image)
    RecyclerView mRecyImage;
    @Bind(R.id.recy_image2)
    RecyclerView mRecyImage2;
    @Bind(R.id.scrollview)
    ScrollView mScrollview;

    Comment_Adapter mComment_adapter;
    private Context mContext;
    private String mReportId;
    private String mUserId;
    private String mJsessionid;
    HadReadAdapter mHadReadAdapter;
    private ReportDetailBean mBean;
    private OkHttpUtils okHttpUtils;
    /**
     * Form body reused for every post: Send clears it first, so no key is left over from an
     * earlier send.
     */
    Map<String, String> mMap = new HashMap<>();
    /**
     * "0" sends a plain comment and "1" a reply. Send passes the value as "type" and also uses it
     * to choose parentId.
     */
    private String commentOrreply = "0";//评论或回复的标识
    /**
     * Parent comment id sent as "parentId" with a reply. It is null until a reply target is chosen
     * and reset to "" after each send; a plain comment sends "".
     */
    private String mReviewId;
    /**
     * The latest comment list from getcommentlist. The comment click handler indexes into it by
     * adapter position, so it must be loaded before a comment can be tapped.
     */
    private CommentBean mCommentBean;
    private Adapter_img mAdapter_img1;
    private Adapter_img mAdapter_img2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    /**
     * Unbinding first and then cancelling requests through okHttpUtils; okHttpUtils is only
     * assigned in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Image URLs for the viewer, kept in step with the two grids by getDetails and passed to
     * ImageActivity when an image is tapped.
     */
    private List<String> imgs1 = new ArrayList<>();
    private List<String> imgs2 = new ArrayList<>();

    @Override
    protected void initData() {
        mContext = this;
        // The single client for all four requests of this screen; onDestroy cancels its pending
        // calls.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mHadReadAdapter = new HadReadAdapter(this);
        mComment_adapter = new Comment_Adapter(mContext);
        // Nested scrolling is turned off so the comment list moves with the enclosing ScrollView
        // instead of scrolling on its own.
        mRecyComment.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyComment.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyReadman.setLayoutManager(linearLayoutManager);
        mRecyReadman.setAdapter(mHadReadAdapter);
        mRecyComment.setAdapter(mComment_adapter);
        mIvBack.setImageResource(R.drawable.iv_back);
        // title must be present: a switch on a null String throws NullPointerException. Values
        // other than "1", "2" and "3" leave the layout's defaults unchanged.
        String title = getIntent().getStringExtra("title");
        mReportId = getIntent().getStringExtra("reportId");
        // Missing preference keys yield "". The JSESSIONID value is placed in every request URL as
        // a ";JSESSIONID=" path parameter.
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = user.getString("userId", "");
        mJsessionid = user.getString("JSESSIONID", "");
        Log.i("cwl", "initData: "+mReportId);
        mAdapter_img1 = new Adapter_img(mContext);
        mAdapter_img2 = new Adapter_img(mContext);
        // Both image grids use six columns; with eight images, for example, the second row holds
        // two.
        mRecyImage.setLayoutManager(new FullyGridLayoutManager(mContext, 6));
        mRecyImage2.setLayoutManager(new FullyGridLayoutManager(mContext, 6));
        mRecyImage2.setNestedScrollingEnabled(false);
        mRecyImage.setAdapter(mAdapter_img1);
        mRecyImage2.setAdapter(mAdapter_img2);
        // "1" is a daily report with a single content block. "2" and "3" (weekly, monthly) also
        // show the next-period label and text. mTvType later copies the header title, so it shows
        // the same word in that case's color.
        switch (title) {
            case "1":
                mTvHeadTitle.setText("日报");
                mTvThiscontent.setText("今日工作内容及总结:");
                mTvNextcontent.setVisibility(View.GONE);
                mTvTodaySummary2.setVisibility(View.GONE);
                mTvType.setTextColor(Color.parseColor("#1296db"));
                break;
            case "2":
                mTvHeadTitle.setText("周报");
                mTvThiscontent.setText("本周完成工作：");
                mTvNextcontent.setText("下周工作计划：");
                mTvNextcontent.setVisibility(View.VISIBLE);
                mTvTodaySummary2.setVisibility(View.VISIBLE);
                mTvType.setTextColor(Color.parseColor("#dbb312"));

                break;
            case "3":
                mTvHeadTitle.setText("月报");
                mTvThiscontent.setText("本月完成工作：");
                mTvNextcontent.setText("下月工作计划：");
                mTvNextcontent.setVisibility(View.VISIBLE);
                mTvTodaySummary2.setVisibility(View.VISIBLE);
                mTvType.setTextColor(Color.parseColor("#e95b69"));

                break;

        }
        // Opens ImageActivity at the tapped position. It passes the tapped view's on-screen
        // location and size, and the (ArrayList) cast selects the Serializable putExtra overload.
        // overridePendingTransition(0, 0) turns off the default window animation.
        mAdapter_img1.setImageClickListener(new Adapter_img.imageClickListener() {
            @Override
            public void imageListener(int pos, View view) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("images", (ArrayList) imgs1);
                intent.putExtra("position", pos);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", view.getWidth());
                intent.putExtra("height", view.getHeight());
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // Same viewer launch as the first grid, but with imgs2, so positions index into the
        // next-period file list.
        mAdapter_img2.setImageClickListener(new Adapter_img.imageClickListener() {
            @Override
            public void imageListener(int pos, View view) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("images", (ArrayList) imgs2);
                intent.putExtra("position", pos);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", view.getWidth());
                intent.putExtra("height", view.getHeight());
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    protected void initView() {
        // Tapping your own comment, matched by the stored "username", keeps comment mode and shows
        // a toast. Tapping one with no user name only forces comment mode. Any other tap stores
        // its reviewId as the reply target, changes the hint and opens the keyboard.
        mComment_adapter.setItemClickListener(new Comment_Adapter.ItemClickListener() {
            @Override
            public void ClickListener(int position) {
                CommentBean.BodyBean.DataBean dataBean = mCommentBean.getBody().getData().get(position);
                if (dataBean.getUserName() != null && dataBean.getUserName().equals(SPUtils.get(mContext, "username", ""))) {
                    commentOrreply = "0";
                    mEtComment.setHint("评论:");
                    ToastUtils.showShortToast(mContext, "不能回复自己哦");
                } else if (dataBean.getUserName() == null) {
                    commentOrreply = "0";
                } else {
                    mReviewId = dataBean.getReviewId();
                    mEtComment.setHint("回复：" + dataBean.getUserName());
                    commentOrreply = "1";
                    focusKeywordView(mEtComment);
                }


            }
        });

    }

    /**
     * Focus is requested first so the soft keyboard attaches to this EditText when it opens 100 ms
     * later.
     */
    public void focusKeywordView(final EditText edt) {
        if (edt != null) {
            edt.requestFocus();
            showInputMethod(edt, true, 100);
        }
    }

    /**
     * With delay set, a new Timer shows the keyboard on its background thread after delayTime
     * milliseconds. Without delay it is shown at once, and that branch has no null check on the
     * manager.
     */
    private void showInputMethod(final EditText edit, boolean delay, int delayTime) {
        if (delay) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) MyApplication.getInstance().getSystemService(mContext.INPUT_METHOD_SERVICE);
                    if (mgr != null) {
                        //显示基础键盘
                        mgr.showSoftInput(edit, 0);
                    }
                }
            }, delayTime);
        } else {
            InputMethodManager mgr = (InputMethodManager) MyApplication.getInstance().getSystemService(mContext.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(edit, 0);
        }
    }

    /**
     * Loads the comments as a single page of up to 500 entries (pageNo=1, pageSize=500). A failed
     * request is ignored, so the list keeps its previous contents.
     */
    public void getcommentlist() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "report/report/getReviewList;JSESSIONID=" + mJsessionid + "?reportId=" + mReportId + "&pageNo=1&pageSize=500", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // The parsed bean replaces mCommentBean, so later taps index into this newest
                // list.
                mCommentBean = new Gson().fromJson(response, CommentBean.class);
                mComment_adapter.setDatas(mCommentBean);
            }
        });
    }

    /**
     * The three requests run independently, and their responses may arrive in any order.
     */
    @Override
    protected void execute() {
        getDetails(mReportId);
        getcommentlist();
        getReadList();
    }

    /**
     * readFlag=1 in the query asks for this report's readers, shown in the horizontal list set up
     * in initData.
     */
    public void getReadList() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "report/report/getUserByReportId;JSESSIONID=" + mJsessionid + "?reportId=" + mReportId + "&readFlag=1" , new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                ReadmanListBean readmanListBean = new Gson().fromJson(response, ReadmanListBean.class);
                mHadReadAdapter.setData(readmanListBean);
            }
        });

    }

    /**
     * The back icon closes the screen. The send button posts using whatever mode the comment click
     * handler last set.
     */
    @OnClick({R.id.iv_back, R.id.tv_head_right, R.id.btn_send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_send_comment:
                Send(commentOrreply);
                break;

        }
    }

    /**
     * reportId is passed in, but the URL also uses the session id read in initData.
     */
    public void getDetails(String reportId) {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "report/report/getReportById;JSESSIONID=" + mJsessionid + "?reportId=" + reportId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                mBean = new Gson().fromJson(response, ReportDetailBean.class);
                // An answer without body.data (a refusal, an expired session) shows its msg only.
                ReportDetailBean.BodyBean.DataBean data = mBean.getBody() == null ? null : mBean.getBody().getData();
                if (data == null) {
                    ToastUtils.showShortToast(mContext, mBean.getMsg());
                    return;
                }
                // Once the activity is finishing, the response is dropped and no view is touched.
                if (!isFinishing()) {
                    // Prefixing "" turns each value into a String, so a null field appears as the
                    // text "null".
                    mTvCreateTime.setText("" + data.getCreateDate());
                    mTvUserNamePost.setText("" + data.getUserName());
                    // Copies the header word chosen by the title switch, for example the word set
                    // for "2", rather than a value from the response.
                    mTvType.setText("" + mTvHeadTitle.getText());
                    mTvTodaySummary.setText("" + data.getThisContent());
                    mTvDayRemark.setText("" + data.getRemarks());
                    mTvTodaySummary2.setText("" + data.getNextContent());
                    // Files arrive as one comma-separated string, and split("[,]") splits on each
                    // literal comma; "a.jpg,b.jpg" gives two entries, and trailing empty entries
                    // are dropped. A null or empty value skips the block, so that grid and list
                    // keep what they had. imgs1 is cleared and refilled so the viewer sees exactly
                    // the grid's entries.
                    if (data.getThisFiles() != null && !data.getThisFiles().equals("")) {
                        String[] split = data.getThisFiles().split("[,]");
                        mAdapter_img1.setDatas(split);
                        imgs1.clear();
                        for (int i = 0; i < split.length; i++) {
                            imgs1.add(split[i]);
                        }
                    }
                    // The same handling as for thisFiles, but for the next-period grid and imgs2.
                    if (data.getNextFiles() != null && !data.getNextFiles().equals("")) {
                        String[] split1 = data.getNextFiles().toString().split("[,]");
                        mAdapter_img2.setDatas(split1);
                        imgs2.clear();
                        for (int i = 0; i < split1.length; i++) {
                            imgs2.add(split1[i]);
                        }
                    }
                    // Loads the poster's photo into the round avatar, and shows bg_pic_yuan when
                    // loading fails.
                    Glide.with(ReportDetailActivity.this)
                            .load("" + data.getPhoto())
                            .error(R.drawable.bg_pic_yuan)
                            .into(mIvUserIconPost);
                }
            }
        });

    }

    /**
     * parentId is mReviewId only when type is "1". A reply to review 42 sends parentId "42" and
     * type "1", and a plain comment sends parentId "" and type "0".
     */
    public void Send(String type) {
        mMap.clear();
        mMap.put("parentId", type.equals("1") ? mReviewId : "");
        mMap.put("content", mEtComment.getText().toString());
        mMap.put("reportId", mReportId);
        mMap.put("userId", mUserId);
        mMap.put("type", type);
        // Posts the form to addComment, with the session id again as a path parameter. On failure
        // nothing is reset, so the text and reply target stay for another try.
        okHttpUtils.postAsnycData(mMap, BaseUrl.BASE_URL + "report/report/addComment;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
                commentOrreply = "0";
                mReviewId = "";
                mEtComment.setHint("评论");
                mEtComment.setText("");
                mEtComment.clearFocus();
                getcommentlist();
                hintKb();
            }
        });
    }

}
