/*
 * Shows a company's push messages in a paged, pull-to-refresh list and opens a detail screen when
 * an item is tapped. A refresh sets pageNo to 1 and a load-more raises it; both call getpushlist
 * after a delay on the shared handler. getpushlist builds the request from pageNo, pageSize, the
 * companyId extra and the stored session id, then merges each page into mPushListBean. The whole
 * bean then goes to the adapter. Item taps come back through the adapter's listener with the
 * item's id, type and state, and those values pick the screen to open.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.PushListBean;
import com.caltetec.ruiHuaOA.ui.approval.SpApplyDetailActivity;
import com.caltetec.ruiHuaOA.ui.my_schedule.My_ScheduleActivity;
import com.caltetec.ruiHuaOA.ui.notice.NoticeDetailActivity;
import com.caltetec.ruiHuaOA.ui.work_report.ReportDetailActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDialogActivity extends BaseActivity {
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
    @Bind(R.id.recy_dialog)
    RecyclerView mRecyDialog;
    @Bind(R.id.cptr_ptr)
    PtrClassicFrameLayout mCptrPtr;

    private OkHttpUtils okHttpUtils;
    private Context mContext;
    /**
     * Holds all pages loaded so far. It is null until the first successful response; after that,
     * page 1 replaces it and later pages are appended to its data list.
     */
    private PushListBean mPushListBean;
    private CompanyDialogAdapter mDialogAdapter;
    private RecyclerAdapterWithHF mAdapter;

    /**
     * Items asked for per request. The field is static, so all instances share it.
     */
    private static int pageSize = 8;
    /**
     * The page last requested. It is set to 1 on refresh, raised on each load-more, and stepped
     * back on a failed or empty later page.
     */
    private int pageNo;
    @Override
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        // The title is the companyName intent extra.
        mTvHeadTitle.setText(getIntent().getStringExtra("companyName"));
        mDialogAdapter = new CompanyDialogAdapter(mContext);
        // The list gets the header/footer wrapper, but data is always set on the inner
        // mDialogAdapter.
        mAdapter = new RecyclerAdapterWithHF(mDialogAdapter);
        mRecyDialog.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyDialog.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending refresh and load-more runnables are dropped so none of them calls getpushlist
        // after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_dialog;
    }

    @Override
    protected void initView() {
        initprt();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initprt() {
        // The auto-refresh runs 150 ms later, by which time the PtrHandler set below is in place,
        // so it starts the first page load.
        mCptrPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCptrPtr.autoRefresh(true);
            }
        }, 150);
        mCptrPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 1 s before fetching. pageNo is reset to 1 so the response replaces
                // mPushListBean instead of being appended.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        getpushlist();
                    }
                }, 1000);
            }
        });
        mCptrPtr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("more", "loadMore: 已完成 加载更多");
                        // pageNo goes up before the request. The request is asynchronous, so
                        // loadMoreComplete(true) runs right away, before the response arrives.
                        pageNo++;
                        getpushlist();
                        mCptrPtr.loadMoreComplete(true);
                    }
                }, 1000);
            }
        });
    }
    /**
     * Created with the activity on the thread that builds it. Its delayed runnables drive refresh
     * and load-more, and they are cleared in onDestroy.
     */
    Handler handler = new Handler();

    public void getpushlist() {
        // The session id goes into the path as a ;JSESSIONID= segment, read from SPUtils with an
        // empty default. Example: on the second load-more the query holds pageNo=3&pageSize=8.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "pushInfo/pushInfoList;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?pageNo=" + pageNo + "&pageSize=" + pageSize + "&companyId=" + getIntent().getStringExtra("companyId")
                + "&mobile=android&type=2", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed load-more rolls pageNo back, so the next load-more asks for the same
                // page again. Page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                try {
                    mCptrPtr.refreshComplete();
                } catch (Exception r) {

                }
            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without success true changes nothing: the list, pageNo and the
                    // refresh indicator are all left as they were.
                    if (jsonObject.optBoolean("success")) {
                        // Once data exists, page 1 replaces it and later pages are appended.
                        if (mPushListBean != null) {
                            PushListBean temp = new Gson().fromJson(response, PushListBean.class);
                            // On an empty later page, pageNo steps back so the next load-more asks for
                            // the same page again. Example: if page 3 is empty, pageNo returns to
                            // 2 and the next load-more requests 3.
                            if (temp.getBody().getData().size() == 0) {
                                try {
                                    mCptrPtr.setNoMoreData();
                                    if (pageNo > 1) {
                                        pageNo = pageNo - 1;
                                    }
                                } catch (Exception r) {
                                }
                            } else {
                                if (pageNo == 1) {
                                    mPushListBean = temp;
                                } else {
                                    // Example: if 8 items are held and page 2 brings 5, the list
                                    // then holds 13.
                                    mPushListBean.getBody().getData().addAll(temp.getBody().getData());
                                }
                            }
                        } else {
                            // On the first success the response becomes the list even when empty;
                            // in that case no-more-data is flagged.
                            mPushListBean = new Gson().fromJson(response, PushListBean.class);
                            if (mPushListBean.getBody().getData().size() == 0) {
                                try {
                                    mCptrPtr.setNoMoreData();
                                } catch (Exception r) {
                                }
                            }
                        }

                        // The adapter always gets the whole accumulated bean, not just the new
                        // page. Load-more is enabled again after every success, including one that
                        // set no-more-data.
                        mDialogAdapter.setDatas(mPushListBean);
                        try {
                            mCptrPtr.refreshComplete();
                            mCptrPtr.setLoadMoreEnable(true);
                        } catch (Exception e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void execute() {
        // Registers the tap handler on the inner adapter, so it must run after initData has
        // created mDialogAdapter.
        mDialogAdapter.setDialogItemClickListener(new CompanyDialogAdapter.DialogItemClickListener() {
            @Override
            public void ItemClickListener(String id, String type, String state) {
                // The server type code picks the detail screen. 2002 (a request to join the
                // company) opens TeamApplyActivity, unknown codes open nothing, and 5001 opens the
                // schedule without an id. Only 4001 to 4003 add
                // fromtype "2", and only 4001 and 4002 add "from".
                switch (type) {
                    case "2001":
                        startActivity(new Intent(mContext, NoticeDetailActivity.class).putExtra("id", id).putExtra("state", state));
                        break;
                    case "2002":
                        startActivity(new Intent(mContext, TeamApplyActivity.class).putExtra("id", id));
                        break;
                    // All three report codes open the same screen; report_type turns the state
                    // into the title extra. Example: state "周报" gives title "2".
                    case "3001":
                        startActivity(new Intent(mContext, ReportDetailActivity.class).putExtra("reportId", id).putExtra("title", report_type(state)));
                        break;
                    case "3002":
                        startActivity(new Intent(mContext, ReportDetailActivity.class).putExtra("reportId", id).putExtra("title", report_type(state)));
                        break;
                    case "3003":
                        startActivity(new Intent(mContext, ReportDetailActivity.class).putExtra("reportId", id).putExtra("title", report_type(state)));
                        break;
                    case "4001":
                        // The type extra is the label from sp_type. Example: state "leave" sends
                        // "请假".
                        startActivity(new Intent(mContext, SpApplyDetailActivity.class).putExtra("approvalId", id).putExtra("type", sp_type(state)).putExtra("fromtype","2").putExtra("from","审批"));
                        break;
                    case "4002":
                        startActivity(new Intent(mContext, SpApplyDetailActivity.class).putExtra("approvalId", id).putExtra("fromtype","2").putExtra("type", sp_type(state)).putExtra("from","审批"));
                        break;
                    case "4003":
                        startActivity(new Intent(mContext, SpApplyDetailActivity.class).putExtra("approvalId", id).putExtra("fromtype","2").putExtra("type", sp_type(state)));
                        break;
                    case "4004":
                        startActivity(new Intent(mContext, SpApplyDetailActivity.class).putExtra("approvalId", id).putExtra("type", sp_type(state)));
                        break;
                    case "5001":
                        startActivity(new Intent(mContext, My_ScheduleActivity.class));
                        break;

                }
            }
        });

    }

    /**
     * Maps a report name to its code, "日报" to "1", "周报" to "2" and "月报" to "3". Any other text
     * gives "". A null argument throws NullPointerException, since a string switch dereferences
     * its value.
     */
    public String report_type(String s) {
        String report = "";
        switch (s) {
            case "日报":
                report = "1";
                break;
            case "周报":
                report = "2";
                break;
            case "月报":
                report = "3";
                break;
        }
        return report;
    }

    /**
     * Maps an approval key to its label, for example "overtime" to "加班". Any unknown key gives "",
     * and a null argument throws NullPointerException from the string switch.
     */
    public String sp_type(String s) {
        String sp = "";
        switch (s) {
            case "leave":
                sp = "请假";
                break;
            case "sealform":
                sp = "用印";
                break;
            case "overtime":
                sp = "加班";
                break;
            case "goout":
                sp = "外出";
                break;
            case "evection":
                sp = "出差";
                break;
        }
        return sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are bound only after super.onCreate returns, so the bound fields are still
        // null during that call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
